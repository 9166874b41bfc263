/*
 * Dagger Factory for PicRestoreHistoryModel: create() wraps a provider of IRepositoryManager, and
 * each get() asks that provider for a manager and constructs a new model through newInstance.
 */
package com.dranemex.module.picrestore.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PicRestoreHistoryModel_Factory implements Factory<PicRestoreHistoryModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public PicRestoreHistoryModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public PicRestoreHistoryModel get() {
        return newInstance(repositoryManagerProvider.get());
    }

    public static PicRestoreHistoryModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new PicRestoreHistoryModel_Factory(repositoryManagerProvider);
    }

    /**
     * Builds the model straight from a manager, without a provider, so a caller already holding a
     * manager can skip the factory.
     */
    public static PicRestoreHistoryModel newInstance(IRepositoryManager repositoryManager) {
        return new PicRestoreHistoryModel(repositoryManager);
    }
}
