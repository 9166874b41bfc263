/*
 * Presenter for the cleaning home screen. It fills the injected adapter's feature rows, sends row
 * clicks through a storage-permission check to the matching screen, and drives the main garbage
 * scan. startScanUi resets the counters, arms a 14-second timeout message on the handler and calls
 * startScan. Scanner callbacks add into totalSize while a background task started by
 * startNumberAnimation walks displayedSize toward it, and the task then posts finishScan.
 * Per-feature results arrive through registerScanListener and refresh single rows by key through
 * updateItemView, while the public flags are shared between these paths.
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
import androidx.recyclerview.widget.RecyclerView;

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
import com.dranemex.module.clean.scan.CleanEasyReporter;
import com.dranemex.module.clean.common.entity.GarbageType;
import com.dranemex.module.clean.common.utils.CleanCacheManager;
import com.dranemex.module.clean.common.utils.CleanGarbageBackScanUtil;
import com.dranemex.module.clean.common.utils.CleanPrefs;
import com.dranemex.module.clean.common.utils.GarbageScanner;
import com.dranemex.module.clean.common.utils.HomeScanCallback;
import com.dranemex.module.clean.common.utils.HomeScanType;
import com.dranemex.module.clean.common.utils.PackageUtils;
import com.dranemex.module.clean.constants.StoragePaths;
import com.dranemex.module.clean.contract.ICleanMainModel;
import com.dranemex.module.clean.contract.ICleanMainView;
import com.dranemex.module.clean.deep.CleanDeepScanActivity;
import com.dranemex.module.clean.dustclean.DustCleanActivity;
import com.dranemex.module.clean.home.ui.activity.FragmentViewPagerMainActivity;
import com.dranemex.module.clean.home.ui.adapter.CleanMainAdapter;
import com.dranemex.module.clean.home.utils.CleanItemStyler;
import com.dranemex.module.clean.optimize.CleanOptimizeActivity;
import com.dranemex.module.clean.qqclean.CleanQqClearActivity;
import com.dranemex.module.clean.qqclean.CleanQqScanUtil;
import com.dranemex.module.clean.scan.CleanListener;
import com.dranemex.module.clean.scan.GarbageScanController;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Built through injection once per fragment scope. The model, view, row list and adapter all come
 * from the dependency graph rather than being created here.
 */
@FragmentScope
public class NewCleanMainPresenter extends BasePresenter<ICleanMainModel, ICleanMainView> {

    @Inject
    RxErrorHandler rxErrorHandler;

    @Inject
    AppManager appManager;

    /**
     * Backing list for the rows. initItems appends to it and passes it to the adapter with
     * setNewInstance, and every later row lookup goes through adapter.getData().
     */
    @Inject
    ArrayList<MainItemBean> dataList;

    @Inject
    CleanMainAdapter adapter;

    private int installedPackages;
    /**
     * Bound to the fragment's activity in the constructor. It carries the what == 1 timeout
     * message and the 50 ms post of finishScan, and cancelTimeout clears both.
     */
    private ExportHandler handler;
    /**
     * Set at the start of each startScan call, passed to the scanner and used to log how long the
     * scan took in onScanOver.
     */
    private long scanStartTime;
    /**
     * Created on the first startScan only and reused by later scans, so its two listeners are
     * built a single time.
     */
    public GarbageScanController garbageScanner;
    /**
     * Value currently shown by the number animation. It trails totalSize until animateNumberSteps
     * snaps it equal, and startScanUi resets it to 0.
     */
    public long displayedSize;
    /**
     * Sum of every size reported by onSizeFound since the last startScanUi reset. finishScan may
     * raise it further.
     */
    public long totalSize;
    /**
     * Running total of TYPE_APK sizes for the current scan. It is reset in startScan and persisted
     * after each addition.
     */
    private long apkSize;
    /**
     * Set true by finishScan and false by startScanUi. onScanOver only refreshes the view when it
     * is already true, and autoScan will not start again while it is true.
     */
    public boolean scanOver;
    /**
     * True from startScanUi until finishScan. autoScan checks it together with scanOver to avoid
     * starting a second scan.
     */
    public boolean scanning;
    /**
     * Set only when autoScan actually schedules startScanUi. The other paths leave it unchanged.
     */
    public boolean autoScanStarted;

    @Inject
    public NewCleanMainPresenter(ICleanMainModel model, ICleanMainView rootView) {
        super(model, rootView);
        // Message 1 is the scan timeout that startScanUi sends with a 14000 ms delay.
        this.handler = new ExportHandler(mRootView.getFragment().getActivity(), new ExportMessageCallback() {
            @Override
            public void handleMessage(Message msg) {
                // Setting foreground to true also makes both animation loops in animateNumberSteps
                // stop. As a result, the timeout ends the number animation and leads into
                // finishScan.
                if (msg.what == 1) {
                    Logger.exi(Logger.ZYTAG, "CleanHeaderGarbageFragment- handleMessage after 14s to stop scan..");
                    FragmentViewPagerMainActivity.setForeground(true);

                    mRootView.showError(-1, mRootView.getContext().getResources().getString(R.string.clean_title));

                }
            }
        });
    }

    /**
     * Set by the matching refresh*ItemView calls from their isScanning argument. The open* methods
     * read them to report the result "ing" when no size is stored yet.
     */
    public boolean qqScanning = false;
    public boolean wxScanning = false;
    public boolean videoScanning = false;
    public boolean deepScanning = false;
    public boolean memoryScanning = false;

    /**
     * Set when a row or request* method is used, and passed as a group to
     * CleanItemStyler.applyItemStyles in refreshItemStates.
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
     * Runs finishScan right away. The delay comes from the handler.postDelayed call in
     * animateNumberSteps that schedules it.
     */
    private void finishScanDelayed() {
        finishScan();
    }

    /**
     * Same as finishScanDelayed, used when no export handler exists and the post goes to the main
     * looper instead.
     */
    private void finishScanDelayedMain() {
        finishScan();
    }


    // 在startNumberAnimation()回调中执行

