/*
 * Field injector for PicRestoreRefactorPresenter. It assigns the scan engine straight to
 * mPicScanEngine, which works because this class is in the presenter's package and the field is
 * not private.
 */
package com.dranemex.module.picrestore.mvp.presenter;

import com.dranemex.module.picrestore.PicScanEngine;

import dagger.internal.InjectedFieldSignature;

public final class PicRestoreRefactorPresenterInjector {

    @InjectedFieldSignature("com.dranemex.module.picrestore.mvp.presenter.PicRestoreRefactorPresenter.mPicScanEngine")
    public static void injectPicScanEngine(PicRestoreRefactorPresenter instance, PicScanEngine picScanEngine) {
        instance.mPicScanEngine = picScanEngine;
    }
}
