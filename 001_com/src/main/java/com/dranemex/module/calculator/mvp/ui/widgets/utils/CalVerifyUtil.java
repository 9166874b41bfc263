package com.dranemex.module.calculator.mvp.ui.widgets.utils;

import com.dranemex.module.calculator.storage.secret.SecretRecord;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;

import e.a.a;

/**
 * Keeps the verify code in shared preferences under the SecretRecord.recordSecret key.
 */
public class CalVerifyUtil {



    public static void setVerifyCode(String verifyCode) {
        PrefsUtil.getInstance().putString(SecretRecord.recordSecret, verifyCode);
        a.d(Logger.acan).a("CalVerifyUtil  setVerifyCode");
    }
    /**
     * Returns "" when nothing has been stored. It never returns null for a missing key.
     */
    public static String getVerifyCode() {
        return PrefsUtil.getInstance().getString(SecretRecord.recordSecret, "");
    }

}
