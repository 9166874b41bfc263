/* Stand-in for the Umeng SDK (analytics/push, not served): the members this tree calls, same names. Records what it is told; delivers no message by itself. */
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errorCode, String errorDesc);
}
