/*
 * Binds tabs for a scrolling bar sized at 4.5 items across the screen less a 15dp margin. Two
 * named tabs get a VIP badge. Icon, title, text colour and selection come from the entity, and
 * onBindViewHolder then fixes both containers to the computed width.
 */
package com.cyranor.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyranor.design.R;
import com.cyranor.entity.FunctionEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DisplayUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;

import org.jetbrains.annotations.NotNull;

public class PersonBottomTabAdapter extends BaseQuickAdapter<FunctionEntity, BaseViewHolder> {

    private int itemWidth;

    public PersonBottomTabAdapter(Context context, int layoutResId) {
        super(layoutResId);
        // Example: a 1080px screen with 15dp as 45px gives (1080 - 45) / 4.5 = 230px per item.
        itemWidth = (int) ((DisplayUtil.getScreenWidth(context) - DisplayUtil.dip2px(context, 15)) / 4.5f);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, FunctionEntity entity) {
        helper.setBackgroundResource(R.id.iv_picture, entity.getRes());
        helper.setText(R.id.tv_title, entity.getName());

        TextView tv = helper.getView(R.id.tv_title);
        boolean pointText = PrefsUtil.getInstance().getBoolean("red_point_text", false);


        // The badge depends only on the entity name, which must not be null here. The else branch
        // clears it on recycled rows.
        if (entity.getName().equals("瘦身") || entity.getName().equals("增高")){
            helper.setVisible(R.id.vip,true);
        }else {
            helper.setVisible(R.id.vip,false);
        }


        // The colour state list lets the title colour follow the selected flag applied just below.
        tv.setTextColor(getContext().getResources().getColorStateList(entity.getColorRes()));

        // Both icon and title carry the selection flag so their selector resources show which tab
        // is chosen.
        helper.getView(R.id.iv_picture).setSelected(entity.isSelected());
        helper.getView(R.id.tv_title).setSelected(entity.isSelected());
    }

    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder baseViewHolder, int i) {
        // The library binding runs before the width override, so each bound row ends with the
        // computed width on both containers.
        super.onBindViewHolder(baseViewHolder, i);

        ViewGroup.LayoutParams params = baseViewHolder.getView(R.id.ll_layout).getLayoutParams();
        params.width = itemWidth;
        baseViewHolder.getView(R.id.ll_layout).setLayoutParams(params);

        ViewGroup.LayoutParams params2 = baseViewHolder.getView(R.id.ll).getLayoutParams();
        params2.width = itemWidth;
        baseViewHolder.getView(R.id.ll).setLayoutParams(params2);
    }
}
