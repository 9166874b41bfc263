/*
 * Dagger factory that builds an EasypayPreferentialModel from an IRepositoryManager provider.
 */
package com.dranemex.module.vip.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EasypayPreferentialModel_Factory implements Factory<EasypayPreferentialModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public EasypayPreferentialModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public EasypayPreferentialModel get() {
    // Asks the provider for a manager and builds a new model on every call; this factory caches
    // nothing.
    return newInstance(repositoryManagerProvider.get());
  }

  public static EasypayPreferentialModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new EasypayPreferentialModel_Factory(repositoryManagerProvider);
  }

  /**
   * Static construction path used by get(), also usable by callers that already hold a manager.
   */
  public static EasypayPreferentialModel newInstance(IRepositoryManager repositoryManager) {
    return new EasypayPreferentialModel(repositoryManager);
  }
}
