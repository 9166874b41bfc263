package com.cyranor.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyranor.design.R;
import com.cyranor.entity.FunctionEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DisplayUtil;

import org.jetbrains.annotations.NotNull;

/**
 * Binds editor tabs that each take half the screen width less a 20dp margin. Icon, title, text
 * colour and selection come from the entity, and onBindViewHolder then fixes both containers to
 * that width.
 */
public class EditorBottomTabAdapter extends BaseQuickAdapter<FunctionEntity, BaseViewHolder> {

    private int itemWidth;

    public EditorBottomTabAdapter(Context context, int layoutResId) {
        super(layoutResId);
        // Example: a 1080px screen with 20dp as 60px gives (1080 - 60) / 2 = 510px per item, so
        // exactly two items fill the row.
        itemWidth = (int) ((DisplayUtil.getScreenWidth(context) - DisplayUtil.dip2px(context, 20)) / 2.0f);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, FunctionEntity entity) {
        helper.setBackgroundResource(R.id.iv_picture, entity.getRes());
        helper.setText(R.id.tv_title, entity.getName());

        TextView tv = helper.getView(R.id.tv_title);
        tv.setTextColor(getContext().getResources().getColorStateList(entity.getColorRes()));

        // Both views get the entity's selected flag so their selector drawables and colour state
        // lists show the chosen tab.
        helper.getView(R.id.iv_picture).setSelected(entity.isSelected());
        helper.getView(R.id.tv_title).setSelected(entity.isSelected());
    }

    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder baseViewHolder, int i) {
        // The width is applied after the library binding on every bind, so recycled holders always
        // end up with the computed width.
        super.onBindViewHolder(baseViewHolder, i);

        ViewGroup.LayoutParams params = baseViewHolder.getView(R.id.ll_layout).getLayoutParams();
        params.width = itemWidth;
        baseViewHolder.getView(R.id.ll_layout).setLayoutParams(params);

        ViewGroup.LayoutParams params2 = baseViewHolder.getView(R.id.ll).getLayoutParams();
        params2.width = itemWidth;
        baseViewHolder.getView(R.id.ll).setLayoutParams(params2);
    }
}
