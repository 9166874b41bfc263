/*
 * Dagger factory for StarDetailModel. Every get call resolves a repository manager from the stored
 * provider and hands it to newInstance, which builds a new model. create wraps a provider in a
 * factory, and newInstance builds a model straight from a given manager.
 */
package com.garmedex.star.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StarDetailModel_Factory implements Factory<StarDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public StarDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public StarDetailModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static StarDetailModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new StarDetailModel_Factory(repositoryManagerProvider);
  }

  public static StarDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new StarDetailModel(repositoryManager);
  }
}
