/*
 * Shows a dialog-style screen that explains why a permission is needed. initData reads three
 * integer keys from the launching intent. It picks a title and an HTML message from repairKey, and
 * for some keys from functionKey or the current package type. The tail of the message is shown in
 * red. The screen closes when the user taps the message layout or when an event tagged
 * pic_picmainviewmodel_message arrives. initData registers with the event bus and the finish
 * override unregisters.
 */
package com.dranemex.permissionsdk.sdk23permission.permission;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.dranemex.permissionsdk.R;
import com.dranemex.permissionsdk.sdk23permission.IntWrapper;
import com.dranemex.permissionsdk.sdk23permission.PermissionFunctionKey;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class PermissionMessageActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout messageLayout;
    private TextView msgText;
    private TextView infoText;
    /**
     * Filled in by ARouter.inject in initData from the route path in the annotation, so it is null
     * before that call.
     */
    @Autowired(name = "/vip/service/GeneralSwitchService")
    GeneralSwitchService generalSwitchService;

    /**
     * Each key stays 0 when the intent, its extras or that extra is missing; a repairKey of 0
     * falls through to the final storage branch.
     */
    private int repairKey;
    private int functionKey;
    private int softKey;

    private boolean flag = false;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The subscription lets another screen close this one; its matching unregister is in
        // finish, so both ways of closing drop it.
        EventBusManager.getInstance().register(this);
        ARouter.getInstance().inject(this);
        // Extras are read only when a bundle exists; otherwise the three keys keep their zero
        // defaults.
        if (getIntent() != null && getIntent().getExtras() != null) {
            repairKey = getIntent().getIntExtra("permission_repair_key", 0);
            softKey = getIntent().getIntExtra("permission_soft_key", 0);
            functionKey = getIntent().getIntExtra("permission_function_key", 0);
        }

        // These ids come from the layout returned by initView; the layout view is the tap target
        // that closes the screen.
        msgText = findViewById(R.id.permission_msg_text);
        messageLayout = findViewById(R.id.pic_permission_message_relativeLayout);
        messageLayout.setOnClickListener(this);
        infoText = findViewById(R.id.pic_permission_message_info_tv);

        LogUtils.d("");
        String path;
        // Every branch of this chain assigns path, so the local is always set before Html.fromHtml
        // reads it.
        // For key 1003 the calendar title and text are set.
        if (1003 == repairKey) {
            msgText.setText("日历权限说明");
            path = AppUtils.getString(R.string.perssion_folder_info) + "<font color='#EB5757'>" + AppUtils.getString(R.string.perssion_folder_calendar_info1) + "</font>";
        } else if (1006 == repairKey) {
            msgText.setText("存储权限说明");
            // FOLDER_INFO2_FUNCTION selects the info2 text; any other functionKey, including the
            // default 0, selects info1.
            if (functionKey == PermissionFunctionKey.FOLDER_INFO2_FUNCTION) {
                path = AppUtils.getString(R.string.perssion_folder_info) + "<font color='#EB5757'>" + AppUtils.getString(R.string.perssion_folder_info2_huawei) + "</font>";
            } else {
                path = AppUtils.getString(R.string.perssion_folder_info) + "<font color='#EB5757'>" + AppUtils.getString(R.string.perssion_folder_info1_huawei) + "</font>";
            }
        } else if (1005 == repairKey) {
            msgText.setText("健身运动权限");
            path = AppUtils.getString(R.string.perssion_folder_info) + "<font color='#EB5757'>" + AppUtils.getString(R.string.perssion_folder_calendar_info1) + "</font>";
        } else if (1012 == repairKey) {
            // For the two package types checked here the red tail is inline text, and for every
            // other package it comes from a string resource.
            if (AppUtils.getCurrentPackageType() == AppUtils.PACKAGE_FOR_DOCMANAGER || AppUtils.getCurrentPackageType() == AppUtils.PACKAGE_FOR_LEMONSCAN) {
                msgText.setText("相机权限");
                path = AppUtils.getString(R.string.perssion_folder_info) + "<font color='#EB5757'>无法拍图进行转格式及其他操作</font>";
            } else {
                msgText.setText("相机权限");
                path = AppUtils.getString(R.string.perssion_folder_info) + "<font color='#EB5757'>" + AppUtils.getString(R.string.perssion_folder_no_scan_camera_info) + "</font>";
            }
        } else {
            // Any repairKey not matched above lands here, for example 0 when the intent had no
            // extras.
            if (AppUtils.getCurrentPackageType() == AppUtils.PACKAGE_FOR_DOCMANAGER || AppUtils.getCurrentPackageType() == AppUtils.PACKAGE_FOR_LEMONSCAN) {
                msgText.setText("存储权限说明");
                path = AppUtils.getString(R.string.perssion_folder_info) + "<font color='#EB5757'>无法读取文档进行选择、转格式及其他操作</font>";
            } else {
                msgText.setText("存储权限说明");
                path = AppUtils.getString(R.string.perssion_folder_info) + "<font color='#EB5757'>" + AppUtils.getString(R.string.perssion_storage_for_all_info) + "</font>";
            }
        }
        // Html.fromHtml turns the font tag into styled text, so only the appended part is drawn in
        // #EB5757.
        infoText.setText(Html.fromHtml(path));
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // This layout supplies every view that initData looks up by id.
        return R.layout.permission_activity_mseeage_dialog;
    }

    /**
     * Nothing is taken from the AppComponent; the only injected field comes from ARouter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void finish() {
        super.finish();
        timber.log.Timber.tag("hbq6").i("PermissionMessageActivity-finish");
        EventBusManager.getInstance().unregister(this);
    }

    @Override
    public void onClick(View view) {
        // Only the message layout uses this listener, so the id check limits closing to taps on
        // it.
        int id = view.getId();
        if (id == R.id.pic_permission_message_relativeLayout) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        timber.log.Timber.tag("hbq6").i("PermissionMessageActivity-onDestroy");
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public void onResume() {
        // The status bar is styled before super.onResume on every resume, with a semi-transparent
        // colour and dark status-bar text.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.public_transparent_80)
                .statusBarDarkFont(true, 0.2f)
                .init();
        super.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();
        timber.log.Timber.tag("hbq6").i("PermissionMessageActivity-onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The payload is ignored and only the tag matters; MAIN delivery lets finish run on the UI
     * thread.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "pic_picmainviewmodel_message")
    public void onPicFinishMessageEvent(IntWrapper intWrapper) {
        timber.log.Timber.tag("hbq6").i("PermissionMessageEvent-finish");
        finish();
    }

}
