/*
 * Dagger factory that builds EasypaySigningPresenter from a VipListView model and a VipInfoView
 * view. Each get() call fetches both from their providers and passes them to newInstance, which
 * calls the injected constructor. create is the static way to wrap the two providers.
 */
package com.dranemex.module.vip.mvp.presenter;

import com.dranemex.module.vip.contract.VipInfoView;
import com.dranemex.module.vip.contract.VipListView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EasypaySigningPresenter_Factory implements Factory<EasypaySigningPresenter> {
  private final Provider<VipListView> modelProvider;

  private final Provider<VipInfoView> rootViewProvider;

  public EasypaySigningPresenter_Factory(Provider<VipListView> modelProvider,
      Provider<VipInfoView> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public EasypaySigningPresenter get() {
    // A new presenter is built on every call, using whatever the providers currently return.
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static EasypaySigningPresenter_Factory create(Provider<VipListView> modelProvider,
      Provider<VipInfoView> rootViewProvider) {
    return new EasypaySigningPresenter_Factory(modelProvider, rootViewProvider);
  }

  public static EasypaySigningPresenter newInstance(VipListView model, VipInfoView rootView) {
    return new EasypaySigningPresenter(model, rootView);
  }
}
