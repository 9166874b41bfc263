/*
 * A notice with one button; the title and text are fixed at construction and applied when the
 * dialog is first created. Closing it reports to no one, so a caller who needs to know uses the
 * dialog's own dismiss listener.
 */
package com.garmedex.armscomponent.commonres.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.garmedex.armscomponent.commonresource.R;

/** A notice with a title, a text and one button that closes it. */
public class PromptDialog extends Dialog {
    private final String title;
    private final String text;

    public PromptDialog(Context context, String title, String text) {
        super(context, R.style.public_dialog_progress);
        this.title = title;
        this.text = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.public_prompt_dialog);
        ((TextView) findViewById(R.id.common_dialog_title)).setText(title);
        ((TextView) findViewById(R.id.common_dialog_info)).setText(text);
        // The button only closes the dialog; no result is passed anywhere.
        findViewById(R.id.common_dialog_confirm).setOnClickListener(v -> dismiss());
    }
}
