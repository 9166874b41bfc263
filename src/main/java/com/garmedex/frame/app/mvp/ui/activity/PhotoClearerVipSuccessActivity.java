/*
 * Screen shown after a successful VIP payment. The close icon just finishes it, and the confirm
 * button opens the customer-service route with type 2. Back press locks the orientation, sets a
 * scale-down transition and leaves only after 300 ms, then restores an unspecified orientation.
 * onResume sets a transparent status bar with dark icons before the base resume.
 */
package com.garmedex.frame.app.mvp.ui.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.garmedex.frame.app.R;

public class PhotoClearerVipSuccessActivity extends BaseActivity implements View.OnClickListener {

    private ImageView closeImageView;

    private TextView confirmTextView;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        EventBusManager.getInstance().register(this);
        return R.layout.frame_vip_succsee_activity;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        closeImageView = findViewById(R.id.frame_vip_success_top_close_imageView);
        closeImageView.setOnClickListener(this);

        confirmTextView = findViewById(R.id.fram_tv_confirm);
        confirmTextView.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Locking the orientation keeps the screen from rotating during the 300 ms wait before
        // exitActivity runs.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        overridePendingTransition(R.anim.scale_down, 0);
        // Each back press during the wait posts another delayed exit.
        new Handler().postDelayed(() -> exitActivity(), 300);
    }

    private void exitActivity() {
        // This calls the base back handling rather than the override above, so the delayed exit
        // does not loop back into another delay.
        super.onBackPressed();
        // The orientation lock is released only after the base back handling has run.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.frame_vip_success_top_close_imageView) {
            finish();
        } else if (id == R.id.fram_tv_confirm) {
            // A true result from AppUtils.isFastClick drops this tap without navigating.
            if (AppUtils.isFastClick()) {
                return;
            }
            //支付成功后直接进入客服页面
            ARouter.getInstance()
                    .build("/vip/EasypayWxCustomServiceActivity")
                    .withInt("type",
                            2)
                    .navigation(PhotoClearerVipSuccessActivity.this);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {

        // The status bar styling is reapplied before super.onResume on every resume, not just the
        // first.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.public_transparent_80).statusBarDarkFont(true, 0.2f).init();
        super.onResume();


    }
}
