/*
 * Drives a phone-cleaning home page: a header shows the scanned garbage size, a main button runs
 * scan, stop and clean steps, and a grid plus fixed tool entries hand taps to the presenter. The
 * button's visible label is the page state, read back by onGarbageDealClick to choose the next
 * step. State is shared with the presenter through its public fields garbageSize, displayedSize,
 * autoScan, scanOver and scanner, which both sides read and reset. initView must run before
 * initData, which needs rootView and creates scanAnimator; the lifecycle, activity-result and
 * event-bus handlers rely on both. Storage and data-folder grants come back through
 * onActivityResult and the permission callbacks, which resume the interrupted action.
 */
package com.dranemex.module.clean.home.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.dranemex.module.clean.home.presenter.PhoneMasterMainPresenter;
import com.dranemex.module.clean.home.ui.activity.FragmentViewPagerMainActivity;
import com.dranemex.module.clean.home.ui.adapter.PhoneMasterMainAdapter;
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

/**
 * Registered under a router path so it can be built by path. The class is the presenter's view and
 * also the single click listener for the header, the button and each tool entry.
 */
@Route(path = "/clean/PhoneMasterMainFragmentScrollView")
public class PhoneMasterMainFragmentScrollView extends BaseFragment<PhoneMasterMainPresenter> implements View.OnClickListener, ICleanMainView {
    private LinearLayout settingButton;
    private View statusBarView;
    private LinearLayout titleLayout;
    /**
     * Set by initView and used by initData for every view lookup, and by several handlers as a
     * context source, so initView must have run first.
     */
    View rootView;

    private TextView garbageDetailText;

    private ConstraintLayout scanButton;
    private ProgressBar garbageProgress;
    private TextView mainButtonText;

    /**
     * Filled by the Dagger component built in setupFragmentComponent; initData attaches it to the
     * two-column grid before the presenter builds the items.
     */
    @Inject
    PhoneMasterMainAdapter adapter;
    private RecyclerView recyclerView;

    /**
     * Set by onPause and cleared by the first setScanAnimationVisible(false) after it, so
     * animations are restored once per pause and resume pair. It starts false, so the first resume
     * after creation restores nothing.
     */
    boolean wasPaused = false;
    private RelativeLayout detailLayout;
    private TextView detailNameText;
    private TextView detailContentText;
    /**
     * Only updateCleanItem assigns it, always to true; once true, setScanAnimationVisible no
     * longer restarts the button animation on resume.
     */
    private boolean scanAnimating = false;
    private RelativeLayout mainTopLayout;
    private RelativeLayout picRestoreLayout;
    private RelativeLayout detailNameInfoLayout;
    private TextView detailNameInfoText;
    private TextView detailNameInfoText2;
    private LottieAnimationView garbageScanAnim;
    private ImageView garbageScanImage;
    private ScrollView topScrollView;
    private RelativeLayout qqCleanLayout;
    private RelativeLayout optimizationLayout;
    private RelativeLayout dealCleanLayout;
    private RelativeLayout shortVideoLayout;
    private RelativeLayout vipLayout;
    /**
     * Filled by ARouter.inject in initData using the service path; onResume checks it for null and
     * then treats every switch as off.
     */
    @Autowired(name = "/vip/service/GeneralSwitchService")
    GeneralSwitchService generalSwitch;
    private boolean isVip; //是否是vip
    private boolean picRestoreEnabled;
    private TextView picRestoreTitleText;
    private LottieAnimationView picScanAnim;
    private TextView picRestoreInfoView;
    private TextView picRestoreRightView;
    /**
     * Mode passed for the photo entry; requestPermissionThenOpen navigates after a grant only when
     * the mode it was given equals this value.
     */
    private int picMode = 1;

    /**
     * Started in onResume when the ad checks pass and stopped in onPause, so the countdown only
     * runs while the page is in the foreground.
     */
    private AdCountDownHelper adLoader = new AdCountDownHelper();
    /**
     * Created in initData and used by showContent, startCleaning, onDestroy and the animation
     * toggles, so none of these may run before initData.
     */
    private AnimController scanAnimator;

