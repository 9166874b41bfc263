/*
 * Builds AdRewardModel instances from a repository manager provider. Each get call pulls a manager
 * from the provider and constructs a new model, so any caching is left to the wrapper, as
 * DaggerAdRewardComponent does with DoubleCheck.
 */
package com.garmedex.frame.app.ad.reward;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdRewardModel_Factory implements Factory<AdRewardModel> {
  private final Provider<IRepositoryManager> provider;

  public AdRewardModel_Factory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public AdRewardModel get() {
    return newInstance(provider.get());
  }

  public static AdRewardModel_Factory create(Provider<IRepositoryManager> provider) {
    return new AdRewardModel_Factory(provider);
  }

  public static AdRewardModel newInstance(IRepositoryManager repositoryManager) {
    return new AdRewardModel(repositoryManager);
  }
}
