/*
 * Shows the protocol screen, requests runtime permissions when the view model asks for them,
 * reports each outcome and then calls the view model's postNextPage. The view model drives the
 * screen through two observed events: permissionRequestEvent runs requestPermissions, and a true
 * nextPageEvent routes to a screen chosen by package type and closes this one. Every permission
 * callback, the empty-request case and the exception path end in postNextPage. A nested receiver
 * is registered in initData and unregistered in onDestroy, and it forwards home-key and
 * recent-apps dismissals of system dialogs to the same view model.
 */
package com.garmedex.frame.app.mvvm.protocol;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dranemex.basemvvmlibrary.bus.ProtocolBaseActivity;
import com.dranemex.permissionsdk.sdk23permission.PermissionChecker;
import com.dranemex.permissionsdk.sdk23permission.PermissionChecker2;
import com.dranemex.permissionsdk.sdk23permission.lib.PermissionRequester;
import com.dranemex.permissionsdk.sdk23permission.permission.PermissionReporter;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.frame.app.AppConstants;
import com.garmedex.frame.app.R;
import com.garmedex.frame.app.databinding.FrameActivityProtocolBinding;
import com.garmedex.frame.app.mvp.ui.activity.WelcomeActivity;
import com.garmedex.frame.app.mvvm.gui.splash.NormalSplashActivity;
import com.open.umeng.push.UMengAgent;

import java.util.List;

/**
 * 协议页面
 */
@Route(path = "/frame/ProtocolActivity")
public class ProtocolActivity extends ProtocolBaseActivity<FrameActivityProtocolBinding, ProtocolViewModel> {

    /**
     * Set in initData; the null check in onDestroy keeps teardown from unregistering a receiver
     * that was never created.
     */
    private HomeKeyReceiver closeDialogReceiver;

    @Override
    public int setupAndGetLayout(Bundle savedInstanceState) {
        // Clears any earlier status bar settings so only the transparent colour and dark font
        // below apply.
        if (immersionBar != null) {
            immersionBar.reset();
        }
        //设置状态栏
        immersionBar
                .statusBarColor(R.color.public_color_transparent)
                .statusBarDarkFont(true, 0.2f)
                .init();
        return R.layout.frame_activity_protocol;
    }

    @Override
    public void initData() {
        super.initData();
        closeDialogReceiver = new HomeKeyReceiver(viewModel);
        // The system sends this broadcast when it closes dialogs, with a reason extra that the
        // receiver inspects.
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(closeDialogReceiver, filter);

    }

    @Override
    public int getBindingVariableId() {
        return AppConstants.CODE_SEVEN;
    }

    @Override
    public void observeEvents() {
        viewModel.nextPageEvent.observe(this, isAgree -> onAgreeResult(isAgree));
        viewModel.permissionRequestEvent.observe(this, enabled -> requestPermissions(enabled));
    }

    /**
     * 下一页事件回调
     * @param isAgree 为 true 时进入下一页
     */
    private void onAgreeResult(Boolean isAgree) {
        // Only true navigates; false leaves the protocol screen open.
        if (isAgree) {
            navigateNextPage();
            viewModel.finish();
        }
    }

    /**
     * 请求权限
     * @param enabled 是否启用分组权限请求
     */
    private void requestPermissions(Boolean enabled) {
        // The two flags only choose which arrays get filled. For example, with both flags false
        // and an expired phone check, both arrays are filled and the first branch below requests
        // them separately.
        boolean hasNormalPerms = PermissionChecker2.hasNormalPermissions();
        boolean hasPhonePerms = PermissionChecker2.hasPhonePermissions();
        String[] phonePermissions = new String[0];
        String[] normalPermissions = new String[0];

        if (hasNormalPerms) {
            normalPermissions = PermissionChecker2.STORAGE;
        }

        // The phone set is added only after the phone check has expired, so a recent
        // recordPhoneCheckTime call suppresses it.
        if (hasPhonePerms && PermissionChecker.isPhoneCheckExpired()) {
            phonePermissions = PermissionChecker2.PHONE;
        }

        // With neither flag set, storage is always requested and phone only if its check has
        // expired.
        if (!hasNormalPerms && !hasPhonePerms) {
            normalPermissions = PermissionChecker2.STORAGE;
            if (PermissionChecker.isPhoneCheckExpired()) {
                phonePermissions = PermissionChecker2.PHONE;
            }
        }

        // Both sets empty, for example phone flag set with an unexpired check and no normal flag,
        // skips the request and advances at once.
        if ((phonePermissions == null || phonePermissions.length <= 0) && (normalPermissions == null || normalPermissions.length <= 0)) {
            viewModel.postNextPage();
            return;
        }
        try {
            // Both sets present: two independent requests start back to back. Only the storage
            // callbacks call postNextPage, so advancing depends on the storage result, while the
            // phone result is only reported.
            if (phonePermissions != null && phonePermissions.length > 0 && normalPermissions != null && normalPermissions.length > 0) {
                PermissionChecker.recordPhoneCheckTime();
                PermissionRequester.with(this)
                        .runtime()
                        .requestPermissions(phonePermissions)
                        .onGranted(list -> PermissionReporter.reportProtocol(list, true))
                        .onDenied(list -> PermissionReporter.reportProtocol(list, false))
                        .start();
                PermissionRequester.with(this)
                        .runtime()
                        .requestPermissions(normalPermissions)
                        .onGranted(list -> onGrantedPermissions(list))
                        .onDenied(list -> onDeniedPermissions(list))
                        .start();
            } else if (enabled) {
                // In grouped mode one array may be empty, so the check time is recorded only when
                // phone permissions are actually asked for.
                if (phonePermissions != null && phonePermissions.length > 0) {
                    PermissionChecker.recordPhoneCheckTime();
                }

                // Lambdas can capture only effectively final locals, and the originals are
                // reassigned above.
                String[] finalPhonePerms = phonePermissions;
                String[] finalNormalPerms = normalPermissions;
                PermissionRequester.with(this)
                        .runtime()
                        .requestPermissionGroups(phonePermissions, normalPermissions)
                        .onGranted(list -> onGrantedAllPermissions(finalPhonePerms, finalNormalPerms, list))
                        .onDenied(list -> onDeniedAllPermissions(finalPhonePerms, finalNormalPerms, list))
                        .start();
            } else {
                // Here exactly one set is non-empty, because the both-empty case returned and the
                // both-present case was handled. Storage is preferred, and the reference
                // comparison below detects that the phone array was picked.
                String[] pendingPerms = (normalPermissions != null && normalPermissions.length > 0) ? normalPermissions : phonePermissions;
                if (pendingPerms == phonePermissions) {
                    PermissionChecker.recordPhoneCheckTime();
                }
                PermissionRequester.with(this)
                        .runtime()
                        .requestPermissions(pendingPerms)
                        .onGranted(list -> onGrantedPermissions(list))
                        .onDenied(list -> onDeniedPermissions(list))
                        .start();
            }
        } catch (Exception ex) {
            // Any failure while starting a request still advances, so the screen is not left
            // waiting for a callback.
            ex.printStackTrace();
            viewModel.postNextPage();
        }
    }

