/*
 * Supplies one text row per title string to a list, and colours the row whose text equals
 * `selectedTitle` with the theme colour and all other rows grey. `setSelectedTitle` only changes
 * the field, so the caller must call `notifyDataSetChanged` for rows to recolour.
 */
package com.dranemex.module.clean.common.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranemex.module.clean.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述	：排行榜模块导航的适配器
 */
public class RankTitleAdapter extends BaseAdapter {
    private Context context;
    private List<String> titles = new ArrayList<String>();
    /**
     * Compared with `equals` in `getView`. A null value matches no row, and duplicate titles equal
     * to it are all highlighted.
     */
    private String selectedTitle;

    public RankTitleAdapter(Context context, List<String> titles, String selectedTitle, float dispensize) {
        this.context = context;
        // The caller's list is stored by reference, so later changes to it show up after a
        // data-set refresh.
        this.titles = titles;
        this.selectedTitle = selectedTitle;
    }

    public void setSelectedTitle(String selectedTitle) {
        this.selectedTitle = selectedTitle;
    }



    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Object getItem(int position) {
        return titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Reuses a recycled row through the `ViewHolder` stored in its tag. Text and colour are set on
     * every bind, because a recycled row still carries its previous colour.
     */
    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        ViewHolder holder;
        View view = contentView;
        if (contentView == null){
            holder = new ViewHolder();
            view = View.inflate(context, R.layout.list_item_rank_title_content,null);
            holder.titleView  = view.findViewById(R.id.tv_ranking_title_item);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) contentView.getTag();
        }
        holder.titleView.setGravity(Gravity.CENTER);
        holder.titleView.setText(titles.get(position));
        if (titles.get(position).equals(selectedTitle)) {
            holder.titleView.setTextColor(context.getResources().getColor(R.color.clean_theme_color));
        }else {
            holder.titleView.setTextColor(context.getResources().getColor(R.color.public_color_333333));
        }
        return view;
    }

    private class ViewHolder {
        TextView titleView;
    }
}
