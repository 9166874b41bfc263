/*
 * Empty module listed by the animation component; it adds no bindings.
 */
package com.seldeno.adlibrary.di.finishpage;

import dagger.Module;

@Module
public abstract class AnimationModule {
}
