/*
 * Shows three cache categories from CleanQqScanUtil (audioCache, tmpCache, videoCache) as
 * ViewPager pages with highlighted tab headers and per-tab item counts. initViews binds the views
 * and the handler. afterInit then reads "clean_action", registers the refresh receiver, builds the
 * pages synchronously, selects the starting page and fills the counts. A qqRefreshAction broadcast
 * is turned into a REFRESH_DATA message on EasyRefreshHandler, which calls dispatchMessage and
 * then refreshCounts. This screen neither starts nor cancels a scan, and onResume only restyles
 * the tabs.
 */
package com.dranemex.module.clean.qqclean;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dranemex.module.clean.R;
import com.dranemex.module.clean.base.BaseFragmentActivity;
import com.dranemex.module.clean.wxclean.WxNotifyRefrshReceiver;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CleanQqEasyActivity extends BaseFragmentActivity implements View.OnClickListener {
    FragmentPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private TextView tab1Text;
    private TextView tab2Text;
    private TextView tab3Text;
    private ArrayList<Fragment> fragments;
    private TextView tab1Count;
    private TextView tab2Count;
    private TextView tab3Count;
    /**
     * Starting page index, read from "clean_action" in afterInit. With the default 0, the first
     * tab has to be styled by hand.
     */
    private int cleanAction = 0;
    private final int REFRESH_DATA = 1;


    /**
     * Keeps the activity only weakly, so messages that arrive after it is collected are dropped.
     */
    static class EasyRefreshHandler extends Handler {
        WeakReference<CleanQqEasyActivity> activityRef;

        @Override
        public void handleMessage(Message msg) {
            if (activityRef != null && activityRef.get() != null)
                activityRef.get().dispatchMessage(msg);
        }

        private EasyRefreshHandler(CleanQqEasyActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }
    }

    EasyRefreshHandler handler;
    private MyOnPageChangeListener pageChangeListener;

    /**
     * Turns a qqRefreshAction broadcast into a REFRESH_DATA message. It is skipped while handler
     * is still null.
     */
    WxNotifyRefrshReceiver refreshReceiver = new WxNotifyRefrshReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if (WxNotifyRefrshReceiver.qqRefreshAction.equals(intent.getAction())) {
                    if (handler != null) {
                        handler.sendEmptyMessage(REFRESH_DATA);

                    }
                }
            }
        }
    };


    @Override
    public void onClick(View v) {
        // A tap that isFastClick reports as too quick is ignored, back included.
        if (AppUtils.isFastClick()){
            return;
        }

        int id = v.getId();
        if (id == R.id.tab_1) {
            // Jumps to the page without smooth scrolling; the listener restyles the tabs.
            viewPager.setCurrentItem(0, false);
        } else if (id == R.id.tab_2) {
            viewPager.setCurrentItem(1, false);
        } else if (id == R.id.tab_3) {
            viewPager.setCurrentItem(2, false);
        } else if (id == R.id.back) {
            finish();
        }

    }


    @Override
    protected void onDestroy() {
        try {
            // The empty catch swallows the IllegalArgumentException thrown for a receiver that is
            // not registered, so super.onDestroy always runs.
            unregisterReceiver(refreshReceiver);
        } catch (Exception e) {
        }
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        // Only restyles the current tab. Counts are not reloaded here; they change only through
        // afterInit and refresh broadcasts.
        super.onResume();
        if (isResumed) {
            if (viewPager != null) {
                if (pageChangeListener != null)
                    pageChangeListener.onPageSelected(viewPager.getCurrentItem());
            }
        }
    }

    /**
     * Handles pages 0 to 2. Any other position leaves the tabs unchanged.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            viewPager.requestLayout();

        }

        @Override
        public void onPageSelected(int position) {
            if (position == 0) {
                updateTabColors(0);
            } else if (position == 1) {
                updateTabColors(1);
            } else if (position == 2) {
                updateTabColors(2);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_clean_qqlist_top;
    }

    @Override
    public void afterInit() {
        // An existing list is emptied first, so a repeated afterInit call yields three pages
        // rather than six.
        if (fragments == null) {
            fragments = new ArrayList<Fragment>();
        } else {
            fragments.clear();
        }
        if (getIntent() != null) {
            cleanAction = getIntent().getIntExtra("clean_action", 0);
        }
        // Registered before the pages exist; a refresh that arrives early only updates the count
        // views, which initViews has already bound.
        registerReceiver(refreshReceiver, new IntentFilter(WxNotifyRefrshReceiver.qqRefreshAction));
        // fragment内容
        CleanQqContentFragment fragment1 = new CleanQqContentFragment();
        // Page order must match refreshCounts: page 0 reads audioCache, page 1 tmpCache and page 2
        // videoCache.
        fragment1.setScanResult(CleanQqScanUtil.audioCache);
        fragment1.setAdapterTag(AppUtils.getString(R.string.clean_headiamges));
        fragment1.setExtraTitle(AppUtils.getString(R.string.clean_headiamges_cache));
        // These pages are created with setNeedConfirmCheck(false).
        fragment1.setNeedConfirmCheck(false);
        fragments.add(fragment1);
        CleanQqContentFragment fragment2 = new CleanQqContentFragment();
        fragment2.setScanResult(CleanQqScanUtil.tmpCache);
        fragment2.setAdapterTag(AppUtils.getString(R.string.picture));
        fragment2.setExtraTitle(AppUtils.getString(R.string.clean_pic_cache));
        fragment2.setNeedConfirmCheck(false);
        fragments.add(fragment2);
        CleanQqContentFragment fragment3 = new CleanQqContentFragment();
        fragment3.setScanResult(CleanQqScanUtil.videoCache);
        fragment3.setAdapterTag(AppUtils.getString(R.string.clean_short_video_txt));
        fragment3.setExtraTitle(AppUtils.getString(R.string.clean_short_video_cache));
        fragment3.setNeedConfirmCheck(false);
        fragments.add(fragment3);
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {


            @Override
            public int getCount() {
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };
        // With three pages and a limit of 2, every page stays attached whichever page is selected.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        // 设置监听
        pageChangeListener = new MyOnPageChangeListener();
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
        // ViewPager clamps the index, so a cleanAction of 5 would select page 2.
        viewPager.setCurrentItem(cleanAction, false);

        if (cleanAction == 0) {
            // 防止不回调
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(0);
            }
        }
        List<String> catesName = new ArrayList<>();
        if (CleanQqScanUtil.audioCache.getSize() > 0) {
            catesName.add("头像缓存");
        }
        if (CleanQqScanUtil.tmpCache.getSize() > 0) {
            catesName.add("图片缓存");
        }
        if (CleanQqScanUtil.videoCache.getSize() > 0) {
            catesName.add("短视频缓存");
        }
        // Fills the counts once the pages are set up.
        refreshCounts();


    }

    @Override
    public void initViews() {
        // initViews runs before afterInit, so handler and the tab views exist before the receiver is
        // registered.
        if (immersionBar != null)
            ImmersionBar.setStatusBarView(this, findViewById(R.id.v_status_bar));

        // Created before afterInit registers the receiver, so refresh messages have a handler to
        // go to.
        handler = new EasyRefreshHandler(this);
        ((RelativeLayout) findViewById(R.id.back)).setOnClickListener(this);
        // 点击的导航的布局
        LinearLayout tab1 = findViewById(R.id.tab_1);
        LinearLayout tab2 = findViewById(R.id.tab_2);
        LinearLayout tab3 = findViewById(R.id.tab_3);
        // 导航的文字
        tab1Text = findViewById(R.id.tv_tab_1);
        tab2Text = findViewById(R.id.tv_tab_2);
        tab3Text = findViewById(R.id.tv_tab_3);
        tab1Count = findViewById(R.id.tv_tab_1_num);
        tab2Count = findViewById(R.id.tv_tab_2_num);
        tab3Count = findViewById(R.id.tv_tab_3_num);
        viewPager = findViewById(R.id.packpage_vPager);
        tab1.setOnClickListener(this);
        tab2.setOnClickListener(this);
        tab3.setOnClickListener(this);

    }

    /**
     * 根据选择的Tab改变对应的文本颜色
     *
     * @param tabPosition
     */
    private void updateTabColors(int tabPosition) {
        // Highlights exactly one of the three tabs with the theme colour and fake bold; the other
        // two get 333333 and normal weight. Any other value changes nothing.
        switch (tabPosition) {
            case 0:
                tab1Text.setTextColor(getResources().getColor(R.color.clean_theme_color));
                tab2Text.setTextColor(getResources().getColor(R.color.public_color_333333));
                tab3Text.setTextColor(getResources().getColor(R.color.public_color_333333));
                tab1Text.getPaint().setFakeBoldText(true);//设置加粗
                tab2Text.getPaint().setFakeBoldText(false);
                tab3Text.getPaint().setFakeBoldText(false);
                break;
            case 1:
                tab1Text.setTextColor(getResources().getColor(R.color.public_color_333333));
                tab2Text.setTextColor(getResources().getColor(R.color.clean_theme_color));
                tab3Text.setTextColor(getResources().getColor(R.color.public_color_333333));
                tab1Text.getPaint().setFakeBoldText(false);//设置加粗
                tab2Text.getPaint().setFakeBoldText(true);
                tab3Text.getPaint().setFakeBoldText(false);
                break;
            case 2:
                tab1Text.setTextColor(getResources().getColor(R.color.public_color_333333));
                tab2Text.setTextColor(getResources().getColor(R.color.public_color_333333));
                tab3Text.setTextColor(getResources().getColor(R.color.clean_theme_color));
                tab1Text.getPaint().setFakeBoldText(false);//设置加粗
                tab2Text.getPaint().setFakeBoldText(false);
                tab3Text.getPaint().setFakeBoldText(true);
                break;

        }

    }

    /**
     * Only REFRESH_DATA triggers work; other what values are ignored.
     */
    private void dispatchMessage(Message msg) {
        switch (msg.what) {
            case REFRESH_DATA:// 刷新数据
                refreshCounts();
                break;
        }
    }

    /**
     * No null checks here: the three caches and the count views must already exist before a
     * refresh message or afterInit reaches this method.
     */
    public void refreshCounts() {
        tab1Count.setText(String.valueOf(CleanQqScanUtil.audioCache.getCount()));
        tab2Count.setText(String.valueOf(CleanQqScanUtil.tmpCache.getCount()));
        tab3Count.setText(String.valueOf(CleanQqScanUtil.videoCache.getCount()));
    }
}
