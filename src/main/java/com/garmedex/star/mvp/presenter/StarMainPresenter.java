/*
 * Presenter for the constellation list fragment. loadConstellations fetches the list from the
 * model, replaces the contents of the injected constellations list with the response and asks the
 * view to refresh. getConstellations hands out that same list, so any holder of it sees each
 * reload in place. Loading is shown on subscribe and ended with hideLoading(1) on error or
 * hideLoading(0) after a response.
 */
package com.garmedex.star.mvp.presenter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.garmedex.star.contract.StarMainModel;
import com.garmedex.star.contract.StarMainView;
import com.garmedex.star.mvp.model.bean.StarMainDataList;

import timber.log.Timber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * 星座列表的Presenter：显示星座的列表信息
 */
@FragmentScope
public class StarMainPresenter extends BasePresenter<StarMainModel, StarMainView> {


    @Inject
    RxErrorHandler errorHandler;
    @Inject
    com.jess.arms.integration.AppManager appManager;
    private List<String> bannerUrls = Arrays.asList("https://www.wanandroid.com/blogimgs/fa822a30-00fc-4e0d-a51a-d704af48205c.jpeg",
            "https://www.wanandroid.com/blogimgs/62c1bd68-b5f3-4a3c-a649-7ca8c7dfabe6.png",
            "https://www.wanandroid.com/blogimgs/90c6cc12-742e-4c9f-b318-b912f163b8d0.png",
            "https://www.wanandroid.com/blogimgs/90c6cc12-742e-4c9f-b318-b912f163b8d0.png",
            "https://www.wanandroid.com/blogimgs/fa822a30-00fc-4e0d-a51a-d704af48205c.jpeg");


    /**
     * Shared by reference, because loadConstellations clears and refills this instance rather than
     * replacing it.
     */
    @Inject
    List<StarMainDataList.ConstellationBean> constellations;
    @Inject
    RecyclerView.Adapter adapter;

    @Inject
    public StarMainPresenter(StarMainModel model, StarMainView rootView) {
        super(model, rootView);
    }

    private void showLoadingOnSubscribe(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * Returns the live list, not a copy, after logging its current size.
     */
    public List<StarMainDataList.ConstellationBean> getConstellations() {
        Timber.tag("ethan").d(" getData "+constellations.size());
        return constellations;
    }

    /**
     * The first subscribeOn keeps the request on the IO scheduler, while the later one moves
     * doOnSubscribe, and with it showLoading, to the main thread. RetryWithDelay(0, 1) allows no
     * retries, so the first failure goes straight to the error listener. Results arrive on the
     * main thread, and the stream ends with the view's lifecycle.
     */
    public void loadConstellations() {
        ((StarMainModel) mModel).getConstellationList()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 1))
                .doOnSubscribe(disposable -> showLoadingOnSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<StarMainDataList>(RxErrorHandler.builder().with(mRootView.getActivity()).responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {
                        // On failure the list keeps its previous contents, since clear runs only
                        // in onNext.
                        mRootView.hideLoading(1);
                    }
                }).build()) {
                    @Override
                    public void onNext(StarMainDataList value) {
                        // Clears first, so a response with no data leaves the list empty and
                        // refresh is not called.
                        constellations.clear();
                        if (value != null) {
                            if (value.getData() != null) {
                                constellations.addAll(value.getData());
                                // Refresh follows addAll so that the view reads the filled list.
                                mRootView.refresh();
                            }
                        }
                        // Runs after every response, whether or not refresh was called.
                        mRootView.hideLoading(0);
                    }
                });
    }

}
