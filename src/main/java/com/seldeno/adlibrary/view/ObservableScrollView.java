/*
 * Forwards each vertical scroll change of this ScrollView to one registered listener, passing only
 * the new top offset that the framework hands to onScrollChanged.
 */
package com.seldeno.adlibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that tells a listener its scroll position.
 */
public class ObservableScrollView extends ScrollView {
    /**
     * Stays null until setOnScrollListener is called; each later call replaces the earlier
     * listener, so only one listener ever receives calls.
     */
    private OnScrollListener onScrollListener;

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(t);
        }
    }
}
