/*
 * Turns each VipTypeListBean into a list row of product name, struck-through original price and
 * present price, and highlights the selected rows. Which flag marks a row as selected depends on
 * clickSelectMode: the bean's isSelect string equal to "1", or isClickSelected when the mode is
 * on, each with its own unselected background. Rows are recycled through a view holder, so getView
 * sets every per-row property on each call.
 */
package com.dranemex.module.vip.view;

import com.dranemex.module.vip.R;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipTypeList;

import java.util.List;

public class VipTypeAdapter extends BaseAdapter {

    private Context context;
    private List<VipTypeList.VipTypeListBean> items;
    private String title;
    private boolean clickSelectMode = false;

    public VipTypeAdapter(Context context, List<VipTypeList.VipTypeListBean> items, String title, float height, boolean clickSelectMode) {
        this.context = context;
        this.items = items;
        this.title = title;
        this.clickSelectMode = clickSelectMode;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id.
        return i;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {


        ViewHolder viewHolder;

        // With no view to recycle, the row is inflated and its child views are looked up once and
        // kept in the tag.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = View.inflate(context, R.layout.list_vip_item_rank_title_content, null);
            viewHolder.productName = view.findViewById(R.id.tv_vip_title_item);
            viewHolder.originalPrice = view.findViewById(R.id.tv_vip_title_middle_item);
            viewHolder.presentPrice = view.findViewById(R.id.tv_vip_title_right_item);
            viewHolder.container = view.findViewById(R.id.tv_vipe_item_rly);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // String concatenation shows a null name as "null".
        viewHolder.productName.setText(items.get(i).getProductName() + "");
        // E.g. an original price of 30 and a present price of 19.9 show as "原价30元" and "19.9元".
        viewHolder.originalPrice.setText("原价" + items.get(i).getOriginalPrice() + "元");
        viewHolder.presentPrice.setText(items.get(i).getPresentPrice() + "元");

        // Set on every bind so every row, recycled or new, keeps the strike-through.
        viewHolder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);


        if (!clickSelectMode) {
            // In this mode a row that is not selected is reset to the layout's row background, so
            // a recycled view does not keep the highlight from an earlier row.
            if ("1".equals(items.get(i).getIsSelect())) {
                viewHolder.container.setSelected(true);
                viewHolder.container.setBackgroundResource(R.drawable.vip_btn_round_solid_f2f14);
            } else {
                viewHolder.container.setSelected(false);
                viewHolder.container.setBackgroundResource(R.drawable.vip_row_bg);
            }
        } else {
            // Unselected rows here use a different background from the isSelect mode.
            if (items.get(i).isClickSelected()) {
                viewHolder.container.setSelected(true);
                viewHolder.container.setBackgroundResource(R.drawable.vip_btn_round_solid_f2f14);
            } else {
                viewHolder.container.setSelected(false);
                viewHolder.container.setBackgroundResource(R.drawable.vip_selector_transparent_ebebeb);
            }
        }
        return view;
    }

    private class ViewHolder {
        TextView productName;

        TextView originalPrice;
        TextView presentPrice;

        RelativeLayout container;
    }
}
