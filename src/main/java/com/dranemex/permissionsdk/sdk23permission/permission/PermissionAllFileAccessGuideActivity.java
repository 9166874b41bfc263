/*
 * Shows a dialog-style guide asking the user to open all-files access, with a tip whose red second
 * part depends on the feature that asked. The caller passes that feature as the int extra
 * "permission_function_key". initData reads it, binds the views and builds an HTML string for
 * Html.fromHtml. The open button finishes with RESULT_OK so the launching screen can proceed. The
 * close button finishes without setting a result, which Android reports to the caller as
 * RESULT_CANCELED.
 */
package com.dranemex.permissionsdk.sdk23permission.permission;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.dranemex.permissionsdk.R;
import com.dranemex.permissionsdk.sdk23permission.PermissionFunctionKey;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;

public class PermissionAllFileAccessGuideActivity extends BaseActivity implements View.OnClickListener {

    private TextView tipView;
    private ImageView closeImage;
    private Button openButton;

    /**
     * Stays 0 when the launching intent carries no extras.
     */
    private int functionType;
    /**
     * Filled in by the ARouter inject call at the start of initData, from this route path.
     */
    @Autowired(name = "/vip/service/GeneralSwitchService")
    GeneralSwitchService generalSwitchService;

    //Activity初始化参数接口
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must run before anything reads the @Autowired field, since ARouter fills it here.
        ARouter.getInstance().inject(this);

        if (getIntent() != null && getIntent().getExtras() != null) {
            functionType = getIntent().getIntExtra("permission_function_key", 0);
        }

        tipView = findViewById(R.id.file_aceess_tip);
        closeImage = findViewById(R.id.pic_permission_dialog_close);
        openButton = findViewById(R.id.file_access_open_button);

        closeImage.setOnClickListener(this);
        openButton.setOnClickListener(this);

        // Every branch builds shared lead text followed by a span in #EB5757. The branches that
        // use string resources append the closing font tag as a separate step.
        String content = "";
        if (functionType == PermissionFunctionKey.IMAGE) {
            content = AppUtils.getString(R.string.perssion_folder_info) + "<font color='#EB5757'>" + AppUtils.getString(R.string.perssion_file_access_for_pic_info);
            content = content + "</font>";

        } else if (functionType == PermissionFunctionKey.OCR) {
            // For these two package types the OCR tip uses a fixed Chinese sentence instead of the
            // OCR string resource.
            if (AppUtils.getCurrentPackageType() == AppUtils.PACKAGE_FOR_DOCMANAGER ||
                    AppUtils.getCurrentPackageType() == AppUtils.PACKAGE_FOR_LEMONSCAN) {
                content = AppUtils.getString(R.string.perssion_folder_info) + "<font color='#EB5757'>无法读取文档进行选择、转格式及其他操作</font>";

            } else {
                content = AppUtils.getString(R.string.perssion_folder_info) + "<font color='#EB5757'>" + AppUtils.getString(R.string.perssion_file_access_for_ocr_info);
                content = content + "</font>";
            }


        } else {
            // Any feature code other than IMAGE or OCR, including the default 0, lands here.
            content = AppUtils.getString(R.string.perssion_folder_info) + "<font color='#EB5757'>" + AppUtils.getString(R.string.perssion_folder_info2_huawei);
            content = content + "</font>";
        }

        // Html.fromHtml turns the font tag into a colored span, so the tip shows in two colors.
        tipView.setText(Html.fromHtml(content));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.permission_all_file_access_dialog;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void onClick(View v) {
        final int vId = v.getId();
        if (vId == R.id.pic_permission_dialog_close) {
            finish();
            finish();
        } else if (vId == R.id.file_access_open_button) {
            // The caller reads RESULT_OK with an empty Intent as the user choosing to open access.
            setResult(RESULT_OK, new Intent());
            finish();
        }

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }


    //状态栏适配
    @Override
    public void onResume() {
        // Sets a transparent status bar with dark icons that fits system windows, applied before
        // the base onResume runs.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.public_transparent_80)
                .statusBarDarkFont(true, 0.2f)
                .init();
        super.onResume();
    }
}
