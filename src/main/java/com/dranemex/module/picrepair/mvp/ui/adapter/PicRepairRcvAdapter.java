/*
 * Binds each FunctionItemBean to one list row. The progress view shows while the item is loading,
 * the title and subtitle fill the two text views and the icon resource fills the image. Text color
 * and typeface are overridden only when the item gives a non-zero color or a non-null typeface.
 */
package com.dranemex.module.picrepair.mvp.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seldeno.adlibrary.bean.FunctionItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranemex.module.picrepair.R;

public class PicRepairRcvAdapter extends BaseQuickAdapter<FunctionItemBean, BaseViewHolder> {

    /**
     * convert looks up four view ids in this row layout.
     */
    public PicRepairRcvAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FunctionItemBean item) {
        helper.setVisible(R.id.loading_progress, item.isLoading());
        helper.setText(R.id.clean_main_rcv_title_tv, item.getTitle());
        helper.setText(R.id.clean_main_rcv_content_tv, item.getSubTitle());
        helper.setImageResource(R.id.clean_main_rcv_img, item.getIconRes());
        // 0 keeps the color defined in the layout
        if (item.getTextColor() != 0) {
            helper.setTextColor(R.id.clean_main_rcv_content_tv, item.getTextColor());
        }

        TextView textView = helper.getView(R.id.clean_main_rcv_content_tv);
        if (item.getTypeface() != null) {
            textView.setTypeface(item.getTypeface());
        }
    }
}
