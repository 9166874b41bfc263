/*
 * Recycler adapter for recommendation beans: the base DefaultAdapter inflates the recommend list
 * layout for each row, wraps it in a StarRecommentItemHolder and binds the item at each position.
 */
package com.garmedex.star.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.garmedex.star.R;
import com.garmedex.star.mvp.model.bean.StarRecommendDataList;
import com.garmedex.star.mvp.ui.holder.StarRecommentItemHolder;

import java.util.List;

public class StarRecommentAdapter extends DefaultAdapter<StarRecommendDataList.StarRecommendDataListBean> {
    public StarRecommentAdapter(List<StarRecommendDataList.StarRecommendDataListBean> infos) {
        super(infos);
    }

    @NonNull
    @Override
    public BaseHolder<StarRecommendDataList.StarRecommendDataListBean> getHolder(@NonNull View view, int viewType) {
        return new StarRecommentItemHolder(view);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.star_activity_recommend_recyclerview_list;
    }

    @Override
    public void onBindViewHolder(BaseHolder<StarRecommendDataList.StarRecommendDataListBean> holder, int position) {
        // Binding is left to the base DefaultAdapter; this override does no extra work for each
        // row.
        super.onBindViewHolder(holder, position);
    }

}
