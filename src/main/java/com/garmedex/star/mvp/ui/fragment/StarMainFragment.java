/*
 * Home screen of the constellation module: initView captures the header, banner, indicator and
 * entry layouts and sends their clicks to onClick. initData asks StarMainPresenter to load
 * constellations and restores the saved star name and index from SharedPreferencesManager into the
 * header. When refresh is called through StarMainView, setupBanner builds the BannerViewPager from
 * the presenter's constellation list and jumps to the saved index. The saved name and index in
 * preferences are the shared state: onClick, setupBanner and the select dialog callback all reread
 * them, and the index also picks the header icon and the banner page.
 */
package com.garmedex.star.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;
import com.garmedex.frame.app.widget.MainCommonLoadingView;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.garmedex.star.R;
import com.garmedex.star.cache.SharedPreferencesManager;
import com.garmedex.star.contract.StarMainView;
import com.garmedex.star.pairselect.StarSignSelectDialog;
import com.garmedex.star.di.component.DaggerStarMainFragmentComponent;
import com.garmedex.star.mvp.model.bean.StarMainDataList;
import com.garmedex.star.mvp.presenter.StarMainPresenter;
import com.garmedex.star.mvp.ui.activity.StarPairDetailActivity;
import com.garmedex.star.mvp.ui.activity.StarRecommendationActivity;
import com.garmedex.star.mvp.ui.activity.StarSettingActivity;
import com.garmedex.star.mvp.ui.holder.StarMainBannerHolder;
import com.open.umeng.push.UMengAgent;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.adapter.OnPageChangeListenerAdapter;
import com.zhpan.indicator.IndicatorView;

import javax.inject.Inject;

/**
 * ARouter route for this fragment.
 */
