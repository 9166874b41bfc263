/*
 * Supplies a RecyclerView with an effectively endless run of identical items, each inflated from
 * the scroll item layout and animated from its holder constructor. No data is bound per position,
 * so every item on screen plays the same Lottie file regardless of where it sits in the strip.
 */
package com.dranemex.module.picrestore.home.picmainpage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dranemex.module.picrestore.R;
import com.garmedex.armscomponent.commonres.anim.LottieAnimUtils;

/**
 * Banner strip that shows one looping Lottie background in every item; no position-specific data
 * is bound.
 */
public class PicScrollViewAdapter extends RecyclerView.Adapter<PicScrollViewAdapter.ViewHolder> {
    private Context context;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(final View itemView) {
            super(itemView);
            final LottieAnimationView holderView = itemView.findViewById(R.id.pic_scan_anim);
            // Restarting on end keeps the animation looping on this holder's own view.
            holderView.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The cast requires the item view's context to be an Activity.
                    LottieAnimUtils.playAnimation((Activity) itemView.getContext(), holderView, "pic_main_top_bg.json");
                    super.onAnimationEnd(animation);
                }
            });


            // Starts the first play as soon as the holder is built, before any bind call; the end
            // listener above handles every later restart.
            LottieAnimUtils.playAnimation((Activity) itemView.getContext(), holderView, "pic_main_top_bg.json");
        }
    }

    public PicScrollViewAdapter(Context context) {
        this.context = context;
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the view itself while
        // keeping the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.restore_fragment_pic_main_scroll_itemview, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Left empty because all items look the same, so nothing depends on position.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

    }

    // 无限循环滚动
    @Override
    public int getItemCount() {
        // RecyclerView creates holders only for visible and cached positions, so this huge count
        // does not create that many views.
        return Integer.MAX_VALUE;
    }
}
