/*
 * Drives the icon-choice list: getLayoutId gives the row layout and getHolder wraps each row view
 * in a ChangeIconItemHolder, which draws one ChangeIconBean per row.
 */
package com.garmedex.frame.app.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.garmedex.frame.app.R;
import com.garmedex.frame.app.mvp.model.bean.ChangeIconBean;

import java.util.List;

public class ChangeIconAdapter extends DefaultAdapter<ChangeIconBean> {
    public ChangeIconAdapter(List<ChangeIconBean> infos) {
        super(infos);
    }

    @NonNull
    @Override
    public BaseHolder<ChangeIconBean> getHolder(@NonNull View v, int viewType) {
        return new ChangeIconItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.frame_changeicon_item_view;
    }

    @Override
    public int getItemCount() {
       // Reads the size of the inherited mInfos list on every call, so the row count always tracks
       // that list.
       return mInfos.size();
    }

    @Override
    public void onBindViewHolder(BaseHolder<ChangeIconBean> holder, int position) {
        // Adds nothing beyond the base binding.
        super.onBindViewHolder(holder, position);
    }
}
