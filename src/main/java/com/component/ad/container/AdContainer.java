/*
 * RelativeLayout that takes a view out of any current parent, adds it filling itself and remembers
 * the orientation for getOrientation.
 */
package com.component.ad.container;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.component.ad.data.AdData;

/**
 * The layout an ad's template view is put into, filling it.
 */
public class AdContainer extends RelativeLayout {
    private int orientation;
    protected AdData data;

    public AdContainer(Context context, AdData data) {
        super(context);
        this.data = data;
    }

    public void attachView(View view, AdData data, int orientation) {
        this.orientation = orientation;
        // A view can have only one parent; adding it while it is still attached elsewhere would
        // throw IllegalStateException.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public int getOrientation() {
        return orientation;
    }
}
