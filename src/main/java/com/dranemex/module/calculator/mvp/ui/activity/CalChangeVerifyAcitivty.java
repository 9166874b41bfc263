/*
 * Runs a small step machine over one code-entry widget. Each completed four-digit entry from
 * VerifyEditText reaches onCodeEntered, which checks or records it for the current step and then
 * refreshes the tip text. The step starts at STEP_OLD for delete and change, and at STEP_NEW for
 * set. An old code that doesn't match the one CalVerifyUtil returns keeps the step where it is. A
 * confirmation that differs from newCode sends the flow back to STEP_NEW. Every finishing path
 * shows a CalPasswordSetSuccessfullyDialog whose buttons close this activity.
 */
package com.dranemex.module.calculator.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dranemex.module.calculator.R;
import com.dranemex.module.calculator.mvp.ui.widgets.VerifyEditText;
import com.dranemex.module.calculator.mvp.ui.widgets.dialog.CalPasswordSetSuccessfullyDialog;
import com.dranemex.module.calculator.mvp.ui.widgets.utils.CalVerifyUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * Sets, changes or deletes the calculator code ("cal_secret_change_type": 1 delete, 2 change,
 * 3 set). Delete and change first ask for the stored code; a new code is typed twice.
 */
@Route(path = "/calculator/CalChangeVerifyAcitivty")
public class CalChangeVerifyAcitivty extends BaseActivity {

    /**
     * Entry stages held in step; STEP_CONFIRM is only reached after STEP_NEW has put the first
     * typing in newCode.
     */
    private static final int STEP_OLD = 0, STEP_NEW = 1, STEP_CONFIRM = 2;

    private TextView tipText;
    private VerifyEditText verifyEdit;
    /**
     * Stays 3 (set) when the launching intent has no extras, so the flow then skips the old-code
     * check.
     */
    private int changeType = 3;
    private int step;
    /**
     * First typing of the new code, compared with the second typing in STEP_CONFIRM.
     */
    private String newCode;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.cal_verify_change_activity;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null && getIntent().getExtras() != null) {
            changeType = getIntent().getExtras().getInt("cal_secret_change_type", 3);
        }
        tipText = findViewById(R.id.cal_veriry_change_tip_tv);
        verifyEdit = findViewById(R.id.cal_verify_change_edt);
        // Set starts by asking for the new code; delete (1) and change (2) start by asking for the
        // stored one.
        step = changeType == 3 ? STEP_NEW : STEP_OLD;
        showTip();
        verifyEdit.addInputCompleteListener(new VerifyEditText.InputCompleteListener() {
            @Override
            public void complete(String content) {
                onCodeEntered(content);
            }
        });
    }

    private void showTip() {
        int tip = step == STEP_OLD ? R.string.cal_input_old_verify_secret
                : step == STEP_NEW ? R.string.cal_input_verify_secret : R.string.cal_input_confirm_verify_secret;
        tipText.setText(getResources().getString(tip));
    }

    private void onCodeEntered(String content) {
        // Emptied first, so each step starts from a blank field; clearing fires the text watcher
        // with length 0, which does not count as complete.
        verifyEdit.clearContent();
        if (step == STEP_OLD) {
            if (!content.equals(CalVerifyUtil.getVerifyCode())) {
                tipText.setText(getResources().getString(R.string.cal_input_retry_verify_secret));
                return;
            }
            // Delete needs no new code: once the old code matches, it goes straight to the
            // confirmation dialog.
            if (changeType == 1) {
                confirmDelete();
                return;
            }
            step = STEP_NEW;
        } else if (step == STEP_NEW) {
            newCode = content;
            step = STEP_CONFIRM;
        } else {
            // On a mismatch the step goes back to STEP_NEW, so both typings are asked for again.
            // The return skips showTip, so the retry tip stays until the next entry.
            if (!content.equals(newCode)) {
                step = STEP_NEW;
                tipText.setText(getResources().getString(R.string.cal_input_retry_verify_secret));
                return;
            }
            CalVerifyUtil.setVerifyCode(newCode);
            showSuccess(newCode);
            return;
        }
        showTip();
    }

    private void confirmDelete() {
        // Mode 1 with an empty code text. Confirm stores an empty code through CalVerifyUtil,
        // Cancel leaves the stored code as it was, and both close this screen.
        final CalPasswordSetSuccessfullyDialog dialog = new CalPasswordSetSuccessfullyDialog(this, "", 1);
        dialog.setYesOnclickListener(getResources().getString(R.string.cal_confirm), new CalPasswordSetSuccessfullyDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                CalVerifyUtil.setVerifyCode("");
                dialog.dismiss();
                finish();
            }
        });
        dialog.setNoOnclickListener(getResources().getString(R.string.cal_cancel), new CalPasswordSetSuccessfullyDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    private void showSuccess(String code) {
        // The dialog gets the new code and changeType; Confirm opens CalMainActivity with
        // cal_main_from 1 before this activity finishes.
        final CalPasswordSetSuccessfullyDialog dialog = new CalPasswordSetSuccessfullyDialog(this, code, changeType);
        dialog.setYesOnclickListener(getResources().getString(R.string.cal_confirm), new CalPasswordSetSuccessfullyDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                dialog.dismiss();
                ARouter.getInstance().build("/calculator/CalMainActivity")
                        .withInt("cal_main_from", 1)
                        .navigation(CalChangeVerifyAcitivty.this);
                finish();
            }
        });
        dialog.show();
    }
}
