/*
 * Drives a phone-cleaning home screen. It builds the item list shown by PhoneMasterMainAdapter,
 * runs a whole-phone garbage scan and a per-category prepare scan, and sends item clicks through a
 * storage and Android-data permission check to the matching activity. A scan begins in
 * startScanUi, which resets the counters, arms a 14-second timeout on handler and calls
 * startScanGarbage. The scanner listener adds found bytes to garbageSize, while a background
 * thread in animateNumberSteps steps displayedSize toward it and ends in refreshScanOver. The
 * static FragmentViewPagerMainActivity.foreground flag is shared with that thread: it is cleared
 * when a scan starts and set on scan end or timeout, which stops the animation. Per-item sizes are
 * read from preference stores and applied through updateItemView, while the *Clicked flags are
 * passed to CleanItemStyler.
 */
package com.dranemex.module.clean.home.presenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.seldeno.adlibrary.bean.MainItemBean;
import com.seldeno.adlibrary.finishpage.ad.FunctionReportUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.mvp.BasePresenter;
import com.dranemex.module.clean.R;
import com.dranemex.module.clean.activity.CleanNoGarbageAnimActivity;
import com.dranemex.module.clean.activity.CleaningGarbageActivity;
import com.dranemex.module.clean.apkmanager.CleanApkManagerActivity;
import com.dranemex.module.clean.common.entity.GarbageType;
import com.dranemex.module.clean.common.utils.CleanCacheManager;
import com.dranemex.module.clean.common.utils.CleanGarbageBackScanUtil;
import com.dranemex.module.clean.common.utils.CleanPrefs;
import com.dranemex.module.clean.common.utils.GarbageScanner;
import com.dranemex.module.clean.common.utils.HomeScanCallback;
import com.dranemex.module.clean.common.utils.HomeScanType;
import com.dranemex.module.clean.common.utils.PackageUtils;
import com.dranemex.module.clean.deep.CleanDeepScanActivity;
import com.dranemex.module.clean.dustclean.DustCleanActivity;
import com.dranemex.module.clean.garbage.config.CleanConfig;
import com.dranemex.module.clean.scan.CleanEasyReporter;
import com.dranemex.module.clean.scan.CleanListener;
import com.dranemex.module.clean.scan.GarbageScanController;
import com.dranemex.module.clean.home.ui.activity.FragmentViewPagerMainActivity;
import com.dranemex.module.clean.home.ui.adapter.PhoneMasterMainAdapter;
import com.dranemex.module.clean.home.utils.CleanItemStyler;
import com.dranemex.module.clean.contract.ICleanMainModel;
import com.dranemex.module.clean.contract.ICleanMainView;
import com.dranemex.module.clean.optimize.CleanOptimizeActivity;
import com.dranemex.module.clean.qqclean.CleanQqClearActivity;
import com.dranemex.module.clean.qqclean.CleanQqScanUtil;
import com.dranemex.module.clean.shortvideo.CleanShortVideoActivity;
import com.dranemex.module.clean.wxclean.CleanWxClearNewActivity;
import com.dranemex.module.clean.wxclean.CleanWxScanUtil;
import com.dranemex.permissionsdk.sdk23permission.IntWrapper;
import com.dranemex.permissionsdk.sdk23permission.PermissionChecker;
import com.dranemex.permissionsdk.sdk23permission.PermissionChecker2;
import com.dranemex.permissionsdk.sdk23permission.permission.PermissionDataActivity;
import com.dranemex.permissionsdk.sdk23permission.permission.PermissionMessageActivity;
import com.dranemex.permissionsdk.sdk23permission.permission.PermissionRepairGuideActivity;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AndroidDataUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DateUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.StorageUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadTaskUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.handler.ExportHandler;
import com.garmedex.armscomponent.commonsdk.hiscommon.handler.ExportMessageCallback;
import com.garmedex.armscomponent.commonsdk.utils.PublicPermissionUtil;
import com.open.umeng.push.UMengAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 手机管家主页面的 Presenter
 */
@FragmentScope
public class PhoneMasterMainPresenter extends BasePresenter<ICleanMainModel, ICleanMainView> {
    /**
     * Injected by the dependency graph; the adapter and items list are wired together in
     * initItems, so both must be injected before that call.
     */
    @Inject
    AppManager repositoryManager;
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    PhoneMasterMainAdapter adapter;
    @Inject
    ArrayList<MainItemBean> items;

    /**
     * 是否已经自动扫描过一次了
     */
    public boolean autoScan;
    /**
     * 正在扫描
     */
    public boolean scanning;
    /**
     * 扫描结束
     */
    public boolean scanOver;
    /**
     * 垃圾扫描总大小
     */
    public long garbageSize;
    /**
     * 界面上的大小,通常跟{@link #garbageSize}相同
     */
    public long displayedSize;
    /**
     * 垃圾扫描器
     */
    public GarbageScanController scanner;
    /**
     * 安装包总大小
     */
    private long apkSizeTotal;
    /**
     * Sent as the installPackages extra by onClickStuck; nothing shown in this class assigns it,
     * so it keeps the int default of 0 here.
     */
    private int installPackages;

    /**
     * Per-category "scan running" flags, set by the matching refresh*ItemView methods. The
     * onClick* analytics read them to report "ing" when no size is stored yet.
     */
    public boolean qqScanning = false;

    public boolean wxScanning = false;

    public boolean videoScanning = false;

    public boolean deepScanning = false;

    public boolean memoryScanning = false;

    /**
     * Per-item "user has opened this" flags, set by item clicks and the auto* methods. They are
     * passed together to CleanItemStyler.applyItemStyles in updateItemStates.
     */
    public boolean shortVideoClicked = false;

    public boolean deepCleanClicked = false;

    public boolean qqClicked = false;

    public boolean stuckClicked = false;

    public boolean dustClicked = false;

    public boolean apkClicked = false;

    public boolean speedClicked = false;

    public boolean wxClicked = false;

    /**
     * 扫描的起始时间
     */
    private long scanStartTime;

