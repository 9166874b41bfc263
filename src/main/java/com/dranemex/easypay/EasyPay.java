/*
 * Delegates straight to the strategy, whose type parameter makes the order object match the
 * channel, e.g. an AlipayRequest for AlipayHelper.
 */
package com.dranemex.easypay;

import android.app.Activity;

import com.dranemex.easypay.base.IPayStrategy;
import com.dranemex.easypay.callback.EasyPayCallback;

/**
 * Entry point of the pay library: hands the order to the chosen channel.
 */
public final class EasyPay {

    private EasyPay() {
    }

    public static <T> void pay(IPayStrategy<T> payWay, Activity activity, T payInfo, EasyPayCallback callback) {
        payWay.pay(activity, payInfo, callback);
    }
}
