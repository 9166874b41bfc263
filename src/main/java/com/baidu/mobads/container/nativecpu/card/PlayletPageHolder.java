/*
 * Wraps a pager page around a RelativeLayout root, handing the request context and root to the
 * base holder and keeping the added child layout in a package-visible field.
 */
package com.baidu.mobads.container.nativecpu.card;

import android.content.Context;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.mobads.container.adrequest.AdRequestContext;
import com.fenlatra.widget.viewpager2.PageItemHolder;

/**
 * Adds one RelativeLayout to root, created with root's context and filling root in both
 * directions.
 */
public class PlayletPageHolder extends PageItemHolder {

    final RelativeLayout container;

    public PlayletPageHolder(AdRequestContext requestHub, @NonNull RelativeLayout root) {
        super(requestHub, root);
        Context ctx = root.getContext();
        container = new RelativeLayout(ctx);
        // RelativeLayout.LayoutParams matches the type of root, which is the parent that lays out
        // this child.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        root.addView(container, params);
    }

}