    /**
     * Handles the scan timeout. startScanUi sends message 1 with a 14000 ms delay; if it is not
     * removed first by cancelDelayedCallbacks, it marks the activity as foreground, which makes
     * animateNumberSteps leave its loops. It then shows the title string through showError. The
     * same handler also carries the delayed scanOverDelayed post.
     */
    private ExportHandler handler = new ExportHandler(mRootView.getFragment().getActivity(), new ExportMessageCallback() {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 1 is acted on; any other message is ignored.
            if (msg.what == 1) {
                Logger.exi(Logger.ZYTAG, "CleanHeaderGarbageFragment- handleMessage after 14s to stop scan..");
                FragmentViewPagerMainActivity.setForeground(true);
                mRootView.showError(-1, mRootView.getContext().getResources().getString(R.string.clean_title));
            }
        }
    });

    /**
     * Indexed by the loop counter in initItems, so the order here must match the order in which
     * items are built there: index 0 is the speed item and index 1 the item keyed item_wechat_key.
     */
    int[] iconIds = new int[]{R.drawable.phone_master_speed_small, R.drawable.phone_master_wechat_garbage_icon,
            R.drawable.phone_master_short_video_icon_default, R.drawable.clean_sqql_icon_default, R.drawable.clean_qq_garbage_icon_default,
            R.drawable.clean_stuck_optimize_icon_default, R.drawable.clean_sjcc_icon_default, R.drawable.clean_download_manager_icon_default};

    /**
     * Built by injection with the contract model and view; BasePresenter stores them as mModel and
     * mRootView, which every method here relies on.
     */
    @Inject
    public PhoneMasterMainPresenter(ICleanMainModel model, ICleanMainView rootView) {
        super(model, rootView);
    }


    /**
     * Target of handler.postDelayed at the end of animateNumberSteps, so the scan-over UI update
     * runs on the handler's thread instead of the animation thread.
     */
    private void scanOverDelayed() {
        refreshScanOver();
    }

    /**
     * Fallback target used when handler is null; it is posted to the main looper.
     */
    private void scanOverDelayedOnMain() {
        refreshScanOver();
    }

    /**
     * Runs on a worker thread started by startNumberAnimation and blocks with sleeps, so it must
     * never be called on the UI thread. The first phase repeats while the scanner reports
     * scanning. Each round takes 1/30 of the gap to garbageSize as a step and adds it up to 29
     * times, 80 ms apart, then snaps to the target. For example, with displayedSize 0 and
     * garbageSize 3000, the step is 100, the inner loop reaches 2900, and the snap sets 3000.
     */
    private void animateNumberSteps() {
        // Gives the scanner half a second to report sizes before the first step is measured.
        SystemClock.sleep(500);
        while (scanner != null && scanner.isScanning()) {
            int nowTime = 0;
            long target = garbageSize;
            long dif = target - displayedSize;
            long space = dif > 0 ? (dif / (30)) : 0;
            // The inner loop stops early when the step is 10 bytes or less, so small gaps are
            // covered only by the snap below. It also stops when foreground turns true on scan end
            // or timeout.
            while (nowTime < 29 && space > 10 && !FragmentViewPagerMainActivity.foreground) {
                nowTime++;
                displayedSize += space;
                if (mRootView != null) {
                    mRootView.showTotalSize(displayedSize);
                }
                SystemClock.sleep(80);
            }

            // On scan end or timeout the outer loop is left without snapping, and the closing
            // phase below finishes the count.
            if (FragmentViewPagerMainActivity.foreground) {
                break;
            }
            displayedSize = target;
            if (mRootView != null) {
                mRootView.showTotalSize(displayedSize);
            }
            SystemClock.sleep(50);
        }

        // The closing phase covers what is left in 11 slices over up to 10 ticks of 30 ms. For
        // example, a gap of 300 gives slices of 27, which bring displayedSize 270 closer before
        // the final assignment sets it exactly to garbageSize.
        int scanDelay = 10;
        long waitSpace = (garbageSize - displayedSize) > 0 ? ((garbageSize - displayedSize) / (scanDelay + 1)) : 0;
        while (scanDelay > 0) {
            scanDelay--;
            displayedSize += waitSpace;
            // The check comes after the increment, so one slice may be added without being shown
            // before the loop is left; the assignment after the loop makes the value exact anyway.
            if (FragmentViewPagerMainActivity.foreground) {
                break;
            }
            if (mRootView != null) {
                mRootView.showTotalSize(displayedSize);
            }
            SystemClock.sleep(30);
        }
        displayedSize = garbageSize;
        if (mRootView != null) {
            mRootView.showTotalSize(displayedSize);
        }
        // Scan-over handling is delayed 50 ms on a Looper-backed handler rather than called from
        // this worker thread.
        if (handler != null) {
            handler.postDelayed(this::scanOverDelayed, 50);
        } else {
            Handler x2 = new Handler(Looper.getMainLooper());
            x2.postDelayed(this::scanOverDelayedOnMain, 50);
        }
        // After the count ends, external storage is announced through
        // StorageUtils.sendSdcardFileBroadcast.
        StorageUtils.sendSdcardFileBroadcast(Environment.getExternalStorageDirectory().getAbsolutePath());
    }

    /**
     * Updates every adapter item whose key matches itemKey. Callers pass their readPhoneState
     * argument as scanOver and their scanning argument as show. When show is true, the item text
     * is left unchanged and only the list is redrawn. Otherwise a positive size is shown as bold
     * formatted text in 0x222222. A zero or negative size restores the default description, grey
     * 0x999999 once the scan is over and 0x666666 otherwise.
     */
    private void updateItemView(String itemKey, long size, boolean scanOver, boolean show) {
        // An empty or null adapter list means initItems has not populated it, so there is nothing
        // to match.
        if (adapter.getData() == null || adapter.getData().size() <= 0) {
            return;
        }
        for (int i = 0; i < adapter.getData().size(); i++) {
            MainItemBean item = adapter.getData().get(i);
            // itemKey is dereferenced here, so callers must pass a non-null key; item keys may be
            // null without harm because equals handles a null argument.
            if (!itemKey.equals(item.getKey())) {
                continue;
            }
            if (!show) {
                if (size > 0) {
                    item.setShowLoading(false);
                    item.setDesc(AppUtils.formetSizeThreeNumber(size));
                    item.setDescTypeface(Typeface.DEFAULT_BOLD);
                    item.setDescColor(CommonApplication.getInstance().getResources().getColor(R.color.public_color_222222));
                    // Restyles the whole list with the current clicked flags after every size
                    // change, so the styler's choices override the colour and typeface set just
                    // above where they overlap.
                    updateItemStates(adapter.getData());
                } else if (scanOver && size <= 0) { //扫描完毕没有垃圾时
                    item.setShowLoading(false);
                    item.setDescTypeface(Typeface.DEFAULT);
                    item.setDescColor(CommonApplication.getInstance().getResources().getColor(R.color.public_color_999999));
                    setItemDescription(itemKey, item);
                    updateItemStates(adapter.getData());
                } else {
                    item.setShowLoading(false);
                    item.setDescTypeface(Typeface.DEFAULT);
                    item.setDescColor(CommonApplication.getInstance().getResources().getColor(R.color.public_color_666666));
                    setItemDescription(itemKey, item);
                    updateItemStates(adapter.getData());
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Restores the idle description for four keys only. Any other key, such as the speed or
     * deep-clean items, keeps whatever description it already had.
     */
    private void setItemDescription(String itemKey, MainItemBean item) {
        if (itemKey.equals("item_wechat_key")) {
            item.setDesc("清理微信缓存");
        } else if (itemKey.equals("item_qq_key")) {
            item.setDesc("清理QQ缓存");
        } else if (itemKey.equals("item_shortvideo_key")) {
            item.setDesc("清理视频垃圾");
        } else if (itemKey.equals("item_apkmanager_key")) {
            item.setDesc("安装包清理");
        }
    }

    /**
     * 数字渐变
     */
    private void startNumberAnimation() {
        // scanner must already be set: startScanGarbage creates it before calling this method.
        Logger.exi(Logger.acan, "CleanMainPresenter-showNumberStepToStep-994-", scanner.isScanning());
        // The animation is moved off the caller's thread because animateNumberSteps sleeps between
        // steps.
        ThreadTaskUtil.executeNormalTask("showNumberStepToStep thread ", () -> {
            animateNumberSteps();
        });
    }

    /**
     * Clears the foreground flag so the animation thread runs, and resets the apk total for this
     * scan. The scanner is created on the first call and reused afterwards, so the listeners built
     * here, and the sizeMap they capture, belong to the first call. Every call starts the scan
     * with the new start time and then starts the number animation.
     */
    private void startScanGarbage() {
        FragmentViewPagerMainActivity.setForeground(false);
        scanStartTime = System.currentTimeMillis();
        apkSizeTotal = 0;
        final Map<GarbageType, Long> sizeMap = new HashMap<>();
        if (scanner == null) {
            scanner = new GarbageScanController(new CleanListener() {
                @Override
                public void onScanOver() {
                    Logger.exi(Logger.acan, "CleanMainPresenter-scanOver-880-", "扫描结束了", (System.currentTimeMillis() - scanStartTime));
                    if (CleanConfig.DEBUG) {
                        for (GarbageType type : sizeMap.keySet()) {
                            Logger.exi(Logger.acan, "CleanMainPresenter-scanOver-880-", type, sizeMap.get(type));
                        }
                    }
                    // The UI is refreshed here only when scanOver is already true, meaning
                    // refreshScanOver has already run from the end of the animation. Otherwise the
                    // animation thread, released by the foreground flag set below, ends in
                    // refreshScanOver on its own.
                    if (scanOver && mRootView.getContext() != null) {
                        timber.log.Timber.tag(Logger.acan).d("CleanMainPresenter  scanOver 垃圾扫完了，更新UI了  : ");
                        ((Activity) mRootView.getContext()).runOnUiThread(
                                () -> {
                                    refreshScanOverOnUi();
                                }
                        );
                    }
                    FragmentViewPagerMainActivity.setForeground(true);
                }

                private void refreshScanOverOnUi() {
                    refreshScanOver();
                }
            }, new GarbageScanner.ScanListener() {
                @Override
                public void onSizeFound(GarbageType type, long size) {
                    //扫描中的动画数值增长
                    garbageSize += size;
                    timber.log.Timber.tag(Logger.acan).d("CleanMainPresenter  increaseSize type  : " + type);
                    // Apk sizes also feed the download-manager item. The work is posted to the UI
                    // thread because refreshApkManagerItem is marked @UiThread and touches the
                    // adapter.
                    if (type == GarbageType.TYPE_APK) {
                        ((Activity) mRootView.getContext()).runOnUiThread(
                                () -> {
                                    addApkSize(size, type);
                                }
                        );
                    }
                    // The per-type tally is kept only in debug builds and is printed in
                    // onScanOver.
                    if (CleanConfig.DEBUG) {
                        if (sizeMap.get(type) == null) {
                            sizeMap.put(type, size);
                        } else {
                            long s = sizeMap.get(type);
                            sizeMap.put(type, s + size);
                        }
                    }
                }

                private void addApkSize(long size, GarbageType type) {
                    timber.log.Timber.tag(Logger.acan).d("CleanMainPresenter  increaseSize 下载管家大小 size : " + AppUtils.formetSizeThreeNumber((size)) + " type " + type);
                    // The running total is written to the clean_garbage_apk_size_disk preference
                    // before the refresh, because refreshApkManagerItem reads the size back from
                    // that preference rather than from this field.
                    apkSizeTotal += size;
                    CleanPrefs.getInstance().putLong("clean_garbage_apk_size_disk", apkSizeTotal);
                    refreshApkManagerItem(true, false);
                }

                @Override
                public void onProgressStep() {
                }

                @Override
                public void onPathScanned(String path) {
                }
            });
        }
        Logger.exi(Logger.acan, "CleanMainPresenter-startScanGarbage-881-", scanner.isScanning());
        scanner.startScan(0, scanStartTime);
        startNumberAnimation();
    }


    /**
     * Reports whether a deep-clean size is stored ("yes"), a deep scan is running ("ing") or
     * neither ("no"), then always opens the deep-scan activity.
     */
    public void onClickDeepClean() {
        long totalSize = PrefsUtil.getInstance().getLong("deep_clean_total_size", 0);

        Map<String, String> map = new HashMap<>();
        if (totalSize > 0) {
            map.put("result","yes");
        } else {
            if (deepScanning) {
                map.put("result","ing");
            } else {
                map.put("result","no");
            }
        }
        UMengAgent.onEventCount(CommonApplication.getInstance(), "home_click_deepclean", map);

        Intent intent = new Intent(mRootView.getContext(), CleanDeepScanActivity.class);
        mRootView.getContext().startActivity(intent);
    }

    /**
     * Always opens DustCleanActivity with the clean_content_dust content tag; no permission check
     * is made on this path.
     */
    public void onClickDust() {
        UMengAgent.onEvent(CommonApplication.getInstance(), "home_click_dust");
        Intent intent = new Intent(mRootView.getContext(), DustCleanActivity.class);
        intent.putExtra("clean_content", "clean_content_dust");
        mRootView.getContext().startActivity(intent);
    }

    /**
     * 立即加速
     */
    public void onClickSpeed() {
        FunctionReportUtils.getInstance().reportUserEventInfo("home_click_speed");
        // A timestamp under memory_is_cleaned rate-limits memory cleaning to once a minute. Within
        // 60000 ms of the last run the no-garbage animation is shown with the stored memory size.
        // Otherwise the timestamp is renewed and the cleaning activity is launched.
        CleanEasyReporter.getInstance().advanceHint(6);
        long cleanedDate = PrefsUtil.getInstance().getLong("memory_is_cleaned");
        long minute = 60 * 1000;
        // A missing timestamp reads as a value far in the past, which sends the first click into
        // the cleaning branch.
        if (System.currentTimeMillis() - cleanedDate < minute) {
            long memorySize = PrefsUtil.getInstance().getLong("clean_float_click_memory_size_disk", 0L);
            Intent intent = new Intent(mRootView.getContext(), CleanNoGarbageAnimActivity.class);
            intent.putExtra("clean_comefrom", "clean_comefrom_main");
            intent.putExtra("clean_content", "clean_content_memoryClean");
            intent.putExtra("clean_action", "startCleanMemory");
            intent.putExtra("garbageSize", memorySize);
            mRootView.getContext().startActivity(intent);
        } else {
            //清理内存
            PrefsUtil.getInstance().putLong("memory_is_cleaned", System.currentTimeMillis());
            long memorySize = CleanPrefs.getInstance().getLong("clean_float_click_memory_size_disk", 0L);
            Intent intent = new Intent(mRootView.getContext(), CleaningGarbageActivity.class);
            intent.putExtra("clean_comefrom", "clean_comefrom_main");
            intent.putExtra("clean_content", "clean_content_memoryClean");
            intent.putExtra("clean_action", "startCleanMemory");
            intent.putExtra("garbageSize", memorySize);
            mRootView.getContext().startActivity(intent);
        }
    }


    /**
     * First shows PermissionMessageActivity when storage access is absent, unless the
     * PERMISSION_DENIED preference is set. It then always runs PermissionChecker. On success, if
     * readPhoneState is false or Android-data access is granted, requestCode picks the action to
     * resume. Otherwise it asks the system for Android-data access with the same requestCode and
     * shows a guide page chosen by showType. A null showType skips every analytics event.
     */
    public void checkPermissionAndRun(boolean readPhoneState, int requestCode, String showType) {
        if ((!PrefsUtil.getInstance().getBoolean("PERMISSION_DENIED", false))
                && (!PermissionChecker2.hasStoragePermission())) {
            timber.log.Timber.tag(Logger.acan).d("CleanMainPresenter  没有存储权限 : ");
            Intent intent = new Intent(mRootView.getContext(), PermissionMessageActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mRootView.getContext().startActivity(intent);

            if (showType != null) {
                Map<String, String> map = new HashMap<>();
                map.put("showType", showType);
                UMengAgent.onEventCount(CommonApplication.getInstance(), "storage_ApplyFor1_show", map);
            }
        }

        PermissionChecker.checkPermissions(new PermissionChecker.PermissionCallback() {

            @Override
            public void reportPermission(List<String> grantedList, boolean result) {
                if (!result) {
                    if (showType != null) {
                        Map<String, String> map = new HashMap<>();
                        map.put("showType", showType);
                        UMengAgent.onEventCount(CommonApplication.getInstance(), "storage_ApplyFor1_click_no1", map);
                    }
                }
                // The event-bus tag pic_picmainviewmodel_message receives 2 on a reported result
                // and 1 in requestSuccess, so a subscriber on that tag can tell the two callbacks
                // apart.
                EventBusManager.getInstance().post(new IntWrapper((2)), "pic_picmainviewmodel_message");
            }

            @Override
            public void requestSuccess() {
                timber.log.Timber.tag(Logger.acan).d("CleanMainPresenter  requestSuccess 权限回调成功  : ");
                EventBusManager.getInstance().post(new IntWrapper(1), "pic_picmainviewmodel_message");
                // With readPhoneState false, the Android-data check is skipped and the request
                // code is acted on at once. requestStoragePermissionIfNeeded relies on this with
                // code 4386.
                if (!readPhoneState || AndroidDataUtil.isHasAndroidDataPermission(CommonApplication.getInstance())){
                    // The request codes match those passed by the item clicks and auto* methods:
                    // 4386 auto-scan, 4389–4393 and 4400–4402 the item actions, and 4388 no
                    // action.
                    if (requestCode == 4386) {
                        autoScanIfNeeded();
                    } else if (requestCode == 4388) {
                        // 此请求码无需处理
                    } else if (requestCode == 4389) {
                        onClickWx();
                    } else if (requestCode == 4390) {
                        onClickQq();
                    } else if (requestCode == 4391) {
                        onClickShortVideo();
                    } else if (requestCode == 4392) {
                        onClickSpeed();
                    } else if (requestCode == 4393) {
                        onClickStuck();
                    } else if (requestCode == 4400) {
                        onClickApkManager();
                    } else if (requestCode == 4401) {
                        onClickDust();
                    } else if (requestCode == 4402) {
                        onClickDeepClean();
                    }
                } else {
                    // For the "main" caller the data-permission prompt is rate-limited by DateUtil
                    // under the dataPermission key with a limit of 1; while it is not due, nothing
                    // is shown.
                    if ("main".equals(showType) && !DateUtil.getShowTimeLimitDayOverZero("dataPermission", 1)) {
                        return;
                    }
                    // The system request goes through the fragment with the original requestCode,
                    // so the fragment's result handling can resume the same action.
                    AndroidDataUtil.startToSystemForResult(mRootView.getFragment(), requestCode);
                    // The guide page number depends on showType; an unlisted showType still gets
                    // the system request but no guide page.
                    if ("main".equals(showType) || "ljclean".equals(showType)) {
                        PermissionDataActivity.start(mRootView.getContext(), 1103);
                    } else if ("wxclean".equals(showType)) {
                        PermissionDataActivity.start(mRootView.getContext(), 1104);
                    } else if ("qqclean".equals(showType)) {
                        PermissionDataActivity.start(mRootView.getContext(), 1105);
                    } else if ("sclean".equals(showType)) {
                        PermissionDataActivity.start(mRootView.getContext(), 1106);
                    } else if ("download".equals(showType)) {
                        PermissionDataActivity.start(mRootView.getContext(), 1107);
                    } else if ("sdql".equals(showType)) {
                        PermissionDataActivity.start(mRootView.getContext(), 1108);
                    }
                }
            }
            @Override
            public void jumpPermissionDeniedActivity() {
                if (showType != null) {
                    Map<String, String> map = new HashMap<>();
                    map.put("showType", showType);
                    UMengAgent.onEventCount(CommonApplication.getInstance(), "storage_ApplyFor1_page_show", map);
                }
                PublicPermissionUtil.toSetOpenInBackgroundPermission(mRootView.getContext(), 0);

                Intent guideIntent = new Intent(mRootView.getContext(), PermissionRepairGuideActivity.class);
                guideIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PublicPermissionUtil.startGuideActivity(mRootView.getContext(), guideIntent, 0, false, false);
            }
        });
    }


    /**
     * Shows the no-garbage animation only when a scan has finished within the last 600000 ms (10
     * minutes) and found nothing. Any older, never-run or non-empty result opens the cleaning
     * activity, which can scan again.
     */
    public void onClickQq() {
        Map<String, String> map = new HashMap<>();
        if (CleanQqScanUtil.getInstance().getTotalSize() > 0) {
            map.put("result","yes");
        } else {
            if (qqScanning) {
                map.put("result","ing");
            } else {
                map.put("result","no");
            }
        }
        UMengAgent.onEventCount(CommonApplication.getInstance(), "home_click_qqclean", map);

        if ((CleanQqScanUtil.getInstance().getLastScanTime() > 0)
                && (System.currentTimeMillis() - CleanQqScanUtil.getInstance().getLastScanTime()) < (1000 * 60 * 10)
                && CleanQqScanUtil.getInstance().getTotalSize() == 0){
            Intent intent = new Intent(mRootView.getContext(), CleanNoGarbageAnimActivity.class);
            intent.putExtra("clean_content", "clean_content_qqClean");
            mRootView.getContext().startActivity(intent);
        } else {
            Intent intent = new Intent(mRootView.getContext(), CleanQqClearActivity.class);
            mRootView.getContext().startActivity(intent);
        }
    }


    /**
     * The stored video size decides the target. A non-zero size opens the video cleaner. A zero
     * size shows the no-garbage animation with garbageSize 0 when the cache manager reports a
     * video scan or a scan within the last 60000 ms; otherwise the cleaner opens and scans again.
     */
    public void onClickShortVideo() {
        Map<String, String> map = new HashMap<>();
        long videoSize = CleanPrefs.getInstance().getLong("clean_video_total_size", 0L);
        if (videoSize > 0) {
            map.put("result","yes");
        } else {
            if (videoScanning) {
                map.put("result","ing");
            } else {
                map.put("result","no");
            }
        }
        UMengAgent.onEventCount(CommonApplication.getInstance(), "home_click_sclean", map);

        CleanCacheManager cacheManager = CleanCacheManager.getInstance();

        Intent intent;
        if (videoSize != 0) {
            intent = new Intent(mRootView.getContext(), CleanShortVideoActivity.class);
        } else {
            if (cacheManager.isVideoScanned() || (System.currentTimeMillis() - cacheManager.getLastScanTime()) < 1000 * 60) {
                intent = new Intent(mRootView.getContext(), CleanNoGarbageAnimActivity.class);
                intent.putExtra("clean_content", "clean_content_short_video");
                intent.putExtra("clean_comefrom", "clean_comefrom_short_video");
                intent.putExtra("garbageSize", 0);
            } else {
                //扫描过期了
                intent = new Intent(mRootView.getContext(), CleanShortVideoActivity.class);
            }
        }

        mRootView.getContext().startActivity(intent);
    }


    /**
     * Always opens the optimize activity with the stored memory size and installPackages; like
     * speed and dust, it needs no permission check.
     */
    public void onClickStuck() {
        UMengAgent.onEvent(CommonApplication.getInstance(), "home_click_stuck");
        long memorySize = CleanPrefs.getInstance().getLong("clean_float_click_memory_size_disk", 0L);
        Intent intent = new Intent(mRootView.getContext(), CleanOptimizeActivity.class);
        intent.putExtra("clean_comefrom", "clean_comefrom_optimize");
        intent.putExtra("installPackages", installPackages);
        intent.putExtra("clean_comefrom", "clean_comefrom_optimize");
        intent.putExtra("clean_content", "clean_content_optimize");
        intent.putExtra("clean_action", "clean_action_optimize");
        intent.putExtra("garbageSize", memorySize);
        mRootView.getContext().startActivity(intent);
    }


    /**
     * Same decision as onClickQq, but the size comes from the clean_wx_total_size preference and
     * the window is measured from CleanWxScanUtil's last finish time. It sends the click to both
     * analytics reporters.
     */
    public void onClickWx() {
        Map<String, String> map = new HashMap<>();
        long wxSize = CleanPrefs.getInstance().getLong("clean_wx_total_size", 0L);
        if (wxSize > 0) {
            map.put("result","yes");
        } else {
            if (wxScanning) {
                map.put("result","ing");
            } else {
                map.put("result","no");
            }
        }
        UMengAgent.onEventCount(CommonApplication.getInstance(), "home_click_wxclean", map);
        FunctionReportUtils.getInstance().reportUserEventInfo("home_click_wxclean");
        // A zero finish time means no finished scan, which sends the user to the cleaning
        // activity.
        if ((CleanWxScanUtil.getInstance().getLastFinishTime() > 0)
                && (System.currentTimeMillis() - CleanWxScanUtil.getInstance().getLastFinishTime()) < (1000 * 60 * 10)
                && wxSize <= 0){
            Intent intent = new Intent(mRootView.getContext(), CleanNoGarbageAnimActivity.class);
            intent.putExtra("clean_content", "clean_content_wxClean");
            mRootView.getContext().startActivity(intent);
        } else {
            Intent intent = new Intent(mRootView.getContext(), CleanWxClearNewActivity.class);
            mRootView.getContext().startActivity(intent);
        }
    }

    /**
     * 创建并初始化所有的 Item 项
     */
    public void initItems() {

            // Each pass builds one item from the branch matching i and takes its icon from
            // iconIds[i], so the loop bound must not exceed iconIds.length (8). As written it
            // builds the memory item and the item keyed item_wechat_key, in that order.
            for (int i = 0; i < 2; i++) {
                MainItemBean item = new MainItemBean();
                if (i == 0) {
                    item.setTitle("手机加速");
                    // The memory percentage is read once here; later memory refreshes go through
                    // refreshMemoryItemView.
                    item.setDesc("内存占用" + PackageUtils.getMemoryUsagePercent() + "%");
                    item.setShowLoading(false);
                    item.setKey("item_speed_memory_key");
                } else if (i == 1) {
                    item.setTitle("微信清理");
                    item.setDesc("清理微信缓存");
                    item.setShowLoading(false);
                    item.setKey("item_wechat_key");
                }
                if (i == 2) {
                    item.setTitle("短视频专清");
                    item.setDesc("清理视频垃圾");
                    item.setShowLoading(false);
                    item.setKey("item_shortvideo_key");
                } else if (i == 3) {
                    item.setTitle("深度清理");
                    item.setDesc("深度清理垃圾");
                    item.setShowLoading(false);
                    item.setKey("item_sdql_clean_key");
                } else if (i == 4) {
                    item.setTitle("QQ专清");
                    item.setDesc("清理QQ缓存");
                    item.setShowLoading(false);
                    item.setKey("item_qq_key");
                } else if (i == 5) {
                    item.setTitle("卡慢优化");
                    item.setShowLoading(false);
                    item.setDesc("提升启动速度");
                    item.setKey("item_stuck_optimize_key");
                } else if (i == 6) {
                    item.setTitle("手机除尘");
                    item.setDesc("排出手机灰尘");
                    item.setShowLoading(false);
                    item.setKey("item_dust_clean_key");
                } else if (i == 7) {
                    item.setTitle("下载管家");
                    item.setDesc("安装包清理");
                    item.setShowLoading(false);
                    item.setKey("item_apkmanager_key");
                }
                item.setIcon(iconIds[i]);
                if (items != null)
                    items.add(item);
            }

        // The injected items list is handed to the adapter, so later reads of adapter.getData()
        // see these items.
        adapter.setNewInstance(items);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The lambda parameter shadows the field, so the outer adapter is named
                // explicitly. The size check skips positions the data no longer covers.
                if (null != PhoneMasterMainPresenter.this.adapter.getData() &&
                        PhoneMasterMainPresenter.this.adapter.getData().size() > position) {
                    MainItemBean item = PhoneMasterMainPresenter.this.adapter.getData().get(position);

                    // Every branch follows the same order: drop rapid repeat taps, mark the item
                    // as clicked for CleanItemStyler, reset its icon and grey description, then
                    // run the action. The keys item_wechat_key, item_qq_key, item_shortvideo_key,
                    // item_apkmanager_key and item_sdql_clean_key go through
                    // checkPermissionAndRun; speed, stuck and dust run directly.
                    if (item.getKey().equals("item_wechat_key")) {
                        // 防多次点击
                        if(AppUtils.isFastClick()){
                            return;
                        }

                        wxClicked = true;
                        item.setIcon(R.drawable.phone_master_wechat_garbage_icon);
                        item.setDescColor(CommonApplication.getInstance().getResources().getColor(R.color.public_color_999999));
                        checkPermissionAndRun(true, 4389, "wxclean");
                    } else if (item.getKey().equals("item_qq_key")) {
                        if(AppUtils.isFastClick()){
                            return;
                        }

                        qqClicked = true;
                        item.setIcon(R.drawable.clean_qq_garbage_icon_default);
                        item.setDescColor(CommonApplication.getInstance().getResources().getColor(R.color.public_color_999999));
                        checkPermissionAndRun(true, 4390, "qqclean");
                    } else if (item.getKey().equals("item_shortvideo_key")) {
                        if(AppUtils.isFastClick()){
                            return;
                        }

                        shortVideoClicked = true;
                        item.setIcon(R.drawable.phone_master_short_video_icon_default);
                        item.setDescColor(CommonApplication.getInstance().getResources().getColor(R.color.public_color_999999));
                        checkPermissionAndRun(true, 4391, "sclean");
                    } else if (item.getKey().equals("item_apkmanager_key")) {
                        if(AppUtils.isFastClick()){
                            return;
                        }

                        apkClicked = true;
                        item.setIcon(R.drawable.clean_download_manager_icon_default);
                        item.setDescColor(CommonApplication.getInstance().getResources().getColor(R.color.public_color_999999));
                        checkPermissionAndRun(true, 4400, "download");
                    } else if (item.getKey().equals("item_speed_memory_key")) {
                        if(AppUtils.isFastClick()){
                            return;
                        }

                        speedClicked = true;
                        item.setIcon(R.drawable.phone_master_speed_small);
                        item.setDescColor(CommonApplication.getInstance().getResources().getColor(R.color.public_color_999999));
                        onClickSpeed();
                    } else if (item.getKey().equals("item_stuck_optimize_key")) {
                        if(AppUtils.isFastClick()){
                            return;
                        }

                        stuckClicked = true;
                        item.setIcon(R.drawable.clean_stuck_optimize_icon_default);
                        item.setDescColor(CommonApplication.getInstance().getResources().getColor(R.color.public_color_999999));
                        onClickStuck();
                    } else if (item.getKey().equals("item_dust_clean_key")) {
                        if(AppUtils.isFastClick()){
                            return;
                        }

                        dustClicked = true;
                        item.setIcon(R.drawable.clean_sjcc_icon_default);
                        item.setDescColor(CommonApplication.getInstance().getResources().getColor(R.color.public_color_999999));
                        onClickDust();
                    } else if (item.getKey().equals("item_sdql_clean_key")) {
                        if(AppUtils.isFastClick()){
                            return;
                        }

                        deepCleanClicked = true;
                        item.setIcon(R.drawable.clean_sqql_icon_default);
                        item.setDescColor(CommonApplication.getInstance().getResources().getColor(R.color.public_color_999999));
                        checkPermissionAndRun(true, 4402, "sdql");
                    }
                }
            }
        });
    }


    /**
     * Opens the same path as tapping the stuck item, without the fast-click guard or the icon and
     * colour reset.
     */
    public void autoStuckOptimize() {
        stuckClicked = true;
        onClickStuck();
    }


    /**
     * Programmatic counterpart of the item_qq_key tap: it marks the item clicked and runs the same
     * permission-gated action, code 4390.
     */
    public void autoQqClean() {
        qqClicked = true;
        checkPermissionAndRun(true,4390, "qqclean");
    }


    /**
     * 更新 “下载管家” item 项
     */
    @UiThread
    public void refreshApkManagerItem(boolean readPhoneState, boolean scanning) {
        long apkManagerSize = CleanPrefs.getInstance().getLong("clean_garbage_apk_size_disk", 0L);
        timber.log.Timber.tag(Logger.acan).d("CleanMainPresenter  increaseSize refreshDownloadManagerItemView 下载管家  : " + apkManagerSize);
        updateItemView("item_apkmanager_key", apkManagerSize, readPhoneState, scanning);
    }

    /**
     * 检查 Item 的状态并刷新列表
     */
    public void updateItemStates(List<MainItemBean> items) {
        // Each clicked flag is passed positionally, so the argument order must match
        // CleanItemStyler.applyItemStyles.
        CleanItemStyler.applyItemStyles(items, shortVideoClicked, deepCleanClicked, qqClicked, stuckClicked, dustClicked, apkClicked, wxClicked, speedClicked);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 更新手机加速
     */
    public void refreshMemoryItemView(boolean readPhoneState, boolean scanning) {
        long memorySize = PrefsUtil.getInstance().getLong("clean_float_click_memory_size_disk", 0L);
        memoryScanning = scanning;
        updateItemView("item_speed_memory_key", memorySize, readPhoneState, scanning);
        timber.log.Timber.tag(Logger.acan).d("CleanMainPresenter  refreshMemoryItemView : " + AppUtils.formetSizeThreeNumber((memorySize)));
    }

    /**
     * 刷新qq垃圾大小
     */
    public void refreshQqItemView(boolean readPhoneState, boolean scanning) {
        long qqSize = CleanPrefs.getInstance().getLong("clean_qq_total_size", 0L);
        qqScanning = scanning;
        updateItemView("item_qq_key", qqSize, readPhoneState, scanning);
        timber.log.Timber.tag(Logger.acan).d("CleanMainPresenter  refreshQqItemView : " + AppUtils.formetSizeThreeNumber((qqSize)));
    }

    /**
     * 更新深度清理垃圾大小
     */
    public void refreshSdqlItemView(boolean readPhoneState, boolean scanning) {
        // Deep-clean size, like the memory size, is read from PrefsUtil; onClickDeepClean reads
        // the same key.
        long deepSize = PrefsUtil.getInstance().getLong("deep_clean_total_size", 0);
        deepScanning = scanning;
        updateItemView("item_sdql_clean_key", deepSize, readPhoneState, scanning);
        timber.log.Timber.tag(Logger.acan).d("CleanMainPresenter  refreshSDQLItemView : " + AppUtils.formetSizeThreeNumber((deepSize)));
    }


    public void refreshEmptyItem(boolean readPhoneState) {
    }

    /**
     * Marks the scan finished, pushes the total to the item keyed item_ljql_clean_key, and
     * restores the title through showError. When the total is under 10 bytes, it is raised by 3
     * MiB plus a random 0–8 MiB plus 0–1999 bytes. For example, nextInt(9)=2 and nextInt(2000)=500
     * give 5·1048576+500 = 5243380 bytes. The final displayedSize is saved with a 2000 ms
     * argument.
     */
    public void refreshScanOver() {
        scanOver = true;
        scanning = false;
        if (mRootView != null) {
            // The item gets the size before any raise below, so it can differ from the headline
            // total when the raise applies.
            mRootView.updateItemSize("item_ljql_clean_key", garbageSize, false);
        }
        if (garbageSize < 10) {
            garbageSize += (3 * 1024 * 1024 + (new Random().nextInt(9)) * 1024 * 1024 + new Random().nextInt(2000));
            displayedSize = garbageSize;
            if (mRootView != null) {
                mRootView.showTotalSize(garbageSize);
                mRootView.showError(R.color.public_black, mRootView.getContext().getResources().getString(R.string.clean_title));
            }
        }else {
            if (mRootView != null){
                mRootView.showError(R.color.public_black, mRootView.getContext().getResources().getString(R.string.clean_title));
            }
        }
        CleanGarbageBackScanUtil.getInstance().saveScanSizeAndNotify(displayedSize, 2000L);
        // garbageSize >> 20 logs the total in whole MiB.
        Logger.exi(Logger.acan, "CleanMainPresenter-refreshScanOver-479-", "垃圾扫描完成了，该扫描了", garbageSize >> 20, AppUtils.formetSizeThreeNumberWithUnit(displayedSize));
    }

    /**
     * Programmatic counterpart of the short-video tap, using request code 4391.
     */
    public void autoShortVideoClean() {
        shortVideoClicked = true;
        checkPermissionAndRun(true,4391, "sclean");
    }

    /**
     *更新短视频垃圾大小
     */
    public void refreshShortVideoItemView(boolean readPhoneState, boolean scanning) {
        long shortVideoSize = CleanPrefs.getInstance().getLong("clean_video_total_size", 0L);
        videoScanning = scanning;
        updateItemView("item_shortvideo_key", shortVideoSize, readPhoneState, scanning);
        timber.log.Timber.tag(Logger.acan).d("CleanMainPresenter  refreshShortVideoItemView : " + AppUtils.formetSizeThreeNumber((shortVideoSize)));
    }

    /**
     * Reapplies the clicked-flag styles to the current list; it does nothing until the adapter has
     * data.
     */
    public void refreshItems() {
        if (adapter == null || adapter.getData() == null) {
            return;
        }

        updateItemStates(adapter.getData());
    }


    /**
     * 更新微信垃圾大小
     */
    public void refreshWxItemView(boolean readPhoneState, boolean scanning) {
        long wxSize = CleanPrefs.getInstance().getLong("clean_wx_total_size", 0L);
        wxScanning = scanning;
        updateItemView("item_wechat_key", wxSize, readPhoneState, scanning);
        timber.log.Timber.tag(Logger.acan).d("CleanMainPresenter  refreshWxItemView : " + AppUtils.formetSizeThreeNumber((wxSize)));
    }


    /**
     * Clears everything queued on handler, both the 14-second timeout and a pending
     * scanOverDelayed. A fallback post made on a fresh main-looper Handler is not covered.
     */
    public void cancelDelayedCallbacks() {
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }


    /**
     * Pushes one readPhoneState/scanning pair to every category. With scanning true,
     * updateItemView only records the flags and redraws, leaving item text alone.
     */
    public void refreshAllItemViews(boolean readPhoneState, boolean scanning) {
        refreshWxItemView(readPhoneState, scanning);
        refreshQqItemView(readPhoneState, scanning);
        refreshShortVideoItemView(readPhoneState, scanning);
        refreshApkManagerItem(readPhoneState, scanning);
        refreshMemoryItemView(readPhoneState, scanning);
        refreshEmptyItem(readPhoneState);
        refreshSdqlItemView(readPhoneState, scanning);
    }


    /**
     * 开始扫描专项清理的垃圾
     */
    public void startPrepareScanning() {
        CleanCacheManager.getInstance().startScan(new HomeScanCallback() {
            @Override
            public void onProgress(String s) {
            }

            @Override
            public void onStart() {
                // Both callbacks return early once the view or its context is gone, so results are
                // dropped after the screen is detached.
                if (mRootView == null || mRootView.getContext() == null) {
                    return;
                }
                Logger.exi(Logger.acan,"CleanMainFragmentScrollView-start4GarbageScanner-631-", "开始扫描专项清理的垃圾");
                ((Activity) mRootView.getContext()).runOnUiThread(
                        () -> {
                        }
                );
            }

            @Override
            public void onFinished(HomeScanType scanType) {
                timber.log.Timber.tag(Logger.acan).d("CleanMainPresenter  onFinished scanType  : " + scanType);
                if (mRootView == null || mRootView.getContext() == null) {
                    return;
                }
                timber.log.Timber.tag(Logger.acan).d("CleanMainPresenter  onFinished  runOnUiThread : ");
                ((Activity) mRootView.getContext()).runOnUiThread(
                        () -> {
                            updateScanType(scanType);
                        }
                );
            }

            private void updateScanType(HomeScanType scanType) {
                switch (scanType) {
                    case WECHAT:
                        refreshWxItemView(true, false);
                        break;
                    case VIDEO:
                        refreshShortVideoItemView(true, false);
                        break;
                    case TENCENT:
                        refreshQqItemView(true, false);
                        break;
                    case SDCLEAN:
                        refreshSdqlItemView(true, false);
                        break;
                    default:
                        break;
                }
                // The combined cache total is only logged here; no item or field takes it.
                long cacheSize = CleanCacheManager.getInstance().getTotalSize();
                timber.log.Timber.tag(Logger.acan).d("CleanMainPresenter  prepareScanning onFinished 一堆垃圾  : " + AppUtils.formetSizeThreeNumber((cacheSize)));
            }
        });
    }

    /**
     * 自动扫描
     */
    public void autoScanIfNeeded() {
        // 如果在扫描或者扫描结束就不再扫描了
        if ((scanner != null) && (scanner.isScanning())) {
            return;
        }

        if ((!scanning) && (!scanOver)) {
            if ((System.currentTimeMillis() - CleanPrefs.getInstance()
                    .getLong("clean_cleaned_in_half_minutes"))
                    > (1000 * 60 * 10)) {
                if (PermissionChecker2.hasStoragePermission()) {
                    autoScan = true;
                    UMengAgent.onEvent(CommonApplication.getInstance(), "clean_ljclean_autoscan");
                    Handler handler8 = new Handler(Looper.getMainLooper());
                    handler8.postDelayed(this::startScanUi, 300);
                    startPrepareScanning();
                }
            }
            // This runs whenever no scan is active or finished, even if the time or permission
            // check above failed, and sets every category's scanning flag to true.
            refreshAllItemViews(true, true);
        }
    }


    /**
     * When readPhoneState is true nothing happens. Otherwise it runs the storage check with
     * Android-data checks skipped, so success leads straight to autoScanIfNeeded through code
     * 4386.
     */
    public void requestStoragePermissionIfNeeded(boolean readPhoneState) {

        if (readPhoneState) {
            return;
        }

        checkPermissionAndRun(false, 4386, "main");
    }



    /**
     * 开始扫描界面(UI)
     */
    public void startScanUi() {

        Logger.exi(Logger.ZYTAG, "CleanMainPresenter-startScanUi-745-");
        // Switches the header to the scanning animation asset before the counters reset.
        mRootView.updateCleanItem("phone_master_scaning.json", true);

        CleanPrefs.getInstance().putBoolean("homeTitleGarbageClick", false);
        CleanPrefs.getInstance().putBoolean("garbage_auto_click", false);
        // The counters are zeroed before startScanGarbage so the listener's additions and the
        // animation both start from 0.
        scanning = true;
        scanOver = false;
        displayedSize = 0;
        garbageSize = 0;
        mRootView.showContent();

        if (handler != null) {
            // Arms the 14000 ms timeout that handler turns into a forced end of the number
            // animation.
            handler.sendEmptyMessageDelayed(1, 14000L);
        }
        startScanGarbage();
    }


    /**
     * Always opens the apk manager with KEY_PARAM1 set to 1; the size shown on the item comes from
     * the scan, not from this call.
     */
    public void onClickApkManager() {
        UMengAgent.onEvent(CommonApplication.getInstance(), "home_click_download");
        Intent intent = new Intent(mRootView.getContext(), CleanApkManagerActivity.class);
        intent.putExtra("KEY_PARAM1", 1);
        mRootView.getContext().startActivity(intent);
    }



    /**
     * Programmatic counterpart of the deep-clean tap, using request code 4402 with Android-data
     * access required.
     */
    public void autoSdqlClean() {
        deepCleanClicked = true;
        checkPermissionAndRun(true,4402, "sdql");
    }

}
