/*
 * Shows four pages of scan results, one CleanWxContentFragment per static stats object in
 * CleanWxScanUtil, under a header of four tab labels with item counts. afterInit relies on
 * initViews having run first, because it uses the pager and count views looked up there. A
 * broadcast carrying WxNotifyRefrshReceiver.wxRefreshAction becomes a handler message, and the
 * handler re-reads the item counts into the header. Tab clicks and swipes both change the
 * ViewPager page, and page selection restyles the header labels. Closing the screen posts an
 * EventBus refresh event.
 */
package com.dranemex.module.clean.wxclean;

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
import com.dranemex.module.clean.common.entity.EventMessage;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class CleanWxEasyActivity extends BaseFragmentActivity implements View.OnClickListener {

    //头部显示的按钮
    private TextView tabText1, tabText2, tabText3, tabText4;
    //头部显示的文案
    private TextView tabCount1, tabCount2, tabCount3, tabCount4;
    //显示页面的容器
    private ArrayList<Fragment> fragments;
    private ViewPager viewPager;
    FragmentPagerAdapter pagerAdapter;
    /**
     * Created in initViews; the receiver posts through it so the count refresh runs on that
     * handler's looper.
     */
    ActivityHandler handler;
    /**
     * Page index to open first, read from the "clean_action" extra; 0 when the extra is absent.
     */
    private int cleanAction = 0;
    /**
     * Message code the receiver sends and onRefreshMessage accepts; any other code is ignored.
     */
    private final int defaultAction = 1;

    /**
     * Reacts only to intents whose action equals wxRefreshAction, and does nothing while the
     * handler has not yet been created.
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
        // Index 0 to 3 picks one of the four labels: that one gets the theme color and fake bold,
        // the other three go back to 333333 and normal weight. For example, index 2 highlights
        // tabText3 and resets tabText1, tabText2 and tabText4. An index outside 0 to 3 reaches
        // default and leaves every label as it was.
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
            // unregisterReceiver throws IllegalArgumentException for a receiver that was never
            // registered, for example when afterInit did not run; the empty catch keeps
            // super.onDestroy reachable in that case.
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
            // Asks the pager to lay out again on every scroll callback, so it is re-measured while
            // a swipe is in progress.
            viewPager.requestLayout();
        }

        @Override
        public void onPageSelected( int arg0 ) {
            // Positions 0 to 3 map one-to-one to setTabTextStyle; any other position leaves the
            // header unchanged.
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
     * Static and holding only a weak reference, so a queued message does not keep the activity
     * alive; a message that arrives after the activity has been collected is dropped.
     */
    static class ActivityHandler extends Handler {
        WeakReference<CleanWxEasyActivity> activityRef;

        private ActivityHandler( CleanWxEasyActivity activity ) {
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

        // Clearing the list on a repeat call keeps the list at exactly four fragments instead of
        // adding another four.
        if (fragments == null) {
            fragments = new ArrayList<>();
        } else {
            fragments.clear();
        }

        if (getIntent() != null) {
            cleanAction = getIntent().getIntExtra("clean_action", 0) ;
        }

        // Paired with unregisterReceiver in onDestroy; from here on, refresh broadcasts reach the
        // handler.
        registerReceiver(refreshReceiver,new IntentFilter(WxNotifyRefrshReceiver.wxRefreshAction));


        // The order of the adds fixes the page index: 0 chatVoiceStats, 1 chatVideoStats, 2
        // snsCacheStats, 3 bigFileStats. This must stay in step with tab_1 to tab_4 and with the
        // order used in refreshTabCounts.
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
        // Of the four pages, only this last one enables filtering.
        xcAdFragment3.setFilterEnabled(true);
        xcAdFragment3.setNeedsConfirm(false);
        fragments.add(xcAdFragment3);

        // The adapter reads the fragments list directly, so the page count and the page for each
        // position follow that list.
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
        // With four pages, up to two pages on each side stay alive: from page 0, pages 1 and 2 are
        // kept; from page 1 or 2, all four are kept.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);

        // 设置ViewPager切换页面的监听
        pageChangeListener = new MyOnPageChangeListener();
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());

        // An out-of-range extra is clamped by ViewPager to the range 0 to 3.
        viewPager.setCurrentItem(cleanAction, false);
        // Moving from page 0 to page 0 fires no onPageSelected callback, so the first label is
        // styled by hand here.
        if (cleanAction == 0 && pageChangeListener!=null)  pageChangeListener.onPageSelected(0);



        //刷新最上方tab中的文字
        refreshTabCounts();



        // Only pages whose total size is above zero add a name and size, in page order; a page
        // with size 0 is skipped, so later entries move up.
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
        // The status-bar spacer view is set only when the base class has an immersion bar.
        if (immersionBar != null) {
            ImmersionBar.setStatusBarView(this, findViewById(R.id.v_status_bar));
        }

        // Must be created before afterInit registers the receiver; otherwise refresh broadcasts
        // are dropped by the null check.
        handler = new ActivityHandler(this);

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
        // Shows item counts rather than total sizes, in the same page order as the fragments list.
        tabCount1.setText(String.valueOf(CleanWxScanUtil.chatVoiceStats.getItemCount()));
        tabCount2.setText(String.valueOf(CleanWxScanUtil.chatVideoStats.getItemCount()));
        tabCount3.setText(String.valueOf(CleanWxScanUtil.snsCacheStats.getItemCount()));
        tabCount4.setText(String.valueOf(CleanWxScanUtil.bigFileStats.getItemCount()));
    }

    @Override
    public void onClick( View view ) {
        // Taps that AppUtils.isFastClick flags are ignored, so rapid repeats do nothing.
        if (AppUtils.isFastClick())  return ;

        int id_view = view.getId();
        // Each tab switches to its page with no animation; the page-change listener then restyles
        // the labels.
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
