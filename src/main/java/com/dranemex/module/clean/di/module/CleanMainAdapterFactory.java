/*
 * Dagger-style factory for CleanMainAdapter. One shared factory instance is kept in a lazily
 * loaded holder class. Each get() calls the module's static provider, which builds a new adapter
 * every time. A null result throws a NullPointerException with the given message.
 */
package com.dranemex.module.clean.di.module;

import com.dranemex.module.clean.home.ui.adapter.CleanMainAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CleanMainAdapterFactory implements Factory<CleanMainAdapter> {
    @Override
    public CleanMainAdapter get() {
        return proxyProvideCleanMainAdapter();
    }

    /**
     * The holder idiom creates INSTANCE only on first access to create(), and class loading makes
     * that thread-safe.
     */
    private static final class InstanceHolder {
        private static final CleanMainAdapterFactory INSTANCE = new CleanMainAdapterFactory();
    }

    public static CleanMainAdapterFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CleanMainAdapter proxyProvideCleanMainAdapter() {
        return Preconditions.checkNotNull(
                CleanMainModule.provideCleanMainAdapter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
