/*
 * Recycler adapter for the main constellation list: DefaultAdapter inflates the shared item
 * layout, wraps each row in a StarMainItemHolder, and its base onBindViewHolder fills that holder
 * for the item at the row's position.
 */
package com.garmedex.star.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.garmedex.star.R;
import com.garmedex.star.mvp.model.bean.StarMainDataList;
import com.garmedex.star.mvp.ui.holder.StarMainItemHolder;

import java.util.List;

public class StarMainAdapter extends DefaultAdapter<StarMainDataList.ConstellationBean> {
    public StarMainAdapter(List<StarMainDataList.ConstellationBean> infos) {
        super(infos);
    }

    @NonNull
    @Override
    public BaseHolder<StarMainDataList.ConstellationBean> getHolder(@NonNull View view, int viewType) {
        return new StarMainItemHolder(view);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.star_main_fragment_item_view;
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list handed to the constructor, so that list must not
        // be null.
        return mInfos.size();
    }

    @Override
    public void onBindViewHolder(BaseHolder<StarMainDataList.ConstellationBean> holder, int position) {
        super.onBindViewHolder(holder, position);
    }

}
