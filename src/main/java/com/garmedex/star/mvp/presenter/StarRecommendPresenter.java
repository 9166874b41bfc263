/*
 * Presenter that loads the constellation recommendation list. loadRecommendations fetches the list
 * from the model, replaces the contents of the injected recommendations list, notifies the
 * injected adapter and passes the list to the view. Loading is shown on subscribe and ended with
 * hideLoading(1) on error or hideLoading(0) after a response.
 */
package com.garmedex.star.mvp.presenter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.garmedex.star.contract.StarRecommendModel2;
import com.garmedex.star.contract.StarRecommendView;
import com.garmedex.star.mvp.model.bean.StarRecommendDataList;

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
 * 星座推荐的Presenter：显示星座的推荐信息
 */
@ActivityScope
public class StarRecommendPresenter extends BasePresenter<StarRecommendModel2, StarRecommendView> {


    /**
     * Cleared and refilled in place by loadRecommendations, and the view receives this same
     * instance.
     */
    @Inject
    List<StarRecommendDataList.StarRecommendDataListBean> recommendations;
    @Inject
    RecyclerView.Adapter adapter;

    @Inject
    public StarRecommendPresenter(StarRecommendModel2 model, StarRecommendView rootView) {
        super(model, rootView);
    }

    private void showLoadingOnSubscribe(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }


    /**
     * The first subscribeOn runs the request on IO, and the second puts doOnSubscribe, and so
     * showLoading, on the main thread. RetryWithDelay(0, 1) allows no retries, so a single failure
     * goes to the error listener, and the stream is disposed with the view's lifecycle.
     */
    public void loadRecommendations() {
        ((StarRecommendModel2) mModel).getStarRecommendDataList()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 1))
                .doOnSubscribe(disposable -> showLoadingOnSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<StarRecommendDataList>(RxErrorHandler.builder().with(mRootView.getActivity()).responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {
                        // On failure the list and adapter are left untouched, since clearing
                        // happens only in onNext.
                        mRootView.hideLoading(1);
                    }
                }).build()) {
                    @Override
                    public void onNext(StarRecommendDataList value) {
                        // Clears before the null check, so an empty response leaves an empty list
                        // and the adapter is notified of it.
                        recommendations.clear();
                        if (value != null && value.getConstellationBeans() != null) {
                            recommendations.addAll(value.getConstellationBeans());
                            // The adapter is notified after addAll and before the list is handed
                            // to the view.
                            adapter.notifyDataSetChanged();
                            mRootView.showRecommendList(recommendations);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        // Runs after every response, on both branches.
                        mRootView.hideLoading(0);
                    }
                });
    }
}
