/*
 * Renders header rows: title, formatted size, icon, check box and a rotating expand arrow.
 * Clicking a header stores an animation status and a fresh animator on the node, then asks the
 * adapter to collapse or expand, which rebinds the row. convert then sees status 1 or 2, starts
 * the stored animator on this row's arrow, and resets the status to 0. Checking a header spreads
 * the flag to its children, sets selectSize to the full size or 0, and notifies the listener.
 */
package com.dranemex.module.clean.shortvideo.adapter;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranemex.module.clean.R;
import com.dranemex.module.clean.common.entity.CleanShortVideoInfo;
import com.dranemex.module.clean.common.entity.CleanVideoHeadInfo;
import com.dranemex.module.clean.common.utils.CleanUiUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;

public class HeaderNodeProvider extends BaseNodeProvider {


    /**
     * May be null, in which case check changes notify no one.
     */
    CleanGridViewExpandableItemAdapter.SelectionListener listener;

    public HeaderNodeProvider(CleanGridViewExpandableItemAdapter.SelectionListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemViewType() {
        // Must equal the value that CleanGridViewExpandableItemAdapter.getItemType returns for
        // CleanVideoHeadInfo.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.clean_video_header;
    }

    /**
     * After the flip, only children whose state differs are updated, and every child is cast to
     * CleanShortVideoInfo. selectSize is set before the listener runs, so the listener reads the
     * new value.
     */
    private void toggleHeader( final CleanVideoHeadInfo headInfo) {
        Logger.exi(Logger.acan, "CleanGridViewExpandableItemAdapter-clickHeadStatusChange-211-", headInfo.getSubTitle());
        headInfo.setChecked(!headInfo.isChecked());
        if(headInfo.getChildNode()!=null){
            for (BaseNode data : headInfo.getChildNode()) {
                CleanShortVideoInfo chileInfo = (CleanShortVideoInfo) data;
                if(chileInfo.isChecked()!=headInfo.isChecked()){
                    chileInfo.setChecked(headInfo.isChecked());
                }
            }
        }
        if(headInfo.isChecked()){
            headInfo.setSelectSize(headInfo.getSize());
        }else{
            headInfo.setSelectSize(0L);
        }
        if(listener!=null){
            listener.onSelectionChanged();
        }
        getAdapter().notifyDataSetChanged();
    }



    @Override
    public void convert(@NonNull BaseViewHolder holder, BaseNode data) {

        final CleanVideoHeadInfo headInfo = (CleanVideoHeadInfo) data;
        final ImageView iv_wx_pic_expand = (ImageView) holder.getView(R.id.iv_wx_pic_expand);
        holder.setText(R.id.tv_header_name,headInfo.getSubTitle()).setText(R.id.tv_trash_header_size, AppUtils.formetFileSize(headInfo.getSize(), false))
                .setImageResource(R.id.head_icon,CleanUiUtils.resolveDefaultIcon(headInfo.getSubTitle(),getContext()))
                .setTextColor(R.id.tv_trash_header_size,headInfo.isTextColor()?getContext().getResources().getColor(R.color.clean_theme_color):Color.parseColor("#999999"));
        CheckBox checkBox = (CheckBox)holder.getView(R.id.cb_app_header_check);
        checkBox.setChecked(headInfo.isChecked());

        // Status 0 means no transition is pending. The arrow snaps to -180 when collapsed and 0
        // when expanded; those are the same resting angles the animations end on (180 and 360).
        if (headInfo.getAnimStatus() == 0) {
            if (!headInfo.isExpanded()) {
                //down
                if (iv_wx_pic_expand.getRotation() != -180) {
                    iv_wx_pic_expand.setRotation(-180);
                }
            } else {
                if (iv_wx_pic_expand.getRotation() != 0) {
                    iv_wx_pic_expand.setRotation(0);
                }
            }
        } else if (headInfo.getAnimStatus() == 1) {
            if (headInfo.getDownAnimator() != null && headInfo.getDownAnimator().isRunning()) {
                headInfo.getDownAnimator().cancel();
            }
            ValueAnimator animator = headInfo.getUpAnimator();
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    iv_wx_pic_expand.setRotation(value);
                }
            });
            animator.start();
            // Resetting to 0 stops later rebinds of this row from restarting the animation.
            headInfo.setAnimStatus(0);
        } else if (headInfo.getAnimStatus() == 2) {
            if (headInfo.getUpAnimator() != null && headInfo.getUpAnimator().isRunning()) {
                headInfo.getUpAnimator().cancel();
            }
            ValueAnimator animator = headInfo.getDownAnimator();
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    iv_wx_pic_expand.setRotation(value);
                }
            });
            animator.start();
            headInfo.setAnimStatus(0);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 means the holder is no longer tied to an adapter position, so there is
                // nothing to expand or collapse.
                if (holder.getAdapterPosition() == -1) return;
                if (headInfo.isExpanded()) {
                    headInfo.setAnimStatus(1);
                    // The animator is only created and stored here. It runs when the collapse
                    // rebinds this row and convert finds status 1.
                    ValueAnimator animator = ValueAnimator.ofFloat(0, 180);
                    animator.setDuration(150);
                    animator.setRepeatCount(0);
                    animator.setInterpolator(new LinearInterpolator());
                    headInfo.setUpAnimator(animator);
                    getAdapter().collapse(holder.getAdapterPosition(), false);
                } else {
                    headInfo.setAnimStatus(2);
                    ValueAnimator animator = ValueAnimator.ofFloat(180, 360);
                    animator.setDuration(150);
                    animator.setRepeatCount(0);
                    animator.setInterpolator(new LinearInterpolator());
                    headInfo.setDownAnimator(animator);
                    getAdapter().expand(holder.getAdapterPosition(), false);
                }
            }
        });

        // A tap on the wider area is forwarded to the check box, so both paths end in
        // toggleHeader.
        holder.getView(R.id.rlt_checkbxoarea).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.getView(R.id.cb_app_header_check).performClick();
            }
        });

        holder.getView(R.id.cb_app_header_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleHeader(headInfo);
            }
        });
    }


}
