/*
 * Shows a static online-service page under a translucent status bar, with a single close area that
 * finishes the activity.
 */
package com.garmedex.frame.app.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.gyf.immersionbar.ImmersionBar;
import com.garmedex.frame.app.R;

public class FrameOlineServiceActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout closeLayout;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.frame_onlineservice_activity;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        closeLayout = findViewById(R.id.frame_online_close);
        closeLayout.setOnClickListener(this);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }


    @Override
    public void onResume() {
        // Status bar styling is applied before super.onResume, on every resume.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.public_transparent_80)
                .statusBarDarkFont(true, 0.2f)
                .init();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View view) {
        // The close area is the only view wired to this listener.
        if (view.getId() == R.id.frame_online_close) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
