/*
 * Dagger factory for PicRestoreRefactorPresenter. get() builds the presenter from the model and
 * view providers through newInstance, then sets its scan engine through
 * PicRestoreRefactorPresenterInjector. The order matters because mPicScanEngine is filled by field
 * injection, so the presenter has no engine until its constructor has returned and the injector
 * has run. Every get() asks all three providers again. newInstance alone skips the injection and
 * leaves the engine null, so any caller that uses it directly must set the field itself.
 */
package com.dranemex.module.picrestore.mvp.presenter;

import com.dranemex.module.picrestore.PicScanEngine;
import com.dranemex.module.picrestore.mvp.contract.RefactorModelContract;
import com.dranemex.module.picrestore.mvp.contract.RefactorViewContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PicRestoreRefactorPresenterFactory implements Factory<PicRestoreRefactorPresenter> {

    private final Provider<RefactorModelContract> modelProvider;

    private final Provider<RefactorViewContract> viewProvider;

    private final Provider<PicScanEngine> picScanEngineProvider;

    public PicRestoreRefactorPresenterFactory(Provider<RefactorModelContract> modelProvider,
            Provider<RefactorViewContract> viewProvider,
            Provider<PicScanEngine> picScanEngineProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.picScanEngineProvider = picScanEngineProvider;
    }

    @Override
    public PicRestoreRefactorPresenter get() {
        PicRestoreRefactorPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
        PicRestoreRefactorPresenterInjector.injectPicScanEngine(instance, picScanEngineProvider.get());
        return instance;
    }

    public static PicRestoreRefactorPresenterFactory create(
            Provider<RefactorModelContract> modelProvider,
            Provider<RefactorViewContract> viewProvider,
            Provider<PicScanEngine> picScanEngineProvider) {
        return new PicRestoreRefactorPresenterFactory(modelProvider, viewProvider, picScanEngineProvider);
    }

    public static PicRestoreRefactorPresenter newInstance(RefactorModelContract model,
            RefactorViewContract rootView) {
        return new PicRestoreRefactorPresenter(model, rootView);
    }
}
