/*
 * Builds the dislike dialog's content in onCreate: a vertical list with one padded TextView per
 * FilterWord. A tap on a row passes that word to the listener, if one is set, then dismisses the
 * dialog.
 */
package com.seldeno.adlibrary.view;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;

import java.util.List;

/**
 * The template ad's dislike dialog: one row per reason; choosing one tells the listener and closes.
 */
public class DislikeDialog extends TTDislikeDialogAbstract {
    /**
     * Not copied, so changes to the caller's list before onCreate still show up. Rows appear in
     * list order.
     */
    private final List<FilterWord> words;
    /**
     * May stay null. Choosing a reason then only closes the dialog.
     */
    private DislikeListener listener;

    public interface DislikeListener {
        void onSelected(FilterWord filterWord);
    }

    public DislikeDialog(Context context, List<FilterWord> words) {
        super(context);
        this.words = words;
    }

    public void setOnDislikeListener(DislikeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // 16 dp converted to px and truncated: at density 2.0 this is 32 px; at 1.5, 24 px.
        int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        for (FilterWord word : words) {
            TextView row = new TextView(getContext());
            row.setPadding(pad, pad, pad, pad);
            row.setText(word.getName());
            // Each row's lambda captures its own word, so a tap reports the reason that row shows.
            row.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSelected(word);
                }
                // Dismisses after the listener returns, whether or not a listener was set.
                dismiss();
            });
            list.addView(row);
        }
        // Set once here, so words added to the list after the dialog is created do not appear.
        setContentView(list);
    }
}
