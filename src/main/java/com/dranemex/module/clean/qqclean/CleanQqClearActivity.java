/*
 * Scans four cache categories held as static fields on CleanQqScanUtil (mainCache, audioCache,
 * tmpCache, videoCache), shows their sizes and check states, and deletes the checked files.
 * afterInit starts the scan and a separate app-size query on worker threads once storage
 * permission exists. Results come back through onProgress and onFinish2, which recompute the sums
 * and send messages to ActivityHandler, so doHandlerMsg updates the views on the handler's looper.
 * The fast-clean button first stops a running scan; once scanning has ended it deletes the checked
 * items. With a network it hands off to CleaningGarbageActivity and finishes; without one it
 * animates the total down and refreshes in place.
 */
package com.dranemex.module.clean.qqclean;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jess.arms.integration.EventBusManager;
import com.dranemex.module.clean.R;
import com.dranemex.module.clean.activity.CleanNoGarbageAnimActivity;
import com.dranemex.module.clean.activity.CleaningGarbageActivity;
import com.dranemex.module.clean.constants.StoragePaths;
import com.dranemex.module.clean.scan.CleanEasyReporter;
import com.dranemex.module.clean.base.BaseFragmentActivity;
import com.dranemex.module.clean.common.entity.CleanEventBusEntity;
import com.dranemex.module.clean.common.entity.CleanWxFourItemInfo;
import com.dranemex.module.clean.common.entity.CleanWxHeadInfo;
import com.dranemex.module.clean.common.utils.ToastViewUtil;
import com.dranemex.module.clean.common.utils.CleanCacheManager;
import com.dranemex.module.clean.common.utils.CleanPrefs;
import com.dranemex.module.clean.common.utils.GarbageScanner;
import com.dranemex.module.clean.common.utils.ActivityStateUtils;
import com.dranemex.module.clean.common.view.SpecialCleanItemView;
import com.dranemex.module.clean.common.view.view.SuperChargeShimmerLayout;
import com.dranemex.module.clean.qqclean.qqscan.QQScanView;
import com.dranemex.module.clean.wxclean.model.CleanWxFileItem;
import com.dranemex.module.clean.wxclean.model.ScanCategory;
import com.dranemex.permissionsdk.sdk23permission.PermissionChecker2;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.NetWorkUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadTaskUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.open.umeng.push.UMengAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class CleanQqClearActivity extends BaseFragmentActivity implements View.OnClickListener, CleanQqScanUtil.ScanListener {

    /**
     * Serves as the fallback value of comeFrom in afterInit when the launching intent carries no
     * source.
     */
    private static final String TAG = CleanQqDeepActivity.class.getSimpleName();
    /**
     * Starts as a not-found label and is rebuilt by refreshCleanItems as the one-key label plus
     * the formatted selected size, which is then shown on the button.
     */
    String fastCleanLabel = AppUtils.getString(R.string.clean_pic_cache_not_found);
    /**
     * Sum of getSelectedSize over the four categories. It is recomputed by onProgress,
     * refreshCleanItems and the clean button, and set to 0 by the background clean once files are
     * deleted.
     */
    public long easySelectedSize = 0;
    /**
     * Sum of getTotalSize over the four categories. The background clean also lowers it by the
     * selection, and animateTotalSize steps it down.
     */
    public long totalSize = 0;
    private View deepCleanRedPoint;
    private TextView easyCacheSizeText;
    private ImageView easyCachProgressView;

    private ImageView easyCheckBox;
    private SpecialCleanItemView garbageFileItem;
    private SpecialCleanItemView headImageItem;
    private SpecialCleanItemView picCacheItem;
    private SpecialCleanItemView shortVideoItem;
    private QQScanView scanView;
    ActivityHandler handler;

    private View deepCleanView;
    private RelativeLayout mainView;
    /**
     * Set when the user stops a scan or presses the button after the scan has finished. Once it is
     * true, the button runs the clean branch instead of stopping the scan.
     */
    private boolean timerStarted;

    /**
     * Counts timer ticks; its value modulo 3 chooses how many dots follow the stopping text.
     */
    private int tickCount;
    private CountDownTimer scanTimer;
    /**
     * Written on the scan worker thread just before startScan and read by the report task in
     * onFinish2 to work out the scan duration.
     */
    private long scanStartTime;

    private View topLayout;
    private TextView topText;


    Button fastCleanButton;
    /**
     * Message codes that doHandlerMsg dispatches on; every one of them is sent through handler.
     */
    private final int MSG_UPDATE_HOME = 3;
    private final int MSG_NEXT_STEP = 4;
    private final int MSG_SIZE = 5;
    private final int MSG_SCAN_FINISH = 101;

    /**
     * Set only by onFinish2; onClick and onResume check it to tell whether the scan results are
     * final.
     */
    boolean scanFinished = false;
    /**
     * Per-frame decrement and target value used by the runnable that animateTotalSize keeps
     * reposting.
     */
    private long animStep;
    private long finalTotalSize;
    /**
     * Set when a clean with a nonzero selection has already written the reduced total to
     * CleanPrefs, so finish() does not overwrite it with the category totals.
     */
    private boolean skipSizeSave;
    /**
     * Filled on a worker thread by the report task in onFinish2 with one label for each category
     * whose total is above 0.
     */
    ArrayList<String> reportItems = new ArrayList<>();

    private TextView bigNumText;
    private TextView unitText;
    private TextView statusText;

    private TextView buttonText;

    private AnimationDrawable progressAnimation;


    private SuperChargeShimmerLayout shimmerLayout;

    /**
     * Flips the row checkbox, applies the new state to every file of the category, then redraws.
     * setItemsChecked must run first because refreshCleanItems reads the category's updated
     * selected size.
     */
    private void toggleItemCheck(SpecialCleanItemView itemView, ScanCategory item) {
        itemView.setItemCheckSelect(!itemView.isChecked());
        setItemsChecked(itemView.isChecked(), item);
        refreshCleanItems();
        refreshSizeText();
    }

    /**
     * Runs on the handler's looper, so it is the one place where the scan and size-query threads
     * reach the views.
     */
    private void doHandlerMsg(Message msg) {
        switch (msg.what) {
            case MSG_SIZE:
                if (msg.obj != null) {
                    // obj is the boxed Long set by queryQqSize; a null result skips the update,
                    // and a size of 0 or less keeps the existing banner text.
                    long size = (long) msg.obj;
                    if (size > 0) {
                        topText.setText("QQ占用" + AppUtils.formetFileSize(size, false) + "手机存储");
                    }
                }
                break;
            case MSG_UPDATE_HOME:
                refreshSizeText();
                break;
            // Taken when there is nothing to clean. With a network it posts to_clean and moves on
            // to the no-garbage screen. Without one it marks all four categories done, stops the
            // spinner and hides it, and redraws the rows in place.
            case MSG_NEXT_STEP:
                EventBus.getDefault().post(new CleanEventBusEntity("to_clean"));


                if (NetWorkUtils.hasNetWork()) {
                    Intent intent = new Intent(this, CleanNoGarbageAnimActivity.class);
                    intent.putExtra("clean_content", "clean_content_qqClean");
                    startActivity(intent);
                    finish();
                } else {

                    CleanQqScanUtil.mainCache.setCleanDone(true);
                    CleanQqScanUtil.audioCache.setCleanDone(true);
                    CleanQqScanUtil.tmpCache.setCleanDone(true);
                    CleanQqScanUtil.videoCache.setCleanDone(true);
                    buttonText.setText("完成");
                    if (progressAnimation != null) {
                        progressAnimation.stop();
                    }
                    this.easyCachProgressView.setVisibility(View.GONE);
                    refreshCleanItems();
                }
                break;
            case MSG_SCAN_FINISH:
                scanView.showMeteorAnimation();
                topLayout.setBackgroundResource(R.drawable.bg_ffba7f_to_ff994a);
                // The decision is made only when all four categories report finished. A total of 0
                // schedules MSG_NEXT_STEP after 500 ms; a positive total stops the spinner and
                // enables the garbage row.
                if (CleanQqScanUtil.mainCache.isScanFinished() && CleanQqScanUtil.audioCache.isScanFinished() &&
                        CleanQqScanUtil.tmpCache.isScanFinished() && CleanQqScanUtil.videoCache.isScanFinished()) {
                    Logger.exi(Logger.ZYTAG, "CleanQqClearActivity-doHandlerMsg-191--");
                    totalSize = CleanQqScanUtil.mainCache.getTotalSize() + CleanQqScanUtil.audioCache.getTotalSize()
                            + CleanQqScanUtil.tmpCache.getTotalSize() + CleanQqScanUtil.videoCache.getTotalSize();
                    Logger.exi(Logger.ZYTAG, "CleanQqClearActivity-doHandlerMsg-197--" + totalSize);
                    if (totalSize <= 0) {
                        //扫描完成  无垃圾  直接跳到清理完成也
                        handler.sendEmptyMessageDelayed(MSG_NEXT_STEP, 500);
                    } else {
                        //修改view状态
                        if (progressAnimation != null) {
                            progressAnimation.stop();
                        }
                        this.easyCachProgressView.setVisibility(View.GONE);
                        garbageFileItem.setEnabled(true);
                    }
                }
                // Runs whether or not every category has finished, so the sums and rows always
                // reflect the latest scan data.
                onProgress();
                refreshCleanItems();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qqclear;
    }

    @Override
    public void afterInit() {
        // A missing or empty extra falls back to TAG, so comeFrom is never empty after this
        // method.
        if (getIntent() != null)
            comeFrom = getIntent().getStringExtra("clean_comefrom");
        if (TextUtils.isEmpty(comeFrom)) {
            comeFrom = TAG;
        }
        // Launches from either of these two sources hide the main content view; any other source
        // shows it.
        if ("finishActivity".equals(comeFrom) || "bigGarbageFragment".equals(comeFrom)) {
            mainView.setVisibility(View.GONE);
        } else {
            mainView.setVisibility(View.VISIBLE);
        }
        CleanQqScanUtil.getInstance().resetScanState();

        // Without storage permission no scan starts, and MSG_NEXT_STEP goes straight to the
        // no-garbage flow after 500 ms.
        if (PermissionChecker2.hasStoragePermission()) {
            // Posting through the decor view starts the scan animation on the main thread after
            // the current initialization has returned.
            getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    scanView.startScanAnimation();
                    // The scan and the size query run as two independent worker tasks, so MSG_SIZE
                    // and the scan callbacks may arrive in any order.
                    ThreadTaskUtil.executeNormalTask("-CleanQqClearActivity-380-", new Runnable() {
                        @Override
                        public void run() {
                            scanStartTime = System.currentTimeMillis();
                            CleanQqScanUtil.getInstance().startScan(comeFrom, CleanQqClearActivity.this);
                        }
                    });
                    ThreadTaskUtil.executeNormalTask("-CleanQqClearActivity-387-", new Runnable() {
                        @Override
                        public void run() {
                            queryQqSize();
                        }
                    });
                }
            });
        } else {
            handler.sendEmptyMessageDelayed(MSG_NEXT_STEP, 500);
        }
    }

    /**
     * Runs on a worker thread and passes the cache size of the named package back as MSG_SIZE, so
     * the banner text is written on the handler's looper.
     */
    private void queryQqSize() {
        GarbageScanner scanner = new GarbageScanner(getApplicationContext());
        Long size = scanner.getAppCacheSize("com.tencent.mobileqq", -1);
        Message msg = handler.obtainMessage();
        msg.obj = size;
        msg.what = MSG_SIZE;
        handler.sendMessage(msg);
    }


    private String comeFrom;


    @Override
    public void initViews() {
        UMengAgent.onEvent(CommonApplication.getAppContext(), "qqclean_home_show");
        ImmersionBar.with(getActivity()).
                statusBarColor(R.color.public_color_fffbde).
                statusBarDarkFont(true, 0.2f).
                init();
        // Bound to the looper of the thread that runs initViews. afterInit, queryQqSize,
        // onProgress and onFinish2 all send their messages through it.
        handler = new ActivityHandler(this);

        RelativeLayout back = findViewById(R.id.back);
        topLayout = findViewById(R.id.rl_page_top_fun);

        mainView = findViewById(R.id.rl_qq_main_view);

        back.setOnClickListener(this);
        deepCleanRedPoint = findViewById(R.id.v_deep_red_point);
        statusText = findViewById(R.id.tv_clean_qq_text);
        bigNumText = findViewById(R.id.tv_clean_qq_big_num);
        unitText = findViewById(R.id.tv_clean_qq_mb);

        deepCleanView = findViewById(R.id.clean_qq_deep_clean);
        topText = findViewById(R.id.tv_qq_top_buttom_text);

        deepCleanView.setOnClickListener(this);
        scanView = findViewById(R.id.v_qq_scan);
        easyCacheSizeText = findViewById(R.id.tv_clean_qq_easy_cache_size);
        easyCachProgressView = findViewById(R.id.pb_clean_qq_easy_cache);
        // The cast requires the spinner drawable to be an AnimationDrawable. It starts here and is
        // stopped once MSG_SCAN_FINISH or MSG_NEXT_STEP has a result.
        progressAnimation = (AnimationDrawable) easyCachProgressView.getDrawable();
        progressAnimation.start();
        easyCheckBox = findViewById(R.id.cb_clean_qq_easy_cb);
        easyCheckBox.setOnClickListener(this);
        garbageFileItem = findViewById(R.id.fl_clean_qq_garbage_file);
        garbageFileItem.setItemCheckBoxClick(this);
        headImageItem = findViewById(R.id.fl_clean_qq_headimages_cache);
        headImageItem.setItemCheckBoxClick(this);
        picCacheItem = findViewById(R.id.fl_clean_qq_space_cache);
        picCacheItem.setItemCheckBoxClick(this);
        shortVideoItem = findViewById(R.id.fl_clean_qq_shortvideo_cache);
        shortVideoItem.setItemCheckBoxClick(this);
        fastCleanButton = findViewById(R.id.btn_fastclean);
        shimmerLayout = findViewById(R.id.shimmer_view_container);
        buttonText = findViewById(R.id.tv_btn_text);
        // Until the scan finishes, the button stops scanning instead of cleaning;
        // refreshCleanItems later replaces this label.
        buttonText.setText("停止扫描");
        fastCleanButton.setOnClickListener(this);
    }


        public void onScanStop() {

    }

    /**
     * May be called from the scan thread, so it only recomputes the two sums and leaves the view
     * update to MSG_UPDATE_HOME.
     */
    @Override
    public void onProgress() {
        totalSize = CleanQqScanUtil.mainCache.getTotalSize() + CleanQqScanUtil.audioCache.getTotalSize() +
                CleanQqScanUtil.tmpCache.getTotalSize() + CleanQqScanUtil.videoCache.getTotalSize();
        Logger.exi(Logger.ZYTAG, "CleanQqClearActivity-changeHomeNum-867-- ", totalSize);
        easySelectedSize = CleanQqScanUtil.mainCache.getSelectedSize() + CleanQqScanUtil.audioCache.getSelectedSize() +
                CleanQqScanUtil.tmpCache.getSelectedSize() + CleanQqScanUtil.videoCache.getSelectedSize();
        Logger.exi(Logger.ZYTAG, "CleanQqClearActivity-changeHomeNum-867-- easyTotalSelectedSize ", easySelectedSize);

        handler.sendEmptyMessage(MSG_UPDATE_HOME);
    }

    /**
     * Cancels any running scan first. It then saves the sum of the four category totals, unless a
     * clean has already stored a reduced value.
     */
    @Override
    public void finish() {
        CleanQqScanUtil.getInstance().cancelScan();
        if (!skipSizeSave) {
            CleanPrefs.getInstance().putLong("clean_qq_total_size", CleanQqScanUtil.mainCache.getTotalSize() + CleanQqScanUtil.audioCache.getTotalSize() +
                    CleanQqScanUtil.tmpCache.getTotalSize() + CleanQqScanUtil.videoCache.getTotalSize());
        }
        super.finish();
    }

    /**
     * Called by the scanner when it finishes, and directly by startStopScanAnimation after a
     * cancel. It marks the scan finished, cancels the dot timer, redraws at once if the user
     * stopped the scan, posts MSG_SCAN_FINISH and saves the total.
     */
    @Override
    public void onFinish2() {
        Logger.exi(Logger.ZYTAG, "CleanQqClearActivity-wxEasyScanFinish-867-- easyTotalSelectedSize ", easySelectedSize);

        scanFinished = true;
        if (scanTimer != null)
            scanTimer.cancel();
        if (timerStarted) {
            refreshCleanItems();
        }
        handler.sendEmptyMessage(MSG_SCAN_FINISH);
        CleanPrefs.getInstance().putLong("clean_qq_total_size", CleanQqScanUtil.mainCache.getTotalSize() + CleanQqScanUtil.audioCache.getTotalSize() +
                CleanQqScanUtil.tmpCache.getTotalSize() + CleanQqScanUtil.videoCache.getTotalSize());

        // Builds one label for each category with a nonzero total and measures the time elapsed
        // since scanStartTime, off the main thread.
        ThreadTaskUtil.executeNormalTask("wx scan sc report", new Runnable() {
            @Override
            public void run() {
                if (CleanQqScanUtil.mainCache.getTotalSize() > 0) {
                    reportItems.add("垃圾文件");
                    CleanQqScanUtil.mainCache.getTotalSize();
                }
                if (CleanQqScanUtil.audioCache.getTotalSize() > 0) {
                    reportItems.add("头像缓存");
                    CleanQqScanUtil.audioCache.getTotalSize();
                }
                if (CleanQqScanUtil.tmpCache.getTotalSize() > 0) {
                    reportItems.add("图片缓存");
                    CleanQqScanUtil.tmpCache.getTotalSize();
                }
                if (CleanQqScanUtil.videoCache.getTotalSize() > 0) {
                    reportItems.add("短视频缓存");
                    CleanQqScanUtil.videoCache.getTotalSize();
                }
                long duration = System.currentTimeMillis() - scanStartTime;
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A fast repeat swallows the key event entirely, including back, before the back check
        // runs.
        if (AppUtils.isFastClick()) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isBackBlocked()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns false here, so both the back key and the back view always fall through to normal
     * handling.
     */
    public boolean isBackBlocked() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (shimmerLayout != null) {
            shimmerLayout.stopShimmerAnimation();
        }
    }

    @Override
    protected void onPause() {
        // Posts the garbage refresh event on every pause, before the superclass pause runs.
        EventBusManager.getInstance().post("refreshGarbageData", "clean_cleaninggarbage_refresh");
        super.onPause();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            if (AppUtils.isFastClick()) return;
            if (!isBackBlocked()) finish();
        } else if (id == R.id.fl_clean_qq_garbage_file) {
            new ToastViewUtil().makeText(this, "已智能检测，可放心清理", Toast.LENGTH_SHORT).show();

        } else if (id == R.id.tv_clean_qq_easy_cache_size) {
            // Forwards to the checkbox click, so both views go through the same select-all logic.
            easyCheckBox.performClick();

        } else if (id == R.id.cb_clean_qq_easy_cb) {
            // The new master state is applied to all four categories before the rows and the
            // headline are redrawn.
            easyCheckBox.setSelected(!easyCheckBox.isSelected());

            setItemsChecked(easyCheckBox.isSelected(), CleanQqScanUtil.mainCache);
            setItemsChecked(easyCheckBox.isSelected(), CleanQqScanUtil.audioCache);
            setItemsChecked(easyCheckBox.isSelected(), CleanQqScanUtil.tmpCache);
            setItemsChecked(easyCheckBox.isSelected(), CleanQqScanUtil.videoCache);

            refreshCleanItems();
            refreshSizeText();
        } else if (id == R.id.fl_clean_qq_headimages_cache) {
            if (AppUtils.isFastClick()) return;
            // Each detail row opens CleanQqEasyActivity with clean_action 0, 1 or 2 for the head
            // image, picture and short video rows, in that order.
            startActivity(new Intent(this, CleanQqEasyActivity.class).putExtra("clean_action", 0));
        } else if (id == R.id.fl_clean_qq_space_cache) {
            if (AppUtils.isFastClick()) return;
            startActivity(new Intent(this, CleanQqEasyActivity.class).putExtra("clean_action", 1));
        } else if (id == R.id.fl_clean_qq_shortvideo_cache) {
            if (AppUtils.isFastClick()) return;
            startActivity(new Intent(this, CleanQqEasyActivity.class).putExtra("clean_action", 2));
        } else if (id == R.id.btn_fastclean) {
            if (AppUtils.isFastClick()) return;

            UMengAgent.onEvent(CommonApplication.getAppContext(), "qqclean_home_click_clean");
            EventBus.getDefault().post(new CleanEventBusEntity("to_clean"));

            // After the scan has finished, the first press cleans. During a scan, the first press
            // goes to startStopScanAnimation, which sets timerStarted, so the next press cleans.
            if (scanFinished) {
                timerStarted = true;
            }

            if (timerStarted) {


                CleanPrefs.getInstance().putLong("clean_last_send_too_much_qq_garbage", System.currentTimeMillis());

                // The selection is recomputed from the categories right before cleaning, so
                // checkbox changes made on detail screens are included.
                easySelectedSize = CleanQqScanUtil.mainCache.getSelectedSize() + CleanQqScanUtil.audioCache.getSelectedSize() +
                        CleanQqScanUtil.tmpCache.getSelectedSize() + CleanQqScanUtil.videoCache.getSelectedSize();
                if (easySelectedSize > 0) {
                    skipSizeSave = true;
                    //总数据更新
                    CleanPrefs.getInstance().putLong("clean_qq_total_size", (CleanPrefs.getInstance().getLong("clean_qq_total_size") - easySelectedSize));
                    // The stored total is lowered by the selection; for example, 300 MB stored
                    // with 120 MB selected leaves 180 MB, and CleanCacheManager receives the same
                    // value.
                    CleanCacheManager.getInstance().setQqSize(CleanPrefs.getInstance().getLong("clean_qq_total_size"));

                    if (NetWorkUtils.hasNetWork()) {

                        // garbageItems labels the categories that have a selection and
                        // scanGarbageItems labels those that have any content; both go to the next
                        // screen as extras.
                        ArrayList<String> garbageItems = new ArrayList<>();
                        if (CleanQqScanUtil.mainCache.getSelectedSize() > 0) {
                            garbageItems.add("垃圾文件");
                        }
                        if (CleanQqScanUtil.audioCache.getSelectedSize() > 0) {
                            garbageItems.add("头像缓存");
                        }
                        if (CleanQqScanUtil.tmpCache.getSelectedSize() > 0) {
                            garbageItems.add("图片缓存");
                        }
                        if (CleanQqScanUtil.videoCache.getSelectedSize() > 0) {
                            garbageItems.add("短视频缓存");
                        }
                        ArrayList<String> scanGarbageItems = new ArrayList<>();
                        if (CleanQqScanUtil.mainCache.getTotalSize() > 0) {
                            scanGarbageItems.add("垃圾文件");
                        }
                        if (CleanQqScanUtil.audioCache.getTotalSize() > 0) {
                            scanGarbageItems.add("头像缓存");
                        }
                        if (CleanQqScanUtil.tmpCache.getTotalSize() > 0) {
                            scanGarbageItems.add("图片缓存");
                        }
                        if (CleanQqScanUtil.videoCache.getTotalSize() > 0) {
                            scanGarbageItems.add("短视频缓存");
                        }
                        // With a network connection the files are deleted in the background while
                        // the next screen opens, and this screen finishes without refreshing its
                        // list. The clean starts once the intent holds the size, as it sets that size to 0.
                        totalSize -= easySelectedSize;

                        // Sums the four deep-clean categories rather than the four shown here, and
                        // sends the result both as a string and as a long.
                        long scanGarbageSize = CleanQqScanUtil.thumbCache.getTotalSize() + CleanQqScanUtil.documentCache.getTotalSize() + CleanQqScanUtil.emoticonCache.getTotalSize() + CleanQqScanUtil.dumpCache.getTotalSize();
                        String sizeStr = scanGarbageSize + "";
                        Intent intent = new Intent(this, CleaningGarbageActivity.class); //启动Activity
                        intent.putExtra("garbageSize", easySelectedSize);
                        if (TextUtils.isEmpty(comeFrom)) {
                            intent.putExtra("clean_comefrom", "QqClearActivity");
                        } else {
                            intent.putExtra("clean_comefrom", comeFrom);
                        }
                        intent.putExtra("clean_content", "clean_content_qqClean");
                        intent.putExtra("clean_qq_to_cleandone_data", sizeStr);
                        intent.putExtra("scan_garbage_size", scanGarbageSize);
                        intent.putExtra("scan_garbage_item", scanGarbageItems);
                        intent.putExtra("clean_garbage_item", garbageItems);
                        // false skips the view refresh after deletion because this screen finishes
                        // immediately.
                        cleanGarbageInBackground(false);
                        startActivity(intent);
                        finish();

                    } else {
                        // Offline path: the headline animates down while deletion runs, and the
                        // worker then refreshes the rows in place.
                        animateTotalSize();
                        cleanGarbageInBackground(true);
                        CleanEasyReporter.getInstance().advanceHint(5);
                    }

                } else {
                    // With no selection, nothing is cleaned or saved; a toast asks the user to
                    // choose items.
                    new ToastViewUtil().makeText(this, getString(R.string.choose_needs_clean) + "项目", Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                startStopScanAnimation();
            }


        } else if (id == R.id.clean_qq_deep_clean) {
            if (AppUtils.isFastClick()) return;
            CleanPrefs.getInstance().putBoolean("clean_qq_deep_clean_show_red_point",false);
            // Opens the deep-clean screen on the first category that has files, in the order thumb
            // 0, document 1, dump 2, emoticon 3; if all are empty, it opens on 0.
            int action = 0;
            if (CleanQqScanUtil.thumbCache.getTotalNum() > 0) {
                action = 0;
            } else if (CleanQqScanUtil.documentCache.getTotalNum() > 0) {
                action = 1;
            } else if (CleanQqScanUtil.dumpCache.getTotalNum() > 0) {
                action = 2;
            } else if (CleanQqScanUtil.emoticonCache.getTotalNum() > 0) {
                action = 3;
            }

            startActivity(new Intent(this, CleanQqDeepActivity.class).putExtra("clean_action", action));
            deepCleanRedPoint.setVisibility(View.GONE);
        } else if (id == R.id.special_clean_item_cb) {
            // The checkbox tag holds the view id of its row, which maps that row to its category.
            int viewId = (int) v.getTag();
            //tag 中是所点击条目的 id
            if (viewId == R.id.fl_clean_qq_garbage_file)
                toggleItemCheck(garbageFileItem, CleanQqScanUtil.mainCache);
            else if (viewId == R.id.fl_clean_qq_headimages_cache)
                toggleItemCheck(headImageItem, CleanQqScanUtil.audioCache);
            else if (viewId == R.id.fl_clean_qq_space_cache)
                toggleItemCheck(picCacheItem, CleanQqScanUtil.tmpCache);
            else if (viewId == R.id.fl_clean_qq_shortvideo_cache)
                toggleItemCheck(shortVideoItem, CleanQqScanUtil.videoCache);
        }
    }

 /**
  * Sets timerStarted and starts a 200 ms ticker that cycles dots after the stopping text. It then
  * cancels the scan and calls onFinish2 directly, so the partial results are treated as final.
  */
 private void startStopScanAnimation() {

        timerStarted = true;
        // Integer.MAX_VALUE milliseconds is about 24.8 days, so only a cancel ends the ticker in
        // practice.
        scanTimer = new CountDownTimer(Integer.MAX_VALUE, 200) {
            @Override
            public void onTick(long millisUntilFinished) {
                tickCount++;
                String point;
                // Cycles the dots: tick 1 gives "..", tick 2 gives "..." and tick 3 gives "."; for
                // example, tick 4 gives 4 % 3 = 1, which is "..".
                switch (tickCount % 3) {
                    case 0:
                        point = ".";
                        break;
                    case 1:
                        point = "..";
                        break;
                    case 2:
                        point = "...";
                        break;
                    default:
                        point = ".";
                        break;
                }
                String scanningText = getString(R.string.clean_deep_scanner_stoping_tips);
                Logger.exi(Logger.acan, "CleanDeepScanFragment-onTick-92-", point);
                buttonText.setText(String.format("%s %s", scanningText, point));
            }

            @Override
            public void onFinish() {
                Logger.exi(Logger.acan, "CleanWxClearNewActivity-onFinish-163-", "计时器结束啦");
            }
        };
        scanTimer.start();


        CleanQqScanUtil.getInstance().cancelScan();
        onFinish2();
    }

    //设置某一类别下所有条目的选中状态
    public void setItemsChecked(boolean isCheck, ScanCategory scanCategory) {

        QqCleanDataUtil.sortHeadList(scanCategory);

        long garbageSizeChange = 0;
        int garbageNumChange = 0;
        for (int i = 0; i < scanCategory.getItems().size(); i++) {
            if (scanCategory.getItems().get(i) instanceof CleanWxHeadInfo) {
                CleanWxHeadInfo headInfo = (CleanWxHeadInfo) scanCategory.getItems().get(i);
                //因为 QQ的每一个类型，首先是标题，里面是 header信息，里面才是 QQ文件 信息。
                if (!ActivityStateUtils.isNotEmpty(headInfo.getSubItems())) {
                    continue;
                }
                for (CleanWxFourItemInfo subItem : headInfo.getSubItems()) {
                    if (!ActivityStateUtils.isNotEmpty(headInfo.getSubItems())) {
                        continue;
                    }
                    for (CleanWxFileItem four : subItem.getFourItem()) {
                        if (four.isChecked() != isCheck) {
                            if (isCheck) {
                                garbageNumChange += 1;
                                garbageSizeChange += four.getSize();
                            } else {
                                garbageNumChange -= 1;
                                garbageSizeChange -= four.getSize();
                            }
                        }
                        four.setChecked(isCheck);
                    }
                }
                headInfo.setChecked(isCheck);
            } else {
                CleanWxFourItemInfo fourItem = (CleanWxFourItemInfo) scanCategory.getItems().get(i);
                if (!ActivityStateUtils.isNotEmpty(fourItem.getFourItem())) {
                    continue;
                }
                for (CleanWxFileItem four : fourItem.getFourItem()) {
                    four.setChecked(isCheck);
                }
            }
        }
        scanCategory.setSelectedSize(scanCategory.getSelectedSize() + garbageSizeChange);
        scanCategory.setSelectedNum(scanCategory.getSelectedNum() + garbageNumChange);
    }

    /**
     * Always recomputes the two sums but changes views only after all four categories have
     * finished. It then chooses one of three button states: a selection shows its size and enables
     * the button with shimmer; content with nothing selected shows the total in grey and disables
     * the button; no content shows the not-found text.
     */
    public void refreshCleanItems() {
        totalSize = CleanQqScanUtil.mainCache.getTotalSize() + CleanQqScanUtil.audioCache.getTotalSize() +
                CleanQqScanUtil.tmpCache.getTotalSize() + CleanQqScanUtil.videoCache.getTotalSize();
        easySelectedSize = CleanQqScanUtil.mainCache.getSelectedSize() + CleanQqScanUtil.audioCache.getSelectedSize() +
                CleanQqScanUtil.tmpCache.getSelectedSize() + CleanQqScanUtil.videoCache.getSelectedSize();

        if (CleanQqScanUtil.mainCache.isScanFinished() && CleanQqScanUtil.audioCache.isScanFinished() &&
                CleanQqScanUtil.tmpCache.isScanFinished() && CleanQqScanUtil.videoCache.isScanFinished()) {
            if (totalSize > 0) {
                easyCheckBox.setVisibility(View.VISIBLE);
                if (easySelectedSize > 0) {
                    easyCacheSizeText.setText(AppUtils.formetFileSize(easySelectedSize, false));
                    easyCacheSizeText.setTextColor(0xff666666);
                    fastCleanLabel = getString(R.string.onekeyclear) + " " + AppUtils.formetFileSize(easySelectedSize, false);

                    fastCleanButton.setEnabled(true);
                    buttonText.setTextColor(getResources().getColor(R.color.public_color_222222));
                    setProgressAnimating(true);
                    buttonText.setText(fastCleanLabel);
                    easyCheckBox.setSelected(true);
                } else {

                    easyCacheSizeText.setText(AppUtils.formetFileSize(totalSize, false));
                    easyCacheSizeText.setTextColor(0xffcccccc);
                    fastCleanButton.setEnabled(false);
                    buttonText.setTextColor(getResources().getColor(R.color.public_color_999999));
                    setProgressAnimating(false);
                    buttonText.setText(getString(R.string.clean_music_video));
                    easyCheckBox.setSelected(false);
                }

            } else {
                statusText.setText("可清理");
                fastCleanButton.setEnabled(false);
                buttonText.setTextColor(getResources().getColor(R.color.public_color_999999));
                setProgressAnimating(false);

                buttonText.setText(getString(R.string.clean_music_video));
                this.easyCheckBox.setSelected(false);
                easyCacheSizeText.setText(getString(R.string.clean_notfound));
                easyCacheSizeText.setTextColor(0xffcccccc);
            }

            // Each row gets the yellow icon variant when its category has content, then
            // updateItemView sets its checkbox and size text.
            if (CleanQqScanUtil.mainCache.isScanFinished()) {
                if (CleanQqScanUtil.mainCache.getTotalSize() > 0) {
                    garbageFileItem.setIconResource(R.drawable.clean_qqclean_garbage_file_yellow);
                } else {
                    garbageFileItem.setIconResource(R.drawable.clean_qqclean_garbage_file);
                }
                updateItemView(garbageFileItem, CleanQqScanUtil.mainCache);
            }
            if (CleanQqScanUtil.audioCache.isScanFinished()) {
                if (CleanQqScanUtil.audioCache.getTotalSize() > 0) {
                    headImageItem.setIconResource(R.drawable.clean_qqclean_head_image_yellow);
                } else {
                    headImageItem.setIconResource(R.drawable.clean_qqclean_head_image);
                }
                updateItemView(headImageItem, CleanQqScanUtil.audioCache);
            }
            if (CleanQqScanUtil.tmpCache.isScanFinished()) {
                if (CleanQqScanUtil.tmpCache.getTotalSize() > 0) {
                    picCacheItem.setIconResource(R.drawable.clean_qqclean_pic_cache_yellow);
                } else {
                    picCacheItem.setIconResource(R.drawable.clean_qqclean_pic_cache);
                }
                updateItemView(picCacheItem, CleanQqScanUtil.tmpCache);
            }
            if (CleanQqScanUtil.videoCache.isScanFinished()) {
                if (CleanQqScanUtil.videoCache.getTotalSize() > 0) {
                    shortVideoItem.setIconResource(R.drawable.clean_qqclean_short_video_yellow);
                } else {
                    shortVideoItem.setIconResource(R.drawable.clean_qqclean_short_video);
                }
                updateItemView(shortVideoItem, CleanQqScanUtil.videoCache);
            }
        }
    }


    /**
     * Splits the selected size into a number and a unit for the headline; any result other than a
     * two-element array leaves the headline unchanged.
     */
    public void refreshSizeText() {
        String[] str = AppUtils.formetSizeThreeNumberWithUnit(easySelectedSize);
        if (str == null || str.length != 2) {
            return;
        }
        bigNumText.setText(str[0]);
        unitText.setText(str[1]);
    }

    /**
     * A selection shows its size with the checkbox checked. Content with no selection shows the
     * total, unchecked. A category with no content disables the row and its checkbox, hides the
     * checkbox and shows the not-found text.
     */
    private void updateItemView(SpecialCleanItemView itemView, ScanCategory item) {

        if (item.getSelectedSize() > 0) {
            itemView.setItemCheckVisible(View.VISIBLE);
            itemView.setItemCheckSelect(true);
            itemView.setCacheSizeTextColor(0xff666666);
            itemView.setCacheSizeText(AppUtils.formetFileSize(item.getSelectedSize(), false));
        } else {
            itemView.setItemCheckSelect(false);
            itemView.setCacheSizeTextColor(0xffcccccc);
            if (item.getTotalSize() >0) {
                itemView.setItemCheckVisible(View.VISIBLE);
                itemView.setCacheSizeText(AppUtils.formetFileSize(item.getTotalSize(), false));
            } else {
                itemView.setItemCheckEnable(false);
                itemView.setEnabled(false);
                itemView.setCacheSizeEnable(false);
                itemView.setItemCheckVisible(View.INVISIBLE);
                itemView.setCacheSizeText("未发现");
            }
        }

    }

    //按步长逐步减少总大小，直到清理后的大小
    private void animateTotalSize() {

        animStep = 0;
        finalTotalSize = 0;

        finalTotalSize = totalSize - easySelectedSize;
        if ((easySelectedSize >> 20) > 500) {
            animStep = easySelectedSize / 300;
        } else {
            animStep = easySelectedSize / 150;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (totalSize > finalTotalSize + animStep) {
                    totalSize -= animStep;
                    refreshSizeText();
                    handler.postDelayed(this, 1);
                } else {
                    totalSize = finalTotalSize;
                    refreshSizeText();
                    if (totalSize <= 0) {
                        totalSize = 0;
                        statusText.setText("可清理");
                        fastCleanButton.setEnabled(false);
                        buttonText.setTextColor(getResources().getColor(R.color.public_color_999999));
                        setProgressAnimating(false);
                    }
                }
            }
        }, 0);
    }

    /**
     * On a worker thread, removes the checked files from each category, deletes every non-null one
     * and lowers totalSize, then zeros the selection. Because it reads easySelectedSize there, the
     * caller must set it beforehand. When refresh is true, the reset of the checkboxes and views
     * is posted back through handler.
     */
    private void cleanGarbageInBackground(final boolean refresh) {

        ThreadTaskUtil.executeNormalTask("-CleanQqClearActivity-onekeyCleanDelete-738--", new Runnable() {
            @Override
            public void run() {
                List<String> garbageItems = new ArrayList<>();
                if (CleanQqScanUtil.mainCache.getSelectedSize() > 0) {
                    garbageItems.add("垃圾文件");
                    long size = CleanQqScanUtil.mainCache.getSelectedSize();
                }
                if (CleanQqScanUtil.audioCache.getSelectedSize() > 0) {
                    garbageItems.add("头像缓存");
                    long size = CleanQqScanUtil.audioCache.getSelectedSize();
                }
                if (CleanQqScanUtil.tmpCache.getSelectedSize() > 0) {
                    garbageItems.add("图片缓存");
                    long size = CleanQqScanUtil.tmpCache.getSelectedSize();
                }
                if (CleanQqScanUtil.videoCache.getSelectedSize() > 0) {
                    garbageItems.add("短视频缓存");
                    long size = CleanQqScanUtil.videoCache.getSelectedSize();
                }
                List<CleanWxFileItem> cleanWxFileItems = new ArrayList<>();

                QqCleanDataUtil wxCleanDataUtil = new QqCleanDataUtil();


                cleanWxFileItems.addAll(wxCleanDataUtil.removeCheckedItems(CleanQqScanUtil.mainCache));
                cleanWxFileItems.addAll(wxCleanDataUtil.removeCheckedItems(CleanQqScanUtil.audioCache));
                cleanWxFileItems.addAll(wxCleanDataUtil.removeCheckedItems(CleanQqScanUtil.tmpCache));
                cleanWxFileItems.addAll(wxCleanDataUtil.removeCheckedItems(CleanQqScanUtil.videoCache));

                if (cleanWxFileItems.size() > 0) {
                    for (int i = 0; i < cleanWxFileItems.size(); i++) {
                        CleanWxFileItem cleanWxFileItem = cleanWxFileItems.get(i);
                        if (cleanWxFileItem == null) {
                            continue;
                        }
                        // A null entry in the removed list is skipped, so one missing item does
                        // not stop the remaining deletions.
                        QqCleanDataUtil.deleteFile(cleanWxFileItem, StoragePaths.notifyFlag);
                    }
                }
                cleanWxFileItems.clear();

                totalSize -= easySelectedSize;
                // Clamped so a selection larger than the tracked total leaves 0 rather than a
                // negative size.
                if (totalSize < 0) {
                    totalSize = 0;
                }
                easySelectedSize = 0;
                if (refresh) {
                    if (handler == null) {
                        return;
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            easyCheckBox.setSelected(false);
                            garbageFileItem.setItemCheckSelect(false);
                            headImageItem.setItemCheckSelect(false);
                            picCacheItem.setItemCheckSelect(false);
                            shortVideoItem.setItemCheckSelect(false);
                            refreshCleanItems();
                            refreshSizeText();
                        }
                    });
                }

            }
        });
    }

    /**
     * The shimmer runs only while the button is enabled for cleaning.
     */
    private void setProgressAnimating(boolean isAnimating) {
        if (isAnimating) {
            shimmerLayout.startShimmerAnimation();
        } else {
            shimmerLayout.stopShimmerAnimation();
        }
    }

    /**
     * Holds the activity only through a WeakReference, so pending delayed messages such as the 500
     * ms MSG_NEXT_STEP do not keep it reachable; messages that arrive after it has been collected
     * are dropped.
     */
    static class ActivityHandler extends Handler {
        WeakReference<CleanQqClearActivity> activityRef;

        @Override
        public void handleMessage(Message msg) {
            if (activityRef == null || activityRef.get() == null) {
                return;
            }
            activityRef.get().doHandlerMsg(msg);
        }

        private ActivityHandler(CleanQqClearActivity activity) {
            // Uses the looper of the constructing thread, so it must be created on a thread that
            // has one.
            super(Looper.myLooper());
            activityRef = new WeakReference<>(activity);
        }
    }

    /**
     * Refreshes the sums and rows whenever storage permission exists. If the finished scan now
     * totals 0, for example after everything was cleaned on a detail screen, it goes straight to
     * the next-step flow.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (PermissionChecker2.hasStoragePermission()) {
            refreshCleanItems();
            onProgress();
        }
        if (scanFinished) {
            if (CleanQqScanUtil.mainCache.isScanFinished() && CleanQqScanUtil.audioCache.isScanFinished() &&
                    CleanQqScanUtil.tmpCache.isScanFinished() && CleanQqScanUtil.videoCache.isScanFinished()) {
                if (totalSize <= 0) {
                    //扫描完成  无垃圾  直接跳到清理完成也
                    handler.sendEmptyMessage(MSG_NEXT_STEP);
                }
            }
        }


    }


}
