/*
 * Drives the home cleaning screen. It builds the list of cleaning entries and sends each tap,
 * usually through a storage-permission check, to the matching cleaning screen. It also runs the
 * main garbage scan with an animated size counter. startScanUi resets the shared counters
 * totalSize and displayedSize, arms a 14-second timeout message on handler and calls startScan;
 * the scanner's callbacks grow totalSize while a worker task steps displayedSize toward it and
 * finally calls finishScan. The refresh methods read per-category sizes saved in preferences and
 * restyle the matching adapter entry, and registerScanListener triggers them as each category scan
 * finishes.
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
import com.dranemex.module.clean.constants.StoragePaths;
import com.dranemex.module.clean.scan.CleanEasyReporter;
import com.dranemex.module.clean.scan.CleanListener;
import com.dranemex.module.clean.scan.GarbageScanController;
import com.dranemex.module.clean.home.ui.activity.FragmentViewPagerMainActivity;
import com.dranemex.module.clean.home.ui.adapter.CleanMainAdapter;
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
import com.garmedex.armscomponent.commonsdk.hiscommon.handler.ExportHandler;
import com.garmedex.armscomponent.commonsdk.hiscommon.handler.ExportMessageCallback;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AndroidDataUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DateUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.StorageUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadTaskUtil;
import com.garmedex.armscomponent.commonsdk.utils.PublicPermissionUtil;
import com.open.umeng.push.UMengAgent;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fragment-scoped presenter; mRootView, inherited from BasePresenter, is the view that every
 * screen launch, size display and error display goes through.
 */
@FragmentScope
public class CleanMainPresenter extends BasePresenter<ICleanMainModel, ICleanMainView> {
    @Inject
    RxErrorHandler rxErrorHandler;

    @Inject
    AppManager appManager;
    /**
     * Backing list for the adapter; initItems appends the home entries to it and hands it to the
     * adapter with setNewInstance.
     */
    @Inject
    ArrayList<MainItemBean> dataList;
    /**
     * Adapter whose data updateItemView and the click listener search by each entry's key string,
     * so the keys set in initItems must match the keys used by the refresh methods.
     */
    @Inject
    CleanMainAdapter adapter;

    /**
     * Per-category scanning flags, each set from the isScanning argument of its refresh method;
     * the open methods read them to report "ing" to analytics when no size has been saved yet.
     */
    public boolean qqScanning = false;
    public boolean wxScanning = false;
    public boolean videoScanning = false;
    public boolean deepScanning = false;
    public boolean memoryScanning = false;

    /**
     * Set to true when the user taps the matching entry and never reset here; all eight are passed
     * together to CleanItemStyler.applyItemStyles on every refreshItemStates call.
     */
    public boolean shortVideoClicked = false;
    public boolean sdqlClicked = false;
    public boolean qqClicked = false;
    public boolean stuckClicked = false;
    public boolean dustClicked = false;
    public boolean apkClicked = false;
    public boolean memoryClicked = false;
    public boolean wxClicked = false;
    /**
     * autoScan starts a scan only while both scanning and scanOver are false; startScanUi sets
     * them to true and false, and finishScan flips them. Only startScanUi clears scanOver, so
     * after one finished scan autoScan does not start another.
     */
    public boolean scanning;   // 是否正在扫描
    public boolean scanOver; // 扫描是否已结束
    /**
     * Recorded at the start of startScan, passed to the scanner and used to log how long the scan
     * took.
     */
    private long scanStartTime;
    /**
     * Running sum of every size reported through onSizeFound; the number animation moves
     * displayedSize toward it and finishScan reads it.
     */
    public long totalSize;
    /**
     * Value currently shown on screen, stepped toward totalSize by animateNumberSteps and saved by
     * finishScan.
     */
    public long displayedSize;

    /**
     * Set to true by autoScan when it schedules a scan.
     */
    public boolean autoScan;    //  是否进入自动扫描逻辑
    /**
     * Created on the first startScan call and reused by later scans; its isScanning result keeps
     * the first phase of the number animation looping.
     */
    public GarbageScanController garbageScanner;    // 本地垃圾扫描类
    /**
     * Reset to zero by each startScan, grown on the UI thread from APK-type reports and saved
     * under "clean_garbage_apk_size_disk" for the download entry.
     */
    private long apkSize;      //下载管家里面垃圾的大小
    /**
     * Forwarded by openStuckOptimize as the "installPackages" extra.
     */
    private int installPackageCount;//已安装应用的个数

    /**
     * Timeout handler: startScanUi sends message 1 with a 14000 ms delay, and cancelTimeout
     * removes it together with any posted runnables.
     */
    private ExportHandler handler = new ExportHandler(mRootView.getFragment().getActivity(), new ExportMessageCallback() {
        @Override
        public void handleMessage(Message msg) {
            // Only message 1 is handled; any other what value is ignored.
            if (msg.what == 1) {
                Logger.exi(Logger.ZYTAG, "CleanHeaderGarbageFragment- handleMessage after 14s to stop scan..");
                // Setting the foreground flag is what both loops in animateNumberSteps test, so
                // the timeout also stops the counter animation early.
                FragmentViewPagerMainActivity.setForeground(true);
                mRootView.showError(-1, mRootView.getContext().getResources().getString(R.string.clean_title));
            }
        }
    });

    /**
     * Icon per list position, read as itemIcons[i] in initItems; it holds eight icons, and the
     * loop there reads positions 0 to 5.
     */
    int[] itemIcons = {R.drawable.clean_speed_small,
            R.drawable.clean_wechat_garbage_icon,
            R.drawable.clean_short_video_icon_default,
            R.drawable.clean_sqql_icon_default,
            R.drawable.clean_qq_garbage_icon_default,
            R.drawable.clean_stuck_optimize_icon_default,
            R.drawable.clean_sjcc_icon_default,
            R.drawable.clean_download_manager_icon_default};

