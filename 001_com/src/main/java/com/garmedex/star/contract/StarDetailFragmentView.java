package com.garmedex.star.contract;

import android.content.Context;

import com.garmedex.star.mvp.model.bean.StarDetailDataList;

import java.util.List;

public interface StarDetailFragmentView extends com.jess.arms.mvp.c_2 {


    /**
     * Receives the detail entries to render in the fragment.
     */
    void showDetailList(List<StarDetailDataList.ConstellationDetailBean> fragment_detail_list);

    Context getActivity();
}
