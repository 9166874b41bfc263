/*
 * Runs a background loop that posts a one-time free-VIP event on the event bus once a stored close
 * timestamp is older than a stored delay. onCreate registers with EventBusManager and sets
 * running. onHandleIntent runs pollVipFreePopup on the IntentService worker thread, which re-reads
 * preferences once per second until it posts the event or onDestroy clears running. Each coupon
 * price id is flagged in preferences, so the event fires at most once per id.
 */
package com.dranemex.module.vip.di.component.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.jess.arms.integration.EventBusManager;
import com.garmedex.armscomponent.commonsdk.core.BackHomeEvent;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;

/**
 * Vip免费服务
 */
public class VipFreeService extends IntentService {

    public VipFreeService() {
        super("VipFreeService");
    }

    /**
     * Loop flag shared by the lifecycle callbacks and the worker loop; set in onCreate and cleared
     * by onDestroy or after the event is posted.
     */
    public boolean running = false;

    // 记录上一次扫描时间
    private long lastCheckTime;

    /**
     * Coupon price id read from preferences; it is also the preference key of its own
     * already-shown flag.
     */
    private String couponPriceId;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only reached through startService.
        return null;
    }

    /**
     * 轮询免费Vip弹窗
     */
    private void pollVipFreePopup() {
        while (running) {
            long closeEasypayPreferentialActivityTime = PrefsUtil.getInstance().getLong("vip_closeEasypayPreferentialActivityTime", 0);
            int showVipFreePopupActivityTime = PrefsUtil.getInstance().getInt("vip_showVipFreePopupActivityTime", 0);

            lastCheckTime = System.currentTimeMillis();

            // Matches only when a close time was recorded (non-zero) and the delay, stored in
            // seconds, has passed; e.g. close time 1000 ms, delay 5 s and now 7000 ms gives 6000 >
            // 5000, so it fires.
            if (lastCheckTime - closeEasypayPreferentialActivityTime > showVipFreePopupActivityTime * 1000 && closeEasypayPreferentialActivityTime != 0) {
                // Resetting the close time to 0 stops later passes from matching until a new time
                // is stored, even when no coupon id is present.
                PrefsUtil.getInstance().putLong("vip_closeEasypayPreferentialActivityTime", 0);
                couponPriceId = PrefsUtil.getInstance().getString("vip_CouponPriceId", null);
                if (couponPriceId != null) {
                    // 每个优惠价格只弹一次
                    if (!PrefsUtil.getInstance().getBoolean(couponPriceId, false)) {
                        PrefsUtil.getInstance().putBoolean(couponPriceId, true);
                        sendFreeVipMessage();
                        // Ends the loop after one post; if the id was already flagged, the loop
                        // keeps polling instead.
                        running = false;
                    }
                }
            }

            try {
                // One-second poll interval; an interrupt is only logged, and the loop goes on
                // while running is true.
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 发送免费Vip消息
     */
    private void sendFreeVipMessage() {
        // Posts BackHomeEvent(1) under the tag free_vip_message, so only subscribers registered
        // for that tag receive it.
        EventBusManager.getInstance().post(new BackHomeEvent(1), "free_vip_message");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBusManager.getInstance().register(this);
        running = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.getInstance().unregister(this);
        running = false;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            // Blocks this worker thread until the loop ends; any exception thrown by the loop is
            // caught and dropped, ending this intent's handling.
            pollVipFreePopup();
        } catch (Exception e) {

        }
    }
}
