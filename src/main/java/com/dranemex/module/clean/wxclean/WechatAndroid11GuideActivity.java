/*
 * Shows a tabbed guide. Intent extras supply tab names, one link per tab and a source type, and
 * afterInit builds one WechatAndroid11GuideFragment per name, links a TabLayout to a ViewPager and
 * opens the requested page. Two listeners keep page swipes and tab taps in step, and the header
 * back area closes the screen. initViews must run before afterInit, which uses the views it finds.
 */
package com.dranemex.module.clean.wxclean;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dranemex.module.clean.R;
import com.dranemex.module.clean.base.BaseFragmentActivity;
import com.dranemex.module.clean.base.adapter.FragmentAdapter;
import com.dranemex.module.clean.common.utils.ActivityStateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** 适配11向导 */
public class WechatAndroid11GuideActivity extends BaseFragmentActivity
        implements ViewPager.OnPageChangeListener,
        TabLayout.BaseOnTabSelectedListener,
        View.OnClickListener {


    private int initialPage;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private View headerBackLayout;
    private String[] itemNames;
    private String[] websites;
    private String sourceType;


    @Override
    public void initParams() {
        // Both arrays must be present, and websites must be at least as long as itemNames, because
        // afterInit indexes websites by each name's position.
        itemNames = getIntent().getStringArrayExtra("itemNames");
        // Starting page index, 0 when the extra is absent.
        initialPage = getIntent().getIntExtra("passage", 0);
        sourceType = getIntent().getStringExtra("sourceType");
        websites = getIntent().getStringArrayExtra("websites");
    }

    @Override
    public int getLayoutId() {
        // The enter animation is set here, so it applies when the base class asks for the layout.
        overridePendingTransition(
                R.anim.slide_in_from_right, R.anim.slide_anim_delay_180);
        return R.layout.activity_wechat_guide_android11;
    }

    @Override
    public void onPageSelected(int position) {
        // Selecting the tab re-enters onTabSelected, whose setCurrentItem targets the page already
        // shown, so the two listeners don't loop.
        TabLayout.Tab tabAt = tabLayout.getTabAt(position);
        if (ActivityStateUtils.isNotNull(tabAt)) {
            tabAt.select();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void afterInit() {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < itemNames.length; i++) {
            fragments.add(WechatAndroid11GuideFragment.newInstance(i, websites[i],sourceType));
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(itemNames[i]);
            tabLayout.addTab(tab);
        }
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        // The adapter gets the same names as page titles, so the tab text stays the same if
        // TabLayout rebuilds its tabs from the attached adapter.
        adapter.setPageTitles(Arrays.asList(itemNames));
        // Keeps every page alive, e.g. three names keep all three fragments without recreating
        // them on swipe.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(adapter);
        //设置默认选中的条目内容
        viewPager.setCurrentItem(initialPage);
        headerBackLayout.setOnClickListener(this);
        //设置滑动内容时候改变顶部标题tab的监听
        viewPager.addOnPageChangeListener(this);
        //设置顶部tab滑动的时候监听
        tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    public void initViews() {
        headerBackLayout = findView(R.id.header_back_layout);

        tabLayout = (TabLayout) findView(R.id.guide_tabLayout);
        viewPager = (ViewPager) findView(R.id.guide_viewPager);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.header_back_layout) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The exit animation slides the screen out to the right.
        overridePendingTransition(0, R.anim.slide_out_to_right);
    }

}
