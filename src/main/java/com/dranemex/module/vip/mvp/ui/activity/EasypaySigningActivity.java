/*
 * Shows a signing confirmation screen whose confirm tap asks the server for the normal membership
 * status. Cancel only finishes; fast repeated taps are dropped on both actions. Confirm fills a
 * PayCommentBean with common request data and passes it to the presenter. The presenter answers
 * through the VipInfoView methods: showLoading and hideLoading swap the main layout with a Lottie
 * loading view. updateVipData caches the result, may save the attribution channel, posts a
 * BackHomeEvent, opens the success screen for members or shows a delay toast otherwise, then
 * finishes.
 */
package com.dranemex.module.vip.mvp.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.dranemex.module.vip.R;
import com.dranemex.module.vip.contract.VipInfoView;
import com.dranemex.module.vip.component.EasypaySigningComponentImpl;
import com.dranemex.module.vip.mvp.presenter.EasypaySigningPresenter;
import com.garmedex.armscomponent.commonres.anim.LottieAnimUtils;
import com.garmedex.armscomponent.commonsdk.core.BackHomeEvent;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.HttpCommonDataUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.PayCommentBean;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipInfoList;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 签约确认页面，确认后查询会员状态
 */
@Route(path = "/vip/EasypaySigningActivity")
public class EasypaySigningActivity extends BaseActivity<EasypaySigningPresenter> implements View.OnClickListener, VipInfoView {
    private LottieAnimationView loadingView;
    private RelativeLayout mainLayout;
    private TextView cancelText;
    private TextView confirmText;
    /**
     * These page extras are not used here; they are only forwarded to the success screen.
     */
    private String pageFunction = null;
    private String pageScene = null;
    private String pageStyle  = "default";
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        EventBusManager.getInstance().register(this);
        return R.layout.easypay_signing_dialog;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadingView = (LottieAnimationView) findViewById(R.id.vip_pay_loading_lottieAnimationView);
        mainLayout = (RelativeLayout) findViewById(R.id.easypay_relativeLayout_mian);
        cancelText = (TextView) findViewById(R.id.easypay_tv_cancel);
        confirmText = (TextView) findViewById(R.id.easypay_tv_confirm);
        cancelText.setOnClickListener(this);
        confirmText.setOnClickListener(this);
        if (getIntent() != null) {
            pageFunction = getIntent().getStringExtra("pageFunction");
            pageScene = getIntent().getStringExtra("pageScene");
            pageStyle = getIntent().getStringExtra("pageStyle");
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.easypay_tv_confirm) {
            // When isFastClick returns true the tap is ignored, so rapid taps do not send
            // duplicate status requests.
            if (AppUtils.isFastClick()) {
                return;
            }
            requestVipInfo();
        } else if (i == R.id.easypay_tv_cancel) {
            if (AppUtils.isFastClick()) {
                return;
            }
            finish();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Passes this activity as the contract, which lets the injected presenter call back into
        // the VipInfoView methods.
        EasypaySigningComponentImpl.builder()
                .setAppComponent(appComponent)
                .setContract(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        // The main layout is hidden while loading, so the confirm and cancel texts cannot be
        // tapped.
        mainLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        // When the current animation ends, the listener plays the scan animation. Each showLoading
        // call adds another such listener.
        loadingView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                LottieAnimUtils.playAnimation(EasypaySigningActivity.this, loadingView, "vip_pay_loading_scan.json");
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });
    }

    @Override
    public void hideLoading() {
        // Reverses showLoading: it stops the scan animation, hides the loading view and shows the
        // main layout again.
        LottieAnimUtils.stopAnimation(this, loadingView, "vip_pay_loading_scan.json");
        loadingView.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusManager.getInstance().unregister(this);
    }

    @Override
    public Context getActivity() {
        return this;
    }

    private void requestVipInfo() {
        PayCommentBean bean = new PayCommentBean();
        // The bean is filled with shared request fields before the presenter sends it.
        HttpCommonDataUtil.getHttpCommentBean(bean);
        mPresenter.requestNormalVipInfo(bean);
    }

    @Override
    public void onResume() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.public_transparent_80).statusBarDarkFont(true, 0.2f).init();
        super.onResume();
    }

    @Override
    public void updateVipData(VipInfoList.VipInfoListBean bean) {
        // The result is cached under this key before any null check, so a null bean is also passed
        // to putObject.
        PrefsUtil.getInstance().putObject("key_normal_vip_info", bean);
        String attrChannel = AppUtils.getAttrChannel();
        // Saved only when no channel is stored yet and the server sends one. For example, an empty
        // local value and a server value "a" store "a".
        if (bean != null && TextUtils.isEmpty(attrChannel) && bean.getAttrChannel() != null) {
            AppUtils.saveAttrChannel(bean.getAttrChannel());
        }
        // Posted for every response, whether or not the user turned out to be a member.
        EventBusManager.getInstance().post(new BackHomeEvent(1), "safebox_vip_success_message");
        // Only the value "1" counts as a member. A null bean, a null vip field or any other value
        // takes the toast branch.
        if (bean != null && bean.getVip() != null && bean.getVip().equals("1")) {
            //会员
            Intent intent = new Intent(this, EasypayVipNormalSuccessActivity.class);
            // NEW_TASK is added because this screen finishes right after starting the success
            // screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("vipTime", bean.getVipTime());
            intent.putExtra("pageFunction", pageFunction);
            intent.putExtra("pageScene", pageScene);
            intent.putExtra("pageStyle", pageStyle);
            startActivity(intent);
        } else {
            ToastUtils.showShort("订单可能存在延迟，将在后台持续确认");
        }
        // Finishes in both branches, so this screen never stays open after a status response.
        finish();
    }
}
