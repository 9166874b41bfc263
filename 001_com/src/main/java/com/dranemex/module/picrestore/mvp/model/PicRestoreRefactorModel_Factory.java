package com.dranemex.module.picrestore.mvp.model;

import com.jess.arms.integration.k;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new model from the provided repository manager on each get().
 */
public final class PicRestoreRefactorModel_Factory
    implements Factory<PicRestoreRefactorModel> {
  private final Provider<k>
      repositoryManagerProvider;

  public PicRestoreRefactorModel_Factory(
      Provider<k>
          repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PicRestoreRefactorModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static PicRestoreRefactorModel_Factory create(
      Provider<k>
          repositoryManagerProvider) {
    return new PicRestoreRefactorModel_Factory(repositoryManagerProvider);
  }

  /**
   * Builds the model directly, bypassing the provider.
   */
  public static PicRestoreRefactorModel newInstance(k repositoryManager) {
    return new PicRestoreRefactorModel(repositoryManager);
  }
}
