/*
 * Dagger factory for MyFragmentModel: get() pulls an IRepositoryManager from the provider and
 * builds a new model on each call. create wraps a provider, while newInstance builds straight from
 * a manager. Nothing is cached, so any single instance comes from scoping outside this class.
 */
package com.garmedex.frame.app.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyFragmentModelFactory implements Factory<MyFragmentModel> {
  private final Provider<IRepositoryManager> provider;

  public MyFragmentModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public MyFragmentModel get() {
    return newInstance(provider.get());
  }

  public static MyFragmentModelFactory create(Provider<IRepositoryManager> provider) {
    return new MyFragmentModelFactory(provider);
  }

  public static MyFragmentModel newInstance(IRepositoryManager repositoryManager) {
    return new MyFragmentModel(repositoryManager);
  }
}
