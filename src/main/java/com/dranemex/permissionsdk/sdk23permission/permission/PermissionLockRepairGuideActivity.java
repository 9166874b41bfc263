/*
 * Dialog-style screen guiding lock repair. It reads the int extra "permission_repair_key" into
 * repairType, or leaves it 0 when there are no extras. It also wires clicks on the close button,
 * main layout and lock image, and applies an immersive status bar on each resume.
 */
package com.dranemex.permissionsdk.sdk23permission.permission;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.dranemex.permissionsdk.R;
import com.gyf.immersionbar.ImmersionBar;

//锁修复引导弹窗
public class PermissionLockRepairGuideActivity extends BaseActivity implements View.OnClickListener {
    private Button closeButton;
    private ImageView lockImage;
    private RelativeLayout mainLayout;

    private int repairType;
    //Activity初始化参数接口
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Runs ARouter injection before the intent and views are read, as
        // PermissionAllFileAccessGuideActivity also does.
        ARouter.getInstance().inject(this);

        if (getIntent() != null && getIntent().getExtras() != null) {
            //数据初始化
            repairType = getIntent().getIntExtra("permission_repair_key", 0);

        }

        closeButton = findViewById(R.id.permission_lock_dialog_close_button);
        closeButton.setOnClickListener(this);

        // Registering the whole main layout lets a tap anywhere on it reach onClick.
        mainLayout = findViewById(R.id.permission_lock_dialog_main);
        mainLayout.setOnClickListener(this);

        lockImage = findViewById(R.id.permission_lock_dialog_img);
        lockImage.setOnClickListener(this);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.permission_lock_activity_repairguide_dialog;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Only the close button and main-layout ids finish the screen. Any other id, including the
     * lock image's, falls through with no action.
     */
    @Override
    public void onClick(View v) {
        final int vId = v.getId();
        if (vId == R.id.permission_lock_dialog_close_button) {
            finish();
        } else if (vId == R.id.permission_lock_dialog_main) {
            finish();
        }

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }


    //状态栏适配
    @Override
    public void onResume() {
        // Uses the same status bar setup as PermissionAllFileAccessGuideActivity, reapplied on
        // every resume before the base onResume runs.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.public_transparent_80)
                .statusBarDarkFont(true, 0.2f)
                .init();
        super.onResume();
    }
}
