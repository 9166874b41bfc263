/*
 * Binds each list row to one app entry by showing that app's icon, and leaves the row untouched
 * when ActivityStateUtils.isInvalid reports the item invalid.
 */
package com.dranemex.module.clean.optimize.adapter;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranemex.module.clean.R;
import com.dranemex.module.clean.common.entity.CleanAutoSpeedAppInfo;
import com.dranemex.module.clean.common.utils.ActivityStateUtils;

import java.util.List;

public class OptimizeAdapter extends BaseQuickAdapter<CleanAutoSpeedAppInfo, BaseViewHolder> {

    public OptimizeAdapter(int layoutResId, @Nullable List<CleanAutoSpeedAppInfo> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper,
                           CleanAutoSpeedAppInfo item) {

        // Returning early binds nothing, so a recycled row keeps the icon from its previous item.
        if (ActivityStateUtils.isInvalid(item)) {
            return;
        }
        Drawable appIcon = item.appIcon;
        // A null icon also leaves the row's current image in place.
        if (null != appIcon) {
            helper.setImageDrawable(R.id.item_app_icon_list_iv_icon, appIcon);
        }
    }
}
