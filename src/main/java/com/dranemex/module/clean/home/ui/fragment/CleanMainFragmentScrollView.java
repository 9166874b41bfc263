/*
 * Runs the home cleaning screen: it inflates a scrollable layout, binds its views in initData, and
 * passes button taps to the presenter, which scans for junk and reports back through the view
 * callbacks (showContent, showTotalSize, updateItemSize, updateCleanItem) that update the size
 * display, the button text and the Lottie animations. The main button's current text works as a
 * state machine: onGarbageDealClick reads it to choose between scanning, stopping, cleaning and
 * opening details. Results from other screens arrive through EventBus subscribers keyed by tag and
 * through onActivityResult request codes, which store granted folder access and then resume the
 * matching presenter action. The presenter's totalSize, displayedSize, scanOver, autoScan and
 * garbageScanner are shared state that this class reads and resets.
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

import com.airbnb.lottie.LottieAnimationView;
import com.seldeno.adlibrary.utils.AdConfigCache;
import com.seldeno.adlibrary.utils.AdCountDownHelper;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.dranemex.module.clean.home.presenter.CleanMainPresenter;
import com.dranemex.module.clean.home.ui.activity.FragmentViewPagerMainActivity;
import com.dranemex.module.clean.home.ui.adapter.CleanMainAdapter;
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
 * Registers the fragment under this path so ARouter can build it by path string.
 */
@Route(path = "/clean/CleanMainFragmentScrollView")
public class CleanMainFragmentScrollView extends BaseFragment<CleanMainPresenter> implements View.OnClickListener, ICleanMainView {
    /**
     * Supplied by the Dagger component built in setupFragmentComponent; initData attaches it to
     * the grid, so injection has to happen first.
     */
    @Inject
    CleanMainAdapter cleanMainAdapter;
    private ConstraintLayout scanGarbageBtn;
    private TextView mainBtnText;
    private RecyclerView mainRecyclerView;
    /**
     * Set to true by playAnimationOnce and back to false when that animation ends; while it is
     * true, onScanStateChanged does not start the unauthorized animation again.
     */
    private boolean garbageAnimRunning = false;
    private LinearLayout settingIv;
    private TextView garbageDetailTv;
    private ProgressBar memGarbageProgress;
    /**
     * Compared with jumPosition in startPermissionFlow. The shown caller passes this same field,
     * so after permission succeeds the target page is always opened.
     */
    private int permissionMode = 1;
    private RelativeLayout detailRlyt;
    private TextView detailNameTv;
    private TextView detailContentTv;


    private RelativeLayout mainTopRlyt;
    private RelativeLayout vipTitleLayout;
    private RelativeLayout picRestoreLayout;
    private LinearLayout detailNameInfoLayout;
    private TextView detailNameInfoTv;
    private TextView detailNameInfoTv2;
    private LottieAnimationView garbageScanAnim;
    private ImageView garbageScanImage;
    private ScrollView topScrollView;


    private AnimController animController;
    private LottieAnimationView picScanAnim;
    private TextView picRestoreTitleTv;
    private TextView picRestoreInfoTv;
    private TextView picRestoreRightTv;
    /**
     * Started in onResume when the switch and ad config allow it, and stopped in every onPause, so
     * the countdown only runs while the screen is in the foreground.
     */
    private AdCountDownHelper countDownAdHelper = new AdCountDownHelper();
    /**
     * Both flags are read again from the switch service on each onResume and are false whenever
     * the service is absent.
     */
    private boolean isOpenVip;
    private boolean showPhotoRecovery;
    /**
     * Filled by the ARouter inject call at the start of initData; it can still be null, so every
     * read is guarded.
     */
    @Autowired(name = "/vip/service/GeneralSwitchService")
    GeneralSwitchService generalSwitchInfo;

