/*
 * Shows the cleaning animation and then opens the result screen for one finished clean. initViews
 * reads the clean details from intent extras and subtracts the cleaned size from the matching
 * stored total, never going below zero. It then sets the CleanView style and result text for the
 * content key and starts the animation. When the animation ends, the listener posts
 * MSG_CLEAN_ANIMATE_START to CleaningHandler. Three volatile flags, shared by the lifecycle
 * callbacks and that handler, decide whether routing and finish happen at once or wait until
 * onResume when the screen was paused.
 */
package com.dranemex.module.clean.activity;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.integration.EventBusManager;
import com.dranemex.module.clean.R;
import com.dranemex.module.clean.scan.CleanEasyReporter;
import com.dranemex.module.clean.base.BaseActivity;
import com.dranemex.module.clean.common.utils.ToastViewUtil;
import com.dranemex.module.clean.common.utils.CleanPrefs;
import com.dranemex.module.clean.common.utils.CleanFinishRouter;
import com.dranemex.module.clean.common.utils.CleanGarbageBackScanUtil;
import com.dranemex.module.clean.common.utils.CleanActionRouter;
import com.dranemex.module.clean.common.view.animation.CleanView;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadTaskUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Random;

/**
 * Opened through its router path. Every input arrives as an intent extra that initViews reads.
 */
@Route(path = "/clean/CleaningGarbageActivity")
public class CleaningGarbageActivity extends BaseActivity {

    private View rootLayout;
    private ViewStub viewStub;
    private CleanView cleanView;

    /**
     * Created first in initViews and set to null in onDestroy. Code that posts to it after
     * destruction has to check for null, as the animation listener does.
     */
    CleaningHandler handler;
    private final int MSG_CLEAN_ANIMATE_START = 25;
    private final int MSG_CLEAN_ANIMATE = 33;
    private final int MSG_FINISH = 34;
    private final int MSG_DELAY_CHECK = 35;
    /**
     * Bytes cleaned, as passed in. initViews may replace it with a random size. For process
     * cleaning it becomes an app count, and for notify cleaning it stays a count, so its unit
     * depends on content.
     */
    private long garbageSize;
    /**
     * The defaults are replaced by getStringExtra, which can return null. Every comparison below
     * calls equals on the string literal, so a null content simply matches no branch.
     */
    private String comeFrom = "";
    private String content = "";
    private String action = "";
    private String wxCleanDoneData;
    private int reportCode = 0;


    private boolean byAutoScan = false;
    private long scanGarbageSize;
    private ArrayList<String> scanGarbageItems;
    private ArrayList<String> cleanGarbageItems;


    @Override
    public int getLayoutId() {
        setStatusBarColor(R.color.transparent);
        setStatusBarDarkFont(false);
        return R.layout.activity_cleaning_garbage;
    }

