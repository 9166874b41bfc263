/*
 * Runs the photo HD-repair home screen: it sets up the views, loops a bundled demo video, fills a
 * two-column grid through the injected adapter once the presenter loads function items, and shows
 * VIP, customer-service and unpaid-voucher entries. Dagger supplies the presenter and adapter,
 * while ARouter inject in initView supplies the two routed services that gate the voucher, the
 * function list and the countdown ad. Starting a repair goes through showTaskStatus, which settles
 * storage permission first; on Android 11 and later it parks the target in pendingPath and
 * pendingMode until onActivityResult sees all-files access granted. onResume and onPause start and
 * stop the player, the animation, the voucher timer and the ad countdown in pairs, and onDestroy
 * unregisters from the event bus and releases the player.
 */
package com.dranemex.module.picrepair.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldeno.adlibrary.utils.AdConfigCache;
import com.seldeno.adlibrary.utils.AdCountDownHelper;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cyranor.widget.TradeCountDownView;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.util.Util;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.dranemex.mgpay.b.VipInfoCallback;
import com.dranemex.mgpay.controller.PayConfigController;
import com.dranemex.module.picrepair.R;
import com.dranemex.module.picrepair.bean.UnPaidUploadTaskData;
import com.dranemex.module.picrepair.contract.PicRepairView;
import com.dranemex.module.picrepair.di.DaggerPicRepairFragmentComponent;
import com.dranemex.module.picrepair.mvp.presenter.PicRepairFragmentPresenter;
import com.dranemex.module.picrepair.mvp.ui.adapter.PicRepairRcvAdapter;
import com.dranemex.permissionsdk.sdk23permission.IntWrapper;
import com.dranemex.permissionsdk.sdk23permission.PermissionChecker;
import com.dranemex.permissionsdk.sdk23permission.PermissionChecker2;
import com.dranemex.permissionsdk.sdk23permission.PermissionFunctionKey;
import com.dranemex.permissionsdk.sdk23permission.permission.PermissionAllFileAccessGuideActivity;
import com.dranemex.permissionsdk.sdk23permission.permission.PermissionMessageActivity;
import com.dranemex.permissionsdk.sdk23permission.permission.PermissionRepairGuideActivity;
import com.garmedex.armscomponent.commonres.anim.AnimController;
import com.garmedex.armscomponent.commonsdk.core.BackHomeEvent;
import com.garmedex.armscomponent.commonsdk.core.RepairVipEvent;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.HttpCommonDataUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.PayCommentBean;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipInfoList;
import com.gyf.immersionbar.ImmersionBar;
import com.garmedex.armscomponent.commonsdk.utils.PublicPermissionUtil;
import com.garmedex.armscomponent.commonsdk.utils.Utils;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;
import com.garmedex.armscomponent.commonservice.vipservice.VipPayService;
import com.open.umeng.push.UMengAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * 高清修复首页
 */
@Route(path = "/pricepair/PicRepairFragment")
public class PicRepairFragment extends BaseFragment<PicRepairFragmentPresenter> implements View.OnClickListener , PicRepairView {

    private View rootView;

    private TextView topButtonText;
    private ConstraintLayout topConstraintLayout;
    private Button checkResultButton;
    private ImageView onlineImage, vipMsgImage;

    private RecyclerView recyclerView;
    /**
     * Set by the Dagger inject in setupFragmentComponent, then attached to the grid in
     * initRecyclerView.
     */
    @Inject
    PicRepairRcvAdapter mAdapter;

    /**
     * 视频播放器
     */
    private SimpleExoPlayer player;
    private PlayerView playerView;

    /**
     * Filled by ARouter.getInstance().inject(this) in initView; each use below checks it for null
     * first and treats a missing service as switch off.
     */
    @Autowired(name = "/vip/service/GeneralSwitchService")
    GeneralSwitchService generalSwitchService;

    /**
     * Animates topConstraintLayout from onResume until onPause.
     */
    private AnimController viewHelper;

    /**
     * Also filled by the ARouter inject; each use checks for null, and a null service counts as
     * not paid and no consumable count, so onlineImage is not revealed here and the voucher is
     * hidden.
     */
    @Autowired(name = "/vip/service/ConsumableVipInfoService")
    VipPayService consumableVipInfoService;


