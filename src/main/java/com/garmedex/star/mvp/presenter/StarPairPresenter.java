/*
 * Fetches pair data for a name through the model on an IO thread and delivers it on the main
 * thread, bound to the view's lifecycle so the request ends with the view. A spinner is shown when
 * the request subscribes and hidden on both success and error. Successful results collect in the
 * pairs list, which is handed whole to the view.
 */
package com.garmedex.star.mvp.presenter;

import android.content.Context;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.garmedex.star.contract.StarPairDetailView;
import com.garmedex.star.contract.StarPairModel;
import com.garmedex.star.mvp.model.bean.StarPairList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * 描述：配对星座
 */
@ActivityScope
public class StarPairPresenter extends BasePresenter<StarPairModel, StarPairDetailView> {


    /**
     * Created here rather than injected; it grows with each load and is never cleared.
     */
    List<StarPairList.StarPairListBean> pairs = new ArrayList<>();

    @Inject
    public StarPairPresenter(StarPairModel model, StarPairDetailView rootView) {
        super(model, rootView);
    }


    /**
     * Runs from doOnSubscribe; the main-thread subscribeOn placed after it makes this view call
     * run on the main thread.
     */
    private void showLoadingOnSubscribe(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }


    /**
     * Retries up to 3 times, 2 seconds apart, then calls hideLoading with no argument, unlike the
     * other views.
     */
    public void loadPairs(String name) {
        ((StarPairModel) mModel).getConstellationList(name)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> showLoadingOnSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<StarPairList>(RxErrorHandler.builder().with(mRootView.getActivity()).responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {
                        // The error path closes the spinner too, leaving pairs and the shown list
                        // as they were.
                        mRootView.hideLoading();
                    }
                }).build()) {
                    @Override
                    public void onNext(StarPairList value) {
                        // Hides the spinner before the null check, so it closes even when the body
                        // or its list is null.
                        mRootView.hideLoading();
                        if (value != null && value.getConstellationBeans() != null) {
                            // Appends to pairs without clearing, so calling this again for another
                            // name mixes both result sets.
                            pairs.addAll(value.getConstellationBeans());
                            // Passes the whole accumulated list, not just this response: two loads
                            // of 12 items each show 24.
                            mRootView.showPairList(pairs);

                        }
                    }
                });

    }
}
