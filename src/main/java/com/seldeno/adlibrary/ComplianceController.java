/*
 * Lazily creates one shared instance using double-checked locking. It answers whether the
 * download-confirmation switch is on by reading an int preference that defaults to 0, and only the
 * value 1 counts as on.
 */
package com.seldeno.adlibrary;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;

public class ComplianceController {
    public static ComplianceController instance = null;
    private static final Object lock = new Object();

    private ComplianceController() {
    }

    public static ComplianceController getInstance() {
        if (instance == null) {
            synchronized (lock) {
                // The second null check stops two threads that both passed the first check from
                // each creating an instance.
                if (instance == null) {
                    instance = new ComplianceController();
                }
            }
        }
        return instance;
    }


    public boolean isSwitchGdtConfirm() {
        int switchGdtConfirm = PrefsUtil.getInstance().getInt("compliancetion_info_gddtconfirm", 0);
        LogUtils.i("MainAd", "GrcController lib MaterialBase isSwitchGDdtConfirm " +switchGdtConfirm);

        return switchGdtConfirm == 1;
    }

}
