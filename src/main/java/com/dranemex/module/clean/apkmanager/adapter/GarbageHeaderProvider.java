/*
 * Draws a header row of the two-level list and expands or collapses its children when tapped. The
 * label is the header's type plus its child count: a type named X with 3 children shows "X(3)".
 * The checkbox mirrors isAllchecked on every bind, so it must be rebound after that flag changes.
 * The view type 0 matches what CleanUnusedPkg2Adapter returns for GarbageHeaderInfo.
 */
package com.dranemex.module.clean.apkmanager.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranemex.module.clean.R;
import com.dranemex.module.clean.common.entity.GarbageHeaderInfo;

public class GarbageHeaderProvider extends BaseNodeProvider {

    @Override
    public int getLayoutId() {
        return R.layout.item_big_unusedpkg_head;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode item) {
        if (item instanceof GarbageHeaderInfo) {
            GarbageHeaderInfo header = (GarbageHeaderInfo) item;
            helper.setText(R.id.tv_big_header_name, header.getGarbagetype() + "("
                    + header.getChildNode().size() + ")");
            CheckBox cb_check = (CheckBox) helper.findView(R.id.cb_big_app_header_check);
            cb_check.setChecked(header.isAllchecked());
        }
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode baseNodeEntity, int position) {
        super.onClick(helper, view, baseNodeEntity, position);
        // After the default click handling, getAdapter().w is called for this row with fixed arguments.
        getAdapter().expandOrCollapse(position, true, true,
                110);
    }

    @Override
    public int getItemViewType() {
        return 0;
    }
}
