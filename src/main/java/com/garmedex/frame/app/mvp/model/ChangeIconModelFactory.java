/*
 * Dagger factory for ChangeIconModel: get() pulls an IRepositoryManager from the provider and
 * builds a new model on each call. create wraps a provider, while newInstance builds straight from
 * a manager. Nothing is cached, so any single instance comes from scoping outside this class.
 */
package com.garmedex.frame.app.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeIconModelFactory implements Factory<ChangeIconModel> {
  private final Provider<IRepositoryManager> provider;

  public ChangeIconModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public ChangeIconModel get() {
    return newInstance(provider.get());
  }

  public static ChangeIconModelFactory create(Provider<IRepositoryManager> provider) {
    return new ChangeIconModelFactory(provider);
  }

  public static ChangeIconModel newInstance(IRepositoryManager repositoryManager) {
    return new ChangeIconModel(repositoryManager);
  }
}
