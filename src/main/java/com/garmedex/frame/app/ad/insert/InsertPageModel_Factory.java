/*
 * Supplies InsertPageModel objects: create wraps a repository-manager provider, and get resolves
 * that provider at call time and hands the result to newInstance.
 */
package com.garmedex.frame.app.ad.insert;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new InsertPageModel on each get; caching happens in the component's DoubleCheck.
 */
public final class InsertPageModel_Factory implements Factory<InsertPageModel> {
  private final Provider<IRepositoryManager> appManagerProvider;

  public InsertPageModel_Factory(Provider<IRepositoryManager> appManagerProvider) {
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public InsertPageModel get() {
    // The manager is read from its provider here, not in the constructor, so any failure from the
    // provider surfaces only when a model is built.
    return newInstance(appManagerProvider.get());
  }

  public static InsertPageModel_Factory create(Provider<IRepositoryManager> appManagerProvider) {
    return new InsertPageModel_Factory(appManagerProvider);
  }

  /**
   * Usable directly by callers that already hold a manager.
   */
  public static InsertPageModel newInstance(IRepositoryManager appManager) {
    return new InsertPageModel(appManager);
  }
}