    /**
     * Reports the granted list, then advances; the denied and grouped callbacks below follow the
     * same report-then-advance pattern.
     */
    private void onGrantedPermissions(List list) {
        PermissionReporter.reportProtocol(list, true);
        viewModel.postNextPage();
    }

    private void onDeniedPermissions(List list) {
        PermissionReporter.reportProtocol(list, false);
        viewModel.postNextPage();
    }

    private void onGrantedAllPermissions(String[] finalPhonePerms, String[] finalNormalPerms, List list) {
        PermissionReporter.reportProtocol(list, true);
        viewModel.postNextPage();
    }

    private void onDeniedAllPermissions(String[] finalPhonePerms, String[] finalNormalPerms, List list) {
        PermissionReporter.reportProtocol(list, false);
        viewModel.postNextPage();
    }

    private void navigateNextPage() {
        // Lock and release-phone package types open a lock screen, scanner types open
        // WelcomeActivity, and all other types open NormalSplashActivity.
        int packageType = AppUtils.getCurrentPackageType();
        if (packageType == AppUtils.PACKAGE_FOR_LOCKAPP || packageType == AppUtils.PACKAGE_FOR_RELEASEPHONE) {
            // The default of true sends a first run with no stored value to password creation.
            boolean isFirstLock = PrefsUtil.getInstance().getBoolean("is_lock", true);
            timber.log.Timber.tag(Logger.acan)
                    .d("ProtocolViewModel  startForActivity  isFirstLock : " + isFirstLock);

            if (isFirstLock) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/lockapp/LockCreatePwdActivity")
                        .navigation(getApplication());
            } else {
                // Otherwise the gesture unlock screen opens with a fixed package name and source
                // extra.
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/lockapp/GestureSelfUnlockActivity")
                        .withString("lock_package_name", "com.dorlavia.pictomato")
                        .withString("lock_from", "lock_from_lock_main_activity")
                        .navigation(getApplication());
            }
        } else if (packageType == AppUtils.PACKAGE_FOR_SCANMASTER || packageType == AppUtils.PACKAGE_FOR_LEMONSCAN) {
            startActivity(new Intent(this, WelcomeActivity.class));
            UMengAgent.onEvent(CommonApplication.getContext(), "show_protocol_splash_page");
        } else {
            Intent intent = new Intent(this, NormalSplashActivity.class);
            intent.putExtra("ENTRANCE_KEY", 2);
            startActivity(intent);
            UMengAgent.onEvent(CommonApplication.getContext(), "show_protocol_splash_page");
        }
        // Runs after every branch, removing the protocol screen once the next one starts.
        finish();
    }

    @Override
    public void onBackPressed() {
        // While the empower dialog flag is set, back logs a close-click event and advances instead
        // of leaving. Because super.onBackPressed is never called, back never closes the activity
        // through the default path.
        if (viewModel.empowerDialogShown.get()) {
            UMengAgent.onEvent(CommonApplication.getContext(), "open_empower_closeclick");
        }

        if (viewModel.empowerDialogShown.get()) {
            viewModel.postNextPage();
            return;
        }
        if (!viewModel.showProtocol.get()) {
            if (!viewModel.exitRequested.get()) {
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData.
        if (closeDialogReceiver != null) unregisterReceiver(closeDialogReceiver);
    }

    /**
     * Static, so it holds no implicit reference to the activity, only the view model passed in.
     */
    private static class HomeKeyReceiver extends BroadcastReceiver {

        /**
         * The key of the system's reason extra and the two reason values this receiver handles.
         */
        final String reasonKey = "reason";
        final String recentAppsReason = "recentapps";
        final String homeKeyReason = "homekey";

        private ProtocolViewModel viewModel;

        public HomeKeyReceiver(ProtocolViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                String reason = intent.getStringExtra(reasonKey);
                // The extra can be missing; null and any other reasons are ignored.
                if (reason != null) {
                    if (reason.equals(homeKeyReason)) {
                        viewModel.onHomeKeyPressed();
                        Logger.exi(Logger.ljl, "InnerRecevier-onReceive-94-", "HOME 键");
                    } else if (reason.equals(recentAppsReason)) {
                        viewModel.onRecentAppsPressed();
                    }
                }
            }
        }
    }
}
