/*
 * Empty module listed by the picture component; it contributes nothing.
 */
package com.seldeno.adlibrary.di.finishpage;

import dagger.Module;

@Module
public abstract class PicModule {

}
