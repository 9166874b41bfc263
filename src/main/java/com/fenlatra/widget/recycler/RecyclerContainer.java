/*
 * Builds and owns a RecyclerView whose layout manager is chosen once, from direction and span
 * count. Scroll positions and selections are passed on to a single OnItemListener. Callers attach
 * an adapter with setListAdapter and put getInstance() on screen. loadMoreEnabled is only stored
 * here and read back through isLoadMoreEnabled.
 */
package com.fenlatra.widget.recycler;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobads.container.adrequest.AdRequestContext;

/**
 * Holds a RecyclerView laid out as a list (span 1) or grid, in the given direction (1 vertical),
 * and tells its item listener what is visible as it scrolls.
 */
public class RecyclerContainer {
    public interface OnItemListener {
        void onItemSelected(int position);

        void onProgress(int firstVisibleItem, int visibleItemCount);
    }

    protected final AdRequestContext requestContext;
    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private OnItemListener itemListener;
    private boolean loadMoreEnabled = true;

    public RecyclerContainer(AdRequestContext requestContext, Context context, int direction, int margin, int spanCount) {
        this.requestContext = requestContext;
        recyclerView = new RecyclerView(context);
        // Any value other than 1, including 0, gives a horizontal layout.
        int orientation = direction == 1 ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL;
        // A span above 1 gives a grid; 1, 0 or a negative span gives a single list.
        // GridLayoutManager extends LinearLayoutManager, so one field holds either, and the
        // find-visible calls work for both.
        layoutManager = spanCount > 1 ? new GridLayoutManager(context, spanCount, orientation, false)
                : new LinearLayoutManager(context, orientation, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // The listener is read on every scroll event, so it can be set or replaced after
                // construction.
                if (itemListener != null) {
                    int first = layoutManager.findFirstVisibleItemPosition();
                    int last = layoutManager.findLastVisibleItemPosition();
                    // Example: first 3 and last 7 give onProgress(3, 5). With nothing laid out
                    // both positions are RecyclerView.NO_POSITION (-1), which gives onProgress(-1,
                    // 1).
                    itemListener.onProgress(first, last - first + 1);
                }
            }
        });
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public void setItemListener(OnItemListener listener) {
        itemListener = listener;
    }

    public void setListAdapter(RecyclerAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    /** Scrolls to the item and tells the item listener it is selected. */
    public void selectItem(int position) {
        // Jumps without a smooth scroll and notifies the listener at once, before the new layout
        // pass. position is not checked against the adapter's item count.
        recyclerView.scrollToPosition(position);
        if (itemListener != null) {
            itemListener.onItemSelected(position);
        }
    }

    /** The view to put on screen. */
    public View getInstance() {
        return recyclerView;
    }
}
