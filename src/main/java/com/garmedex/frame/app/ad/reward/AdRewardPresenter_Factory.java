/*
 * Creates AdRewardPresenter instances from four providers. The get method first constructs the
 * presenter with the model and view. It then sets the error handler and the ad controller list
 * through the members injector, so those two fields are still unset while the constructor runs.
 * Every get builds a new presenter with fresh values from each provider. DaggerAdRewardComponent
 * wraps this factory in DoubleCheck to keep one presenter per component.
 */
package com.garmedex.frame.app.ad.reward;

import com.seldeno.adlibrary.bean.AdControllerInfo;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AdRewardPresenter_Factory implements Factory<AdRewardPresenter> {
  private final Provider<AdRewardModelContract> modelProvider;

  private final Provider<AdRewardView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<List<AdControllerInfo>> mListProvider;

  public AdRewardPresenter_Factory(
      Provider<AdRewardModelContract> modelProvider,
      Provider<AdRewardView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<List<AdControllerInfo>> mListProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mListProvider = mListProvider;
  }

  @Override
  public AdRewardPresenter get() {
    AdRewardPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    AdRewardPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    AdRewardPresenter_MembersInjector.injectMList(instance, mListProvider.get());
    return instance;
  }

  public static AdRewardPresenter_Factory create(
      Provider<AdRewardModelContract> modelProvider,
      Provider<AdRewardView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<List<AdControllerInfo>> mListProvider) {
    return new AdRewardPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mListProvider);
  }

  /**
   * Constructor-only creation leaves mErrorHandler and mList unset; get fills them in afterwards.
   */
  public static AdRewardPresenter newInstance(AdRewardModelContract model,
      AdRewardView rootView) {
    return new AdRewardPresenter(model, rootView);
  }
}
