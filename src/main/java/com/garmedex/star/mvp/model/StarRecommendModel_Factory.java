/*
 * Dagger factory for StarRecommendModel. On every get call the stored provider supplies a
 * repository manager, which newInstance passes to a new model. create wraps a provider in a new
 * factory, and newInstance can construct a model from a manager already in hand.
 */
package com.garmedex.star.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StarRecommendModel_Factory implements Factory<StarRecommendModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public StarRecommendModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public StarRecommendModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static StarRecommendModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new StarRecommendModel_Factory(repositoryManagerProvider);
  }

  public static StarRecommendModel newInstance(IRepositoryManager repositoryManager) {
    return new StarRecommendModel(repositoryManager);
  }
}
