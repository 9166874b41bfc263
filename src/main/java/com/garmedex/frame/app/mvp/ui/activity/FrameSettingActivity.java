/*
 * Hosts a SettingFragment, made with newInstance(true), in a single-container layout reached by
 * the router path /frame/FrameSettingActivity, and restyles the status bar on every resume.
 */
package com.garmedex.frame.app.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.gyf.immersionbar.ImmersionBar;
import com.garmedex.frame.app.R;
import com.garmedex.frame.app.mvp.ui.fragment.SettingFragment;

@Route(path = "/frame/FrameSettingActivity")
public class FrameSettingActivity extends BaseActivity  {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The fragment is added only on first creation; a recreated activity keeps the copy the
        // fragment manager restores.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, SettingFragment.newInstance(true)).commit();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // This layout must contain R.id.fragmentContainer, which initData adds the fragment into.
        return R.layout.frame_container_activity;
    }

    @Override
    public void onResume() {
        // The status bar is styled before super.onResume(), on every resume, with the same
        // settings the permissions screen applies.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.public_color_systemwindows_colors)
                .statusBarDarkFont(true,0.2f)
                .init();
        super.onResume();
    }


}
