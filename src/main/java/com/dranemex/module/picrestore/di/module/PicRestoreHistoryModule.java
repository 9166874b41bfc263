/*
 * Empty Dagger module for the history component; it adds no bindings.
 */
package com.dranemex.module.picrestore.di.module;

import dagger.Module;

@Module
public abstract class PicRestoreHistoryModule {}
