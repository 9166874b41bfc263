/*
 * A two-button confirmation dialog with a title and content text; its views are bound in the
 * constructor, so the text setters can be called before show. Sure calls onConfirm and cancel
 * calls cancel, each followed by dismiss.
 */
package com.dranemex.module.clean.common.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dranemex.module.clean.R;

public class TitleConfirmDialog extends Dialog implements View.OnClickListener {

    private final Context context;
    private final TextView titleView;
    private final TextView contentView;
    private final Button sureButton, cancelButton;
    private final TitleConfirmCallback callback;

    public TitleConfirmDialog(Context context, TitleConfirmCallback callback) {
        super(context, R.style.customClearDialogStyle);

        setContentView(R.layout.dialog_with_title);
        // Outside touches are ignored, but the back key can still close the dialog through
        // Dialog's default cancel, and that path calls neither callback method.
        setCanceledOnTouchOutside(false);
        getWindow().setWindowAnimations(R.style.public_dialog_inout_anim);


        this.context = context;

        titleView = findViewById(R.id.tv_dialog_title);
        contentView = findViewById(R.id.tv_dialog_top_content);
        sureButton = findViewById(R.id.btn_sure);
        cancelButton = findViewById(R.id.btn_cancle);

        cancelButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);
        this.callback = callback;

    }

    public void setSureText(String sureText) {
        // Null or empty text keeps the layout's label; setContentText and setTitleText follow the
        // same rule.
        if (TextUtils.isEmpty(sureText)) {
            return;
        }
        sureButton.setText(sureText);
    }

    public void setContentText(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        contentView.setText(content);
    }

    public void setTitleText(String title) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        titleView.setText(title);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_sure) {
            // The callback runs before dismiss; with a null callback either button just closes the
            // dialog.
            if (callback != null) callback.onConfirm();
            dismiss();
        } else if (id == R.id.btn_cancle) {
            if (callback != null) callback.cancel();
            dismiss();
        }
    }


    public interface TitleConfirmCallback {
        void onConfirm();
        void cancel();
    }
}
