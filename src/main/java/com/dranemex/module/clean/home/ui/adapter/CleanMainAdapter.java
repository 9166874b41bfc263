/*
 * Binds each MainItemBean to one row: title, content text and icon are always set, then the
 * content color and typeface are applied only when the bean provides them.
 */
package com.dranemex.module.clean.home.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seldeno.adlibrary.bean.MainItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranemex.module.clean.R;

/**
 * @Description: 手机管家 首页Adapter
 */


public class CleanMainAdapter extends BaseQuickAdapter<MainItemBean, BaseViewHolder> {

    /**
     * The given layout must contain the title, content and image view ids that convert writes to.
     */
    public CleanMainAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder,MainItemBean entity) {
        holder.setText(R.id.clean_main_rcv_title_tv, entity.getTitle());
        holder.setText(R.id.clean_main_rcv_content_tv, entity.getContent());
        holder.setImageResource(R.id.clean_main_rcv_img, entity.getIconRes());

        // A color of 0 counts as unset, so the content keeps the color it already has.
        if (entity.getContentColor() != 0) {
            holder.setTextColor(R.id.clean_main_rcv_content_tv, entity.getContentColor());
        }

        TextView contentTv = holder.getView(R.id.clean_main_rcv_content_tv);

        // A null typeface is skipped, leaving the TextView's current typeface in place.
        if (entity.getContentTypeface() != null) {

            contentTv.setTypeface(entity.getContentTypeface());
        }
    }


}