    /**
     * 申请权限再跳入相应页面
     */
    private void requestPermissionThenOpen(final String routePath, final int requestMode, final String showType) {
        // When the user has already denied storage permission, the explanation page is skipped and
        // the flow goes straight to the permission check.
        boolean isDeniedPermission = PrefsUtil.getInstance().getBoolean("PERMISSION_DENIED", false);
        // User has not denied before: the explanation page opens only while storage permission is
        // missing, and the permission check below runs in either case.
        if (!isDeniedPermission) { // 没有拒绝
            if (!PermissionChecker2.hasStoragePermission()) {
                Intent intent = new Intent(CommonApplication.getAppContext(), PermissionMessageActivity.class);
                // The soft key extra tells the permission pages which package type is running; any
                // type other than the phone-master one is sent as the clean type.
                if (AppUtils.getCurrentPackageType() == AppUtils.PACKAGE_FOR_PHONEMASTER) {
                    intent.putExtra("permission_soft_key", AppUtils.PACKAGE_FOR_PHONEMASTER);
                } else {
                    intent.putExtra("permission_soft_key", AppUtils.PACKAGE_FOR_CLEAN);
                }
                intent.putExtra("permission_function_key",
                        PermissionFunctionKey.DEFAULT_KEY);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // Analytics events are sent only when a showType is given; a null showType runs
                // the same permission flow without reporting.
                if (showType != null) {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("showType", showType);
                    UMengAgent.onEventCount(CommonApplication.getAppContext(), "storage_ApplyFor1_show", map);
                }
            }
        } else {
            // 拒绝后只上报一次
            if (showType != null && !PrefsUtil.getInstance().getBoolean("PIC_PERMISSION_NO", false)) {
                Map<String, String> map = new HashMap<String, String>();
                // The flag is written before the event is sent, so the click_no2 event goes out at
                // most once while the stored flag stays set.
                PrefsUtil.getInstance().putBoolean("PIC_PERMISSION_NO", true);
                map.put("showType", showType);
                UMengAgent.onEventCount(CommonApplication.getAppContext(), "storage_ApplyFor1_click_no2", map);
            }
        }
        // The check runs in both branches, after any explanation page was started; its callback
        // routes to the repair guide on denial, reports results, and navigates on success.
        PermissionChecker.checkPermissions(new PermissionChecker.PermissionCallback() {
            @Override
            public void jumpPermissionDeniedActivity() {
                if (showType != null) {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("showType", showType);
                    UMengAgent.onEventCount(CommonApplication.getAppContext(), "storage_ApplyFor1_page_show", map);
                }
                PublicPermissionUtil.toSetOpenInBackgroundPermission(CommonApplication.getAppContext(), 0);
                Intent deniedIntent = new Intent(CommonApplication.getAppContext(), PermissionRepairGuideActivity.class);
                deniedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (AppUtils.getCurrentPackageType() == AppUtils.PACKAGE_FOR_PHONEMASTER) {
                    deniedIntent.putExtra("permission_soft_key", AppUtils.PACKAGE_FOR_PHONEMASTER);
                } else {
                    deniedIntent.putExtra("permission_soft_key", AppUtils.PACKAGE_FOR_CLEAN);
                }
                deniedIntent.putExtra("permission_function_key", PermissionFunctionKey.DEFAULT_KEY);
                PublicPermissionUtil.startGuideActivity(CommonApplication.getAppContext(), deniedIntent, 0, false, false);
            }

            @Override
            public void reportPermission(List<String> permissions, boolean isGranted) {
                if (showType != null) {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("showType", showType);
                    if (!isGranted) {
                        UMengAgent.onEventCount(CommonApplication.getAppContext(), "storage_ApplyFor1_click_no1", map);
                    }
                }
                // The picture view model is notified with value 2 after a permission report, and
                // with value 1 after a successful request.
                EventBusManager.getInstance().post(new IntWrapper(2), "pic_picmainviewmodel_message");

            }

            @Override
            public void requestSuccess() {
                if (showType != null) {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("showType", showType);
                    // The grant event is reported only on the first success ever, guarded by a
                    // stored flag.
                    if (!PrefsUtil.getInstance().getBoolean("IS_PERMISSION_YES", false)) {
                        PrefsUtil.getInstance().putBoolean("IS_PERMISSION_YES", true);
                        UMengAgent.onEventCount(CommonApplication.getAppContext(), "storage_ApplyFor1_click_ok", map);
                    }
                }

                // Only picture mode navigates after the grant; other modes only post the message
                // below.
                if (requestMode == picMode) {
                    // The restore route opens with scan mode and page mode both 1 and home_page as
                    // the source, navigated with the application context.
                    ARouter.getInstance().build(routePath).withInt("pic_scan_mode", 1).withInt("pic_restore_page_mode", 1).withString("comeFrom",
                            "home_page").navigation(CommonApplication.getAppContext());
                }

                EventBusManager.getInstance().post(new IntWrapper(1), "pic_picmainviewmodel_message");

            }
        });
    }

    /**
     * Starts the one-key clean from the last scan. With an empty cached scan it shows the
     * no-garbage page; otherwise it lowers the cached size, opens the cleaning page with the
     * scanner's totals and names, and deletes on a background task. Both branches end by zeroing
     * the presenter's garbageSize and displayedSize.
     */
    private void startCleaning() {
        CleanPrefs prefs = CleanPrefs.getInstance();
        Logger.exi(Logger.acan, "CleanMainFragmentScrollView-cleaningUpGarbage-1108-");
        long start = System.currentTimeMillis();
        // 当天首次点击时上报
        boolean currentScan = TimeUtil.isJudgetoDayLong(prefs.getLong("clean_clickicon_home", 0L));

        // currentScan is false when the stored click time is not today, including the 0 default on
        // first use, so the event fires once a day and the time is then refreshed.
        if (!currentScan) {
            UMengAgent.onEvent(CommonApplication.getAppContext(), "clean_clickicon_home_ljclean");
            prefs.putLong("clean_clickicon_home", System.currentTimeMillis());
        }
        ((PhoneMasterMainPresenter) mPresenter).scanOver = false;

        // The button animation stops before another page is opened, in both the empty and the
        // non-empty case.
        scanAnimator.stopAnim();
        // 缓存中没有垃圾
        if (CleanGarbageBackScanUtil.getInstance().getLastScanSize() == 0) {
            Intent cleanProgressIntent = new Intent(getActivity(), CleanNoGarbageAnimActivity.class);
            cleanProgressIntent.putExtra("clean_comefrom", "clean_comefrom_main");
            cleanProgressIntent.putExtra("clean_content", "clean_content_garbageClean");
            cleanProgressIntent.putExtra("byAutoScan", ((PhoneMasterMainPresenter) mPresenter).autoScan);
            cleanProgressIntent.putExtra("garbageSize", 0);
            startActivity(cleanProgressIntent);
            ((PhoneMasterMainPresenter) mPresenter).garbageSize = 0;
            ((PhoneMasterMainPresenter) mPresenter).displayedSize = 0;
            return;
        } else {
            // 扣除本次缓存中需要清理的
            CleanGarbageBackScanUtil.getInstance().saveScanSize(CleanGarbageBackScanUtil.getInstance().getLastScanSize() - ((PhoneMasterMainPresenter) mPresenter).garbageSize);
            // The cached size was lowered just above: for example a cached 500 MB minus a
            // garbageSize of 200 MB saves 300 MB for the next visit. The cleaning page then gets
            // the amount to clean plus the scanner's total size and name lists.
            Intent cleanProgressIntent = new Intent(getActivity(), CleaningGarbageActivity.class);
            cleanProgressIntent.putExtra("clean_comefrom", "clean_comefrom_main");
            cleanProgressIntent.putExtra("clean_content", "clean_content_garbageClean");
            cleanProgressIntent.putExtra("byAutoScan", ((PhoneMasterMainPresenter) mPresenter).autoScan);
            cleanProgressIntent.putExtra("garbageSize", ((PhoneMasterMainPresenter) mPresenter).garbageSize);
            cleanProgressIntent.putExtra("scan_garbage_size", ((PhoneMasterMainPresenter) mPresenter).scanner.getTotalSize());
            cleanProgressIntent.putExtra("scan_garbage_item", ((PhoneMasterMainPresenter) mPresenter).scanner.getItemNames());
            cleanProgressIntent.putExtra("clean_garbage_item", ((PhoneMasterMainPresenter) mPresenter).scanner.getCollectedNames());
            startActivity(cleanProgressIntent);
            Logger.exi(Logger.acan, "CleanMainFragmentScrollView-cleaningUpGarbage-1080-"
                    , ((PhoneMasterMainPresenter) mPresenter).scanner.getTotalSize(), ((PhoneMasterMainPresenter) mPresenter).scanner.getItemNames());

            Logger.exi(Logger.acan, "CleanMainFragmentScrollView----4798---" + (System.currentTimeMillis() - start));
            // The delete task gets the scanner and the current garbageSize value when it is built.
            // Resetting garbageSize afterwards does not change the amount the task was given.
            ThreadTaskUtil.executeNormalTask("--delate_garbage--",
                    new GarbageDeleteTask(getContext(), ((PhoneMasterMainPresenter) mPresenter).autoScan,
                            ((PhoneMasterMainPresenter) mPresenter).scanner, ((PhoneMasterMainPresenter) mPresenter).garbageSize));
            Logger.exi(Logger.acan, "CleanMainFragmentScrollView----4822---" + (System.currentTimeMillis() - start));

            ((PhoneMasterMainPresenter) mPresenter).garbageSize = 0;
            ((PhoneMasterMainPresenter) mPresenter).displayedSize = 0;
            return;
        }


    }

