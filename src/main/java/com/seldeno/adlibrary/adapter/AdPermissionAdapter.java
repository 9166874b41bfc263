/*
 * Shows a list of text items as rows in the item_ad_permission layout, with an optional 1-based
 * number in front of each item. Padding sizes are converted from dp to pixels once in the
 * constructor and reused on every bind.
 */
package com.seldeno.adlibrary.adapter;

import android.content.Context;
import android.widget.TextView;

import com.seldeno.adlibrary.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DisplayUtil;

import java.util.List;

public class AdPermissionAdapter extends BaseQuickAdapter<CharSequence, BaseViewHolder> {
    int topPadding = 0;
    int bottomPadding = 0;
    int sidePadding = 0;
    boolean showNumber;

    public AdPermissionAdapter(Context context, List<CharSequence> list, boolean showNumber) {
        super(R.layout.item_ad_permission, list);
        topPadding = DisplayUtil.dip2px(context, 24);
        bottomPadding = DisplayUtil.dip2px(context, 30);
        sidePadding = DisplayUtil.dip2px(context, 16);
        this.showNumber = showNumber;
    }

    @Override
    protected void convert(BaseViewHolder helper, CharSequence item) {
        // The row position comes from indexOf on the adapter data, which returns the first element
        // equal to this item.
        int index = getData().indexOf(item);
        TextView nameTV = helper.getView(R.id.tv_name);
        // Only row 0 gets the 24dp top padding. Every row gets 16dp on both sides and 30dp at the
        // bottom.
        if (index == 0) {
            nameTV.setPadding(sidePadding, topPadding, sidePadding, bottomPadding);
        } else {
            nameTV.setPadding(sidePadding, 0, sidePadding, bottomPadding);
        }
        String text;
        if (showNumber) {
            // Shifts the position to 1-based, so position 0 with item "Camera" shows "1.Camera".
            index++;
            text = index + "." + item;
        } else {
            // Both branches build a String by concatenation, which calls toString on the
            // CharSequence, so any spans the item carries are not passed to setText.
            text = "" + item;
        }
        helper.setText(R.id.tv_name, text);
    }

}
