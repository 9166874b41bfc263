/*
 * Implemented by each channel such as AlipayHelper; EasyPay.pay forwards to pay with an order of
 * the channel's type T.
 */
package com.dranemex.easypay.base;

import android.app.Activity;

import com.dranemex.easypay.callback.EasyPayCallback;

/**
 * One pay channel (WeChat, Alipay): starts the payment described by payInfo and reports to the
 * callback.
 */
public interface IPayStrategy<T> {
    void pay(Activity activity, T payInfo, EasyPayCallback callback);
}
