/*
 * Binds a recommendation entry to a list row. The constructor caches the name, expandable info,
 * date and icon views. setData writes the entry's text into them and picks one of twelve bundled
 * icons from the row position, not from the entry itself.
 */
package com.garmedex.star.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.jess.arms.base.BaseHolder;
import com.garmedex.star.R;
import com.garmedex.star.mvp.model.bean.StarRecommendDataList;

/**
 * 推荐holder
 */
public class StarRecommentItemHolder extends BaseHolder<StarRecommendDataList.StarRecommendDataListBean> {

    private TextView nameText;//名称
    private ExpandableTextView infoText;//介绍
    private TextView dateText;//时间
    private ImageView iconImage;//图标

    /**
     * View lookups happen once per holder, so the layout passed in must contain all four ids.
     */
    public StarRecommentItemHolder(View itemView) {
        super(itemView);

        nameText = (TextView) itemView.findViewById(R.id.star_recommend_tx);
        infoText = (ExpandableTextView) itemView.findViewById(R.id.star_recommend_info_tx);
        dateText = (TextView) itemView.findViewById(R.id.star_recommend_data);
        iconImage = (ImageView) itemView.findViewById(R.id.star_recommend_img);
    }

    @Override
    protected void onRelease() {

    }

    /**
     * The icon depends only on position, so the order of the list decides which icon each entry
     * gets.
     */
    @Override
    public void setData(StarRecommendDataList.StarRecommendDataListBean data, int position) {
        nameText.setText(data.getName());
        // The info text goes through setContent, the expandable view's own entry point, rather
        // than setText.
        infoText.setContent(data.getInfo());
        dateText.setText(data.getDateTime());
        // Positions 0 to 11 each pick the icon of their sign. For
        // positions outside 0 to 11 no icon is set, so a recycled view keeps its old image.
        if (position == 0){
            iconImage.setImageResource(R.drawable.star_icon_0);
        }else if (position == 1){
            iconImage.setImageResource(R.drawable.star_icon_1);
        }else if (position == 2){
            iconImage.setImageResource(R.drawable.star_icon_2);
        }else if (position == 3){
            iconImage.setImageResource(R.drawable.star_icon_3);
        }else if (position == 4){
            iconImage.setImageResource(R.drawable.star_icon_4);
        }else if (position == 5){
            iconImage.setImageResource(R.drawable.star_icon_5);
        }else if (position == 6){
            iconImage.setImageResource(R.drawable.star_icon_6);
        }else if (position == 7){
            iconImage.setImageResource(R.drawable.star_icon_7);
        }else if (position == 8){
            iconImage.setImageResource(R.drawable.star_icon_8);
        }else if (position == 9){
            iconImage.setImageResource(R.drawable.star_icon_9);
        }else if (position == 10){
            iconImage.setImageResource(R.drawable.star_icon_10);
        }else if (position == 11){
            iconImage.setImageResource(R.drawable.star_icon_11);
        }
    }
}