    private FrameLayout topFrameLayout;


    /**
     * Refresh modes handed to the presenter's requestVipInfo: 1 on the first load in initData, 5
     * when onResume finds the presenter's loading flag set.
     */
    private final int initialRefreshMode = 1;
    private final int defaultPageMode = 4;
    private final int vipRefreshMode = 5;

    /**
     * Started in onResume only when the switch and the ad config allow it; stopped on every
     * onPause.
     */
    private AdCountDownHelper homeAdHelper = new AdCountDownHelper();

    /**
     * Unpaid-upload voucher banner; only setupUnpaidTip and its timer listener change its
     * visibility.
     */
    private ConstraintLayout voucherLayout;

    private ImageView homePayVipImage;

    /**
     * Voucher countdown; started in setupUnpaidTip and stopped on pause, on a tap of the pay icon
     * and when it runs out.
     */
    private TradeCountDownView countDownView;

    /**
     * comeFrom must not be null, since putBoolean takes a primitive and unboxing null throws
     * NullPointerException.
     */
    public static PicRepairFragment newInstance(Boolean comeFrom) {

        PicRepairFragment picRepairFragment = new PicRepairFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("comeFrom", comeFrom);
        picRepairFragment.setArguments(bundle);
        return picRepairFragment;
    }

    /**
     * Called from onStart, onResume and setMenuVisibility, so the light status bar with dark icons
     * is reapplied whenever the page comes back.
     */
    private void initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.pic_repair_color_e8f1ff).statusBarDarkFont(true,0.2f).init();
    }

    /**
     * PicRepairView callback that starts a repair flow once storage access is settled; orginPath
     * is the route to open and scanMode picks the navigation style in navigateToRepair. fromType,
     * when non-null, is used only as the showType value on analytics events.
     */
    @Override
    public void showTaskStatus(String orginPath, int scanMode, String fromType, String callType) {
        // Android 11 及以上需要“所有文件访问”权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {

                // The permission screens take the user out of this method, so the target is parked
                // in fields that onActivityResult reads back for request codes 1100 and 1001.
                pendingPath = orginPath;
                pendingMode = scanMode;

                Intent intent = new Intent(getActivity(), PermissionAllFileAccessGuideActivity.class);
                intent.putExtra("permission_function_key", PermissionFunctionKey.FILE_ACCESS);

                // The result comes back as request 1100 in onActivityResult, which either
                // navigates or sends the user on to the system all-files settings page.
                startActivityForResult(intent, 1100);
            } else {
                navigateToRepair(orginPath, scanMode);
            }
        }else{
            // Below Android 11 the PERMISSION_DENIED preference splits two paths: while it is
            // false, a missing storage permission first opens the explanation screen; once it is
            // true, the click_no2 event is sent at most once, guarded by PIC_PERMISSION_NO. Either
            // way the permission check below still runs.
            if (!PrefsUtil.getInstance().getBoolean("PERMISSION_DENIED",false)) {
                if (!PermissionChecker2.hasStoragePermission()) {
                    //未打开存储读写权限
                    Intent intent = new Intent(getActivity(), PermissionMessageActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("permission_function_key", PermissionFunctionKey.STORAGE);
                    getActivity().startActivity(intent);
                    if (fromType != null) {
                        Map<String, String> map = new HashMap<>();
                        map.put("showType", fromType);
                        UMengAgent.onEventCount(CommonApplication.getAppContext(), "storage_ApplyFor1_show", map);
                    }
                }
            }else{
                if (fromType != null && !PrefsUtil.getInstance().getBoolean("PIC_PERMISSION_NO",false)) {
                    Map<String, String> map = new HashMap<>();
                    PrefsUtil.getInstance().putBoolean("PIC_PERMISSION_NO", true);
                    map.put("showType", fromType);
                    UMengAgent.onEventCount(CommonApplication.getAppContext(), "storage_ApplyFor1_click_no2", map);
                }
            }
            // The three callbacks are the possible outcomes; reportPermission and requestSuccess
            // post an IntWrapper on the pic_picmainviewmodel_message tag, with 2 for a report and
            // 1 for success, so subscribers on that tag learn the result.
            PermissionChecker.checkPermissions(new PermissionChecker.PermissionCallback() {

                @Override
                public void reportPermission(List<String> permissionList, boolean blackList) {

                    Timber.tag(Logger.acan).d("PicRepairFragment checkPermission  reportPermission  : ");

                    if (fromType != null) {
                        Map<String, String> map = new HashMap<>();
                        map.put("showType", fromType);
                        // The click_no1 event is skipped when blackList is true, but the message
                        // below is posted in both cases.
                        if (!blackList) {
                            UMengAgent.onEventCount(CommonApplication.getAppContext(), "storage_ApplyFor1_click_no1", map);
                        }
                    }

                    EventBusManager.getInstance().post(new IntWrapper(2), "pic_picmainviewmodel_message");

                }

                @Override
                public void requestSuccess() {

                    Timber.tag(Logger.acan).d("PicRepairFragment checkPermission  requestSuccess  : ");

                    if (fromType != null) {
                        Map<String, String> map = new HashMap<>();
                        map.put("showType", fromType);
                        // IS_PERMISSION_YES lets the click_ok event fire only while the flag is
                        // still unset, whereas navigation happens on every success.
                        if (!PrefsUtil.getInstance().getBoolean("IS_PERMISSION_YES",false)) {
                            PrefsUtil.getInstance().putBoolean("IS_PERMISSION_YES", true);
                            UMengAgent.onEventCount(CommonApplication.getAppContext(), "storage_ApplyFor1_click_ok", map);
                        }
                    }
                    navigateToRepair(orginPath, scanMode);
                    EventBusManager.getInstance().post(new IntWrapper(1), "pic_picmainviewmodel_message");
                }

                @Override
                public void jumpPermissionDeniedActivity() {
                    Timber.tag(Logger.acan).d("PicRepairFragment checkPermission  jumpPermissionDeniedActivity  : ");

                    if (fromType != null) {
                        Map<String, String> map = new HashMap<>();
                        map.put("showType", fromType);
                        UMengAgent.onEventCount(CommonApplication.getAppContext(), "storage_ApplyFor1_page_show", map);
                    }
                    // The background-start permission helper is called first, then the repair
                    // guide screen is opened through startGuideActivity with the storage key.
                    PublicPermissionUtil.toSetOpenInBackgroundPermission(getActivity(), 0);

                    Intent intent = new Intent(getActivity(), PermissionRepairGuideActivity.class);
                    intent.putExtra("permission_function_key", PermissionFunctionKey.STORAGE);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    PublicPermissionUtil.startGuideActivity(getActivity(), intent, 0, false, false);
                }

            });
        }
    }
    /**
     * Written only on the Android 11+ path when all-files access is missing, and read back after
     * request 1100 or 1001 returns.
     */
    String pendingPath;
    int pendingMode;

    /**
     * When scanMode equals the presenter's restoreRequestCode, the path is opened through ARouter
     * with pic_scan_mode and pic_restore_page_mode both set to 1, using the application context.
     * Any other mode goes through Utils.navigation with the activity.
     */
    private void navigateToRepair(String orginPath, int scanMode) {
        if (scanMode == ((PicRepairFragmentPresenter) mPresenter).restoreRequestCode) {
            ARouter.getInstance()
                    .build(orginPath)
                    .withInt("pic_scan_mode", 1)
                    .withInt("pic_restore_page_mode", 1)
                    .navigation(CommonApplication.getAppContext());
        }else {
            Utils.navigation(getActivity(), orginPath);
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Hides the navigation and status bars in immersive mode, where an edge swipe shows them
        // again for a while.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);

        rootView = inflater.inflate(R.layout.pic_repair_fragment, container, false);

        // Has to run before the service fields are read below, because it is what fills
        // generalSwitchService and consumableVipInfoService from their routes.
        ARouter.getInstance().inject(this);

        // Registers the @Subscriber methods; onDestroy unregisters them.
        EventBusManager.getInstance().register(this);

        // After the animation helper is made, the presenter's pending flag is set from isOpenVip,
        // or false when the service is missing. setupUnpaidTip reads it back to decide whether the
        // voucher may show.
        viewHelper = new AnimController();

        ((PicRepairFragmentPresenter)mPresenter).setPending(generalSwitchService != null && generalSwitchService.isOpenVip());

        voucherLayout = rootView.findViewById(R.id.voucher_layout);

        homePayVipImage = rootView.findViewById(R.id.home_pay_vip);

        countDownView = rootView.findViewById(R.id.trade_countdown_view);

        // All four top views share the onClick branch that starts a repair.
        topFrameLayout = rootView.findViewById(R.id.pic_repair_main_top_frly);
        topFrameLayout.setOnClickListener(this);

        playerView = rootView.findViewById(R.id.pic_repair_main_top_playview);
        playerView.setOnClickListener(this);

        topConstraintLayout = rootView.findViewById(R.id.pic_repair_main_top_constraintLayout);
        topConstraintLayout.setOnClickListener(this);

        topButtonText = rootView.findViewById(R.id.pic_repair_main_top_btn);
        topButtonText.setOnClickListener(this);

        checkResultButton = rootView.findViewById(R.id.pic_repair_check_result_button);
        onlineImage = rootView.findViewById(R.id.pic_repair_online_img);
        vipMsgImage = rootView.findViewById(R.id.pic_repair_vip_msg_iv);

        checkResultButton.setOnClickListener(this);
        onlineImage.setOnClickListener(this);
        vipMsgImage.setOnClickListener(this);

        // onlineImage is shown here if hdRestoration has been paid. fetchHdRestorationVipStatus
        // can also reveal it later, and nothing in this class hides it again.
        if (consumableVipInfoService != null && consumableVipInfoService.hasPay("hdRestoration")) {
            onlineImage.setVisibility(View.VISIBLE);
        }

        recyclerView = rootView.findViewById(R.id.pic_repair_main_recyclerview);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        initImmersionBar();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        UMengAgent.onEvent(CommonApplication.getAppContext(), "HDHome_show");
        // initPlayer and initRecyclerView use views found in initView, so this has to run after
        // it. The function list is then loaded with the photo-recovery switch, which is false when
        // the service is missing. VIP data follows: info in mode 1, packages of types 3 and 1, and
        // the hdRestoration consumable status.
        initPlayer();

        initRecyclerView();

        mPresenter.loadFunctionItems(generalSwitchService != null && generalSwitchService.isShow_PhotoRecovery_Switch());

        refreshVipInfo(initialRefreshMode);
        fetchVipPayInfoThree();
        fetchVipPayInfoOne();

        fetchHdRestorationVipStatus();
    }

    /**
     * Asks PayConfigController for the hdRestoration consumable record, sending a PayCommentBean
     * that getHttpCommentBean fills in place. The callback can only make onlineImage visible, and
     * does so when the function name is hdRestoration and getVipAllNum() is above 0; for example 2
     * shows it and 0 leaves it unchanged. Null data and failures are ignored. It is called from
     * initData, from onResume when the presenter is loading, and after a RepairVipEvent success.
     */
    private void fetchHdRestorationVipStatus() {
        PayCommentBean payCommentBean = new PayCommentBean();
        HttpCommonDataUtil.getHttpCommentBean(payCommentBean);

        Timber.tag("wocao").d("PicRepairFragment  fetchHdRestorationConsumeVipStatus 预请求高清修复消耗的会员信息  : hdRestoration");

        PayConfigController.getInstance().requestConsumeVip(getActivity(), "hdRestoration",
                payCommentBean, new VipInfoCallback() {
                    @Override
                    public void updateSuccess(VipInfoList data) {

                        if (data != null && data.getData() != null) {
                            if ("hdRestoration".equals(data.getData().getFunctionName())) {
                                if (data.getData().getVipAllNum() > 0) {
                                    onlineImage.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                    @Override
                    public void updateFail() {

                    }
                });
    }

    /**
     * Prefetches the type 1 VIP package list with a null callback, so this fragment never handles
     * the response.
     */
    private void fetchVipPayInfoOne() {
        PayCommentBean payCommentBean = new PayCommentBean();
        HttpCommonDataUtil.getHttpCommentBean(payCommentBean);

        PayConfigController.getInstance().requestVipPackages(getActivity(), 1,
                null, payCommentBean, null);
    }

    /**
     * Same prefetch for type 3; initData calls it before type 1.
     */
    private void fetchVipPayInfoThree() {
        PayCommentBean payCommentBean = new PayCommentBean();
        HttpCommonDataUtil.getHttpCommentBean(payCommentBean);

        PayConfigController.getInstance().requestVipPackages(getActivity(), 3,
                null, payCommentBean, null);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * 初始化播放地址
     */
    private void initPlayer() {

        // The player is bound to playerView first, then a progressive source built from the raw
        // resource repair_image_vd is prepared on it.
        player = new SimpleExoPlayer.Builder(getActivity()).build();
        playerView.setPlayer(player);

        RawResourceDataSource dataSource = new RawResourceDataSource(getActivity());

        Uri assetUri = RawResourceDataSource.buildRawResourceUri(R.raw.repair_image_vd);
        DataSpec dataSpec = new DataSpec(assetUri);

        try {
            // Opening the data source resolves the raw resource so that dataSource.getUri() below
            // returns its URI; an open failure is only printed.
            dataSource.open(dataSpec);
        } catch (RawResourceDataSource.RawResourceDataSourceException e) {
            e.printStackTrace();
        }
        // DefaultDataSourceFactory builds a DefaultDataSource, which can read the rawresource URI
        // scheme; the user agent comes from the app name myExoPlayer.
        DefaultDataSourceFactory factory = new DefaultDataSourceFactory(
                getActivity(), Util.getUserAgent(getActivity(), "myExoPlayer"));

        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(factory).createMediaSource(MediaItem.fromUri(dataSource.getUri()));
        // Because playWhenReady is set before prepare, playback starts once the media is buffered,
        // and REPEAT_MODE_ALL loops it. startPlayer in onResume also calls play and shows the
        // view.
        player.setPlayWhenReady(true);

        player.prepare(mediaSource);
        player.setRepeatMode(SimpleExoPlayer.REPEAT_MODE_ALL);
    }

    /**
     * Only logs the VIP fields when data is non-null; nothing on screen changes.
     */
    @Override
    public void showVipInfo(VipInfoList.VipInfoListBean data , int isNetRequestVip) {
        if (data != null) {
            Timber.tag(Logger.acan).i("PicRepairFragment  updateVipData getVip  : " + data.getVip()  +
                    " getVipNum : " +  data.getVipNum()  +  " getVipTime " + data.getVipTime());

        }
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    /**
     * Two request codes end the Android 11+ permission detour. Request 1100 returns from the
     * in-app guide: if RESULT_OK comes back but all-files access is still missing, the system
     * settings page opens as 1001, and if access is already granted it navigates. Request 1001
     * returns from that page and navigates with the parked target only if access is now granted,
     * checking the permission itself rather than resultCode. Other codes, and any code below
     * Android 11, do nothing here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1001 ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    // 用户在系统设置页手动开启了“允许管理所有文件”
                    navigateToRepair(pendingPath, pendingMode);
                }
            }
        }else if (requestCode == 1100) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                if (resultCode != Activity.RESULT_OK){
                    return;
                }

                if (!Environment.isExternalStorageManager()) {
                    // 没有授予 MANAGE_EXTERNAL_STORAGE 权限，引导用户到系统设置中授予权限
                    Intent intent=new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    // The package: URI opens the settings screen on this app's own entry.
                    intent.setData(Uri.parse("package:" + CommonApplication.getAppContext().getPackageName()));
                    startActivityForResult(intent,1001);
                } else {
                    navigateToRepair(pendingPath, pendingMode);
                }
            }
        }
    }

    /**
     * These helpers check for null because player only exists after initPlayer; startPlayer also
     * makes playerView visible.
     */
    private void startPlayer() {
        if (null != player) {
            player.play();
            playerView.setVisibility(View.VISIBLE);
        }
    }

    private void pausePlayer() {
        if (null != player) {
            player.pause();
        }
    }

    private void releasePlayer() {
        if (null != player) {
            player.release();
        }
    }

    /**
     * Dispatches by view id: the crown icon opens the consumable VIP page for hdRestoration,
     * onlineImage opens customer service with type 2, the result button opens past results, and
     * any of the four top views starts a repair.
     */
    @Override
    public void onClick(@NonNull View v) {

        int id = v.getId();
        if (id == R.id.pic_repair_vip_msg_iv) {
            // 点击VIP消息消耗
            ARouter.getInstance().build("/vip/ConsumableVipActivity")
                                    .withString("uMengStr","PicRepairPage")
                                    .withString("pageFunction", "FUNCTION_CROWN_ICON")
                                    .withString("toType", "vip_pop_comefraom_hd_repair")
                                    .withBoolean("showVideoAds", false)
                            .withString("pageScene", "HIGH_DEFINITION_RECOVERY")
                            .withString("pageStyle", "default")
                            .withString("functionName","hdRestoration").navigation(getActivity());
        } else if (id == R.id.pic_repair_online_img) {
            ARouter.getInstance().build("/vip/EasypayWxCustomServiceActivity")
                    .withInt("type", 2)
                    .navigation(getContext());

        } else if (id == R.id.pic_repair_check_result_button) {
            UMengAgent.onEvent(CommonApplication.getAppContext(), "HDHome_Click_Recovery_Results_new");
            // 点击修复结果
            ARouter.getInstance().build("/pricepair/PicEnhanceResultActivity")
                    .navigation(getActivity());
        } else if (id == R.id.pic_repair_main_top_btn || id == R.id.pic_repair_main_top_constraintLayout || id == R.id.pic_repair_main_top_playview || id == R.id.pic_repair_main_top_frly) {

            // Rapid repeat taps on the top views are dropped before openFunction is asked to open
            // the crop screen with oldPicRequestCode, so the two click events below are not
            // counted twice for one burst.
            if (AppUtils.isFastClick()) {
                return;
            }

            // 开始修复
            mPresenter.openFunction("/imgeditor/CropImagViewActivity", mPresenter.oldPicRequestCode, "Cutout", "from_pic_one_key_repair", "FUNCTION_HD_REPAIR");
            UMengAgent.onEvent(CommonApplication.getAppContext(), "HDHome_Click_HDRepair");
            UMengAgent.onEvent(CommonApplication.getAppContext(), "HDHome_Click_HDRepair6");
        }
    }


    @Override
    public void onDestroy() {
        // Unregisters from the event bus before releasing the player, matching the register in
        // initView.
        EventBusManager.getInstance().unregister(this);
        releasePlayer();
        super.onDestroy();
    }

    /**
     * Builds the Dagger component from the app component with this fragment as the view, then
     * injects this fragment, which sets mAdapter.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerPicRepairFragmentComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Stops everything onResume starts: the voucher countdown, the top animation, the video and
     * the home ad countdown.
     */
    @Override
    public void onPause() {
        super.onPause();
        countDownView.stopTimer();
        viewHelper.stopAnim();
        pausePlayer();
        homeAdHelper.stopCountDown();
    }

    /**
     * The timer restarts at 20 * 60 * 1000 = 1,200,000 ms, which is 20 minutes, on every call, and
     * so on every onResume. The voucher then shows only when a saved UnPaidUploadTaskData exists,
     * the timer reports it is counting, the presenter's pending flag is true, and the consumable
     * service exists but has no hdRestoration count; otherwise it is hidden.
     */
    private void setupUnpaidTip() {
        // A null result keeps the voucher hidden.
        UnPaidUploadTaskData data = PrefsUtil.getInstance().getObject("KEY_HAS_PICPAIR_UPLOAD_DATA", UnPaidUploadTaskData.class);
        Timber.tag("upload_task").d("UnPaidUploadTaskData----" + data);

        countDownView.startTimer(20 * 60 * 1000);
        if (data != null && countDownView.isCountDowning()  && mPresenter.isPending() &&
                consumableVipInfoService != null &&  !consumableVipInfoService.hasConsumableCount("hdRestoration")) {
            UMengAgent.onEvent(CommonApplication.getAppContext(), "HDHome_unpaid_show");
            voucherLayout.setVisibility(View.VISIBLE);
        } else {
            voucherLayout.setVisibility(View.GONE);
        }

        // Listeners are reassigned on every call and replace the earlier ones. Tapping the voucher
        // reuses the pay icon's handler through performClick, so both open the same page, log the
        // same event and stop the timer.
        voucherLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(@Nullable View v) {
                homePayVipImage.performClick();
            }
        });

        homePayVipImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(@Nullable View v) {
                ARouter.getInstance().build("/vip/ConsumableVipActivity")
                        .withString("uMengStr", "PicRepairPage")
                        .withString("pageFunction", "FUNCTION_HD_HOME_UNPAID")
                        .withString("toType", "vip_pop_comefraom_hd_repair")
                        .withBoolean("showVideoAds", false)
                        .withString("pageScene", "HIGH_DEFINITION_RECOVERY")
                        .withString("pageStyle", "default")
                        .withString("functionName", "hdRestoration")
                        .navigation(getActivity());

                countDownView.stopTimer();

                UMengAgent.onEvent(CommonApplication.getAppContext(), "HDHome_unpaid_click");
            }
        });

        // When the 20 minutes run out, the timer stops and the voucher hides until the next
        // onResume restarts the timer and checks the conditions again.
        countDownView.setOnOverTimerListener(new TradeCountDownView.OnOverTimerListener() {
            @Override
            public void onOverTimer() {
                countDownView.stopTimer();
                voucherLayout.setVisibility(View.GONE);
            }
        });
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "vip_vipagreementpop_ok")
    public void onVipSuccessEvent(BackHomeEvent event) {

        int actComport = event.type;

    }

    // 监听消耗的VIP的状态的改变消息
    @Subscriber(mode = ThreadMode.MAIN, tag = "repair_vip_success_message")
    public void onVipSuccessEvent(RepairVipEvent event) {
        // Runs on the main thread for events tagged repair_vip_success_message. Only
        // ACTION_SUCCESS re-queries the hdRestoration status so that onlineImage can appear; null
        // events and other actions are ignored.
        if (null == event) {
            return;
        }
        String action = event.type;
        if (RepairVipEvent.ACTION_SUCCESS.equals(action)) {

            fetchHdRestorationVipStatus();

        }
    }

    /**
     * Sends a VIP info request through the presenter with a freshly filled PayCommentBean, passing
     * refreshMode through unchanged after logging it.
     */
    private void refreshVipInfo(int refreshMode) {

        Timber.tag(Logger.acan).i("PicRepairFragment  refreshVipinfo 刷新会员信息  : " + refreshMode);

        PayCommentBean payCommentBean = new PayCommentBean();
        HttpCommonDataUtil.getHttpCommentBean(payCommentBean);

        mPresenter.requestVipInfo(payCommentBean, refreshMode);
    }

    @Override
    public void onResume() {
        initImmersionBar();

        setupUnpaidTip();

        // The home countdown ad starts (10 s) only when the switch is on and the code has no ad
        // config (cached or bundled) or its config lets the ad show now.
        if (AppUtils.isRepairVipSelect()) {
            if (generalSwitchService != null && generalSwitchService.isOpen_CountDown_Cpad()
                    && (AdConfigCache.getInstance().getAdControllerInfo(HOME_COUNTDOWN_AD_CODE, true) == null
                    || AdConfigCache.getInstance().isAdShowable(HOME_COUNTDOWN_AD_CODE))) {
                homeAdHelper.startCountDown(getContext(), 10, HOME_COUNTDOWN_AD_CODE);
            }
        }

        // The presenter's loading flag triggers one VIP refresh in mode 5 plus a status re-query,
        // then the flag is cleared, so later resumes skip this until it is set again.
        if (mPresenter.isLoading()) {
            refreshVipInfo(vipRefreshMode);
            fetchHdRestorationVipStatus();
            mPresenter.setLoading(false);
        }

        viewHelper.startAnim(topConstraintLayout);
        super.onResume();
        startPlayer();
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        // Immersion styling is reapplied when the fragment becomes the visible page, for example
        // inside a pager; ImmersionBar needs the page to be added.
        if (menuVisible && isAdded()) {
            initImmersionBar();
        }
    }

   /**
    * Ad placement key used both for the config cache lookups and for starting the countdown in
    * onResume.
    */
   private final static String HOME_COUNTDOWN_AD_CODE= "home_countdown_ad_code";
}
