/*
 * Binds each RepairItem to one list row: the key fills the title text, the item's title fills the
 * content text and the icon resource fills the image. The content text's color and typeface change
 * only when the item gives a non-zero value or a non-null typeface.
 */
package com.dranemex.module.picrepair.mvp.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranemex.module.picrepair.R;
import com.dranemex.module.picrepair.mvp.model.item.RepairItem;

public class HealthyMainAdapter extends BaseQuickAdapter<RepairItem, BaseViewHolder> {

    public HealthyMainAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RepairItem item) {
        helper.setText(R.id.healthy_main_rcv_title_tv, item.getKey());
        helper.setText(R.id.healthy_main_rcv_content_tv, item.getTitle());
        helper.setImageResource(R.id.healthy_main_rcv_img, item.getIconRes());
        // 0 keeps the color defined in the layout
        if (item.getFontSize() != 0) {
            helper.setTextColor(R.id.healthy_main_rcv_content_tv, item.getFontSize());
        }

        TextView textView = helper.getView(R.id.healthy_main_rcv_content_tv);
        // Null leaves the view's current typeface unchanged.
        if (item.getTypeface() != null) {
            textView.setTypeface(item.getTypeface());
        }
    }
}
