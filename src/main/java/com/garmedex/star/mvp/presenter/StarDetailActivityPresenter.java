/*
 * Presenter for the detail screen's titles: it reads a JSON file bundled in the app's assets,
 * parses it into a StarDetailTreeItemData with Gson and hands the result to the view. The whole
 * path runs synchronously on the caller's thread, with no Rx stream involved.
 */
package com.garmedex.star.mvp.presenter;

import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AssetsUtils;
import com.garmedex.star.contract.StarDetailActivityModel;
import com.garmedex.star.contract.StarDetailView;
import com.garmedex.star.mvp.model.bean.StarDetailTreeItemData;

import java.util.List;

import javax.inject.Inject;

/**
 * 星座详情页面的presenter
 */
@ActivityScope
public class StarDetailActivityPresenter extends BasePresenter<StarDetailActivityModel, StarDetailView> {


    @Inject
    List<StarDetailTreeItemData.TitleItemBean> titles;

    @Inject
    public StarDetailActivityPresenter(StarDetailActivityModel model, StarDetailView rootView) {
        super(model, rootView);
    }



    /**
     * Needs the view's activity to open assets; if the asset text comes back null, Gson returns
     * null and the view receives null.
     */
    private StarDetailTreeItemData loadTitlesFromAssets() {
        String url = "stardetailtitle.json";
        String json = AssetsUtils.getJsonFromAssets(mRootView.getActivity(),
                url);
        return new Gson()
                .fromJson(json,
                        StarDetailTreeItemData.class);
    }
    @SuppressLint("CheckResult")
    public void showTitles() {
        mRootView.showDetailTreeItem(loadTitlesFromAssets());

    }
}
