/*
 * Dagger factory that constructs EasypayVipSecondPresenter from a VipTypeView model and a
 * VipFullView view supplied by two providers. get() reads both providers on each call and
 * delegates to newInstance. create is the static way to build the factory from the two providers.
 */
package com.dranemex.module.vip.mvp.presenter;

import com.dranemex.module.vip.contract.VipTypeView;
import com.dranemex.module.vip.contract.VipFullView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EasypayVipSecondPresenter_Factory implements Factory<EasypayVipSecondPresenter> {
  private final Provider<VipTypeView> modelProvider;

  private final Provider<VipFullView> rootViewProvider;

  public EasypayVipSecondPresenter_Factory(Provider<VipTypeView> modelProvider,
      Provider<VipFullView> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public EasypayVipSecondPresenter get() {
    // No caching happens here, so every call yields a separate presenter instance.
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static EasypayVipSecondPresenter_Factory create(Provider<VipTypeView> modelProvider,
      Provider<VipFullView> rootViewProvider) {
    return new EasypayVipSecondPresenter_Factory(modelProvider, rootViewProvider);
  }

  public static EasypayVipSecondPresenter newInstance(VipTypeView model, VipFullView rootView) {
    return new EasypayVipSecondPresenter(model, rootView);
  }
}
