/*
 * Supplies PicScanEngine to the refactor component; PicRestoreToolFactory calls its static method
 * directly.
 */
package com.dranemex.module.picrestore.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.dranemex.module.picrestore.PicScanEngine;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class PicRestoreRefactorModule {

    // 在 Activity 作用域内只创建一个 PicScanEngine
    @ActivityScope
    @Provides
    static PicScanEngine providePicRestoreTool( ) {
        // Returns a new engine on every call; caching happens only in the component's DoubleCheck
        // wrapper.
        return new PicScanEngine();
    }

}
