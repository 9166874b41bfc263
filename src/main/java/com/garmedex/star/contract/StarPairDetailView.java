/*
 * View contract that takes a list of pair beans to display and exposes its Context to callers.
 */
package com.garmedex.star.contract;

import android.content.Context;

import com.garmedex.star.mvp.model.bean.StarPairList;

import java.util.List;

public interface StarPairDetailView extends com.jess.arms.mvp.IView {


    void showPairList(List<StarPairList.StarPairListBean> fragment_pair_detail_list);

    Context getActivity();
}
