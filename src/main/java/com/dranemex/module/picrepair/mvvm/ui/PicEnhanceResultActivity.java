/*
 * Shows repair results in three tabs, Processing, Completed and Exception, each paired with a
 * ViewPager2 page built by PicResultAdapter from the same PicResult list. initViewObservable
 * injects the switch service, builds that list, then sets up the toolbar, pager and tabs in that
 * order, because the adapter and tabs both read the list. Swiping selects the matching tab, and
 * selecting a tab moves the pager and bolds its title. onResume applies a white status bar with
 * dark icons, and onDestroy removes the tab listener.
 */
package com.dranemex.module.picrepair.mvvm.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.dranemex.basemvvmlibrary.BaseActivity;
import com.dranemex.module.picrepair.R;
import com.dranemex.module.picrepair.BR;
import com.dranemex.module.picrepair.bean.FeatureType;
import com.dranemex.module.picrepair.bean.PicResult;
import com.dranemex.module.picrepair.databinding.PicResultFragmentBinding;
import com.dranemex.module.picrepair.mvvm.adapter.PicResultAdapter;
import com.dranemex.module.picrepair.mvvm.model.PicResultViewModel;
import com.gyf.immersionbar.ImmersionBar;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;

import java.util.ArrayList;

@Route(path = "/pricepair/PicEnhanceResultActivity")
public class PicEnhanceResultActivity extends BaseActivity<PicResultFragmentBinding, PicResultViewModel> {

    /**
     * Filled by ARouter's inject in initViewObservable.
     */
    @Autowired(name = "/vip/service/GeneralSwitchService")
    GeneralSwitchService generalSwitchService;

    private PicResultAdapter resultAdapter;
    /**
     * One entry per tab and page; its order fixes tab positions 0 to 2.
     */
    private ArrayList<PicResult> picResults;
    private TextView titleView;
    private View toolbarView;
    private TabLayout.OnTabSelectedListener tabSelectedListener;

    @Override
    public int initContentView(Bundle savedInstanceState) {

        return R.layout.pic_result_fragment;
    }

    @Override
    public void initData() {
        super.initData();

    }

    @RequiresApi(api = 19)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public int initVariableId() {
        return BR.picResultViewModel;
    }

    @Override
    public void initViewObservable() {
        ARouter.getInstance().inject(this);

        // Must run before initToolbar, which builds the adapter and tabs from picResults;
        // iterating a null list would throw.
        initResultData();


        initToolbar();

        onViewsInitialized();
    }

    private void initToolbar() {
        titleView = findViewById(R.id.public_toolbar_title);
        titleView.setText(getString(R.string.result_top_title));

        toolbarView = findViewById(R.id.public_toolbar_view);
        // The shared toolbar's extra view is hidden on this screen.
        toolbarView.setVisibility(View.GONE);

        initViewPager();
        initTabs();
    }

    private void initResultData() {
        picResults = new ArrayList<>();

        // Each result starts with an empty list; the first argument is the label that initTabs
        // shows.
        picResults.add(new PicResult("修复中", FeatureType.PROCESSING, new ArrayList<>()));
        picResults.add(new PicResult("已完成", FeatureType.COMPLETED, new ArrayList<>()));
        picResults.add(new PicResult("异常", FeatureType.EXCEPTION,  new ArrayList<>()));

    }

    private void initViewPager() {
        // Fragment 适配
        resultAdapter = new PicResultAdapter(
                getSupportFragmentManager(),
                getLifecycle(),
                picResults
        );
        binding.viewPager.setAdapter(resultAdapter);
        // Keeps the tab row in step with swipes; a tab selection calls setCurrentItem in return.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // 当ViewPager2切换页面时切换Tab
                binding.tabLayout.getTabAt(position).select();
            }
        });
    }

    private void initTabs() {
        // 动态添加Tab
        for (PicResult data : picResults) {
            View view = LayoutInflater.from(this)
                    .inflate(R.layout.custom_tab_feature_layout, binding.tabLayout, false);
            TextView title = view.findViewById(R.id.tab_feature_title);
            title.setText(data.getTitle());
            TabLayout.Tab tab = binding.tabLayout.newTab().setCustomView(view);
            binding.tabLayout.addTab(tab);
        }

        // 添加TabLayout监听器
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 当Tab被选中时切换ViewPager2
                binding.viewPager.setCurrentItem(tab.getPosition());

                // 选中Tab加粗
                View customView = tab.getCustomView();
                // Relies on every tab having the custom layout set in the loop above; a tab
                // without one would give a null customView.
                TextView title = customView.findViewById(R.id.tab_feature_title);
                title.setTypeface(null, Typeface.BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView title = customView.findViewById(R.id.tab_feature_title);
                title.setTypeface(null, Typeface.NORMAL);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener);

        // Tab默认切换第一项
        TabLayout.Tab firstTab = binding.tabLayout.getTabAt(0);
        if (firstTab != null) {
            tabSelectedListener.onTabSelected(firstTab);
        }
    }

    private void onViewsInitialized() {
    }

    @Override
    protected void onResume() {
        // The status bar style is reapplied on each resume rather than once at setup.
        ImmersionBar.with(this)
                .statusBarColor(R.color.public_white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener needs the same instance that was added, which is why it is kept in
        // a field.
        binding.tabLayout.removeOnTabSelectedListener(tabSelectedListener);
    }
}
