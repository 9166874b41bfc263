/*
 * A progress dialog with a title, a content line, a progress bar and one cancel button, whose
 * views are looked up in the constructor so the setters work before show. Callers drive the bar
 * through setProgressMax and setProgress; tapping cancel calls CancelCallback.cancel and then
 * dismisses.
 */
package com.dranemex.module.clean.common.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dranemex.module.clean.R;

public class CancelProgressDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private  TextView titleView;
    private  TextView contentView;
    private   Button cancelButton;
    private  final ProgressBar progressBar;
    private  CancelCallback callback;
    private  final LinearLayout cancelLayout;

    public CancelProgressDialog(Context context, CancelCallback callback) {
        super(context, R.style.customClearDialogStyle);
        setContentView(R.layout.dialog_one_btn_pb);
        this.context = context;
        titleView = findViewById(R.id.tv_dialog_title);
        contentView = findViewById(R.id.tv_dialog_top_content);
        cancelButton = findViewById(R.id.btn_cancle);
        progressBar = findViewById(R.id.myProgressBar);
        cancelLayout = findViewById(R.id.ll_btn_cancel);

        cancelButton.setOnClickListener(this);
        this.callback = callback;

    }

    public int getProgressMax(){
        return progressBar.getMax();
    }

    public void setContentText(String content){
        // Null or empty text is ignored, keeping whatever is already shown; setTitleText follows
        // the same rule.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        contentView.setText(content);
    }
    /**
     * The value is in the bar's own units: with the default max of 100 it reads as a percent, but
     * after setProgressMax(n) the bar is full at n.
     */
    public void setProgress(int percent){
        progressBar.setProgress(percent);
    }

    public void setTitleText(String title){
        if (TextUtils.isEmpty(title)) {
            return;
        }
        titleView.setText(title);
    }
    public void setProgressMax(int max){
        progressBar.setMax(max);
    }


    /**
     * Hides the whole button row, leaving the dialog with no cancel control of its own.
     */
    public void hideCancelLayout(){
        if (cancelLayout != null){
            cancelLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancle) {
            // The callback fires before dismiss; with a null callback the tap just closes the
            // dialog.
            if (callback != null) callback.cancel();
            dismiss();
        }
    }

    public interface CancelCallback {
        void cancel();
    }
}
