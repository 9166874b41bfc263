/*
 * Dagger Factory for PicRestoreRefactorModel, built by create() from a provider of
 * IRepositoryManager; get() draws a manager from that provider on each call and returns a new
 * model via newInstance.
 */
package com.dranemex.module.picrestore.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PicRestoreRefactorModel_Factory
    implements Factory<PicRestoreRefactorModel> {
  private final Provider<IRepositoryManager>
      repositoryManagerProvider;

  public PicRestoreRefactorModel_Factory(
      Provider<IRepositoryManager>
          repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PicRestoreRefactorModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static PicRestoreRefactorModel_Factory create(
      Provider<IRepositoryManager>
          repositoryManagerProvider) {
    return new PicRestoreRefactorModel_Factory(repositoryManagerProvider);
  }

  /**
   * Direct construction path used by get(), also callable with a manager obtained elsewhere.
   */
  public static PicRestoreRefactorModel newInstance(IRepositoryManager repositoryManager) {
    return new PicRestoreRefactorModel(repositoryManager);
  }
}
