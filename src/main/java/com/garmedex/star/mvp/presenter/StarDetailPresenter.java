/*
 * Presenter that loads one constellation's fortune details for a fragment view. loadDetails asks
 * the model for the named constellation and, on a response, appends the records to the injected
 * details list and passes that list to the view.
 */
package com.garmedex.star.mvp.presenter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.garmedex.star.contract.StarDetailFragmentView;
import com.garmedex.star.contract.StarDetailModel;
import com.garmedex.star.mvp.model.bean.StarDetailDataList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * 星座运势详情的Presenter：显示指定星座的运势详情
 */
@FragmentScope
public class StarDetailPresenter extends BasePresenter<StarDetailModel, StarDetailFragmentView> {


    @Inject
    RxErrorHandler errorHandler;
    @Inject
    com.jess.arms.integration.AppManager appManager;
    /**
     * Injected list that accumulates records: loadDetails appends without clearing, so a second
     * call keeps earlier records ahead of the new ones.
     */
    @Inject
    List<StarDetailDataList.ConstellationDetailBean> details;
    @Inject
    RecyclerView.Adapter adapter;


    @Inject
    public StarDetailPresenter(StarDetailModel model, StarDetailFragmentView rootView) {
        super(model, rootView);
    }

    private void showLoadingOnSubscribe(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * The first subscribeOn, nearest the source, runs the request on the IO scheduler, and the
     * later subscribeOn(mainThread) runs doOnSubscribe, and so showLoading, on the main thread.
     * RetryWithDelay(1, 1) resubscribes at most once, one second after a failure, and the stream
     * is disposed with the view's lifecycle.
     */
    public void loadDetails(String name) {
        ((StarDetailModel) mModel).getConstellDetailList(name)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 1))
                .doOnSubscribe(disposable -> showLoadingOnSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<StarDetailDataList>(RxErrorHandler.builder().with(mRootView.getActivity()).responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {
                        mRootView.hideLoading(1);
                    }
                }).build()) {
                    @Override
                    public void onNext(StarDetailDataList value) {
                        if (value != null && value.getConstellationBeans() != null) {
                            details.addAll(value.getConstellationBeans());
                            mRootView.showDetailList(details);
                        }
                        // Runs after every response, even with a null body or null list, so
                        // loading ends even when showDetailList is skipped.
                        mRootView.hideLoading(0);
                    }
                });
    }
}
