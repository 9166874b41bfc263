/*
 * pay checks the order string on the calling thread, then runs the blocking payV2 call on a new
 * thread and posts the outcome to the main looper, so the callback runs on the main thread except
 * for the empty-order failure, which is reported at once on the calling thread. sign instead hands
 * the encoded order string to the Alipay app through a view intent.
 */
package com.dranemex.alipay.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.dranemex.easypay.base.IPayStrategy;
import com.dranemex.easypay.callback.EasyPayCallback;

import java.net.URLEncoder;
import java.util.Map;

/**
 * Alipay channel: runs PayTask.payV2 off the main thread and maps Alipay's resultStatus to the
 * callback (9000 paid, 6001 cancelled, anything else failed).
 */
public class AlipayHelper implements IPayStrategy<AlipayRequest> {

    public static final int ALIPAY_ORDER_EMPTY = -1;

    @Override
    public void pay(Activity activity, AlipayRequest payInfo, EasyPayCallback callback) {
        if (payInfo == null || TextUtils.isEmpty(payInfo.getOrderInfo())) {
            callback.failed(ALIPAY_ORDER_EMPTY, "订单信息为空");
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // payV2 blocks until the Alipay flow ends, which is why it runs off the main thread.
            Map<String, String> result = new PayTask(activity).payV2(payInfo.getOrderInfo(), true);
            String status = result.get("resultStatus");
            String memo = result.get("memo");
            main.post(() -> {
                if ("9000".equals(status)) {
                    callback.success();
                } else if ("6001".equals(status)) {
                    callback.cancel();
                } else {
                    // A numeric status such as "4000" becomes code 4000; a null or non-numeric
                    // status becomes -1, the same code as an empty order.
                    callback.failed(parse(status), memo == null ? "支付失败" : memo);
                }
            });
        }).start();
    }

    /**
     * Starts the agreement signing page of the Alipay app with the signing string.
     */
    public void sign(Activity activity, AlipayRequest request) {
        try {
            String url = "alipays://platformapi/startapp?appId=60000157&appClearTop=false&startMultApp=YES&sign_params="
                    + URLEncoder.encode(request.getOrderInfo() == null ? "" : request.getOrderInfo(), "UTF-8");
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // When no app handles the link, startActivity throws ActivityNotFoundException and the
            // catch shows the not-installed toast.
            activity.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showShort("未安装支付宝");
        }
    }

    private static int parse(String status) {
        try {
            return Integer.parseInt(status);
        } catch (Exception e) {
            return ALIPAY_ORDER_EMPTY;
        }
    }
}
