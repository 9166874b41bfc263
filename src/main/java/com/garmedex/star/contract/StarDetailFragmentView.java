/*
 * View contract for a detail list screen: callers hand it detail beans to show, end loading with
 * an int status, and read its Context.
 */
package com.garmedex.star.contract;

import android.content.Context;

import com.garmedex.star.mvp.model.bean.StarDetailDataList;

import java.util.List;

public interface StarDetailFragmentView extends com.jess.arms.mvp.IView {


    void showDetailList(List<StarDetailDataList.ConstellationDetailBean> fragment_detail_list);

    void hideLoading(int status);

    Context getActivity();
}
