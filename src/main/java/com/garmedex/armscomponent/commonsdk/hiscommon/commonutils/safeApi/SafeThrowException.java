package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.safeApi;

import android.util.Log;

import com.jess.arms.utils.ArmsUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils;

/**
 * 描述: 抛出异常安全
 */
public class SafeThrowException {
    /**
     * The message is always logged. Only when log status is on and the caller is on the thread
     * named "main" is it also shown with ArmsUtils.snackbarText.
     */
    public static void send(String exmsg) {
        if (LogUtils.getLogStatus()) {
            Log.e("-zytag-throw--", exmsg);
            if (Thread.currentThread().getName().equals("main")) {
                ArmsUtils.snackbarText(exmsg);
            }
        } else {
            Log.e("-zytag-throw--", exmsg);
        }
    }
}
