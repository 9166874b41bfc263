/*
 * Runs the deep-clean scan page. It starts a CleanDeepScanController once the first layout is done
 * and receives its progress and per-source finished callbacks. It routes every UI change through
 * ScanHandler on the main looper, and lets the user check or uncheck five result rows. When the
 * user cleans, it opens a cleaning screen and queues deletion, which waits until all three scan
 * sources report finished. Scan results and checked sizes are not held here but in static fields
 * of CleanDeepScanController and ResidueScanner and in the CleanPicCacheEngineProvider singleton,
 * so every size shown or deleted is read from that shared state. initData must run before
 * initViews, which creates the handler that later scan callbacks post to.
 */
package com.dranemex.module.clean.deep;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.TextView;

import com.seldeno.adlibrary.finishpage.ad.bean.CleanVideoUnlockTriggerBean;
import com.seldeno.adlibrary.finishpage.ad.bean.StimulateVideoTriggerUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.integration.EventBusManager;
import com.dranemex.module.clean.R;
import com.dranemex.module.clean.activity.CleanNoGarbageAnimActivity;
import com.dranemex.module.clean.activity.CleaningGarbageActivity;
import com.dranemex.module.clean.base.CleanBaseFragment;
import com.dranemex.module.clean.common.utils.CleanCacheManager;
import com.dranemex.module.clean.common.utils.CleanPrefs;
import com.dranemex.module.clean.common.utils.ContextResourceUtil;
import com.dranemex.module.clean.common.utils.ActivityStateUtils;
import com.dranemex.module.clean.common.utils.FileUtils;
import com.dranemex.module.clean.common.view.BrowserUpdateDialog;
import com.dranemex.module.clean.common.view.WXBubbleView;
import com.dranemex.module.clean.common.view.WaveView;
import com.dranemex.module.clean.common.view.WaveAnimController;
import com.dranemex.module.clean.common.view.view.SuperChargeShimmerLayout;
import com.dranemex.module.clean.deep.piccache.CleanPicCacheEngine;
import com.dranemex.module.clean.deep.piccache.CleanPicCacheEngineProvider;
import com.dranemex.module.clean.deep.piccache.CleanPicCacheInfo;
import com.dranemex.module.clean.deep.piccache.CleanPicCacheListDetailActivity;
import com.dranemex.module.clean.deep.piccache.PicCachePrefs;
import com.dranemex.module.clean.deep.residue.CleanResidueAppListActivity;
import com.dranemex.module.clean.deep.residue.CleanResidueChildInfo;
import com.dranemex.module.clean.deep.residue.CleanResidueDetailActivity;
import com.dranemex.module.clean.deep.residue.CleanResidueInfo;
import com.dranemex.module.clean.deep.residue.ResidueScanner;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.NetWorkUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PublicCompatFile;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadTaskUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.safeApi.SafeThrowException;
import com.open.umeng.push.UMengAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.simple.eventbus.EventBus;

/**
 * Acts as the scanner's callback and as the click listener for the back view, the clean button and
 * each row's select-all icon. The five rows are the unwanted-garbage, residue-garbage, selectable
 * picture, picture-cache and residue-file groups.
 */
public class CleanDeepDeepScanFragment extends CleanBaseFragment implements View.OnClickListener, ScanCallback {
    private WaveView waveView;
    private WaveAnimController waveHelper;
    /**
     * The current finish dialog, if any. showFinishDialog replaces it, and dismissDialog clears
     * this reference only when the dialog was showing.
     */
    private BrowserUpdateDialog dialog;
    private WXBubbleView bubbleView;
    private ValueAnimator primaryAnimator;
    private ValueAnimator secondaryAnimator;
    private View headerView;
    private Activity activity;
    TextView sizeValueText;
    private ImageView crownImage;
    /**
     * Read once in initData from the "deep_clean" trigger bean and not refreshed afterwards. While
     * true, checkSelectedBlocked blocks row taps and the clean button, and updateCrownVisibility
     * shows the crown.
     */
    private boolean videoLocked;
    private CleanVideoUnlockTriggerBean unlockTriggerBean;
    TextView sizeUnitText;
    TextView tipText;
    View garbageView;
    private View fileView;
    private View picGarbageView;

    private View picCacheView;
    Button fastCleanButton;

    /**
     * Becomes true the first time the finish dialog is shown, not when scanning ends. The back
     * handler uses it to close the page instead of showing the dialog again.
     */
    private boolean scanFinished;

    SuperChargeShimmerLayout shimmerLayout;
    TextView btnText;

    /**
     * Created in initViews before the scan starts. Progress updates, scan-over handling, refresh
     * requests from realDelete and the delete retries all pass through it so they run on the main
     * thread.
     */
    ScanHandler handler;
    /**
     * Drives the animated dots on the button while a stop is pending. tickCount is never reset, so
     * a second stop continues the dot cycle from where it stopped.
     */
    private CountDownTimer countDownTimer;
    private int tickCount;

    View wgGarbageView;
    /**
     * Set when the user asks to stop. Once all scans finish, refreshAllUi logs the time since
     * timerStartTime and cancels the timer.
     */
    private boolean timerRunning;
    private long timerStartTime;

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
    final String picGarbageTag = "pic_garbage";
    /**
     * Each row's select-all icon and center area carry one of these strings as a view tag.
     * handleCheckClick and updateGroupView compare against them with equals to find out which
     * group a view belongs to.
     */
    final String wgGarbageTag = "wg_garbage";
    final String picCacheTag = "pic_cache";

    /**
     * Both residue tags are used the same way. uninstallGarbageTag is the per-app residue list,
     * and uninstallFileTag is the single root residue-file entry.
     */
    final String uninstallGarbageTag = "uninstall_garbage";
    final String uninstallFileTag = "uninstall_file";

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
    final int msgToast = 11;
    /**
     * The what codes handled by handleScanMessage. They must stay distinct from each other and
     * from MSG_BLOCK_DELETE (4097). Because these are final fields with constant initializers,
     * they count as constants and can be used as switch case labels.
     */
    final int msgUpdateSize = 0;
    final int msgStopScan = 1;
    final int msgScanOver = 2;

    /**
     * Entrance types passed to checkSelectedBlocked. The row listeners pass the literals 0 to 3,
     * which match the first four fields, while the unwanted-garbage row and the clean button pass
     * typeWgGarbage and typeFastClean by name.
     */
    private final int typePicGarbage = 0;
    private final int typeUninstallGarbage = 1;
    private final int typePicCache = 2;
    private final int typeUninstallFile = 3;
    private final int typeWgGarbage = 4;
    private final int typeFastClean = 5;
    //
    private String garbageSizeText;
    /**
     * Together with garbageSizeText, this holds the last value and unit received in a
     * msgUpdateSize message.
     */
    private String garbageSizeUnit;

    /**
     * The latest overall found size, set on each onScanProgress. showFinishDialog uses it for the
     * dialog title.
     */
    private long scanSize;

    /**
     * Passed as "clean_comefrom" to the cleaning screen. An empty value falls back to the
     * picture-cache source name, so setExtraTag only matters if it is called before the user
     * cleans.
     */
    String extraTag = "";

    //最近一次点击的入口类型
    private int selectedIndex = -1;

    int itemsDone = 0;
    int itemsTotal = 0;

