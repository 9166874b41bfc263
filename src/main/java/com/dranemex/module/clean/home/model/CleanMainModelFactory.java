/*
 * Builds CleanMainModel objects for Dagger: get pulls a repository manager from the stored
 * provider and passes it through newInstance to the model constructor.
 */
package com.dranemex.module.clean.home.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for CleanMainModel. A new model is built on every get call, and scoping is
 * applied elsewhere.
 */
public final class CleanMainModelFactory
    implements Factory<CleanMainModel>
{
    /**
     * Read only inside get, never at construction, so the manager is resolved each time a model is
     * requested.
     */
    private final Provider<IRepositoryManager> managerProvider;

    public CleanMainModelFactory(Provider<IRepositoryManager> managerProvider)
    {
        this.managerProvider = managerProvider;
    }

    /**
     * Same result as calling the public constructor with the same provider.
     */
    public static CleanMainModelFactory create(Provider<IRepositoryManager> managerProvider)
    {
        return new CleanMainModelFactory(managerProvider);
    }

    public static CleanMainModel newInstance(IRepositoryManager repositoryManager)
    {
        return new CleanMainModel(repositoryManager);
    }

    @Override
    public CleanMainModel get()
    {
        return newInstance(managerProvider.get());
    }
}
