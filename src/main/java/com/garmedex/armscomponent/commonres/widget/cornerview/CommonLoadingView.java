/*
 * Wraps a single indeterminate ProgressBar, centred at its natural size, in a FrameLayout.
 * startLoading and stopLoading switch the container and the bar together, so callers toggle the
 * view through these two methods rather than setVisibility alone.
 */
package com.garmedex.armscomponent.commonres.widget.cornerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** A spinner shown while something loads. */
public class CommonLoadingView extends FrameLayout {
    private final ProgressBar progressBar;

    public CommonLoadingView(Context context) {
        this(context, null);
    }

    public CommonLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void startLoading() {
        setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
    }

    public void stopLoading() {
        // GONE rather than INVISIBLE, so the stopped view takes no layout space.
        progressBar.setVisibility(GONE);
        setVisibility(GONE);
    }
}
