/* Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary, not served): the members this tree calls, same names. */
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ctetin.expandabletextviewlibrary.app.LinkType;

/** A text shown folded to a few lines; a tap unfolds it, another folds it again. */
public class ExpandableTextView extends AppCompatTextView {
    private static final int FOLDED_LINES = 4;
    private boolean expanded;
    private OnLinkClickListener linkClickListener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(FOLDED_LINES);
        setOnClickListener(v -> {
            expanded = !expanded;
            setMaxLines(expanded ? Integer.MAX_VALUE : FOLDED_LINES);
        });
    }

    /**
     * Sets plain text; no links or mentions are found, unlike the library.
     */
    public void setContent(String content) {
        setText(content);
    }

    public void setLinkClickListener(OnLinkClickListener listener) {
        // Stored but never called here, while the library reports link and mention taps through
        // it.
        this.linkClickListener = listener;
    }

    public interface OnLinkClickListener {
        void onLinkClickListener(LinkType type, String content, String selfContent);
    }
}
