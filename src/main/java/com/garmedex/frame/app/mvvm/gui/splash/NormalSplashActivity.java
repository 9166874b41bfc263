/*
 * Shows a splash screen whose opening ad is loaded through NormalSplashViewModel, and keeps the
 * user on it until the view model moves on. initData passes the ad container and this activity to
 * the view model, subscribes to showViewEvent, then reads the entrance type from the launching
 * intent. Entrance type 1 or 2 picks the analytics event and the ad code given to loadAdConfig,
 * and type 2 also reports its pause and destroy. Ad loading is skipped when the
 * pic_openpagead_switch preference is false, which defaults to true.
 */
package com.garmedex.frame.app.mvvm.gui.splash;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dranemex.basemvvmlibrary.BaseActivity;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.garmedex.frame.app.BR;
import com.garmedex.frame.app.R;
import com.garmedex.frame.app.databinding.FrameActivityNormalSplashBindingImpl;
import com.open.umeng.push.UMengAgent;

@Route(path = "/frame/NormalActivity")
public class NormalSplashActivity extends BaseActivity<FrameActivityNormalSplashBindingImpl, NormalSplashViewModel> {

    // 1: 图标进入, 2: 协议页进入
    private int entranceType = 1;

    @Override
    public int initContentView(Bundle bundle) {
        // Styles the bars before the layout id is returned: the status bar is hidden and the
        // navigation bar is shown in the black colour.
        ImmersionBar.with(this)
                .statusBarColor(R.color.public_clean_theme_color)
                .navigationBarEnable(true)
                .navigationBarColor(R.color.public_black)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .init();
        return R.layout.frame_activity_normal_splash;
    }
    @Override
    public int initVariableId() {
        return BR.splashViewModel;
    }

    @Override
    public void initData() {
        // Both values must be in the view model before initIntent, because loadAdConfig passes
        // hostActivity to the ad fetch and the ad request renders into adContainer.
        viewModel.adContainer.set(binding.expressAdContainer);
        viewModel.hostActivity.set(this);
        viewModel.showViewEvent.observe(this, aBoolean -> {
            setViewVisible(aBoolean);
        });
        initIntent();

    }

    /**
     * Whatever value the event carries, the ad logo is made visible.
     */
    private void setViewVisible(Boolean isHide) {
        binding.adLogo.setVisibility(View.VISIBLE);
    }

    private void initIntent() {
        if (getIntent() != null) {
            // A missing extra keeps type 1; a value other than 1 or 2 matches neither branch
            // below, so no event is sent and no ad is loaded.
            entranceType = getIntent().getIntExtra("ENTRANCE_KEY", 1);
        }
        if (entranceType == 1) {
            UMengAgent.onEvent(CommonApplication.getContext(), "show_normal_splash_page");
            viewModel.entranceType.set(1);
            //开屏配置
            if (PrefsUtil.getInstance().getBoolean("pic_openpagead_switch", true)) {
                Logger.d("MainAd", "MainAd", " MainSplashActivity initIntent icon进入: ");
                viewModel.loadAdConfig("open_normal_kp");
            }
        } else if (entranceType == 2) {
            UMengAgent.onEvent(CommonApplication.getContext(), "show_protocol_splash_page_oncreate");
            viewModel.entranceType.set(2);
            //开屏配置
            if (PrefsUtil.getInstance().getBoolean("pic_openpagead_switch", true)) {
                Logger.d("MainAd", "MainAd", " MainSplashActivity initIntent 协议页进入: ");
                viewModel.loadAdConfig("open_protocol_kp");
            }
        }
    }

    @Override
    public void onDestroy() {
        // Only the protocol entrance reports its destroy event, as onPause does for its pause.
        if (entranceType == 2) {
            Logger.d("MainAd", "MainAd", " MainSplashActivity initIntent 协议页销毁: ");
            UMengAgent.onEvent(CommonApplication.getContext(), "show_protocol_splash_page_ondestroy");
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming back and home keeps the user on the splash until the view model starts the
        // home screen and finishes it.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        if (entranceType == 2) {
            Logger.d("MainAd", "MainAd", " MainSplashActivity initIntent 协议页onPause: ");
            UMengAgent.onEvent(CommonApplication.getContext(), "show_protocol_splash_page_onpause");
        }
        super.onPause();
    }
}
