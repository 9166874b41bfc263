/*
 * A full-screen dialog that asks whether to stop a running scan and turns the answer into a
 * RestoreCallback call: the cancel button gives onCancel, the confirm button onSuccess, and any
 * other dismissal onFailure. Analytics events are logged when it is shown and on each button
 * click.
 */
package com.dranemex.module.picrestore;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.gyf.immersionbar.ImmersionBar;
import com.open.umeng.push.UMengAgent;

/**
 * Shown while a scan runs to ask whether to stop it; dismissing it other than by a button reports
 * onFailure to the listener.
 */
public class ScanStopDialog extends Dialog implements View.OnClickListener {
    private Context context;
    RestoreCallback listener;
    /**
     * Set by a button click just before dismiss and cleared in dismiss, so a later dismissal of a
     * reused dialog reports onFailure again.
     */
    private boolean choiceReported;

    public ScanStopDialog(Context context, int stopType, RestoreCallback listener) {
        super(context, R.style.restore_Dialog_Fullscreen);
        setContentView(R.layout.restore_dialog_pic_scan_stop);
        // Touches outside do not close it; the back key is not disabled here, so it still
        // dismisses and then reports onFailure.
        setCanceledOnTouchOutside(false);
        getWindow().setWindowAnimations(R.style.public_dialog_inout_anim);
        this.context = context;
        this.listener = listener;

        initViews(stopType);
        UMengAgent.onEvent(CommonApplication.getAppContext(), "PhotoRecovery_ing_Retention-show");
    }

    private void initViews(int stopType) {

        findViewById(R.id.tv_scan_cancel).setOnClickListener(this);
        findViewById(R.id.tv_scan_confirm).setOnClickListener(this);

        setContentText(stopType, (TextView) findViewById(R.id.tv_scan_content));
    }

    private void setContentText(int stopType, TextView tv_scan_content) {
        // stopType 2 picks the first message, any other value the second; each colors a fixed
        // character range, [6,10) or [4,8), so a range must change together with its text.
        if (stopType == 2) {
            SpannableString spannableString = new SpannableString("不删除可能会泄露隐私,请稍等会");
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#F23F14"));
            spannableString.setSpan(foregroundColorSpan, 6, 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_scan_content.setText(spannableString);
        } else {
            SpannableString spannableString = new SpannableString("错过可能永久丢失,请稍等会");
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#F23F14"));
            spannableString.setSpan(foregroundColorSpan, 4, 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_scan_content.setText(spannableString);
        }
    }

    /**
     * onFailure runs on every dismiss except one that follows a button calling onCancel or
     * onSuccess, so listeners get one callback per click.
     */
    public void dismiss() {
        // context must be an Activity, since it is cast here for ImmersionBar.destroy; any other
        // Context throws ClassCastException.
        ImmersionBar.destroy((Activity) context, this);
        if (listener != null && !choiceReported) {
            listener.onFailure(null);
        }
        choiceReported = false;
        super.dismiss();
    }

    public void onClick(View v) {
        int id = v.getId();
        // Only the two button ids are handled; clicks from any other view do nothing.
        if (id == R.id.tv_scan_cancel) {
            UMengAgent.onEvent(CommonApplication.getAppContext(), "PhotoRecovery_ing_Retention-clickstop");
            if (listener != null) {
                listener.onCancel(null);
            }
            choiceReported = true;
            dismiss();
        } else if (id == R.id.tv_scan_confirm) {
            UMengAgent.onEvent(CommonApplication.getAppContext(), "PhotoRecovery_ing_Retention-continueclick");
            if (listener != null) {
                listener.onSuccess(null);
            }
            choiceReported = true;
            dismiss();
        }
    }
}