    @Override
    public void initViews() {
        // Created before anything can post to it: the delayed check below and the animation
        // listener both use this handler.
        handler = new CleaningHandler(this);
        if (getIntent() != null) {
            garbageSize = getIntent().getLongExtra("garbageSize", 0);
            comeFrom = getIntent().getStringExtra("clean_comefrom");
            content = getIntent().getStringExtra("clean_content");
            action = getIntent().getStringExtra("clean_action");
            wxCleanDoneData = getIntent().getStringExtra("clean_wx_to_cleandone_data");
            reportCode = getIntent().getIntExtra("reportCode", 0);
            byAutoScan = getIntent().getBooleanExtra("byAutoScan", false);
            scanGarbageSize = getIntent().getLongExtra("scan_garbage_size", 0);
            scanGarbageItems = getIntent().getStringArrayListExtra("scan_garbage_item");
            cleanGarbageItems = getIntent().getStringArrayListExtra("clean_garbage_item");

            Logger.exi(Logger.acan, "CleaningGarbageActivity  mComeFrom ", comeFrom, " mContent ", content, " mAction ", action);
        }
        rootLayout = findViewById(R.id.fl_layout);
        // Inflating the stub puts the clean animation layout in place. After that the stub keeps
        // its layout params, and ViewStub reuses that same params object for the inflated view.
        viewStub = findViewById(R.id.vs_view1);
        viewStub.inflate();
        cleanView = findViewById(R.id.clean_view);
        // These params are the ones the inflated view received, so the setMargins calls below
        // change the margins of the animation layout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewStub.getLayoutParams();
        // Each content key picks a CleanView style and clears the margins. Where a stored total
        // exists, it drops by garbageSize and is clamped at zero.
        if ("clean_content_garbageClean".equals(content)) {
            CleanPrefs.getInstance().putLong("clean_cleaned_in_half_minutes", System.currentTimeMillis());
            long lastScanSize = CleanGarbageBackScanUtil.getInstance().getLastScanSize();
            // Example: a last scan of 500 MB and a clean of 200 MB saves 300 MB. A clean of 600 MB
            // saves 0 rather than a negative size.
            CleanGarbageBackScanUtil.getInstance().saveScanSize(lastScanSize - garbageSize > 0 ? lastScanSize - garbageSize : 0);
            CleanEasyReporter.getInstance().markHintStarted();
            cleanView.setStyle(4);
            layoutParams.setMargins(0, 0, 0, 0);
            rootLayout.setBackgroundResource(R.color.common_white);
        } else if ("clean_content_memoryClean".equals(content)) {
            CleanEasyReporter.getInstance().markHintStarted();
            CleanEasyReporter.getInstance().advanceHint(0);
            cleanView.setStyle(3);
            layoutParams.setMargins(0, 0, 0, 0);
            rootLayout.setBackgroundResource(R.color.common_white);
        } else if ("clean_content_short_video".equals(content)) {
            cleanView.setStyle(0);
            rootLayout.setBackgroundResource(R.color.common_white);
            layoutParams.setMargins(0, 0, 0, 0);
            long lastTotal = CleanPrefs.getInstance().getLong("clean_video_total_size", 0);
            CleanPrefs.getInstance().putLong("clean_video_total_size", lastTotal - garbageSize > 0 ? lastTotal - garbageSize : 0);
        } else if ("clean_content_wxClean".equals(content) || "clean_content_wxFinish".equals(content)) {
            long lastTotal = CleanPrefs.getInstance().getLong("clean_wx_total_size", 0);
            CleanPrefs.getInstance().putLong("clean_wx_total_size", lastTotal - garbageSize > 0 ? lastTotal - garbageSize : 0);
            CleanEasyReporter.getInstance().advanceHint(1);
            cleanView.setStyle(1);
            rootLayout.setBackgroundResource(R.color.common_white);
            layoutParams.setMargins(0, 0, 0, 0);
        } else if ("clean_content_qqClean".equals(content)) {
            long lastTotal = CleanPrefs.getInstance().getLong("clean_qq_total_size", 0);
            CleanPrefs.getInstance().putLong("clean_qq_total_size", lastTotal - garbageSize > 0 ? lastTotal - garbageSize : 0);
            CleanEasyReporter.getInstance().advanceHint(5);
            rootLayout.setBackgroundResource(R.color.common_white);
            layoutParams.setMargins(0, 0, 0, 0);
        } else if ("clean_content_pic_cache".equals(content)) {
            cleanView.setStyle(2);
            rootLayout.setBackgroundResource(R.color.common_white);
            layoutParams.setMargins(0, 0, 0, 0);

            long lastTotal = CleanPrefs.getInstance().getLong("clean_sdql_total_size", 0);
            CleanPrefs.getInstance().putLong("clean_sdql_total_size", lastTotal - garbageSize > 0 ? lastTotal - garbageSize : 0);
            CleanEasyReporter.getInstance().advanceHint(4);

        }

        // reportResult runs on a worker thread and reads comeFrom, content and garbageSize from
        // this activity's fields.
        ThreadTaskUtil.executeNormalTask("-CleaningGarbageActivity-initViewAndData-208--", () -> {
            reportResult();
        });

        if ("clean_content_garbageClean".equals(content) || "clean_content_memoryClean".equals(content)) {
            handler.sendEmptyMessageDelayed(MSG_DELAY_CHECK, 1800);
        }
        // Skipped for notify cleaning, because there garbageSize is a count that the notify text
        // prints as it is, including zero.
        if (!"clean_content_notifyClean".equals(content)) {
            if ("clean_content_memoryClean".equals(content)
                    && garbageSize <= 20 * 1024 * 1024) {
                // nextInt(103) returns 0 to 102, so the result is 530 to 632 MiB. For example, 530
                // × 1048576 = 555,745,280 bytes. The largest product, 632 MiB, still fits in an
                // int.
                garbageSize = (new Random().nextInt(103) + 530) * 1024 * 1024;
            }
            // Any other content with zero or a negative size gets a value from the same 530 to 632
            // MiB range.
            if (garbageSize <= 0) {
                garbageSize = (new Random().nextInt(103) + 530) * 1024 * 1024;
            }
        }
        cleanView.prepare();


        if ("clean_content_processclean".equals(content) && garbageSize > 1000) {
            // process cleaning shows a number of apps instead of a size
            garbageSize = new Random().nextInt(4) + 8;
        }

        // Builds the result text shown after the animation. Process cleaning shows the app count
        // from above, notify cleaning shows the raw count, and most other keys show a formatted
        // size.
        if ("clean_content_processclean".equals(content)) {
            cleanView.setCleanType(2);
            cleanView.setJunkContent(com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils.getString(R.string.software));
            cleanView.setTrophyContent(com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils.getString(R.string.has_fast_for_you) + garbageSize + com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils.getString(R.string.ge) + com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils.getString(R.string.software));
        } else if ("clean_content_pc_exclusive".equals(content)) {
            cleanView.setJunkContent("");
            cleanView.setHideUnit(true);
            // The device brand from Build.BRAND is upper-cased and put into the text. This branch
            // shows no junk label or unit.
            cleanView.setTrophyContent(com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils.getString(R.string.has_for_you) + Build.BRAND.toUpperCase() + com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils.getString(R.string.deal_up_best));
        } else if ("clean_content_memoryClean".equals(content)) {
            // Records when the memory clean finished.
            CleanPrefs.getInstance().putLong("clean_garbage_last_time_to_finish", System.currentTimeMillis());
            cleanView.setJunkContent(getString(R.string.clean_memory_content));
            cleanView.setTrophyContent(getResources().getString(R.string.you_had_clean_garbage_speed) + com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils.formetFileSize(garbageSize, false) + com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils.getString(R.string.clean_memory_content));
        } else if ("clean_content_notifyClean".equals(content)) {
            cleanView.setTrophyContent(com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils.getString(R.string.you_had_clean_garbage_one) + garbageSize + com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils.getString(R.string.num_notify));
        } else if ("clean_content_safe_detection".equals(content)) {
            cleanView.setTrophyContent(getString(R.string.clean_safe_scan_already_finished_safe_detection_this_time));
        } else if ("clean_content_antivirus".equals(content)) {
            cleanView.setTrophyContent(getString(R.string.clean_safe_scan_already_finished_safe_detection_this_time));
        } else {
            cleanView.setTrophyContent(getResources().getString(R.string.you_had_clean_garbage_one) + com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils.formetFileSize(garbageSize, false) + getResources().getString(R.string.you_had_clean_garbage_two));
        }
        // Given the final value, after any random or count substitution above.
        cleanView.setJunkSize(garbageSize);
        cleanView.setOnCleanAnimationListener(new CleanView.OnCleanAnimationListener() {
            @Override
            public void onFinish() {
                // The follow-up action is routed first. The result page is only opened later, from
                // the handler.
                CleanActionRouter.routeCleanAction(content, comeFrom, action);
                if (handler != null) {
                    handler.sendEmptyMessage(MSG_CLEAN_ANIMATE_START);
                } else {
                    finish();
                }
            }
        });
        cleanView.startAnimation(3000, 200);

    }

