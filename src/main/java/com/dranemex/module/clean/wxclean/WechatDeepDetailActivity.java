/*
 * Shows a four-page ViewPager of clean-up fragments and a header of tab titles and count badges.
 * Each page reads static stats collections from CleanWxScanUtil. initViews reads the start page
 * and the "clean_comefrom" extra; for two of its values it starts a scan in the background, and
 * finish() cancels that scan. initData registers the refresh receiver and posts creation of the
 * pager. A matching broadcast becomes handler message 1, which refreshes the badges, as onResume
 * also does. Tab clicks move the pager, and the page listener restyles the titles to match.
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
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadTaskUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

@Deprecated
public class WechatDeepDetailActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Start page, taken from the "clean_action" extra; the default 0 opens the first page.
     */
    private int pageIndex = 0;
    /**
     * From the "clean_comefrom" extra; when it is "finishActivity" or "bigGarbageFragment", this
     * screen starts the scan in initViews and cancels it in finish.
     */
    private String comeFrom;

    /**
     * Tab highlight mode; the tab texts are styled when it is 1.
     */
    private final int displayMode = 1;

    private View tab1View;
    /**
     * Tab titles restyled by updateTabStyles; pager position n highlights tabText(n+1).
     */
    private TextView tabText1;
    private TextView tabText2;
    private TextView tabText3;
    private TextView tabText4;
    private TextView tabText5;

    /**
     * Count badges written by updateTabCounts; the fourth shows a sum of four stats collections.
     */
    private TextView tab1NumText;
    private TextView tab2NumText;
    private TextView tab3NumText;
    private TextView tab4NumText;

    /**
     * Null until initViews runs; onResume checks it before use.
     */
    private ViewPager viewPager;
    FragmentPagerAdapter pagerAdapter;
    /**
     * Created in initViews; until then the receiver drops refresh broadcasts.
     */
    ActivityHandler handler;

    /**
     * Registered in initData and unregistered in onDestroy; it only forwards matching broadcasts
     * as message 1 to the handler.
     */
    WxNotifyRefrshReceiver refreshReceiver = new WxNotifyRefrshReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ((intent != null) && (wxRefreshAction.equals(intent.getAction())) && (handler != null)) {
                // message 1 asks for a refresh of the tab counts
                handler.sendEmptyMessage(1);
            }
        }
    };
    /**
     * Null until initPagerFragments runs, which is why onResume checks it.
     */
    private MyOnPageChangeListener pageChangeListener;

    /**
     * Holds the activity through a WeakReference, so queued messages do not keep it reachable;
     * once it is collected, messages are dropped.
     */
    static class ActivityHandler extends Handler {
        WeakReference<WechatDeepDetailActivity> activityRef;

        private ActivityHandler(WechatDeepDetailActivity activity) {
            // Binds to the looper of the thread that creates it, so it must be built on a thread
            // that has a Looper; initViews creates it.
            super(Looper.myLooper());
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if ((activityRef != null) && (activityRef.get() != null)) {
                ((WechatDeepDetailActivity) activityRef.get()).handleRefreshMessage(msg);
            }
        }
    }

    /**
     * Filled in page order by initPagerFragments: picture, video, voice, then the mine page. The
     * adapter indexes this list directly.
     */
    private ArrayList<Fragment> fragments;

    /**
     * change tab style
     */
    private void updateTabStyles(int index) {
        // Each case gives one title the theme color and fake bold, and the other four colour
        // 333333 without bold. For example, index 2 highlights tabText3. Indexes outside 0 to 4
        // change nothing, and because displayMode is fixed at 1 every case applies.
        switch (index) {
            case 0:
                if (displayMode == 1) {
                    tabText1.setTextColor(getResources().getColor(R.color.clean_theme_color));
                    tabText2.setTextColor(getResources().getColor(R.color.public_color_333333));
                    tabText3.setTextColor(getResources().getColor(R.color.public_color_333333));
                    tabText4.setTextColor(getResources().getColor(R.color.public_color_333333));
                    tabText5.setTextColor(getResources().getColor(R.color.public_color_333333));
                    tabText1.getPaint().setFakeBoldText(true);
                    tabText2.getPaint().setFakeBoldText(false);
                    tabText3.getPaint().setFakeBoldText(false);
                    tabText4.getPaint().setFakeBoldText(false);
                    tabText5.getPaint().setFakeBoldText(false);
                }
                break;
            case 1:
                if (displayMode == 1) {
                    tabText1.setTextColor(getResources().getColor(R.color.public_color_333333));
                    tabText2.setTextColor(getResources().getColor(R.color.clean_theme_color));
                    tabText3.setTextColor(getResources().getColor(R.color.public_color_333333));
                    tabText4.setTextColor(getResources().getColor(R.color.public_color_333333));
                    tabText5.setTextColor(getResources().getColor(R.color.public_color_333333));
                    tabText1.getPaint().setFakeBoldText(false);
                    tabText2.getPaint().setFakeBoldText(true);
                    tabText3.getPaint().setFakeBoldText(false);
                    tabText4.getPaint().setFakeBoldText(false);
                    tabText5.getPaint().setFakeBoldText(false);
                }
                break;
            case 2:
                if (displayMode == 1) {
                    tabText1.setTextColor(getResources().getColor(R.color.public_color_333333));
                    tabText2.setTextColor(getResources().getColor(R.color.public_color_333333));
                    tabText3.setTextColor(getResources().getColor(R.color.clean_theme_color));
                    tabText4.setTextColor(getResources().getColor(R.color.public_color_333333));
                    tabText5.setTextColor(getResources().getColor(R.color.public_color_333333));
                    tabText1.getPaint().setFakeBoldText(false);
                    tabText2.getPaint().setFakeBoldText(false);
                    tabText3.getPaint().setFakeBoldText(true);
                    tabText4.getPaint().setFakeBoldText(false);
                    tabText5.getPaint().setFakeBoldText(false);
                }
                break;
            case 3:
                if (displayMode == 1) {
                    tabText1.setTextColor(getResources().getColor(R.color.public_color_333333));
                    tabText2.setTextColor(getResources().getColor(R.color.public_color_333333));
                    tabText3.setTextColor(getResources().getColor(R.color.public_color_333333));
                    tabText4.setTextColor(getResources().getColor(R.color.clean_theme_color));
                    tabText5.setTextColor(getResources().getColor(R.color.public_color_333333));
                    tabText1.getPaint().setFakeBoldText(false);
                    tabText2.getPaint().setFakeBoldText(false);
                    tabText3.getPaint().setFakeBoldText(false);
                    tabText4.getPaint().setFakeBoldText(true);
                    tabText5.getPaint().setFakeBoldText(false);
                }

                break;
            case 4:
                if (displayMode == 1) {
                    tabText1.setTextColor(getResources().getColor(R.color.public_color_333333));
                    tabText2.setTextColor(getResources().getColor(R.color.public_color_333333));
                    tabText3.setTextColor(getResources().getColor(R.color.public_color_333333));
                    tabText4.setTextColor(getResources().getColor(R.color.public_color_333333));
                    tabText5.setTextColor(getResources().getColor(R.color.clean_theme_color));
                    tabText1.getPaint().setFakeBoldText(false);
                    tabText2.getPaint().setFakeBoldText(false);
                    tabText3.getPaint().setFakeBoldText(false);
                    tabText4.getPaint().setFakeBoldText(false);
                    tabText5.getPaint().setFakeBoldText(true);
                }

                break;
        }
    }


    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Runs on every scroll frame, so the pager lays out again while it moves.
            viewPager.requestLayout();
        }

        @Override
        public void onPageSelected(int position) {
            // Positions 0 to 4 go through to updateTabStyles unchanged, and any other position is
            // ignored.
            if (position == 0) {
                updateTabStyles(0);
            } else if (position == 1) {
                updateTabStyles(1);
            } else if (position == 2) {
                updateTabStyles(2);
            } else if (position == 3) {
                updateTabStyles(3);
            } else if (position == 4) {
                updateTabStyles(4);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_clean_wxlist_bottom;
    }

    @Override
    public void afterInit() {

    }

    @Override
    public void initData() {
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(refreshReceiver, new IntentFilter(WxNotifyRefrshReceiver.wxRefreshAction));

        // Posted to the decor view, so pager setup runs in a later main-thread message instead of
        // inside initData.
        getWindow().getDecorView().post(() -> initPagerFragments());
    }

    /**
     * init view pageView fragments
     */
    private void initPagerFragments() {
        // The order in which pages are added fixes the indexes used by "clean_action", the tab
        // clicks and updateTabStyles.
        fragments = new ArrayList<>();

        CleanWxContentFragment pictureFragment = new CleanWxContentFragment();
        Logger.exi("jdoe", "CleanWxDeepActivity---run --135-- ");
        pictureFragment.setSourcePage("CleanWxDeepActivity");
        pictureFragment.setPath("聊天的图片");
        // The count of this same collection appears on the first tab's badge.
        pictureFragment.setCleanData(CleanWxScanUtil.videoThumbStats);
        pictureFragment.setShowSendToAlbum(true);
        pictureFragment.setNeedsConfirm(true);
        pictureFragment.setMediaName(getString(R.string.picture));
        pictureFragment.setCountUnit(AppUtils.getString(R.string.pice));
        fragments.add(pictureFragment);

        CleanWxContentFragment videoFragment = new CleanWxContentFragment();
        videoFragment.setSourcePage("CleanWxDeepActivity");
        videoFragment.setShowSendToAlbum(true);
        // Its count appears on the second tab's badge; this is the only page that enables
        // filtering.
        videoFragment.setCleanData(CleanWxScanUtil.appBrandStats);
        videoFragment.setPath("聊天的视频");
        videoFragment.setNeedsConfirm(true);
        videoFragment.setMediaName(getString(R.string.clean_video));
        videoFragment.setFilterEnabled(true);
        videoFragment.setCountUnit(AppUtils.getString(R.string.ge));
        fragments.add(videoFragment);

        CleanWxContentFragment voiceFragment = new CleanWxContentFragment();
        voiceFragment.setSourcePage("CleanWxDeepActivity");
        // The third page uses a literal count unit and does not set the send-to-album flag.
        voiceFragment.setCleanData(CleanWxScanUtil.miscStats);
        voiceFragment.setPath("聊天语音");
        voiceFragment.setNeedsConfirm(true);
        voiceFragment.setMediaName(getResources().getString(R.string.clean_voice));
        voiceFragment.setCountUnit("条");
        fragments.add(voiceFragment);

        // Receives four collections, and updateTabCounts adds their four counts for the fourth
        // badge.
        CleanWxMineFragment mineFragment = new CleanWxMineFragment();
        mineFragment.setPicData(CleanWxScanUtil.largeVideoStats);
        mineFragment.setVideoData(CleanWxScanUtil.videoStats);
        mineFragment.setEmojiData(CleanWxScanUtil.videoCoverStats);
        mineFragment.setReceiveData(CleanWxScanUtil.logStats);
        fragments.add(mineFragment);

        // Returns the fragments built above instead of creating new ones, so getCount is 4.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

        };

        // Keeps two pages on each side alive. From page 0, pages 0 to 2 are kept; from page 1 or
        // 2, all four are kept.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        pageChangeListener = new MyOnPageChangeListener();
        viewPager.addOnPageChangeListener(pageChangeListener);

        // ViewPager clamps an out-of-range index; for example, 7 becomes page 3. When the index is
        // 0, the pager is already on that item and reports no selection, so the listener is called
        // directly to style the first title.
        viewPager.setCurrentItem(pageIndex, false);
        if (pageIndex == 0) {
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(0);
            }
        }
        // Fills the badges once the pages exist.
        updateTabCounts();
    }

    @Override
    public void initViews() {
        if (getIntent() != null) {
            // Without extras, pageIndex stays 0 and comeFrom stays null, so the scan is neither
            // started nor cancelled.
            pageIndex = getIntent().getIntExtra("clean_action", 0);
            comeFrom = getIntent().getStringExtra("clean_comefrom");
        }
        if ("finishActivity".equals(comeFrom) || "bigGarbageFragment".equals(comeFrom)) {
            // The scan runs through ThreadTaskUtil under this label, off the calling path;
            // finish() tests the same two values before cancelling.
            ThreadTaskUtil.executeNormalTask("准备扫描微信", () -> startWechatScan());
        }
        // The status bar view is set only when the base class has an immersionBar.
        if (immersionBar != null) {
            ImmersionBar.setStatusBarView(this, findViewById(R.id.v_status_bar));
        }
        handler = new ActivityHandler(this);
        ((RelativeLayout) findViewById(R.id.back)).setOnClickListener(this);
        (tab1View = findViewById(R.id.tab_1)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.tab_2)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.tab_3)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.tab_4)).setOnClickListener(this);
        tabText1 = (TextView) findViewById(R.id.tv_tab_1);
        tabText2 = (TextView) findViewById(R.id.tv_tab_2);
        tabText3 = (TextView) findViewById(R.id.tv_tab_3);
        tabText4 = (TextView) findViewById(R.id.tv_tab_4);
        tabText5 = (TextView) findViewById(R.id.tv_tab_5);

        tab1NumText = (TextView) findViewById(R.id.tv_tab_1_num);
        tab2NumText = (TextView) findViewById(R.id.tv_tab_2_num);
        tab3NumText = (TextView) findViewById(R.id.tv_tab_3_num);
        tab4NumText = (TextView) findViewById(R.id.tv_tab_4_num);

        // initPagerFragments uses this field directly, so it must be set before that method runs.
        viewPager = (ViewPager) findViewById(R.id.packpage_vPager);
    }

    private void startWechatScan() {
        CleanWxScanUtil.getInstance().startScan(comeFrom, null);
    }


    private void handleRefreshMessage(Message message) {
        // Only what == 1 refreshes the badges; any other code is ignored.
        if (message.what == 1) {
            updateTabCounts();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Uses the same condition that started the scan in initViews, so only a scan started by
        // this screen is cancelled.
        if ("finishActivity".equals(comeFrom) || "bigGarbageFragment".equals(comeFrom)) {
            CleanWxScanUtil.getInstance().cancelScan();
        }
    }

    @Override
    public void onClick(View view) {
        // Taps throttled by isFastClick do nothing; tab_1 to tab_4 switch to pages 0 to 3 without
        // animation.
        if (AppUtils.isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.tab_1) {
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
    protected void onDestroy() {
        try {
            // unregisterReceiver throws if the receiver is not registered; catching that still
            // lets super.onDestroy run.
            unregisterReceiver(refreshReceiver);
        } catch (Exception e) {
        }
        super.onDestroy();
    }


    /**
     * Reads each collection's getCount into a badge. Only videoThumbStats is checked for null;
     * when it is null, every badge keeps its old text.
     */
    public void updateTabCounts() {
        int picCount = 0;
        int videoCount = 0;
        int voiceCount = 0;
        int fileCount = 0;
        if (CleanWxScanUtil.videoThumbStats != null) {
            picCount = CleanWxScanUtil.videoThumbStats.getCount();
            tab1NumText.setText(String.valueOf(picCount));
            videoCount = CleanWxScanUtil.appBrandStats.getCount();
            tab2NumText.setText(String.valueOf(videoCount));
            voiceCount = CleanWxScanUtil.miscStats.getCount();
            tab3NumText.setText(String.valueOf(voiceCount));
            // For example, log counts of 1, cover 2, video 3 and large video 4 give "10" on the
            // fourth badge.
            fileCount = CleanWxScanUtil.logStats.getCount() + CleanWxScanUtil.videoCoverStats.getCount() + CleanWxScanUtil.videoStats.getCount() + CleanWxScanUtil.largeVideoStats.getCount();
            tab4NumText.setText(String.valueOf(fileCount));
        }
    }

    @Override
    protected void onResume() {
        // Badges are refreshed before super.onResume. After it, the titles are restyled for the
        // current page once both the pager and the listener exist.
        updateTabCounts();
        super.onResume();
        if ((isResumed) && (viewPager != null)) {
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(viewPager.getCurrentItem());
            }
        }
    }
}
