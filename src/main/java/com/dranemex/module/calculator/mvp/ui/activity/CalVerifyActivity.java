/*
 * Asks for the calculator's secret code before opening the frame home screen. VerifyEditText
 * reports each completed entry. When no code is stored, the first entry is saved and the user is
 * asked to confirm it; every later entry is compared with the stored code. A match opens the home
 * screen and closes this page, while a mismatch clears the input and shakes the tip. The skip text
 * opens the home screen with no check.
 */
package com.dranemex.module.calculator.mvp.ui.activity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.dranemex.module.calculator.R;
import com.dranemex.module.calculator.mvp.ui.widgets.VerifyEditText;
import com.dranemex.module.calculator.mvp.ui.widgets.utils.CalVerifyUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.gyf.immersionbar.ImmersionBar;
import com.garmedex.armscomponent.commonsdk.utils.Utils;

import timber.log.Timber;

@Route(path = "/calculator/CalVerifyActivity")
public class CalVerifyActivity extends BaseActivity {

    private TextView skipText, tipText;
    private VerifyEditText verifyEdit;
    /**
     * Cleared after any completed entry, so only the first entry made while no code exists stores
     * a code.
     */
    private boolean isSettingNewCode = false;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.public_color_F8F8FF).statusBarDarkFont(true, 0.2f).init();
        return R.layout.cal_verify_activity;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Set true only when no code is stored yet, so the first completed input stores a new
        // code; otherwise the input is checked against the stored code.
        isSettingNewCode = TextUtils.isEmpty(CalVerifyUtil.getVerifyCode());
        skipText = findViewById(R.id.cal_veriry_skip_tv);
        tipText = findViewById(R.id.cal_veriry_tip_tv);
        verifyEdit = findViewById(R.id.cal_verify_edt);
        skipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startForActivity("/frame/FrameHomeActivity");
            }
        });

        verifyEdit.addInputCompleteListener(new VerifyEditText.InputCompleteListener() {
            @Override
            public void complete(String edtContent) {
                Timber.tag(Logger.acan).d("verify edited " + edtContent);
                // Example: with no stored code, the first entry is saved, the tip changes to the
                // confirm prompt and the field clears. The next entry must then equal the saved
                // code to pass.
                if (isSettingNewCode) {
                    CalVerifyUtil.setVerifyCode(edtContent);
                    tipText.setText(getResources().getString(R.string.cal_input_confirm_verify_secret));
                    verifyEdit.clearContent();
                } else {
                    //密码验证
                    if (!edtContent.equals(CalVerifyUtil.getVerifyCode())) {
                        tipText.setText(getResources().getString(R.string.cal_input_retry_verify_secret));
                        verifyEdit.clearContent();
                        shakeView(tipText);
                    } else {
                        startForActivity("/frame/FrameHomeActivity");
                        finish();
                    }
                }
                // This runs after both branches, so after a wrong entry the page stays in check
                // mode instead of saving a replacement code.
                isSettingNewCode = false;
            }
        });
    }

    private void shakeView(TextView view) {
        view.setTextColor(getResources().getColor(R.color.update_time_currency_updating));
        // Moves the tip 100 px right, then 100 px left, then back, within 200 ms. The text colour
        // set just before stays in place afterwards, because nothing resets it.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", 0, 100, -100, 0);
        animator.setDuration(200);
        animator.start();
    }

    /**
     * Every navigation from this page also finishes it, so the check screen is not left on the
     * back stack.
     */
    private void startForActivity(String path) {
        Utils.navigation(path);
        finish();
    }
}
