package com.cyranor.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.cyranor.design.R;
import com.cyranor.entity.FunctionEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DisplayUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * Binds the feature entries of a horizontal list to a fixed width of about 4.2 items per screen.
 * One named entry shows an animation view instead of its static icon until a preference of the
 * same name is true. All other entries always show their static icon.
 */
public class FunctionAdapter extends BaseQuickAdapter<FunctionEntity, BaseViewHolder> {

    private final int itemWidth;

    public FunctionAdapter(Context context, int layout) {
        super(layout);
        // Example: a 1080px screen gives 1080 / 4.2 = 257.1, truncated to 257px, so four items and
        // part of a fifth are visible.
        itemWidth = (int) (DisplayUtil.getScreenWidth(context)  / 4.2f);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, FunctionEntity entity) {
        // Objects.equals handles a null name without throwing, unlike the equals calls in the
        // other tab adapters.
        if (Objects.equals(entity.getName(), "人像美颜")){
            boolean personBeautySeen = PrefsUtil.getInstance().getBoolean("人像美颜",false);
            // Each branch sets the visibility of both the icon and the animation view, because
            // recycled holders would otherwise keep the state of another entry.
            if (!personBeautySeen){
                helper.setGone(R.id.iv_picture,true);
                helper.setVisible(R.id.function_iv_animation,true);
            }else {
                helper.setBackgroundResource(R.id.iv_picture, entity.getRes());
                helper.setVisible(R.id.iv_picture,true);
                helper.setGone(R.id.function_iv_animation,true);
            }
        }else {
            helper.setBackgroundResource(R.id.iv_picture, entity.getRes());
            helper.setVisible(R.id.iv_picture,true);
            helper.setGone(R.id.function_iv_animation,true);
        }
        // The hot badge and the new label are hidden on every bind regardless of the entity.
        helper.setVisible(R.id.iv_hot,false);
        helper.setText(R.id.tv_name, entity.getName());
        helper.setVisible(R.id.tv_new, false);
    }

    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder baseViewHolder, int i) {
        // The width is forced after the library binding so it applies to every bound row.
        super.onBindViewHolder(baseViewHolder, i);
        ViewGroup.LayoutParams params = baseViewHolder.getView(R.id.layout).getLayoutParams();
        params.width = itemWidth;
        baseViewHolder.getView(R.id.layout).setLayoutParams(params);
    }
}
