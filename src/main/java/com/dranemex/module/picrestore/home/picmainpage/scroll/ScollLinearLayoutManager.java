/*
 * LinearLayoutManager whose smooth scrolls run slower than the library default, because each
 * request gets a LinearSmoothScroller with a custom time per pixel. Each smoothScrollToPosition
 * call builds a new scroller, aims it at the position and passes it to startSmoothScroll.
 */
package com.dranemex.module.picrestore.home.picmainpage.scroll;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ScollLinearLayoutManager extends LinearLayoutManager {

    /**
     * Milliseconds to scroll one inch; the library's own scroller uses 25, so 55 is a little over
     * twice as slow.
     */
    private float scrollSpeedDp = 55;
    private Context context;

    public ScollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.context = context;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller smoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {

                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // Speed is time per pixel; for example, 55 at 320 dpi gives about 0.17.
                        return scrollSpeedDp / displayMetrics.densityDpi;
                    }

                    // Gives the scroller the direction toward a target that is not yet laid out,
                    // taken from this manager's orientation and current position.
                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        return ScollLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
                    }
                };

        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