    /**
     * Kept from initView so that initData can look up views and the event handlers can reach
     * resources through its context.
     */
    View rootView;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_clean_main_scrollview, container, false);
        return rootView;
    }

    /**
     * Set in onPause and consumed once by onScanStateChanged(false) from onResume, so the
     * resume-only animation restore runs only after a real pause, never on the first resume.
     */
    boolean pausedFlag = false;

    @Override
    public void onPause() {
        super.onPause();
        pausedFlag = true;
        countDownAdHelper.stopCountDown();
        // Passing true stops the scanning Lottie and the button animation while the screen is
        // hidden; onResume brings them back through the false branch.
        onScanStateChanged(true);
    }

    /**
     * true stops both the scan animation and the button animation. false, right after a pause,
     * replays the looping unauthorized animation if storage permission is still missing, and
     * restarts the scanning loop if the presenter's scanner is still working. Example: the user
     * leaves mid-scan and comes back, so pausedFlag is true, scanOver is false and isScanning() is
     * true, and the scanning animation and button pulse resume.
     */
    public void onScanStateChanged(boolean isScanOver) {
        if (isScanOver) {
            stopAnimation("main_scaning.json");
            animController.stopAnim();
        } else {
            if (pausedFlag) {
                pausedFlag = false;
                if (!PermissionChecker2.hasStoragePermission() && !garbageAnimRunning) {
                    playAnimationOnce("main_scan_unauthorized.json", true, true);
                }
                // All four checks are needed: the presenter or scanner may not exist yet, and a
                // finished scan must not restart the scanning loop.
                if (mPresenter != null && !mPresenter.scanOver && mPresenter.garbageScanner != null && mPresenter.garbageScanner.isScanning()) {
                    updateCleanItem("main_scaning.json", true);
                    animController.startAnim(scanGarbageBtn);
                }
            }

        }
    }

    @Override
    public void onResume() {
        // Item views are refreshed before the animation state is restored, so the grid reflects
        // changes made on other screens.
        mPresenter.refreshAllItemViews(false, false);
        onScanStateChanged(false);
        // The countdown starts only if the switch is on and the ad slot either has no controller
        // info cached or is currently showable; the helper receives the value 10 and the slot key.
        if ((generalSwitchInfo != null) && generalSwitchInfo.isOpen_CountDown_Cpad()
                && (AdConfigCache.getInstance().getAdControllerInfo("home_countdown_ad_code", true) == null
                || AdConfigCache.getInstance().isAdShowable("home_countdown_ad_code"))) {
            countDownAdHelper.startCountDown(getContext(), 10, "home_countdown_ad_code");
        }
        isOpenVip = generalSwitchInfo != null && generalSwitchInfo.isOpenVip();
        vipTitleLayout.setVisibility(isOpenVip ? View.VISIBLE : View.GONE);
        showPhotoRecovery = generalSwitchInfo != null && generalSwitchInfo.isShow_PhotoRecovery_Switch();
        // The photo-restore card gets one of two sets of title, subtitle and action texts, chosen
        // by the photo-recovery switch.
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
        // Status bar styling is reapplied on every resume because the host activity may have
        // changed it on another page.
        ImmersionBar.with(getActivity()).fitsSystemWindows(true).statusBarColor(R.color.public_color_dbe7ff).statusBarDarkFont(true, 0.2f).init();

    }

    @Override
    public void onStop() {
        super.onStop();
        // On stop the presenter rebuilds the item list, and the scroll view returns to the top so
        // the screen starts at the header the next time it is shown.
        mPresenter.refreshItemList();
        topScrollView.scrollTo(0, 0);
    }

    /**
     * Shows the Lottie view in place of the static image and marks garbageAnimRunning until the
     * animation ends. A new listener is added on each call, and the animation is loaded through
     * LottieAnimUtils by asset name.
     */
    public void playAnimationOnce(String animJson, boolean isCirculate, boolean isScanAnim) {
        garbageScanAnim.setVisibility(View.VISIBLE);
        garbageAnimRunning = true;
        garbageScanImage.setVisibility(View.GONE);
        garbageScanAnim.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                garbageAnimRunning = false;
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

        });
        LottieAnimUtils.playAnimation(getActivity(), garbageScanAnim, animJson);
    }

    public void stopAnimation(String animJson) {
        // Logs first, then asks LottieAnimUtils to stop the named animation on the shared scan
        // view.
        Logger.exi("animationTag", "----scan stopAnimation--", animJson);
        LottieAnimUtils.stopAnimation(getActivity(), garbageScanAnim, animJson);
    }

    /**
     * If the user has not denied before (PERMISSION_DENIED is false) and storage permission is
     * missing, an explanation page opens first and a show event is reported. After an earlier
     * denial, a one-time "no" event is reported instead. The runtime check always runs next, and
     * its callbacks report the outcome, open the target page on success, post 1 or 2 to the
     * "pic_picmainviewmodel_message" tag, or open the repair guide when the system will not ask
     * again.
     */
    private void startPermissionFlow(String targetActivityPath, int jumPosition, String comeFrom) {
        if (!PrefsUtil.getInstance().getBoolean("PERMISSION_DENIED", false)) {
            if (!PermissionChecker2.hasStoragePermission()) {
                Intent jumpPermissionIntent = new Intent(CommonApplication.getInstance(), PermissionMessageActivity.class);
                // The package type picks which soft key the permission page receives, so the page
                // matches the current app build.
                if (AppUtils.getCurrentPackageType() == AppUtils.PACKAGE_FOR_PHONEMASTER) {
                    jumpPermissionIntent.putExtra("permission_soft_key", AppUtils.PACKAGE_FOR_PHONEMASTER);
                } else {
                    jumpPermissionIntent.putExtra("permission_soft_key", AppUtils.PACKAGE_FOR_CLEAN);
                }
                jumpPermissionIntent.putExtra("permission_function_key", PermissionFunctionKey.DEFAULT_KEY);
                // Started with the application context via CommonApplication.getInstance(), so a new task
                // flag is required.
                jumpPermissionIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(jumpPermissionIntent);
                if (comeFrom != null) {
                    Map<String, String> map = new HashMap<>();
                    map.put("showType", comeFrom);
                    UMengAgent.onEventCount(CommonApplication.getInstance(), "storage_ApplyFor1_show", map);
                }
            }

        } else {
            // The PIC_PERMISSION_NO flag is stored before the event is sent, so the denial event
            // is counted at most once per stored-preference lifetime.
            if (comeFrom != null && !PrefsUtil.getInstance().getBoolean("PIC_PERMISSION_NO", false)) {
                Map<String, String> map = new HashMap<>();
                PrefsUtil.getInstance().putBoolean("PIC_PERMISSION_NO", true);
                map.put("showType", comeFrom);
                UMengAgent.onEventCount(CommonApplication.getInstance(), "storage_ApplyFor1_click_no2", map);
            }
        }
        PermissionChecker.checkPermissions(new PermissionChecker.PermissionCallback() {
            @Override
            public void requestSuccess() {
                if (comeFrom != null) {
                    Map<String, String> map = new HashMap<>();
                    map.put("showType", comeFrom);
                    // IS_PERMISSION_YES makes the grant event fire only the first time it
                    // succeeds; later grants still navigate.
                    if (!PrefsUtil.getInstance().getBoolean("IS_PERMISSION_YES", false)) {
                        PrefsUtil.getInstance().putBoolean("IS_PERMISSION_YES", true);
                        UMengAgent.onEventCount(CommonApplication.getInstance(), "storage_ApplyFor1_click_ok", map);
                    }
                }
                if (jumPosition == permissionMode) {
                    // Navigation uses the application context, so it does not depend on this
                    // fragment still being attached when the callback runs.
                    com.alibaba.android.arouter.launcher.ARouter.getInstance()
                            .build(targetActivityPath)
                            .withInt("pic_scan_mode", 1)
                            .withInt("pic_restore_page_mode", 1)
                            .withString("comeFrom", "home_page")
                            .navigation(CommonApplication.getInstance());
                }
                // Posts 1 on the message tag for a grant; the denial path below posts 2 on the
                // same tag.
                EventBusManager.getInstance().post(new IntWrapper(1), "pic_picmainviewmodel_message");
            }

            @Override
            public void reportPermission(List<String> deniedReasons, boolean doNotAsk) {
                if (comeFrom != null) {
                    Map<String, String> map = new HashMap<>();
                    map.put("showType", comeFrom);
                    // A denial with "do not ask again" is not counted here; that case reaches
                    // jumpPermissionDeniedActivity instead.
                    if (!doNotAsk) {
                        UMengAgent.onEventCount(CommonApplication.getInstance(), "storage_ApplyFor1_click_no1", map);
                    }
                }
                EventBusManager.getInstance().post(new IntWrapper(2), "pic_picmainviewmodel_message");
            }

            @Override
            public void jumpPermissionDeniedActivity() {
                if (comeFrom != null) {
                    Map<String, String> map = new HashMap<>();
                    map.put("showType", comeFrom);
                    UMengAgent.onEventCount(CommonApplication.getInstance(), "storage_ApplyFor1_page_show", map);
                }

                // 跳转到权限修复指导页面
                PublicPermissionUtil.toSetOpenInBackgroundPermission(CommonApplication.getInstance(), 0);
                // The repair guide is started with a new-task flag and the same soft and function
                // keys as the first permission page.
                Intent intent = new Intent(CommonApplication.getInstance(), PermissionRepairGuideActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (AppUtils.getCurrentPackageType() == AppUtils.PACKAGE_FOR_PHONEMASTER) {
                    intent.putExtra("permission_soft_key", AppUtils.PACKAGE_FOR_PHONEMASTER);
                } else {
                    intent.putExtra("permission_soft_key", AppUtils.PACKAGE_FOR_CLEAN);
                }
                intent.putExtra("permission_function_key", PermissionFunctionKey.DEFAULT_KEY);
                PublicPermissionUtil.startGuideActivity(CommonApplication.getInstance(), intent, 0, false, false);
            }

        });
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void showError(int textColorId, String hintStr) {
        if (mainBtnText == null || scanGarbageBtn == null) return;
        if (textColorId != -1) {
            mainBtnText.setTextColor(getResources().getColor(textColorId));
        }
        if (!TextUtils.isEmpty(hintStr)) {
            mainBtnText.setText(hintStr);
        }
    }

    @Override
    public void showContent() {
        showGarbageSize(0);
        animController.stopAnim();
        if (isAdded()) {
            garbageDetailTv.setText(getContext().getResources().getString(R.string.cleanr_garbage_ing));
            showError(R.color.public_black,
                    getResources().getString(R.string.clean_stop_clean));
        }
        UMengAgent.onEvent(CommonApplication.getInstance(), "r_scan");
    }

    @Override
    public void showTotalSize(final long size) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> showGarbageSizeIfAttached(size));
    }


    /**
     * Storage permission is checked first unless the caller passed dealClickDeniedPermission as
     * true. Then Android/data folder access is checked, opening the system picker with request
     * 4386 plus a help page. After that the button label picks the action. The button animation is
     * stopped before the fast-click check, so even an ignored double tap stops it.
     */
    public void onGarbageDealClick(boolean dealClickDeniedPermission, String comeFrom) {
        timber.log.Timber.tag(Logger.acan).d("CleanMainFragmentScrollView  garbageDealClick   : " + comeFrom);
        animController.stopAnim();
        if (AppUtils.isFastClick()) {
            return;
        }
        if (!dealClickDeniedPermission && !PermissionChecker2.hasStoragePermission()) {
            mPresenter.checkStoragePermission(true, 4386, "ljclean");
            return;
        } else if (!AndroidDataUtil.isHasAndroidDataPermission(getContext())) {
            AndroidDataUtil.startToSystemForResult(this, 4386);
            PermissionDataActivity.start(rootView.getContext(), 1103);
            return;
        }

        String textBtn = "";

        // An empty label counts as the scan label, so a fresh button starts a scan.
        if (TextUtils.isEmpty(mainBtnText.getText())) {
            UMengAgent.onEvent(CommonApplication.getInstance(), "home_click_ljclean_scan");
            textBtn = getResources().getString(R.string.scan_garbage);
        } else {
            textBtn = mainBtnText.getText().toString();
        }
        // The finish label only resets the button to the scan label; the next tap then starts the
        // scan.
        if (textBtn.equals(getResources().getString(R.string.clean_finish_button))) {
            UMengAgent.onEvent(CommonApplication.getInstance(), "home_click_ljclean_scan");
            mainBtnText.setText(getResources().getString(R.string.scan_garbage));
        } else if (textBtn.equals(getResources().getString(R.string.scan_garbage)) || textBtn.equals(getResources().getString(R.string.clean_start_clean)) || textBtn.equals(getResources().getString(R.string.clean_restart_clean))) {
            UMengAgent.onEvent(CommonApplication.getInstance(), "home_click_ljclean_scan");
            mPresenter.autoScan = false;
            long lastCleanTime = CleanPrefs.getInstance().getLong("clean_cleaned_in_half_minutes", 0);
            Logger.exi(Logger.ZYTAG, "CleanMainFragmentScrollView-onClick-1952-oneMin-" + (System.currentTimeMillis() - lastCleanTime));
            // Cleaning again within 60,000 ms of the last clean skips scanning. Example: 45,000 ms
            // after the last clean, 45,000 < 60,000, so the no-garbage screen opens with size 0
            // and both presenter sizes are reset.
            if (System.currentTimeMillis() - lastCleanTime < 60 * 1000) {
                //UMeng ljclean_continuous_click
                UMengAgent.onEvent(CommonApplication.getInstance(), "ljclean_continuous_click");
                Intent intent = new Intent(getActivity(), CleanNoGarbageAnimActivity.class);
                intent.putExtra("clean_comefrom", "clean_comefrom_main");
                intent.putExtra("clean_content", "clean_content_garbageClean");
                intent.putExtra("byAutoScan", mPresenter.autoScan);
                intent.putExtra("garbageSize", 0);
                startActivity(intent);
                mPresenter.totalSize = 0;
                mPresenter.displayedSize = 0;
                return;
            }
            // The first tap on a new day resets today's cleaned total before the scan starts.
            if (TimeUtil.getTimeByDay() > CleanPrefs.getInstance().getTimeValue("clean_last_click_clean_garbage")) {
                CleanPrefs.getInstance().putLong("clean_today_total_clean_garbage", 0L);
            }
            mPresenter.startScanUi();

        } else if (textBtn.equals(getResources().getString(R.string.clean_stop_clean))) {
            // The stop label turns the button into the clean action by setting the clean title
            // text; the next tap then goes through the clean branch below.
            FragmentViewPagerMainActivity.setForeground(true);
            UMengAgent.onEvent(CommonApplication.getInstance(), "home_click_ljclean_scan");
            showError(-1, getResources().getString(R.string.clean_title));
            Logger.exi(Logger.acan, "CleanMainFragmentScrollView-garbageDealClick-1340-", mPresenter.garbageScanner.allGarbageList.size());
            UMengAgent.onEvent(CommonApplication.getInstance(), "c_stopscan");
        } else if (textBtn.equals(getResources().getString(R.string.clean_title))) {
            UMengAgent.onEvent(CommonApplication.getInstance(), "home_click_ljclean_clean");
            cleanGarbage();

        } else if (getResources().getString(R.string.clean_mem_grabage_details).equals(textBtn)) {
            // The details label opens the bar-chart details screen instead of scanning or
            // cleaning.
            UMengAgent.onEvent(CommonApplication.getInstance(), "home_click_ljclean_details");
            Intent intent = new Intent(getActivity(), DetailsBarChartActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Without storage permission this defers to the presenter's permission check with request
     * 4386. Otherwise it opens the result list with the scanner's current list and the displayed
     * size, and does nothing if no scanner exists yet.
     */
    public void openScanResultList(boolean dealDetailsClick) {
        if (!PermissionChecker2.hasStoragePermission()) {
            mPresenter.checkStoragePermission(false, 4386, "main");
            return;
        }
        UMengAgent.onEvent(CommonApplication.getInstance(), "c_garbage");

        if (mPresenter.garbageScanner != null) {
            CleanScanResultListActivity.start(getActivity(), mPresenter.garbageScanner.allGarbageList, mPresenter.displayedSize);
        }
    }


    /**
     * Reports the first home clean of the day, then either opens the no-garbage screen when the
     * last background scan size is 0, or deducts the amount about to be cleaned, opens the
     * cleaning screen with the scan details, and starts deletion on a background task. The
     * presenter sizes are zeroed on both paths, so later reads show nothing left to clean.
     */
    private void cleanGarbage() {
        CleanPrefs pre = CleanPrefs.getInstance();
        Logger.exi(Logger.acan, "CleanMainFragmentScrollView-cleaningUpGarbage-1108-");
        long time = System.currentTimeMillis();

        // 当天首次点击时上报并记录点击时间
        if (!TimeUtil.isJudgetoDayLong(
                pre.getLong("clean_clickicon_home", 0))) {
            UMengAgent.onEvent(CommonApplication.getInstance(), "clean_clickicon_home_ljclean");
            pre.putLong(
                    "clean_clickicon_home",
                    System.currentTimeMillis());
        }
        // Clearing scanOver lets a later looping scan animation keep replaying.
        mPresenter.scanOver = false;
        animController.stopAnim();

        if (CleanGarbageBackScanUtil.getInstance().getLastScanSize() == 0) {
            Intent intent = new Intent(getActivity(), CleanNoGarbageAnimActivity.class);
            intent.putExtra("clean_comefrom", "clean_comefrom_main");
            intent.putExtra("clean_content", "clean_content_garbageClean");
            intent.putExtra("byAutoScan", mPresenter.autoScan);
            intent.putExtra("garbageSize", 0);
            startActivity(intent);
            mPresenter.totalSize = 0;
            mPresenter.displayedSize = 0;
            return;
        }
        // The stored size is reduced by what is being cleaned. Example: a stored 500 MB with
        // totalSize 200 MB saves 300 MB as the new last scan size.
        CleanGarbageBackScanUtil.getInstance().saveScanSize(CleanGarbageBackScanUtil.getInstance().getLastScanSize() - mPresenter.totalSize);
        Intent intent = new Intent(getActivity(), CleaningGarbageActivity.class);
        intent.putExtra("clean_comefrom", "clean_comefrom_main");
        intent.putExtra("clean_content", "clean_content_garbageClean");
        intent.putExtra("byAutoScan", mPresenter.autoScan);
        intent.putExtra("garbageSize", mPresenter.totalSize);
        intent.putExtra("scan_garbage_size", mPresenter.garbageScanner.getTotalSize());
        intent.putExtra("scan_garbage_item", mPresenter.garbageScanner.getItemNames());
        intent.putExtra("clean_garbage_item", mPresenter.garbageScanner.getCollectedNames());
        startActivity(intent);
        Logger.exi(Logger.acan, "CleanMainFragmentScrollView-cleaningUpGarbage-1080-", mPresenter.garbageScanner.getTotalSize(), mPresenter.garbageScanner.getItemNames());
        Logger.exi(Logger.acan, "CleanMainFragmentScrollView----4798---" + (System.currentTimeMillis() - time));
        // Deletion runs on a worker task that receives the scanner and size; the cleaning screen
        // has already been started, so it appears while files are being removed.
        ThreadTaskUtil.executeNormalTask("--delate_garbage--", new GarbageDeleteTask(getContext(), mPresenter.autoScan, mPresenter.garbageScanner, mPresenter.totalSize));
        Logger.exi(Logger.acan, "CleanMainFragmentScrollView----4822---" + (System.currentTimeMillis() - time));
        // Reset after the task has received the value, so the task still gets the real size.
        mPresenter.totalSize = 0;
        mPresenter.displayedSize = 0;
    }

    private void showGarbageSizeIfAttached(long size) {
        // Guard for the posted runnable, which may run after the fragment has detached.
        if (getActivity() == null) {
            return;
        }
        showGarbageSize(size);
    }

    private void showGarbageSize(long size) {
        // The first two entries of the formatted array go to the name and content views; if there
        // are fewer than two, the texts stay as they were. The 40sp text size is applied in every
        // case.
        String[] sizeArr = AppUtils.formetFileSizeArray(size);
        if (sizeArr != null && sizeArr.length >= 2) {
            detailNameTv.setText(sizeArr[0]);
            detailContentTv.setText(sizeArr[1]);
        }
        detailNameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCleanMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectCleanMain(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        EventBusManager.getInstance().register(this);
        animController = new AnimController();
        settingIv = rootView.findViewById(R.id.clean_setting_iv);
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
        picRestoreLayout.setOnClickListener(this);
        settingIv.setOnClickListener(this);
        garbageDetailTv.setOnClickListener(this);
        scanGarbageBtn.setOnClickListener(this);
        mainTopRlyt.setOnClickListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        mainRecyclerView.setLayoutManager(gridLayoutManager);
        mainRecyclerView.setAdapter(cleanMainAdapter);
        mPresenter.initItems();
        if (PermissionChecker2.hasStoragePermission()) {
            mPresenter.requestStoragePermissionMain(false);
        }
        garbageDetailTv.setText(getContext().getResources().getString(R.string.clean_main_page_title));
        // Giving the header focus at startup keeps focus on the top of the scroll view rather than
        // on a child further down.
        mainTopRlyt.setFocusable(true);
        mainTopRlyt.setFocusableInTouchMode(true);
        mainTopRlyt.requestFocus();
        // Replaying the finger animation from its own end listener makes it loop; each loop also
        // writes 0 to the stored preference time.
        picScanAnim.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                LottieAnimUtils.playAnimation(getActivity(), picScanAnim, "clean_finger_scan_anim.json");
                super.onAnimationEnd(animation);
                PrefsUtil.getInstance().putLong("vip_closeEasypayPreferentialActivityTime", 0);
            }
        });
    }

    @Override
    public void updateCleanItem(String animJson, boolean isCirculate) {
        Logger.exi("animationTag", "----scan animation--", animJson, "-isCirculate---", isCirculate, "\u52a8\u753b\u662f\u5426\u6b63\u5728\u8fdb\u884c\uff1a ", garbageScanAnim.isAnimating());
        garbageScanAnim.setVisibility(View.VISIBLE);
        garbageScanImage.setVisibility(View.GONE);
        garbageScanAnim.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mPresenter.scanOver && isCirculate) {
                    LottieAnimUtils.playAnimation(getActivity(), garbageScanAnim, animJson);
                } else if (!isCirculate) {
                    garbageScanAnim.setVisibility(View.GONE);
                    garbageScanImage.setVisibility(View.VISIBLE);
                }
                super.onAnimationEnd(animation);
            }


            @Override
            public void onAnimationStart(Animator animatio) {
                super.onAnimationStart(animatio);
            }

        });
        LottieAnimUtils.playAnimation(getActivity(), garbageScanAnim, animJson);
    }

    @Override
    public void updateItemSize(String type, long size, boolean isCleanOver) {
        if (type.equals("item_ljql_clean_key")) {
            Logger.exi("animationTag", "----refreshScanFinish!!!-item_ljql_clean_key-", isCleanOver, " type: ", type);
            //第一次扫描刷新安装包垃圾
            if (CleanPrefs.getInstance().getLong(
                    "clean_garbage_apk_size_disk", 0) <= 0) {
                mPresenter.refreshDownloadItemView(true, false);
            }
            if (size > 0) {
                showGarbageSize(size);
                detailRlyt.setVisibility(View.VISIBLE);
                detailNameInfoLayout.setVisibility(View.GONE);
                garbageDetailTv.setText(getContext().getResources().getString(R.string.check_garbage_detail));
            } else {
                long cleanTotal = CleanPrefs.getInstance().getLongValue("clean_this_total_clean_garbage");
                if (cleanTotal > 0) {
                    detailRlyt.setVisibility(View.GONE);
                    detailNameInfoLayout.setVisibility(View.VISIBLE);
                    String[] sizeInfoArr = AppUtils.formetSizeThreeNumberStr(cleanTotal).split("=");
                    detailNameInfoTv.setText("已清理" + sizeInfoArr[0]);
                    detailNameInfoTv2.setText(sizeInfoArr[1]);
                }
                mainBtnText.setText(getContext().getResources().getString(R.string.clean_restart_clean));
                garbageDetailTv.setText(getContext().getResources().getString(R.string.check_garbage_detail_other));
            }
            // The refresh subscriber passes true, so returning from another page does not replay
            // the completion animation.
            if (!isCleanOver) {
                stopAnimation("main_scaning.json");
                updateCleanItem("main_scan_completed.json", false);
            }

            animController.startAnim(scanGarbageBtn);
        } else if (type.equals("item_wechat_key")) {
            // 微信垃圾项在此不做处理
        }
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        timber.log.Timber.tag(Logger.acan).d("CleanMainFragmentScrollView  onActivityResult  requestCode : " + requestCode + " resultCode " + resultCode);
        if (requestCode == 4386 && data != null) {
            // uri is what you are looking for, grant access to it
            Uri uri = data.getData();
            Logger.exi(Logger.ZYTAG, "CleanMainFragmentScrollView-onActivityResult- START_TO_ANDROID_DATA_REQ_AUTO_CODE= ", uri);
            AndroidDataUtil.savePermissions(getContext(), data.getFlags(), uri);
            mPresenter.autoScan();
        } else if (requestCode == 4388 && data != null) {
            // uri is what you are looking for, grant access to it
            Uri uri = data.getData();
            Logger.exi(Logger.ZYTAG, "CleanMainFragmentScrollView-onActivityResult-START_TO_ANDROID_DATA_REQ_GAR_CLICK_CODE uri = ", uri);
            AndroidDataUtil.savePermissions(getContext(), data.getFlags(), uri);
        } else if (requestCode == 4389 && data != null) {
            // uri is what you are looking for, grant access to it
            Uri uri = data.getData();
            Logger.exi(Logger.ZYTAG, "CleanHeaderGarbageFragment-onActivityResult-START_TO_ANDROID_DATA_REQ_WX_CLICK_CODE- uri = ", uri);
            AndroidDataUtil.savePermissions(getContext(), data.getFlags(), uri);
            mPresenter.openWxClean();
        } else if (requestCode == 4390 && data != null) {
            // uri is what you are looking for, grant access to it
            Uri uri = data.getData();
            Logger.exi(Logger.ZYTAG, "CleanHeaderGarbageFragment-onActivityResult-START_TO_ANDROID_DATA_REQ_QQ_CLICK_CODE- uri = ", uri);
            AndroidDataUtil.savePermissions(getContext(), data.getFlags(), uri);
            mPresenter.openQqClean();
        } else if (requestCode == 4391 && data != null) {
            // uri is what you are looking for, grant access to it
            Uri uri = data.getData();
            Logger.exi(Logger.ZYTAG, "CleanHeaderGarbageFragment-onActivityResult-START_TO_ANDROID_DATA_REQ_V_CLICK_CODE- uri = ", uri);
            AndroidDataUtil.savePermissions(getContext(), data.getFlags(), uri);
            mPresenter.openShortVideoClean();
        } else if (requestCode == 4392 && data != null) {
            // uri is what you are looking for, grant access to it
            Uri uri = data.getData();
            Logger.exi(Logger.ZYTAG, "CleanHeaderGarbageFragment-onActivityResult-START_TO_ANDROID_DATA_REQ_MEMORY_CLICK_CODE- uri = ", uri);
            AndroidDataUtil.savePermissions(getContext(), data.getFlags(), uri);
            mPresenter.openMemoryClean();
        } else if (requestCode == 4393 && data != null) {
            // uri is what you are looking for, grant access to it
            Uri uri = data.getData();
            Logger.exi(Logger.ZYTAG, "CleanHeaderGarbageFragment-onActivityResult-START_TO_ANDROID_DATA_REQ_OPTIMISE_CLICK_CODE- uri = ", uri);
            AndroidDataUtil.savePermissions(getContext(), data.getFlags(), uri);
            mPresenter.openStuckOptimize();
        } else if (requestCode == 4400 && data != null) {
            // uri is what you are looking for, grant access to it
            Uri uri = data.getData();
            Logger.exi(Logger.ZYTAG, "CleanHeaderGarbageFragment-onActivityResult-START_TO_ANDROID_DATA_REQ_APKMANAGE_CLICK_CODE- uri = ", uri);
            AndroidDataUtil.savePermissions(getContext(), data.getFlags(), uri);
            mPresenter.openApkManager();
        } else if (requestCode == 4401 && data != null) {
            // uri is what you are looking for, grant access to it
            Uri uri = data.getData();
            Logger.exi(Logger.ZYTAG, "CleanHeaderGarbageFragment-onActivityResult-START_TO_ANDROID_DATA_REQ_DUST_CLEAN_CLICK_CODE- uri = ", uri);
            AndroidDataUtil.savePermissions(getContext(), data.getFlags(), uri);
            mPresenter.openDustClean();
        } else if (requestCode == 4402 && data != null) {
            // uri is what you are looking for, grant access to it
            Uri uri = data.getData();
            Logger.exi(Logger.ZYTAG, "CleanHeaderGarbageFragment-onActivityResult-START_TO_ANDROID_DATA_REQ_AUTO_SDQL_CODE- uri = ", uri);
            AndroidDataUtil.savePermissions(getContext(), data.getFlags(), uri);
            mPresenter.openDeepClean();
        }
    }

    @Subscriber(tag = "clean_cleaninggarbage_refresh", mode = ThreadMode.MAIN)
    public void onCleaningRefreshMessageEvent(Object message) {
        timber.log.Timber.tag(Logger.acan).d("CleanMainFragmentScrollView  onCleaningRefreshMessageEvent 其他页面返回时刷新状态  : " + message);
        if ("refreshGarbageData".equals(message)) {
            mPresenter.refreshAllItemViews(false, false);
            if (
                    CleanGarbageBackScanUtil.getInstance().getLastScanSize()
                            <= 0) {
                showError(R.color.public_black,
                        rootView.getContext().getResources().getString(R.string.scan_garbage));
            }
            updateItemSize(
                    "item_ljql_clean_key",
                    CleanGarbageBackScanUtil.getInstance().getLastScanSize(), true);
        }
    }

    @Subscriber(tag = "clean_cleanscanresultlistactivity_delete", mode = ThreadMode.MAIN)
    public void onScanDetailDeleteMessageEvent(OnelevelGarbageInfo g) {
        for (int i = 0; i < mPresenter.garbageScanner.allGarbageList.size(); i++) {
            OnelevelGarbageInfo garbage = mPresenter.garbageScanner.allGarbageList.get(i);
            if (garbage.getGarbagetype().equals(g.getGarbagetype()) && garbage.getAppName().equals(g.getAppName())) {
                if (g.isRemoved()) {
                    mPresenter.garbageScanner.allGarbageList.remove(garbage);
                } else {
                    mPresenter.garbageScanner.allGarbageList.set(i, g);
                }
            }
        }
    }

    @Subscriber(tag = "clean_cleanscanresultlistactivity_onback", mode = ThreadMode.MAIN)
    public void onScanDetailMessageEvent(CleanGarbageSizeInfo g) {
        Logger.exi(Logger.acan, "CleanHeaderGarbageFragment-onEventMainThread-567-", AppUtils.formetSizeThreeNumber(g.getGarbageSize()));
        mPresenter.garbageScanner.setAllGarbageList(new java.util.ArrayList<>());
        mPresenter.displayedSize = g.getGarbageSize();
        mPresenter.totalSize = g.getGarbageSize();
        mPresenter.garbageScanner.setTotalSize2(g.getGarbageSize());
        mPresenter.garbageScanner.setItemNames(g.getScanItems());
        if (mPresenter.displayedSize != 0) {
            if ((mPresenter.displayedSize >> 20) < 300) {
                showError(R.color.clean_main_btn_txt_orange, null);
            } else if ((mPresenter.displayedSize >> 20) <= 600) {
                showError(R.color.clean_main_btn_txt_orange, null);
            } else {
                showError(R.color.clean_main_btn_txt_red, null);
            }
            showTotalSize(mPresenter.displayedSize);

        } else {
            showError(R.color.clean_main_btn_txt_blue, rootView.getContext().getResources().getString(R.string.scan_garbage));
        }
    }

    @Override
    public void onDestroy() {
        EventBusManager.getInstance().unregister(this);
        if (mPresenter.garbageScanner != null) {
            mPresenter.garbageScanner.detach();
            mPresenter.garbageScanner.detach();
        }
        if (mPresenter != null) {
            mPresenter.cancelTimeout();
        }
        FragmentViewPagerMainActivity.setForeground(true);
        stopAnimation("main_scaning.json");
        stopAnimation("main_scan_unauthorized.json");
        stopAnimation("main_scaning.json");
        animController.stopAnim();
        if (picScanAnim != null) {
            picScanAnim.cancelAnimation();
            picScanAnim = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.clean_garbage_detail_tv) {
            openScanResultList(false);
        } else if (v.getId() == R.id.scan_garbage_btn || v.getId() == R.id.clean_main_top_rlyt) {
            onGarbageDealClick(false, HomeClickType.ITEM_CLICK.getValue());
        } else if (v.getId() == R.id.clean_setting_iv) {
            Utils.navigation("/frame/FrameSettingActivity");
            if (AppUtils.isFastClick()) {
                return;
            }
        } else if (v.getId() == R.id.clean_new_main_top_title_vip_linearLayout) {
            if (AppUtils.isFastClick()) {
                return;
            }
            if (NetWorkUtils.hasNetWork()) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/vip/EasypayVipNormalActivity")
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
            if (AppUtils.isFastClick()) {
                return;
            }
            startPermissionFlow("/restore/PicRestoreRefactorActivity",
                    permissionMode, "PhotoRecovery");

        }
    }
}