    /**
     * Created lazily by startScanner and reused afterwards. While it is null, isAllScanOver2
     * returns false and getTotalSize returns 0.
     */
    CleanDeepScanController scanner;
    /**
     * Reset on each startScanner call. isScanTimeout compares the current time against it to apply
     * the 20 s cap.
     */
    long scanStartTime;
    /**
     * Ensures the timeout path in onScanProgress calls stopScan at most once. startScanner does
     * not reset it.
     */
    private boolean stopRequested;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pic_cache;
    }

    public void setExtraTag(String extraTag) {
        this.extraTag = extraTag;
    }

    /**
     * Reads the video-lock state for the "deep_clean" entry. The registration with the default
     * EventBus here is undone in onDestroy.
     */
    @Override
    public void initData() {
        unlockTriggerBean = StimulateVideoTriggerUtil.getInstance().getCleanVideoUnlockTriggerBean("deep_clean");
        videoLocked = unlockTriggerBean.isVideoLocked();
        EventBus.getDefault().register(this);

        unlockTriggerBean.getUnlockCycleDays();

    }

    /**
     * Shown when back is pressed before any finish dialog. It cannot be cancelled by touch or the
     * back-button cancel path. Once shown, scanFinished makes the next back press close the page
     * directly.
     */
    @SuppressLint("ResourceType")
    public void showFinishDialog() {
        // Closes any showing dialog first, so only one finish dialog is on screen.
        dismissDialog();
        String title = AppUtils.getString(R.string.scan_should_be_ok);
        String tip = AppUtils.getString(R.string.ljgdhzcsjkd);

        // When every scan is over, the title reports the found size. Otherwise a generic text is
        // used.
        if (isAllScanOver2()) {
            // scanSize is the total from the most recent progress callback, so it reflects the
            // final found size once all scans are over.
            String sizeStr = AppUtils.formetSizeThreeNumber(scanSize);
            title = sizeStr + AppUtils.getString(R.string.unlock_deep_clean_reverse_desc);
            tip = AppUtils.getString(R.string.ljgdhzcsjkd1);
        }
        // The close action runs onFinishDialogConfirm, which leaves the page. The dismiss handler
        // further down handles the "continue" choice.
        dialog = new BrowserUpdateDialog(getActivity(),
                title
                , tip
                , AppUtils.getString(R.string.clean_finish_continue_cleanup))
                .setTopImageRes(R.drawable.icon_clean_deeply_rubbish)
                .setBackgroundRes(R.drawable.bg_rectangle_ffffff_corner6)
                .setTitleColor(getResources().getColor(R.color.public_color_333333))
                .setCloseAction(true, view -> onFinishDialogConfirm(view));

        // The dialog is not cancelable, so back would do nothing by default. This listener makes
        // back dismiss the dialog while keeping the page open.
        dialog.setOnKeyListener((dialogInterface, i, keyEvent) -> onDialogKey(dialogInterface, i, keyEvent));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        // The dismiss handler reports which choice closed the dialog. onPersuadeSelected acts on
        // it only after all scans are over.
        dialog.setDismissHandler(which -> onPersuadeSelected(which));
        dialog.show();
        scanFinished = true;
    }

    /**
     * Stops any unfinished scan before leaving, and clears the deep-cleaning flag so it is not
     * left set.
     */
    private void onFinishDialogConfirm(View view) {
        if (!isAllScanOver2()) {
            //没全部都扫描完成，就停止扫描
            scanner.stopScan();
        }
        // Leaving through this path clears the deep-cleaning flag that startCleaning sets to true.
        CleanPrefs.getInstance().setDeepCleaning(false);
        getActivity().finish();
    }

    /**
     * Back closes only this dialog, not the page. Fast repeated key events are not consumed.
     */
    private boolean onDialogKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // A rapid repeat returns false, so the key is not consumed. Because the dialog is not
        // cancelable, the dialog then stays open.
        if (AppUtils.isFastClick()) return false;
        if (i == KeyEvent.KEYCODE_BACK) {
            dismissDialog();
            return true;
        }
        return false;
    }

    /**
     * After the scan, "continue" behaves like tapping the clean button. While scanning it does
     * nothing.
     */
    private void onPersuadeSelected(int which) {
        Logger.exi(Logger.acan, "CleanDeepScanFragment-showPersuadeDialog-657-", "继续扫描", which);
        if (isAllScanOver2()) {
            // performClick runs through onClick, which applies the fast-click check, the video
            // lock and startCleaning in that order.
            fastCleanButton.performClick();
        }
    }

    //真正的删除文件
    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
    private void realDelete(CleanResidueInfo info) {

        ThreadTaskUtil.executeNormalTask("--dcf-745--", new Runnable() {
            @Override
            public void run() {
                try {
                    Logger.exi(Logger.acan, "CleanDeepScanFragment-realDealDelete-1049-", "开始真真的删除文件");
                    List<PublicCompatFile> filesToBeDeleted = new ArrayList<PublicCompatFile>();
                    //1.扫描出的
                    if (scanner != null) {


                        // Here totalSize is the checked amount of the unwanted-garbage group. When
                        // it is above zero the whole scanned list is taken and both counters are
                        // zeroed, so the UI shows nothing left to clean.
                        if (CleanDeepScanController.totalSize > 0) {
                            CleanDeepScanController.totalSize = 0;
                            CleanDeepScanController.garbageSize = 0;
                            filesToBeDeleted.addAll(CleanDeepScanController.scannedFiles);
                            CleanDeepScanController.scannedFiles.clear();
                        }

                        //2.残留文件里选中的
                        if (info != null && info.checkedSize > 0) {
                            //清空数量
                            info.checkedSize = 0;
                            info.checkedCount = 0;
                            ArrayList<CleanResidueChildInfo> residueDetailList = info.children;
                            if (residueDetailList != null) {
                                // Removal uses index stepping. With children [A checked, B
                                // checked, C], A is removed at i=0, i drops to -1 and is then
                                // raised to 0, so B is examined next instead of being skipped.
                                for (int i = 0; i < residueDetailList.size(); i++) {
                                    CleanResidueChildInfo residueChildInfo = residueDetailList.get(i);
                                    if (residueChildInfo != null) {
                                        if (residueChildInfo.isChecked) {
                                            // The size is subtracted before the path check below.
                                            // A child with an empty path therefore still lowers
                                            // totalSize even though it is not deleted.
                                            info.totalSize -= residueChildInfo.fileSize;
                                            //删除，然后从列表中移除
                                            String absolutePath = residueChildInfo.filePath;
                                            // A child with no path stays in the list and is not
                                            // counted against the categories, although its size
                                            // has already been subtracted from totalSize.
                                            if (TextUtils.isEmpty(absolutePath)) {
                                                Logger.exi(Logger.acan, "CleanDeepScanFragment-run", " file path is empty, cannot delete");
                                                continue;
                                            }
                                            filesToBeDeleted.add(new PublicCompatFile(absolutePath));
                                            // For type 1, each removed file lowers the
                                            // per-category counter that classifyFileType maps it
                                            // to (1 to 4); any other category value changes no
                                            // counter.
                                            if (info.type == 1) {
                                                final int fileCategory = ResidueScanner.classifyFileType(absolutePath);
                                                switch (fileCategory) {
                                                    case 1:
                                                        info.videoCount--;
                                                        break;
                                                    case 2:
                                                        info.imageCount--;
                                                        break;
                                                    case 3:
                                                        info.audioCount--;
                                                        break;
                                                    case 4:
                                                        info.documentCount--;
                                                        break;
                                                }
                                            }

                                            //删掉,同时修改指针
                                            residueDetailList.remove(i);
                                            //移除后下标回退，避免跳过下一个item
                                            i--;
                                        }
                                    }
                                }


                            }
                        }
                        if (CleanDeepScanController.residueEngine.getResults() != null) {

                            //每次取默认值，都减掉这个，确保不会多减掉了
                            ResidueScanner.totalSize -= ResidueScanner.checkedSize;
                            // The global checked total is zeroed after being subtracted. For
                            // example, with total 500 and checked 200, one pass leaves total 300
                            // and checked 0, and any later pass subtracts 0.
                            ResidueScanner.checkedSize = 0L;

                            // Unlike the block above, this loop covers every residue app entry.
                            // Every checked child of every app is queued for deletion, not only
                            // children under the entry passed in.
                            for (int d = 0; d < CleanDeepScanController.residueEngine.getResults().size(); d++) {
                                CleanResidueInfo residueInfo = CleanDeepScanController.residueEngine.getResults().get(d);
                                //清空数量
                                residueInfo.checkedSize = 0;
                                residueInfo.checkedCount = 0;
                                for (int i = 0; i < residueInfo.children.size(); i++) {
                                    CleanResidueChildInfo residueChildInfo = residueInfo.children.get(i);
                                    if (residueChildInfo != null) {
                                        if (residueChildInfo.isChecked) {
                                            residueInfo.totalSize -= residueChildInfo.fileSize;
                                            //删除，然后从列表中移除
                                            String fileWillBeClean = residueChildInfo.filePath;

                                            filesToBeDeleted.add(new PublicCompatFile(fileWillBeClean));

                                            //删掉,同时修改指针
                                            residueInfo.children.remove(i);
                                            //移除后下标回退，避免跳过下一个item
                                            i--;
                                        }
                                    }
                                }
                                // An app entry with no size left is dropped from the residue list,
                                // and d steps back for the same reason as i above.
                                if (residueInfo.totalSize == 0) {
                                    //没有剩余文件，移除该项
                                    CleanDeepScanController.residueEngine.getResults().remove(d);
                                    //移除后下标回退，避免跳过下一个item
                                    d--;
                                }

                            }

                        }

                    }
                    ///3.获取图片缓存的选择项

                    //获取选种的清理项目

                    List<CleanPicCacheInfo> picCacheInfos = CleanPicCacheEngineProvider.getInstance().getAllCheckedItems();

                    //通知刷新界面
                    if (handler != null) {
                        // Sent before the files are actually deleted, so the refresh shows the
                        // zeroed counters rather than the file system state.
                        handler.sendEmptyMessage(msgStopScan);
                    }

                    ArrayList<String> itemsToBeCleaned = new ArrayList<>();
                    if (CleanPicCacheEngineProvider.getInstance().getNonSelectableGroup().getSelectedSize() > 0) {
                        itemsToBeCleaned.add("缓存图片");
                    }
                    if (CleanPicCacheEngineProvider.getInstance().getSelectableGroup().getSelectedSize() > 0) {
                        itemsToBeCleaned.add(AppUtils.getString(R.string.clean_pic_cache_no_extension));
                    }

                    // The application context is used because this task can run after the page's
                    // activity has finished.
                    CleanPicCacheEngineProvider.getInstance().deleteChecked(CommonApplication.getAppContext(), picCacheInfos);
                    // Files are deleted only after all counters and lists have been updated, so
                    // the refresh sent above shows the cleaned state first.
                    for (PublicCompatFile item : filesToBeDeleted
                    ) {
                        FileUtils.deleteRecursively(item);
                    }
                    //清空数据
                    CleanPrefs.getInstance().putList(CleanPicCacheEngine.class.getSimpleName(), new ArrayList<>());
                } catch (Exception e) {
                }

            }
        });
    }

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
    private static final int MSG_BLOCK_DELETE = 4097;

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
    @Override
    public void initViews() {
        // Looks up the header, size labels, clean button and the five group rows. It starts the
        // wave animation and then queues the scan start.
        findView(R.id.back).setOnClickListener(this);
        // Must be created before startScanner runs, because onScanProgress and onScanEnd send
        // messages through this handler.
        handler = new ScanHandler(this);

        waveView = (WaveView) findView(R.id.v_wave);
        waveView.setWaveColor(Color.parseColor("#10FFFFFF"), Color.parseColor("#10FFFFFF"));
        waveView.setBorder(0, 0);
        waveView.setShapeType(WaveView.ShapeType.SQUARE);
        waveHelper = new WaveAnimController(waveView);
        waveHelper.start();
        bubbleView = (WXBubbleView) findView(R.id.v_bubbleview);
        //加个背景
        headerView = findView(R.id.rl_header);
        //仪表数
        sizeValueText = (TextView) findView(R.id.tv_size);
        sizeUnitText = (TextView) findView(R.id.tv_size_unit);
        tipText = (TextView) findView(R.id.tv_tip);
        tipText.setText(getString(R.string.clean_pic_cache_tip));

        // Only the two known package types change the header background. Any other type keeps the
        // layout's default.
        int currentPackage = AppUtils.getCurrentPackageType();
        LogUtils.d("getCurrentPackageType----" + currentPackage);
        if (currentPackage == AppUtils.PACKAGE_FOR_CLEAN) {  //瘦身包
            headerView.setBackgroundResource(R.drawable.clean_shape_antivirus_rectangle_gradient);
        } else if (currentPackage == AppUtils.PACKAGE_FOR_PHONEMASTER) {  //手机大师
            headerView.setBackgroundResource(R.drawable.phont_master_shape_antivirus_rectangle_gradient);
        }
        btnText = (TextView) findView(R.id.tv_btn_text);
        // The size stored at the last scan-over, clean or residue return is shown in the button
        // text on this visit. A stored 0 leaves the plain text without a size.
        long deep_size = PrefsUtil.getInstance().getLong("deep_clean_total_size", 0L);
        String tipTxt = getString(R.string.onekeyclear);
        if (deep_size > 0) {
            tipTxt = tipTxt + AppUtils.formetFileSize(deep_size, false);
        }
        btnText.setText(tipTxt);
        fastCleanButton = (Button) findView(R.id.btn_fastclean);
        crownImage = (ImageView) findView(R.id.iv_charge_btn_crown);
        crownImage.setImageResource(R.drawable.icon_normal_gray_crown);
        fastCleanButton.setOnClickListener(this);
        // Stays disabled until the first refreshAllUi call. That call enables it as a stop button
        // while scanning.
        fastCleanButton.setEnabled(false);

        shimmerLayout = (SuperChargeShimmerLayout) findView(R.id.shimmer_view_container);

        // Each init method caches its row view in a field. All five must run before startScanner,
        // because refreshAllUi passes those fields to updateGroupView.
        initWgItem();
        initUninstallGarbageItem();

        initPicGarbageItem();
        initPicCacheItem();
        initFileItem();

        // Posted to the decor view so the scan starts after the first layout pass, with all group
        // views already found.
        getActivity().getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                startScanner();
            }
        });
    }

    /**
     * A second call reuses the existing controller and callback and restarts its scan with a new
     * start time. The UI is refreshed right away, so the rows show their spinners and the size
     * label updates.
     */
    public void startScanner() {
        if (scanner == null) {
            scanner = new CleanDeepScanController();
            scanner.setCallback(this);
        }
        //缓存扫描开始时间
        scanStartTime = System.currentTimeMillis();

        //扫描前，判断是否需要清理缓存图片。
        if (CleanCacheManager.getInstance().isDeepCleanMode()) {
           // In deep-clean mode, the cached deep data is cleared before scanning starts.
           CleanCacheManager.getInstance().clearDeepCache();
        }
        scanner.startScan();

        //UI刷新
        refreshAllUi();
    }

    /**
     * Skips all work when the fragment is detached or its activity is finishing, because the view
     * lookups below need a live view.
     */
    public void refreshAllUi() {
        if (!isAdded() || getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // onScanProgress also checks the 20 s cap, so every UI refresh can trigger the one-time
        // timeout stop as well as a progress callback.
        onScanProgress();

        //各item UI刷新
        updateGroupView(wgGarbageTag, wgGarbageView, CleanDeepScanController.scannedFiles.size(), CleanDeepScanController.totalSize, CleanDeepScanController.garbageSize);
        // Each group row gets the item count, checked size and total size from its own engine. The
        // unwanted-garbage row uses totalSize as the checked amount and garbageSize as the total.
        updateGroupView(uninstallGarbageTag, garbageView, CleanDeepScanController.residueEngine.getResults().size(),
                CleanDeepScanController.residueEngine.getCheckedSize(), CleanDeepScanController.residueEngine.getTotalSize());
        updateGroupView(picGarbageTag, picGarbageView, CleanPicCacheEngineProvider.getInstance().getSelectablePics().size(), CleanPicCacheEngineProvider.getInstance().getSelectableSelectedSize(), CleanPicCacheEngineProvider.getInstance().getSelectableTotalSize());
        updateGroupView(picCacheTag, picCacheView, CleanPicCacheEngineProvider.getInstance().getNonSelectablePics().size(), CleanPicCacheEngineProvider.getInstance().getNonSelectableSelectedSize(), CleanPicCacheEngineProvider.getInstance().getNonSelectableTotalSize());
        // The residue-file row uses the root result entry. Its item count is the number of
        // children, and its sizes come from the entry's own checkedSize and totalSize.
        updateGroupView(uninstallFileTag, fileView, CleanDeepScanController.residueEngine.getRootResult().children.size(),
                CleanDeepScanController.residueEngine.getRootResult().checkedSize, CleanDeepScanController.residueEngine.getRootResult().totalSize);


        //当前是否全部结束了
        boolean allFinish = false;
        // These are the same three conditions isAllScanOver2 checks, without its scanner null
        // check. Here the scanner already exists, because startScanner creates it before any
        // refresh.
        if (CleanDeepScanController.residueEngine.isFinished() &&
                !CleanDeepScanController.isWgGarbageScanning &&
                CleanPicCacheEngineProvider.getInstance().isFinished()) {
            allFinish = true;
        }

        // While scanning, the button stays enabled because it acts as "stop scan". After the scan
        // it is enabled only if something is checked.
        if (!isAllScanOver2()) {
            fastCleanButton.setEnabled(true);
        } else {
            fastCleanButton.setEnabled((getCheckedTotalSize() > 0));
        }
        
        Logger.exi(Logger.acan, "CleanDeepScanFragment-updateAllUI-732-", "是否结束扫描了-allFinish=", allFinish, "-isAllScanOver()="
                , isAllScanOver2(), AppUtils.formetFileSize(getCheckedTotalSize(), false), AppUtils.formetFileSize(getTotalSize("updateAllUI"), false));
        //表示全部扫完了
        if (allFinish) {
            // Only a stop requested through the button starts the timer. Cancelling it here stops
            // the dot animation before the button text is replaced below.
            if (timerRunning) {
                long millis = System.currentTimeMillis() - timerStartTime;

                Logger.exi(Logger.acan, "CleanDeepScanFragment-updateAllUI-757-", "停止任务用时：", millis);

                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }

            crownImage.setImageResource(R.drawable.icon_normal_yellow_crown);
            updateCrownVisibility();
            // The shimmer runs only when the button is enabled, which after the scan means
            // something is checked.
            setShimmerRunning(fastCleanButton.isEnabled());
            // Clickability follows the checked size, so the button cannot start a clean of 0
            // bytes.
            fastCleanButton.setClickable(getCheckedTotalSize() > 0);
            // For example, with 50 MB checked the button reads the one-clean text followed by 50
            // MB in three-digit format.
            btnText.setText(getString(R.string.clean_pic_cache_oneclean) + AppUtils.formetSizeThreeNumber(getCheckedTotalSize()));

        } else {
            btnText.setText(R.string.clean_deep_stop_scanner_tips);
        }


    }

    //点击事件
    public boolean handleCheckClick(View view) {

        // Returns true when the click was a select-all icon or a row center with a tag. A view
        // without a tag returns false, so onClick goes on to its id checks. After any select-all
        // toggle, refreshAllUi runs, and updateGroupView then sets the icon's selected state from
        // the new checked size. The icon therefore reflects the data rather than being toggled
        // directly.
        if (view.getTag() != null) {
            String tag = String.valueOf(view.getTag());
            int id = view.getId();
            if (id == R.id.cb_all) {
                ImageView ivIcon = (ImageView) view;

                if (picGarbageTag.equals(tag)) {
                    // The new state is the opposite of what the icon shows now. The engine call
                    // updates the checked state of every picture in that group.
                    boolean selected = !ivIcon.isSelected();
                    CleanPicCacheEngineProvider.getInstance().setSelectableAllChecked(selected);

                } else if (picCacheTag.equals(tag)) {

                    boolean selected = !ivIcon.isSelected();
                    CleanPicCacheEngineProvider.getInstance().setNonSelectableAllChecked(selected);
                } else if (uninstallGarbageTag.equals(tag)) {
                    // Selecting all residue app entries marks every child checked and sets each
                    // entry's checked size to its total.
                    if (!ivIcon.isSelected()) {
                        // Checking all sets the global residue checked size equal to the total.
                        // The loop mirrors that per app entry and per child.
                        ResidueScanner.checkedSize = ResidueScanner.totalSize;
                        for (CleanResidueInfo itemsParentInfo : CleanDeepScanController.residueEngine.getResults()
                        ) {
                            itemsParentInfo.checkedCount = (itemsParentInfo.children.size());
                            itemsParentInfo.checkedSize = itemsParentInfo.totalSize;
                            for (CleanResidueChildInfo itemInfo : itemsParentInfo.children
                            ) {
                                if (itemInfo != null) {
                                    itemInfo.isChecked = true;
                                }
                            }
                        }

                    } else {

                        ResidueScanner.checkedSize = 0;
                        for (CleanResidueInfo itemsParentInfo : CleanDeepScanController.residueEngine.getResults()
                        ) {
                            if (itemsParentInfo == null) continue;
                            itemsParentInfo.checkedCount = (0);
                            //
                            itemsParentInfo.checkedSize = (0);

                            for (CleanResidueChildInfo itemInfo : itemsParentInfo.children
                            ) {
                                if (itemInfo != null) {
                                    itemInfo.isChecked = false;
                                }
                            }
                        }
                    }

                } else if (wgGarbageTag.equals(tag)) {
                    // The unwanted-garbage group has no per-file selection. Selecting it copies
                    // the full found size into totalSize, and unselecting sets it to 0.
                    if (!ivIcon.isSelected()) {
                        // For example, with 30 MB found, checking sets totalSize to 30 MB, which
                        // getCheckedTotalSize then adds to the checked sum. Unchecking removes it
                        // again.
                        CleanDeepScanController.totalSize = CleanDeepScanController.garbageSize;
                    } else {
                        CleanDeepScanController.totalSize = 0;
                    }

                } else if (uninstallFileTag.equals(tag)) {
                    //这个是残留文件的
                    boolean selected = !ivIcon.isSelected();
                    CleanResidueInfo info = CleanDeepScanController.residueEngine.getRootResult();
                    // Selecting the residue-file group checks every child. Unselecting clears the
                    // counts and flags.
                    if (selected) {
                        info.checkedSize = info.totalSize;
                        info.checkedCount = info.children.size();
                        for (CleanResidueChildInfo itemInfo : info.children
                        ) {
                            itemInfo.isChecked = true;
                        }

                    } else {
                        info.checkedSize = 0;
                        info.checkedCount = 0;
                        for (CleanResidueChildInfo itemInfo : info.children
                        ) {
                            itemInfo.isChecked = false;
                        }

                    }
                }

                //每次都会刷新，否者按钮也无法改变

                refreshAllUi();
                return true;

            } else if (id == R.id.ll_center_checked) {
                // A fast repeat returns false, and onClick's id checks match neither the button
                // nor back, so nothing happens.
                if (AppUtils.isFastClick()) {
                    return false;
                }


                //图片垃圾，图片清理结束打开就是
                if (CleanPicCacheEngineProvider.getInstance().isFinished()) {
                    //不在扫描
                    if (picGarbageTag.equals(tag)) {
                        // Only the two picture rows are handled here, and only once the
                        // picture-cache scan is finished. Other tags still return true without
                        // doing anything.
                        openPicGarbageDetail(AppUtils.getString(R.string.clean_pic_cache_no_extension));
                    } else if (picCacheTag.equals(tag)) {

                        openPicCacheDetail(AppUtils.getString(R.string.clean_pic_cache_extension1));

                    }

                }

                return true;
            }
        }
        return false;
    }


    /**
     * The reference is cleared only when the dialog was showing. A created but hidden dialog is
     * kept.
     */
    public boolean isDialogShown() {
        return dialog != null && dialog.isShowing();
    }

    public void dismissDialog() {
        // The validity check comes before isShowing. A dialog whose window is no longer valid is
        // neither dismissed nor cleared.
        if (ActivityStateUtils.isValid(dialog)) {
            if (dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        }
    }


    //扫描结束后，处理UI数据展示等
    public void refreshAfterClean() {
        // Runs when the scan-over message is handled. The bubble animation is stopped after the
        // final row refresh.
        refreshAllUi();


        if (bubbleView != null) {
            bubbleView.requestStop();
        }

    }

    //扫描完成

    public void onScanEnd() {
        // The UI work is posted as msgScanOver instead of being done here. The finish time is
        // stored, and a background task builds a set of the group names that found anything.
        handler.sendEmptyMessage(msgScanOver);
        Logger.exi(Logger.ZYTAG, "CleanDeepScanFragment-scanEnd-937-", AppUtils.formetFileSize(getTotalSize("scanEnd222"), false));


        //记录图片扫描完成时间
        PicCachePrefs.getInstance(getActivity()).putLong("clean_pic_scan_finish_time", System.currentTimeMillis());


        //统计当前扫描出的垃圾项目
        ThreadTaskUtil.executeNormalTask("--cpcmf--", new Runnable() {
            @Override
            public void run() {
                try {
                    // The conditions use found totals, not checked sizes, so a group counts even
                    // if the user unchecks it later.
                    Set<String> itemsSet = new HashSet<>();
                    if (CleanDeepScanController.garbageSize > 0) {
                        itemsSet.add("顽固垃圾");
                    }
                    if (CleanDeepScanController.residueEngine.getTotalSize() > 0) {
                        itemsSet.add("卸载残留-垃圾");
                    }
                    if (CleanPicCacheEngineProvider.getInstance().getSelectableGroup().getTotalSize() > 0) {
                        itemsSet.add(AppUtils.getString(R.string.clean_pic_cache_no_extension));
                    }
                    if (CleanPicCacheEngineProvider.getInstance().getNonSelectableGroup().getTotalSize() > 0) {
                        itemsSet.add("缓存图片");
                    }
                    if (CleanDeepScanController.residueEngine.getRootResult().totalSize > 0) {
                        itemsSet.add("卸载残留-文件");
                    }
                } catch (Exception e) {
                }
            }
        });

    }

    //选中的垃圾总大小
    public long getCheckedTotalSize() {
        // Sums the checked amount of all five groups. For example, 10 + 20 + 0 + 5 + 15 = 50 MB.
        // The unwanted-garbage group contributes CleanDeepScanController.totalSize, which is its
        // checked amount.
        return CleanPicCacheEngineProvider.getInstance().getNonSelectableSelectedSize()
                + CleanPicCacheEngineProvider.getInstance().getSelectableSelectedSize()
                + CleanDeepScanController.totalSize
                + CleanDeepScanController.residueEngine.getRootResult().checkedSize
                + CleanDeepScanController.residueEngine.getCheckedSize();
    }

    private void setShimmerRunning(boolean running) {
        if (running) {
            shimmerLayout.startShimmerAnimation();
        } else {
            shimmerLayout.stopShimmerAnimation();
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the crown's space in the button layout, so the text does
     * not shift when the lock changes.
     */
    private void updateCrownVisibility() {
        if (crownImage != null) {
            crownImage.setVisibility(videoLocked ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Each progress callback recomputes the overall found size and posts it to the handler as a
     * two-element string array for the size and unit labels.
     */
    @Override
    public void onScanProgress() {
        // getTotalSize returns the found total, not the checked one. The string argument only
        // appears in its log line.
        long checkedTotal = getTotalSize("refreshNum");
        scanSize = checkedTotal;

        Message msg = handler.obtainMessage();
        msg.what = msgUpdateSize;
        // formetFileSizeArray is expected to return the value and unit as two strings.
        // handleScanMessage ignores any other length.
        msg.obj = AppUtils.formetFileSizeArray(scanSize);
        handler.sendMessage(msg);


        // After the time cap the scan is stopped once. stopRequested keeps later progress
        // callbacks from calling stopScan again.
        if (isScanTimeout(scanStartTime) && !stopRequested) {
            //最多只停止一次
            stopRequested = true;
            scanner.stopScan();
        }
    }

    /**
     * Sum of the found sizes of all five groups. Returns 0 while no scanner exists.
     */
    public long getTotalSize(String source) {
        if (null == scanner) {
            Logger.exi(Logger.acan, "CleanDeepScanFragment-getTotalSize-1533-", "扫描控制器为空");
            return 0;
        }
        long totalSize = 0L;

        // For example, 40 + 25 + 30 + 10 + 15 gives 120 MB found across the picture-cache,
        // selectable-picture, unwanted-garbage, residue-file and residue-app groups.
        totalSize = CleanPicCacheEngineProvider.getInstance().getNonSelectableTotalSize()
                + CleanPicCacheEngineProvider.getInstance().getSelectableTotalSize()
                + CleanDeepScanController.garbageSize
                + CleanDeepScanController.residueEngine.getRootResult().totalSize
                + CleanDeepScanController.residueEngine.getTotalSize();

        //总共
        Logger.exi(Logger.acan, "CleanDeepScanFragment-getTotalSize-1547-", "totalSize===", totalSize, source);


        return totalSize;
    }

    /**
     * Binds the picture-cache row. Until updateGroupView swaps them after the scan, the select-all
     * icon is hidden and the animated spinner shows. The tag is set on both the icon and the
     * center area, so handleCheckClick can route clicks from either view.
     */
    public void initPicCacheItem() {

        picCacheView = findView(R.id.include_cache_pic);
        View checkParent = picCacheView.findViewById(R.id.ll_center_checked);
        checkParent.setTag(picCacheTag);
        ImageView ivAll = picCacheView.findViewById(R.id.cb_all);
        ImageView pb = (ImageView) picCacheView.findViewById(R.id.iv_pb);
        ivAll.setOnClickListener(this);
        ivAll.setTag(picCacheTag);

        ivAll.setVisibility(View.GONE);
        pb.setVisibility(View.VISIBLE);
        // The cast needs the spinner's layout drawable to be an AnimationDrawable. updateGroupView
        // stops the same drawable when the scan is over.
        AnimationDrawable animationDrawable = (AnimationDrawable) pb.getDrawable();
        animationDrawable.start();


        checkParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picture-cache details open only after all scans are over, and not while the
                // video lock is on.
                if (isAllScanOver2() && scanner != null && null != CleanDeepScanController.residueEngine) {

                    if (checkSelectedBlocked(2)) {
                        return;
                    }
                    openPicCacheDetail(AppUtils.getString(R.string.clean_pic_cache_extension1));
                }

            }
        });


    }

    /**
     * Does nothing until the picture-cache scan is finished or when the group found nothing.
     * Opening it while locked records an unlock event first.
     */
    private void openPicCacheDetail(String title) {
        if (!CleanPicCacheEngineProvider.getInstance().isFinished()) {
            //扫描未结束
            return;
        }

        if (CleanPicCacheEngineProvider.getInstance().getNonSelectableTotalSize() == 0) {
            return;
        }
        StimulateVideoTriggerUtil videoTriggerUtil = StimulateVideoTriggerUtil.getInstance();

        if (videoTriggerUtil.isVideoLock("deep_clean")) {

            videoTriggerUtil.saveVideoUnlockEvent("deep_clean");
        }
        // Type 2 opens the non-selectable group, matching the size check above.
        // openPicGarbageDetail uses type 1 for the selectable group.
        CleanPicCacheListDetailActivity.start(CleanDeepDeepScanFragment.this, 2, title);


    }

    /**
     * Binds the selectable picture row, sets its icon, title and content text, and hides its
     * warning text. As with the cache row, its spinner runs until the scan is over.
     */
    public void initPicGarbageItem() {

        picGarbageView = findView(R.id.include_garbage_pic);
        ImageView ivIcon = (ImageView) picGarbageView.findViewById(R.id.iv_icon);
        TextView title = (TextView) picGarbageView.findViewById(R.id.tv_title);
        TextView tvWarring = (TextView) picGarbageView.findViewById(R.id.tv_warring);
        TextView tvContent = (TextView) picGarbageView.findViewById(R.id.tv_content);

        ivIcon.setImageResource(R.drawable.icon_residue_1);
        title.setText(AppUtils.getString(R.string.clean_pic_cache_no_extension));
        tvContent.setText(AppUtils.getString(R.string.other_app_download_sda));
        tvWarring.setVisibility(View.INVISIBLE);

        ImageView ivAll = picGarbageView.findViewById(R.id.cb_all);
        ivAll.setOnClickListener(this);
        ivAll.setTag(picGarbageTag);
        ImageView pb = (ImageView) picGarbageView.findViewById(R.id.iv_pb);
        //点击跳到详情页
        View checkParent = picGarbageView.findViewById(R.id.ll_center_checked);
        checkParent.setTag(picGarbageTag);

        ivAll.setVisibility(View.GONE);
        pb.setVisibility(View.VISIBLE);
        AnimationDrawable animationDrawable = (AnimationDrawable) pb.getDrawable();
        animationDrawable.start();


        checkParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAllScanOver2() && scanner != null && null != CleanDeepScanController.residueEngine) {
                    if (checkSelectedBlocked(0)) {
                        return;
                    }
                    openPicGarbageDetail(AppUtils.getString(R.string.clean_pic_cache_no_extension));


                }
            }
        });

    }

    /**
     * The same rules as openPicCacheDetail, applied to the selectable picture group, which opens
     * as detail type 1.
     */
    private void openPicGarbageDetail(String xxq) {
        if (!CleanPicCacheEngineProvider.getInstance().isFinished()) {
            //扫描未结束
            return;
        }
        if (CleanPicCacheEngineProvider.getInstance().getSelectableTotalSize() == 0) {
            return;
        }
        StimulateVideoTriggerUtil videoTriggerUtil = StimulateVideoTriggerUtil.getInstance();

        if (videoTriggerUtil.isVideoLock("deep_clean")) {

            videoTriggerUtil.saveVideoUnlockEvent("deep_clean");
        }
        CleanPicCacheListDetailActivity.start(CleanDeepDeepScanFragment.this, 1,xxq);

    }


    /**
     * Binds the residue-file row. A center tap opens the root residue detail, but only after all
     * scans are over and when no video lock applies.
     */
    public void initFileItem() {

        fileView = findView(R.id.include_uninstall_file);
        ImageView ivIcon = (ImageView) fileView.findViewById(R.id.iv_icon);
        TextView title = (TextView) fileView.findViewById(R.id.tv_title);
        TextView tvWarring = (TextView) fileView.findViewById(R.id.tv_warring);
        TextView tvContent = (TextView) fileView.findViewById(R.id.tv_content);
        //选择勾
        ImageView cbAll = (ImageView) fileView.findViewById(R.id.cb_all);

        ivIcon.setImageResource(R.drawable.icon_deep_clean_file);
        title.setText(AppUtils.getString(R.string.clean_residue_file));
        tvContent.setText(AppUtils.getString(R.string.clean_residue_item_content));
        tvWarring.setVisibility(View.INVISIBLE);
        cbAll.setOnClickListener(this);
        cbAll.setTag(uninstallFileTag);
        ImageView pb = (ImageView) fileView.findViewById(R.id.iv_pb);
        View checkParent = fileView.findViewById(R.id.ll_center_checked);
        checkParent.setTag(uninstallFileTag);
        cbAll.setVisibility(View.GONE);
        pb.setVisibility(View.VISIBLE);
        AnimationDrawable animationDrawable = (AnimationDrawable) pb.getDrawable();
        animationDrawable.start();


        checkParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAllScanOver2() && scanner != null && null != CleanDeepScanController.residueEngine) {
                    if (checkSelectedBlocked(3)) {
                        return;
                    }
                    openResidueDetail();
                }
            }
        });

    }

    /**
     * Opens the residue-file detail for a result only when that group has something found.
     */
    private void openResidueDetail() {
        // The request code MSG_KEY_RESIDUE sends the detail screen's result to onActivityResult,
        // which refreshes the rows and the stored total.
        if (CleanDeepScanController.residueEngine.getRootResult().totalSize > 0) {
            CleanResidueDetailActivity.startFromFragment(CleanDeepDeepScanFragment.this, "clean_import",
                    AppUtils.getString(R.string.xzclwj),
                    CleanDeepScanController.residueEngine.getRootResult(),
                    MSG_KEY_RESIDUE);
        }
    }


    /**
     * Binds the residue-garbage row. A center tap opens the per-app residue list under the same
     * scan-over and lock conditions as the other rows.
     */
    public void initUninstallGarbageItem() {

        garbageView = findView(R.id.include_uninstall_garbage);
        ImageView ivIcon = (ImageView) garbageView.findViewById(R.id.iv_icon);
        TextView title = (TextView) garbageView.findViewById(R.id.tv_title);
        TextView tvWarring = (TextView) garbageView.findViewById(R.id.tv_warring);
        TextView tvContent = (TextView) garbageView.findViewById(R.id.tv_content);
        ImageView cbAll = (ImageView) garbageView.findViewById(R.id.cb_all);
        ivIcon.setImageResource(R.drawable.icon_deep_clean_uninstall_garbage);
        title.setText(AppUtils.getString(R.string.uninstall_remain));
        tvContent.setText(AppUtils.getString(R.string.have_pass_secussry_can_clean));
        tvWarring.setVisibility(View.INVISIBLE);
        cbAll.setOnClickListener(this);
        cbAll.setTag(uninstallGarbageTag);
        ImageView pb = (ImageView) garbageView.findViewById(R.id.iv_pb);
        //点击跳到详情页
        View checkParent = garbageView.findViewById(R.id.ll_center_checked);
        checkParent.setTag(uninstallGarbageTag);

        cbAll.setVisibility(View.GONE);
        pb.setVisibility(View.VISIBLE);
        AnimationDrawable animationDrawable = (AnimationDrawable) pb.getDrawable();
        animationDrawable.start();


        checkParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAllScanOver2() && scanner != null && null != CleanDeepScanController.residueEngine) {

                    if (checkSelectedBlocked(1)) {
                        return;
                    }


                    //点击跳转到应用列表
                    openResidueAppList();

                }
            }
        });


    }

    /**
     * Opens the residue app list for a result only when residue garbage was found.
     */
    private void openResidueAppList() {
        // This uses the residue engine's app-level total, not the root residue-file entry, and
        // opens the list with MSG_KEY_RESIDUE as its request code.
        long totalGarbageSize = CleanDeepScanController.residueEngine.getTotalSize();
        if (totalGarbageSize > 0) {
            Intent intent = new Intent(getActivity(), CleanResidueAppListActivity.class);
            intent.putExtra("title", AppUtils.getString(R.string.uninstall_remain));
            startActivityForResult(intent, MSG_KEY_RESIDUE);
        }
    }


    /**
     * Binds the unwanted-garbage row. Its select-all icon is the only way to check or uncheck this
     * group.
     */
    public void initWgItem() {

        wgGarbageView = findView(R.id.include_wg_garbage);
        ImageView ivIcon = (ImageView) wgGarbageView.findViewById(R.id.iv_icon);
        TextView title = (TextView) wgGarbageView.findViewById(R.id.tv_title);
        TextView tvWarring = (TextView) wgGarbageView.findViewById(R.id.tv_warring);
        TextView tvContent = (TextView) wgGarbageView.findViewById(R.id.tv_content);


        ImageView cbAll = (ImageView) wgGarbageView.findViewById(R.id.cb_all);

        ivIcon.setImageResource(R.drawable.icon_deep_clean_wg);
        title.setText(AppUtils.getString(R.string.wglj));
        tvContent.setText(AppUtils.getString(R.string.have_pass_secussry_can_clean));
        tvWarring.setVisibility(View.INVISIBLE);
        cbAll.setOnClickListener(this);
        cbAll.setTag(wgGarbageTag);
        ImageView pb = (ImageView) wgGarbageView.findViewById(R.id.iv_pb);
        View checkParent = wgGarbageView.findViewById(R.id.ll_center_checked);
        checkParent.setTag(wgGarbageTag);

        cbAll.setVisibility(View.GONE);
        pb.setVisibility(View.VISIBLE);
        AnimationDrawable animationDrawable = (AnimationDrawable) pb.getDrawable();
        animationDrawable.start();


        checkParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The unwanted-garbage row has no detail page; after the scan, tapping it only
                // shows a toast.
                if (!isAllScanOver2()) {
                    //正在扫描啊
                    return;
                }
                // typeWgGarbage is recorded as the last entrance even when the tap is then
                // blocked.
                if (checkSelectedBlocked(typeWgGarbage)) {
                    return;
                }

                showAiCheckToast();
                }

        });
    }

    private void showAiCheckToast() {
        ToastUtils.showShort(AppUtils.getString(R.string.have_ai_check_clean));
    }

    /**
     * Starts the "stopping" animation on the button and asks the scanner to stop. The timer length
     * is Integer.MAX_VALUE ms (about 24.8 days), so in practice it runs until refreshAllUi cancels
     * it when all scans finish.
     */
    private void startStopCountdown() {

        timerRunning = true;

        //按钮文字后的点点点闪烁效果
        if (countDownTimer != null) {
            // A second stop press cancels the running timer, so only one dot animation updates the
            // button text at a time.
            countDownTimer.cancel();
        }
 countDownTimer = new CountDownTimer(Integer.MAX_VALUE, 300) {
            @Override
            public void onTick(long millisUntilFinished) {
                // For example, ticks 1, 2 and 3 give the remainders 1, 2 and 0, which show "..",
                // "..." and "." in turn.
                tickCount++;
                String c = "";
                // tickCount cycles the suffix every 300 ms: tick 1 shows "..", tick 2 "...", tick
                // 3 ".", then it repeats.
                switch (tickCount % 3) {
                    case 1:
                        c = "..";
                        break;
                    case 2:
                        c = "...";
                        break;
                    default:
                        c = ".";
                }
                String secondStr = getString(R.string.clean_deep_scanner_stoping_tips);
                Logger.exi(Logger.acan, "CleanDeepScanFragment-onTick-92-", c);
                btnText.setText(String.format("%s %s", secondStr, c));
            }

            @Override
            public void onFinish() {
                Logger.exi(Logger.acan, "CleanDeepScanFragment-onFinish-163-", "计时器结束啦");
            }
        };
        countDownTimer.start();

        timerStartTime = System.currentTimeMillis();
        // Set before stopScan and cleared again in startCleaning.
        PrefsUtil.getInstance().setScannerIncrease(true);
        // The timer keeps running until all three sources report finished. That leads through
        // onScanFinished and the scan-over refresh to refreshAllUi, which cancels it.
        scanner.stopScan();

        Logger.exi(Logger.acan, "CleanDeepScanFragment-stopScanner-695-", AppUtils.formetFileSize(getCheckedTotalSize(), false), AppUtils.formetFileSize(getTotalSize("stopScanner"), false));
    }

    /**
     * size is the group's item count and decides whether the row counts as found. checkedSize and
     * totalSize choose the text shown. For example, size 3, checked 0 and total 12 MB gives an
     * unselected icon with the 12 MB total in the tip color, while size 0 shows "not found" with
     * the icon hidden.
     */
    private void updateGroupView(String tag, View view, int size, long checkedSize, long totalSize) {
        ImageView ivAll = view.findViewById(R.id.cb_all);
        TextView tvSize2 = (TextView) view.findViewById(R.id.tv_checked_size);
        ImageView pb = (ImageView) view.findViewById(R.id.iv_pb);
        TextView contentText = (TextView) view.findViewById(R.id.tv_content);

        // During scanning each row shows its spinner. After the scan, rows show the select-all
        // icon and a size, or "not found" with the icon hidden when the row has no items.
        if (isAllScanOver2()) {
            AnimationDrawable animationDrawable = (AnimationDrawable) pb.getDrawable();
            animationDrawable.stop();
            ivAll.setVisibility(View.VISIBLE);
            pb.setVisibility(View.GONE);

            // The two picture rows keep their content text. The residue rows rewrite theirs, and
            // the unwanted-garbage row matches neither branch, so its text stays as set in
            // initWgItem.
            if (!picGarbageTag.equals(tag) && !picCacheTag.equals(tag)) {

                if (uninstallGarbageTag.equals(tag)) {
                    //卸载残留垃圾item
                    if (CleanDeepScanController.residueEngine.getResults().size() > 0) {
                        contentText.setText(AppUtils.getString(R.string.discover) + CleanDeepScanController.residueEngine.getResults().size() + AppUtils.getString(R.string.krjycllj));
                    } else {
                        contentText.setText(AppUtils.getString(R.string.have_pass_secussry_can_clean));
                    }
                } else if (uninstallFileTag.equals(tag)) {
                    //卸载残留文件

                    if (CleanDeepScanController.residueEngine.getTotalSize() > 0) {
                        contentText.setText(CleanDeepScanController.residueEngine.getRootResult().getImportContent(CommonApplication.getAppContext()));
                    } else {
                        contentText.setText(AppUtils.getString(R.string.clean_residue_item_content));
                    }

                }

            }

            // The icon is enabled whenever the group has items, even when nothing is checked, so
            // the user can still check all.
            if (size > 0) {
                //这里表示有数据
                ivAll.setEnabled(true);
                // A checked size is shown in the normal color. With nothing checked, the row shows
                // the total size in the tip color instead.
                if (checkedSize > 0) {
                    ivAll.setSelected(true);
                    tvSize2.setText(AppUtils.formetSizeThreeNumber(checkedSize));
                    tvSize2.setTextColor(ContextResourceUtil.getColor2(R.color.public_color_666666));
                } else {
                    ivAll.setSelected(false);
                    tvSize2.setText(AppUtils.formetSizeThreeNumber(totalSize));
                    tvSize2.setTextColor(ContextResourceUtil.getColor2(R.color.chat_tip_color));
                }
            } else {
                ivAll.setSelected(false);
                ivAll.setEnabled(false);
                tvSize2.setText(AppUtils.getString(R.string.clean_pic_cache_not_found));
                tvSize2.setTextColor(ContextResourceUtil.getColor2(R.color.chat_tip_color));
                ivAll.setVisibility(View.INVISIBLE);
            }

        } else {
            ivAll.setVisibility(View.GONE);
            pb.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Tagged check views are handled first by handleCheckClick. The clean button then either
     * cleans or stops the scan, depending on whether all scans are over, and back depends on
     * whether the finish dialog was already shown.
     */
    @Override
    public void onClick(View view) {

            // A true result means the click was fully handled, so the id checks below are skipped.
            if (handleCheckClick(view)) {
                return;
            }

            int id = view.getId();
            if (id == R.id.btn_fastclean) {
                // The fast-click guard covers both the clean path and the stop path of the button.
                if (AppUtils.isFastClick()) return;

                if (isAllScanOver2()) {

                    //扫描结束后，点击的进入垃圾清理
                    UMengAgent.onEvent(CommonApplication.getAppContext(),
                            "deepclean_home_click_clean");

                    // The summary is built before the lock check, so it runs even when the click
                    // is then blocked.
                    collectCleanSummary(CleanDeepScanController.residueEngine.getRootResult());

                    if (checkSelectedBlocked(typeFastClean)) {
                        Logger.exi(Logger.acan, "CleanDeepScanFragment-onClick-612-", "是否扫描结束：", isAllScanOver2());
                        return;
                    }

                    startCleaning();
                } else {
                    //停止扫描啊
                    UMengAgent.onEvent(CommonApplication.getAppContext(),
                            "deepclean_home_click_stop");
                    // While scanning, the same button stops the scan and starts the dot animation,
                    // and deletion is not involved.
                    startStopCountdown();

                }

            } else if (id == R.id.back) {
                // Before the first finish dialog, back shows that dialog. Afterwards, back stops
                // any unfinished scan and closes the page.
                if (scanFinished) {
                    if (!isAllScanOver2()) {
                        //没全部都扫描完成，就停止扫描
                        scanner.stopScan();
                    }

                    getActivity().finish();
                } else {
                    showFinishDialog();
                }
            }

    }

    /**
     * Builds a set of the names of checked groups. It uses the same five conditions as cleanItems
     * in startCleaning, with the passed entry standing in for the root residue-file entry.
     */
    private void collectCleanSummary(CleanResidueInfo residueInfo) {
        Set<String> selectedItems = new HashSet<>();
        if (CleanDeepScanController.totalSize > 0) {
            selectedItems.add("顽固垃圾");
        }
        if (CleanDeepScanController.residueEngine.getCheckedSize() > 0) {
            selectedItems.add(AppUtils.getString(R.string.uninstall_remain));
        }
        if (CleanPicCacheEngineProvider.getInstance().getSelectableGroup().getSelectedSize() > 0) {
            selectedItems.add(AppUtils.getString(R.string.clean_pic_cache_no_extension));
        }
        if (CleanPicCacheEngineProvider.getInstance().getNonSelectableGroup().getSelectedSize() > 0) {
            selectedItems.add("缓存图片");
        }

        if (residueInfo != null && residueInfo.checkedSize > 0) {
            selectedItems.add("卸载残留文件");
        }

    }

    /**
     * Scan time cap in milliseconds: 20 * 1000 = 20 000 ms, i.e. 20 seconds.
     */
    private static final int MIN_MS_SCAN_LIMIT = 20 * 1000;

    /**
     * True once more than 20 s have passed since the given start time. The comparison is done
     * after widening to float.
     */
    private boolean isScanTimeout(long scanStartTime) {
        // The limit is widened to float before the comparison. For example, a start 20 001 ms ago
        // passes, and one exactly 20 000 ms ago does not.
        if (System.currentTimeMillis() - scanStartTime > (float) MIN_MS_SCAN_LIMIT) {
            Logger.exi(Logger.acan, "CleanDeepScanFragment-checkScanTime-1529-", "到了时间限制，扫描停止");
            return true;
        }
        return false;
    }


    /**
     * Marks deep cleaning as active and records the remaining size for the next visit. With a
     * network connection, it opens the cleaning screen with found and checked summaries and
     * finishes the page. In every case except a null root residue entry, it then hands deletion to
     * dispatchDelete.
     */
    private void startCleaning() {

        // onFinishDialogConfirm resets this flag to false when the user leaves through the finish
        // dialog instead.
        CleanPrefs.getInstance().setDeepCleaning(true);

        // This undoes the true value that startStopCountdown sets before stopping the scan.
        PrefsUtil.getInstance().setScannerIncrease(false);

        long checkedSize = getCheckedTotalSize();

        //只有全部都勾选，才去改变
        if (checkedSize == getTotalSize("deleteCheckedFiles")) {
            // This is reached only when everything found is also checked. For example, with 80 MB
            // checked out of 80 MB found, the last-cleaned time is stored, and with 50 MB out of
            // 80 MB it is not.
            PicCachePrefs.getInstance(getContext()).putLong("clean_cleaned_pic_cache_last_time", System.currentTimeMillis());
        }

        CleanResidueInfo residueInfo = CleanDeepScanController.residueEngine.getRootResult();

        // Without the residue-file entry nothing is cleaned and no activity is started; the error
        // is only reported.
        if (residueInfo == null) {
            String errMsg = "residue info is null, cannot delete";
            SafeThrowException.send(errMsg);
            return;
        }

        // The cleaning screen is opened only with a network connection, but the deletion below is
        // dispatched either way.
        if (NetWorkUtils.hasNetWork()) {

            //扫描出的垃圾项
            ArrayList<String> scanItems = new ArrayList<>();
            // scanItems lists groups with anything found, while cleanItems below lists groups with
            // anything checked. Both go to the cleaning screen as extras.
            if (CleanDeepScanController.garbageSize > 0) {
                scanItems.add("顽固垃圾");
            }
            if (CleanDeepScanController.residueEngine.getTotalSize() > 0) {
                scanItems.add(AppUtils.getString(R.string.uninstall_remain));
            }
            if (CleanPicCacheEngineProvider.getInstance().getSelectableGroup().getTotalSize() > 0) {
                scanItems.add(AppUtils.getString(R.string.clean_pic_cache_no_extension));
            }
            if (CleanPicCacheEngineProvider.getInstance().getNonSelectableGroup().getTotalSize() > 0) {
                scanItems.add("缓存图片");
            }
            if (residueInfo.totalSize > 0) {
                scanItems.add("卸载残留文件");
            }

            //选中要清理的垃圾项
            ArrayList<String> cleanItems = new ArrayList<>();
            if (CleanDeepScanController.totalSize > 0) {
                cleanItems.add("顽固垃圾");
            }
            if (CleanDeepScanController.residueEngine.getCheckedSize() > 0) {
                cleanItems.add(AppUtils.getString(R.string.uninstall_remain));
            }
            if (CleanPicCacheEngineProvider.getInstance().getSelectableGroup().getSelectedSize() > 0) {
                cleanItems.add(AppUtils.getString(R.string.clean_pic_cache_no_extension));
            }
            if (CleanPicCacheEngineProvider.getInstance().getNonSelectableGroup().getSelectedSize() > 0) {
                cleanItems.add("缓存图片");
            }
            if (residueInfo.checkedSize > 0) {
                cleanItems.add("卸载残留文件");
            }

            //先保存一下数据，然后等全部清理完成后。然后再执行一些删除操作
            PrefsUtil.getInstance().putLong("deep_clean_total_size", getTotalSize("deleteCheckedFiles22") - checkedSize);
            // The value just stored is the unchecked remainder. For example, 80 MB found minus 50
            // MB checked stores 30 MB, which initViews shows in the button text next time.
            Intent intent = new Intent(getActivity(), CleaningGarbageActivity.class);
            //需要清理的垃圾大小
            intent.putExtra("garbageSize", checkedSize);
            // Falls back to the picture-cache source name when setExtraTag was never called or was
            // given an empty tag.
            intent.putExtra("clean_comefrom", TextUtils.isEmpty(extraTag) ? "clean_comefrom_pic_cache" : extraTag);
            intent.putExtra("clean_content", "clean_content_pic_cache");
            //扫描出的垃圾总大小
            intent.putExtra("scan_garbage_size", getTotalSize("deleteCheckedFiles333"));
            //扫描哪些垃圾项
            intent.putExtra("scan_garbage_item", scanItems);
            //一共清理了多少
            intent.putExtra("clean_garbage_item", cleanItems);
            startActivity(intent);

            // The activity finishes right after the cleaning screen starts. This makes the first
            // dispatchDelete branch possible once the scans are done.
            getActivity().finish();


        }
        //分发删除任务
        dispatchDelete(residueInfo);

    }


    private static final int MSG_KEY_RESIDUE = 1001;

    //分发删除任务
    private void dispatchDelete(CleanResidueInfo residueInfo) {
        // Deletion runs at once only when scans are finished, the activity is gone or finishing,
        // and the handler is null. Otherwise the entry is queued as MSG_BLOCK_DELETE, and
        // handleScanMessage decides there.
        if (scanner.isAllScanFinished() && (getActivity() == null || getActivity().isFinishing()) && handler == null) {
            //立即删除
            realDelete(residueInfo);

        } else {
            Message msg = Message.obtain();
            msg.what = MSG_BLOCK_DELETE;
            msg.obj = residueInfo;
            handler.sendMessage(msg);
        }

    }

    /**
     * This is the target of the 100 ms delayed retry. It repeats dispatchDelete's checks with the
     * same residue entry.
     */
    private void deferDelete(final CleanResidueInfo residueInfo) {
        dispatchDelete(residueInfo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class is called first so its own result handling still runs.
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_FIRST_USER from the residue screens triggers a refresh and a new stored
        // total.
        if (requestCode == MSG_KEY_RESIDUE) {
            if (resultCode == Activity.RESULT_FIRST_USER) {

                refreshAllUi();
                // The stored value is the new full found total after the residue screen changed
                // the lists.
                PrefsUtil.getInstance().putLong("deep_clean_total_size", getTotalSize("shouldRefresh"));


            }
        }
    }

    /**
     * Runs on the main looper and holds the fragment only weakly, so queued messages (including
     * the 100 ms delete retries) do nothing once the fragment has been collected.
     */
    static class ScanHandler extends Handler {

        /**
         * A weak reference, so a queued message does not keep a destroyed fragment alive.
         */
        WeakReference<CleanDeepDeepScanFragment> fragmentRef;

        private ScanHandler(CleanDeepDeepScanFragment fragment) {
            // The main looper makes handleMessage run on the UI thread, even for messages sent
            // from realDelete's background task.
            super(Looper.getMainLooper());
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {

            // The fragment may already be gone when a delayed message arrives; such messages are
            // dropped.
            if (fragmentRef == null || fragmentRef.get() == null) {
                return;
            }
            fragmentRef.get().handleScanMessage(msg);
        }
    }

    /**
     * Dispatches the handler's message codes. msgScanOver finalizes the page, msgUpdateSize sets
     * the size labels, msgStopScan refreshes the rows, MSG_BLOCK_DELETE waits for the scans and
     * then deletes, and msgToast shows its text.
     */
    private void handleScanMessage(Message msg) {
        switch (msg.what) {
            // When nothing at all is found, the page is replaced by the no-garbage screen.
            case msgScanOver:
                refreshAfterClean();
                tipText.setText(AppUtils.getString(R.string.after_clean_you_have_more_space));

                // Read once and reused for the stored total, the no-garbage check and the pending
                // size.
                long allTotalSize = getTotalSize("MSG_SCANOVER ");

                // Stores the full found size for the button text shown on the next visit.
                PrefsUtil.getInstance().putLong("deep_clean_total_size", allTotalSize);
                //当没有垃圾的时候请跳转到没有垃圾的页面
                if (allTotalSize == 0L) {
                    Intent intent = new Intent(getActivity(), CleanNoGarbageAnimActivity.class);
                    intent.putExtra("clean_content", "clean_content_pic_cache");

                    startActivity(intent);
                    getActivity().finish();
                }
                // This also runs after the no-garbage screen has been started, because finish does
                // not return from this method.
                CleanCacheManager.getInstance().setPendingSize(allTotalSize);
                Logger.exi(Logger.acan, "CleanDeepScanFragment-doHandlerMsg-164-", "扫描结束，垃圾数量：", AppUtils.formetSizeThreeNumber(allTotalSize));

                break;
            case msgUpdateSize:
                // Only a two-element array (value, unit) updates the labels; any other shape is
                // ignored.
                String[] sizeArray = (String[]) msg.obj;
                if (sizeArray != null && sizeArray.length == 2) {
                    garbageSizeText = sizeArray[0];
                    garbageSizeUnit = sizeArray[1];

                    sizeValueText.setText(garbageSizeText);
                    sizeUnitText.setText(garbageSizeUnit);
                }
                break;
            case msgStopScan:
                String stopContent = (String) msg.obj;
                refreshAllUi();
                break;
            // Deletion waits for the scanner. While any scan is still running, this re-dispatches
            // every 100 ms through deferDelete. It gives up silently once the activity is null or
            // finishing.
            case MSG_BLOCK_DELETE:
                Logger.exi(Logger.acan, "CleanDeepScanFragment-doHandlerMsg-206-", "检查是否真正完成扫描");
                CleanResidueInfo residueInfo = (CleanResidueInfo) msg.obj;

                // For example, with a live activity and a scan that ends 250 ms after the clean,
                // checks at 0, 100 and 200 ms fail and the check at 300 ms runs realDelete.
                if (isAllScanOver2()) {
                    realDelete(residueInfo);

                } else {

                    // Without a live activity, no further retry is scheduled and the pending
                    // delete is dropped.
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    // The retry goes through deferDelete and dispatchDelete. While the activity is
                    // alive, that normally sends another MSG_BLOCK_DELETE back to this case.
                    handler.postDelayed(() -> deferDelete(residueInfo), 100);

                }
                break;
            case msgToast:
                String content = (String) msg.obj;
                ToastUtils.showShort(content);
                break;
        }
    }

    /**
     * Unregisters from EventBus to match initData and detaches the scanner callback, so later scan
     * events do not reach a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

        if (primaryAnimator != null) {
            primaryAnimator.cancel();
        }
        if (secondaryAnimator != null) {
            secondaryAnimator.cancel();
        }
        if (bubbleView != null) {
            // The bubble view is reset here, while refreshAfterClean only asks it to stop.
            bubbleView.reset();
        }
        if (waveHelper != null) {
            waveHelper.stop();
        }
        if (scanner != null) {
            scanner.setCallback(null);
        }
    }

    @Override
    public void onDestroyView() {
        // The shimmer and the dot timer both touch views. They are stopped here so neither updates
        // a destroyed view hierarchy.
        super.onDestroyView();
        if (shimmerLayout != null) {
            shimmerLayout.stopShimmerAnimation();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the cached activity reference when the fragment leaves its activity.
        activity = null;
    }

    @Override
    public void onPause() {
        Logger.exi(Logger.acan, "deepScan  onpause  DEEP_CLEAN_TOTAL_SIZE="
                , PrefsUtil.getInstance().getLong("deep_clean_total_size"));
        // Each pause sends a refresh request for the garbage data to other components.
        EventBusManager.getInstance().post("refreshGarbageData", "clean_cleaninggarbage_refresh");
        super.onPause();

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Called once per finished scan source. The end-of-scan handling runs only when the last of
     * the three sources reports.
     */
    @Override
    public void onScanFinished(final String garbageSource) {

        boolean allOver = isAllScanOver2();

        Logger.exi(Logger.acan, "CleanDeepScanFragment-itemScanEnd-1153-", garbageSource, "==scanover==", allOver);

        // The state is read again instead of reusing allOver, so the end handling runs only if the
        // last source has reported by this point.
        if (isAllScanOver2()) {
            onScanEnd();

        }

    }

    /**
     * True only when a scanner exists and the picture-cache, residue and unwanted-garbage scans
     * have all finished.
     */
    public boolean isAllScanOver2() {

        boolean residueOver = false;
        if (scanner != null) {
            //缓存图片扫描完成 && 已经卸载了的残留文件扫描完成 && 顽固垃圾扫描完成
            Logger.exi(Logger.acan, "CleanDeepScanFragment-isAllScanOver-1109-", CleanPicCacheEngineProvider.getInstance().isFinished(),
                    CleanDeepScanController.residueEngine.isFinished(),
                    !CleanDeepScanController.isWgGarbageScanning
            );
            // All three must be true. The unwanted-garbage scan counts as done when its scanning
            // flag is false.
            residueOver = CleanPicCacheEngineProvider.getInstance().isFinished() && CleanDeepScanController.residueEngine.isFinished() &&
                    !CleanDeepScanController.isWgGarbageScanning;
        }
        return residueOver;
    }
    /**
     * Returns the flag set when the finish dialog is shown, not the scanners' state.
     * isAllScanOver2 reports the scanners' state.
     */
    public boolean isScanFinished() {
        return scanFinished;
    }

    @Override
    protected void onLazyLoad() {
    }

    //视频解锁状态下，拦截入口点击
    private boolean checkSelectedBlocked(int entranceType) {
        // The entrance is recorded on every call, including when nothing is blocked. The result
        // then depends only on videoLocked as read in initData.
        this.selectedIndex = entranceType;
        if (!videoLocked) {
            return false;
        }

        return true;
    }

}
