/*
 * Screen shown when a permission is denied; it binds PermissionDeniedViewModel and listens for its
 * permissionGrantedEvent. When the event fires, it requests all-files access with request code
 * 1001. 300 ms later it opens MainPermissionSDK23GuideActivity with a guide type picked from
 * showLockGuide and showDetailGuide. onActivityResult only logs the request code and current
 * file-access state when a request comes back cancelled.
 */
package com.dranemex.permissionsdk.sdk23permission.permission;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.RequiresApi;

import com.dranemex.basemvvmlibrary.BaseActivity;
import com.dranemex.permissionsdk.BindingIds;
import com.dranemex.permissionsdk.R;
import com.dranemex.permissionsdk.databinding.PermissionActivityDeniedBinding;
import com.dranemex.permissionsdk.sdk23permission.MainPermissionSDK23GuideActivity;
import com.dranemex.permissionsdk.sdk23permission.PermissionChecker2;
import com.dranemex.permissionsdk.sdk23permission.PermissionFunctionKey;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;

public class PermissionDeniedActivity extends BaseActivity<PermissionActivityDeniedBinding, PermissionDeniedViewModel> {
    /**
     * Set to true when the delayed guide launch runs.
     */
    boolean guideShown;
    private boolean pendingCheck = true;
    /**
     * These two flags pick the guide type: both true gives TYPE_LOCK_AND_DETAIL, and exactly one
     * true gives its own type.
     */
    private boolean showLockGuide, showDetailGuide;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.permission_activity_denied;
    }

    @Override
    public void initParam() {
        super.initParam();
        getIntent().getExtras();
    }

    /**
     * 返回初始化的 ViewModel Id
     */
    @Override
    public int initVariableId() {
        return BindingIds.PERMISSION_DENIED_VIEW_MODEL;
    }

    /**
     * Observing with this activity as lifecycle owner delivers the event only while the screen is
     * at least started.
     */
    @Override
    public void initViewObservable() {
        //注册权限更改监听
        viewModel.permissionGrantedEvent.observe(this, granted -> onPermissionChanged(granted));
    }

    /**
     * Runs for every emitted value, whether true or false, since granted is never checked.
     */
    private void onPermissionChanged(Boolean granted) {
        //申请文件访问权限
        PermissionFunctionKey.requestFileAccess(this, null, 1001);
        //延迟后打开引导页
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                guideShown = true;
                // Trace with both flags false: the lock-and-detail test and both single tests
                // fail, and the final else launches TYPE_DETAIL. Some guide is launched on every
                // path.
                if (showLockGuide && showDetailGuide) {
                    MainPermissionSDK23GuideActivity.launch(PermissionDeniedActivity.this, PermissionChecker2.TYPE_LOCK_AND_DETAIL);
                } else if (showLockGuide) {
                    MainPermissionSDK23GuideActivity.launch(PermissionDeniedActivity.this, PermissionChecker2.TYPE_LOCK);
                } else if (showDetailGuide) {
                    MainPermissionSDK23GuideActivity.launch(PermissionDeniedActivity.this, PermissionChecker2.TYPE_DETAIL);
                } else {
                    MainPermissionSDK23GuideActivity.launch(PermissionDeniedActivity.this, PermissionChecker2.TYPE_DETAIL);
                }
            }
        }, 300);

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 判断resultCode和requestCode
        if (resultCode == RESULT_CANCELED) {

            Logger.exi(Logger.ljl, "PermissionDeniedActivity-requestCode-187-", requestCode);

            // 1001 is the request code passed to requestFileAccess in onPermissionChanged.
            if (requestCode == 1001) {

                Logger
                .exi(Logger.ljl, "PermissionDeniedActivity-onActivityResult-187-", PermissionChecker2.hasFileAccessPermission());
                PermissionChecker2.hasFileAccessPermission();

            }
        }
    }
}
