/*
 * Binds top feature entries at a fixed width derived from the screen width. It always shows the
 * static icon and hides the animation view.
 */
package com.cyranor.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.cyranor.design.R;
import com.cyranor.entity.FunctionEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DisplayUtil;

import org.jetbrains.annotations.NotNull;

public class FunctionTopAdapter extends BaseQuickAdapter<FunctionEntity, BaseViewHolder> {

    private int itemWidth;

    public FunctionTopAdapter(Context context, int layout) {
        super(layout);
        int hDp2px = DisplayUtil.dip2px(context, 10);
        int dp2px = DisplayUtil.dip2px(context, 70);
        // The width left after a 70dp area and three 10dp gaps is shared by 4.2 items. Example: at
        // 3px per dp, (1080 - 210 - 90) / 4.2 = 185.7, truncated to 185px.
        itemWidth = (int) ((DisplayUtil.getScreenWidth(context) - dp2px - hDp2px * 3) / 4.2f);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, FunctionEntity entity) {
        helper.setBackgroundResource(R.id.iv_picture, entity.getRes());
        // Both visibilities are set on every bind so a recycled holder never keeps an animation
        // view visible.
        helper.setVisible(R.id.iv_picture,true);
        helper.setGone(R.id.function_iv_animation,true);
        helper.setText(R.id.tv_name, entity.getName());
    }

    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder baseViewHolder, int i) {
        // The width is applied after the library binding on every bind.
        super.onBindViewHolder(baseViewHolder, i);
        ViewGroup.LayoutParams params = baseViewHolder.getView(R.id.layout).getLayoutParams();
        params.width = itemWidth;
        baseViewHolder.getView(R.id.layout).setLayoutParams(params);
    }
}
