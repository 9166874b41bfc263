/*
 * Binds feature tabs for a horizontally scrolling bar whose item width is computed once from the
 * screen width. Each bind sets the icon, title and selection state from the entity. It shows a red
 * dot on two named tabs until a matching preference flag becomes true. After the library binding
 * runs, onBindViewHolder forces both item containers to that width.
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
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;

import org.jetbrains.annotations.NotNull;

public class BottomTabAdapter extends BaseQuickAdapter<FunctionEntity, BaseViewHolder> {

    private int itemWidth;

    public BottomTabAdapter(Context context, int layoutResId, int redWidth) {
        super(layoutResId);
        Logger.exi(Logger.ljl, "BottomTabAdapter-BottomTabAdapter-27-",
                "width",redWidth);
        // The width left after subtracting redWidth and a 15dp margin is split into 4.5 items, so
        // half an item shows at the edge. Example: a 1080px screen, redWidth 120 and 15dp
        // converting to 45px give (1080 - 120 - 45) / 4.5 = 203.3, truncated to 203.
        itemWidth = (int) ((DisplayUtil.getScreenWidth(context) - redWidth - DisplayUtil.dip2px(context, 15)) / 4.5f);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, FunctionEntity entity) {
        helper.setBackgroundResource(R.id.iv_picture, entity.getRes());
        helper.setText(R.id.tv_title, entity.getName());

        TextView tv = helper.getView(R.id.tv_title);
        // Both flags are read from preferences on every bind, so a flag changed elsewhere takes
        // effect the next time the row is rebound. Until that happens, a row already on screen
        // keeps its old dot.
        boolean pointText = PrefsUtil.getInstance().getBoolean("red_point_text", false);
        boolean pointPerson = PrefsUtil.getInstance().getBoolean("red_point_person", false);
        // The dot depends on the entity name, so getName() must not be null here. Both branches
        // set visibility, because recycled holders would otherwise keep a dot from an earlier
        // entity.
        if (entity.getName().equals("人像") && !pointPerson){
            helper.setVisible(R.id.iv_point_red,true);
        }else {
            helper.setVisible(R.id.iv_point_red,false);
        }

        if (entity.getName().equals("文字") && !pointText){
            helper.setVisible(R.id.iv_point,true);
        }else {
            helper.setVisible(R.id.iv_point,false);
        }

        // The colour comes from a state list, so the text colour follows the selected flag set on
        // the title below.
        tv.setTextColor(getContext().getResources().getColorStateList(entity.getColorRes()));

        helper.getView(R.id.iv_picture).setSelected(entity.isSelected());
        helper.getView(R.id.tv_title).setSelected(entity.isSelected());
    }

    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder baseViewHolder, int i) {
        // The library binding runs first and calls convert, and the width override is applied
        // afterwards on every bind.
        super.onBindViewHolder(baseViewHolder, i);

        ViewGroup.LayoutParams params = baseViewHolder.getView(R.id.ll_layout).getLayoutParams();
        params.width = itemWidth;
        baseViewHolder.getView(R.id.ll_layout).setLayoutParams(params);

        ViewGroup.LayoutParams params2 = baseViewHolder.getView(R.id.ll).getLayoutParams();
        params2.width = itemWidth;
        baseViewHolder.getView(R.id.ll).setLayoutParams(params2);
    }
}
