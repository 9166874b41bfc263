/*
 * Shows a recommendation list that a presenter loads, in a RecyclerView whose adapter and layout
 * manager are injected. setupActivityComponent must run first, because its Dagger component fills
 * mPresenter, mAdapter and mLayoutManager, and initData uses all three. initData binds the views,
 * sets up the list and asks the presenter for data. The presenter reports back through the
 * StarRecommendView methods showLoading and hideLoading. The loading view's refresh action retries
 * the load only when the device is online.
 */
package com.garmedex.star.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.jess.arms.base.BaseActivity;
import com.garmedex.frame.app.widget.MainCommonLoadingView;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.garmedex.star.R;
import com.garmedex.star.contract.StarRecommendView;
import com.garmedex.star.di.component.StarRecommendationComponentImpl;
import com.garmedex.star.mvp.model.bean.StarRecommendDataList;
import com.garmedex.star.mvp.presenter.StarRecommendPresenter;

import java.util.List;

import javax.inject.Inject;

/**
 * 推荐详情
 */
public class StarRecommendationActivity extends BaseActivity<StarRecommendPresenter>
        implements View.OnClickListener, StarRecommendView {

    /**
     * Assigned by StarRecommendationFieldInjector, which writes these fields directly, so they
     * must stay non-private.
     */
    @Inject
    RecyclerView.Adapter mAdapter;
    @Inject
    RecyclerView.LayoutManager mLayoutManager;

    RecyclerView recyclerView;

    private MainCommonLoadingView loadingView;
    private TextView toolbarTitle;
    private View toolbarView;

    private ExpandableTextView.OnLinkClickListener linkClickListener = (linkType, originalText, linkText) -> {
    };


    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // The builder takes the app-wide component and this activity as the view, and inject then
        // fills the presenter and the two RecyclerView fields.
        StarRecommendationComponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        return R.layout.star_activity_recomnent_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle = (TextView)findViewById(R.id.public_toolbar_title);
        loadingView = (MainCommonLoadingView)findViewById(R.id.star_recommend_loading_view);
        recyclerView = (RecyclerView)findViewById(R.id.star_activity_recomment_recyclerView);
        toolbarView = (View) findViewById(R.id.public_toolbar_view);

        // The injected layout manager is attached before the adapter is set on the list.
        setupRecyclerView();
        recyclerView.setAdapter(mAdapter);
        toolbarTitle.setText(R.string.star_xztj);
        toolbarView.setVisibility(View.GONE);

        // First load. Later loads come only from the refresh listener below.
        mPresenter.loadRecommendations();

        loadingView.setRefreshListener(new MainCommonLoadingView.RefreshListener() {
            @Override
            public void onRefresh() {
                // When offline, the tap shows a toast and makes no request.
                if (AppUtils.isOnline(StarRecommendationActivity.this)) {
                    mPresenter.loadRecommendations();
                } else {
                    Toast.makeText(StarRecommendationActivity.this, getResources().getString(R.string.star_fresh_no_net), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }



    private void setupRecyclerView() {
        com.jess.arms.utils.ArmsUtils.configRecyclerView(recyclerView, mLayoutManager);
    }


    @Override
    public void showLoading() {
        loadingView.showLoading();
    }

    @Override
    public void hideLoading(int status) {
        // A status of 0 hides the loading view. Any other value, for example 1, shows the error
        // state, and its refresh action leads back to the listener set in initData.
        if (status == 0) {
            loadingView.hide();
        } else {
            loadingView.showLoadError();
        }
    }

    @Override
    public void showRecommendList(List<StarRecommendDataList.StarRecommendDataListBean> result) {

    }

    /**
     * Exposes this activity as the Context required by the view contract.
     */
    @Override
    public Context getActivity() {
        return this;
    }

    @Override
    public void onClick(View v) {

    }
    @Override
    public void onResume() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.public_color_E5DFFF)
                .statusBarDarkFont(true, 0.2f)
                .init();
        super.onResume();
    }
}
