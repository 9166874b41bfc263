/*
 * Dagger factory for StarPairModel. Each get call resolves the repository manager through the
 * stored provider and constructs a new model through newInstance. create builds a factory around a
 * provider, and newInstance builds a model directly from a manager.
 */
package com.garmedex.star.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StarPairModel_Factory implements Factory<StarPairModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public StarPairModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public StarPairModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static StarPairModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new StarPairModel_Factory(repositoryManagerProvider);
  }

  public static StarPairModel newInstance(IRepositoryManager repositoryManager) {
    return new StarPairModel(repositoryManager);
  }
}