    private void animateNumberSteps() {
        // The 500 ms wait happens on the task started by startNumberAnimation, so it holds back
        // only the animation and not the caller.
        SystemClock.sleep(500);
        int steps;
        long stepValue;

        // Each pass chases the current totalSize in up to 29 steps of 80 ms, about 2.3 s. For
        // example, with totalSize 30,000,000 and displayedSize 0, stepValue is 1,000,000. After 29
        // steps the shown value is 29,000,000, and the snap below brings it to 30,000,000.
        while (garbageScanner != null && garbageScanner.isScanning()) {
            steps = 29;
            long targetSize = totalSize;
            long remainingSize = targetSize - displayedSize;

            if (remainingSize > 0) {
                // Dividing by 30 rather than 29 leaves one step's worth for the snap after the
                // loop, so the number never overshoots the target read at the start of the pass.
                stepValue = remainingSize / (steps + 1);
            } else {
                stepValue = 0;
            }

            // The steps stop early once stepValue is 10 or less, which means 329 bytes or fewer
            // remain. They also stop when foreground is set by onScanOver or the timeout.
            for (int i = 0; i < steps && stepValue > 10 && !FragmentViewPagerMainActivity.foreground; i++) {
                displayedSize += stepValue;
                if (mRootView != null) {
                    mRootView.showTotalSize(displayedSize);
                }
                SystemClock.sleep(80);
            }
            // Leaves the scanning loop as soon as foreground is true, even if the scanner still
            // reports scanning.
            if (FragmentViewPagerMainActivity.foreground) {
                break;
            }

            // 补偿可能的误差
            displayedSize = targetSize;
            if (mRootView != null) {
                // The view receives targetSize rather than the live totalSize, so sizes that
                // arrive during the pass are shown on the next pass.
                mRootView.showTotalSize(targetSize);
            }
            SystemClock.sleep(50);
        }
        // Tail animation after scanning stops. It takes 10 steps of 30 ms, each adding a 1/11
        // share of what remains. For example, 1,100,000 remaining gives steps of 100,000.
        steps = 10;
        long remainingSize = totalSize - displayedSize;

        if (remainingSize > 0) {
            stepValue = remainingSize / (steps + 1);
        } else {
            stepValue = 0;
        }


        for (int i = 0; i < steps; i++) {

            // The step is added before the foreground check. A break therefore still counts one
            // step, but the assignment after the loop overwrites displayedSize anyway.
            displayedSize += stepValue;
            if (FragmentViewPagerMainActivity.foreground) {
                break;
            }

            if (mRootView != null) {
                mRootView.showTotalSize(displayedSize);
            }
            SystemClock.sleep(30);
        }

        // The final snap makes the shown value equal totalSize whether or not either loop broke
        // early.
        displayedSize = totalSize;
        if (mRootView != null) {
            mRootView.showTotalSize(displayedSize);
        }

        // finishScan updates the view, so it is posted 50 ms later to the handler's looper, or to
        // the main looper when there is no handler, instead of being run on this task.
        if (handler != null) {
            handler.postDelayed(() -> {
                finishScanDelayed();
            }, 50);
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                finishScanDelayedMain();

            }, 50);
        }

        // Runs right after the post, so it happens before finishScan executes.
        StorageUtils.sendSdcardFileBroadcast(Environment.getExternalStorageDirectory().getAbsolutePath());
    }

    /**
     * Updates every adapter row whose key matches. While isScanning is true, the row's content is
     * left as it is and only the adapter is notified. Otherwise, size > 0 shows the formatted size
     * in bold dark text. A scanned row with no size gets light grey text, and a row not yet
     * scanned gets mid grey text. Both of those grey cases restore the default subtitle.
     */
    private void updateItemView(String key, long size, boolean hasScanned, boolean isScanning) {
        if (adapter.getData() != null && adapter.getData().size() >0) {
            for (MainItemBean item : adapter.getData()) {
                if (key.equals(item.getKey())) {
                    if (!isScanning) {
                        if (size > 0) {

                            item.setLoading(false);
                            item.setSubtitle(AppUtils.formetSizeThreeNumber(size));
                            item.setTypeface(Typeface.DEFAULT_BOLD);
                            item.setTextColor(CommonApplication.getInstance().getResources().getColor(R.color.public_color_222222));
                            // refreshItemStates reapplies the clicked styles and notifies the
                            // adapter. The notify after the if block then repeats for the same
                            // row.
                            refreshItemStates(adapter.getData());
                        } else if (hasScanned && size <= 0) {
                            item.setLoading(false);
                            item.setTypeface(Typeface.DEFAULT);
                            item.setTextColor(CommonApplication.getInstance().getResources().getColor(R.color.public_color_999999));
                            // Rows whose key is not handled in setItemSubtitle keep the subtitle
                            // they already had. For example, the memory row keeps its usage
                            // percentage.
                            setItemSubtitle(key, item);
                            refreshItemStates(adapter.getData());
                        } else {
                            item.setLoading(false);
                            item.setTypeface(Typeface.DEFAULT);
                            item.setTextColor(CommonApplication.getInstance().getResources().getColor(R.color.public_color_666666));
                            setItemSubtitle(key, item);
                            refreshItemStates(adapter.getData());
                        }
                    }
                    adapter.notifyDataSetChanged();
                }

            }
        }
    }

    /**
     * Restores the fixed default subtitle for four keys: wechat, qq, shortvideo and apkmanager.
     * Any other key is left untouched.
     */
    private void setItemSubtitle(String key, MainItemBean item) {
        if (key.equals("item_wechat_key")) {
            item.setSubtitle("清理微信缓存");
        } else if (key.equals("item_qq_key")) {
            item.setSubtitle("清理QQ缓存");
        } else if (key.equals("item_shortvideo_key")) {
            item.setSubtitle("清理视频垃圾");
        } else if (key.equals("item_apkmanager_key")) {
            item.setSubtitle("安装包清理");
        }

    }


    /**
     * garbageScanner must already exist, because it is logged here and polled by
     * animateNumberSteps. startScan calls this only after creating and starting it.
     */
    private void startNumberAnimation() {
        Logger.exi(Logger.acan, "CleanMainPresenter-showNumberStepToStep-994-", garbageScanner.isScanning());
        ThreadTaskUtil.executeNormalTask("showNumberStepToStep thread ", () -> animateNumberSteps());
    }

    private void startScan() {

        // Clearing foreground lets the animation loops run. onScanOver and the 14 s timeout set it
        // back to true.
        FragmentViewPagerMainActivity.setForeground(false);
        scanStartTime = System.currentTimeMillis();
        apkSize = 0;
        // Per-type totals used only for logging. The listeners below capture the map from the call
        // that creates them.
        final Map<GarbageType, Long> sizeByType = new HashMap<>();
        if (garbageScanner == null) {
            garbageScanner = new GarbageScanController(new CleanListener() {
                // Called from onScanOver on the UI thread, and only after finishScan has already
                // marked scanOver.
                private void refreshAfterScan() {
                    finishScan();
                }

                @Override
                public void onScanOver() {
                    Logger.exi(Logger.acan, "CleanMainPresenter-scanOver-880-",
                            "扫描结束了", System.currentTimeMillis() - scanStartTime);
                    // The same notifyFlag check controls whether onSizeFound records sizes into
                    // sizeByType.
                    if (StoragePaths.notifyFlag) {
                        for (GarbageType type : sizeByType.keySet()) {
                            Logger.exi(Logger.acan, "CleanMainPresenter-scanOver-880-", type, sizeByType.get(type));

                        }
                    }


                    // This runs the refresh only when finishScan already ran, for example after
                    // the timeout. In every case it then sets foreground to true, which ends the
                    // animation loops and leads to the posted finishScan.
                    if (scanOver && mRootView.getContext() != null) {
                        timber.log.Timber.tag(Logger.acan).d("CleanMainPresenter  scanOver 垃圾扫完了，更新UI了  : ");
                        ((Activity) mRootView.getContext()).runOnUiThread(() -> {
                            refreshAfterScan();
                        });
                    }
                    FragmentViewPagerMainActivity.setForeground(true);

                }
            }, new GarbageScanner.ScanListener() {
                @Override
                public void onSizeFound(GarbageType type, long size) {
                    // Every reported size adds to the total the animation chases, whatever its
                    // type.
                    totalSize += size;
                    timber.log.Timber.tag(Logger.acan).d("CleanMainPresenter  increaseSize type  : " + type);
                    // APK sizes also feed the download row. The update is moved to the UI thread
                    // because addApkSize changes adapter rows.
                    if (type == GarbageType.TYPE_APK) {
                        ((Activity) mRootView.getContext()).runOnUiThread(() -> {
                            addApkSize(size, type);
                        });

                    }

                    // 添加零值检查，避免空指针
                    if (StoragePaths.notifyFlag) {
                        // Starts a type's total with its first size and adds later sizes to it.
                        // For example, reports of 100 and 250 for one type leave 350.
                        if (sizeByType.get(type) == null) {
                            sizeByType.put(type, size);
                        } else {
                            long oldSize = sizeByType.get(type);
                            sizeByType.put(type, size + oldSize);
                        }
                    }
                }

                @Override
                public void onProgressStep() {

                }

                @Override
                public void onPathScanned(String s) {

                }


                // Adds to apkSize and stores the running total under clean_garbage_apk_size_disk.
                // refreshDownloadItemView reads that key back, so the row shows the total. For
                // example, reports of 5 MB and 3 MB leave 8 MB stored and displayed.
                private void addApkSize(long size, GarbageType type) {

                    timber.log.Timber.tag(Logger.acan).d("CleanMainPresenter  increaseSize 下载管家大小 size : " + AppUtils.formetSizeThreeNumber(size) + " type " + type);
                    apkSize += size;
                    CleanPrefs.getInstance().putLong("clean_garbage_apk_size_disk", apkSize);
                    refreshDownloadItemView(true, false);
                }
            });


        }
        Logger.exi(Logger.acan, "CleanMainPresenter-startScanGarbage-881-", garbageScanner.isScanning());
        // The scan is started before the animation because animateNumberSteps keeps looping only
        // while garbageScanner.isScanning() is true after its 500 ms wait.
        garbageScanner.startScan(0, scanStartTime);
        startNumberAnimation();


    }


    /**
     * Reports the result as yes when a stored deep-clean size exists, ing while deepScanning is
     * true, and no otherwise, then opens the deep scan screen. The local totalSize hides the field
     * of the same name.
     */
    public void openDeepClean() {

        // 获取存储的总文件大小
        long totalSize = PrefsUtil.getInstance().getLong("deep_clean_total_size", 0);

        // 创建包含真实数据的参数Map
        Map<String, String> params = new HashMap<>();

        // 添加结果分类（根据真实数据判断）
        if (totalSize > 0) {
            params.put("result", "yes");
        } else if (deepScanning) {
            params.put("result", "ing");
        } else {
            params.put("result", "no");
        }


        // 上报事件
        UMengAgent.onEventCount(CommonApplication.getInstance(), "home_click_deepclean", params);

        Intent intent = new Intent(mRootView.getContext(), CleanDeepScanActivity.class);
        mRootView.getContext().startActivity(intent);
    }

    /**
     * Reports the click and opens the dust screen with clean_content_dust as the content extra.
     */
    public void openDustClean() {
        UMengAgent.onEvent(CommonApplication.getInstance(), "home_click_dust");

        Intent intent = new Intent(mRootView.getContext(), DustCleanActivity.class);
        intent.putExtra("clean_content", "clean_content_dust");

        mRootView.getContext().startActivity(intent);
    }

    /**
     * Uses memory_is_cleaned as a one-minute gate. For example, a clean 30 s ago goes to the
     * no-garbage page with the size read from PrefsUtil. A clean 2 min ago records the current
     * time and goes to the cleaning page with the size read from CleanPrefs.
     */
    public void openMemoryClean() {

        FunctionReportUtils.getInstance().reportUserEventInfo("home_click_speed");

        CleanEasyReporter.getInstance().advanceHint(0);


        if (System.currentTimeMillis() - PrefsUtil.getInstance().getLong("memory_is_cleaned") < (60 * 1000)) { //如果一分钟内清理过，就直接进入无需清理页面

            long garbageSize = PrefsUtil.getInstance().getLong("clean_float_click_memory_size_disk", 0L);
            Intent intent = new Intent(mRootView.getContext(), CleanNoGarbageAnimActivity.class);
            intent.putExtra("clean_comefrom", "clean_comefrom_main");
            intent.putExtra("clean_content", "clean_content_memoryClean");
            intent.putExtra("clean_action", "startCleanMemory");
            intent.putExtra("garbageSize", garbageSize);
            mRootView.getContext().startActivity(intent);
        } else {
            // Saving the time before starting the activity means another tap within 60 s takes the
            // no-garbage branch.
            PrefsUtil.getInstance().putLong("memory_is_cleaned", System.currentTimeMillis());  //记录本次清理时间
            long garbageSize = CleanPrefs.getInstance().getLong("clean_float_click_memory_size_disk", 0L);

            Intent intent = new Intent(mRootView.getContext(), CleaningGarbageActivity.class);
            intent.putExtra("clean_comefrom", "clean_comefrom_main");
            intent.putExtra("clean_content", "clean_content_memoryClean");
            intent.putExtra("clean_action", "startCleanMemory");
            intent.putExtra("garbageSize", garbageSize);

            mRootView.getContext().startActivity(intent);
        }
    }

    /**
     * 检查存储权限，如果未授予则请求权限，并处理回调。
     *
     * @param isNeedAndroid30 是否需要检测Android/data权限
     * @param requestCode     请求权限的代码
     */
    public void checkStoragePermission(final boolean isNeedAndroid30, final int requestCode, String source) {

        // The explanation screen is shown only when the PERMISSION_DENIED preference is not set
        // and storage permission is missing. The permission check below runs in every case.
        if (!PrefsUtil.getInstance().getBoolean("PERMISSION_DENIED", false) && !PermissionChecker2.hasStoragePermission()) {
            timber.log.Timber.tag(Logger.acan).d("CleanMainPresenter  没有存储权限 : ");
            Intent i2 = new Intent(mRootView.getContext(), PermissionMessageActivity.class);
            i2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mRootView.getContext().startActivity(i2);


            // The analytics event is sent only when a source is given. That source becomes its
            // showType value.
            if (source != null) {
                Map<String, String> params = new HashMap<>();
                params.put("showType", source); // 使用传入的 source
                UMengAgent.onEventCount(CommonApplication.getInstance(),
                        "storage_ApplyFor1_show",
                        params);
            }
        }
        // The callback decides what happens after the check. Success either asks for Android/data
        // access or continues straight to the feature named by requestCode.
        PermissionChecker.checkPermissions(new PermissionChecker.PermissionCallback() {

            @Override
            public void requestSuccess() {
                timber.log.Timber.tag(Logger.acan).d("CleanMainPresenter  requestSuccess 权限回调成功  : ");
                // Posts IntWrapper(1) on success, while reportPermission posts IntWrapper(2) on
                // the same tag. This lets subscribers tell the two outcomes apart.
                EventBusManager.getInstance().post(new IntWrapper(1), "pic_picmainviewmodel_message");
                // When Android/data access is needed and missing, the feature is not opened here.
                // Instead the system request is started with requestCode, and a guide screen is
                // shown with a code chosen by source.
                if (isNeedAndroid30 && !AndroidDataUtil.isHasAndroidDataPermission(CommonApplication.getInstance())) {
                    if ("main".equals(source)) {
                        // For the main source, the request is limited by the DateUtil daily check
                        // named dataPermission. When that check fails, the method returns without
                        // showing anything.
                        if (!DateUtil.getShowTimeLimitDayOverZero("dataPermission", 1)) {
                            return;
                        }
                    }

                    AndroidDataUtil.startToSystemForResult(mRootView.getFragment(), requestCode);
                    if ("main".equals(source) || "ljclean".equals(source)) {
                        PermissionDataActivity.start(mRootView.getContext(), 1103);
                    } else if ("wxclean".equals(source)) {
                        PermissionDataActivity.start(mRootView.getContext(), 1104);
                    } else if ("qqclean".equals(source)) {
                        PermissionDataActivity.start(mRootView.getContext(), 1105);
                    } else if ("sclean".equals(source)) {
                        PermissionDataActivity.start(mRootView.getContext(), 1106);
                    } else if ("download".equals(source)) {
                        PermissionDataActivity.start(mRootView.getContext(), 1107);
                    } else if ("sdql".equals(source)) {
                        PermissionDataActivity.start(mRootView.getContext(), 1108);
                    }


                } else {
                    // These codes match the ones passed by the row clicks and request* methods:
                    // for example, 4389 from the wechat row opens openWxClean. Code 4388 does
                    // nothing, and any code not listed is ignored.
                    if (requestCode == 4386) {
                        autoScan();
                    } else if (requestCode == 4388) {


                    } else if (requestCode == 4389) {
                        openWxClean();
                    } else if (requestCode == 4390) {
                        openQqClean();
                    } else if (requestCode == 4391) {
                        openShortVideoClean();
                    } else if (requestCode == 4392) {
                        openMemoryClean();
                    } else if (requestCode == 4393) {
                        openStuckOptimize();
                    } else if (requestCode == 4400) {
                        openApkManager();
                    } else if (requestCode == 4401) {
                        openDustClean();
                    } else if (requestCode == 4402) {
                        openDeepClean();
                    }
                }
            }


            // When the permission is denied, this reports the denial, then calls
            // PublicPermissionUtil.toSetOpenInBackgroundPermission and starts the repair guide
            // through PublicPermissionUtil.startGuideActivity.
            @Override
            public void jumpPermissionDeniedActivity() {
                if (source != null) {
                    Map<String, String> params = new HashMap<>();
                    params.put("showType", source); // 使用传入的 source
                    UMengAgent.onEventCount(CommonApplication.getInstance(),
                            "storage_ApplyFor1_page_show",
                            params);
                }

                PublicPermissionUtil.toSetOpenInBackgroundPermission(mRootView.getContext(), 0);

                Intent intent = new Intent(mRootView.getContext(), PermissionRepairGuideActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                PublicPermissionUtil.startGuideActivity(mRootView.getContext(), intent, 0, false, false);
            }

            @Override
            public void reportPermission(List<String> permissions, boolean isAllGranted) {

                if (source != null) {
                    Map<String, String> params = new HashMap<>();
                    params.put("showType", source); // 使用传入的 source
                    // The refusal event is sent only when some requested permission was not
                    // granted and a source was given.
                    if (!isAllGranted) {
                        UMengAgent.onEventCount(CommonApplication.getInstance(),
                                "storage_ApplyFor1_click_no1",
                                params);
                    }

                }

                EventBusManager.getInstance().post(new IntWrapper(2), "pic_picmainviewmodel_message");
            }

        });
    }

    /**
     * QQ清理按钮点击事件。
     *
     */

    public void openQqClean() {
        // Reports yes, ing or no in the same way as the other features, based on the QQ scan
        // utility's total and the qqScanning flag.
        Map<String, String> params = new HashMap<>();

        long totalSize = CleanQqScanUtil.getInstance().getTotalSize();

        // 添加结果分类（根据真实数据判断）
        if (totalSize > 0) {
            params.put("result", "yes");
        } else if (qqScanning) {
            params.put("result", "ing");
        } else {
            params.put("result", "no");
        }


        // 上报事件
        UMengAgent.onEventCount(CommonApplication.getInstance(), "home_click_qqclean", params);

        // For example, a scan that finished 5 minutes ago with total 0 goes to the no-garbage
        // page. A lastScanTime of 0, a scan older than 10 minutes, or a nonzero total opens the
        // clear screen instead.
        if (CleanQqScanUtil.getInstance().getLastScanTime() > 0 && System.currentTimeMillis() - CleanQqScanUtil.getInstance().getLastScanTime() < 10 * 60 * 1000 && CleanQqScanUtil.getInstance().getTotalSize() == 0) {
            Intent intent = new Intent(mRootView.getContext(), CleanNoGarbageAnimActivity.class);
            intent.putExtra("clean_content", "clean_content_qqClean");
            mRootView.getContext().startActivity(intent);
        } else {
            Intent intent = new Intent(mRootView.getContext(), com.dranemex.module.clean.qqclean.CleanQqClearActivity.class);
            mRootView.getContext().startActivity(intent);
        }

    }

    /**
     * 短视频清理按钮点击事件。
     *
     */
    public void openShortVideoClean() {


        // The stored video total decides the analytics result and the screen that opens.
        long totalSize = CleanPrefs.getInstance().getLong("clean_video_total_size", 0);
        // 创建包含真实数据的参数Map
        Map<String, String> params = new HashMap<>();

        // 添加结果分类（根据真实数据判断）
        if (totalSize > 0) {
            params.put("result", "yes");
        } else if (videoScanning) {
            params.put("result", "ing");
        } else {
            params.put("result", "no");
        }

        // 上报事件
        UMengAgent.onEventCount(CommonApplication.getInstance(), "home_click_sclean", params);

        CleanCacheManager instance = CleanCacheManager.getInstance();
        Intent intent = null;
        //有扫描结果，直接进入扫描结果页。
        if (totalSize != 0) {
            intent = new Intent(mRootView.getContext(), CleanShortVideoActivity.class);

        } else {
            //无扫描结果，进入loading页，重新扫描

            if (!instance.isScanning() && System.currentTimeMillis() - instance.getLastScanTime() >= 60 * 1000) {
                intent = new Intent(mRootView.getContext(), CleanShortVideoActivity.class);
            } else {
                //弹出无垃圾的loading页面
                intent = new Intent(mRootView.getContext(), CleanNoGarbageAnimActivity.class);
                intent.putExtra("clean_content", "clean_content_short_video");
                intent.putExtra("clean_comefrom", "clean_comefrom_short_video");
                intent.putExtra("garbageSize", 0);
            }
        }
        mRootView.getContext().startActivity(intent);

    }

    public void openStuckOptimize() {
        UMengAgent.onEvent(CommonApplication.getInstance(), "home_click_stuck");
        // The memory size read from CleanPrefs is passed as garbageSize, together with
        // installedPackages, to the optimize screen.
        long memorySize = CleanPrefs.getInstance().getLong("clean_float_click_memory_size_disk", 0L);
        Intent intent = new Intent(mRootView.getContext(), CleanOptimizeActivity.class);
        intent.putExtra("clean_comefrom", "clean_comefrom_optimize");
        intent.putExtra("installPackages", installedPackages);
        intent.putExtra("clean_comefrom", "clean_comefrom_optimize");
        intent.putExtra("clean_content", "clean_content_optimize");
        intent.putExtra("clean_action", "clean_action_optimize");
        intent.putExtra("garbageSize", memorySize);




        mRootView.getContext().startActivity(intent);

    }


    /**
     * 微信清理按钮点击事件。
     *
     */
    public void openWxClean() {
        // The analytics result uses the stored clean_wx_total_size. The event is sent both through
        // the analytics agent and through FunctionReportUtils.
        long totalSize = CleanPrefs.getInstance().getLong("clean_wx_total_size", 0);
        Map<String, String> params = new HashMap<>();


        if (totalSize > 0) {
            params.put("result", "yes");
        } else if (wxScanning) {
            params.put("result", "ing");
        } else {
            params.put("result", "no");
        }

        // 上报事件
        UMengAgent.onEventCount(CommonApplication.getInstance(), "home_click_wxclean", params);


        FunctionReportUtils.getInstance().reportUserEventInfo("home_click_wxclean");

        // A finished scan less than 10 minutes old with no stored size shows the no-garbage page.
        // For example, 3 minutes ago with size 0 leads there, while a finish time of 0 opens the
        // clear screen.
        if (CleanWxScanUtil.getInstance().getLastFinishTime() > 0 && System.currentTimeMillis() - CleanWxScanUtil.getInstance().getLastFinishTime() < 10 * 60 * 1000 && totalSize <= 0) {
            Intent intent = new Intent(mRootView.getContext(), CleanNoGarbageAnimActivity.class);
            intent.putExtra("clean_content", "clean_content_wxClean");
            mRootView.getContext().startActivity(intent);
        } else {
            Intent intent = new Intent(mRootView.getContext(), com.dranemex.module.clean.wxclean.CleanWxClearNewActivity.class);
            mRootView.getContext().startActivity(intent);
        }

    }

    /**
     * Indexed by the same i as the row branches in initItems, so the order of this array must
     * follow those branches.
     */
    int[] iconIds = {
            R.drawable.phone_master_speed_small,
            R.drawable.phone_master_wechat_garbage_icon,
            R.drawable.phone_master_short_video_icon_default,
            R.drawable.clean_sqql_icon_default,
            R.drawable.clean_qq_garbage_icon_default,
            R.drawable.clean_stuck_optimize_icon_default,
            R.drawable.clean_sjcc_icon_default,
            R.drawable.clean_download_manager_icon_default
    };

    /**
     * Builds one row for each index 0 to 2, each with a title, subtitle, key and the icon from
     * iconIds at that index. It then installs the list and the click handler on the adapter.
     */
    public void initItems() {

        for (int i = 0; i < 3; i++) {

            MainItemBean item = new MainItemBean();
            if (i == 0) {
                item.setTitle("手机加速");
                // The memory row's subtitle shows the current usage percent read at build time,
                // and setItemSubtitle does not reset it.
                item.setSubtitle("内存占用" + PackageUtils.getMemoryUsagePercent() + "%");
                item.setLoading(false);
                item.setKey("item_speed_memory_key");

            }
            if (i == 1) {
                item.setTitle("微信清理");
                item.setSubtitle("清理微信缓存");
                item.setLoading(false);
                item.setKey("item_wechat_key");
            }
            if (i == 2) {
                item.setTitle("短视频专清");
                item.setSubtitle("清理视频垃圾");
                item.setLoading(false);
                item.setKey("item_shortvideo_key");
            }
            if (i == 3) {
                item.setTitle("深度清理");
                item.setSubtitle("深度清理垃圾");
                item.setLoading(false);
                item.setKey("item_sdql_clean_key");
            }

            if (i == 4) {
                item.setTitle("QQ专清");
                item.setSubtitle("清理QQ缓存");
                item.setLoading(false);
                item.setKey("item_qq_key");
            }
            if (i == 5) {
                item.setTitle("卡慢优化");
                item.setLoading(false);
                item.setSubtitle("提升启动速度");
                item.setKey("item_stuck_optimize_key");

            }
            if (i == 6) {
                item.setTitle("手机除尘");
                item.setSubtitle("排出手机灰尘");
                item.setLoading(false);
                item.setKey("item_dust_clean_key");
            }

            if (i == 7) {
                item.setTitle("下载管家");
                item.setSubtitle("安装包清理");
                item.setLoading(false);
                item.setKey("item_apkmanager_key");
            }
            item.setIconRes(iconIds[i]);
            // If dataList is null, the new rows are discarded and setNewInstance receives null.
            if (null != dataList) {
                dataList.add(item);
            }
        }

        adapter.setNewInstance(dataList);

        // Every branch ignores fast repeat taps, sets its clicked flag, resets the icon and greys
        // the text. Storage-dependent features go through checkStoragePermission with their
        // request code, while memory, stuck and dust open directly.
        adapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {

                // Guards against a position from a click that arrives after the data shrank.
                if (adapter.getData() != null && adapter.getData().size() > position) {
                    MainItemBean extraInfoBean = adapter.getData().get(position);
                    if (extraInfoBean.getKey().equals("item_wechat_key")) {

                        if (AppUtils.isFastClick()) {
                            return;
                        }
                        wxClicked = true;
                        extraInfoBean.setIconRes(R.drawable.phone_master_wechat_garbage_icon);
                        extraInfoBean.setTextColor(CommonApplication.getInstance().getResources().getColor(R.color.public_color_999999));

                        checkStoragePermission(true, 4389, "wxclean");
                    } else if (extraInfoBean.getKey().equals("item_qq_key")) {
                        if (AppUtils.isFastClick()) {
                            return;
                        }
                        qqClicked = true;

                        extraInfoBean.setIconRes(R.drawable.clean_qq_garbage_icon_default);
                        extraInfoBean.setTextColor(CommonApplication.getInstance().getResources().getColor(R.color.public_color_999999));
                        checkStoragePermission(true, 4390, "qqclean");
                    } else if (extraInfoBean.getKey().equals("item_shortvideo_key")) {
                        if (AppUtils.isFastClick()) {
                            return;
                        }
                        shortVideoClicked = true;

                        extraInfoBean.setIconRes(R.drawable.phone_master_short_video_icon_default);
                        extraInfoBean.setTextColor(CommonApplication.getInstance().getResources().getColor(R.color.public_color_999999));
                        checkStoragePermission(true, 4391, "sclean");
                    } else if (extraInfoBean.getKey().equals("item_apkmanager_key")) {
                        if (AppUtils.isFastClick()) {
                            return;
                        }
                        apkClicked = true;

                        extraInfoBean.setIconRes(R.drawable.clean_download_manager_icon_default);
                        extraInfoBean.setTextColor(CommonApplication.getInstance().getResources().getColor(R.color.public_color_999999));
                        checkStoragePermission(true, 4400, "download");
                    } else if (extraInfoBean.getKey().equals("item_speed_memory_key")) {
                        if (AppUtils.isFastClick()) {
                            return;
                        }
                        memoryClicked = true;

                        extraInfoBean.setIconRes(R.drawable.phone_master_speed_small);
                        extraInfoBean.setTextColor(CommonApplication.getInstance().getResources().getColor(R.color.public_color_999999));
                        openMemoryClean();
                    } else if (extraInfoBean.getKey().equals("item_stuck_optimize_key")) {
                        if (AppUtils.isFastClick()) {
                            return;
                        }
                        stuckClicked = true;

                        extraInfoBean.setIconRes(R.drawable.clean_stuck_optimize_icon_default);
                        extraInfoBean.setTextColor(CommonApplication.getInstance().getResources().getColor(R.color.public_color_999999));
                        openStuckOptimize();
                    } else if (extraInfoBean.getKey().equals("item_dust_clean_key")) {
                        if (AppUtils.isFastClick()) {
                            return;
                        }
                        dustClicked = true;

                        extraInfoBean.setIconRes(R.drawable.clean_sjcc_icon_default);
                        extraInfoBean.setTextColor(CommonApplication.getInstance().getResources().getColor(R.color.public_color_999999));
                        openDustClean();
                    } else if (extraInfoBean.getKey().equals("item_sdql_clean_key")) {
                        if (AppUtils.isFastClick()) {
                            return;
                        }
                        sdqlClicked = true;

                        extraInfoBean.setIconRes(R.drawable.clean_sqql_icon_default);
                        extraInfoBean.setTextColor(CommonApplication.getInstance().getResources().getColor(R.color.public_color_999999));
                        checkStoragePermission(true, 4402, "sdql");
                    }

                }

            }
        });


    }


    /**
     * Entry point that works like the deep-clean row click, without the fast-click check or the
     * style change.
     */
    public void requestDeepClean() {

        sdqlClicked =true;
        checkStoragePermission(true, 4402, "sdql");


    }
    /**
     * Entry point that works like the stuck-optimize row click, without the fast-click check or
     * the style change.
     */
    public void requestStuckOptimize() {
        stuckClicked = true;
        openStuckOptimize();

    }

    /**
     * Entry point that works like the QQ row click, without the fast-click check or the style
     * change.
     */
    public void requestQqClean() {
        qqClicked = true;
        checkStoragePermission(true, 4390, "qqclean");
    }

    /**
     * Reads the APK total persisted by addApkSize, so the row reflects every size reported so far
     * in this scan and earlier.
     */
    @UiThread
    public void refreshDownloadItemView(boolean hasScanned, boolean isScanning) {
        long mApkSize = CleanPrefs.getInstance().getLong("clean_garbage_apk_size_disk", 0);
        timber.log.Timber.tag(Logger.acan).d("CleanMainPresenter  increaseSize refreshDownloadManagerItemView 下载管家  : " + mApkSize);
        updateItemView("item_apkmanager_key", mApkSize, hasScanned, isScanning);
    }

    /**
     * Applies the styles for clicked rows to the whole list, then notifies the adapter. The local
     * variable refers to the same injected adapter field.
     */
    public void refreshItemStates(List<MainItemBean> data) {
        CleanItemStyler.applyItemStyles(data,
                shortVideoClicked,
                sdqlClicked,
                qqClicked,
                stuckClicked,
                dustClicked,
                apkClicked,
                wxClicked,
                memoryClicked
        );


        RecyclerView.Adapter<?> adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Records memoryScanning and updates the memory row with the size read from PrefsUtil.
     */
    public void refreshMemoryItemView(boolean hasScanned, boolean isScanning) {
        long mMemorySize = PrefsUtil.getInstance().getLong("clean_float_click_memory_size_disk", 0);

        memoryScanning = isScanning;
        updateItemView("item_speed_memory_key", mMemorySize, hasScanned, isScanning);
        timber.log.Timber.tag(Logger.acan).d("CleanMainPresenter  refreshMemoryItemView : " + AppUtils.formetSizeThreeNumber(mMemorySize));
    }

    /**
     * Records qqScanning and updates the QQ row with the size stored under clean_qq_total_size.
     */
    public void refreshQqItemView(boolean hasScanned, boolean isScanning) {
        long mQqSize = CleanPrefs.getInstance().getLong("clean_qq_total_size", 0);

        qqScanning = isScanning;
        updateItemView("item_qq_key", mQqSize, hasScanned, isScanning);
        timber.log.Timber.tag(Logger.acan).d("CleanMainPresenter  refreshQqItemView : " + AppUtils.formetSizeThreeNumber(mQqSize));
    }

    /**
     * Records deepScanning and updates the deep-clean row with the size stored under
     * deep_clean_total_size.
     */
    public void refreshDeepCleanItemView(boolean hasScanned, boolean isScanning) {
        long mMemorySize = PrefsUtil.getInstance().getLong("deep_clean_total_size", 0);

        deepScanning = isScanning;
        updateItemView("item_sdql_clean_key", mMemorySize, hasScanned, isScanning);
        timber.log.Timber.tag(Logger.acan).d("CleanMainPresenter  refreshSDQLItemView : " + AppUtils.formetSizeThreeNumber(mMemorySize));
    }

    /**
     * Called by the post at the end of animateNumberSteps and by onScanOver. It can therefore run
     * twice for one scan, and it does the same work each time.
     */
    public void finishScan() {
        scanOver = true;
        scanning = false;
        if (mRootView != null) {
            mRootView.updateItemSize("item_ljql_clean_key", totalSize, false);
        }
        // When under 10 bytes were found, this adds 3 to 11 MiB in whole MiB, plus 0 to 1999
        // bytes. For example, nextInt(9) = 2 and nextInt(2000) = 500 adds 5,243,380. displayedSize
        // is then set to the same value so both stay equal.
        if (this.totalSize < 10) {
            int randomPart1 = 3 * 1024 * 1024 + new Random().nextInt(9) * 1024 * 1024;
            int randomPart2 = new Random().nextInt(2000);
            this.totalSize += randomPart1 + randomPart2;
            this.displayedSize = this.totalSize;

            if (mRootView != null) {
                mRootView.showTotalSize(this.totalSize);
                mRootView.showError(R.color.public_black, mRootView.getContext().getResources().getString(R.string.clean_title));


            }
        } else {
            if (mRootView != null) {
                mRootView.showError(R.color.public_black, mRootView.getContext().getResources().getString(R.string.clean_title));
            }

        }
        // Saves displayedSize, which by now equals totalSize on both branches, with 2000L as the
        // second argument.
        CleanGarbageBackScanUtil.getInstance().saveScanSizeAndNotify(displayedSize, 2000L);
        // totalSize >> 20 logs the whole number of MiB, for example 31,457,280 logs as 30.
        Logger.exi(Logger.acan, "CleanMainPresenter-refreshScanOver-479-", "垃圾扫描完成了，该扫描了", totalSize >> 20, AppUtils.formetSizeThreeNumberWithUnit(displayedSize));
    }

    /**
     * Records videoScanning and updates the short-video row with the size stored under
     * clean_video_total_size.
     */
    public void refreshShortVideoItemView(boolean hasScanned, boolean isScanning) {
        long mVideoSize = CleanPrefs.getInstance().getLong("clean_video_total_size", 0);

        videoScanning = isScanning;
        updateItemView("item_shortvideo_key", mVideoSize, hasScanned, isScanning);
        timber.log.Timber.tag(Logger.acan).d("CleanMainPresenter  refreshShortVideoItemView : " + AppUtils.formetSizeThreeNumber(mVideoSize));
    }

    /**
     * Reapplies the clicked styles without changing any row's size or subtitle.
     */
    public void refreshItemList() {
        if (adapter != null && adapter.getData() != null) {
            refreshItemStates(adapter.getData());
        }
    }

    /**
     * Records wxScanning and updates the wechat row with the size stored under
     * clean_wx_total_size.
     */
    public void refreshWxItemView(boolean hasScanned, boolean isScanning) {
        long mWxSize = CleanPrefs.getInstance().getLong("clean_wx_total_size", 0);

        wxScanning = isScanning;
        updateItemView("item_wechat_key", mWxSize, hasScanned, isScanning);
        timber.log.Timber.tag(Logger.acan).d("CleanMainPresenter  refreshWxItemView : " + AppUtils.formetSizeThreeNumber(mWxSize));
    }

    public void cancelTimeout() {
        if (handler != null) {
            // Passing null removes every pending message and callback on this handler. That
            // includes the 14 s timeout and a finishScan post still waiting from
            // animateNumberSteps.
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void refreshPlaceholderItem(boolean isScanning) {
    }

    /**
     * Refreshes every feature row with the same flags. With isScanning true, each row only records
     * its scanning flag and notifies the adapter.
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
     * Registers with CleanCacheManager.scanDelayed. Each finished feature scan then refreshes only
     * its own row, on the UI thread, as a completed scan.
     */
    public void registerScanListener() {
        CleanCacheManager.getInstance().scanDelayed(new HomeScanCallback() {
            @Override
            public void onStart() {
                // Scan callbacks can arrive after the view is gone, so they stop when the view or
                // its context is null.
                if (mRootView == null || mRootView.getContext() == null) {
                    return;
                }

                Logger.exi(Logger.acan, "CleanMainFragmentScrollView-start4GarbageScanner-631-", "开始扫描专项清理的垃圾");
                ((Activity) mRootView.getContext()).runOnUiThread(() -> {
                });

            }

            @Override
            public void onProgress(String message) {
            }

            @Override
            public void onFinished(HomeScanType scanType) {

                timber.log.Timber.tag(Logger.acan).d("CleanMainPresenter  onFinished scanType  : " + scanType);
                if (mRootView == null || mRootView.getContext() == null) {
                    return;
                }
                timber.log.Timber.tag(Logger.acan).d("CleanMainPresenter  onFinished  runOnUiThread : ");
                ((Activity) mRootView.getContext()).runOnUiThread(() -> {
                    updateTypeItem(scanType);
                });
            }

            private void updateTypeItem(HomeScanType scanType) {


                // Only these four scan types map to a row. Any other type changes nothing apart
                // from the size being logged below.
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
                    default:
                        break;
                }

                long sizeTraversal = CleanCacheManager.getInstance().getTotalSize();
                timber.log.Timber.tag(Logger.acan).d("CleanMainPresenter  prepareScanning onFinished 一堆垃圾  : " + AppUtils.formetSizeThreeNumber(sizeTraversal));
            }


        });
    }

    /**
     * Starts a scan only when none is running or finished, more than 10 minutes have passed since
     * clean_cleaned_in_half_minutes, and storage permission is held. For example, a clean 5
     * minutes ago skips the scan, but the row refresh at the end still runs.
     */
    public void autoScan() {
        // 垃圾扫描未在进行且尚未完成时才启动
        if ((garbageScanner == null || !garbageScanner.isScanning()) &&
                (!scanning && !scanOver)) {
            long lastTime = CleanPrefs.getInstance().getLong("clean_cleaned_in_half_minutes");
            if (System.currentTimeMillis() - lastTime > 10 * 60 * 1000) {

                if (PermissionChecker2.hasStoragePermission()) {

                    autoScanStarted = true;
                    UMengAgent.onEvent(CommonApplication.getInstance(), "clean_ljclean_autoscan");
                    // 延迟300毫秒启动扫描界面
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        // 调用垃圾扫描开始的方法
                        startScanUi();
                    }, 300);
                    registerScanListener();
                }

            }
            // Runs whenever no scan is running or finished, even when the time or permission check
            // stopped the scan. It marks every row as scanning, so only the scanning flags change.
            refreshAllItemViews(true, true);
        }
    }



    /**
     * Does nothing when every permission is granted. Otherwise it runs the permission flow with
     * 4386, whose success path calls autoScan.
     */
    public void requestStoragePermissionMain(boolean isAllGranted) {
        if(isAllGranted){
            return;
        }
        checkStoragePermission(false, 4386, "main");
    }


    /**
     * The counters and flags are reset before startScan, so onSizeFound adds onto zero. The
     * timeout is armed before the scan starts, so a scan that never finishes still ends after 14
     * s.
     */
    public void startScanUi() {
        Logger.exi(Logger.ZYTAG, "CleanMainPresenter-startScanUi-745-");
        // 🎯 **第1步：更新中心按钮UI为"扫描中"状态**
        mRootView.updateCleanItem("main_start_scaning.json", true);

        // 🎯 **第2步：重置首页相关的点击状态**
        CleanPrefs cleanPrefs = CleanPrefs.getInstance();

        cleanPrefs.putBoolean("homeTitleGarbageClick", false); // 重置首页标题点击状态
        cleanPrefs.putBoolean("garbage_auto_click", false); // 重置自动垃圾点击状态

        // 🎯 **第3步：重置扫描的内部状态变量**
        // 用于UI动画和扫描流程控制
        scanning = true;                    // 标记整体扫描状态为"进行中"
        scanOver = false;                   // 重置扫描完成标志
        displayedSize = 0;                          // 重置UI垃圾数值动画
        totalSize = 0;                        // 重置累计垃圾总大小
        mRootView.showContent();
        if (handler != null) {
            // Message 1 is handled in the constructor's callback, and cancelTimeout can remove it.
            handler.sendEmptyMessageDelayed(1, 14000);
        }

        startScan();
    }

    /**
     * Reports the click and opens the APK manager with KEY_PARAM1 set to 1.
     */
    public void openApkManager() {
        UMengAgent.onEvent(CommonApplication.getInstance(), "home_click_download");

        Intent intent = new Intent(mRootView.getContext(), CleanApkManagerActivity.class);
        intent.putExtra("KEY_PARAM1", 1);
        mRootView.getContext().startActivity(intent);
    }
}