    /**
     * Constructor injection; the model and view are stored by BasePresenter.
     */
    @Inject
    public CleanMainPresenter(ICleanMainModel model, ICleanMainView rootView) {
        super(model, rootView);
    }

    /**
     * 扫描结束
     */
    private void finishScanDelayed() {
        // Target that animateNumberSteps posts to handler 50 ms after the counter settles.
        finishScan();
    }

    /**
     * Target that animateNumberSteps posts on a main-looper Handler instead when handler is null.
     */
    private void finishScanDelayedMain() {
        finishScan();
    }

    /**
     * Runs on a worker thread started by startNumberAnimation and moves displayedSize toward
     * totalSize in two phases. The first phase repeats while the scanner is running, and the
     * second closes the remaining gap after it stops. It then schedules finishScan and sends a
     * storage broadcast for the external storage root.
     */
    private void animateNumberSteps() {
        // Waits 500 ms before the first round, so the first jump is computed from whatever sizes
        // the scanner has reported by then.
        SystemClock.sleep(500L);
        while (garbageScanner != null && garbageScanner.isScanning()) {
            // Each round takes up to 29 steps of one thirtieth of the gap, 80 ms apart. For
            // example, with totalSize 3000 and displayedSize 0, the jump is 100 and 29 steps reach
            // 2900, then the snap below sets 3000. A gap of 300 gives a jump of 10, which is not
            // above 10, so the steps are skipped and the value snaps straight to the target.
            int stepCountTmp = 29;
            // The target is captured once per round; sizes reported during the steps are picked up
            // in the next round.
            long targetSize = totalSize;
            long remaining = targetSize - displayedSize;
            long jumpSize = 0L;
            if (remaining > 0L) {
                jumpSize = remaining / 30;
            }
            // The loop also stops as soon as the foreground flag is set by the timeout handler, by
            // onScanOver or by other code.
            while (stepCountTmp > 0 && jumpSize > 10L && !FragmentViewPagerMainActivity.foreground) {
                stepCountTmp--;
                displayedSize += jumpSize;

                if (mRootView != null) {

                    mRootView.showTotalSize(displayedSize);

                }
                SystemClock.sleep(80L);
            }
            // When the flag is set, the round ends with displayedSize partway, and the second
            // phase below still runs.
            if (FragmentViewPagerMainActivity.foreground) {
                break;
            }
            // Snaps to the target captured at the start of this round, even if totalSize has grown
            // since.
            displayedSize = targetSize;
            if (mRootView != null) {
                mRootView.showTotalSize(targetSize);
            }
            // Short pause before the next round re-reads totalSize while the scanner is still
            // scanning.
            SystemClock.sleep(50L);
        }
        // Second phase: ten steps of one eleventh of the remaining gap, 30 ms apart. For example,
        // a gap of 1100 gives a jump of 100, and ten steps add 1000 before the assignment below
        // shows the exact total. A negative or zero gap gives a jump of 0.
        int stepCount = 10;
        long jumpSize = 0L;
        long remaining = totalSize - displayedSize;
        if (remaining > 0L) {
            jumpSize = remaining / (stepCount + 1);
        }
        while (stepCount > 0) {
            stepCount--;
            displayedSize += jumpSize;
            // The jump is added before this check, so when the flag is set the last increment is
            // stored but not displayed.
            if (FragmentViewPagerMainActivity.foreground) {
                break;
            }
            if (mRootView != null) {
                mRootView.showTotalSize(displayedSize);
            }
            SystemClock.sleep(30L);
        }
        // Whatever way the steps ended, displayedSize equals totalSize from here on, and
        // finishScan saves that value.
        displayedSize = totalSize;
        if (mRootView != null) {
            mRootView.showTotalSize(displayedSize);
        }

        // finishScan is posted rather than called directly; cancelTimeout removes this post when
        // it runs within the 50 ms window.
        if (handler != null) {
            handler.postDelayed(() -> finishScanDelayed(), 50L);
        } else {

            new Handler(Looper.getMainLooper()).postDelayed(() -> finishScanDelayedMain(), 50L);

        }
        //发送广播，通知扫描存储目录
        StorageUtils.sendSdcardFileBroadcast(Environment.getExternalStorageDirectory().getAbsolutePath());
    }

