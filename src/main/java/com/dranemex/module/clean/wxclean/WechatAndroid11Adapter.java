/*
 * Fills each guide row with the icon, title and description from its GuideItem, using the layout
 * passed to the constructor.
 */
package com.dranemex.module.clean.wxclean;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranemex.module.clean.R;
import com.dranemex.module.clean.common.utils.ActivityStateUtils;

import java.util.List;

public class WechatAndroid11Adapter extends BaseQuickAdapter<GuideItem, BaseViewHolder> {
    public WechatAndroid11Adapter(int layoutResId, @Nullable List<GuideItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GuideItem guideItem) {
        // A null item skips binding and leaves whatever the recycled holder showed before.
        if(ActivityStateUtils.isNull(guideItem)){
            return;
        }
        baseViewHolder.setImageResource(R.id.item_wechat_android11_image,guideItem.getIconResId());
        baseViewHolder.setText(R.id.item_wechat_android11_title,guideItem.getTitle());
        baseViewHolder.setText(R.id.item_wechat_android11_describe,guideItem.getDescribe());
    }

}
