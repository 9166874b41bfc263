package com.dranemex.module.clean.home.model;

import com.jess.arms.integration.k;

import dagger.internal.b_2;

import javax.inject.Provider;

/**
 * Dagger factory for CleanMainModel. A new model is built on every get call, and scoping is
 * applied elsewhere.
 */
public final class CleanMainModelFactory
    implements b_2<CleanMainModel>
{
    private final Provider<k> managerProvider;

    public CleanMainModelFactory(Provider<k> managerProvider)
    {
        this.managerProvider = managerProvider;
    }

    public static CleanMainModelFactory create(Provider<k> managerProvider)
    {
        return new CleanMainModelFactory(managerProvider);
    }

    public static CleanMainModel newInstance(k repositoryManager)
    {
        return new CleanMainModel(repositoryManager);
    }

    @Override
    public CleanMainModel get()
    {
        return newInstance(managerProvider.get());
    }
}
