/*
 * Static setters that write an adapter and a list of recommendation beans straight into a
 * StarRecommendPresenter's fields. Neither value is checked, and the list is stored by reference,
 * so the caller keeps sharing it.
 */
package com.garmedex.star.mvp.presenter;

import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.star.mvp.model.bean.StarRecommendDataList;

import dagger.internal.InjectedFieldSignature;

import java.util.List;

public final class StarRecommendPresenterInjector {
  @InjectedFieldSignature("com.garmedex.star.mvp.presenter.StarRecommendPresenter.mAdapter")
  public static void injectAdapter(StarRecommendPresenter instance, RecyclerView.Adapter mAdapter) {
    instance.adapter = mAdapter;
  }

  @InjectedFieldSignature("com.garmedex.star.mvp.presenter.StarRecommendPresenter.mDatas")
  public static void injectRecommendations(StarRecommendPresenter instance,
      List<StarRecommendDataList.StarRecommendDataListBean> mDatas) {
    instance.recommendations = mDatas;
  }
}