    /**
     * Shows a byte count as a large red number and unit in the header. The formatter's first two
     * slots are the number and the unit, used as they come back.
     */
    private void updateGarbageSizeText(long curTotalSize) {


        String[] spzStr = AppUtils.formetFileSizeArray(curTotalSize);
        // The size text is set only when the formatter returns at least a number and a unit. The
        // red styling is applied either way.
        if (spzStr != null && spzStr.length >= 2) {

            detailNameText.setText(spzStr[0]);
            detailContentText.setText(spzStr[1]);
        }

        // Unit 2 is the scaled-pixel unit, so the size 50 follows the user's font scale.
        detailNameText.setTextSize(2, 50f);
        // getContext() returns the host activity here, so the call needs an attached fragment; the
        // attached-checked wrapper and the positive branch of updateItemSize are its callers.
        detailNameText.setTextColor(getContext().getColor(R.color.color_FF4359));
        detailContentText.setTextColor(getContext().getColor(R.color.color_FF4359));
    }

    /**
     * Guard for callers that may run after detachment, such as the runnable posted by
     * showTotalSize and the zero reset in showContent.
     */
    private void updateGarbageSizeIfAttached(long curTotalSize) {
        if (getActivity() == null) {
            return;
        }
        updateGarbageSizeText(curTotalSize);
    }

