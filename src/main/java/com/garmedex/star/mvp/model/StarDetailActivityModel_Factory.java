/*
 * Dagger factory for StarDetailActivityModel. It holds a provider for the repository manager, and
 * each get call takes a manager from that provider and passes it to newInstance, which constructs
 * a new model. create wraps a provider in a new factory, and newInstance can be called directly
 * when a manager is already at hand.
 */
package com.garmedex.star.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StarDetailActivityModel_Factory implements Factory<StarDetailActivityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public StarDetailActivityModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public StarDetailActivityModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static StarDetailActivityModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new StarDetailActivityModel_Factory(repositoryManagerProvider);
  }

  public static StarDetailActivityModel newInstance(IRepositoryManager repositoryManager) {
    return new StarDetailActivityModel(repositoryManager);
  }
}
