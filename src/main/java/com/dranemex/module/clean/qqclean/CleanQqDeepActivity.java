/*
 * Shows scanned chat media from the static caches in CleanQqScanUtil across four ViewPager pages,
 * one CleanQqContentFragment per cache, with tab headers that highlight the selected page and show
 * each cache's item count. initViews reads the intent extras, may start a background scan, and
 * binds the views and the handler. initData registers the refresh receiver and builds the pages in
 * a runnable posted to the decor view. A qqRefreshAction broadcast becomes a REFRESH_DATA message
 * on DeepRefreshHandler, which calls back into the activity to reload the counts, and onResume
 * reloads them too.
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
import com.dranemex.module.clean.common.utils.CleanPrefs;
import com.dranemex.module.clean.common.utils.ListUtil;
import com.dranemex.module.clean.wxclean.WxNotifyRefrshReceiver;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadTaskUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class CleanQqDeepActivity extends BaseFragmentActivity implements View.OnClickListener {
    private static final String TAG = CleanQqDeepActivity.class.getSimpleName();
    FragmentPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private TextView tab1Text;
    private TextView tab2Text;
    private TextView tab3Text;
    private TextView tab4Text;
    private ArrayList<Fragment> fragments;
    private TextView tab1Count;
    private TextView tab2Count;
    private TextView tab3Count;
    private TextView tab4Count;
    /**
     * Index of the starting page, taken from the "clean_action" extra. The default 0 is also the
     * case where onPageSelected has to be called by hand, because selecting the page already shown
     * fires no callback.
     */
    private int cleanAction = 0;
    /**
     * Caller tag from the "clean_comefrom" extra, or TAG when that is empty. It decides whether
     * this screen starts the scan in initViews and cancels it in finish.
     */
    private String comeFrom;
    /**
     * Message.what value that dispatchMessage maps to refreshCounts.
     */
    private final int REFRESH_DATA = 1;
    DeepRefreshHandler handler;

    /**
     * Holds the activity only through a WeakReference, so a queued message does not keep a
     * finished activity reachable. Once the activity is collected, messages are dropped.
     */
    static class DeepRefreshHandler extends Handler {
        WeakReference<CleanQqDeepActivity> activityRef;


        @Override
        public void handleMessage(Message msg) {
            // The no-argument Handler constructor binds to the looper of the thread that creates
            // it, so the activity's private dispatchMessage runs on that thread.
            if (activityRef != null && activityRef.get() != null)
                activityRef.get().dispatchMessage(msg);
        }

        private DeepRefreshHandler(CleanQqDeepActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }
    }

    private MyOnPageChangeListener pageChangeListener;



    /**
     * Does not touch the views directly: it posts REFRESH_DATA, so the count refresh runs through
     * the handler's queue.
     */
    WxNotifyRefrshReceiver refreshReceiver = new WxNotifyRefrshReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if (WxNotifyRefrshReceiver.qqRefreshAction.equals(intent.getAction())) {
                    // handler stays null until initViews runs, and a broadcast that arrives before
                    // then is dropped.
                    if (handler != null) {
                        handler.sendEmptyMessage(REFRESH_DATA);
                    }
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        // When isFastClick reports a rapid repeated tap, the click is ignored entirely, including
        // the back button.
        if (AppUtils.isFastClick()){
            return;
        }
        int id = v.getId();
        if (id == R.id.tab_1) {
            // Passing false jumps straight to the page without smooth scrolling. The page change
            // listener then restyles the tabs.
            viewPager.setCurrentItem(0, false);
        } else if (id == R.id.tab_2) {
            viewPager.setCurrentItem(1, false);
        } else if (id == R.id.tab_3) {
            viewPager.setCurrentItem(2, false);
        } else if (id == R.id.tab_4) {
            viewPager.setCurrentItem(3, false);
        } else if (id == R.id.back) {
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Only these two caller tags start the scan in initViews, so only they cancel it. Any
        // other caller leaves the shared CleanQqScanUtil scan untouched.
        if ("finishActivity".equals(comeFrom) || "bigGarbageFragment".equals(comeFrom)) {
            CleanQqScanUtil.getInstance().cancelScan();
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered. The empty catch swallows it, so onDestroy still reaches super.onDestroy.
            unregisterReceiver(refreshReceiver);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Counts are reloaded on every resume. refreshCounts does nothing while thumbCache is
        // still null.
        refreshCounts();
        super.onResume();
        // isResumed is inherited. Returning to the screen does not fire onPageSelected, so the
        // current page's tab styling is reapplied by hand.
        if (isResumed) {
            if (viewPager != null) {
                // pageChangeListener stays null until the runnable posted in initData has run, so
                // a resume before then skips the restyling.
                if (pageChangeListener != null)
                    pageChangeListener.onPageSelected(viewPager.getCurrentItem());
            }
        }
    }

    /**
     * Maps the selected page to its tab styling. Positions outside 0 to 3 leave the tabs
     * unchanged.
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
            } else if (position == 3) {
                updateTabColors(3);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_clean_qqlist_bottom;
    }

    @Override
    public void afterInit() {
    }

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy.
        registerReceiver(refreshReceiver, new IntentFilter(WxNotifyRefrshReceiver.qqRefreshAction));
        // Posting defers page setup to a later main-thread message. By the time it runs, viewPager
        // and the count views must already be bound by initViews.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                fragments = new ArrayList<Fragment>();
                // fragment内容
                CleanQqContentFragment fragment1 = new CleanQqContentFragment();
                fragment1.setAdapterTag("聊天中的图片");
                // Each page gets one static cache from CleanQqScanUtil. refreshCounts reads the
                // same four caches into tab_1 to tab_4, so the page order here must match the
                // order of the count views.
                fragment1.setScanResult(CleanQqScanUtil.thumbCache);
                fragment1.setShowSendToAlbum(true);
                fragment1.setNeedConfirmCheck(true);
                fragment1.setMediaLabel(getString(R.string.picture));
                fragment1.setCountUnit(AppUtils.getString(R.string.pice));
                fragments.add(fragment1);
                CleanQqContentFragment fragment2 = new CleanQqContentFragment();
                fragment2.setShowSendToAlbum(true);
                fragment2.setScanResult(CleanQqScanUtil.documentCache);
                fragment2.setAdapterTag("聊天中的视频");
                fragment2.setNeedConfirmCheck(true);
                fragment2.setMediaLabel(getString(R.string.clean_video));
                fragment2.setCountUnit(AppUtils.getString(R.string.ge));
                fragments.add(fragment2);
                CleanQqContentFragment fragment3 = new CleanQqContentFragment();
                fragment3.setScanResult(CleanQqScanUtil.dumpCache);
                fragment3.setAdapterTag("聊天中的语音");
                fragment3.setNeedConfirmCheck(true);
                fragment3.setMediaLabel(CommonApplication.getAppContext().getString(R.string.clean_voice));
                fragment3.setCountUnit("条");
                fragments.add(fragment3);
                CleanQqContentFragment fragment4 = new CleanQqContentFragment();
                fragment4.setScanResult(CleanQqScanUtil.emoticonCache);
                fragment4.setAdapterTag("聊天中的文件");
                fragment4.setNeedConfirmCheck(true);
                fragment4.setMediaLabel("文件");
                fragment4.setCountUnit(AppUtils.getString(R.string.ge));
                fragments.add(fragment4);
                // Serves the fragments list in order, which is four pages here.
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
                // A limit of 2 keeps up to two pages on each side alive. At page 0 that means
                // pages 0 to 2; at page 1 or 2 all four pages are kept.
                viewPager.setOffscreenPageLimit(2);
                viewPager.setAdapter(pagerAdapter);
                // 设置监听
                pageChangeListener = new MyOnPageChangeListener();
                viewPager.setOnPageChangeListener(pageChangeListener);
                // ViewPager clamps the index to the valid page range. For example, cleanAction 2
                // selects page 2, which fires onPageSelected(2) and highlights tab 3.
                viewPager.setCurrentItem(cleanAction, false);

                if (cleanAction == 0) {
                    // 防止不回调
                    if (pageChangeListener != null) {
                        pageChangeListener.onPageSelected(0);
                    }
                }
                // Fills the counts now that the pages exist.
                refreshCounts();

            }
        });
    }

    @Override
    public void initViews() {
        if (getIntent() != null) {
            cleanAction = getIntent().getIntExtra("clean_action", 0);
            comeFrom = getIntent().getStringExtra("clean_comefrom");

        }
        // When ListUtil.isEmpty reports comeFrom as empty, it becomes TAG, which matches neither
        // scan trigger below.
        if (ListUtil.isEmpty(comeFrom)) {
            comeFrom = TAG;
        }
        if ("finishActivity".equals(comeFrom) || "bigGarbageFragment".equals(comeFrom)) {
            // The scan is handed to ThreadTaskUtil, so initViews does not run it inline. Its
            // results go into the CleanQqScanUtil caches that the pages and counts read.
            ThreadTaskUtil.executeNormalTask("准备扫描微信", new Runnable() {
                @Override
                public void run() {
                    CleanQqScanUtil.getInstance().startScan(comeFrom, null);
                }
            });
        }

        // Clears the "qqclean_deep_redpoint" preference each time this screen initialises.
        CleanPrefs.getInstance().putBoolean("qqclean_deep_redpoint", false);
        // immersionBar is inherited. The status bar spacer view is set only when it is present.
        if (immersionBar != null)
            ImmersionBar.setStatusBarView(this, findViewById(R.id.v_status_bar));

        // Must exist before initData registers the receiver, because onReceive posts through it.
        handler = new DeepRefreshHandler(this);
        ((RelativeLayout) findViewById(R.id.back)).setOnClickListener(this);
        // 点击的导航的布局
        LinearLayout tab1 = findViewById(R.id.tab_1);
        LinearLayout tab2 = findViewById(R.id.tab_2);
        LinearLayout tab3 = findViewById(R.id.tab_3);
        LinearLayout tab4 = findViewById(R.id.tab_4);
        // 导航的文字
        tab1Text = findViewById(R.id.tv_tab_1);
        tab2Text = findViewById(R.id.tv_tab_2);
        tab3Text = findViewById(R.id.tv_tab_3);
        tab4Text = findViewById(R.id.tv_tab_4);
        tab1Count = findViewById(R.id.tv_tab_1_num);
        tab2Count = findViewById(R.id.tv_tab_2_num);
        tab3Count = findViewById(R.id.tv_tab_3_num);
        tab4Count = findViewById(R.id.tv_tab_4_num);
        viewPager = findViewById(R.id.packpage_vPager);
        tab1.setOnClickListener(this);
        tab2.setOnClickListener(this);
        tab3.setOnClickListener(this);
        tab4.setOnClickListener(this);

    }

    /**
     * 根据选择的Tab改变对应的文本颜色
     *
     * @param tabPosition
     */
    private void updateTabColors(int tabPosition) {
        // Exactly one tab gets the theme colour and fake bold, and the rest get 333333 and normal
        // weight. For example, position 2 highlights tab3Text only. Any other value leaves the
        // styling as it was.
        switch (tabPosition) {
            case 0:
                tab1Text.setTextColor(getResources().getColor(R.color.clean_theme_color));
                tab2Text.setTextColor(getResources().getColor(R.color.public_color_333333));
                tab3Text.setTextColor(getResources().getColor(R.color.public_color_333333));
                tab4Text.setTextColor(getResources().getColor(R.color.public_color_333333));
                tab1Text.getPaint().setFakeBoldText(true);//设置加粗
                tab2Text.getPaint().setFakeBoldText(false);
                tab3Text.getPaint().setFakeBoldText(false);
                tab4Text.getPaint().setFakeBoldText(false);
                break;
            case 1:
                tab1Text.setTextColor(getResources().getColor(R.color.public_color_333333));
                tab2Text.setTextColor(getResources().getColor(R.color.clean_theme_color));
                tab3Text.setTextColor(getResources().getColor(R.color.public_color_333333));
                tab4Text.setTextColor(getResources().getColor(R.color.public_color_333333));
                tab1Text.getPaint().setFakeBoldText(false);//设置加粗
                tab2Text.getPaint().setFakeBoldText(true);
                tab3Text.getPaint().setFakeBoldText(false);
                tab4Text.getPaint().setFakeBoldText(false);
                break;
            case 2:
                tab1Text.setTextColor(getResources().getColor(R.color.public_color_333333));
                tab2Text.setTextColor(getResources().getColor(R.color.public_color_333333));
                tab3Text.setTextColor(getResources().getColor(R.color.clean_theme_color));
                tab4Text.setTextColor(getResources().getColor(R.color.public_color_333333));
                tab1Text.getPaint().setFakeBoldText(false);//设置加粗
                tab2Text.getPaint().setFakeBoldText(false);
                tab3Text.getPaint().setFakeBoldText(true);
                tab4Text.getPaint().setFakeBoldText(false);
                break;
            case 3:
                tab1Text.setTextColor(getResources().getColor(R.color.public_color_333333));
                tab2Text.setTextColor(getResources().getColor(R.color.public_color_333333));
                tab3Text.setTextColor(getResources().getColor(R.color.public_color_333333));
                tab4Text.setTextColor(getResources().getColor(R.color.clean_theme_color));
                tab1Text.getPaint().setFakeBoldText(false);//设置加粗
                tab2Text.getPaint().setFakeBoldText(false);
                tab3Text.getPaint().setFakeBoldText(false);
                tab4Text.getPaint().setFakeBoldText(true);
                break;
        }

    }

    /**
     * Writes each cache's getCount into its tab's count view. All four are skipped while
     * thumbCache is null; once it is set, the other three caches must be non-null too.
     */
    public void refreshCounts() {
        if (CleanQqScanUtil.thumbCache != null) {
            tab1Count.setText(String.valueOf(CleanQqScanUtil.thumbCache.getCount()));
            tab2Count.setText(String.valueOf(CleanQqScanUtil.documentCache.getCount()));
            tab3Count.setText(String.valueOf(CleanQqScanUtil.dumpCache.getCount()));
            tab4Count.setText(String.valueOf(CleanQqScanUtil.emoticonCache.getCount()));
        }
    }

    /**
     * Only REFRESH_DATA is handled; any other what value does nothing.
     */
    private void dispatchMessage(Message msg) {
        switch (msg.what) {
            case REFRESH_DATA:// 刷新数据
                refreshCounts();
                break;


        }
    }

}
