/*
 * Decides from stored preferences whether to call VipService.startFreeService: only when the
 * stored vipFailureTime is still in the future, a coupon price is stored, and the flag stored
 * under the coupon price id is not yet true.
 */
package com.dranemex.module.picrestore;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.armscomponent.commonservice.vipservice.VipService;

import timber.log.Timber;

/**
 * vip赠送服务启动器
 */
public class VipFreeServiceStarter {

    public static void startFreeServiceIfNeeded(VipService vipService) {
        Timber.tag("VipFreeService").i("isStartFreeService");
        Long vipFailureTime = PrefsUtil.getInstance().getLong("vipFailureTime", 0L);
        String vipCouponPriceId = PrefsUtil.getInstance().getString("vip_CouponPriceId", null);
        String couponPrice = PrefsUtil.getInstance().getString("CouponPrice", null);
        if (vipFailureTime != 0 && couponPrice != null) {
            // Milliseconds left until vipFailureTime; zero or negative means it has passed.
            long longvalue = vipFailureTime - System.currentTimeMillis();
            if (longvalue > 0) {
                Timber.tag("VipFreeService").i("updateStr");
                boolean isGive = PrefsUtil.getInstance().getBoolean(vipCouponPriceId, false);
                if (!isGive) {
                    Timber.tag("VipFreeService").i("startFreeService");
                    vipService.startFreeService();
                }
            }
        }
    }
}
