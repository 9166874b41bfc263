/*
 * Declares no bindings. The pair detail graph therefore holds only its view and AppComponent's
 * exposures.
 */
package com.garmedex.star.di.module;

import dagger.Module;

@Module
public abstract class StarPairDetailModule {
}
