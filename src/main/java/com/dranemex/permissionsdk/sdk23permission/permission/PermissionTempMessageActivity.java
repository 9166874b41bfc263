/*
 * Shows a dialog-style screen with a storage-permission explanation. When the launching intent
 * carries a non-empty tips_come_from string, it also shows camera and voice explanations. Each
 * message joins a shared prefix string with a second part wrapped in a red font tag, and
 * Html.fromHtml parses the result. The screen closes on a tap on the message layout or on an event
 * bus event tagged pic_picmainviewmodel_message. It registers with the event bus in initView and
 * unregisters in onDestroy.
 */
package com.dranemex.permissionsdk.sdk23permission.permission;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.dranemex.permissionsdk.R;
import com.dranemex.permissionsdk.sdk23permission.IntWrapper;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.gyf.immersionbar.ImmersionBar;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class PermissionTempMessageActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout messageLayout;
    private TextView titleText;
    private TextView contentText;
    private TextView cameraTitleText;
    private TextView cameraContentText;
    private TextView voiceTitleText;
    private TextView voiceContentText;

    /**
     * Only whether this is empty matters; it stays null when the intent has no extras.
     */
    private String tipsSource;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleText = findViewById(R.id.tips_for_title);
        contentText = findViewById(R.id.tips_for_content);
        cameraTitleText = findViewById(R.id.tips_for_camera_title);
        cameraContentText = findViewById(R.id.tips_for_camera_content);
        voiceTitleText = findViewById(R.id.tips_for_voice_title);
        voiceContentText = findViewById(R.id.tips_for_voice_content);
        // getString yields null for a missing key, and TextUtils.isEmpty below treats null and ""
        // the same.
        if (getIntent() != null && getIntent().getExtras() != null) {
            tipsSource = getIntent().getExtras().getString("tips_come_from");
        }
        String path = AppUtils.getString(R.string.perssion_folder_info) + "<font color='#EB5757'>" + AppUtils.getString(R.string.perssion_folder_info1) + "</font>";
        contentText.setText(Html.fromHtml(path));
        // The camera and voice views are switched to visible only here; without a source they keep
        // whatever visibility the layout gives them.
        if (!TextUtils.isEmpty(tipsSource)) {
            cameraTitleText.setVisibility(View.VISIBLE);
            cameraContentText.setVisibility(View.VISIBLE);
            voiceTitleText.setVisibility(View.VISIBLE);
            voiceContentText.setVisibility(View.VISIBLE);
            String pathCamera = AppUtils.getString(R.string.perssion_folder_info) + "<font color='#EB5757'>" + AppUtils.getString(R.string.perssion_camera_info1) + "</font>";
            cameraContentText.setText(Html.fromHtml(pathCamera));
            String pathVoice = AppUtils.getString(R.string.perssion_folder_info) + "<font color='#EB5757'>" + AppUtils.getString(R.string.perssion_sound_info1) + "</font>";
            voiceContentText.setText(Html.fromHtml(pathVoice));
        }
        // The listener goes on the whole message layout, so a tap anywhere on it reaches onClick.
        messageLayout = findViewById(R.id.pic_permission_message_relativeLayout);
        messageLayout.setOnClickListener(this);
    }



    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Registration happens here, and onDestroy undoes it, so the subscription can still
        // receive events between finish and destruction.
        EventBusManager.getInstance().register(this);
        return R.layout.permission_activity_temp_mseeage_dialog;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.pic_permission_message_relativeLayout) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering after super.onDestroy still removes this instance, because finish is not
        // overridden here and never unsubscribes.
        super.onDestroy();
        // 只注销本页的EventBus
        EventBusManager.getInstance().unregister(this);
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
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.public_transparent_80)
                .statusBarDarkFont(true, 0.2f)
                .init();
        super.onResume();
    }

    /**
     * This is the same tag PermissionMessageActivity listens for, so one post closes both screens
     * if both are registered.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "pic_picmainviewmodel_message")
    public void onPicMessageEvent(IntWrapper intWrapper) {
        finish();
    }
}
