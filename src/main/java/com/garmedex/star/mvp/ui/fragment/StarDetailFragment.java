/*
 * Shows one constellation's daily fortune: newInstance packs the category index, ids, names and
 * refresh flag into arguments, and initData reads them back and asks the injected
 * StarDetailPresenter to load details for starName. The presenter answers through the
 * StarDetailFragmentView callbacks. showLoading and hideLoading drive the shared loading widget,
 * whose refresh listener retries the load only when online. showDetailList copies the fields of
 * the list entry at index categoryId into the text views and progress bars captured in initView,
 * so initView must run before any callback arrives.
 */
package com.garmedex.star.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;
import com.garmedex.frame.app.widget.MainCommonLoadingView;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.star.R;
import com.garmedex.star.contract.StarDetailFragmentView;
import com.garmedex.star.di.component.DaggerStarDetailFragmentComponent;
import com.garmedex.star.mvp.model.bean.StarDetailDataList;
import com.garmedex.star.mvp.presenter.StarDetailPresenter;

import java.util.List;

import javax.inject.Inject;

/**
 * Registered with ARouter under this path, so other code can create the fragment by its route.
 */
@Route(path = "/star/StarDetailFragment")
public class StarDetailFragment extends BaseFragment<StarDetailPresenter> implements StarDetailFragmentView {

    @Inject
    RecyclerView.Adapter adapter;
    private View rootView;
    private MainCommonLoadingView loadingView;
    private boolean isRefresh;
    /**
     * Used as the index into the list given to showDetailList.
     */
    private int categoryId;
    private int statId;
    private String categoryName;
    private String starName; //星座名称
    private TextView allTextView; //整体概述
    private TextView todayStarView; //今日星座打分
    private TextView todayStarNameView; //星座名称
    private TextView healthPercentView; //健康百分比
    private TextView loveLuckView; //爱情运
    private TextView wealthPercentView; //财富百分比
    private TextView lovePercentView; //爱情百分比
    private TextView workPercentView; //工作百分比
    private ProgressBar healthProgress; //健康进度
    private ProgressBar workProgress; //工作进度
    private ProgressBar loveProgress; //爱情进度
    private ProgressBar wealthProgress; //财富进度
    private TextView luckyNumberView; //幸运数字
    private TextView colorInfoView; //幸运颜色
    private TextView speedStarView; //速配星座
    private TextView unscrambleView; //速配星座分析
    private TextView careerLuckView; //工作运
    private TextView moneyLuckView; //财富运

    /**
     * Arguments go through a Bundle so they survive the system recreating the fragment; these keys
     * must match the ones read in initData.
     */
    public static StarDetailFragment newInstance(int categoryId, int statId,
                                                 String categoryName, String starName, boolean isRefresh) {
        StarDetailFragment fragment = new StarDetailFragment();
        Bundle args = new Bundle();
        args.putInt("categoryId", categoryId);
        args.putInt("statId", statId);
        args.putString("categoryName", categoryName);
        args.putString("starName", starName);
        args.putBoolean("isRefresh", isRefresh);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment host attaches the returned view
        // itself.
        rootView = inflater.inflate(R.layout.star_detail_fragment, container, false);
        loadingView = rootView.findViewById(R.id.star_detail_loading_view);
        allTextView = rootView.findViewById(R.id.star_todyAllTextView);
        todayStarView = rootView.findViewById(R.id.star_todyStarView);
        todayStarNameView = rootView.findViewById(R.id.star_todyStar);
        healthPercentView = rootView.findViewById(R.id.star_tv_info_health_percent);
        workPercentView = rootView.findViewById(R.id.star_info_tv_work_percent);
        lovePercentView = rootView.findViewById(R.id.star_tv_info_love_percent);
        wealthPercentView = rootView.findViewById(R.id.star_tv_info_wealth_percent);
        healthProgress = rootView.findViewById(R.id.star_info_progress_health);
        workProgress = rootView.findViewById(R.id.star_info_progress_work);
        loveProgress = rootView.findViewById(R.id.star_info_progress_love);
        wealthProgress = rootView.findViewById(R.id.star_info_infoprogress_wealth);
        luckyNumberView = rootView.findViewById(R.id.star_luckyNumTextview);
        colorInfoView = rootView.findViewById(R.id.star_colourInfoTextview);
        speedStarView = rootView.findViewById(R.id.star_speedStarTextview);
        unscrambleView = rootView.findViewById(R.id.star_unscrambleTextview);
        careerLuckView = rootView.findViewById(R.id.star_careerLuckTextview);
        moneyLuckView = rootView.findViewById(R.id.star_moneyLuckTextview);
        loveLuckView = rootView.findViewById(R.id.star_loveLuckTextview);
        return rootView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without arguments every field keeps its default, so categoryId is 0 and starName is null
        // when the load is requested.
        if (getArguments() != null) {
            categoryId = getArguments().getInt("categoryId");
            categoryName = getArguments().getString("categoryName");
            isRefresh = getArguments().getBoolean("isRefresh");
            statId = getArguments().getInt("statId");
            starName = getArguments().getString("starName");
        }
        mPresenter.loadDetails(starName);
        loadingView.setRefreshListener(new MainCommonLoadingView.RefreshListener() {
            @Override
            public void onRefresh() {
                // Offline, the retry is refused with a toast and the presenter is not called.
                if (AppUtils.isOnline(StarDetailFragment.this.getActivity())) {
                    mPresenter.loadDetails(starName);
                } else {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(
                            R.string.star_fresh_no_net), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    public void showLoading() {
        loadingView.showLoading();
    }

    @Override
    public void hideLoading(int status) {
        // Status 0 means success and hides the widget; any other value shows the error state, from
        // which the refresh listener can retry.
        if (status == 0) {
            loadingView.hide();
        } else {
            loadingView.showLoadError();
        }
    }


    @Override
    public void showDetailList(List<StarDetailDataList.ConstellationDetailBean> list) {
        // The list must hold more than categoryId entries; for example, categoryId 3 needs at
        // least four items, and entry 3 supplies every value below.
        allTextView.setText(list.get(categoryId).getTitle());
        // Numeric scores are turned into strings by appending an empty string, because setText
        // with an int would be read as a string resource id.
        todayStarView.setText(list.get(categoryId).getAll() + "");
        todayStarNameView.setText(list.get(categoryId).getName());
        healthPercentView.setText(list.get(categoryId).getHealth() + "");
        lovePercentView.setText(list.get(categoryId).getLove() + "");
        workPercentView.setText(list.get(categoryId).getWork() + "");
        wealthPercentView.setText(list.get(categoryId).getMoney() + "");
        // Each score both labels and fills its bar; setProgress clamps values outside 0 to the
        // bar's max.
        healthProgress.setProgress(list.get(categoryId).getHealth());
        workProgress.setProgress(list.get(categoryId).getWork());
        loveProgress.setProgress(list.get(categoryId).getLove());
        wealthProgress.setProgress(list.get(categoryId).getMoney());
        luckyNumberView.setText(list.get(categoryId).getNumber() + "");
        colorInfoView.setText(list.get(categoryId).getColor());
        speedStarView.setText(list.get(categoryId).getqFriend());
        unscrambleView.setText(list.get(categoryId).getStarDetail());
        careerLuckView.setText(list.get(categoryId).getWorkluck());
        moneyLuckView.setText(list.get(categoryId).getMoneyluck());
        loveLuckView.setText(list.get(categoryId).getLoveluck());
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds this fragment's Dagger component from the app component and this view, then
        // injects the fragment's @Inject fields.
        DaggerStarDetailFragmentComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

}
