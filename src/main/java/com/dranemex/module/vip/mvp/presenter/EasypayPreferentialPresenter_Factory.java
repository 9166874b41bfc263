/*
 * Dagger factory for EasypayPreferentialPresenter. create stores the model and view providers, and
 * each get() call pulls a current model and view from them and builds a new presenter through
 * newInstance. Scoping to one instance per activity is handled outside this class.
 */
package com.dranemex.module.vip.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EasypayPreferentialPresenter_Factory implements Factory<EasypayPreferentialPresenter> {
    private final Provider<com.dranemex.module.vip.contract.VipContract> modelProvider;
    private final Provider<com.dranemex.module.vip.contract.VipPopView> viewProvider;

    public EasypayPreferentialPresenter_Factory(Provider<com.dranemex.module.vip.contract.VipContract> modelProvider, Provider<com.dranemex.module.vip.contract.VipPopView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override // javax.inject.Provider
    public EasypayPreferentialPresenter get() {
        // Each call asks both providers again, so the result depends on what they supply at that
        // moment.
        return newInstance(this.modelProvider.get(), this.viewProvider.get());
    }

    public static EasypayPreferentialPresenter_Factory create(Provider<com.dranemex.module.vip.contract.VipContract> modelProvider, Provider<com.dranemex.module.vip.contract.VipPopView> viewProvider) {
        return new EasypayPreferentialPresenter_Factory(modelProvider, viewProvider);
    }
    /**
     * Static construction path that skips the providers, for callers that already hold a model and
     * view.
     */
    public static EasypayPreferentialPresenter newInstance(com.dranemex.module.vip.contract.VipContract model, com.dranemex.module.vip.contract.VipPopView rootView) {
        return new EasypayPreferentialPresenter(model, rootView);
    }
}
