/*
 * Records analytics events through UMengAgent for permission outcomes. reportProtocol walks a list
 * of permission strings and, for each entry that matches the first storage or the first phone
 * permission name from PermissionChecker2, records an agree or disagree event. Agreeing also
 * records the matching succeed event first.
 */
package com.dranemex.permissionsdk.sdk23permission.permission;

import com.dranemex.permissionsdk.sdk23permission.PermissionChecker2;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.open.umeng.push.UMengAgent;

import java.util.List;

public class PermissionReporter {

    public static void reportImeiSucceed() {
        UMengAgent.onEvent(CommonApplication.getAppContext(), "all_imei_succeed");
    }

    public static void reportPermissionSaveSucceed() {
        UMengAgent.onEvent(CommonApplication.getAppContext(), "all_permission_save_succeed");
    }

    public static void reportProtocol(List<String> permissions, boolean mPermissionAgreeOrNot) {
        Logger.exi(Logger.ljl, "PermissionReport-reportProtocol-22-", permissions);
        // Matching uses contains, and storage is tested before phone, so an entry containing both
        // counts only as storage. Entries matching neither are skipped, and two storage entries
        // send the events twice.
        for (int i = 0; i < permissions.size(); i++) {
            String permission = permissions.get(i);
            if (permission.contains(PermissionChecker2.STORAGE[0])) {
                if (mPermissionAgreeOrNot) {
                    reportPermissionSaveSucceed();
                    UMengAgent.onEvent(CommonApplication.getAppContext(), "open_storage_agree");
                } else {
                    UMengAgent.onEvent(CommonApplication.getAppContext(), "open_storage_disagree");
                }
            } else if (permission.contains(PermissionChecker2.PHONE[0])) {
                if (mPermissionAgreeOrNot) {
                    PermissionReporter.reportImeiSucceed();
                    UMengAgent.onEvent(CommonApplication.getAppContext(), "open_imei_agree");
                } else {
                    UMengAgent.onEvent(CommonApplication.getAppContext(), "open_imei_disagree");
                }
            }
        }
    }
}
