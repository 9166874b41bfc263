/*
 * Saves a verification code in the shared preferences store under the SecretRecord.recordSecret
 * key and reads it back; each write is also logged.
 */
package com.dranemex.module.calculator.mvp.ui.widgets.utils;

import com.dranemex.module.calculator.storage.secret.SecretRecord;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;

import timber.log.Timber;

public class CalVerifyUtil {



    public static void setVerifyCode(String verifyCode) {
        PrefsUtil.getInstance().putString(SecretRecord.recordSecret, verifyCode);
        Timber.tag(Logger.acan).d("CalVerifyUtil  setVerifyCode");
    }
    public static String getVerifyCode() {
        // Returns an empty string when no code has been saved.
        return PrefsUtil.getInstance().getString(SecretRecord.recordSecret, "");
    }

}
