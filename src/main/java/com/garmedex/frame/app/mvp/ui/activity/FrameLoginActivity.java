/*
 * Login screen whose button makes two checks at tap time, in a fixed order: WeChat installed, then
 * agreement ticked. Only when both pass does it send the WeChat authorisation request through
 * PayConfigController and close.
 */
package com.garmedex.frame.app.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.dranemex.mgpay.controller.PayConfigController;
import com.garmedex.frame.app.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 登录: WeChat sign-in. Without WeChat on the phone it only says so; with the agreement box
 * unticked it asks for the agreement first (FrameLoginAgreementPopActivity, which then signs in).
 */
@Route(path = "/frame/FrameLoginActivity")
public class FrameLoginActivity extends BaseActivity {

    /**
     * Empty on purpose: this screen takes nothing from the AppComponent.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.frame_activity_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Only the view is kept here, and it is read when the button is tapped, so ticking the box
        // after the screen opens still counts.
        CheckBox agreed = findViewById(R.id.frame_login_protocol_checkbox);
        findViewById(R.id.frame_login_close).setOnClickListener(v -> finish());
        findViewById(R.id.frame_login_btn).setOnClickListener(v -> {
            // A new IWXAPI is built on every tap, with a null app id. It is used only for the
            // install check.
            IWXAPI api = WXAPIFactory.createWXAPI(this, null, true);
            // The install check comes first, so without WeChat the agreement page is never opened,
            // whatever the checkbox says.
            if (!api.isWXAppInstalled()) {
                ToastUtils.showShort(R.string.frame_login_no_wechat);
            } else if (!agreed.isChecked()) {
                // This screen stays open behind the agreement page. It closes itself only on the
                // direct sign-in branch or through the close button.
                startActivity(new Intent(this, FrameLoginAgreementPopActivity.class));
            } else {
                PayConfigController.getInstance().sendWechatAuth();
                // Finishes as soon as the auth request is sent, without waiting for its outcome.
                finish();
            }
        });
    }
}
