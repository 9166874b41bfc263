/*
 * Dagger Factory that builds HealthyMainFragmentModel from one provider of IRepositoryManager.
 * get() asks that provider for a manager on every call and passes it to newInstance, so each call
 * yields a new model. create only wraps a provider, and newInstance calls the constructor directly
 * with no provider involved.
 */
package com.dranemex.module.picrepair.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HealthyMainFragmentModelFactory implements Factory<HealthyMainFragmentModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public HealthyMainFragmentModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public HealthyMainFragmentModel get() {
        return newInstance(repositoryManagerProvider.get());
    }

    public static HealthyMainFragmentModelFactory create(
            Provider<IRepositoryManager> repositoryManagerProvider) {
        return new HealthyMainFragmentModelFactory(repositoryManagerProvider);
    }

    public static HealthyMainFragmentModel newInstance(IRepositoryManager repositoryManager) {
        return new HealthyMainFragmentModel(repositoryManager);
    }
}
