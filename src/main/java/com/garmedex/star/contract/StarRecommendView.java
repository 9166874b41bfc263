/*
 * View contract that shows a list of recommendation beans, ends loading with an int status, and
 * exposes its Context to callers.
 */
package com.garmedex.star.contract;

import android.content.Context;

import com.garmedex.star.mvp.model.bean.StarRecommendDataList;

import java.util.List;

public interface StarRecommendView extends com.jess.arms.mvp.IView {


    void showRecommendList(List<StarRecommendDataList.StarRecommendDataListBean> fragment_pair_recommend_list);

    void hideLoading(int status);

    Context getActivity();
}
