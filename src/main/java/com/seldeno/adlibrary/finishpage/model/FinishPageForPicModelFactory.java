/*
 * Builds FinishPageForPicModel objects: create stores a provider of IRepositoryManager, and get
 * asks it for a manager and hands that to newInstance, which runs the model constructor.
 */
package com.seldeno.adlibrary.finishpage.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FinishPageForPicModelFactory implements Factory<FinishPageForPicModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public FinishPageForPicModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static FinishPageForPicModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new FinishPageForPicModelFactory(repositoryManagerProvider);
    }

    public static FinishPageForPicModel newInstance(IRepositoryManager repositoryManager) {
        return new FinishPageForPicModel(repositoryManager);
    }

    @Override
    public FinishPageForPicModel get() {
        // A new model is built on every call, and nothing is cached here.
        return newInstance(repositoryManagerProvider.get());
    }
}
