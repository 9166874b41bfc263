/*
 * Dagger factory that builds an EasypaySigningModel from an IRepositoryManager provider.
 */
package com.dranemex.module.vip.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EasypaySigningModel_Factory implements Factory<EasypaySigningModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public EasypaySigningModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public EasypaySigningModel get() {
    // Asks the provider for a manager and builds a new model on every call; this factory caches
    // nothing.
    return newInstance(repositoryManagerProvider.get());
  }

  public static EasypaySigningModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new EasypaySigningModel_Factory(repositoryManagerProvider);
  }

  /**
   * Static construction path used by get(), also usable by callers that already hold a manager.
   */
  public static EasypaySigningModel newInstance(IRepositoryManager repositoryManager) {
    return new EasypaySigningModel(repositoryManager);
  }
}
