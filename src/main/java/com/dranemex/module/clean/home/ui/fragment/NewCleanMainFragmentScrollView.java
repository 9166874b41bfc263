/*
 * Drives the cleaning module's home screen. initView inflates the scrolling layout and initData
 * binds its views, routes every click to one onClick dispatcher, and hands scanning, item refresh
 * and feature launches to the injected NewCleanMainPresenter, which reports back through the
 * ICleanMainView callbacks. The main button's visible text serves as the scan state:
 * garbageDealClick reads it to choose between starting a scan, switching to the clean step,
 * cleaning, or opening details. Permission grants return through onActivityResult request codes.
 * Event-bus messages from other screens rewrite the presenter's garbage list and total size.
 * Lifecycle hooks pause and resume the animations through pausedFlag and run a countdown ad only
 * while the screen is visible.
 */
package com.dranemex.module.clean.home.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldeno.adlibrary.finishpage.ad.FunctionReportUtils;
import com.seldeno.adlibrary.utils.AdConfigCache;
import com.seldeno.adlibrary.utils.AdCountDownHelper;
import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.dranemex.module.clean.R;
import com.dranemex.module.clean.activity.CleanNoGarbageAnimActivity;
import com.dranemex.module.clean.activity.CleanScanResultListActivity;
import com.dranemex.module.clean.activity.CleaningGarbageActivity;
import com.dranemex.module.clean.common.entity.CleanGarbageSizeInfo;
import com.dranemex.module.clean.common.entity.HomeClickType;
import com.dranemex.module.clean.common.entity.OnelevelGarbageInfo;
import com.dranemex.module.clean.common.utils.CleanGarbageBackScanUtil;
import com.dranemex.module.clean.common.utils.CleanPrefs;
import com.dranemex.module.clean.common.utils.GarbageDeleteTask;
import com.dranemex.module.clean.detail.garbage.view.DetailsBarChartActivity;
import com.dranemex.module.clean.di.component.DaggerCleanMainComponent;
import com.dranemex.module.clean.home.presenter.NewCleanMainPresenter;
import com.dranemex.module.clean.home.ui.activity.FragmentViewPagerMainActivity;
import com.dranemex.module.clean.home.ui.adapter.CleanMainAdapter;
import com.dranemex.module.clean.home.utils.HorizontalItemDecoration;
import com.dranemex.module.clean.contract.ICleanMainView;
import com.dranemex.permissionsdk.sdk23permission.IntWrapper;
import com.dranemex.permissionsdk.sdk23permission.PermissionChecker;
import com.dranemex.permissionsdk.sdk23permission.PermissionChecker2;
import com.dranemex.permissionsdk.sdk23permission.PermissionFunctionKey;
import com.dranemex.permissionsdk.sdk23permission.permission.PermissionDataActivity;
import com.dranemex.permissionsdk.sdk23permission.permission.PermissionMessageActivity;
import com.dranemex.permissionsdk.sdk23permission.permission.PermissionRepairGuideActivity;
import com.garmedex.armscomponent.commonres.anim.AnimController;
import com.garmedex.armscomponent.commonres.anim.LottieAnimUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AndroidDataUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.NetWorkUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadTaskUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.TimeUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.garmedex.armscomponent.commonsdk.utils.PublicPermissionUtil;
import com.garmedex.armscomponent.commonsdk.utils.Utils;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;
import com.open.umeng.push.UMengAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Route(path = "/clean/NewCleanMainFragmentScrollView")
public class NewCleanMainFragmentScrollView extends BaseFragment<NewCleanMainPresenter>
        implements View.OnClickListener, ICleanMainView {

    /**
     * Recomputed on every onResume from the switch service; it is false whenever that service is
     * null, which hides the VIP title entry.
     */
    private boolean isOpenVip;
    private RelativeLayout vipTitleLayout;
    private View statusBarView;
    private LinearLayout mainTopTitleLayout;
    private TextView garbageDetailTv;

    private ConstraintLayout scanGarbageBtn;
    private RecyclerView mainRecyclerView;
    private ProgressBar memGarbageProgress;
    private TextView mainBtnText;
    private RelativeLayout detailRlyt;
    private TextView detailNameTv, detailContentTv;
    private LinearLayout settingIv;
    private RelativeLayout mainTopRlyt;
    private AnimController animController;
    /**
     * Assigned in initView and read by every findViewById in initData, so initData depends on
     * initView having run first.
     */
    View rootView;

    /**
     * Set to true only in updateCleanItem; onScanStateChanged reads it so the button pulse does
     * not start while the scan animation has been shown.
     */
    private boolean garbageAnimRunning = false;

    /**
     * The only shown caller of startPermissionFlow passes this same field as its mode, so the mode
     * check inside requestSuccess passes for that call.
     */
    private int permissionMode = 1;

    private RelativeLayout toolsLayout1, toolsLayout2, toolsLayout3;

    /**
     * May stay null if the route cannot be resolved; onResume then treats every switch as off.
     */
    @Autowired(name = "/vip/service/GeneralSwitchService")
    GeneralSwitchService generalSwitchService;

    /**
     * Supplied by Dagger in setupFragmentComponent, which must run before initData attaches it to
     * the RecyclerView.
     */
    @Inject
    CleanMainAdapter cleanMainAdapter;

    private RelativeLayout picRestoreLayout;
    private TextView picRestoreTitleTv, picRestoreInfoTv, picRestoreRightTv;
    /**
     * Picks one of two fixed label sets for the photo card in onResume.
     */
    private boolean showPhotoRecovery;

    private RelativeLayout detailNameInfoLayout;
    private TextView detailNameInfoTv, detailNameInfoTv2;

    private LottieAnimationView garbageScanAnim, picScanAnim;
    private ImageView garbageScanImage;
    private ScrollView topScrollView;

    /**
     * Started in onResume and stopped in onPause, so the countdown runs only while this screen is
     * in front.
     */
    private AdCountDownHelper countDownAdHelper = new AdCountDownHelper();

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_new_clean_main_scrollview, container, false);
        return rootView;
    }



    @Override
    public void showError(int color, String errorMsg) {
        // Presenter callbacks can arrive before initData binds the views, so a call made while
        // either view is null is ignored. A color of -1 keeps the current text color, and a null
        // or empty message keeps the current text. For example, onScanDetailMessageEvent passes a
        // color with a null message, so only the color changes.
        if (scanGarbageBtn != null && mainBtnText != null) {
            if (color != -1) {
                // color is a resource id and is resolved through getResources, which needs the
                // fragment to be attached.
                mainBtnText.setTextColor(getResources().getColor(color));
            }

            if (!TextUtils.isEmpty(errorMsg)) {
                mainBtnText.setText(errorMsg);
            }
        }
    }

    /**
     * 申请存储权限，授权成功且 mode 与当前标记一致时打开 path 对应页面
     *
     * @param path      授权完成后启动的ARouter路径
     * @param mode      只有与 permissionMode 一致时才启动指定页面
     * @param from_Type 埋点中的来源
     */
    private void startPermissionFlow(final String path, final int mode, final String from_Type) {
        // Until the "PERMISSION_DENIED" flag is set, a missing storage grant first opens an
        // explanation screen and logs that it was shown. Once the flag is set, the else branch
        // logs a denial event instead. In both cases the real permission check below runs
        // afterwards.
        if (!PrefsUtil.getInstance().getBoolean("PERMISSION_DENIED", false)) {
            if (!PermissionChecker2.hasStoragePermission()) {

                // The intent is started from the application context, so FLAG_ACTIVITY_NEW_TASK is
                // needed to launch it outside an activity task.
                Intent intent = new Intent(CommonApplication.getAppContext(), PermissionMessageActivity.class);
                // The soft key tells the permission screens which app package variant is running.
                if (AppUtils.getCurrentPackageType() == AppUtils.PACKAGE_FOR_PHONEMASTER) {
                    intent.putExtra("permission_soft_key", AppUtils.PACKAGE_FOR_PHONEMASTER);
                } else {
                    intent.putExtra("permission_soft_key", AppUtils.PACKAGE_FOR_CLEAN);
                }
                intent.putExtra("permission_function_key", PermissionFunctionKey.STORAGE); //存储权限
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

                if (from_Type != null) {
                    Map<String, String> UMentEven3 = new HashMap<>();
                    UMentEven3.put("showType", from_Type);
                    UMengAgent.onEventCount(CommonApplication.getAppContext(), "storage_ApplyFor1_show", UMentEven3);
                }

            }
        } else {
            if (from_Type != null) {
                // The persisted "PIC_PERMISSION_NO" flag makes this event fire at most once for
                // the lifetime of the stored preferences.
                if (!PrefsUtil.getInstance().getBoolean("PIC_PERMISSION_NO", false)) {
                    Map<String, String> UMentEven3 = new HashMap<>();
                    PrefsUtil.getInstance().putBoolean("PIC_PERMISSION_NO", true);
                    UMentEven3.put("showType", from_Type);
                    UMengAgent.onEventCount(CommonApplication.getAppContext(), "storage_ApplyFor1_click_no2", UMentEven3);
                }
            }
        }

        // PermissionChecker reports through three callbacks: reportPermission for a result,
        // jumpPermissionDeniedActivity when the user must go to settings, and requestSuccess on
        // grant.
        PermissionChecker.checkPermissions(new PermissionChecker.PermissionCallback() {
            @Override
            public void reportPermission(List<String> grantedPermissions, boolean granted) {
                if (from_Type != null) {
                    Map<String, String> UMentEven3 = new HashMap<>();
                    UMentEven3.put("showType", from_Type);
                    if (!granted) {
                        UMengAgent.onEventCount(CommonApplication.getAppContext(), "storage_ApplyFor1_click_no1", UMentEven3);
                    }
                }

                // Other screens listening on this tag get value 2 after a reported result, while
                // requestSuccess posts 1; the two values let listeners tell the outcomes apart.
                EventBusManager.getInstance().post(new IntWrapper(2), "pic_picmainviewmodel_message");
            }

            @Override
            public void jumpPermissionDeniedActivity() {

                if (from_Type != null) {
                    Map<String, String> UMentEven3 = new HashMap<>();
                    UMentEven3.put("showType", from_Type);
                    UMengAgent.onEventCount(CommonApplication.getAppContext(), "storage_ApplyFor1_page_show", UMentEven3);
                }

                // The background-launch setting is requested first, then the repair guide is shown
                // for the storage grant.
                PublicPermissionUtil.toSetOpenInBackgroundPermission(CommonApplication.getAppContext(), 0);

                Intent intent = new Intent(CommonApplication.getAppContext(), PermissionRepairGuideActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (AppUtils.getCurrentPackageType() == AppUtils.PACKAGE_FOR_PHONEMASTER) {
                    intent.putExtra("permission_soft_key", AppUtils.PACKAGE_FOR_PHONEMASTER);
                } else {
                    intent.putExtra("permission_soft_key", AppUtils.PACKAGE_FOR_CLEAN);
                }
                intent.putExtra("permission_function_key", PermissionFunctionKey.STORAGE);   //存储权限
                PublicPermissionUtil.startGuideActivity(CommonApplication.getAppContext(), intent, 0, false, false);
            }


            @Override
            public void requestSuccess() {

                if (from_Type != null) {
                    Map<String, String> UMentEven3 = new HashMap<>();
                    UMentEven3.put("showType", from_Type);

                    // The "IS_PERMISSION_YES" flag limits the grant event to the first success.
                    if (!PrefsUtil.getInstance().getBoolean("IS_PERMISSION_YES", false)) {
                        PrefsUtil.getInstance().putBoolean("IS_PERMISSION_YES", true);
                        UMengAgent.onEventCount(CommonApplication.getAppContext(), "storage_ApplyFor1_click_ok", UMentEven3);
                    }

                }

                // Navigation happens only when the caller's mode equals the current
                // permissionMode; the success message below is posted either way.
                if (mode == permissionMode) {
                    ARouter.getInstance()
                            .build(path)
                            .withInt("pic_scan_mode", 1)
                            .withInt("pic_restore_page_mode", 1)
                            .withString("comeFrom", "home_page")
                            .navigation(CommonApplication.getAppContext());
                }
                EventBusManager.getInstance().post(new IntWrapper(1), "pic_picmainviewmodel_message");
            }
        });
    }


    /**
     * Runs when the button shows the clean label. An empty last scan goes straight to the
     * no-garbage animation. Otherwise it stores the remaining size, opens the cleaning animation
     * with the scanner's figures, and queues the actual deletion on a background task.
     */
    private void cleanGarbage() {
        Logger.exi(Logger.acan, "CleanMainFragmentScrollView-cleaningUpGarbage-1108-");

        long startTime = System.currentTimeMillis();

        //埋点
        if (!TimeUtil.isJudgetoDayLong(CleanPrefs.getInstance().getLong("clean_clickicon_home", 0L))) {
            // The stored timestamp is checked with TimeUtil.isJudgetoDayLong and then refreshed,
            // so repeated taps send this event at most once while that check holds.
            UMengAgent.onEvent(CommonApplication.getAppContext(), "clean_clickicon_home_ljclean");
            CleanPrefs.getInstance().putLong("clean_clickicon_home", System.currentTimeMillis());
        }

        // The scan is marked not over before leaving; the end listener added in updateCleanItem
        // keeps replaying while scanOver is false and looping was requested.
        mPresenter.scanOver = false;
        animController.stopAnim();

        // With nothing found by the last background scan there is nothing to delete, so the method
        // returns before the delete task is queued.
        if (CleanGarbageBackScanUtil.getInstance().getLastScanSize() == 0) {
            Intent intent = new Intent(getActivity(), CleanNoGarbageAnimActivity.class);
            intent.putExtra("clean_comefrom", "clean_comefrom_main");
            intent.putExtra("clean_content",
                    "clean_content_garbageClean");
            intent.putExtra("byAutoScan", mPresenter.autoScanStarted);
            intent.putExtra("garbageSize", 0);
            startActivity(intent);
            mPresenter.totalSize = 0;
            mPresenter.totalSize = 0;
            return;
        } else {
            // The size being cleaned is subtracted from the last scan, so the remainder is saved.
            // For example, a last scan of 500 MB with 200 MB selected saves 300 MB.
            long temp = CleanGarbageBackScanUtil.getInstance().getLastScanSize()
                    - mPresenter.totalSize;

            CleanGarbageBackScanUtil.getInstance().saveScanSize(temp);
        }

        // The cleaning screen receives the selected size plus the scanner's total, item names and
        // collected names for its display.
        Intent intent = new Intent(getActivity(), CleaningGarbageActivity.class);
        intent.putExtra("clean_comefrom", "clean_comefrom_main");
        intent.putExtra("clean_content",
                "clean_content_garbageClean");
        intent.putExtra("byAutoScan", mPresenter.autoScanStarted);
        intent.putExtra("garbageSize", mPresenter.totalSize);
        intent.putExtra("scan_garbage_size", mPresenter.garbageScanner.getTotalSize());
        intent.putExtra("scan_garbage_item", mPresenter.garbageScanner.getItemNames());
        intent.putExtra("clean_garbage_item", mPresenter.garbageScanner.getCollectedNames());
        startActivity(intent);


        Logger.exi(Logger.acan, "CleanMainFragmentScrollView-cleaningUpGarbage-1080-", mPresenter.garbageScanner.getTotalSize(), mPresenter.garbageScanner.getItemNames());

        Logger.exi(Logger.acan, "CleanMainFragmentScrollView----4798---" + (System.currentTimeMillis() - startTime));


        // The task is built before totalSize is reset below. The long is copied into the task when
        // it is constructed, so the reset does not change what gets deleted; the scanner itself is
        // passed by reference.
        ThreadTaskUtil.executeNormalTask("--delate_garbage--", new GarbageDeleteTask(getContext(), mPresenter.autoScanStarted, mPresenter.garbageScanner, mPresenter.totalSize));

        Logger.exi(Logger.acan, "CleanMainFragmentScrollView----4822---" + (System.currentTimeMillis() - startTime));

        // After deletion is queued, the presenter's size is zeroed so the next tap does not reuse
        // it.
        mPresenter.totalSize = 0;
        mPresenter.totalSize = 0;
    }

    public void garbageDealClick(boolean withoutPermission, String comeFrom) {
        timber.log.Timber.tag(Logger.acan).d("CleanMainFragmentScrollView  garbageDealClick   : " + comeFrom);
        // The button animation stops before the fast-click check, so even a rejected double tap
        // halts it.
        animController.stopAnim();
        //垃圾清理
        if (AppUtils.isFastClick()) {
            return;
        }

        // Access is checked in a fixed order: storage (skipped when withoutPermission is true),
        // then Android/data folder access, and only then the button's action. comeFrom is used
        // only in the log line above.
        if (!withoutPermission && !PermissionChecker2.hasStoragePermission()) {
            mPresenter.checkStoragePermission(true, 4386, "ljclean");
        } else if (!AndroidDataUtil.isHasAndroidDataPermission(getContext())) {
            // Opens the system folder picker for request code 4386 and a guide screen on top of
            // it. onActivityResult saves the grant for 4386 and starts the automatic scan.
            AndroidDataUtil.startToSystemForResult(this, 4386);
            PermissionDataActivity.start(rootView.getContext(), 1103);
        } else {
            String buttonText;
            // An empty button text is treated the same as the scan label, so a fresh layout starts
            // a scan.
            if (TextUtils.isEmpty(mainBtnText.getText())) {
                UMengAgent.onEvent(CommonApplication.getAppContext(), "home_click_ljclean_scan");
                buttonText = getResources().getString(R.string.scan_garbage);
            } else {
                buttonText = mainBtnText.getText().toString();
            }

            // The finish label only resets the button to the scan label, so the next tap starts a
            // new scan.
            if (buttonText.equals(getResources().getString(R.string.clean_finish_button))) {
                UMengAgent.onEvent(CommonApplication.getAppContext(), "home_click_ljclean_scan");
                mainBtnText.setText(getResources().getString(R.string.scan_garbage));
            } else if (buttonText.equals(getResources().getString(R.string.scan_garbage))
                    || buttonText.equals(getResources().getString(R.string.clean_start_clean))
                    || buttonText.equals(getResources().getString(R.string.clean_restart_clean))) {

                UMengAgent.onEvent(CommonApplication.getAppContext(), "home_click_ljclean_scan");
                mPresenter.autoScanStarted = false;

                // The stored value is the time of the last cleaning. If it is less than 60,000 ms
                // old, the no-garbage screen is shown instead of a scan. For example, a cleaning
                // 20 s ago gives 20,000 < 60,000, so no scan starts.
                long startTime = CleanPrefs.getInstance().getLong("clean_cleaned_in_half_minutes", 0L);

                Logger.exi(Logger.ZYTAG, "CleanMainFragmentScrollView-onClick-1952-oneMin-" + (System.currentTimeMillis() - startTime));
                int oneMinute = 60 * 1000;
                if ((System.currentTimeMillis() - startTime) < oneMinute) {
                    UMengAgent.onEvent(CommonApplication.getAppContext(), "ljclean_continuous_click");
                    Intent intent = new Intent(getActivity(), CleanNoGarbageAnimActivity.class);
                    intent.putExtra("clean_comefrom", "clean_comefrom_main");
                    intent.putExtra("clean_content",
                            "clean_content_garbageClean");
                    intent.putExtra("byAutoScan", mPresenter.autoScanStarted);
                    intent.putExtra("garbageSize", 0);
                    startActivity(intent);
                    mPresenter.totalSize = 0;
                    mPresenter.totalSize = 0;
                    return;
                }

                // On a new day, the running total cleaned today is reset before scanning.
                if (TimeUtil.getTimeByDay() > CleanPrefs.getInstance().getLastClickTime("clean_last_click_clean_garbage")) {
                    CleanPrefs.getInstance().putLong("clean_today_total_clean_garbage", 0L);
                }


                // The size panel is shown and the cleaned-summary panel hidden, so the scan
                // progress is visible while it runs.
                detailRlyt.setVisibility(View.VISIBLE);
                detailNameInfoLayout.setVisibility(View.INVISIBLE);
                garbageDetailTv.setText(getContext().getResources().getString(R.string.check_garbage_detail));

                mPresenter.startScanUi();

            } else if (buttonText.equals(getResources().getString(R.string.clean_stop_clean))) {
                // Switching the button to the clean label means the next tap on it reaches
                // cleanGarbage.
                FragmentViewPagerMainActivity.setForeground(true);
                UMengAgent.onEvent(CommonApplication.getAppContext(), "home_click_ljclean_scan");
                showError(-1, getResources().getString(R.string.clean_title));
                Logger.exi(Logger.acan, "CleanMainFragmentScrollView-garbageDealClick-1340-", mPresenter.garbageScanner.allGarbageList.size());

                UMengAgent.onEvent(CommonApplication.getAppContext(), "c_stopscan");
            } else if (buttonText.equals(getResources().getString(R.string.clean_title))) {
                UMengAgent.onEvent(CommonApplication.getAppContext(), "home_click_ljclean_clean");
                FunctionReportUtils.getInstance().reportUserEventInfo("home_click_ljclean_clean");
                cleanGarbage();
            } else if (getResources().getString(R.string.clean_mem_grabage_details).equals(buttonText)) {
                UMengAgent.onEvent(CommonApplication.getAppContext(), "home_click_ljclean_details");
                startActivity(new Intent(getActivity(), DetailsBarChartActivity.class));
            }
        }
    }

    /**
     * 点击垃圾详情文字时打开扫描结果列表
     */
    public void openScanResultList(boolean withoutPermission) {
        // Without storage access, a presenter permission request tagged "main" is made and nothing
        // opens. With access, the list opens only if the presenter has a scanner, and it gets the
        // scanner's full list and the current total.
        if (!PermissionChecker2.hasStoragePermission()) {
            mPresenter.checkStoragePermission(false, 4386, "main");
            return;
        } else {
            UMengAgent.onEvent(CommonApplication.getAppContext(), "c_garbage");

            if (mPresenter.garbageScanner != null) {
                CleanScanResultListActivity.start(getActivity(), mPresenter.garbageScanner.allGarbageList, mPresenter.totalSize);
            }
        }
    }


    @Override
    public void showTotalSize(long totalSize) {
        if (getActivity() == null) {
            return;
        }

        // The presenter may call this from a worker thread, so the update is moved to the UI
        // thread. Attachment is checked again when it runs, because the activity can detach in
        // between.
        getActivity().runOnUiThread(() -> showGarbageSizeIfAttached(totalSize));
    }

    private void showGarbageSize(long totalSize) {
        // The formatter returns the number and the unit as separate strings. If it does not return
        // two parts, both texts stay unchanged, but the 50 sp size below is still applied.
        String[] results = AppUtils.formetFileSizeArray(totalSize);
        if (results != null && results.length >= 2) {
            detailNameTv.setText(results[0]);
            detailContentTv.setText(results[1]);
        }

        detailNameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 50);//设置字体大小
    }

    /**
     * onPause passes true, which stops both animations. onResume passes false, which restarts them
     * only if onPause set pausedFlag, so the first resume after creation does nothing here. The
     * button pulse returns only while storage access is missing and the scan animation has not
     * been shown. The looping scan animation resumes only while the scanner is still scanning and
     * the scan is not over.
     */
    public void onScanStateChanged(boolean scanning) {
        if (!scanning) {
            if (pausedFlag) {
                pausedFlag = false;

                if (!PermissionChecker2.hasStoragePermission() && !garbageAnimRunning) {
                    animController.startAnim(scanGarbageBtn);
                }

                if (mPresenter != null && !mPresenter.scanOver && mPresenter.garbageScanner != null && mPresenter.garbageScanner.isScanning()) {
                    updateCleanItem("main_start_scaning.json", true);
                }

            }
        } else {
            stopAnimation("main_start_scaning.json");
            animController.stopAnim();
        }
    }

    public void stopAnimation(String animationFile) {
        Logger.exi("animationTag", "----scan stopAnimation--", animationFile);
        LottieAnimUtils.stopAnimation(getActivity(), garbageScanAnim, animationFile);
    }

    /**
     * Returns the host activity, which is null when detached; the many getContext().getResources()
     * calls in this class rely on being attached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Injection fills generalSwitchService before onResume reads it.
        ARouter.getInstance().inject(this);

        // Registration enables the @Subscriber methods below; onDestroy unregisters.
        EventBusManager.getInstance().register(this);

        animController = new AnimController();
        settingIv = rootView.findViewById(R.id.clean_setting_iv);
        statusBarView = rootView.findViewById(R.id.v_status_bar);
        mainTopTitleLayout = rootView.findViewById(R.id.clean_main_top_title_linearLayout);
        garbageDetailTv = rootView.findViewById(R.id.clean_garbage_detail_tv);
        scanGarbageBtn = rootView.findViewById(R.id.scan_garbage_btn);
        vipTitleLayout = rootView.findViewById(R.id.clean_new_main_top_title_vip_linearLayout);
        vipTitleLayout.setOnClickListener(this);
        memGarbageProgress = rootView.findViewById(R.id.mem_garbage_progress);
        mainBtnText = rootView.findViewById(R.id.tv_main_btn_text);
        mainRecyclerView = rootView.findViewById(R.id.clean_main_recyclerview);
        detailRlyt = rootView.findViewById(R.id.clean_detail_rlyt);
        detailNameTv = rootView.findViewById(R.id.clean_detail_name_tv);
        detailContentTv = rootView.findViewById(R.id.clean_detail_content_tv);
        mainTopRlyt = rootView.findViewById(R.id.clean_main_top_rlyt);
        picRestoreLayout = rootView.findViewById(R.id.clean_main_pic_restore);
        detailNameInfoLayout = rootView.findViewById(R.id.clean_detail_name_info_linearLayout);
        detailNameInfoTv = rootView.findViewById(R.id.clean_detail_name_info_tv);
        detailNameInfoTv2 = rootView.findViewById(R.id.clean_detail_name_info_tv2);
        garbageScanAnim = rootView.findViewById(R.id.clean_main_garbage_scan_anim);
        garbageScanImage = rootView.findViewById(R.id.clean_main_garbage_scan_image);
        topScrollView = rootView.findViewById(R.id.clean_main_top_scrollView);
        picScanAnim = rootView.findViewById(R.id.clean_main_pic_scan_anim);
        picRestoreTitleTv = rootView.findViewById(R.id.clean_main_pic_restore_title_tv);
        picRestoreInfoTv = rootView.findViewById(R.id.clean_main_pic_restore_info_tv);
        picRestoreRightTv = rootView.findViewById(R.id.clean_main_pic_restore_right_tv);

        toolsLayout1 = rootView.findViewById(R.id.more_tools_clean_vertical_RelativeLayout01);
        toolsLayout2 = rootView.findViewById(R.id.more_tools_clean_vertical_RelativeLayout02);
        toolsLayout3 = rootView.findViewById(R.id.more_tools_clean_vertical_RelativeLayout03);
        toolsLayout1.setOnClickListener(this);
        toolsLayout2.setOnClickListener(this);
        toolsLayout3.setOnClickListener(this);

        picRestoreLayout.setOnClickListener(this);
        settingIv.setOnClickListener(this);
        garbageDetailTv.setOnClickListener(this);
        scanGarbageBtn.setOnClickListener(this);
        mainTopRlyt.setOnClickListener(this);

        // Feature items are laid out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        mainRecyclerView.setLayoutManager(gridLayoutManager);
        mainRecyclerView.addItemDecoration(new HorizontalItemDecoration());
        mainRecyclerView.setAdapter(cleanMainAdapter);
        // Items are built first. The automatic scan starts only when storage access is already
        // granted; otherwise scanning waits for a tap or the 4386 result.
        mPresenter.initItems();
        if (PermissionChecker2.hasStoragePermission()) {
            mPresenter.autoScan();
        }
        garbageDetailTv.setText(getContext().getResources().getString(R.string.clean_main_page_title));

        //动画
        picScanAnim.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                LottieAnimUtils.playAnimation(getActivity(), picScanAnim, "clean_finger_scan_anim.json");
                super.onAnimationEnd(animation);
                PrefsUtil.getInstance().putLong("vip_closeEasypayPreferentialActivityTime", 0L);
            }
        });
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void updateCleanItem(String animationFile, boolean isCirculate) {

        // The end listener replays the same file while the presenter's scan is not over and
        // isCirculate is true, so a looping call keeps the animation running until stopAnimation
        // or the end of the scan. With isCirculate false it plays once.
        Logger.exi("animationTag", "----scan animation--", animationFile, "-isCirculate---", isCirculate, "动画是否正在进行： ", garbageScanAnim.isAnimating());

        garbageScanAnim.setVisibility(View.VISIBLE);
        garbageAnimRunning = true;

        garbageScanAnim.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mPresenter.scanOver && isCirculate) {
                    LottieAnimUtils.playAnimation(getActivity(), garbageScanAnim, animationFile);
                }

                super.onAnimationEnd(animation);
            }
        });

        LottieAnimUtils.playAnimation(getActivity(), garbageScanAnim, animationFile);
    }

    private void showGarbageSizeIfAttached(long totalSize) {
        // Also used as the UI-thread body of showTotalSize, where the fragment may have detached
        // before it runs.
        if (getActivity() == null) {
            return;
        }

        showGarbageSize(totalSize);
    }

    @Override
    public void updateItemSize(String type, long itemSize, boolean refresh) {
        if (type.equals("item_ljql_clean_key")) {
            Logger.exi("animationTag", "----refreshScanFinish!!!-item_ljql_clean_key-", refresh, " type: ", type);

            // The item views are refreshed only when the stored APK size is zero or less.
            if (CleanPrefs.getInstance().getLong("clean_garbage_apk_size_disk", 0L) <= 0) {
                mPresenter.refreshAllItemViews(true, false);
            }
            if (itemSize > 0) {
                showGarbageSize(itemSize);
                detailRlyt.setVisibility(View.VISIBLE);
                detailNameInfoLayout.setVisibility(View.INVISIBLE);
                garbageDetailTv.setText(getContext().getResources().getString(R.string.check_garbage_detail));
            } else {
                // If nothing has ever been cleaned, the cleaned-summary panel keeps its current
                // visibility; the button and header still change below.
                long totalCleanSize = CleanPrefs.getInstance().getThisTotalCleanSize("clean_this_total_clean_garbage");
                if (totalCleanSize > 0) {
                    detailRlyt.setVisibility(View.GONE);
                    detailNameInfoLayout.setVisibility(View.VISIBLE);

                    // The formatter's result is split at "=": the first part goes to the first
                    // text view, and the second gets a fixed suffix in the second text view.
                    String[] cleanSizes = AppUtils.formetSizeThreeNumberStr(totalCleanSize).split("=");

                    detailNameInfoTv.setText(cleanSizes[0]);
                    detailNameInfoTv2.setText(cleanSizes[1] + "已清理");
                }

                mainBtnText.setText(getContext().getResources().getString(R.string.clean_restart_clean));
                garbageDetailTv.setText(getContext().getResources().getString(R.string.check_garbage_detail_other));

                mainTopRlyt.setBackgroundColor(getContext().getColor(R.color.public_color_32bd7b));
                mainTopTitleLayout.setBackgroundColor(getContext().getColor(R.color.public_color_32bd7b));
            }
            // Runs for both size outcomes, so a finished scan always swaps the scan animation for
            // the button pulse.
            stopAnimation("main_start_scaning.json");
            garbageScanAnim.setVisibility(View.GONE);
            animController.startAnim(scanGarbageBtn);
        } else if (type.equals("item_wechat_key")) {

        }

    }

    @Override
    public void showContent() {
        //背景状态初始化
        showGarbageSize(0);
        animController.stopAnim();
        // getContext returns null once detached, so the text updates are skipped in that case; the
        // analytics event below still fires.
        if (isAdded()) {
            garbageDetailTv.setText(getContext().getResources().getString(R.string.cleanr_garbage_ing));
            showError(R.color.public_black, getResources().getString(R.string.clean_stop_clean));
        }
        UMengAgent.onEvent(CommonApplication.getAppContext(), "r_scan");
    }

    // 重新设置状态栏
    public void P() {
        initStatusBar();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //授权结果

        timber.log.Timber.tag(Logger.acan).d("CleanMainFragmentScrollView  onActivityResult  requestCode : " + requestCode + " resultCode " + resultCode);
        // Each request code matches a folder-access grant for one feature. If data is non-null,
        // the returned URI grant is saved with its flags and the matching presenter action runs;
        // 4388 only saves. A null data, as when the picker is cancelled, does nothing.
        if (requestCode == 4386) {
            //保存结果
            if (null != data) {
                Uri uri = data.getData();

                Logger.exi(Logger.ZYTAG, "CleanMainFragmentScrollView-onActivityResult- START_TO_ANDROID_DATA_REQ_AUTO_CODE= ", uri);
                AndroidDataUtil.savePermissions(getContext(), data.getFlags(), uri);
                mPresenter.autoScan();
            }
        } else if (requestCode == 4388) {
            //保存结果
            if (null != data) {
                Uri uri = data.getData();

                Logger.exi(Logger.ZYTAG, "CleanMainFragmentScrollView-onActivityResult-START_TO_ANDROID_DATA_REQ_GAR_CLICK_CODE uri = ", uri);
                AndroidDataUtil.savePermissions(getContext(), data.getFlags(), uri);
            }
        } else if (requestCode == 4389) {
            //保存结果
            if (null != data) {
                Uri uri = data.getData();

                Logger.exi(Logger.ZYTAG, "CleanHeaderGarbageFragment-onActivityResult-START_TO_ANDROID_DATA_REQ_WX_CLICK_CODE- uri = ", uri);

                AndroidDataUtil.savePermissions(getContext(), data.getFlags(), uri);

                mPresenter.openWxClean();
            }
        } else if (requestCode == 4390) {
            //保存结果
            if (null != data) {
                Uri uri = data.getData();

                Logger.exi(Logger.ZYTAG, "CleanHeaderGarbageFragment-onActivityResult-START_TO_ANDROID_DATA_REQ_QQ_CLICK_CODE- uri = ", uri);

                AndroidDataUtil.savePermissions(getContext(), data.getFlags(), uri);

                mPresenter.openQqClean();
            }
        } else if (requestCode == 4391) {
            //保存结果
            if (null != data) {
                Uri uri = data.getData();

                Logger.exi(Logger.ZYTAG, "CleanHeaderGarbageFragment-onActivityResult-START_TO_ANDROID_DATA_REQ_V_CLICK_CODE- uri = ", uri);

                AndroidDataUtil.savePermissions(getContext(), data.getFlags(), uri);
                mPresenter.openShortVideoClean();
            }
        } else if (requestCode == 4392) {
            //保存结果
            if (null != data) {
                Uri uri = data.getData();
                Logger.exi(Logger.ZYTAG, "CleanHeaderGarbageFragment-onActivityResult-START_TO_ANDROID_DATA_REQ_MEMORY_CLICK_CODE- uri = ", uri);

                AndroidDataUtil.savePermissions(getContext(), data.getFlags(), uri);

                mPresenter.openMemoryClean();
            }
        } else if (requestCode == 4393) {
            //保存结果
            if (null != data) {
                Uri uri = data.getData();

                Logger.exi(Logger.ZYTAG, "CleanHeaderGarbageFragment-onActivityResult-START_TO_ANDROID_DATA_REQ_OPTIMISE_CLICK_CODE- uri = ", uri);

                AndroidDataUtil.savePermissions(getContext(), data.getFlags(), uri);

                mPresenter.openStuckOptimize();
            }
        } else if (requestCode == 4400) {
            //保存结果
            if (null != data) {
                Uri uri = data.getData();
                Logger.exi(Logger.ZYTAG, "CleanHeaderGarbageFragment-onActivityResult-START_TO_ANDROID_DATA_REQ_APKMANAGE_CLICK_CODE- uri = ", uri);

                AndroidDataUtil.savePermissions(getContext(), data.getFlags(), uri);
                mPresenter.openApkManager();
            }
        } else if (requestCode == 4401) {
            //保存结果
            if (null != data) {
                Uri uri = data.getData();
                Logger.exi(Logger.ZYTAG, "CleanHeaderGarbageFragment-onActivityResult-START_TO_ANDROID_DATA_REQ_DUST_CLEAN_CLICK_CODE- uri = ", uri);

                AndroidDataUtil.savePermissions(getContext(), data.getFlags(), uri);
                mPresenter.openDustClean();
            }
        } else if (requestCode == 4402) {
            //保存结果
            if (null != data) {
                Uri uri = data.getData();
                Logger.exi(Logger.ZYTAG, "CleanHeaderGarbageFragment-onActivityResult-START_TO_ANDROID_DATA_REQ_AUTO_SDQL_CODE- uri = ", uri);

                AndroidDataUtil.savePermissions(getContext(), data.getFlags(), uri);
                mPresenter.openDeepClean();
            }
        }


    }

    /**
     * 其他页面返回时刷新垃圾数据
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "clean_cleaninggarbage_refresh")
    public void onCleaningRefreshMessageEvent(Object message) {

        timber.log.Timber.tag(Logger.acan).d("CleanMainFragmentScrollView  onCleaningRefreshMessageEvent 其他页面返回时刷新状态  : " + message);

        if ("refreshGarbageData".equals(message)) {
            mPresenter.refreshAllItemViews(false, false);
            if (CleanGarbageBackScanUtil.getInstance().getLastScanSize() <= 0) {
                showError(R.color.public_black, rootView.getContext().getResources().getString(R.string.scan_garbage));
            }
            updateItemSize("item_ljql_clean_key", CleanGarbageBackScanUtil.getInstance().getLastScanSize(), true);
        }
    }

    /**
     * 点击按钮触发事件
     */
    @Override
    public void onClick(View v) {
        // One listener serves every clickable view; the view id selects the action.
        if (v.getId() == R.id.clean_garbage_detail_tv) {//垃圾量详情
            openScanResultList(false);
        } else if (v.getId() == R.id.scan_garbage_btn || v.getId() == R.id.clean_main_top_rlyt) {//扫描、清理、停止扫描、重新扫描
            garbageDealClick(false, HomeClickType.ITEM_CLICK.getValue());
        } else if (v.getId() == R.id.clean_setting_iv) {//右上角设置界面
            Utils.navigation("/frame/FrameSettingActivity");
            if (AppUtils.isFastClick()) return;

        } else if (v.getId() == R.id.more_tools_clean_vertical_RelativeLayout01) {// 垃圾清理
            if (AppUtils.isFastClick()) return;
            LogUtils.d("dealCleanClick----");
            garbageDealClick(false, HomeClickType.ITEM_CLICK.getValue());
        } else if (v.getId() == R.id.more_tools_clean_vertical_RelativeLayout02) {// QQ清理
            LogUtils.d("qqCleanClick----");
            if (AppUtils.isFastClick()) return;
            mPresenter.openQqClean();
        } else if (v.getId() == R.id.more_tools_clean_vertical_RelativeLayout03) {// 性能优化
            if (AppUtils.isFastClick()) return;
            LogUtils.d("optimizationCleanClick----");
            mPresenter.openStuckOptimize();
        } else if (v.getId() == R.id.clean_new_main_top_title_vip_linearLayout) {//vip
            if (AppUtils.isFastClick()) return;
            // The VIP page opens only with a network connection; otherwise a toast is shown.
            if (NetWorkUtils.hasNetWork()) {
                ARouter.getInstance()
                        .build("/vip/EasypayVipNormalActivity")
                        .withString("uMengStr", "Home")
                        .withString("pageFunction", "FUNCTION_CROWN_ICON")
                        .withString("pageScene", "FUNCTIONINFOTYPE_HOME_CLICK")
                        .withString("pageStyle", "default")
                        .withString("toType", "vip_pop_comefrome_home")
                        .withBoolean("showVideoAds", false)
                        .navigation(v.getContext());
            } else {
                ToastUtils.showLong("网络连接失败,请连接网络!");
            }
        } else if (v.getId() == R.id.clean_main_pic_restore) {

            //图片恢复

            if (AppUtils.isFastClick()) {
                return;
            }

            // Requests storage access and, once it is granted, opens the photo restore route with
            // mode 1 extras.
            startPermissionFlow("/restore/PicRestoreRefactorActivity", permissionMode, "PhotoRecovery");

        }
    }

    /**
     * 结束页面
     */
    @Override
    public void onDestroy() {
        // Unregistering first stops event-bus messages from reaching a fragment whose views are
        // being torn down.
        EventBusManager.getInstance().unregister(this);

        // The scanner is detached and its file list released, so it stops reporting to this view
        // and drops the files it collected.
        if (mPresenter.garbageScanner != null) {
            mPresenter.garbageScanner.detach();
            mPresenter.garbageScanner.releaseFileList();
        }

        if (mPresenter != null) {
            mPresenter.cancelTimeout();
        }

        FragmentViewPagerMainActivity.setForeground(true);
        stopAnimation("main_start_scaning.json");
        animController.stopAnim();

        // picScanAnim is cancelled and cleared, so its looping end listener cannot replay after
        // destruction.
        if (picScanAnim != null) {
            picScanAnim.cancelAnimation();
            picScanAnim = null;
        }
        super.onDestroy();
    }

    /**
     * Set in onPause and cleared by the resume path in onScanStateChanged, so animation restarts
     * happen only after a real pause.
     */
    boolean pausedFlag = false;

    @Override
    public void onPause() {
        super.onPause();
        // The flag is set before onScanStateChanged(true) and read on the next resume.
        pausedFlag = true;
        countDownAdHelper.stopCountDown();
        onScanStateChanged(true);
    }

    @Override
    public void onResume() {
        // Each resume refreshes the items and the status bar, then resumes any paused animations
        // before reading the switches.
        mPresenter.refreshAllItemViews(false, false);
        initStatusBar();
        onScanStateChanged(false);

        if (null != generalSwitchService) {
            // The countdown starts when the switch is on and either no ad controller info is
            // cached for the code or the ad is allowed to show; 10 is passed to startCountDown.
            if (generalSwitchService.isOpen_CountDown_Cpad()) {
                if (AdConfigCache.getInstance().getAdControllerInfo("home_countdown_ad_code", true) == null
                        || AdConfigCache.getInstance().isAdShowable("home_countdown_ad_code")) {
                    countDownAdHelper.startCountDown(getContext(), 10, "home_countdown_ad_code");
                }
            }
        }

        // A null service counts as VIP off.
        isOpenVip = null != generalSwitchService && generalSwitchService.isOpenVip();

        vipTitleLayout.setVisibility(isOpenVip ? View.VISIBLE : View.GONE);


        showPhotoRecovery = null != generalSwitchService && generalSwitchService.isShow_PhotoRecovery_Switch();

        // The switch chooses between the two fixed label sets for the title, subtitle and action
        // text of the photo card.
        if (showPhotoRecovery) {
            picRestoreTitleTv.setText("照片查找");
            picRestoreInfoTv.setText("找回历史照片");
            picRestoreRightTv.setText("正在查找");
        } else {
            picRestoreTitleTv.setText("照片恢复");
            picRestoreInfoTv.setText("找回误删、丢失照片");
            picRestoreRightTv.setText("立即恢复");
        }

        super.onResume();
    }

    /**
     * Gives a transparent status bar with dark icons, using statusBarView as the placeholder; the
     * 0.2f is the value ImmersionBar uses when dark icons are not supported.
     */
    private void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarView(statusBarView)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.public_color_transparent)
                .statusBarDarkFont(true, 0.2f).init();
    }

    /**
     * An entry matches when both garbage type and app name are equal to the message's. A removed
     * entry is taken out of the scanner's list; any other match is replaced with the incoming
     * object.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "clean_cleanscanresultlistactivity_delete")
    public void onScanDetailDeleteMessageEvent(OnelevelGarbageInfo addInfo) {

        for (int index = 0; index < mPresenter.garbageScanner.allGarbageList.size(); index++) {
            OnelevelGarbageInfo data = mPresenter.garbageScanner.allGarbageList.get(index);
            if (data.getGarbagetype().equals(addInfo.getGarbagetype())
                    && data.getAppName().equals(addInfo.getAppName())) {
                if (addInfo.isRemoved()) {
                    mPresenter.garbageScanner.allGarbageList.remove(data);
                } else {
                    mPresenter.garbageScanner.allGarbageList.set(index, addInfo);
                }
            }
        }
    }

    /**
     * Sent when the result list screen closes. The scanner's list is emptied, and the size and
     * item names are taken from the message. The button color is chosen from the size, and a zero
     * size resets the button to the blue scan label.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "clean_cleanscanresultlistactivity_onback")
    public void onScanDetailMessageEvent(CleanGarbageSizeInfo ginfo) {
        Logger.exi(Logger.acan, "CleanHeaderGarbageFragment-onEventMainThread-567-", AppUtils.formetSizeThreeNumber(ginfo.getGarbageSize()));

        mPresenter.garbageScanner.setAllGarbageList(new java.util.ArrayList<>());
        mPresenter.totalSize = ginfo.getGarbageSize();
        mPresenter.totalSize = ginfo.getGarbageSize();
        mPresenter.garbageScanner.setTotalSize2(ginfo.getGarbageSize());
        mPresenter.garbageScanner.setItemNames(ginfo.getScanItems());

        if (mPresenter.totalSize != 0) {
            // Shifting right by 20 divides by 1,048,576. For example, 400 × 1,048,576 becomes 400,
            // which falls in the middle band and is orange; 700 gives red; 100 gives orange.
            if (mPresenter.totalSize >> 20 < 300) {
                showError(R.color.clean_main_btn_txt_orange, null);
            } else if (mPresenter.totalSize >> 20 > 600) {
                showError(R.color.clean_main_btn_txt_red, null);
            } else {
                showError(R.color.clean_main_btn_txt_orange, null);
            }

            // showTotalSize moves the panel update to the UI thread and skips it if the fragment
            // has detached.
            showTotalSize(mPresenter.totalSize);
        } else {
            showError(R.color.clean_main_btn_txt_blue, rootView.getContext().getResources().getString(R.string.scan_garbage));
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // The item list is refreshed and the page scrolls back to the top, so returning to this
        // screen shows the header first.
        mPresenter.refreshItemList();
        topScrollView.scrollTo(0, 0);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCleanMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectNewCleanMain(this);
    }

}