    /**
     * 设置透明沉浸式状态栏
     */
    private void setupStatusBar() {
        // Draws behind a transparent status bar with light icons; statusBarView is the placeholder
        // the library sizes to the bar's height. Called from onResume and P.
        ImmersionBar.with(this).statusBarView(statusBarView)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.public_color_transparent)
                .statusBarDarkFont(false, 0.2f)
                .init();
    }

    /**
     * The label written here is what onGarbageDealClick later reads to choose the next action, so
     * every caller is also changing the page state.
     */
    @Override
    public void showError(int color, String title) {
        // Only the title is used; the colour argument never affects the view. A null or empty
        // title leaves the current label unchanged.
        if (mainButtonText == null || scanButton == null) return;

        if (!TextUtils.isEmpty(title)) mainButtonText.setText(title);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Keeps the inflated root so initData, which runs after this, can find views and so
        // handlers can reach a context through it.
        return rootView = inflater.inflate(R.layout.fragment_phone_master_main_scrollview, container, false);
    }

    /**
     * Puts the header in scanning state: zero size, button animation stopped, scanning text, and
     * the stop label, so the next main-button tap stops the scan.
     */
    @Override
    public void showContent() {
        // 展示zero
        updateGarbageSizeIfAttached(0);
        scanAnimator.stopAnim();
        // The text update is skipped while the fragment is not added, because resources need an
        // attached context. The zero size above is shown only while an activity is attached.
        if (isAdded()) {
            garbageDetailText.setText(getContext().getResources().getString(R.string.cleanr_garbage_ing));

            //按钮文字
            showError(R.color.public_black, getResources().getString(R.string.clean_stop_clean));
        }

        UMengAgent.onEvent(CommonApplication.getAppContext(), "r_scan");
    }

    /**
     * Public entry that reapplies the same status bar settings that onResume applies.
     */
    public void P() {
        setupStatusBar();
    }

    /**
     * 垃圾处理
     */
    public void onGarbageDealClick(boolean isForced, String reportKey) {
        // Handles the main button and header taps. After the fast-click and permission gates, the
        // current label picks the step: finish resets to scan, scan, start or restart begins a
        // scan, stop switches to clean, clean runs startCleaning, details opens the chart.
        // reportKey is only logged.
        timber.log.Timber.tag(Logger.acan).d("CleanMainFragmentScrollView  garbageDealClick   : " + reportKey);
        // The scan animation is stopped even when the tap is dropped as a fast click.
        scanAnimator.stopAnim();
        if (AppUtils.isFastClick()) {
            return;
        }
        // isForced skips the general permission check. Otherwise a missing permission opens the
        // request dialog with request code 4386 and stops here.
        if (!isForced && !PermissionChecker2.hasStoragePermission()) {
            //弹框申请权限
            mPresenter.checkPermissionAndRun(true, 4386, "ljclean");
            return;
        }

        // Without access to the Android data folder, the system grant screen is opened for request
        // code 4386, together with the explanation page. The grant result is handled in
        // onActivityResult.
        if (!AndroidDataUtil.isHasAndroidDataPermission(getContext())) {
            //无权限时跳转安卓对话框授权界面
            AndroidDataUtil.startToSystemForResult(this, 4386);
            // The explanation page starts alongside the system grant screen, with its own code
            // 1103.
            PermissionDataActivity.start(rootView.getContext(), 1103);
            return;
        }
        String text = null;
        // An empty button label is treated as the scan label, so a first tap always starts a scan.
        if (TextUtils.isEmpty(mainButtonText.getText())) {
            UMengAgent.onEvent(CommonApplication.getAppContext(), "home_click_ljclean_scan");
            text = getResources().getString(R.string.scan_garbage);
        } else {
            text = mainButtonText.getText().toString();
        }
        // The button's current label acts as the page state. Each label string chooses a different
        // action, so renaming a string resource changes the behaviour.
        if (text.equals(getResources().getString(R.string.clean_finish_button))) {
            UMengAgent.onEvent(CommonApplication.getAppContext(), "home_click_ljclean_scan");
            // The finish label only resets the text; the scan itself starts on the next tap.
            mainButtonText.setText(getResources().getString(R.string.scan_garbage));
        } else if (text.equals(getResources().getString(
                R.string.scan_garbage))
                || text.equals(getResources().getString(
                R.string.clean_start_clean))
                || text.equals(getResources().getString(R.string.clean_restart_clean))) {
            //点击开始扫描
            UMengAgent.onEvent(CommonApplication.getAppContext(), "home_click_ljclean_scan");
            // 修改为不是自动扫描的
            ((PhoneMasterMainPresenter) mPresenter).autoScan = false;

            // The saved value is a millisecond time compared with the current time; the 0 default
            // makes the gap far larger than a minute, so a scan starts. For example, a clean
            // 45,000 ms ago gives 45,000 < 60,000 and counts as repeated, while one 90,000 ms ago
            // starts a scan.
            long lastCleanTime = CleanPrefs.getInstance()
                    .getLong("clean_cleaned_in_half_minutes", 0L);

            Logger.exi(Logger.ZYTAG, "CleanMainFragmentScrollView-onClick-1952-oneMin-"
                    + (System.currentTimeMillis() - lastCleanTime));

            // A clean within the last 60,000 ms counts as a repeated click. The user gets the
            // no-garbage page with size 0 instead of a new scan, and both presenter sizes are
            // zeroed.
            if (System.currentTimeMillis() - lastCleanTime < 60 * 1000) {
                ((PhoneMasterMainPresenter) mPresenter).garbageSize = 0;
                ((PhoneMasterMainPresenter) mPresenter).displayedSize = 0;

                UMengAgent.onEvent(CommonApplication.getAppContext(), "ljclean_continuous_click");

                Intent cleanProgressIntent = new Intent(getActivity(), CleanNoGarbageAnimActivity.class);
                cleanProgressIntent.putExtra("clean_comefrom", "clean_comefrom_main");
                cleanProgressIntent.putExtra("clean_content", "clean_content_garbageClean");
                cleanProgressIntent.putExtra("byAutoScan", ((PhoneMasterMainPresenter) mPresenter).autoScan);
                cleanProgressIntent.putExtra("garbageSize", 0);
                startActivity(cleanProgressIntent);

                return;
            }
            // When the current day is later than the saved day of the last clean click, the daily
            // cleaned total starts again from 0.
            if (TimeUtil.getTimeByDay() > CleanPrefs.getInstance()
                    .getSavedLong("clean_last_click_clean_garbage")) {
                CleanPrefs.getInstance().putLong(
                        "clean_today_total_clean_garbage", 0L);
            }
            // Shows the size area and hides the cleaned-total line that the zero-size path of
            // updateItemSize may have shown, before the presenter starts the scan UI.
            detailLayout.setVisibility(View.VISIBLE);
            detailNameInfoLayout.setVisibility(View.GONE);
            garbageDetailText.setText(
                    getContext().getResources().getString(R.string.check_garbage_detail));
            // Scanning itself is left to the presenter; this class only prepares the header for
            // it.
            mPresenter.startScanUi();



        } else if (text.equals(getResources().getString(R.string.clean_stop_clean))) {
            // Stopping a scan switches the button to the clean label, so the next tap goes to the
            // one-key clean branch.
            FragmentViewPagerMainActivity.setForeground(true);
            UMengAgent.onEvent(CommonApplication.getAppContext(), "home_click_ljclean_scan");
            showError(-1, getResources().getString(R.string.clean_title));
            Logger.exi(Logger.acan, "CleanMainFragmentScrollView-garbageDealClick-1340-",
                    ((PhoneMasterMainPresenter) mPresenter).scanner.allGarbageList.size());
            UMengAgent.onEvent(CommonApplication.getAppContext(), "c_stopscan");
        } else if (text.equals(getResources().getString(R.string.clean_title))) {
            //点击一键清理
            UMengAgent.onEvent(CommonApplication.getAppContext(), "home_click_ljclean_clean");
            FunctionReportUtils.getInstance().reportUserEventInfo("home_click_ljclean_clean");
            // startCleaning reads the presenter's scanner and garbageSize as they stand after the
            // scan was stopped or finished.
            startCleaning();
        } else if (getResources().getString(R.string.clean_mem_grabage_details).equals(text)) {
            UMengAgent.onEvent(CommonApplication.getAppContext(), "home_click_ljclean_details");
            startActivity(new Intent(getActivity(), DetailsBarChartActivity.class));
        }
    }

    /**
     * Opens the result list with the scanner's full garbage list and the displayed size. Without
     * storage permission it asks the presenter to request it with the main source and returns.
     * With a null scanner nothing opens, but the analytics event has still been sent.
     */
    public void openScanResultList(boolean isOpenDetailView) {
        if (!PermissionChecker2.hasStoragePermission()) {
            mPresenter.checkPermissionAndRun(false, 4386, "main");
            return;
        }

        UMengAgent.onEvent(CommonApplication.getAppContext(), "c_garbage");

        if (((PhoneMasterMainPresenter) mPresenter).scanner != null) {
            CleanScanResultListActivity.start(getActivity(),
                    ((PhoneMasterMainPresenter) mPresenter).scanner.allGarbageList, ((PhoneMasterMainPresenter) mPresenter).displayedSize);
        }
    }

    /**
     * 设置扫描动画显示
     */
    public void setScanAnimationVisible(boolean isToDimiss) {
        // false means show: the animations are restored only once after a pause. The button
        // animation restarts only without storage permission and while no scan animation is
        // running.
        if (!isToDimiss) {
            if (wasPaused) {
                wasPaused = false;
                if (!PermissionChecker2.hasStoragePermission() && !scanAnimating) {
                    scanAnimator.startAnim(scanButton);
                }
                // The scan animation resumes only for an unfinished scan that has already found
                // garbage.
                if (mPresenter != null && !((PhoneMasterMainPresenter) mPresenter).scanOver && ((PhoneMasterMainPresenter) mPresenter).scanner != null) {
                    if (((PhoneMasterMainPresenter) mPresenter).scanner.getTotalSize() > 0) {
                        updateCleanItem("phone_master_scaning.json", true);
                    }
                }
            }
        } else {
            // Dismiss path, used by onPause: both the scan animation and the button animation stop
            // whatever the scan state is.
            stopScanAnimation("phone_master_scaning.json");
            scanAnimator.stopAnim();
        }
    }

    /**
     * Every caller in this class passes the same scanning file name; the path is handed to the
     * helper and logged.
     */
    public void stopScanAnimation(String animPath) {


        Logger.exi("animationTag", "----scan stopAnimation--", animPath);
        LottieAnimUtils.stopAnimation(getActivity(), garbageScanAnim, animPath);

    }

    /**
     * Returns the host activity, so it is null while the fragment is not attached.
     */
    @Override
    public Context getContext() {
        // Because of this override, every getContext() call in the class, including the grid
        // layout manager and resource lookups, receives the activity and needs the fragment
        // attached.
        return getActivity();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Injection has to happen before onResume reads generalSwitch; the event bus registration
        // pairs with the unregister in onDestroy.
        ARouter.getInstance().inject(this);
        EventBusManager.getInstance().register(this);
        // Created before any view lookup, because pause, resume and showContent all call it.
        scanAnimator = new AnimController();
        settingButton = rootView.findViewById(R.id.clean_setting_iv);
        statusBarView = rootView.findViewById(R.id.v_status_bar);
        titleLayout = rootView.findViewById(R.id.clean_main_top_title_linearLayout);
        garbageDetailText = rootView.findViewById(R.id.clean_garbage_detail_tv);
        scanButton = rootView.findViewById(R.id.scan_garbage_btn);
        vipLayout = rootView.findViewById(R.id.clean_new_main_top_title_vip_linearLayout);
        // Every header and tool view uses this fragment as its listener; onClick separates them by
        // view id.
        vipLayout.setOnClickListener(this);
        // 进度条
        garbageProgress = rootView.findViewById(R.id.mem_garbage_progress);
        // 按钮文字
        mainButtonText = rootView.findViewById(R.id.tv_main_btn_text);

        recyclerView = rootView.findViewById(R.id.clean_main_recyclerview);

        detailLayout = rootView.findViewById(R.id.clean_detail_rlyt);
        detailNameText = rootView.findViewById(R.id.clean_detail_name_tv);
        detailContentText = rootView.findViewById(R.id.clean_detail_content_tv);

        mainTopLayout = rootView.findViewById(R.id.clean_main_top_rlyt);
        picRestoreLayout = rootView.findViewById(R.id.clean_main_pic_restore);
        detailNameInfoLayout = rootView.findViewById(R.id.clean_detail_name_info_linearLayout);
        detailNameInfoText = rootView.findViewById(R.id.clean_detail_name_info_tv);
        detailNameInfoText2 = rootView.findViewById(R.id.clean_detail_name_info_tv2);
        garbageScanAnim = rootView.findViewById(R.id.clean_main_garbage_scan_anim);
        garbageScanImage = rootView.findViewById(R.id.clean_main_garbage_scan_image);
        topScrollView = rootView.findViewById(R.id.clean_main_top_scrollView);
        picScanAnim = rootView.findViewById(R.id.clean_main_pic_scan_anim);
        picRestoreTitleText = rootView.findViewById(R.id.clean_main_pic_restore_title_tv);
        picRestoreInfoView = rootView.findViewById(R.id.clean_main_pic_restore_info_tv);
        picRestoreRightView = rootView.findViewById(R.id.clean_main_pic_restore_right_tv);
        dealCleanLayout = rootView.findViewById(R.id.more_tools_clean_vertical_RelativeLayout01);
        qqCleanLayout = rootView.findViewById(R.id.more_tools_clean_vertical_RelativeLayout02);
        optimizationLayout = rootView.findViewById(R.id.more_tools_clean_vertical_RelativeLayout03);//手机加速
        shortVideoLayout = rootView.findViewById(R.id.more_tools_clean_vertical_RelativeLayout04);//视频清理


        // The four fixed tool entries each map to a presenter action in onClick.
        dealCleanLayout.setOnClickListener(this);
        qqCleanLayout.setOnClickListener(this);
        optimizationLayout.setOnClickListener(this);
        shortVideoLayout.setOnClickListener(this);

        picRestoreLayout.setOnClickListener(this);

        settingButton.setOnClickListener(this);
        garbageDetailText.setOnClickListener(this);
        scanButton.setOnClickListener(this);
        mainTopLayout.setOnClickListener(this);

        // The tool items are laid out in two columns.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The presenter builds the tool items only after the adapter is attached to the list.
        mPresenter.initItems();

        // Only called when storage permission is already held, with false as the argument.
        if (PermissionChecker2.hasStoragePermission()) {
            mPresenter.requestStoragePermissionIfNeeded(false);
        }
        // Starting header text; it changes to the scanning, detail or other-detail strings as the
        // page moves through its states.
        garbageDetailText.setText(
                getContext().getResources().getString(R.string.clean_main_page_title));

        // Each time the finger animation ends it is played again, and the stored VIP preferential
        // time is reset to 0 on every end. The view is cancelled and released in onDestroy.
        picScanAnim.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                LottieAnimUtils.playAnimation(getActivity(), picScanAnim, "clean_finger_scan_anim.json");
                super.onAnimationEnd(animation);
                com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil.getInstance().putLong
                        ("vip_closeEasypayPreferentialActivityTime", 0L);
            }
        });

    }

    /**
     * View callback that shows and plays a scan animation file; this class also calls it from
     * setScanAnimationVisible with the scanning file and looping on.
     */
    @Override
    public void updateCleanItem(String path, boolean isCirculate) {
        Logger.exi("animationTag", "----scan animation--", path, "-isCirculate---", isCirculate, "动画是否正在进行： ", garbageScanAnim.isAnimating());
        garbageScanAnim.setVisibility(View.VISIBLE);
        // Set before playback, so that setScanAnimationVisible does not start the button animation
        // on top of it.
        scanAnimating = true;
        garbageScanAnim.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Replay the same file after each run while the scan is unfinished and looping was
                // requested, which gives a continuous loop until scanOver is set.
                if (!((PhoneMasterMainPresenter) mPresenter).scanOver) {
                    if (isCirculate) {
                        LottieAnimUtils.playAnimation(getActivity(), garbageScanAnim, path);
                    }
                }

                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });

        // The first play; any later plays come from the end listener above.
        LottieAnimUtils.playAnimation(getActivity(), garbageScanAnim, path);

    }

    @Override
    public void showTotalSize(final long total) {
        // Returns early while detached, so a size reported then is dropped rather than queued.
        if (getActivity() == null) return;
        // The size may come from a background thread, so the text is updated on the UI thread. The
        // activity is checked again when the update runs, because the fragment may detach in
        // between.
        getActivity().runOnUiThread(() -> updateGarbageSizeIfAttached(total));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All results, including unknown codes, are passed to the base class first.
        super.onActivityResult(requestCode, resultCode, data);
        timber.log.Timber.tag(Logger.acan).d("CleanMainFragmentScrollView  onActivityResult  requestCode : " + requestCode + " resultCode " + resultCode);
        // Each request code saves the granted folder URI permission and then resumes the action
        // that asked for it. A null result intent means nothing was granted, so nothing is done.
        // Code 4388 only saves the permission.
        if (requestCode == 4386 && data != null) {
            // Code 4386 is also the one onGarbageDealClick passes to the system grant screen, so a
            // grant from the main button ends in the presenter's autoScanIfNeeded rather than a
            // rerun of the tap.
            Uri uri = data.getData();
            Logger.exi(Logger.ZYTAG, "CleanMainFragmentScrollView-onActivityResult- START_TO_ANDROID_DATA_REQ_AUTO_CODE= ", uri);
            // The result intent's flags carry the grant flags for the chosen folder, and
            // savePermissions receives them with the URI.
            AndroidDataUtil.savePermissions(getContext(), data.getFlags(), uri);
            mPresenter.autoScanIfNeeded();
        } else if (requestCode == 4388 && data != null) {
            Uri uri = data.getData();
            Logger.exi(Logger.ZYTAG, "CleanMainFragmentScrollView-onActivityResult-START_TO_ANDROID_DATA_REQ_GAR_CLICK_CODE uri = ", uri);
            AndroidDataUtil.savePermissions(getContext(), data.getFlags(), uri);
        } else if (requestCode == 4389 && data != null) {
            Uri uri = data.getData();
            Logger.exi(Logger.ZYTAG, "CleanHeaderGarbageFragment-onActivityResult-START_TO_ANDROID_DATA_REQ_WX_CLICK_CODE- uri = ", uri);
            AndroidDataUtil.savePermissions(getContext(), data.getFlags(), uri);
            // Codes 4389 to 4402 each resume one tool action; the code must match the one used
            // when the grant screen was opened for that tool.
            mPresenter.onClickWx();
        } else if (requestCode == 4390 && data != null) {
            Uri uri = data.getData();
            Logger.exi(Logger.ZYTAG, "CleanHeaderGarbageFragment-onActivityResult-START_TO_ANDROID_DATA_REQ_QQ_CLICK_CODE- uri = ", uri);
            AndroidDataUtil.savePermissions(getContext(), data.getFlags(), uri);
            mPresenter.onClickQq();
        } else if (requestCode == 4391 && data != null) {
            Uri uri = data.getData();
            Logger.exi(Logger.ZYTAG, "CleanHeaderGarbageFragment-onActivityResult-START_TO_ANDROID_DATA_REQ_V_CLICK_CODE- uri = ", uri);
            AndroidDataUtil.savePermissions(getContext(), data.getFlags(), uri);
            mPresenter.onClickShortVideo();
        } else if (requestCode == 4392 && data != null) {
            Uri uri = data.getData();
            Logger.exi(Logger.ZYTAG, "CleanHeaderGarbageFragment-onActivityResult-START_TO_ANDROID_DATA_REQ_MEMORY_CLICK_CODE- uri = ", uri);
            AndroidDataUtil.savePermissions(getContext(), data.getFlags(), uri);
            mPresenter.onClickSpeed();
        } else if (requestCode == 4393 && data != null) {
            Uri uri = data.getData();
            Logger.exi(Logger.ZYTAG, "CleanHeaderGarbageFragment-onActivityResult-START_TO_ANDROID_DATA_REQ_OPTIMISE_CLICK_CODE- uri = ", uri);
            AndroidDataUtil.savePermissions(getContext(), data.getFlags(), uri);
            mPresenter.onClickStuck();
        } else if (requestCode == 4400 && data != null) {
            Uri uri = data.getData();
            Logger.exi(Logger.ZYTAG, "CleanHeaderGarbageFragment-onActivityResult-START_TO_ANDROID_DATA_REQ_APKMANAGE_CLICK_CODE- uri = ", uri);
            AndroidDataUtil.savePermissions(getContext(), data.getFlags(), uri);
            mPresenter.onClickApkManager();
        } else if (requestCode == 4401 && data != null) {
            Uri uri = data.getData();
            Logger.exi(Logger.ZYTAG, "CleanHeaderGarbageFragment-onActivityResult-START_TO_ANDROID_DATA_REQ_DUST_CLEAN_CLICK_CODE- uri = ", uri);
            AndroidDataUtil.savePermissions(getContext(), data.getFlags(), uri);
            mPresenter.onClickDust();
        } else if (requestCode == 4402 && data != null) {
            Uri uri = data.getData();
            Logger.exi(Logger.ZYTAG, "CleanHeaderGarbageFragment-onActivityResult-START_TO_ANDROID_DATA_REQ_AUTO_SDQL_CODE- uri = ", uri);
            AndroidDataUtil.savePermissions(getContext(), data.getFlags(), uri);
            mPresenter.onClickDeepClean();
        }
    }

    /**
     * 接收刷新界面通知
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "clean_cleaninggarbage_refresh")
    public void onCleaningRefreshMessageEvent(Object record) {
        timber.log.Timber.tag(Logger.acan).d("CleanMainFragmentScrollView  onCleaningRefreshMessageEvent 其他页面返回时刷新状态  : " + record);
        // Only the refreshGarbageData string starts a refresh; any other payload on this tag is
        // logged and ignored.
        if ("refreshGarbageData".equals(record)) {
            mPresenter.refreshAllItemViews(false, false);
            // An empty or negative cached scan puts the button back to the scan label; the item
            // update below then shows the zero-size header.
            if (CleanGarbageBackScanUtil.getInstance().getLastScanSize() <= 0) {
                showError(R.color.public_black, rootView.getContext().getResources().getString(R.string.scan_garbage));
            }
            // Passing the cached size through updateItemSize reuses the same header logic as a
            // finished scan, including the switch to the button animation.
            updateItemSize("item_ljql_clean_key", CleanGarbageBackScanUtil.getInstance().getLastScanSize(), true);

        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.clean_garbage_detail_tv) {
            openScanResultList(false);
        } else if (view.getId() == R.id.scan_garbage_btn || view.getId() == R.id.clean_main_top_rlyt) {
            // The header area and the scan button share one action, with forced set to false so
            // the storage permission gate applies.
            onGarbageDealClick(false, HomeClickType.ITEM_CLICK.getValue());
        } else if (view.getId() == R.id.clean_setting_iv) { //点击设置
            Utils.navigation("/frame/FrameSettingActivity");
            if (AppUtils.isFastClick()) {
                return;
            }

        } else if (view.getId() == R.id.more_tools_clean_vertical_RelativeLayout04) { //视频清理
            if (AppUtils.isFastClick()) {
                return;
            }
            LogUtils.d("shortVideoClick----");
            mPresenter.autoShortVideoClean();
        } else if (view.getId() == R.id.more_tools_clean_vertical_RelativeLayout01) {
            if (AppUtils.isFastClick()) {
                return;
            }
            LogUtils.d("dealCleanClick----");


            mPresenter.autoSdqlClean();
        } else if (view.getId() == R.id.more_tools_clean_vertical_RelativeLayout02) {
            LogUtils.d("qqCleanClick----");
            if (AppUtils.isFastClick()) {
                return;
            }

            mPresenter.autoQqClean();
        } else if (view.getId() == R.id.more_tools_clean_vertical_RelativeLayout03) {//手机加速
            if (AppUtils.isFastClick()) {
                return;
            }
            LogUtils.d("optimizationCleanClick----");
            mPresenter.autoStuckOptimize();
        } else if (view.getId() == R.id.clean_new_main_top_title_vip_linearLayout) {//vip
            if (AppUtils.isFastClick()) {
                return;
            }
            // The VIP page opens only with a network connection; otherwise a toast is shown.
            if (NetWorkUtils.hasNetWork()) {
                ARouter.getInstance().build("/vip/EasypayVipNormalActivity")
                        .withString("uMengStr", "Home")
                        .withString("pageFunction", "FUNCTION_CROWN_ICON")
                        .withString("pageScene", "FUNCTIONINFOTYPE_HOME_CLICK")
                        .withString("pageStyle", "default")
                        .withString("toType", "vip_pop_comefrome_home")
                        .withBoolean("showVideoAds", false)
                        .navigation(view.getContext());
            } else {
                ToastUtils.showLong("网络连接失败,请连接网络!");
            }
        } else if (view.getId() == R.id.clean_main_pic_restore) {
            if (AppUtils.isFastClick()) {
                return;
            }
            // The photo entry always goes through the permission flow with picMode, so the restore
            // page opens only from the success callback there.
            requestPermissionThenOpen("/restore/PicRestoreRefactorActivity", picMode, "PhotoRecovery");
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering pairs with the register in initData, so no event handler runs on this
        // fragment after destruction.
        EventBusManager.getInstance().unregister(this);
        // The scanner is stopped and released before delayed presenter callbacks are cancelled and
        // the animations are stopped.
        if (((PhoneMasterMainPresenter) mPresenter).scanner != null) {
            ((PhoneMasterMainPresenter) mPresenter).scanner.detach();
            ((PhoneMasterMainPresenter) mPresenter).scanner.releaseFileList();
        }
        if (mPresenter != null) mPresenter.cancelDelayedCallbacks();
        // Leaving the page sets the activity's foreground flag to true, as stopping a scan does.
        FragmentViewPagerMainActivity.setForeground(true);
        stopScanAnimation("phone_master_scaning.json");
        scanAnimator.stopAnim();
        if (picScanAnim != null) {
            picScanAnim.cancelAnimation();
            // The field is cleared after cancelling, so a repeated onDestroy skips this step.
            picScanAnim = null;
        }

        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the pause so the next resume restores the animations once.
        wasPaused = true;
        adLoader.stopCountDown();
        // Passing true takes the dismiss path, stopping both animations while the page is hidden;
        // the flag set above lets the next resume restore them.
        setScanAnimationVisible(true);
    }

    @Override
    public void onResume() {
        // Items and the status bar are refreshed before the base class resume.
        mPresenter.refreshAllItemViews(false, false);
        setupStatusBar();

        // false restores animations, but only when this resume follows a pause; the first resume
        // after creation changes nothing there.
        setScanAnimationVisible(false);
        // The countdown ad loads only when its switch is on and the ad config is either absent or
        // allows showing.
        if (generalSwitch != null && generalSwitch.isOpen_CountDown_Cpad()
                && (AdConfigCache.getInstance().getAdControllerInfo("home_countdown_ad_code", true) == null
                || AdConfigCache.getInstance().isAdShowable("home_countdown_ad_code"))) {
            // Started with 10 and the home ad code; stopped again in onPause.
            adLoader.startCountDown(getContext(), 10, "home_countdown_ad_code");
        }
        // The VIP entry is shown only when the switch service is present and VIP is open.
        isVip = generalSwitch != null && generalSwitch.isOpenVip() ? true : false;
        vipLayout.setVisibility(isVip ? View.VISIBLE : View.GONE);

        picRestoreEnabled = generalSwitch != null && generalSwitch.isShow_PhotoRecovery_Switch();

        // The photo switch only changes the three labels of the photo entry; its click always goes
        // to the same restore route.
        if (picRestoreEnabled) {
            picRestoreTitleText.setText("照片查找");
            picRestoreInfoView.setText("找回历史照片");
            picRestoreRightView.setText("正在查找");
        } else {
            picRestoreTitleText.setText("照片恢复");
            picRestoreInfoView.setText("找回误删、丢失照片");
            picRestoreRightView.setText("立即恢复");
        }
        super.onResume();

    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "clean_cleanscanresultlistactivity_delete")
    public void onScanDetailDeleteMessageEvent(OnelevelGarbageInfo message) {
        // An entry matches when both garbage type and app name are equal. A removed message drops
        // the entry; any other message replaces it in place.
        for (int i = 0; i < ((PhoneMasterMainPresenter) mPresenter).scanner.allGarbageList.size(); i++) {
            OnelevelGarbageInfo grb = ((PhoneMasterMainPresenter) mPresenter).scanner.allGarbageList.get(i);
            if (grb.getGarbagetype().equals(message.getGarbagetype()) && grb.getAppName().equals(message.getAppName())) {
                if (message.isRemoved())
                    ((PhoneMasterMainPresenter) mPresenter).scanner.allGarbageList.remove(grb);
                else ((PhoneMasterMainPresenter) mPresenter).scanner.allGarbageList.set(i, message);
            }
        }
    }

    /**
     * Runs when the result list page returns: the garbage list is emptied, and the returned size
     * becomes the displayed size, the size to clean and the scanner total, along with the returned
     * item names.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "clean_cleanscanresultlistactivity_onback")
    public void onScanDetailMessageEvent(CleanGarbageSizeInfo message) {
        Logger.exi(Logger.acan, "CleanHeaderGarbageFragment-onEventMainThread-567-", AppUtils.formetSizeThreeNumber(message.getGarbageSize()));

        ((PhoneMasterMainPresenter) mPresenter).scanner.setAllGarbageList(new java.util.ArrayList<>());
        ((PhoneMasterMainPresenter) mPresenter).displayedSize = message.getGarbageSize();
        ((PhoneMasterMainPresenter) mPresenter).garbageSize = message.getGarbageSize();
        ((PhoneMasterMainPresenter) mPresenter).scanner.setTotalSize2(message.getGarbageSize());
        ((PhoneMasterMainPresenter) mPresenter).scanner.setItemNames(message.getScanItems());
        // A size of 0 coming back from the result list resets the button to the scan label instead
        // of showing a total.
        if (((PhoneMasterMainPresenter) mPresenter).displayedSize != 0) {
            // 按MB比较垃圾大小
            if ((((PhoneMasterMainPresenter) mPresenter).displayedSize >> 20) < 300L) {
                // Shifting right by 20 divides by 1,048,576: 200 MiB (209,715,200 bytes) gives 200
                // and takes this branch, 450 MiB takes the middle one and 700 MiB the last.
                showError(R.color.clean_main_btn_txt_orange, null);
            } else if ((((PhoneMasterMainPresenter) mPresenter).displayedSize >> 20) <= 600L) {
                showError(R.color.clean_main_btn_txt_orange, null);
            } else {
                showError(R.color.clean_main_btn_txt_red, null);
            }
            // showTotalSize posts the header update to the UI thread and drops it if the fragment
            // has detached.
            showTotalSize(((PhoneMasterMainPresenter) mPresenter).displayedSize);
        } else {

            showError(R.color.clean_main_btn_txt_blue,
                    rootView.getContext().getResources().getString(R.string.scan_garbage));
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // The presenter refreshes its items each time the page leaves view.
        mPresenter.refreshItems();
        // Each return to the page starts scrolled to the top.
        topScrollView.scrollTo(0, 0);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the injection graph with this fragment as the view and fills the fields marked
        // for injection, including the adapter.
        DaggerCleanMainComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectPhoneMasterMain(this);
    }

    /**
     * 刷新某一项大小
     */
    @Override
    public void updateItemSize(String type, final long size, boolean isRefreshImg) {
        // Only the garbage key changes the view; the WeChat key returns at once and any other key
        // falls through with no effect.
        if (type.equals("item_ljql_clean_key")) {
            Logger.exi("animationTag", "----refreshScanFinish!!!-item_ljql_clean_key-", isRefreshImg, " type: ", type);
            // 只有app管理的数据为0才需要更新
            if (CleanPrefs.getInstance().getLong("clean_garbage_apk_size_disk", 0L) <= 0) {
                mPresenter.refreshApkManagerItem(true, false);
            }
            // A positive size shows the red amount and the detail entry. Zero or less switches the
            // header to blue and the button to the restart label, and shows the last cleaned total
            // when one was saved.
            if (size > 0) {
                updateGarbageSizeText(size);
                detailLayout.setVisibility(View.VISIBLE);
                detailNameInfoLayout.setVisibility(View.GONE);
                garbageDetailText.setText(getContext().getResources().getString(R.string.check_garbage_detail));
                mainButtonText.setTextColor(getContext().getResources().getColor(R.color.color_FF4359));
            } else {
                // Holds the total cleaned by the last run; 0 or less leaves both detail layouts as
                // they were and only the label and colours change.
                long thisTotal = CleanPrefs.getInstance().getSavedLong("clean_this_total_clean_garbage");
                if (thisTotal > 0) {
                    detailLayout.setVisibility(View.GONE);
                    detailNameInfoLayout.setVisibility(View.VISIBLE);
                    String str = AppUtils.formetSizeThreeNumberStr(thisTotal);
                    // The formatted string is expected to hold the number and the unit separated
                    // by "="; the parts are shown as number and unit with the cleaned suffix.
                    String[] strs = str.split("=");
                    detailNameInfoText.setText(strs[0]);
                    detailNameInfoText2.setText(strs[1] + "已清理");

                }
                // The restart label makes the next main-button tap start a new scan.
                mainButtonText.setText(getContext().getResources().getString(R.string.clean_restart_clean));
                garbageDetailText.setText(getContext().getResources().getString(R.string.check_garbage_detail_other));
                // Header background, title bar, number, unit and button text all switch to the
                // blue scheme; the positive branch above sets red on the texts only.
                mainTopLayout.setBackground(getResources().getDrawable(R.drawable.bg_3a7dff_to_53e0ff));
                titleLayout.setBackgroundColor(getResources().getColor(R.color.color_3A7DFF));
                detailNameText.setTextColor(getResources().getColor(R.color.color_3A7DFF));
                detailContentText.setTextColor(getResources().getColor(R.color.color_3A7DFF));
                mainButtonText.setTextColor(getContext().getResources().getColor(R.color.color_3A7DFF));

            }
            // Once scanning ends, the scan animation is hidden and the button animation takes
            // over.
            stopScanAnimation("phone_master_scaning.json");
            garbageScanAnim.setVisibility(View.GONE);
            scanAnimator.startAnim(scanButton);

            return;
        }
        if (type.equals("item_wechat_key")) {

            return;
        }
    }

    @Override
    public Fragment getFragment() {
        // Lets holders of the view interface reach this object as a Fragment.
        return this;
    }
}
