/*
 * Shows whether the camera, storage, device-information and location permissions are granted, and
 * sends the user to system settings to change them. initView supplies the layout, and initData
 * looks up the four clickable rows and their status labels in it. It also registers this activity
 * as the click listener for every row. onClick picks the settings screen to open from the tapped
 * row's id. onResume re-reads each permission and rewrites its label, so the screen is current
 * again when the user comes back from the settings screen.
 */
package com.garmedex.star.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.dranemex.permissionsdk.sdk23permission.PermissionChecker2;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Target26Helper;
import com.gyf.immersionbar.ImmersionBar;
import com.garmedex.armscomponent.commonsdk.utils.PublicPermissionUtil;
import com.garmedex.star.R;

public class StarPermissionsSettingActivity extends BaseActivity implements View.OnClickListener {
    private View toolbarView;
    private TextView toolbarTitle;
    private RelativeLayout cameraLayout;
    private RelativeLayout storageLayout;
    private RelativeLayout deviceInformationLayout;
    private RelativeLayout positionLayout;
    /**
     * The four status labels are written only in onResume, which relies on initData having already
     * assigned them.
     */
    private TextView cameraStatusText;
    private TextView storageStatusText;
    private TextView deviceInformationStatusText;
    private TextView positionStatusText;




    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Every id looked up here must exist in the layout returned by initView, or findViewById
        // yields null and the setOnClickListener and setText calls below throw.
        cameraLayout = (RelativeLayout)findViewById(R.id.star_permissions_camera);
        storageLayout = (RelativeLayout)findViewById(R.id.star_permissions_storage);
        deviceInformationLayout = (RelativeLayout)findViewById(R.id.star_permissions_device_information);
        positionLayout = (RelativeLayout)findViewById(R.id.star_permissions_position);
        cameraStatusText = (TextView)findViewById(R.id.star_permissions_camera_tx);
        storageStatusText = (TextView)findViewById(R.id.star_permissions_storage_tx);
        deviceInformationStatusText = (TextView)findViewById(R.id.star_permissions_device_information_tx);
        positionStatusText = (TextView)findViewById(R.id.star_permissions_position_tx);
        toolbarTitle = (TextView)findViewById(R.id.public_toolbar_title);
        toolbarView = (View)findViewById(R.id.public_toolbar_view);
        // Hides the shared toolbar's extra view on this screen; the toolbar title is reused and
        // set below.
        toolbarView.setVisibility(View.GONE);

        // All four rows share one listener, so the ids compared in onClick must be the same ones
        // used for these rows.
        cameraLayout.setOnClickListener(this);
        storageLayout.setOnClickListener(this);
        deviceInformationLayout.setOnClickListener(this);
        positionLayout.setOnClickListener(this);
        toolbarTitle.setText(getResources().getString(R.string.star_setting_pre));

    }
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        return R.layout.star_activity_permissions;
    }

    /**
     * No Dagger component is built here, so nothing is injected into this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Camera, device information and location all open the same system permission manager.
        // Only storage goes through PublicPermissionUtil, passing 0 as its second argument.
        if (id == R.id.star_permissions_camera) {
            Target26Helper.openSystemPermissionManager(this);

        }else if (id == R.id.star_permissions_storage) {
            PublicPermissionUtil.toSetOpenInBackgroundPermission(this,0);
        }else if (id == R.id.star_permissions_device_information) {
            Target26Helper.openSystemPermissionManager(this);

        }else if (id == R.id.star_permissions_position) {
            Target26Helper.openSystemPermissionManager(this);

        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    protected void onResume() {
        // The status bar style is applied again on every resume, before the superclass resume
        // runs.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.public_color_F9F8FF)
                .statusBarDarkFont(true, 0.2f)
                .init();
        super.onResume();
        // Each check is repeated on every resume. A granted permission shows the "on" string in
        // color public_color_959292, and a denied one shows the "off" string in
        // public_color_EE8381. For example, granting the camera in system settings and pressing
        // back turns the camera label to "on".
        if(PermissionChecker2.hasCameraPermission()){
            cameraStatusText.setText(getResources().getString(R.string.star_permissions_on));
            cameraStatusText.setTextColor(getResources().getColor((R.color.public_color_959292)));
        }else {
            cameraStatusText.setText(getResources().getString(R.string.star_permissions_off));
            cameraStatusText.setTextColor(getResources().getColor((R.color.public_color_EE8381)));
        }
        if(PermissionChecker2.hasStoragePermission()){
            storageStatusText.setText(getResources().getString(R.string.star_permissions_on));
            storageStatusText.setTextColor(getResources().getColor((R.color.public_color_959292)));
        }else {
            storageStatusText.setText(getResources().getString(R.string.star_permissions_off));
            storageStatusText.setTextColor(getResources().getColor((R.color.public_color_EE8381)));
        }
        if(PermissionChecker2.hasDeviceInformationPermission()){
            deviceInformationStatusText.setText(getResources().getString(R.string.star_permissions_on));
            deviceInformationStatusText.setTextColor(getResources().getColor((R.color.public_color_959292)));
        }else {
            deviceInformationStatusText.setText(getResources().getString(R.string.star_permissions_off));
            deviceInformationStatusText.setTextColor(getResources().getColor((R.color.public_color_EE8381)));
        }
        if(PermissionChecker2.hasLocationPermission()){
            positionStatusText.setText(getResources().getString(R.string.star_permissions_on));
            positionStatusText.setTextColor(getResources().getColor((R.color.public_color_959292)));
        }else {
            positionStatusText.setText(getResources().getString(R.string.star_permissions_off));
            positionStatusText.setTextColor(getResources().getColor((R.color.public_color_EE8381)));
        }
    }
}
