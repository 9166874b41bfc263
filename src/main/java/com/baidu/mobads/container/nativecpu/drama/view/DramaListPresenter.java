package com.baidu.mobads.container.nativecpu.drama.view;

import android.content.Context;
import androidx.annotation.NonNull;

import com.baidu.mobads.container.adrequest.AdRequestContext;
import com.baidu.mobads.container.nativecpu.playlet.drama.callback.FeedDataListener;
import com.baidu.mobads.container.nativecpu.playlet.model.PlayletItem;
import com.baidu.mobads.container.util.ThreadUtils;
import com.fenlatra.widget.recycler.RecyclerContainer;

import java.util.List;

/**
 * Manages the presentation and interaction logic for the drama episode list.
 * Implements listener interfaces to handle data changes and user interactions.
 */
public class DramaListPresenter extends RecyclerContainer
        implements FeedDataListener, RecyclerContainer.OnItemListener {
    // Adapter for binding episode data to views
    DramaAdapter adapter;
    // Current selected position
    int position;
    // Episode list data
    List<PlayletItem> dramas;

    public DramaListPresenter(@NonNull AdRequestContext requestContext, Context context) {
        // Direction, margin and span count are all 1 here.
        super(requestContext, context, 1, 1, 1);

        // The whole episode list is handed over at once, so paging is switched off.
        setLoadMoreEnabled(false);

        // Required for onItemSelected to be called. The five-argument constructor skips both this
        // and the load-more setting.
        this.setItemListener(this);
    }

    public DramaListPresenter(@NonNull AdRequestContext requestContext, Context context, int direction, int margin, int spanCount) {
        super(requestContext, context, direction, margin, spanCount);
    }

    /**
     * Sets the adapter for displaying episode items
     *
     * @param adapter Adapter instance to use for binding data to views
     */
    public void setAdapter(DramaAdapter adapter) {
        this.adapter = adapter;
        super.setListAdapter(adapter);
    }

    /**
     * Sets the initial selected position in the list
     *
     * @param position Position index to select
     */
    public void setPosition(int position) {
        // Only stored here. The adapter receives its own selected index separately.
        this.position = position;
    }

    @Override
    public void onDataChanged(@NonNull List<PlayletItem> newList, int insertedCount, int total) {
    }

    @Override
    public void loadDramas(@NonNull List<PlayletItem> result) {
        // The list is not applied here. It is wrapped in a DramaListLoadTask and passed to
        // ThreadUtils.post.
        ThreadUtils.post(new DramaListLoadTask(this, result));
    }

    @Override
    public void onMessage(String msg) {
    }

    /**
     * Tracks whether this is the first selection callback to avoid duplicate notifications
     */
    private boolean pending = true;

    /**
     * Handles item selection events from the list
     *
     * @param pos The newly selected position
     */
    @Override
    public void onItemSelected(int pos) {
        // Only the first selection after creation is forwarded, and later ones are dropped. A
        // callback that arrives before the adapter is set does not use up the flag.
        if (pending && adapter != null) {
            pending = false;
            adapter.notifyItemSelected(pos);
        }
    }


    @Override
    public void onProgress(int firstVisibleItem, int visibleItemCount) {

    }
}
