/*
 * Builds FinishPageForAnimationModel objects: create wraps a provider of IRepositoryManager, and
 * get pulls a manager from it and passes it to newInstance, which calls the model's constructor.
 */
package com.seldeno.adlibrary.finishpage.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FinishPageForAnimationModelFactory implements Factory<FinishPageForAnimationModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public FinishPageForAnimationModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static FinishPageForAnimationModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new FinishPageForAnimationModelFactory(repositoryManagerProvider);
    }

    public static FinishPageForAnimationModel newInstance(IRepositoryManager repositoryManager) {
        return new FinishPageForAnimationModel(repositoryManager);
    }

    @Override
    public FinishPageForAnimationModel get() {
        // Each call reads the provider again and returns a new model, since this class keeps no
        // instance of its own.
        return newInstance(repositoryManagerProvider.get());
    }
}
