/*
 * Fills a row from a MainItemBean with its title, content and icon, and overrides the content
 * color and typeface only when the bean sets them, giving the same row binding as
 * CleanMainAdapter.
 */
package com.dranemex.module.clean.home.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seldeno.adlibrary.bean.MainItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranemex.module.clean.R;

/**
 * @Description: 手机大师 首页Adapter
 */
public class PhoneMasterMainAdapter extends BaseQuickAdapter<MainItemBean, BaseViewHolder> {
    public PhoneMasterMainAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MainItemBean item) {
        holder.setText(R.id.clean_main_rcv_title_tv, item.getTitle());
        holder.setText(R.id.clean_main_rcv_content_tv, item.getContent());
        holder.setImageResource(R.id.clean_main_rcv_img, item.getIconRes());

        // Zero means no color was chosen, so setTextColor is skipped and the content keeps its
        // current color.
        if (item.getContentColor()!=0){
            holder.setTextColor(R.id.clean_main_rcv_content_tv,item.getContentColor());
        }
        TextView contentTv = holder.getView(R.id.clean_main_rcv_content_tv);


        // Only a non-null typeface replaces the current one.
        if (item.getContentTypeface()!=null){

            contentTv.setTypeface(item.getContentTypeface());
        }

    }
}
