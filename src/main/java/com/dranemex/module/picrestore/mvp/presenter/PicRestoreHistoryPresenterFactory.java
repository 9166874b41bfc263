/*
 * Builds PicRestoreHistoryPresenter instances for Dagger. get() takes a model contract and a view
 * contract from the two stored providers and passes them to newInstance, which calls the
 * constructor. The providers are asked again on every get(), so their scopes decide whether
 * instances are shared. create() only wraps the providers, and nothing is built until get() runs.
 */
package com.dranemex.module.picrestore.mvp.presenter;

import com.dranemex.module.picrestore.mvp.contract.HistoryModelContract;
import com.dranemex.module.picrestore.mvp.contract.HistoryViewContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PicRestoreHistoryPresenterFactory implements Factory<PicRestoreHistoryPresenter> {

    private final Provider<HistoryModelContract> model;

    private final Provider<HistoryViewContract> repository;

    public PicRestoreHistoryPresenterFactory(Provider<HistoryModelContract> model,
            Provider<HistoryViewContract> repository) {
        this.model = model;
        this.repository = repository;
    }

    @Override
    public PicRestoreHistoryPresenter get() {
        return newInstance(model.get(), repository.get());
    }

    public static PicRestoreHistoryPresenterFactory create(Provider<HistoryModelContract> model,
            Provider<HistoryViewContract> repository) {
        return new PicRestoreHistoryPresenterFactory(model, repository);
    }

    public static PicRestoreHistoryPresenter newInstance(HistoryModelContract model,
            HistoryViewContract repository) {
        return new PicRestoreHistoryPresenter(model, repository);
    }
}
