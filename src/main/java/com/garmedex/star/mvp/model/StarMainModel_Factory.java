/*
 * Dagger factory for StarMainModel. get pulls a repository manager from the stored provider on
 * each call and passes it to newInstance, so every call yields a new model. create wraps a
 * provider in a factory, and newInstance builds a model from a given manager.
 */
package com.garmedex.star.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StarMainModel_Factory implements Factory<StarMainModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public StarMainModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public StarMainModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static StarMainModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new StarMainModel_Factory(repositoryManagerProvider);
  }

  public static StarMainModel newInstance(IRepositoryManager repositoryManager) {
    return new StarMainModel(repositoryManager);
  }
}
