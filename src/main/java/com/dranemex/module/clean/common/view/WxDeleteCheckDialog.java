/*
 * A delete confirmation dialog with a title, content, a hint and a checkbox, where confirming
 * passes the checkbox state to the callback. The constructor binds every view and makes the
 * rl_last_show layout visible, whatever its default in the layout. Sure calls onConfirm with
 * isChecked and cancel calls cancel, each followed by dismiss.
 */
package com.dranemex.module.clean.common.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranemex.module.clean.R;

//微信文件删除的二次确认对话框
public class WxDeleteCheckDialog extends Dialog implements View.OnClickListener {
    private final Context context;
    private final TextView titleView;
    private final TextView contentView;
    private final TextView hintView;
    private final CheckBox checkBox;
    private final Button sureButton, cancelButton;
    private final RelativeLayout lastShowLayout;
    private final WxDeleteCheckCallback callback;

    public WxDeleteCheckDialog(Context context, WxDeleteCheckCallback callback) {
        super(context, R.style.customClearDialogStyle);

        setContentView(R.layout.dialog_wx_delete);
        // Outside touches are ignored; only the buttons or the back key close the dialog.
        setCanceledOnTouchOutside(false);
        getWindow().setWindowAnimations(R.style.public_dialog_inout_anim);

        this.context = context;

        titleView = findViewById(R.id.tv_dialog_title);
        contentView = findViewById(R.id.tv_dialog_top_content);
        hintView = findViewById(R.id.tv_text1);
        checkBox = findViewById(R.id.cb_photo_inner);
        sureButton = findViewById(R.id.btn_sure);
        cancelButton = findViewById(R.id.btn_cancle);
        lastShowLayout = findViewById(R.id.rl_last_show);
        // Made visible here, while WxDeleteDialog uses the same layout without changing this view.
        lastShowLayout.setVisibility(View.VISIBLE);

        cancelButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);
        this.callback = callback;
    }

    public void setSureText(String text) {
        if (TextUtils.isEmpty(text)) return;
        sureButton.setText(text);
    }

    /**
     * Sets the tv_text1 view; null or empty input is ignored, as in the other setters.
     */
    public void setHintText(String text) {
        if (TextUtils.isEmpty(text)) return;
        hintView.setText(text);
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
            if (callback != null) {
                // The checkbox is read at the moment of the tap; nothing here resets it between
                // shows, so it starts as the layout defines it or as the user left it.
                callback.onConfirm(checkBox.isChecked());
            }
            dismiss();
        } else if (id == R.id.btn_cancle) {
            if (callback != null) callback.cancel();
            dismiss();
        }
    }

    public interface WxDeleteCheckCallback {
        void onConfirm(boolean checked);

        void cancel();
    }
}
