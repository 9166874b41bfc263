/*
 * Shows a confirm dialog whose cancel and confirm buttons report to a RestoreCallback through
 * onCancel or onSuccess and then close it. The handled flag, reset by each show and set by either
 * button, lets dismiss tell a button close from any other close.
 */
package com.dranemex.module.picrestore;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;

public class DeleteConfirmDialog extends Dialog implements View.OnClickListener {

    private Context context;
    RestoreCallback callback;
    /**
     * True once a button has reported; dismiss reads it to skip the onFailure call.
     */
    private boolean handled;

    /**
     * The context must be an Activity, because dismiss casts it to one.
     */
    public DeleteConfirmDialog(Context context, RestoreCallback callback) {
        super(context, R.style.restore_Dialog_Fullscreen);
        this.setContentView(R.layout.restore_dialog_pic_restore_delete);
        this.setCanceledOnTouchOutside(false);
        this.getWindow().setWindowAnimations(R.style.public_dialog_inout_anim);
        this.context = context;
        this.callback = callback;

        bindClickListeners();
    }

    private void bindClickListeners() {
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        // The bar set up for this dialog is released with it.
        ImmersionBar.destroy((Activity) this.context, this);
        // onFailure runs when the dialog is dismissed without a confirm or cancel.
        if (this.callback != null && !handled) this.callback.onFailure(null);
        super.dismiss();
    }

    @Override
    public void show() {
        // Cleared so that a reused dialog closed without a button still reports onFailure.
        handled = false;
        super.show();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            // Set before dismiss runs, or dismiss would also report onFailure after onCancel.
            handled = true;
            if (callback != null) callback.onCancel(null);
            dismiss();
        } else if (id == R.id.tv_confirm) {
            handled = true;
            if (callback != null) callback.onSuccess(null);
            dismiss();
        }
    }
}
