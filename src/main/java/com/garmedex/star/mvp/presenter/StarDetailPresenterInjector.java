/*
 * Provides one static setter per injected StarDetailPresenter field: adapter, app manager, detail
 * list and error handler. Each setter writes its argument straight into the field with no null
 * check, so the caller, such as StarDetailPresenterFactory.get(), decides the order and the
 * values.
 */
package com.garmedex.star.mvp.presenter;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.integration.AppManager;
import com.garmedex.star.mvp.model.bean.StarDetailDataList;

import dagger.internal.InjectedFieldSignature;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class StarDetailPresenterInjector {
  @InjectedFieldSignature("com.garmedex.star.mvp.presenter.StarDetailPresenter.mAdapter")
  public static void injectAdapter(StarDetailPresenter instance, RecyclerView.Adapter mAdapter) {
    instance.adapter = mAdapter;
  }

  @InjectedFieldSignature("com.garmedex.star.mvp.presenter.StarDetailPresenter.mAppManager")
  public static void injectAppManager(StarDetailPresenter instance, AppManager mAppManager) {
    instance.appManager = mAppManager;
  }

  @InjectedFieldSignature("com.garmedex.star.mvp.presenter.StarDetailPresenter.mDatas")
  public static void injectDatas(StarDetailPresenter instance,
      List<StarDetailDataList.ConstellationDetailBean> mDatas) {
    // The list reference itself is stored, so later changes made to that list elsewhere are seen
    // by the presenter.
    instance.details = mDatas;
  }

  @InjectedFieldSignature("com.garmedex.star.mvp.presenter.StarDetailPresenter.mErrorHandler")
  public static void injectErrorHandler(StarDetailPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.errorHandler = mErrorHandler;
  }
}
