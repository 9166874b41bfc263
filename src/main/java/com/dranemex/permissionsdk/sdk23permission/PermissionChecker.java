/*
 * Checks storage permission and, when it is missing, requests it through PermissionRequester,
 * reporting each outcome to a PermissionCallback. A preference flag records that
 * hasAlwaysDeniedPermission once returned true, so a later denial of that kind sends the user to
 * the denied screen instead of only being reported. Two more helpers store and test the time the
 * phone-permission prompt was last shown.
 */
package com.dranemex.permissionsdk.sdk23permission;

import com.dranemex.permissionsdk.app.PermissionApplication;
import com.dranemex.permissionsdk.sdk23permission.lib.PermissionRequester;
import com.dranemex.permissionsdk.sdk23permission.permission.PermissionReporter;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DateUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;

import java.util.List;

public class PermissionChecker {

    /**
     * 检查存储权限，未授予时发起申请
     */
    public static void checkPermissions(PermissionCallback callback) {
        if (callback == null) {
            return;
        }
        if (PermissionChecker2.hasStoragePermission()) {
            callback.requestSuccess();
        }else {
            PermissionRequester.with(PermissionApplication.getApplication()).runtime().requestPermissions(PermissionChecker2.STORAGE).onGranted(list -> {
                callback.requestSuccess();
                callback.reportPermission(list,true);
            }).onDenied(list -> {
                //处理失败的权限
                if (PermissionChecker2.hasStoragePermission()) {//已申请，刚开了权限
                    callback.requestSuccess();
                    callback.reportPermission(list,false);
                    PermissionReporter.reportPermissionSaveSucceed();//上报用户授权了存储权限
                }else {
                    // Worked case: the first always-denied result, with the flag unset, reports
                    // the denial and sets the flag. The next always-denied result finds the flag
                    // set and calls jumpPermissionDeniedActivity without reporting. A plain denial
                    // is only reported.
                    boolean permissionDenied = PermissionRequester.hasAlwaysDeniedPermission(PermissionApplication.getApplication(), PermissionChecker2.STORAGE);
                    if (PrefsUtil.getInstance().getBoolean("PERMISSION_DENIED", false) && permissionDenied) {//已申请，没开权限，需要去设置
                        callback.jumpPermissionDeniedActivity();
                    } else if (!permissionDenied) {
                        callback.reportPermission(list,false);
                    }
                    if (permissionDenied && !PrefsUtil.getInstance().getBoolean("PERMISSION_DENIED", false)) {
                        callback.reportPermission(list,false);
                    }
                    if (permissionDenied) {
                        PrefsUtil.getInstance().putBoolean("PERMISSION_DENIED", true);//记录权限已被拒绝
                    }
                }

            }).start();
        }
    }

    /**
     * 电话权限弹框记录时间
     */
    public static void recordPhoneCheckTime() {
        PrefsUtil.getInstance().putLong("PERMISSION_PHONE_TIME", System.currentTimeMillis());
    }
    /**
     * 电话权限弹框时间判断
     */
    public static boolean isPhoneCheckExpired(){
        String name = "PERMISSION_PHONE_TIME";
        long lastTime = PrefsUtil.getInstance().getLong(name, 0);
        // 0 means the time was never recorded, so the first check counts as expired; otherwise
        // DateUtil decides against 48 hours.
        boolean expired = (lastTime == 0 || DateUtil.moreAllThanHour(lastTime, 48));
        return expired;
    }


    public interface PermissionCallback{
        void requestSuccess();
        void jumpPermissionDeniedActivity();

        /**
         * 权限申请
         *
         * @param list      list
         * @param isRequest true 申请
         */
        void reportPermission(List<String> list, boolean isRequest);
    }
}
