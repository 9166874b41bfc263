/*
 * AlipayHelper ends each attempt in one of these calls, chosen by Alipay's result status.
 */
package com.dranemex.easypay.callback;

/**
 * Outcome of one payment attempt: paid, cancelled by the user, or failed with a code and message.
 */
public interface EasyPayCallback {
    void success();

    void cancel();

    void failed(int code, String error);
}
