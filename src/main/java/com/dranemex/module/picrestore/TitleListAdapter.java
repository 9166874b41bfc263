/*
 * Supplies rows for a list of title strings and shows the row equal to selectedTitle in a
 * highlight colour, with all other rows in the normal text colour. Rows reuse recycled views
 * through a tag-held holder.
 */
package com.dranemex.module.picrestore;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TitleListAdapter extends BaseAdapter {
    /**
     * The constructor replaces this initial list with the caller's list reference, so later
     * changes the caller makes to that list show up in the adapter.
     */
    private List<String> titles = new ArrayList<String>();
    private Context context;
    private String selectedTitle;


    public TitleListAdapter(Context context, List<String> titles, String selectTitle) {
        this.context = context;
        this.titles = titles;
        this.selectedTitle = selectTitle;
    }

    /**
     * Only stores the value. Rows already drawn keep their old colour until getView runs for them
     * again.
     */
    public void setSelectedTitle(String selectedTitle) {
        this.selectedTitle = selectedTitle;
    }


    private class TitleViewHolder {
        TextView titleView;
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        TitleViewHolder titleViewHolder;
        if (convertView == null){
            titleViewHolder = new TitleViewHolder();
            view = View.inflate(this.context, R.layout.restore_list_item_rank_title_content,null);
            titleViewHolder.titleView = (TextView) view.findViewById(R.id.tv_ranking_title_item);
            view.setTag(titleViewHolder);
        }else {
            view = convertView;
            titleViewHolder = (TitleViewHolder) view.getTag();
        }
        // Gravity, text and colour are set on every call, because a recycled view still carries
        // the state of the row it showed before.
        titleViewHolder.titleView.setGravity(Gravity.CENTER);
        titleViewHolder.titleView.setText(titles.get(position));
        if(titles.get(position).equals(selectedTitle)){
            titleViewHolder.titleView.setTextColor((context.getResources().getColor(R.color.public_color_myframe_top)));
        }else{
            titleViewHolder.titleView.setTextColor((context.getResources().getColor(R.color.public_color_333333)));
        }
        return view;
    }

}
