/*
 * Presenter that loads restore history from the model and pushes it to the view; the load is
 * synchronous, so the directory walk runs on whichever thread calls loadHistory.
 */
package com.dranemex.module.picrestore.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.dranemex.module.picrestore.mvp.contract.HistoryModelContract;
import com.dranemex.module.picrestore.mvp.contract.HistoryViewContract;
import com.dranemex.module.picrestore.mvp.ui.bean.ImgInfo;

import java.util.ArrayList;

import javax.inject.Inject;

@ActivityScope
public class PicRestoreHistoryPresenter extends BasePresenter<HistoryModelContract, HistoryViewContract> {

    @Inject
    public PicRestoreHistoryPresenter(HistoryModelContract model, HistoryViewContract rootView) {
        super(model, rootView);
    }

    public void loadHistory() {
        ArrayList<ImgInfo> arrayList = mModel.getAllPicRestoreHistory();
        // A null or empty result goes only to hideLoading and shows nothing; a non-empty list goes
        // only to showHistory, with no hideLoading call here.
        if (arrayList != null && arrayList.size() > 0) {
            mRootView.showHistory(arrayList);
        } else {
            mRootView.hideLoading();
        }
    }
}