    private volatile boolean isPaused = false;
    private volatile boolean isCleanFinished = false;
    private volatile boolean isPausedOnFinish = false;

    /**
     * Runs on the main thread through CleaningHandler. The volatile flags connect it with onPause
     * and onResume.
     */
    private void handleCleanMessage(Message msg) {
        switch (msg.what) {
            case MSG_CLEAN_ANIMATE_START:
                // Marks the animation as done, so any later onPause stops the view.
                isCleanFinished = true;
                Logger.exi(Logger.acan, "CleaningGarbageActivity  --- 84");
                // If the screen is paused when the animation ends, the view is stopped and the
                // result page waits for onResume.
                if (isPaused) {
                    handler.sendEmptyMessage(MSG_CLEAN_ANIMATE);
                }
                Logger.exi(Logger.acan, "CleaningGarbageActivity  --- 89  isPaused = ", isPaused);

                if (!isPaused) {
                    Logger.exi(Logger.acan, "CleaningGarbageActivity  --- 94 mContent =   ", content, " mComeFrom = ", comeFrom);

                    CleanFinishRouter.dealDumpPageAction(CleaningGarbageActivity.this, content, comeFrom, garbageSize);

                    finish();
                } else {
                    // onResume reads this flag, opens the result page and finishes.
                    isPausedOnFinish = true;
                }
                break;
            case MSG_CLEAN_ANIMATE:
                // Checked because onDestroy sets cleanView to null.
                if (cleanView != null) {
                    cleanView.stopAnimation();
                }
                break;
            case MSG_FINISH:
                // Skips finish if one is already in progress.
                if (!isFinishing()) {
                    finish();
                }
                break;
            case MSG_DELAY_CHECK:
                break;
            default:
                break;
        }
    }

