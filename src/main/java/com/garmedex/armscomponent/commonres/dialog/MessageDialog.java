/*
 * Holds the dialog's texts from construction and applies them in onCreate. Empty title and info
 * are hidden, the count fills %d, and confirm turns the warning colour for type 0. Confirm, cancel
 * and a back-key close each go to a different ActionListener method, and every one of them is
 * passed the count.
 */
package com.garmedex.armscomponent.commonres.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garmedex.armscomponent.commonresource.R;

/**
 * A question with a confirm and a cancel button. Type 0 asks about something that can't be undone
 * (delete): its confirm button is shown in the warning colour. With a count, the info text's
 * %d is filled with it.
 */
public class MessageDialog extends Dialog {
    private final int type;
    private final String confirmText;
    private final String cancelText;
    private final String title;
    private final String info;
    private final Integer count;
    private final ActionListener listener;

    /**
     * With no count, count stays null, %d is shown as written and the listener receives null.
     */
    public MessageDialog(Context context, int type, String confirmText, String cancelText, String title,
                         String info, ActionListener listener) {
        this(context, type, confirmText, cancelText, title, info, null, listener);
    }

    public MessageDialog(Context context, int type, String confirmText, String cancelText, String title,
                         String info, int count, ActionListener listener) {
        // The count is boxed so that 0 stays distinct from having no count; the private
        // constructor's Integer tells the two apart.
        this(context, type, confirmText, cancelText, title, info, Integer.valueOf(count), listener);
    }

    private MessageDialog(Context context, int type, String confirmText, String cancelText, String title,
                          String info, Integer count, ActionListener listener) {
        super(context, R.style.public_dialog_progress);
        this.type = type;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.title = title;
        this.info = info;
        this.count = count;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.public_message_dialog);
        TextView titleView = findViewById(R.id.common_dialog_title);
        TextView infoView = findViewById(R.id.common_dialog_info);
        TextView confirmView = findViewById(R.id.common_dialog_confirm);
        TextView cancelView = findViewById(R.id.common_dialog_cancel);
        titleView.setText(title);
        // A null or empty title hides the title view entirely.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        String shownInfo = info;
        // The text is formatted only when there is both a count and a %d. Example: "Delete %d
        // files?" with 3 gives "Delete 3 files?". Since the whole text goes through String.format,
        // any other specifier in it must be valid, and a literal percent must be written %%.
        if (count != null && info != null && info.contains("%d")) {
            shownInfo = String.format(info, count);
        }
        infoView.setText(shownInfo);
        infoView.setVisibility(TextUtils.isEmpty(shownInfo) ? View.GONE : View.VISIBLE);
        confirmView.setText(confirmText);
        cancelView.setText(cancelText);
        // Any type other than 0 keeps the colour the layout gives the button.
        if (type == 0) {
            confirmView.setTextColor(ContextCompat.getColor(getContext(), R.color.common_warning));
        }
        confirmView.setOnClickListener(v -> {
            // dismiss does not fire the cancel listener, so onReset is only reached through a back
            // press or outside tap.
            dismiss();
            if (listener != null) listener.onConfirm(count);
        });
        cancelView.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onCancel(count);
        });
        setOnCancelListener(d -> {
            if (listener != null) listener.onReset(count);
        });
    }
}