@Route(path = "/star/StarMainFragment")
public class StarMainFragment extends BaseFragment<StarMainPresenter> implements
        View.OnClickListener, StarMainView {

    private View rootView;  //页面最外层View
    private MainCommonLoadingView loadingView;
    /**
     * Set by the injection in setupFragmentComponent.
     */
    @Inject
    RecyclerView.Adapter adapter;

    BannerViewPager bannerView;
    IndicatorView indicatorView;
    private ImageView topIcon;  //顶部星座icon
    private TextView topTitle; //顶部星座名称
    private TextView topSelect; //顶部切换星座
    private ImageView topSetting; //右侧设置
    private StarSignSelectDialog selectDialog;

    private LinearLayout recommendLayout; //为你推荐
    private LinearLayout pairLayout; //缘分配对

    /**
     * Cached copies of the stored preference values, refreshed each time the header, banner or
     * dialog code reads them.
     */
    private String starName;
    private int starId;


    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.star_star_fragment, container, false);
        bannerView = rootView.findViewById(R.id.banner_view);
        indicatorView = rootView.findViewById(R.id.star_main_indicator_view);
        topIcon = rootView.findViewById(R.id.star_main_top_img);
        topTitle = rootView.findViewById(R.id.star_main_top_title);
        topSelect = rootView.findViewById(R.id.star_main_top_select);
        topSetting = rootView.findViewById(R.id.star_main_top_setting);
        // The header select and settings views and both entry layouts all route to this fragment's
        // onClick.
        topSelect.setOnClickListener(this);
        topSetting.setOnClickListener(this);
        recommendLayout = rootView.findViewById(R.id.star_main_xztj);
        pairLayout = rootView.findViewById(R.id.star_main_yspd);
        recommendLayout.setOnClickListener(this);
        pairLayout.setOnClickListener(this);
        loadingView = rootView.findViewById(R.id.star_loading_view);
        // Retrying from the error state reloads constellations only when the device is online;
        // otherwise a short toast is shown.
        loadingView.setRefreshListener(new MainCommonLoadingView.RefreshListener() {
            @Override
            public void onRefresh() {
                if (AppUtils.isOnline(StarMainFragment.this.getActivity())) {
                    mPresenter.loadConstellations();
                } else {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.star_fresh_no_net), Toast.LENGTH_SHORT).show();
                }
            }
        });
        return rootView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter.loadConstellations();
        // Reads the stored star, falling back to the name resource and index 0 when nothing has
        // been saved.
        starName = SharedPreferencesManager.getInstance().getString("star_defale_name", getResources().getString(R.string.star_baiyangzuo));
        starId = SharedPreferencesManager.getInstance().getInt("star_defale_name_id", 0);
        topTitle.setText(starName);
        // The header is filled from preferences right away, before the loaded list arrives.
        setTopIcon(starId);
    }

    @Override
    public void onResume() {
        // Status bar colour and font are reapplied every time the fragment resumes, before the
        // base onResume runs.
        ImmersionBar.with(getActivity())
                .fitsSystemWindows(true)
                .statusBarColor(R.color.public_color_E5DFFF)
                .statusBarDarkFont(true, 0.2f)
                .init();
        super.onResume();
    }

    @Override
    public void refresh() {
        setupBanner();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerStarMainFragmentComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        loadingView.showLoading();
    }

    @Override
    public void hideLoading(int status) {
        // 0 hides the loading widget; any other status shows its error view, which carries the
        // retry listener.
        if (status == 0) {
            loadingView.hide();
        } else {
            loadingView.showLoadError();
        }
    }

    @Override
    public void onClick(View v) {
        // One listener serves the header select, settings, recommend and pairing views, told apart
        // by view id; clicks on any other view do nothing.
        int id = v.getId();
        if (id == R.id.star_main_top_select) {
            timber.log.Timber.tag("hbq").i("star_main_top_select click ");
            // Tracked clicks send a named UMeng event before they act.
            UMengAgent.onEvent(CommonApplication.getInstance(), "home_change_star_click");
            // Preferences are reread just before the dialog opens, so it starts on the currently
            // stored star.
            starName = SharedPreferencesManager.getInstance().getString("star_defale_name", getResources().getString(R.string.star_baiyangzuo));
            starId = SharedPreferencesManager.getInstance().getInt("star_defale_name_id", 0);
            selectDialog = new StarSignSelectDialog(getActivity(), starName, starId);
            selectDialog.setCallback("", new StarSignSelectDialog.OnStarSelectListener() {
                @Override
                public void onStarSelected(int which) {
                    // The dialog's which index is used directly as the banner page and the header
                    // icon index, while the title and cached fields are reread from preferences
                    // rather than derived from which.
                    bannerView.setCurrentItem(which, true);
                    StarMainFragment.this.starName = SharedPreferencesManager.getInstance().getString("star_defale_name", "白羊座");
                    StarMainFragment.this.starId = SharedPreferencesManager.getInstance().getInt("star_defale_name_id", 0);
                    setTopIcon(which);
                    topTitle.setText(starName);
                }
            });
            selectDialog.show();
        } else if (id == R.id.star_main_top_setting) {
            Intent settingIntent = new Intent(getActivity(), StarSettingActivity.class);
            startActivity(settingIntent);
        } else if (id == R.id.star_main_xztj) {
            UMengAgent.onEvent(CommonApplication.getInstance(), "home_recommend_activity_click");
            Intent recommendIntent = new Intent(getActivity(), StarRecommendationActivity.class);
            startActivity(recommendIntent);
        } else if (id == R.id.star_main_yspd) {
            UMengAgent.onEvent(CommonApplication.getInstance(), "home_pair_activity_click");
            Intent pairingIntent = new Intent(getActivity(), StarPairDetailActivity.class);
            // The pairing screen gets the cached starName, which is the value from the last
            // preference read, not necessarily the banner's current page.
            pairingIntent.putExtra("starName", starName);
            startActivity(pairingIntent);
        }
    }

    private void setupBanner() {
        // The stored index is read first so the banner can jump to it once created.
        starName = SharedPreferencesManager.getInstance().getString("star_defale_name", getResources().getString(R.string.star_baiyangzuo));
        starId = SharedPreferencesManager.getInstance().getInt("star_defale_name_id", 0);
        // The setters in this chain only configure the banner; create receives the data list, so
        // it has to stay after every setter.
        bannerView
                .setIndicatorStyle(12)
                .setScrollDuration(600)
                .setPageStyle(0)
                .setIndicatorSlideMode(3)
                .setInterval(3000)
                .setAutoPlay(false)
                .setRoundCorner(0)
                .setIndicatorGap(getResources().getDimensionPixelSize(R.dimen.public_mar_or_padding_3dp))
                .setRevealWidth(getResources().getDimensionPixelOffset(R.dimen.public_mar_or_padding_15dp))
                .setIndicatorVisibility(8)
                .setPageMargin(com.zhpan.bannerview.utils.BannerUtils.dp2px(20.0F))
                .setCanLoop(true)
                .setIndicatorView(indicatorView)
                .setIndicatorColor(getResources().getColor(R.color.public_color_4A4A4A), getResources().getColor(R.color.public_color_06CB7E))
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(int position) {
                        // The clicked item is read from the banner's own list and cast back to a
                        // constellation bean; position doubles as star_id, so position 2 opens the
                        // detail route with star_id 2 and item 2's name.
                        StarMainDataList.ConstellationBean item = (StarMainDataList.ConstellationBean) bannerView.getList().get(position);
                        com.alibaba.android.arouter.launcher.ARouter //跳转星座详情页面
                                .getInstance()
                                .build("/star/DetailActivity")
                                .withInt("star_id", position)
                                .withString("star_name", item.getName())
                                .navigation(getActivity());
                    }
                })
                .setOnPageChangeListener(new OnPageChangeListenerAdapter() {
                    @Override
                    public void onPageScrollStateChanged(int position) {
                        super.onPageScrollStateChanged(position);
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                        // Scroll and selection events are forwarded so the separate IndicatorView
                        // follows the banner.
                        indicatorView.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }

                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        indicatorView.onPageSelected(position);
                    }
                })
                .setHolderCreator(() -> {
                    // Each page gets a new StarMainBannerHolder from this creator.
                    return new StarMainBannerHolder();
                })
                .create(mPresenter.getConstellations());
        // Starts on the stored star, for example index 4 shows the fifth constellation; true
        // animates the move.
        bannerView.setCurrentItem(starId, true);
    }

    /**
     * Maps a star index from 0 to 11 onto the matching star_icon drawable; any other value leaves
     * the current icon as it is.
     */
    private void setTopIcon(int starIndex) {
        if (starIndex == 0) {
            topIcon.setImageResource(R.drawable.star_icon_0);
        } else if (starIndex == 1) {
            topIcon.setImageResource(R.drawable.star_icon_1);
        } else if (starIndex == 2) {
            topIcon.setImageResource(R.drawable.star_icon_2);
        } else if (starIndex == 3) {
            topIcon.setImageResource(R.drawable.star_icon_3);
        } else if (starIndex == 4) {
            topIcon.setImageResource(R.drawable.star_icon_4);
        } else if (starIndex == 5) {
            topIcon.setImageResource(R.drawable.star_icon_5);
        } else if (starIndex == 6) {
            topIcon.setImageResource(R.drawable.star_icon_6);
        } else if (starIndex == 7) {
            topIcon.setImageResource(R.drawable.star_icon_7);
        } else if (starIndex == 8) {
            topIcon.setImageResource(R.drawable.star_icon_8);
        } else if (starIndex == 9) {
            topIcon.setImageResource(R.drawable.star_icon_9);
        } else if (starIndex == 10) {
            topIcon.setImageResource(R.drawable.star_icon_10);
        } else if (starIndex == 11) {
            topIcon.setImageResource(R.drawable.star_icon_11);
        }
    }
}
