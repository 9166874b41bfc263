/*
 * Shows a small guide dialog whose texts depend on which permission was asked for. initData
 * injects router fields, reads the keys from the launching intent and binds views. It then takes
 * one branch per key to fill the title, a bracketed permission label, a request line and a hint
 * with a red tail. onResume styles the status bar each time the dialog returns to the front. The
 * only way out is finish() from onClick.
 */
package com.dranemex.permissionsdk.sdk23permission.permission;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.dranemex.permissionsdk.R;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;

/**
 * Guide dialog that names the permission to grant, chosen by the "permission_repair_key" extra. It
 * has no event bus registration, so only the close button or a tap on the root closes it.
 */
public class PermissionRepairGuideActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The root layout and closeButton both get this activity as their click listener, so every
     * dismissal path goes through onClick.
     */
    private RelativeLayout mainLayout;
    private ImageView closeButton;
    private TextView titleText;
    private TextView dialogText;
    private TextView repairText;
    private TextView infoText;
    @Autowired(name = "/vip/service/GeneralSwitchService")
    GeneralSwitchService generalSwitchService;

    /**
     * Selects the branch in initData: 1003 is calendar, 1005 is fitness and 1012 is camera. Any
     * other value, 0 included, shows storage.
     */
    private int repairKey;
    private int functionKey;
    private boolean flag = false;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // This runs before the extras are read, so the @Autowired field is already filled by the
        // time the branch chain runs.
        ARouter.getInstance().inject(this);
        // Missing extras leave repairKey at 0, which falls through to the storage texts.
        if (getIntent() != null && getIntent().getExtras() != null) {
            // Example: an intent whose bundle has other extras but no "permission_repair_key"
            // still passes the null checks, gets the default 0 here, and shows the storage texts.
            repairKey = getIntent().getIntExtra("permission_repair_key", 0);
            functionKey = getIntent().getIntExtra("permission_function_key", 0);
        }
        dialogText = findViewById(R.id.pic_permission_dialog_text);
        repairText = findViewById(R.id.repair_permission_tv);
        closeButton = findViewById(R.id.pic_permission_dialog_close);
        // If the layout lacks this id, findViewById returns null and this call throws a
        // NullPointerException.
        closeButton.setOnClickListener(this);
        mainLayout = findViewById(R.id.pic_permission_dialog_main);
        mainLayout.setOnClickListener(this);
        titleText = findViewById(R.id.pic_permission_dialog_title_tv);
        infoText = findViewById(R.id.pic_permission_dialog_info_tv);
        // Every branch assigns path before it is used.
        String path;
        // Each branch sets titleText, repairText and dialogText. This matters because the layout's
        // own text stays visible for any view a branch skips.
        if (1003 == repairKey) {
            titleText.setText("日历权限");
            repairText.setText("[日历]");
            dialogText.setText("申请日历权限");
            path = AppUtils.getString(R.string.perssion_folder_info) + "<font color='#EB5757'>" + AppUtils.getString(R.string.perssion_folder_calendar_info1) + "</font>";
        } else if (1005 == repairKey) {
            repairText.setText("[健身运动]");
            titleText.setText("健身运动权限");
            dialogText.setText("申请健身运动权限");
            // Key 1005 (fitness) reuses the calendar hint string.
            path = AppUtils.getString(R.string.perssion_folder_info) + "<font color='#EB5757'>" + AppUtils.getString(R.string.perssion_folder_calendar_info1) + "</font>";
        } else if (1012 == repairKey) {
            // For key 1012, the two branches differ only in the red hint text. Non-scan packages
            // use the camera_for_all resource.
            if (AppUtils.getCurrentPackageType() == AppUtils.PACKAGE_FOR_DOCMANAGER || AppUtils.getCurrentPackageType() == AppUtils.PACKAGE_FOR_LEMONSCAN) {
                // getCurrentPackageType is called up to twice here. DOCMANAGER and LEMONSCAN
                // packages get a literal red hint instead of a string resource.
                repairText.setText("[相机权限]");
                titleText.setText("相机");
                dialogText.setText("申请相机权限");
                path = AppUtils.getString(R.string.perssion_folder_info) + "<font color='#EB5757'>无法拍图进行转格式及其他操作</font>";
            } else {
                repairText.setText("[相机权限]");
                titleText.setText("相机");
                dialogText.setText("申请相机权限");
                path = AppUtils.getString(R.string.perssion_folder_info) + "<font color='#EB5757'>" + AppUtils.getString(R.string.perssion_camera_for_all_info) + "</font>";
            }

        } else {
            // This is also the path for keys with no branch of their own, such as 1006, which
            // falls back to the generic storage texts.
            if (AppUtils.getCurrentPackageType() == AppUtils.PACKAGE_FOR_DOCMANAGER || AppUtils.getCurrentPackageType() == AppUtils.PACKAGE_FOR_LEMONSCAN) {
                titleText.setText("存储权限");
                repairText.setText("[存储]");
                dialogText.setText("申请存储权限");
                path = AppUtils.getString(R.string.perssion_folder_info) + "<font color='#EB5757'>无法读取文档进行选择、转格式及其他操作</font>";
            } else {
                titleText.setText("存储权限");
                repairText.setText("[存储]");
                dialogText.setText("申请存储权限");
                path = AppUtils.getString(R.string.perssion_folder_info) + "<font color='#EB5757'>" + AppUtils.getString(R.string.perssion_storage_for_all_info) + "</font>";
            }

        }
        // The text goes through Html.fromHtml so the red font tag renders instead of showing as
        // raw markup.
        infoText.setText(Html.fromHtml(path));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // This layout has to contain every id that initData looks up. Otherwise those lookups
        // return null and the listener or setText calls crash.
        return R.layout.permission_activity_repairguide_dialog;
    }

    /**
     * Left empty, so no Dagger component injects anything. The router field is filled by
     * ARouter.inject in initData instead.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    /**
     * Both the close icon and the background layout dismiss the dialog.
     */
    @Override
    public void onClick(View view) {
        // Clicks on any other id fall through with no action.
        int id = view.getId();
        if (id == R.id.pic_permission_dialog_close) {
            finish();
        } else if (id == R.id.pic_permission_dialog_main) {
            finish();
        }

    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public void onResume() {
        // This is reapplied on every resume, not just on creation, so coming back from another
        // screen restores the translucent status bar and the dark icons.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.public_transparent_80)
                .statusBarDarkFont(true, 0.2f)
                .init();
        super.onResume();
    }
}
