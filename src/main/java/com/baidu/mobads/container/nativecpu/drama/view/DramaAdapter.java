package com.baidu.mobads.container.nativecpu.drama.view;

import androidx.annotation.NonNull;
import android.view.ViewGroup;

import com.baidu.mobads.container.adrequest.AdRequestContext;
import com.baidu.mobads.container.nativecpu.playlet.model.PlayletItem;
import com.baidu.mobads.container.nativecpu.playlet.model.PlayletVideo;
import com.fenlatra.widget.recycler.RecyclerAdapter;
import com.fenlatra.widget.viewpager2.RVViewHolder;

/**
 * Adapter that renders drama episode items in the episode selection list.
 */
public class DramaAdapter extends RecyclerAdapter {
    /** Currently playing episode index */
    private int selectedPosition;
    /** Listener for episode selection events */
    private DramaActionListener listener;
    /** Display mode; mode 2 enables locked episodes */
    private int mode = 1;

    /**
     * Casts unconditionally, so every holder here must come from createItemHolder. A holder of any
     * other type would throw ClassCastException.
     */
    @Override
    public void onBindViewHolder(@NonNull RVViewHolder holder, int position) {
        bindItem((DramaViewHolder) holder, position);
    }

    @Override
    public @NonNull RVViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public DramaAdapter(AdRequestContext aDHelper) {
        super(aDHelper);
    }

    /**
     * Specifies which episode is currently active
     * 
     * @param index Current playback position
     */
    public void setSelectedPosition(int index) {
        // Only stores the index. Rows already bound keep their look until rebound, so set it
        // before data arrives or refresh the list.
        this.selectedPosition = index;
    }

    /**
     * Configures UI display mode for different view contexts
     * 
     * @param newMode Mode constant defining layout variations
     */
    public void setMode(int newMode) {
        // Also stored only and read at the next bind. Mode 2 together with a selected video shows
        // the locked state.
        this.mode = newMode;
    }

    /**
     * Notifies the listener of a position change
     * 
     * @param index Position to report
     */
    public void notifyItemSelected(int index) {
        if (listener != null) {
            listener.onPositionChanged(index);
        }
    }

    /**
     * Assigns action handler for user interactions with episode items
     * 
     * @param listener Callback receiver for UI events
     */
    public void setListener(DramaActionListener listener) {
        this.listener = listener;
    }

    @NonNull
    public DramaViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        DramaItemView dramaItemView = new DramaItemView(parent.getContext());
        return new DramaViewHolder(requestContext, dramaItemView);
    }

    /**
     * Binds episode data to its view representation
     * 
     * @param holder ViewHolder to update
     * @param position Episode position in the list
     */
    public void bindItem(@NonNull DramaViewHolder holder, int position) {
        DramaItemView dramaItemView = holder.getItemView();
        // Retrieve episode metadata using parent class data storage
        PlayletItem item = dataList.get(position);
        // If the item or its video is null, the recycled view keeps whatever a previous bind set.
        // Only the listener below is refreshed.
        if (item != null) {
            PlayletVideo video = item.getVideo();
            if (video != null) {
                // The highlight compares the adapter position with selectedPosition, but clicks
                // report the video's getLastIndex. The two indexes must line up.
                dramaItemView.bindItem(selectedPosition == position, mode, video);
            }
        }
        // Set on every bind because item views are created without a listener.
        dramaItemView.setListener(listener);
    }
}