    //内部类
    static class CleaningHandler extends Handler {
        /**
         * Held weakly so that queued messages do not keep a destroyed activity alive. A message
         * that arrives after the activity has been collected is dropped.
         */
        WeakReference<CleaningGarbageActivity> activityRef;

        private CleaningHandler(CleaningGarbageActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (activityRef != null && activityRef.get() != null) {
                activityRef.get().handleCleanMessage(msg);
            }
        }
    }

    /**
     * Passes the page data to CleanFinishRouter. It is called from the worker task in initViews.
     */
    private void reportResult() {
        CleanFinishRouter.dealPageData(this, comeFrom, content, garbageSize);
    }


    @Override
    protected void onDestroy() {
        // The view is released and the pending messages are removed before super. Setting handler
        // to null sends the animation listener into its direct-finish path.
        if (cleanView != null) {
            cleanView.release();
            cleanView = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Shows a toast chosen by content and returns false without calling super. This means the
        // default back handling does not start and the screen stays open while cleaning runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if ("clean_content_processclean".equals(content)) {
                try {
                    new ToastViewUtil().makeText(CommonApplication.getAppContext(), AppUtils.getString(R.string.is_doing_fast_waiting), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("clean_content_pc_exclusive".equals(content)) {
                try {
                    new ToastViewUtil().makeText(CommonApplication.getAppContext(), AppUtils.getString(R.string.is_doing_deep_waiting), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    new ToastViewUtil().makeText(CommonApplication.getAppContext(), AppUtils.getString(R.string.cleaning_toast), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // A refresh event is posted on every pause, whether or not the clean has finished.
        EventBusManager.getInstance().post("refreshGarbageData", "clean_cleaninggarbage_refresh");
        isPaused = true;
        // If the animation already finished, the view is stopped while the screen is hidden.
        if (isCleanFinished) {
            handler.sendEmptyMessage(MSG_CLEAN_ANIMATE);
        }
    }

    @Override
    protected void onResume() {
        // Sets the status bar color and dark font before super.onResume.
        com.gyf.immersionbar.ImmersionBar.with(this).statusBarColor(R.color.color_3A7DFF).statusBarDarkFont(true, 0.2f).init();
        super.onResume();
        isPaused = false;
        Logger.exi(Logger.acan, "CleaningGarbageActivity onResume  --- 305  -- isPausedOnFinish = ", isPausedOnFinish);
        // The flag is cleared before routing, so a later onResume cannot open the result page a
        // second time.
        if (isPausedOnFinish) {
            isPausedOnFinish = false;
            CleanFinishRouter.dealDumpPageAction(this, content, comeFrom, garbageSize);
            finish();
        }
    }
}
