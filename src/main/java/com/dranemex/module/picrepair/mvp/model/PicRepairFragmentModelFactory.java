/*
 * Dagger Factory for PicRepairFragmentModel. get() pulls an IRepositoryManager from the stored
 * provider on each call and builds a new model through newInstance. create is the static way to
 * wrap a provider, and newInstance skips providers and calls the constructor with a ready manager.
 */
package com.dranemex.module.picrepair.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PicRepairFragmentModelFactory implements Factory<PicRepairFragmentModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public PicRepairFragmentModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public PicRepairFragmentModel get() {
        return newInstance(repositoryManagerProvider.get());
    }

    public static PicRepairFragmentModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new PicRepairFragmentModelFactory(repositoryManagerProvider);
    }

    public static PicRepairFragmentModel newInstance(IRepositoryManager repositoryManager) {
        return new PicRepairFragmentModel(repositoryManager);
    }
}
