/*
 * Dagger-style factory for PhoneMasterMainAdapter, built the same way as the clean-main factory.
 * create() returns one factory kept in a holder class. get() calls the module's static provider,
 * so each call builds a new adapter. A null result throws a NullPointerException with the given
 * message.
 */
package com.dranemex.module.clean.di.module;

import com.dranemex.module.clean.home.ui.adapter.PhoneMasterMainAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhoneMasterMainAdapterFactory implements Factory<PhoneMasterMainAdapter> {
    @Override
    public PhoneMasterMainAdapter get() {
        return proxyProvidePhoneMasterMainAdapter();
    }

    private static final class InstanceHolder {
        private static final PhoneMasterMainAdapterFactory INSTANCE = new PhoneMasterMainAdapterFactory();
    }

    public static PhoneMasterMainAdapterFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PhoneMasterMainAdapter proxyProvidePhoneMasterMainAdapter() {
        return Preconditions.checkNotNull(
                CleanMainModule.providePhoneMasterMainAdapter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
