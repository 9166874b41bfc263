/*
 * Backs an expandable list in which header nodes (CleanVideoHeadInfo) own child video nodes
 * (CleanShortVideoInfo). getItemType maps each node to a view type, and the two registered
 * providers, which share one SelectionListener, render each type. Select-all runs over the
 * fragment's static scannedList, not over this adapter's own data. The ValueAnimators stored on
 * header nodes are created and started by HeaderNodeProvider, and releaseAnimators is what cancels
 * and clears them.
 */
package com.dranemex.module.clean.shortvideo.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.dranemex.module.clean.common.entity.CleanShortVideoInfo;
import com.dranemex.module.clean.common.entity.CleanVideoHeadInfo;
import com.dranemex.module.clean.common.utils.CleanDismissListener;
import com.dranemex.module.clean.shortvideo.CleanShortVideoNewsFragment;

import java.util.List;

public class CleanGridViewExpandableItemAdapter extends BaseNodeAdapter implements CleanDismissListener {
    private final Context context;


    /**
     * Fired after a header's check state changes so the owner can refresh totals that depend on
     * the selection.
     */
    public interface SelectionListener {
        void onSelectionChanged();
    }


    /**
     * The same listener goes to both providers. Their view types 1 and 2 must match the values
     * returned by getItemType.
     */
    public CleanGridViewExpandableItemAdapter(Context context, List<BaseNode> data, SelectionListener listener) {
        super();
        setList(data);
        this.context = context;
        addNodeProvider(new HeaderNodeProvider(listener));
        addNodeProvider(new VideoNodeProvider(listener));

    }





    /**
     * Each header gets the flag, and its selectSize becomes its full size or 0. For example,
     * checking a 300-byte header sets selectSize to 300, and unchecking sets it to 0. The flag is
     * then copied to every child, which must be a CleanShortVideoInfo because of the unchecked
     * cast. A full refresh follows.
     */
    public void setAllChecked(boolean checked) {
        for (int i = 0; i < CleanShortVideoNewsFragment.scannedList.size(); i++) {
            if(CleanShortVideoNewsFragment.scannedList.get(i) instanceof CleanVideoHeadInfo){
                CleanVideoHeadInfo head = (CleanVideoHeadInfo) CleanShortVideoNewsFragment.scannedList.get(i);
                head.setChecked(checked);
                if(head.isChecked()){
                    head.setSelectSize(head.getSize());
                }else{
                    head.setSelectSize(0L);
                }
                if(head.getChildNode()!=null){
                    for (int t = 0; t < head.getChildNode().size(); t++) {
                        CleanShortVideoInfo childInfo = (CleanShortVideoInfo) head.getChildNode().get(t);
                        childInfo.setChecked(head.isChecked());
                    }
                }

            }
        }
        notifyDataSetChanged();
    }

    /**
     * Cancels both arrow animators on every header and clears the references, so no animation
     * keeps rotating a recycled view.
     */
    public void releaseAnimators() {
        if (getData() != null && getData().size() > 0) {
            for (BaseNode data : getData()) {
                if (data instanceof CleanVideoHeadInfo) {

                    CleanVideoHeadInfo mCleanVideoHeadInfo = (CleanVideoHeadInfo) data;
                    if (mCleanVideoHeadInfo.getUpAnimator() != null) {
                        mCleanVideoHeadInfo.getUpAnimator().cancel();
                        mCleanVideoHeadInfo.setUpAnimator(null);
                    }
                    if (mCleanVideoHeadInfo.getDownAnimator() != null) {
                        mCleanVideoHeadInfo.getDownAnimator().cancel();
                        mCleanVideoHeadInfo.setDownAnimator(null);
                    }

                }
            }
        }

    }



    @Override
    public void delete(int position) {
            // Removes from the data list only, with no notify call. The index is shifted by one
            // plus headerOffset; for example, position 0 with headerOffset 0 removes index 1.
            getData().remove(position+1+headerOffset);
    }

    @Override
    protected int getItemType(@NonNull List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof CleanVideoHeadInfo) {
            return 1;
        } else if (node instanceof CleanShortVideoInfo) {
            return 2;
        }
        // A node of any other type gets -1, which no provider claims.
        return -1;
    }

    /**
     * Package-private and 0 by default. It only shifts the index that delete removes.
     */
    int headerOffset;
}
