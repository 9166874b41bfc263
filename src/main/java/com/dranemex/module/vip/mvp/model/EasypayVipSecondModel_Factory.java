/*
 * Dagger factory that builds an EasypayVipSecondModel from an IRepositoryManager provider.
 */
package com.dranemex.module.vip.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EasypayVipSecondModel_Factory implements Factory<EasypayVipSecondModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public EasypayVipSecondModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public EasypayVipSecondModel get() {
    // Asks the provider for a manager and builds a new model on every call; this factory caches
    // nothing.
    return newInstance(repositoryManagerProvider.get());
  }

  public static EasypayVipSecondModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new EasypayVipSecondModel_Factory(repositoryManagerProvider);
  }

  /**
   * Static construction path used by get(), also usable by callers that already hold a manager.
   */
  public static EasypayVipSecondModel newInstance(IRepositoryManager repositoryManager) {
    return new EasypayVipSecondModel(repositoryManager);
  }
}