    /**
     * Restyles every adapter entry whose key equals itemTag. While scanning, the entry's text is
     * left as it is. Otherwise a positive size is shown formatted in bold dark text. A zero size
     * after a scan gets normal light grey text, and a zero size before any scan gets mid grey
     * text; both of these restore the default subtitle. Each restyle also calls refreshItemStates,
     * which reapplies the tapped-entry styles and notifies the adapter.
     */
    private void updateItemView(String itemTag, long garbageSize, boolean hasScanned, boolean scaning) {
        if (adapter.getData() != null && adapter.getData().size() > 0) {
            for (MainItemBean itemData : adapter.getData()) {
                if (itemTag.equals(itemData.getKey())) {
                    // With scaning true, the entry's desc, colour and loading state are left
                    // unchanged, and only the notify below runs.
                    if (!scaning) {

                        if (garbageSize > 0L) {
                            itemData.setLoading(false);
                            itemData.setDesc(AppUtils.formetSizeThreeNumber(garbageSize));
                            itemData.setTypeface(Typeface.DEFAULT_BOLD);
                            itemData.setTextColor(CommonApplication.getInstance().getResources().getColor(R.color.public_color_222222));
                            refreshItemStates(adapter.getData());
                        } else if (hasScanned && garbageSize <= 0L) {
                            itemData.setLoading(false);
                            itemData.setTypeface(Typeface.DEFAULT);
                            itemData.setTextColor(CommonApplication.getInstance().getResources().getColor(R.color.public_color_999999));
                            setItemSubtitle(itemTag, itemData);
                            refreshItemStates(adapter.getData());
                        } else {
                            itemData.setLoading(false);
                            itemData.setTypeface(Typeface.DEFAULT);
                            itemData.setTextColor(CommonApplication.getInstance().getResources().getColor(R.color.public_color_666666));
                            setItemSubtitle(itemTag, itemData);
                            refreshItemStates(adapter.getData());
                        }
                    }

                    // Notifies once per matching entry, including while a scan is running.
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /*设置item默认的描述文字*/
    private void setItemSubtitle(String itemTag, MainItemBean itemData) {
        // Keys without a case here, such as memory, deep clean and stuck optimize, keep their
        // current desc.
        if (itemTag.equals("item_wechat_key")) {
            itemData.setDesc("清理微信缓存");
        } else if (itemTag.equals("item_qq_key")) {
            itemData.setDesc("清理QQ缓存");
        } else if (itemTag.equals("item_shortvideo_key")) {
            itemData.setDesc("清理视频垃圾");
        } else if (itemTag.equals("item_apkmanager_key")) {
            itemData.setDesc("安装包清理");
        }
    }

    /**
     * Starts animateNumberSteps on a ThreadTaskUtil worker. It is called only from startScan,
     * after garbageScanner has been created, which the log line below relies on.
     */
    private void startNumberAnimation() {
        Logger.exi(Logger.acan, "CleanMainPresenter-showNumberStepToStep-994-", garbageScanner.isScanning());
        String taskName = "showNumberStepToStep thread ";

        ThreadTaskUtil.executeNormalTask(taskName, () -> animateNumberSteps());
    }

    /**
     * Clears the foreground flag so the animation loops can run, records the start time, resets
     * apkSize and starts the scanner and the counter animation. The per-type map is filled and
     * logged only when StoragePaths.notifyFlag is set.
     */
    private void startScan() {
        FragmentViewPagerMainActivity.setForeground(false);
        scanStartTime = System.currentTimeMillis();
        apkSize = 0L;
        Map<GarbageType, Long> hashMap = new HashMap<>();
        // The controller and both listeners are built once; later calls reuse them and only call
        // startScan again.
        if (garbageScanner == null) {
            garbageScanner = new GarbageScanController(new CleanListener() {
                @Override
                public void onScanOver() {
                    Logger.exi(Logger.acan, "CleanMainPresenter-scanOver-880-",
                            "扫描结束了", System.currentTimeMillis() - scanStartTime);
                    if (StoragePaths.notifyFlag) {
                        for (GarbageType garbageType : hashMap.keySet()) {
                            Logger.exi(Logger.acan, "CleanMainPresenter-scanOver-880-", garbageType, hashMap.get(garbageType));
                        }
                    }
                    // scanOver is set only by finishScan, so this UI update runs only after
                    // finishScan has already run once, for example through the animation's posted
                    // call, and it then runs finishScan again on the UI thread.
                    if (scanOver && mRootView.getContext() != null) {
                        Timber.tag(Logger.acan).d("CleanMainPresenter  scanOver 垃圾扫完了，更新UI了  : ");
                        ((Activity) mRootView.getContext()).runOnUiThread(() -> updateFinishedUi());
                    }
                    // Marking foreground true after the scan ends makes any still-running
                    // animation loop stop.
                    FragmentViewPagerMainActivity.setForeground(true);
                }

                private void updateFinishedUi() {
                    finishScan();
                }
            }, new GarbageScanner.ScanListener() {
                @Override
                public void onPathScanned(String str) {
                }

                @Override
                public void onProgressStep() {
                }

                @Override
                public void onSizeFound(GarbageType garbageType, long increaseSize) {
                    // Each report grows the shared total that animateNumberSteps reads on its own
                    // thread.
                    totalSize = totalSize + increaseSize;
                    Timber.tag(Logger.acan).d("CleanMainPresenter  increaseSize type  : " + garbageType);
                    // APK-type sizes are also counted separately, on the UI thread, so the
                    // download entry can show its own total while the scan runs.
                    if (garbageType == GarbageType.TYPE_APK) {
                        ((Activity) mRootView.getContext()).runOnUiThread(() -> addApkSize(increaseSize, garbageType));
                    }
                    if (StoragePaths.notifyFlag) {
                        // First report of a type stores the size; later reports add to the stored
                        // value.
                        if (hashMap.get(garbageType) == null) {
                            hashMap.put(garbageType, increaseSize);
                        } else {
                            long longValue = hashMap.get(garbageType);
                            hashMap.put(garbageType, increaseSize + longValue);
                        }

                    }
                }

                // Adds the new APK bytes, saves the running total, then refreshDownloadItemView
                // re-reads that saved value and shows it as scanned and no longer scanning.
                private void addApkSize(long increaseSize, GarbageType garbageType) {
                    Timber.tag(Logger.acan).d("CleanMainPresenter  increaseSize 下载管家大小 size : " + AppUtils.formetSizeThreeNumber(increaseSize) + " type " + garbageType);
                    apkSize = apkSize + increaseSize;
                    CleanPrefs.getInstance().putLong("clean_garbage_apk_size_disk", apkSize);
                    refreshDownloadItemView(true, false);
                }
            });
        }

        Logger.exi(Logger.acan, "CleanMainPresenter-startScanGarbage-881-", garbageScanner.isScanning());
        garbageScanner.startScan(0, scanStartTime);
        startNumberAnimation();
    }




    /**
     * Logs the tap and opens the dust cleaning screen, marking the content as dust cleaning.
     */
    public void openDustClean() {

        UMengAgent.onEvent(CommonApplication.getInstance(), "home_click_dust");

        Intent intent = new Intent(mRootView.getContext(), DustCleanActivity.class);
        intent.putExtra("clean_content", "clean_content_dust");
        mRootView.getContext().startActivity(intent);
    }

    /**
     * Uses a 60000 ms window keyed on "memory_is_cleaned". A tap within a minute of the last
     * recorded clean opens the no-garbage animation with the saved memory size. Otherwise the
     * method stores the current time and opens the cleaning screen. For example, a tap two minutes
     * after the last clean starts cleaning, and a second tap 30 seconds later gets the no-garbage
     * screen.
     */
    public void openMemoryClean() {
        CleanEasyReporter.getInstance().advanceHint(0);
        if (System.currentTimeMillis() - PrefsUtil.getInstance().getLong("memory_is_cleaned") < 60000L) {
            long memorySize = PrefsUtil.getInstance().getLong("clean_float_click_memory_size_disk", 0L);
            Intent intent = new Intent(mRootView.getContext(), CleanNoGarbageAnimActivity.class);
            intent.putExtra("clean_comefrom", "clean_comefrom_main");
            intent.putExtra("clean_content", "clean_content_memoryClean");
            intent.putExtra("clean_action", "startCleanMemory");
            intent.putExtra("garbageSize", memorySize);
            mRootView.getContext().startActivity(intent);
        } else {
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
     * When storage permission is missing and "PERMISSION_DENIED" is not set, first opens the
     * permission explanation screen. It then always runs PermissionChecker. On success it either
     * asks for Android data access or dispatches type to the matching open method; the other
     * callbacks post result codes to the event bus or open the repair guide.
     */
    public void checkStoragePermission(boolean checkCommonPermission, final int type, String showType) {
        if (!PrefsUtil.getInstance().getBoolean("PERMISSION_DENIED", false) && !PermissionChecker2.hasStoragePermission()) {
            Timber.tag(Logger.acan).d("CleanMainPresenter  没有存储权限 : ");

            Intent intent = new Intent(mRootView.getContext(), PermissionMessageActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mRootView.getContext().startActivity(intent);
            // With a null showType no analytics events are sent, but the permission flow is the
            // same.
            if (showType != null) {
                Map<String, String> map = new HashMap<>();
                map.put("showType", showType);
                UMengAgent.onEventCount(CommonApplication.getInstance(), "storage_ApplyFor1_show", map);

            }

        }
        // Runs whether or not the explanation screen was opened above.
        PermissionChecker.checkPermissions(new PermissionChecker.PermissionCallback() {
            @Override
            public void reportPermission(List<String> deniedPermissions, boolean getPermission) {
                if (showType != null) {
                    Map<String, String> map = new HashMap<>();
                    map.put("showType", showType);
                    if (!getPermission) {
                        UMengAgent.onEventCount(CommonApplication.getInstance(), "storage_ApplyFor1_click_no1", map);

                    }

                }
                // Posts IntWrapper(2) on the "pic_picmainviewmodel_message" tag after each
                // permission report; requestSuccess posts IntWrapper(1) on the same tag.
                EventBusManager.getInstance().post(new IntWrapper(2), "pic_picmainviewmodel_message");
            }

            @Override
            public void jumpPermissionDeniedActivity() {
                if (showType != null) {
                    Map<String, String> map = new HashMap<>();
                    map.put("showType", showType);
                    UMengAgent.onEventCount(CommonApplication.getInstance(), "storage_ApplyFor1_page_show", map);

                }
                //用户永久拒绝权限
                PublicPermissionUtil.toSetOpenInBackgroundPermission(mRootView.getContext(), 0);
                Intent intent = new Intent(mRootView.getContext(), PermissionRepairGuideActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PublicPermissionUtil.startGuideActivity(mRootView.getContext(), intent, 0, false, false);
            }

            @Override
            public void requestSuccess() {
                Timber.tag(Logger.acan).d("CleanMainPresenter  requestSuccess 权限回调成功  : ");
                EventBusManager.getInstance().post(new IntWrapper(1), "pic_picmainviewmodel_message");

                // Only reached when the caller asked for the extra Android data check and access
                // is missing. For "main", a false result from the DateUtil limit check on
                // "dataPermission" stops here with nothing requested or opened. Otherwise the
                // system request is started with type, and a guide screen is opened with a code
                // chosen by showType; an unlisted showType opens no guide.
                if (checkCommonPermission && !AndroidDataUtil.isHasAndroidDataPermission(CommonApplication.getInstance())) {

                    if ("main".equals(showType)) {
                        if (!DateUtil.getShowTimeLimitDayOverZero("dataPermission", 1)) {
                            return;
                        }
                    }
                    AndroidDataUtil.startToSystemForResult(mRootView.getFragment(), type);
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

                    // Returns without dispatching, so the requested cleaning screen does not open
                    // in this call.
                    return;
                }

                // Maps each type code to one open method; codes not listed do nothing. For
                // example, a WeChat tap passes 4389, which reaches openWxClean once permission is
                // granted and data access is present, and 4386 from requestStoragePermissionMain
                // reaches autoScan.
                switch (type) {
                    case 4386:
                        autoScan();
                        break;
                    case 4389:
                        openWxClean();
                        break;
                    case 4390:
                        openQqClean();
                        break;
                    case 4391:
                        openShortVideoClean();
                        break;
                    case 4392:
                        openMemoryClean();
                        break;
                    case 4393:
                        openStuckOptimize();
                        break;
                    case 4400:
                        openApkManager();
                        break;
                    case 4401:
                        openDustClean();
                        break;
                    case 4402:
                        openDeepClean();
                        break;
                }

            }
        });
    }


    /**
     * Reports "yes", "ing" or "no" for the QQ entry, then chooses a screen. A scan that finished
     * within 600000 ms (ten minutes) and found zero bytes opens the no-garbage animation. Any
     * other case opens the QQ cleaning screen, including when no scan has been recorded, because a
     * last scan time of 0 fails the first test.
     */
    public void openQqClean() {
        Map<String, String> qqClean = new HashMap<>();
        if (CleanQqScanUtil.getInstance().getTotalSize() > 0L) {
            qqClean.put("result", "yes");
        } else {
            if (qqScanning) {
                qqClean.put("result", "ing");

            } else {
                qqClean.put("result", "no");

            }
        }
        UMengAgent.onEventCount(CommonApplication.getInstance(), "home_click_qqclean", qqClean);

        // Example: a scan five minutes ago that found 0 opens the animation, while one eleven
        // minutes ago opens the QQ screen.
        if (CleanQqScanUtil.getInstance().getLastScanTime() > 0L
                && System.currentTimeMillis() - CleanQqScanUtil.getInstance().getLastScanTime() < 600000L
                && CleanQqScanUtil.getInstance().getTotalSize() == 0L) {
            Intent intent = new Intent(mRootView.getContext(), CleanNoGarbageAnimActivity.class);
            intent.putExtra("clean_content", "clean_content_qqClean");
            mRootView.getContext().startActivity(intent);
        } else {
            Intent intent = new Intent(mRootView.getContext(), CleanQqClearActivity.class);
            mRootView.getContext().startActivity(intent);
        }
    }

    /**
     * Reads the saved video size, reports it to analytics, then chooses a screen.
     */
    public void openShortVideoClean() {
        long shortVideoSize = CleanPrefs.getInstance().getLong("clean_video_total_size", 0L);
        Map<String, String> shortVideoClean = new HashMap<>();
        if (shortVideoSize > 0) {
            shortVideoClean.put("result", "yes");
        } else {
            if (videoScanning) {
                shortVideoClean.put("result", "ing");
            } else {
                shortVideoClean.put("result", "no");

            }
        }
        UMengAgent.onEventCount(CommonApplication.getInstance(), "home_click_sclean", shortVideoClean);

        CleanCacheManager ccm = CleanCacheManager.getInstance();
        Intent intent;
        // Any nonzero saved size opens the video screen. With zero, the video screen also opens
        // when the cache manager is idle and its last scan was at least 60000 ms ago. Otherwise,
        // for example a scan 20 seconds ago or one still running, the no-garbage animation opens
        // with an int garbageSize of 0.
        if (shortVideoSize != 0) {
            intent = new Intent(mRootView.getContext(), CleanShortVideoActivity.class);
        } else if (!ccm.isScanning()
                && System.currentTimeMillis() - ccm.getLastScanTime() >= 60000L) {

            intent = new Intent(mRootView.getContext(), CleanShortVideoActivity.class);
        } else {
            intent = new Intent(mRootView.getContext(), CleanNoGarbageAnimActivity.class);
            intent.putExtra("clean_content", "clean_content_short_video");
            intent.putExtra("clean_comefrom", "clean_comefrom_short_video");
            intent.putExtra("garbageSize", 0);
        }
        mRootView.getContext().startActivity(intent);

    }

    /**
     * Opens the optimize screen with the installed-package count and the memory size saved in
     * CleanPrefs.
     */
    public void openStuckOptimize() {
        UMengAgent.onEvent(CommonApplication.getInstance(), "home_click_stuck");

        long memorySize = CleanPrefs.getInstance().getLong("clean_float_click_memory_size_disk", 0L);

        Intent intent = new Intent(mRootView.getContext(), CleanOptimizeActivity.class);
        intent.putExtra("clean_comefrom", "clean_comefrom_optimize");
        intent.putExtra("installPackages", installPackageCount);
        intent.putExtra("clean_comefrom", "clean_comefrom_optimize");
        intent.putExtra("clean_content", "clean_content_optimize");
        intent.putExtra("clean_action", "clean_action_optimize");
        intent.putExtra("garbageSize", memorySize);
        mRootView.getContext().startActivity(intent);
    }

    /**
     * Same flow as openQqClean, using the saved WeChat size and the WeChat scanner's last finish
     * time with a ten-minute window. A size of zero or less within that window opens the
     * no-garbage animation.
     */
    public void openWxClean() {
        long wxSize = CleanPrefs.getInstance().getLong("clean_wx_total_size", 0L);
        Map<String, String> wxclean = new HashMap<>();
        if (wxSize > 0) {
            wxclean.put("result", "yes");
        } else {
            if (wxScanning) {
                wxclean.put("result", "ing");
            } else {
                wxclean.put("result", "no");

            }
        }
        UMengAgent.onEventCount(CommonApplication.getInstance(), "home_click_wxclean", wxclean);
        if (CleanWxScanUtil.getInstance().getLastFinishTime() > 0L
                && System.currentTimeMillis() - CleanWxScanUtil.getInstance().getLastFinishTime() < 600000L
                && wxSize <= 0) {
            Intent intent = new Intent(mRootView.getContext(), CleanNoGarbageAnimActivity.class);
            intent.putExtra("clean_content", "clean_content_wxClean");
            mRootView.getContext().startActivity(intent);
        } else {
            Intent intent = new Intent(mRootView.getContext(), CleanWxClearNewActivity.class);
            mRootView.getContext().startActivity(intent);
        }
    }


    /**
     * Builds six entries, positions 0 to 5, each with a title, a default desc, a key and the icon
     * at the same position in itemIcons. It appends them to dataList, gives that list to the
     * adapter and installs the tap listener. Nothing clears dataList first, so each call appends
     * six more entries.
     */
    public void initItems() {
        for (int i = 0; i < 6; i++) {
            MainItemBean dateItem = new MainItemBean();
            if (i == 0) {
                dateItem.setTitle("手机加速");
                // The memory percentage is read once, when the entry is built.
                dateItem.setDesc("内存占用" + PackageUtils.getMemoryUsedPercent() + "%");
                dateItem.setLoading(false);
                dateItem.setKey("item_speed_memory_key");
            } else if (i == 1) {
                dateItem.setTitle("微信清理");
                dateItem.setDesc("清理微信缓存");
                dateItem.setLoading(false);
                dateItem.setKey("item_wechat_key");
            }
            // This chain starts with if rather than else if; positions 0 and 1 also pass through
            // it without matching any branch.
            if (i == 2) {
                dateItem.setTitle("短视频专清");
                dateItem.setDesc("清理视频垃圾");
                dateItem.setLoading(false);
                dateItem.setKey("item_shortvideo_key");
            } else if (i == 3) {
                dateItem.setTitle("深度清理");
                dateItem.setDesc("深度清理垃圾");
                dateItem.setLoading(false);
                dateItem.setKey("item_sdql_clean_key");
            } else if (i == 4) {
                dateItem.setTitle("QQ专清");
                dateItem.setDesc("清理QQ缓存");
                dateItem.setLoading(false);
                dateItem.setKey("item_qq_key");
            } else if (i == 5) {
                dateItem.setTitle("卡慢优化");
                dateItem.setLoading(false);
                dateItem.setDesc("提升启动速度");
                dateItem.setKey("item_stuck_optimize_key");
            } else if (i == 6) {
                dateItem.setTitle("手机除尘");
                dateItem.setDesc("排出手机灰尘");
                dateItem.setLoading(false);
                dateItem.setKey("item_dust_clean_key");

            } else if (i == 7) {
                dateItem.setTitle("下载管家");
                dateItem.setDesc("安装包清理");
                dateItem.setLoading(false);
                dateItem.setKey("item_apkmanager_key");
            }

            dateItem.setIcon(itemIcons[i]);
            // With a null dataList no entries are stored, but the adapter still receives the list
            // reference.
            if (dataList != null) {
                dataList.add(dateItem);
            }
        }
        adapter.setNewInstance(dataList);
        // Resolves the tapped entry by position and ignores fast repeat taps. It then sets the
        // entry's clicked flag, switches it to the grey icon and text, and either goes through
        // checkStoragePermission with a type code and showType or opens the screen directly.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Guards against a position beyond the current data, for example after the list
                // has changed.
                if (adapter.getData() != null && adapter.getData().size() > i) {
                    MainItemBean dataItem = adapter.getData().get(i);
                    if (dataItem.getKey().equals("item_wechat_key")) {
                        if (!AppUtils.isFastClick()) {

                            wxClicked = true;
                            dataItem.setIcon(R.drawable.clean_wechat_garbage_icon_default);
                            dataItem.setTextColor(CommonApplication.getInstance().getResources().getColor(R.color.public_color_999999));

                            checkStoragePermission(true, 4389, "wxclean");
                        }
                    } else if (dataItem.getKey().equals("item_qq_key")) {
                        if (!AppUtils.isFastClick()) {
                            qqClicked = true;
                            dataItem.setIcon(R.drawable.clean_qq_garbage_icon_default);
                            dataItem.setTextColor(CommonApplication.getInstance().getResources().getColor(R.color.public_color_999999));

                            checkStoragePermission(true, 4390, "qqclean");
                        }
                    } else if (dataItem.getKey().equals("item_shortvideo_key")) {
                        if (!AppUtils.isFastClick()) {
                            shortVideoClicked = true;
                            dataItem.setIcon(R.drawable.clean_short_video_icon_default);
                            dataItem.setTextColor(CommonApplication.getInstance().getResources().getColor(R.color.public_color_999999));
                            checkStoragePermission(true, 4391, "sclean");
                        }
                    } else if (dataItem.getKey().equals("item_apkmanager_key")) {
                        if (!AppUtils.isFastClick()) {
                            apkClicked = true;
                            dataItem.setIcon(R.drawable.clean_download_manager_icon_default);
                            dataItem.setTextColor(CommonApplication.getInstance().getResources().getColor(R.color.public_color_999999));
                            checkStoragePermission(true, 4400, "download");
                        }
                    } else if (dataItem.getKey().equals("item_speed_memory_key")) {
                        if (!AppUtils.isFastClick()) {
                            memoryClicked = true;

                            dataItem.setIcon(R.drawable.clean_speed_small_default);
                            dataItem.setTextColor(CommonApplication.getInstance().getResources().getColor(R.color.public_color_999999));
                            // Memory, stuck-optimize and dust entries open without the storage
                            // permission check.
                            openMemoryClean();

                        }
                    } else if (dataItem.getKey().equals("item_stuck_optimize_key")) {
                        if (!AppUtils.isFastClick()) {
                            stuckClicked = true;

                            dataItem.setIcon(R.drawable.clean_stuck_optimize_icon_default);
                            dataItem.setTextColor(CommonApplication.getInstance().getResources().getColor(R.color.public_color_999999));
                            openStuckOptimize();

                        }
                    } else if (dataItem.getKey().equals("item_dust_clean_key")) {
                        if (!AppUtils.isFastClick()) {
                            dustClicked = true;

                            dataItem.setIcon(R.drawable.clean_sjcc_icon_default);
                            dataItem.setTextColor(CommonApplication.getInstance().getResources().getColor(R.color.public_color_999999));
                            openDustClean();
                        }
                    } else if (dataItem.getKey().equals("item_sdql_clean_key")) {
                        if (!AppUtils.isFastClick()) {
                            sdqlClicked = true;

                            dataItem.setIcon(R.drawable.clean_sqql_icon_default);
                            dataItem.setTextColor(CommonApplication.getInstance().getResources().getColor(R.color.public_color_999999));
                            checkStoragePermission(true, 4402, "sdql");
                        }
                    }
                }
            }
        });
    }

    /**
     * @param hasScanned 该item是否被扫描过
     * @param isScanning 是否正在扫描
     */
    @UiThread
    public void refreshDownloadItemView(boolean hasScanned, boolean isScanning) {
        // Reads the APK total saved by addApkSize during the scan.
        long apkGarbageSize = CleanPrefs.getInstance().getLong("clean_garbage_apk_size_disk", 0L);
        Timber.tag(Logger.acan).d("CleanMainPresenter  increaseSize refreshDownloadManagerItemView 下载管家  : " + apkGarbageSize);
        updateItemView("item_apkmanager_key", apkGarbageSize, hasScanned, isScanning);
    }

    /**
     * Passes every clicked flag to CleanItemStyler so tapped entries are restyled, then notifies
     * the adapter once; updateItemView calls it after each restyle.
     */
    public void refreshItemStates(List<MainItemBean> list) {
        CleanItemStyler.applyItemStyles(list,
                shortVideoClicked,
                sdqlClicked,
                qqClicked,
                stuckClicked,
                dustClicked,
                apkClicked,
                wxClicked,
                memoryClicked);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads the memory size from PrefsUtil under "clean_float_click_memory_size_disk" and records
     * the scanning state before restyling the memory entry.
     */
    public void refreshMemoryItemView(boolean hasScanned, boolean isScanning) {
        long memorySize = PrefsUtil.getInstance().getLong("clean_float_click_memory_size_disk", 0L);
        memoryScanning = isScanning;
        updateItemView("item_speed_memory_key", memorySize, hasScanned, isScanning);
        Timber.tag(Logger.acan).d("CleanMainPresenter  refreshMemoryItemView : " + AppUtils.formetSizeThreeNumber(memorySize));
    }

    /**
     * Reads the QQ total saved in CleanPrefs and records the scanning state that openQqClean
     * reports.
     */
    public void refreshQqItemView(boolean hasScanned, boolean isScanning) {
        long qqSize = CleanPrefs.getInstance().getLong("clean_qq_total_size", 0L);
        qqScanning = isScanning;
        updateItemView("item_qq_key", qqSize, hasScanned, isScanning);
        Timber.tag(Logger.acan).d("CleanMainPresenter  refreshQqItemView : " + AppUtils.formetSizeThreeNumber(qqSize));

    }

    /**
     * Reads the deep-clean total from PrefsUtil, the same key openDeepClean reads.
     */
    public void refreshDeepCleanItemView(boolean hasScanned, boolean isScanning) {
        long deepSize = PrefsUtil.getInstance().getLong("deep_clean_total_size", 0L);
        deepScanning = isScanning;
        updateItemView("item_sdql_clean_key", deepSize, hasScanned, isScanning);
        Timber.tag(Logger.acan).d("CleanMainPresenter  refreshSDQLItemView : " + AppUtils.formetSizeThreeNumber(deepSize));
    }

    /**
     * Marks the scan over, pushes totalSize to the view and shows the title. A total under 10
     * bytes is replaced with a random value: 3 MiB, plus nextInt(9) MiB, plus nextInt(2000) bytes.
     * For example, draws of 2 and 500 give 3145728 + 2097152 + 500 = 5243380 bytes. All terms stay
     * within int range, at most 11 MiB plus 1999 bytes.
     */
    public void finishScan() {
        scanOver = true;
        scanning = false;

        if (mRootView != null) {
            mRootView.updateItemSize("item_ljql_clean_key", totalSize, false);
        }
        if (totalSize < 10) {
            totalSize += 3 * 1024 * 1024 + (new Random().nextInt(9)) * 1024 * 1024 + new Random().nextInt(2000);
            displayedSize = totalSize;
            if (mRootView != null) {
                mRootView.showTotalSize(displayedSize);
                mRootView.showError(R.color.public_black, mRootView.getContext().getResources().getString(R.string.clean_title));
            }
        } else {
            if (mRootView != null) {
                mRootView.showError(R.color.public_black, mRootView.getContext().getResources().getString(R.string.clean_title));
            }
        }

        /*保存本次扫描的大小*/
        CleanGarbageBackScanUtil.getInstance().saveScanSizeAndNotify(displayedSize, 2000L);

        // totalSize >> 20 logs the whole number of MiB.
        Logger.exi(Logger.acan, "CleanMainPresenter-refreshScanOver-479-", "垃圾扫描完成了，该扫描了", (totalSize >> 20), AppUtils.formetSizeThreeNumberWithUnit(displayedSize));
    }

    /**
     * Reads the saved video total and records the scanning state that openShortVideoClean reports.
     */
    public void refreshShortVideoItemView(boolean hasScanned, boolean isScanning) {
        long videoSize = CleanPrefs.getInstance().getLong("clean_video_total_size", 0L);
        videoScanning = isScanning;
        updateItemView("item_shortvideo_key", videoSize, hasScanned, isScanning);
        Timber.tag(Logger.acan).d("CleanMainPresenter  refreshShortVideoItemView : " + AppUtils.formetSizeThreeNumber(videoSize));
    }

    /**
     * Reapplies the tapped-entry styles to the current data; does nothing before the adapter has
     * data.
     */
    public void refreshItemList() {
        if (adapter != null && adapter.getData() != null) {
            refreshItemStates(adapter.getData());
        }
    }

    /**
     * Reads the saved WeChat total and records the scanning state that openWxClean reports.
     */
    public void refreshWxItemView(boolean hasScanned, boolean isScanning) {
        long wxSize = CleanPrefs.getInstance().getLong("clean_wx_total_size", 0L);
        wxScanning = isScanning;
        updateItemView("item_wechat_key", wxSize, hasScanned, isScanning);
        Timber.tag(Logger.acan).d("CleanMainPresenter  refreshWxItemView : " + AppUtils.formetSizeThreeNumber(wxSize));
    }

    /**
     * Removing with a null token clears every pending message and runnable on handler. This covers
     * the 14-second timeout and a finishScanDelayed post that has not yet run.
     */
    public void cancelTimeout() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Applies the same scanned and scanning state to each category entry in turn; autoScan calls
     * it with both true, which leaves every entry's text unchanged while it notifies.
     */
    public void refreshAllItemViews(boolean hasScanned, boolean isScanning) {
        refreshWxItemView(hasScanned, isScanning);
        refreshQqItemView(hasScanned, isScanning);
        refreshShortVideoItemView(hasScanned, isScanning);
        refreshDownloadItemView(hasScanned, isScanning);
        refreshMemoryItemView(hasScanned, isScanning);
        refreshPlaceholderItem(hasScanned);
        refreshDeepCleanItemView(hasScanned, isScanning);
    }

    /**
     * Has an empty body; refreshAllItemViews calls it.
     */
    public void refreshPlaceholderItem(boolean hasScanned) {

    }

    /**
     * Starts the cache manager's delayed category scans. The context of mRootView is cast to
     * Activity, so the callbacks require an Activity context. onStart only logs and posts an empty
     * runnable.
     */
    public void registerScanListener() {
        CleanCacheManager.getInstance().scanDelayed(new HomeScanCallback() {

            @Override
            public void onStart() {
                if (mRootView != null && mRootView.getContext() != null) {
                    String TAGCLEAN = Logger.acan;
                    Logger.exi(TAGCLEAN, "CleanMainFragmentScrollView-start4GarbageScanner-631-", "开始扫描专项清理的垃圾");
                    ((Activity) mRootView.getContext()).runOnUiThread(() -> {
                    });
                }
            }

            @Override
            public void onProgress(String path) {
            }

            // Each finished category refreshes its own entry as scanned and not scanning, on the
            // UI thread; types other than the four listed only log the cache manager's total.
            @Override
            public void onFinished(HomeScanType scanType) {
                Timber.tag(Logger.acan).d("CleanMainPresenter  onFinished scanType  : " + scanType);
                if (mRootView != null && mRootView.getContext() != null) {
                    Timber.tag(Logger.acan).d("CleanMainPresenter  onFinished  runOnUiThread : ");
                    ((Activity) mRootView.getContext()).runOnUiThread(() -> {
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
                                refreshDeepCleanItemView(true, false);
                                break;
                        }
                        long showSize = CleanCacheManager.getInstance().getTotalSize();
                        Timber.tag(Logger.acan).d("CleanMainPresenter  prepareScanning onFinished 一堆垃圾  : " + AppUtils.formetSizeThreeNumber(showSize));
                    });
                }
            }
        });
    }

    /**
     * Runs only when the scanner is idle and neither scanning nor scanOver is set. A scan is
     * scheduled only if more than ten minutes have passed since "clean_cleaned_in_half_minutes"
     * and storage permission is held. The entries are put into the scanning state either way. For
     * example, with a clean five minutes ago no scan starts, but every entry is still refreshed as
     * scanning.
     */
    public void autoScan() {
        if ((garbageScanner == null || !garbageScanner.isScanning())
                && !scanning && !scanOver) {
            if (System.currentTimeMillis() - CleanPrefs.getInstance().getLong("clean_cleaned_in_half_minutes") > 10 * 60 * 1000
                    && PermissionChecker2.hasStoragePermission()) {// 当前时间跟上次清理完毕时间超过10分钟
                autoScan = true;

                UMengAgent.onEvent(CommonApplication.getInstance(), "clean_ljclean_autoscan");
                //延迟300毫秒开始扫描
                new Handler(Looper.getMainLooper()).postDelayed(() -> startScanUi(), 300L);
                registerScanListener();

            }
            refreshAllItemViews(true, true);
        }
    }


    /**
     * A true argument does nothing. False runs the permission flow with type 4386 and without the
     * Android data check, so success goes straight to autoScan.
     */
    public void requestStoragePermissionMain(boolean checkpermission) {
        if (checkpermission) {
            return;
        }
        checkStoragePermission(false, 4386, "main");

    }


    /**
     * Shows the scanning animation, clears the two click prefs and resets the flags and both
     * counters before startScan. This order matters because the scanner callbacks add to totalSize
     * as soon as scanning begins.
     */
    public void startScanUi() {
        Logger.exi(Logger.ZYTAG, "CleanMainPresenter-startScanUi-745-");
        mRootView.updateCleanItem("main_scaning.json", true);
        CleanPrefs prefs = CleanPrefs.getInstance();
        prefs.putBoolean("homeTitleGarbageClick", false);
        prefs.putBoolean("garbage_auto_click", false);
        scanning = true;// 是否正在扫描
        scanOver = false;
        displayedSize = 0;//当前显示的数字，从当前显示的数字动画过渡到totalSize
        totalSize = 0;//本次扫描的大小
        mRootView.showContent();
        if (handler != null) {
            // If the scan is still running 14 seconds later, message 1 sets the foreground flag,
            // which ends the counter animation.
            handler.sendEmptyMessageDelayed(1, 14000L);
        }
        startScan();
    }

    /**
     * Logs the tap and opens the APK manager with KEY_PARAM1 set to 1.
     */
    public void openApkManager() {
        UMengAgent.onEvent(CommonApplication.getInstance(), "home_click_download");
        Intent intent = new Intent(mRootView.getContext(), CleanApkManagerActivity.class);
        intent.putExtra("KEY_PARAM1", 1);
        mRootView.getContext().startActivity(intent);
    }

    /**
     * Always opens the deep scan screen; the saved size and deepScanning only decide the "yes",
     * "ing" or "no" analytics result.
     */
    public void openDeepClean() {
        long deepSize = PrefsUtil.getInstance().getLong("deep_clean_total_size", 0L);
        Map<String, String> deepClean = new HashMap<>();
        if (deepSize > 0) {
            deepClean.put("result", "yes");
        } else {
            if (deepScanning) {
                deepClean.put("result", "ing");
            } else {
                deepClean.put("result", "no");
            }
        }
        UMengAgent.onEventCount(CommonApplication.getInstance(), "home_click_deepclean", deepClean);
        Intent intent = new Intent(mRootView.getContext(), CleanDeepScanActivity.class);
        mRootView.getContext().startActivity(intent);
    }

}
