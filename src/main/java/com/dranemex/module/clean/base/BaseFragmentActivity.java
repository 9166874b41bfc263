/*
 * Base for AppCompatActivity screens with a fixed creation order: initParams, setContentView with
 * getLayoutId, beforeInit, optional ImmersionBar status-bar setup, initData, initViews, afterInit.
 * Immersion settings only affect creation when changed in initParams or beforeInit, because the
 * bar is configured right after beforeInit. isResumed and isPaused mirror the lifecycle callbacks
 * for callers that read them. onResume and onPause also forward to UMengAgent.
 */
package com.dranemex.module.clean.base;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dranemex.module.clean.R;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.gyf.immersionbar.ImmersionBar;
import com.open.umeng.push.UMengAgent;

/**
 * FragmentActivity基类
 */

public abstract class BaseFragmentActivity extends AppCompatActivity {
    private final static String TAG = BaseFragmentActivity.class.getSimpleName();
    /**
     * 是否已经执行过onPause
     */
    public boolean isPaused = false;
    private boolean immersionEnabled = true;
    /**
     * Zero means no color was chosen, and onCreate then uses R.color.public_white; any other value
     * is passed to ImmersionBar as a color resource.
     */
    private int statusBarColor = 0;
    private boolean statusBarDarkFont = true;
    /**
     * isResumed代表当前activity是否显示到用户面前
     */
    public boolean isResumed = false;
    public ImmersionBar immersionBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so views cannot be looked up yet; it suits reading intent
        // data or changing the immersion settings.
        initParams();
        setContentView(getLayoutId());
        beforeInit();

        if (immersionEnabled) {
            Logger.exi(Logger.acan, "BaseFragmentActivity-onCreate-47-", statusBarColor);
            immersionBar = ImmersionBar.with(this);
            
            if (statusBarColor != 0) {
                immersionBar.statusBarColor(statusBarColor)
                    .statusBarDarkFont(statusBarDarkFont, 0.2f)
                    .init();
            } else {
                immersionBar.statusBarColor(R.color.public_white)
                    .statusBarDarkFont(statusBarDarkFont, 0.2f)
                    .init();
            }
        }

        initData();
        initViews();
        afterInit();
    }

    protected void beforeInit() {
        Logger.exi(Logger.acan, "BaseFragmentActivity-beforeInit-67-", "初始化之前的操作");
    }

    protected AppCompatActivity getActivity() {
        return this;
    }

    protected void afterInit(){
    }

    public void initParams() {
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    public void initData() {
    }

    public <T extends View> T findView(int resId) {
        return findViewById(resId);
    }

    /**
     * 设置是否启用沉浸式状态栏
     */
    public void setImmersionEnabled(boolean enabled) {
        this.immersionEnabled = enabled;
    }

    /**
     * 设置状态栏颜色
     */
    public void setStatusBarColor(int color) {
        this.statusBarColor = color;
    }

    /**
     * 设置状态栏字体颜色（true为黑色字体，false为白色字体）
     */
    public void setStatusBarDarkFont(boolean darkFont) {
        this.statusBarDarkFont = darkFont;
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Builds and initializes a bar only if immersion is on but none exists yet; an existing
        // bar keeps its configuration.
        if (immersionEnabled && immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
            immersionBar.init();
        }
    }
    @Override
    protected void onDestroy() {
        // Destroys ImmersionBar only if onCreate or onConfigurationChanged created it.
        if (immersionBar != null) {
            ImmersionBar.destroy(this, null);
        }
        Logger.exi(Logger.ZYTAG, "destroy activity = ", getClass().getSimpleName());
        super.onDestroy();
    }



    @Override
    protected void onPause() {
        super.onPause();
        UMengAgent.onPause(this);
        // isPaused stays true after a later resume, marking that onPause has run at least once,
        // while isResumed tracks the current state.
        isPaused = true;
        isResumed = false;
    }

    @Override
    protected void onResume() {
        // Set before super.onResume so that code running inside the resume callbacks already sees
        // true.
        isResumed = true;
        super.onResume();
        UMengAgent.onResume(this);
    }
}
