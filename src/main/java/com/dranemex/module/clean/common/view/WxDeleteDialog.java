/*
 * A delete confirmation dialog on the dialog_wx_delete layout with a title, content and a sure and
 * cancel pair. Content can be given as plain text or as a Spanned for styled text. Sure calls
 * onSure and cancel calls cancel, each followed by dismiss.
 */
package com.dranemex.module.clean.common.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dranemex.module.clean.R;

//微信文件删除的二次确认对话框
public class WxDeleteDialog extends Dialog implements View.OnClickListener {
    private boolean confirmEnabled = true;
    private Context context;
    private TextView titleView;
    private TextView contentView;
    private TextView hintView;
    private final CheckBox checkBox;
    private Button sureButton, cancelButton;
    private WxDeleteCallback callback;

    public WxDeleteDialog(Context context, WxDeleteCallback callback) {
        super(context, R.style.customClearDialogStyle);

        setContentView(R.layout.dialog_wx_delete);
        setCanceledOnTouchOutside(false);
        getWindow().setWindowAnimations(R.style.public_dialog_inout_anim);


        this.context = context;

        titleView =   findViewById(R.id.tv_dialog_title);
        contentView =  findViewById(R.id.tv_dialog_top_content);
        hintView =  findViewById(R.id.tv_text1);
        checkBox =  findViewById(R.id.cb_photo_inner);
        sureButton =  findViewById(R.id.btn_sure);
        cancelButton =  findViewById(R.id.btn_cancle);

        cancelButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);
        this.callback = callback;

    }

    /**
     * With false, the sure button text takes the public_color_999999 color; with true, only the
     * flag is stored.
     */
    public void setConfirmEnabled(boolean value) {
        this.confirmEnabled = value;
        if (!value) {
            sureButton.setTextColor(getContext().getResources().getColor(R.color.public_color_999999));
        }
    }

    public void setSureText(String text) {
        if (TextUtils.isEmpty(text)) return;
        sureButton.setText(text);
    }

    /**
     * Unlike setContentText, null and empty values are not filtered here, so this can clear the
     * content.
     */
    public void setContent(Spanned content) {
        contentView.setText(content);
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
        // The callback runs before dismiss; with a null callback either button just closes the
        // dialog.
        if (v.getId() == R.id.btn_sure) {
            if (callback != null) callback.onSure();
            dismiss();
        } else if (v.getId() == R.id.btn_cancle) {
            if (callback != null) callback.cancel();
            dismiss();
        }
    }



    public interface WxDeleteCallback {
        void onSure();

        void cancel();
    }
}
