/*
 * Static helpers: postOnView posts a task only when the view is non-null, and attachView wraps a
 * view in an AdContainer and adds it to a group.
 */
package com.component.ad.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.component.ad.container.AdContainer;
import com.component.ad.data.AdData;

/**
 * Helpers for putting template views into their containers.
 */
public final class ViewHelper {
    private ViewHelper() {
    }

    public static void postOnView(View view, Runnable task) {
        if (view != null) {
            view.post(task);
        }
    }

    /** Wraps the view in an AdContainer filling the group; params, when given, place the wrapper. */
    public static void attachView(ViewGroup group, View view, AdData data, int orientation,
                                  RelativeLayout.LayoutParams params) {
        // Returns without doing anything for a null group or view, or for a view that already has
        // a parent, so this method never moves a view out of another container.
        if (group == null || view == null || view.getParent() != null) {
            return;
        }
        AdContainer wrapper = new AdContainer(group.getContext(), null);
        wrapper.attachView(view, data, orientation);
        group.addView(wrapper, params != null ? params : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
