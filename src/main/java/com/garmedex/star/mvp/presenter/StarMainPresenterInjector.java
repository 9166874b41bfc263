/*
 * Holds the static field setters for StarMainPresenter used by StarMainPresenterFactory. Each
 * writes its argument directly into the adapter, appManager, constellations or errorHandler field
 * without checks. A null value is stored as is, and calling a setter again replaces the earlier
 * value.
 */
package com.garmedex.star.mvp.presenter;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.integration.AppManager;
import com.garmedex.star.mvp.model.bean.StarMainDataList;

import dagger.internal.InjectedFieldSignature;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class StarMainPresenterInjector {
  @InjectedFieldSignature("com.garmedex.star.mvp.presenter.StarMainPresenter.mAdapter")
  public static void injectAdapter(StarMainPresenter instance, RecyclerView.Adapter mAdapter) {
    instance.adapter = mAdapter;
  }

  @InjectedFieldSignature("com.garmedex.star.mvp.presenter.StarMainPresenter.mAppManager")
  public static void injectAppManager(StarMainPresenter instance, AppManager mAppManager) {
    instance.appManager = mAppManager;
  }

  @InjectedFieldSignature("com.garmedex.star.mvp.presenter.StarMainPresenter.mDatas")
  public static void injectConstellations(StarMainPresenter instance,
      List<StarMainDataList.ConstellationBean> mDatas) {
    // The list reference is kept, not copied, so changes made to it elsewhere show up in the
    // presenter.
    instance.constellations = mDatas;
  }

  @InjectedFieldSignature("com.garmedex.star.mvp.presenter.StarMainPresenter.mErrorHandler")
  public static void injectErrorHandler(StarMainPresenter instance, RxErrorHandler mErrorHandler) {
    instance.errorHandler = mErrorHandler;
  }
}
