/*
 * Reports a payment's outcome: the paid PayListBean, an error code with optional message, or
 * cancellation.
 */
package com.dranemex.mgpay.b;

import androidx.annotation.Nullable;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.PayList;

public interface PayCallback {
    void success(PayList.PayListBean payListBean);
    void failed(int error, @Nullable String msg);
    void cancel();
}
