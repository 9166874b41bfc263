/*
 * Recycler view for drama cards that receives data-source events and posts each one to the UI
 * thread as a small runnable. Each runnable clears the loading state and updates the adapter.
 * After each scroll, the view checks which cards are far enough on screen and reports them to its
 * adapter. The adapter becomes the visibility listener in setAdapter.
 */
package com.baidu.mobads.container.nativecpu.card;

import android.content.Context;
import android.graphics.Rect;
import androidx.annotation.NonNull;
import android.view.View;

import com.baidu.mobads.container.adrequest.AdContainerContext;
import com.baidu.mobads.container.nativecpu.drama.playlet.DramaDataSource;
import com.baidu.mobads.container.nativecpu.playlet.model.PlayletItem;
import com.baidu.mobads.container.util.ThreadUtils;
import com.fenlatra.widget.recycler.BaseRecyclerView;

import java.util.List;

public class DramaRecyclerView extends BaseRecyclerView implements DramaDataSource.Listener, BaseRecyclerView.ScrollListener {

    DramaAdapter adapter;
    private ItemVisibleListener listener;
    private final Rect visibleRect = new Rect();

    public DramaRecyclerView(@NonNull AdContainerContext adContainerContext, Context context) {
        super(adContainerContext, context, 2, 2, 1);
    }

    /**
     * Use this instead of the base setter, because it also registers the scroll listener and makes
     * the adapter the visibility listener. Without it, no card is ever reported visible.
     */
    public void setAdapter(DramaAdapter adapter) {
        this.adapter = adapter;
        super.setRecyclerAdapter(adapter);
        setScrollListener(this);
        listener = this.adapter;
    }

    @Override
    public void onDataRangeInserted(@NonNull List<PlayletItem> items, int start, int count) {
        ThreadUtils.runOnUiThread(new InsertRangeRunnable(this, items, start, count));
    }

    @Override
    public void onDataSetChanged(@NonNull List<PlayletItem> items) {
        ThreadUtils.runOnUiThread(new RefreshRunnable(this, items));
    }

    @Override
    public void onLoadFailed(String message) {
        ThreadUtils.runOnUiThread(new LoadFinishRunnable(this));
    }

    @Override
    public void onScrollStateChanged(int newState) {}

    @Override
    public void onScrolled(int dx, int dy) {
        checkVisibleItems();
    }

    private void checkVisibleItems() {
        int childCount = getItemViewCount();
        for (int i = 0; i < childCount; i++) {
            View child = getItemViewAt(i);
            if (child instanceof AdItemView) {
                AdItemView adItem = (AdItemView) child;
                int index = getItemPosition(adItem);
                boolean isVisible = adItem.getGlobalVisibleRect(this.visibleRect);
                // Both areas are computed as long so that multiplying large dimensions cannot
                // overflow int.
                long visibleArea = (long) visibleRect.height() * visibleRect.width();
                long totalArea = (long) adItem.getHeight() * adItem.getWidth();
                // A card counts as visible when its on-screen area exceeds its full area times its
                // aspect ratio. Example: a 400x600 view with ratio 0.75 needs more than 180000 of
                // its 240000 pixels on screen. Only visible reports are sent; cards leaving the
                // screen are never reported.
                if (isVisible && visibleArea > totalArea * adItem.getAspectRatio()) {
                    if (null != listener) {
                        listener.onItemVisible(adItem, index, true);
                    }
                }
            }
        }
    }

    public interface ItemVisibleListener {
        void onItemVisible(AdItemView itemView, int position, boolean visible);
    }
}
