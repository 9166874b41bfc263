/*
 * Dagger factory for FrameHomeModel: get() pulls an IRepositoryManager from the provider and
 * builds a new model on each call. create wraps a provider, while newInstance builds straight from
 * a manager. Nothing is cached, so any single instance comes from scoping outside this class.
 */
package com.garmedex.frame.app.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FrameHomeModelFactory implements Factory<FrameHomeModel> {
  private final Provider<IRepositoryManager> provider;

  public FrameHomeModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public FrameHomeModel get() {
    return newInstance(provider.get());
  }

  public static FrameHomeModelFactory create(Provider<IRepositoryManager> provider) {
    return new FrameHomeModelFactory(provider);
  }

  public static FrameHomeModel newInstance(IRepositoryManager repositoryManager) {
    return new FrameHomeModel(repositoryManager);
  }
}
