/*
 * Shows the logged-in WeChat user's nickname and avatar together with the mgName passed in the
 * intent, and offers two actions that each ask for confirmation in a MessageDialog. Both
 * confirmations clear the stored session through LoginInfoUtil and close the screen; they differ
 * only in the prompt and toast text.
 */
package com.garmedex.frame.app.mvp.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.garmedex.armscomponent.commonres.dialog.ActionListener;
import com.garmedex.armscomponent.commonres.dialog.MessageDialog;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ImageLoaderUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LoginInfoUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.WxUserInfoResponse;
import com.gyf.immersionbar.ImmersionBar;
import com.garmedex.frame.app.R;

public class FrameLoginDetailActivity extends BaseActivity implements View.OnClickListener {

    private ImageView loginImageView;
    private TextView clearSessionView, quitSessionView;
    private TextView loginNameView, mgNameView;
    private TextView toolbarTitleView;
    private String mgName;
    private View toolbarView;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.frame_activity_login_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // mgName stays null when the intent has no "mgName" extra.
        if (getIntent() != null) {
            mgName = getIntent().getStringExtra("mgName");
        }
        loginImageView = findViewById(R.id.frame_my_login_image);
        clearSessionView = findViewById(R.id.frame_clear_session_tv);
        quitSessionView = findViewById(R.id.frame_quit_session_tv);
        loginNameView = findViewById(R.id.frame_login_name);
        mgNameView = findViewById(R.id.frame_mg_name);
        toolbarTitleView = findViewById(R.id.public_toolbar_title);
        toolbarView = findViewById(R.id.public_toolbar_view);
        // The shared toolbar gets a white background and its divider view is hidden.
        findViewById(R.id.public_toolbar).setBackgroundColor(getResources().getColor(R.color.public_white));
        toolbarView.setVisibility(View.GONE);
        clearSessionView.setOnClickListener(this);
        quitSessionView.setOnClickListener(this);
        toolbarTitleView.setText(getResources().getString(R.string.frame_login));
        // When no user info is stored, the name, mgName and avatar all keep their layout defaults.
        WxUserInfoResponse responseBean = LoginInfoUtil.getUserInfo();
        if (null != responseBean) {
            loginNameView.setText(responseBean.nickname);
            mgNameView.setText(mgName);
            // The drawable is the fallback image when the avatar URL cannot be loaded.
            ImageLoaderUtils.displayCircleImg(this, loginImageView, responseBean.headimgurl, R.drawable.frame_no_vip_user_icon);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume so the white status bar with dark icons holds after returning
        // from other screens.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.public_white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.frame_clear_session_tv) {
            // Arguments are the confirm label, the cancel label from resources, the question and
            // an empty extra message; only onConfirm acts.
            Dialog messageDialog = new MessageDialog(this, 0, "确定", getResources().getString(R.string.picker_alert_dialog_cansel), "确认注销登录？", "", new ActionListener() {
                @Override
                public void onConfirm(Object obj) {
                    ToastUtils.showLong("注销成功");
                    // The session is cleared before finish, so the previous screen sees the
                    // logged-out state when it resumes.
                    LoginInfoUtil.clearSession();
                    FrameLoginDetailActivity.this.finish();
                }

                @Override
                public void onReset(Object obj) {

                }

                @Override
                public void onCancel(Object obj) {

                }
            });
            if (!messageDialog.isShowing()) {
                messageDialog.show();
            }
        } else if (id == R.id.frame_quit_session_tv) {
            // Same flow as the clear-session dialog, with the sign-out prompt and toast.
            Dialog messageDialog = new MessageDialog(this, 0, "确定", getResources().getString(R.string.picker_alert_dialog_cansel), "确认退出登录？", "", new ActionListener() {
                @Override
                public void onConfirm(Object obj) {
                    ToastUtils.showLong("退出登录");
                    LoginInfoUtil.clearSession();
                    FrameLoginDetailActivity.this.finish();
                }

                @Override
                public void onReset(Object obj) {

                }

                @Override
                public void onCancel(Object obj) {

                }
            });
            if (!messageDialog.isShowing()) {
                messageDialog.show();
            }
        }
    }
}
