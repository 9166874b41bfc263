/*
 * Binds the top-level header row of a node list: a title from the garbage type, a formatted total
 * size, an all-checked checkbox and an expand arrow. Tapping the row asks the adapter to expand or
 * collapse that position. The arrow follows the item's animStatus. Status 0 snaps the rotation to
 * 0 when expanded or -180 when collapsed, 1 runs the item's up animator and 2 runs its down
 * animator. Because the animators live on the GarbageHeaderInfo item rather than the view, they
 * persist across rebinds and can be cancelled from a later bind.
 */
package com.dranemex.module.clean.home.ui.adapter.scan;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranemex.module.clean.R;
import com.dranemex.module.clean.common.entity.GarbageHeaderInfo;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;

import java.util.List;

/**
 * @Description: 扫描列表第一集 头布局
 */
public class GarbageHeaderProvider extends BaseNodeProvider {

    @Override
    public int getLayoutId() {
        return R.layout.item_list_apptrash_header;
    }

    @Override
    public int getItemViewType() {
        // Type 0 identifies header nodes to the node adapter, so no other provider on the same
        // adapter may return it.
        return 0;
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View itemView, BaseNode data, int position) {
        // The base click handling runs first, and then the node at this position is toggled
        // between expanded and collapsed through the adapter.
        super.onClick(helper, itemView, data, position);
        //一级列表Item数据的的展开收缩
        getAdapter().expandOrCollapse(position, true, true, 110);


    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode item) {
        // Any other node type leaves the recycled row exactly as it was last bound.
        if (item instanceof GarbageHeaderInfo) {
            GarbageHeaderInfo garbageHeaderInfo = (GarbageHeaderInfo) item;
            ImageView imageView = helper.getView(R.id.iv_wx_pic_expand);
            TextView tv_header_name = helper.getView(R.id.tv_header_name);
            TextView tv_trash_header_size = helper.getView(R.id.tv_trash_header_size);

            //设置Header标题
            tv_header_name.setText(garbageHeaderInfo.getGarbagetype().toString());
            //设置Header总大小

            helper.setText(R.id.tv_trash_header_size, AppUtils.formetFileSize(garbageHeaderInfo.getTotalSize(), false));

            //设置选择框状态
            CheckBox checkBox = helper.getView(R.id.cb_app_header_check);

            // Clear the listener before setChecked so rebinding a recycled row does not fire the
            // previous row's listener with this row's state.
            checkBox.setOnCheckedChangeListener(null);
            // No checked-change listener is set again after this, so the checkbox state here comes
            // only from isAllchecked.
            checkBox.setChecked(garbageHeaderInfo.isAllchecked());

            //动画
            if (garbageHeaderInfo.getAnimStatus() == 0) {
                // Status 0 means no animation is pending. Rotation is written only when it
                // differs, so an expanded header showing -180 is set to 0.
                if (garbageHeaderInfo.isExpanded()) {
                    if (imageView.getRotation() != 0) {
                        imageView.setRotation(0);
                    }
                } else {
                    if (imageView.getRotation() != -180) {
                        imageView.setRotation(-180);
                    }
                }
            } else if (garbageHeaderInfo.getAnimStatus() == 1) {
                //向上
                if (garbageHeaderInfo.getDownAnimator() != null && garbageHeaderInfo.getDownAnimator().isRunning()) {
                    // Cancel the opposite animator first, or both would write the rotation of the
                    // same arrow at once.
                    garbageHeaderInfo.getDownAnimator().cancel();
                }
                ValueAnimator upAnimator = garbageHeaderInfo.getUpAnimator();
                // Earlier update listeners are removed before a new one is added, so the animator
                // drives only the arrow bound here.
                upAnimator.removeAllUpdateListeners();
                upAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // The animated value is unboxed as a Float, so the item's animators must
                        // be built over float values.
                        float value = (float) animation.getAnimatedValue();
                        imageView.setRotation(value);
                    }
                });
                upAnimator.start();
                // The status returns to 0 right after start, so the next bind snaps rather than
                // restarting. The running animator keeps turning the arrow through the listener
                // added above.
                garbageHeaderInfo.setAnimStatus(0);
            } else if (garbageHeaderInfo.getAnimStatus() == 2) {
                //向下
                if (garbageHeaderInfo.getUpAnimator() != null && garbageHeaderInfo.getUpAnimator().isRunning()) {
                    garbageHeaderInfo.getUpAnimator().cancel();
                }
                // Assumes the down animator is non-null when status is 2; the cancel guard above
                // checks only for null on the other animator.
                ValueAnimator downAnimator = garbageHeaderInfo.getDownAnimator();
                downAnimator.removeAllUpdateListeners();
                downAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (float) animation.getAnimatedValue();
                        imageView.setRotation(value);
                    }
                });
                downAnimator.start();
                // Resetting to 0 here also stops a rebind from starting the down animation a
                // second time.
                garbageHeaderInfo.setAnimStatus(0);
            }

        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, BaseNode data, @NonNull List<?> payloads) {
        // Payload rebinds do nothing beyond the base class, so header fields refresh only through
        // the full convert.
        super.convert(holder, data, payloads);

    }
}
