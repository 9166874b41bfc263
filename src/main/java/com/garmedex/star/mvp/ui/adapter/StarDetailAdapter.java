/*
 * Recycler adapter for constellation detail beans built on the base DefaultAdapter, which inflates
 * the layout named by getLayoutId, asks getHolder for a holder and binds each item through its
 * onBindViewHolder.
 */
package com.garmedex.star.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.garmedex.star.R;
import com.garmedex.star.mvp.model.bean.StarDetailDataList;

import java.util.List;

public class StarDetailAdapter extends DefaultAdapter<StarDetailDataList.ConstellationDetailBean> {
    public StarDetailAdapter(List<StarDetailDataList.ConstellationDetailBean> infos) {
        super(infos);
    }

    @NonNull
    @Override
    public BaseHolder<StarDetailDataList.ConstellationDetailBean> getHolder(@NonNull View view, int viewType) {
        return null;
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every view type uses the same item layout as the main fragment's list.
        return R.layout.star_main_fragment_item_view;
    }

    @Override
    public void onBindViewHolder(BaseHolder<StarDetailDataList.ConstellationDetailBean> holder, int position) {
        super.onBindViewHolder(holder, position);
    }
}
