/*
 * Binds second-level scan result rows (SecondlevelGarbageInfo nodes) that sit under a first-level
 * entry: convert shows the item's name and formatted size and picks its icon. The adapter routes
 * view type 2 here, and onClick only defers to the base provider.
 */
package com.dranemex.module.clean.home.ui.adapter.scan;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranemex.module.clean.R;
import com.dranemex.module.clean.common.entity.SecondlevelGarbageInfo;
import com.dranemex.module.clean.common.utils.FileUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;

/**
 * @Description: 扫描列表第二级 item布局
 */
public class GarbageChildProvider extends BaseNodeProvider {


    @Override
    public int getLayoutId() {
        return R.layout.item_list_apptrash_child;
    }

    @Override
    public int getItemViewType() {
        // This must equal what the adapter's getItemType returns for SecondlevelGarbageInfo.
        return 2;
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View itemView, BaseNode data, int position) {
        super.onClick(helper, itemView, data, position);

    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, BaseNode item) {
        if (item instanceof SecondlevelGarbageInfo) {
            SecondlevelGarbageInfo secondlevelGarbageInfo = (SecondlevelGarbageInfo) item;
            holder.setText(R.id.tv_garbname, secondlevelGarbageInfo.getGarbageName());
            String formetFileSize = AppUtils.formetFileSize(secondlevelGarbageInfo.getGarbageSize(), false);
            holder.setText(R.id.tv_garb_size, formetFileSize);


            ImageView iv_garbageicon = holder.getView(R.id.iv_garbageicon);
            //有包名则设置应用图标
            if (!TextUtils.isEmpty(secondlevelGarbageInfo.getPackageName())) {
                Drawable appIcon = FileUtils.getAppIcon(getContext(), secondlevelGarbageInfo.getPackageName());
                if (appIcon == null) {
                    iv_garbageicon.setImageResource(R.drawable.cleanapp_icon_delete);
                } else {
                    iv_garbageicon.setImageDrawable(appIcon);
                }

            } else {
                iv_garbageicon.setImageResource(R.drawable.cleanapp_icon_delete);
            }


        }
    }
}
