/*
 * Builds the same four-page view of CleanWxScanUtil scan results as its sibling screen, with one
 * CleanWxContentFragment per stats object and a header of four labels with item counts. initViews
 * creates the views and a handler bound to the current thread's looper; afterInit, which needs
 * those views, registers the refresh receiver, builds the pages and opens the page from the
 * "clean_action" extra. Refresh broadcasts pass through the handler to update the counts. Page
 * selection restyles the header, and finish posts an EventBus refresh event.
 */
package com.dranemex.module.clean.wxclean;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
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
import com.dranemex.module.clean.common.entity.EventMessage;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class CleanWxEasyDetailActivity extends BaseFragmentActivity implements View.OnClickListener {

    //头部显示的按钮
    private TextView tabText1, tabText2, tabText3, tabText4;
    //头部显示的文案
    private TextView tabCount1, tabCount2, tabCount3, tabCount4;
    //显示页面的容器
    private ArrayList<Fragment> fragments;
    private ViewPager viewPager;
    FragmentPagerAdapter pagerAdapter;
    /**
     * Set in initViews; refresh broadcasts are turned into messages on it so the count update runs
     * on its looper.
     */
    DetailHandler handler;
    /**
     * Starting page taken from the "clean_action" extra, or 0 when the extra is missing.
     */
    private int cleanAction = 0;
    /**
     * The only message code onRefreshMessage acts on.
     */
    private final int defaultAction = 1;

    /**
     * Matches only wxRefreshAction, and skips the message while handler is still null, before
     * initViews has run.
     */
    WxNotifyRefrshReceiver refreshReceiver = new WxNotifyRefrshReceiver() {
        @Override
        public void onReceive( Context context, Intent intent ) {
            if (intent != null) {
                if (wxRefreshAction.equals(intent.getAction()) ) {
                    if (handler != null) {
                        handler.sendEmptyMessage(defaultAction);
                    }
                }
            }
        }
    };


    /**
     * 设置点击后的文字颜色
     *
     * @param index 第几个item被点击
     */
    private void setTabTextStyle( int index ) {
        // Highlights one of four labels by index with the theme color and fake bold, and resets
        // the other three to 333333 and normal weight. For example, index 0 highlights tabText1
        // and resets tabText2 to tabText4. An index other than 0 to 3 reaches default and changes
        // nothing.
        switch (index) {
            case 0:
                //设置第一个文字变色
                tabText1.setTextColor(getResources().getColor(R.color.clean_theme_color));
                //恢复其他文字颜色
                tabText2.setTextColor(getResources().getColor(R.color.public_color_333333));
                tabText3.setTextColor(getResources().getColor(R.color.public_color_333333));
                tabText4.setTextColor(getResources().getColor(R.color.public_color_333333));

                //设置第一个文字加粗
                tabText1.getPaint().setFakeBoldText(true);
                //设置其他文字恢复默认
                tabText2.getPaint().setFakeBoldText(false);
                tabText3.getPaint().setFakeBoldText(false);
                tabText4.getPaint().setFakeBoldText(false);
                break;

            case 1:
                //设置第二个文字变色，恢复其他文字颜色
                tabText1.setTextColor(getResources().getColor(R.color.public_color_333333));
                tabText2.setTextColor(getResources().getColor(R.color.clean_theme_color));
                tabText3.setTextColor(getResources().getColor(R.color.public_color_333333));
                tabText4.setTextColor(getResources().getColor(R.color.public_color_333333));

                //设置第二个文字加粗，其他文字恢复默认
                tabText1.getPaint().setFakeBoldText(false);
                tabText2.getPaint().setFakeBoldText(true);
                tabText3.getPaint().setFakeBoldText(false);
                tabText4.getPaint().setFakeBoldText(false);
                break;

            case 2:
                //设置第三个文字变色，恢复其他文字颜色
                tabText1.setTextColor(getResources().getColor(R.color.public_color_333333));
                tabText2.setTextColor(getResources().getColor(R.color.public_color_333333));
                tabText3.setTextColor(getResources().getColor(R.color.clean_theme_color));
                tabText4.setTextColor(getResources().getColor(R.color.public_color_333333));

                //设置第三个文字加粗，其他文字恢复默认
                tabText1.getPaint().setFakeBoldText(false);
                tabText2.getPaint().setFakeBoldText(false);
                tabText3.getPaint().setFakeBoldText(true);
                tabText4.getPaint().setFakeBoldText(false);
                break;

            case 3:
                //设置第四个文字变色，恢复其他文字颜色
                tabText1.setTextColor(getResources().getColor(R.color.public_color_333333));
                tabText2.setTextColor(getResources().getColor(R.color.public_color_333333));
                tabText3.setTextColor(getResources().getColor(R.color.public_color_333333));
                tabText4.setTextColor(getResources().getColor(R.color.clean_theme_color));

                //设置第四个文字加粗，其他文字恢复默认
                tabText1.getPaint().setFakeBoldText(false);
                tabText2.getPaint().setFakeBoldText(false);
                tabText3.getPaint().setFakeBoldText(false);
                tabText4.getPaint().setFakeBoldText(true);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        try {
            // unregisterReceiver throws IllegalArgumentException if registration never happened,
            // such as when afterInit was skipped; the catch keeps super.onDestroy running.
            unregisterReceiver(refreshReceiver);
        } catch (Exception e) {
        }
        super.onDestroy();
    }


    // ViewPager切换页面的监听
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged( int arg0 ) {

        }

        @Override
        public void onPageScrolled( int arg0, float arg1, int arg2 ) {
            // Requests a new layout on each scroll callback so the pager is re-measured during a
            // swipe.
            viewPager.requestLayout();
        }

        @Override
        public void onPageSelected( int arg0 ) {
            // Only positions 0 to 3 are styled; other values are ignored.
            if (arg0 == 0) {
                setTabTextStyle(0);
            } else if (arg0 == 1) {
                setTabTextStyle(1);
            } else if (arg0 == 2) {
                setTabTextStyle(2);
            } else if (arg0 == 3) {
                setTabTextStyle(3);
            }
        }
    }

    private MyOnPageChangeListener pageChangeListener;

    private void onRefreshMessage( Message msg ) {
        if (msg.what == defaultAction) {
            refreshTabCounts();
        }
    }

    /**
     * Holds the activity weakly, so queued messages do not keep it alive; a message is dropped
     * once the activity has been collected.
     */
    static class DetailHandler extends Handler {
        WeakReference<CleanWxEasyDetailActivity> activityRef;

        private DetailHandler( CleanWxEasyDetailActivity activity ) {
            // Binds the handler to the looper of the thread that constructs it, here the thread
            // running initViews.
            super(Looper.myLooper());
            activityRef = new WeakReference<>(activity);

        }

        @Override
        public void handleMessage( Message msg ) {
            if (activityRef != null && activityRef.get() != null) {
                activityRef.get().onRefreshMessage(msg);
            }
        }
    }


    
    public void setupComponent() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_clean_wxlist_top;
    }

    @Override
    public void afterInit() {

        // A second call clears and rebuilds the list, so it keeps exactly four fragments.
        if (fragments == null) {
            fragments = new ArrayList<>();
        } else {
            fragments.clear();
        }

        if (getIntent() != null) {
            cleanAction = getIntent().getIntExtra("clean_action", 0) ;
        }

        // Balanced by unregisterReceiver in onDestroy.
        registerReceiver(refreshReceiver,new IntentFilter(WxNotifyRefrshReceiver.wxRefreshAction));


        // The add order fixes the page index: 0 chatVoiceStats, 1 chatVideoStats, 2 snsCacheStats,
        // 3 bigFileStats. It must match tab_1 to tab_4 and refreshTabCounts.
        CleanWxContentFragment xcAdFragment = new CleanWxContentFragment();
        xcAdFragment.setSourcePage("CleanWxEasyActivity");
        xcAdFragment.setCleanData(CleanWxScanUtil.chatVoiceStats);
        xcAdFragment.setPath("缓存表情");
        xcAdFragment.setNeedsConfirm(false);
        fragments.add(xcAdFragment);

        CleanWxContentFragment xcAdFragment1 = new CleanWxContentFragment();
        xcAdFragment1.setSourcePage("CleanWxEasyActivity");
        xcAdFragment1.setCleanData(CleanWxScanUtil.chatVideoStats);
        xcAdFragment1.setPath("其他缓存");
        xcAdFragment1.setNeedsConfirm(false);
        fragments.add(xcAdFragment1);

        CleanWxContentFragment xcAdFragment2 = new CleanWxContentFragment();
        xcAdFragment2.setSourcePage("CleanWxEasyActivity");
        xcAdFragment2.setCleanData(CleanWxScanUtil.snsCacheStats);
        xcAdFragment2.setPath("朋友圈缓存");
        xcAdFragment2.setNeedsConfirm(false);
        fragments.add(xcAdFragment2);

        CleanWxContentFragment xcAdFragment3 = new CleanWxContentFragment();
        xcAdFragment3.setSourcePage("CleanWxEasyActivity");
        xcAdFragment3.setCleanData(CleanWxScanUtil.bigFileStats);
        xcAdFragment3.setPath("视频号缓存");
        // Only the fourth page turns filtering on; none of the four pages asks for confirmation.
        xcAdFragment3.setFilterEnabled(true);
        xcAdFragment3.setNeedsConfirm(false);
        fragments.add(xcAdFragment3);

        // getCount and getItem read the fragments list directly, so position n is
        // fragments.get(n).
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem( int arg0 ) {
                return fragments.get(arg0);
            }

        };
        // Keeps up to two neighbour pages on each side alive, so from page 1 or 2 all four pages
        // stay in memory.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);

        // 设置ViewPager切换页面的监听
        pageChangeListener = new MyOnPageChangeListener();
        // addOnPageChangeListener appends to the pager's listener list rather than replacing an
        // earlier listener.
        viewPager.addOnPageChangeListener(new MyOnPageChangeListener());

        // ViewPager clamps an out-of-range extra into 0 to 3; the page switch is not animated.
        viewPager.setCurrentItem(cleanAction, false);
        // Selecting page 0 while already on page 0 fires no callback, so the first label is styled
        // directly.
        if (cleanAction == 0 && pageChangeListener!=null)  pageChangeListener.onPageSelected(0);



        //刷新最上方tab中的文字
        refreshTabCounts();



        // Collects names and total sizes only for pages whose total size is above zero, keeping
        // page order, so an empty page is left out.
        List<String> tabNames = new ArrayList<>();
        List<Long> tabCounts = new ArrayList<>();
        if (CleanWxScanUtil.chatVoiceStats.getTotalSize() > 0){
            tabNames.add("缓存表情");
            tabCounts.add(CleanWxScanUtil.chatVoiceStats.getTotalSize());
        }

        if (CleanWxScanUtil.chatVideoStats.getTotalSize() > 0){
            tabNames.add("其他缓存");
            tabCounts.add(CleanWxScanUtil.chatVideoStats.getTotalSize());
        }

        if (CleanWxScanUtil.snsCacheStats.getTotalSize() > 0){
            tabNames.add("朋友圈缓存");
            tabCounts.add(CleanWxScanUtil.snsCacheStats.getTotalSize());
        }

        if (CleanWxScanUtil.bigFileStats.getTotalSize() > 0){
            tabNames.add("视频号缓存");
            tabCounts.add(CleanWxScanUtil.bigFileStats.getTotalSize());
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        //重新应用当前页的标签样式
        if (isResumed) {
            if (viewPager != null && pageChangeListener != null) {
                pageChangeListener.onPageSelected(viewPager.getCurrentItem());
            }
        }
    }

    @Override
    public void initViews() {
        // The status-bar view is set only if the base class created an immersion bar.
        if (immersionBar != null) {
            ImmersionBar.setStatusBarView(this, findViewById(R.id.v_status_bar));
        }

        // Created before afterInit registers the receiver, so refresh broadcasts sent after
        // registration are not dropped by the null check.
        handler = new DetailHandler(this);

        RelativeLayout btnBack = (RelativeLayout) findViewById(R.id.back);
        btnBack.setOnClickListener(this);


        LinearLayout tab_1 = (LinearLayout) findViewById(R.id.tab_1);
        LinearLayout tab_2 = (LinearLayout) findViewById(R.id.tab_2);
        LinearLayout tab_3 = (LinearLayout) findViewById(R.id.tab_3);
        LinearLayout tab_4 = (LinearLayout) findViewById(R.id.tab_4);

        tabText1 = (TextView) findViewById(R.id.tv_tab_1);
        tabText2 = (TextView) findViewById(R.id.tv_tab_2);
        tabText3 = (TextView) findViewById(R.id.tv_tab_3);
        tabText4 = (TextView) findViewById(R.id.tv_tab_4);

        tabCount1 = (TextView) findViewById(R.id.tv_tab_1_num);
        tabCount2 = (TextView) findViewById(R.id.tv_tab_2_num);
        tabCount3 = (TextView) findViewById(R.id.tv_tab_3_num);
        tabCount4 = (TextView) findViewById(R.id.tv_tab_4_num);

        viewPager = (ViewPager) findViewById(R.id.packpage_vPager);


        tab_1.setOnClickListener(this);
        tab_2.setOnClickListener(this);
        tab_3.setOnClickListener(this);
        tab_4.setOnClickListener(this);
    }

    @Override
    public void finish() {
        //通知刷新微信清理页面
        EventBus.getDefault().post(new EventMessage("wechatRefreshUi"));
        super.finish();
    }

    public void refreshTabCounts() {
        // Item counts, not sizes, in the same page order as the fragments list.
        tabCount1.setText(String.valueOf(CleanWxScanUtil.chatVoiceStats.getItemCount()));
        tabCount2.setText(String.valueOf(CleanWxScanUtil.chatVideoStats.getItemCount()));
        tabCount3.setText(String.valueOf(CleanWxScanUtil.snsCacheStats.getItemCount()));
        tabCount4.setText(String.valueOf(CleanWxScanUtil.bigFileStats.getItemCount()));
    }

    @Override
    public void onClick( View view ) {
        // Ignores taps that AppUtils.isFastClick reports as too quick.
        if (AppUtils.isFastClick())  return ;

        int id_view = view.getId();
        // Tab ids map to pages 0 to 3 with no animation; the registered page listener restyles the
        // header.
        if (id_view == R.id.tab_1) {
            // 设置当前显示第几个界面
            viewPager.setCurrentItem(0, false);
        } else if (id_view == R.id.tab_2) {
            // 设置当前显示第几个界面
            viewPager.setCurrentItem(1, false);
        } else if (id_view == R.id.tab_3) {
            // 设置当前显示第几个界面
            viewPager.setCurrentItem(2, false);
        } else if (id_view == R.id.tab_4) {
            // 设置当前显示第几个界面
            viewPager.setCurrentItem(3, false);
        } else if (id_view == R.id.back) {
            finish();
        }
    }

}
