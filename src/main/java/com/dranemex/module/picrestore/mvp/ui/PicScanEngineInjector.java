/*
 * Gives Dagger a static way to set PicRestoreRefactorActivity's mPicScanEngine field directly.
 */
package com.dranemex.module.picrestore.mvp.ui;

import com.dranemex.module.picrestore.PicScanEngine;

import dagger.internal.InjectedFieldSignature;

public final class PicScanEngineInjector {

    /**
     * The annotation records which field this method sets.
     */
    @InjectedFieldSignature("com.dranemex.module.picrestore.mvp.ui.PicRestoreRefactorActivity.mPicScanEngine")
    public static void injectPicScanEngine(PicRestoreRefactorActivity instance, PicScanEngine picScanEngine) {
        instance.mPicScanEngine = picScanEngine;
    }
}
