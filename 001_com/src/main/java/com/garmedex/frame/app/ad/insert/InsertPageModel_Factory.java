package com.garmedex.frame.app.ad.insert;

import com.jess.arms.integration.k;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new InsertPageModel on each get; caching happens in the component's DoubleCheck.
 */
public final class InsertPageModel_Factory implements Factory<InsertPageModel> {
  private final Provider<k> appManagerProvider;

  public InsertPageModel_Factory(Provider<k> appManagerProvider) {
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public InsertPageModel get() {
    return newInstance(appManagerProvider.get());
  }

  public static InsertPageModel_Factory create(Provider<k> appManagerProvider) {
    return new InsertPageModel_Factory(appManagerProvider);
  }

  public static InsertPageModel newInstance(k appManager) {
    return new InsertPageModel(appManager);
  }
}
