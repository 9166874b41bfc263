/*
 * Binds each PicRestoreRefactorItem to one list row inflated from the layout id given to the
 * constructor. Three text views show its title, image path and result path, and an image view
 * shows its type.
 */
package com.dranemex.module.picrestore.home.picmainpage;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranemex.module.picrestore.R;
import com.dranemex.module.picrestore.mvp.model.bean.PicRestoreRefactorItem;

/**
 * Item适配器
 *
 * @描述 数据绑定之BaseQuickAdapter
 */
public class PicMainAdapter extends BaseQuickAdapter<PicRestoreRefactorItem, BaseViewHolder> {

    public PicMainAdapter(int layoutResId, PicMainViewModel model) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PicRestoreRefactorItem item) {
        helper.setText(R.id.pic_main_rcv_title_tv,item.getTitle());
        helper.setText(R.id.pic_main_rcv_content_tv,item.getImagePath());
        helper.setText(R.id.pic_main_rcv_content_tv2,item.getResultPath());
        // getType() is passed straight in as the image view's drawable resource id.
        helper.setImageResource(R.id.pic_main_rcv_img,item.getType());
    }
}
