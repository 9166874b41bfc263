/*
 * Shows a privacy-policy and user-agreement consent popup whose title line carries two tappable
 * links, each opening SimpleWebActivity on a URL from string resources. The screen is opened by
 * its ARouter path; initView registers it with EventBusManager and injects the switch service, and
 * initData wires the buttons and builds the linked text. Cancel and the close icon just finish.
 * Confirm may first start WeChat authorization, then posts a tagged BackHomeEvent(2) and finishes.
 * The EventBusManager registration made in initView is removed in onDestroy.
 */
package com.garmedex.frame.app.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.dranemex.mgpay.controller.PayConfigController;
import com.garmedex.armscomponent.commonsdk.core.BackHomeEvent;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LoginInfoUtil;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;
import com.garmedex.frame.app.R;
import com.garmedex.frame.app.webview.SimpleWebActivity;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;

/**
 * Other modules open this screen through ARouter by this path rather than by class.
 */
@Route(path = "/frame/FrameLoginAgreementPopActivity")
public class FrameLoginAgreementPopActivity extends BaseActivity implements View.OnClickListener {
    private TextView cancelView, confirmView;
    private TextView titleView, contentView;
    private ImageView closeImageView;
    /**
     * Filled by ARouter.inject in initView from the service registered under this path; onClick
     * still checks for null before using it.
     */
    @Autowired(name = "/vip/service/GeneralSwitchService")
    GeneralSwitchService generalSwitchService;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy so the activity is not left registered after it
        // is gone.
        EventBusManager.getInstance().register(this);
        // Must run before any click, because onClick reads generalSwitchService, which is only set
        // by this injection.
        ARouter.getInstance().inject(this);
        // The returned layout supplies every view id that initData looks up.
        return R.layout.frame_login_vipagreement_dialog;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleView = findViewById(R.id.easypay_vip_tv_title);
        contentView = findViewById(R.id.easypay_vip_tv_content);
        closeImageView = findViewById(R.id.easy_vip_close_img);
        cancelView = findViewById(R.id.easypay_vip_tv_cancel);
        confirmView = findViewById(R.id.easypay_vip_tv_confirm);
        closeImageView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        getIntent();

        // The two bracketed titles in this text must match the strings searched in
        // showAgreementText; here the privacy title starts at index 7 and the agreement title at
        // 14, so the spans cover 7 to 13 and 14 to 22.
        String tipsUrl = "我已阅读并同意《隐私政策》和《用户服务协议》";
        showAgreementText(tipsUrl);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Dismissing through cancel or the close icon posts no event, so listeners only hear about
        // explicit consent.
        if (id == R.id.easypay_vip_tv_cancel || id == R.id.easy_vip_close_img) {
            finish();

        } else if (id == R.id.easypay_vip_tv_confirm) {
            LogUtils.d("welogin FrameLoginAgreementPopActivity  LoginInfoUtil.getAccessToken() empty : " + TextUtils.isEmpty(LoginInfoUtil.getAccessToken()));
            // WeChat authorization is requested only when no access token is stored and the
            // injected switch reports the pay login page as open.
            if (TextUtils.isEmpty(LoginInfoUtil.getAccessToken())) {
                if (null != generalSwitchService && generalSwitchService.Open_Pay_Login_Page()) {
                    PayConfigController.getInstance().sendWechatAuth();
                }
            }
            // Posted on every confirm, whether or not authorization was started; subscribers match
            // on the tag string.
            EventBusManager.getInstance().post(new BackHomeEvent(2), "vip_vipagreementpop_ok");
            finish();
        }
    }

    private void showAgreementText(String pical) {
        // With no format arguments, the text comes back unchanged as long as it holds no percent
        // sequences.
        String agreementStr = String.format(Locale.getDefault(), pical);
        SpannableString spanAgreement;
        // If a title is absent, indexOf gives -1 and setSpan in buildAgreementSpan throws, which
        // that method catches.
        int privacyIndex = agreementStr.indexOf("《隐私政策》");
        int lawIndex = agreementStr.indexOf("《用户服务协议》");
        spanAgreement = buildAgreementSpan(agreementStr, privacyIndex, lawIndex);

        // LinkMovementMethod is what passes taps on to the ClickableSpans; the transparent
        // highlight hides the tap background.
        titleView.setMovementMethod(LinkMovementMethod.getInstance());
        titleView.setText(spanAgreement);
        titleView.setHighlightColor(Color.TRANSPARENT);
    }

    @NotNull
    private SpannableString buildAgreementSpan(String pical, int start1, int start2) {
        SpannableString spannable = null;
        try {
            spannable = new SpannableString(pical);
            // This span's length of 6 equals the length of the bracketed privacy title.
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    /**
                     * 防止快速点击
                     */
                    if (AppUtils.isFastClick()) {
                        return;
                    }

                    // Uses the application context, so the link still works from the span's
                    // callback without holding the activity.
                    String url = getApplication().getString(R.string.user_privacy_policy_default_url);
                    Intent intent = new Intent(getApplication(), SimpleWebActivity.class);
                    // Starting an activity from a non-activity context needs
                    // FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("webView", url);
                    intent.putExtra("title", "隐私政策");
                    getApplication().startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getApplication().getResources().getColor(R.color.public_color_protovol_url));
                    //显示下划线
                    ds.setUnderlineText(true);
                }
            }, start1, start1 + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Length 8 matches the bracketed user-agreement title.
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    /**
                     * 防止快速点击
                     */
                    if (AppUtils.isFastClick()) {
                        return;
                    }
                    String url = getApplication().getString(R.string.app_user_agreement_url);
                    Intent intent = new Intent(getApplication(), SimpleWebActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("webView", url);
                    intent.putExtra("title", "用户服务协议");
                    getApplication().startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getApplication().getResources().getColor(R.color.public_color_protovol_url));
                    //显示下划线
                    ds.setUnderlineText(true);
                }
            }, start2, start2 + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            // Errors are printed and swallowed, so the text is still shown with whatever spans
            // were set before the failure.
            e.printStackTrace();
        }
        return spannable;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initView.
        EventBusManager.getInstance().unregister(this);
    }
}
