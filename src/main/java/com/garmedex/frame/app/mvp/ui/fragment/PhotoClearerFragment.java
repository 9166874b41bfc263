/*
 * Home fragment for photo repair, with a looping intro video, VIP status views and entries into
 * the repair tools. initData first shows the cached VIP bean, then asks the presenter for fresh
 * data, which comes back through updateVipData. updateVipState records vipType and vipNum there,
 * and onClick reads them to choose between a storage-permission check that leads to the crop
 * editor and the VIP purchase page. A click on a repair entry sets needRefreshVip, so the next
 * onResume fetches VIP data again. A repair-purchase event on the event bus also triggers a
 * refresh.
 */
package com.garmedex.frame.app.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.seldeno.adlibrary.utils.CountDownAd;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.util.Util;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.dranemex.mgpay.controller.PayConfigController;
import com.dranemex.permissionsdk.sdk23permission.PermissionChecker2;
import com.dranemex.permissionsdk.sdk23permission.PermissionFunctionKey;
import com.dranemex.permissionsdk.sdk23permission.PermissionChecker;
import com.dranemex.permissionsdk.sdk23permission.IntWrapper;
import com.dranemex.permissionsdk.sdk23permission.permission.PermissionMessageActivity;
import com.dranemex.permissionsdk.sdk23permission.permission.PermissionRepairGuideActivity;
import com.garmedex.armscomponent.commonsdk.core.RepairVipSuccessEvent;
import com.garmedex.armscomponent.commonsdk.core.SafeBoxVipSuccessEvent;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DateUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.HttpCommonDataUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.PayCommentBean;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipInfoList;
import com.gyf.immersionbar.ImmersionBar;
import com.garmedex.armscomponent.commonsdk.utils.PublicPermissionUtil;
import com.garmedex.armscomponent.commonsdk.utils.Utils;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;
import com.garmedex.frame.app.R;
import com.garmedex.frame.app.contract.photo.PhotoClearerContractView;
import com.garmedex.frame.app.di.component.DaggerPhotoClearerFragmentComponent;
import com.garmedex.frame.app.mvp.presenter.PhotoClearerFragmentPresenter;
import com.open.umeng.push.UMengAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Route(path = "/frame/PhotoClearerFragment")
public class PhotoClearerFragment extends BaseFragment<PhotoClearerFragmentPresenter> implements View.OnClickListener, PhotoClearerContractView {
    private View rootView;
    private ImageView topImage, vipMsgImage, onlineImage;
    private Button vipButton;
    private PlayerView playerView;
    private SimpleExoPlayer player;
    private FrameLayout topFrameLayout;
    @Autowired(name = "/vip/service/GeneralSwitchService")
    GeneralSwitchService generalSwitchService;

    private RelativeLayout photoRepairResultRoot, oldPhotoRepairRoot, blurHdRoot;

    private TextView vipDateTimeText;
    /**
     * Set only by updateVipState, to "1", "2" or "0". onClick opens the editor only for "1"
     * combined with a positive vipNum.
     */
    private String vipType = "0";
    /**
     * Remaining repair count. It is only overwritten when the VIP value is "1", so for other
     * values it keeps its previous number.
     */
    private int vipNum = 0;
    /**
     * These trigger codes are passed to refreshVipInfo and on to the presenter as its index. Only
     * typeLoginClick changes behaviour in this class, by showing a toast.
     */
    private int typeInit = 1;
    private int typeUnused = 2;
    private int typeLoginClick = 3;
    private int typeVipClick = 4;
    private int typeResume = 5;
    /**
     * Every repair entry passes this code to checkPermissionAndNavigate, whose success branch
     * compares against it to choose navigation with intercept extras.
     */
    private int interceptRequestCode = 18;
    /**
     * Set by a click on a repair entry and cleared by onResume after one refresh, so returning
     * from the editor or the purchase page reloads the VIP count.
     */
    private boolean needRefreshVip = false;

    /**
     * Product type "3" is set after the common fields are filled, so it overrides any product type
     * those fields contain. The speed-repair packages of that type are cached for the repair pages,
     * which read them later.
     */
    private void loadPayComment() {
        PayCommentBean payCommentBean = new PayCommentBean();
        HttpCommonDataUtil.getHttpCommentBean(payCommentBean);
        payCommentBean.setProductType("3");
        PayConfigController.getInstance().requestVipPackages(getActivity(), 3, null, payCommentBean, null);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 先显示缓存信息 然后再更新会员信息
        VipInfoList.VipInfoListBean vipInfoListBean = PrefsUtil.getInstance().getObject("key_pic_repair_vip_msg", VipInfoList.VipInfoListBean.class);
        // This relies on initView having already found the views. A null cached bean, for example
        // on first launch, leaves the layout's default visibility unchanged.
        updateVipViews(vipInfoListBean);
        //进入页面 刷新会员
        refreshVipInfo(typeInit);

        //加载评论指令
        loadPayComment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter with this fragment as its view. refreshVipInfo dereferences
        // mPresenter, so this injection must happen before initData runs.
        DaggerPhotoClearerFragmentComponent //如找不到该类,请编译一下项目
                .builder()
                .service(appComponent)
                .frameSon(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frame_photo_clearer, container, false);
        // Runs the generated injector, which fills generalSwitchService. onResume still checks
        // that field for null before reading the ad switch.
        ARouter.getInstance().inject(this);
        vipMsgImage = rootView.findViewById(R.id.frame_vip_msg_iv);
        vipButton = rootView.findViewById(R.id.frame_my_loin_right_button);
        vipMsgImage.setOnClickListener(this);
        vipButton.setOnClickListener(this);
        topImage = (ImageView) rootView.findViewById(R.id.frame_photo_top_iv);
        playerView = rootView.findViewById(R.id.frame_photo_top_playview);
        topFrameLayout = rootView.findViewById(R.id.frame_photo_top_frly);
        topFrameLayout.setOnClickListener(this);
        // Must come after playerView is found on the line above, because initPlayer attaches the
        // player to it.
        initPlayer();
        onlineImage = rootView.findViewById(R.id.frame_online_img);
        onlineImage.setOnClickListener(this);

        photoRepairResultRoot = rootView.findViewById(R.id.photo_repair_result_root);
        oldPhotoRepairRoot = rootView.findViewById(R.id.photo_old_repair_root);
        blurHdRoot = rootView.findViewById(R.id.photo_blur_hd_root);

        vipDateTimeText = rootView.findViewById(R.id.vip_datetime_tv);

        photoRepairResultRoot.setOnClickListener(this);
        oldPhotoRepairRoot.setOnClickListener(this);
        blurHdRoot.setOnClickListener(this);

        return rootView;
    }

    /**
     * Builds a looping, auto-starting player for a bundled raw video. The placeholder artwork
     * shows until resumePlayer swaps the static top image for the player view.
     */
    private void initPlayer() {
        // Releases any earlier player before a new one replaces the field.
        releasePlayer();
        player = new SimpleExoPlayer.Builder(getActivity()).build();
        int defaultShowResId = R.drawable.frame_repair_video_iv;
        Drawable drawable = getResources().getDrawable(defaultShowResId);
        playerView.setDefaultArtwork(drawable);
        //绑定视图层
        playerView.setPlayer(player);
        //解析视频源
        RawResourceDataSource rawResourceDataSource = new RawResourceDataSource(getActivity());
        Uri rawUri = RawResourceDataSource.buildRawResourceUri(R.raw.fixed_image_vd);
        DataSpec dataSpec = new DataSpec(rawUri);
        try {
            // Opening the data source resolves the raw URI that getUri() supplies to the media
            // item below. An open failure is only printed.
            rawResourceDataSource.open(dataSpec);
        } catch (RawResourceDataSource.RawResourceDataSourceException e) {
            e.printStackTrace();
        }
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getActivity(), Util.getUserAgent(getActivity(), "myExoPlayer"));
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(com.google.android.exoplayer2.MediaItem.fromUri(rawResourceDataSource.getUri()));
        //绑定播放源循环播放
        player.setPlayWhenReady(true);
        player.setMediaSource(mediaSource);
        player.prepare();
        // 2 is ExoPlayer's REPEAT_MODE_ALL, so the clip restarts when it ends.
        player.setRepeatMode(2);
    }

    /**
     * Unlike loadPayComment, this sets product type "2" before filling the common fields, so a
     * product type in those fields replaces "2".
     */
    private void refreshVipInfo(int type) {
        timber.log.Timber.tag(Logger.acan).i("PhotoClearerFragment  refreshVipinfo 刷新会员信息  : " + type);
        PayCommentBean payCommentBean = new PayCommentBean();
        payCommentBean.setProductType("2");
        HttpCommonDataUtil.getHttpCommentBean(payCommentBean);
        mPresenter.getVipMessage(payCommentBean, type);

        // Only the login button gives visible feedback. Other triggers refresh silently, apart
        // from the loading state the presenter clears.
        if ((type) == typeLoginClick) {
            ToastUtils.showShort("正在获取支付信息");
        }
    }

    /**
     * Releases the player but leaves the field set. pausePlayer and resumePlayer check only for
     * null.
     */
    private void releasePlayer() {
        if (player != null) {
            player.release();
        }
    }

    /**
     * Dispatches on the clicked view's id. The resource ids are copied into locals first because
     * library resource ids may not be compile-time constants, so a switch cannot be used.
     */
    @Override
    public void onClick(View view) {
        int vipButtonId = R.id.frame_my_loin_right_button;
        int vipMsgImageId = R.id.frame_vip_msg_iv;
        int onlineImageId = R.id.frame_online_img;
        int frame_photo_top_frly_id = R.id.frame_photo_top_frly;
        int photo_repair_result_root_id = R.id.photo_repair_result_root;
        int photo_old_repair_root_id = R.id.photo_old_repair_root;
        int photo_blur_hd_root_id = R.id.photo_blur_hd_root;

        if (view.getId() == vipButtonId) {
            refreshVipInfo(typeLoginClick);
        } else if (view.getId() == vipMsgImageId) {

            // The VIP icon both refreshes the VIP data and opens the same purchase page that
            // locked repair entries open.
            refreshVipInfo(typeVipClick);
            ARouter.getInstance().build("/vip/EasypayVipForRepairActivity")
                    .withString("uMengStr", "PicRepairPage")
                    .withString("pageFunction", "FUNCTION_HD_REPAIR")
                    .withString("toType", "vip_pop_comefraom_hd_repair")
                    .withBoolean("showVideoAds", false)
                    .withString("pageScene", "HIGH_DEFINITION_RECOVERY")
                    .withString("pageStyle", "default")
                    .navigation(getActivity());
        } else if (view.getId() == onlineImageId) {
            // Ignores repeated taps in quick succession so the customer-service page is not opened
            // twice.
            if (AppUtils.isFastClick()) {
                return;
            }

            ARouter.getInstance().build("/vip/EasypayWxCustomServiceActivity")
                    .withInt("type", 2)
                    .navigation(getActivity());

        } else if (view.getId() == photo_repair_result_root_id) {
            // The results entry is only visible when updateVipState found a VIP value of "1" or
            // "2" and stored result data exists.
            UMengAgent.onEvent(CommonApplication.getAppContext(), "HDHome_Click_Recovery_Results");
            ARouter.getInstance().build("/pricepair/PicEnhanceResultActivity")
                    .navigation(getActivity());
        } else if (view.getId() == frame_photo_top_frly_id || view.getId() == photo_blur_hd_root_id
                || view.getId() == photo_old_repair_root_id) {
            // The flag is set before the VIP check so that both the editor path and the purchase
            // path trigger a refresh on return.
            needRefreshVip = true;
            if (view.getId() == frame_photo_top_frly_id) {
                UMengAgent.onEvent(CommonApplication.getAppContext(), "HDHome_Click_VideoArea");
            } else if (view.getId() == photo_blur_hd_root_id) {
                UMengAgent.onEvent(CommonApplication.getAppContext(), "HDHome_Click_Blur_to_HD");
            } else if (view.getId() == photo_old_repair_root_id) {
                UMengAgent.onEvent(CommonApplication.getAppContext(), "HDHome_Click_OldPhoto");
            }
            // For example, vipType "1" with vipNum 3 opens the editor, while vipType "1" with
            // vipNum 0, or vipType "2" or "0", opens the purchase page.
            if (vipType.equals("1") && (vipNum > 0)) {
                if (view.getId() == frame_photo_top_frly_id) {
                    // All three entries use the same editor route and code and differ only in the
                    // source tag that the editor receives as PICKET_INTERCEPT_FROM_FUNC.
                    checkPermissionAndNavigate("/imgeditor/CropImagViewActivity", interceptRequestCode, "Cutout", "from_top_pic_repair");
                } else if (view.getId() == photo_blur_hd_root_id) {
                    checkPermissionAndNavigate("/imgeditor/CropImagViewActivity", interceptRequestCode, "Cutout", "from_pic_blur_repair");
                } else if (view.getId() == photo_old_repair_root_id) {
                    checkPermissionAndNavigate("/imgeditor/CropImagViewActivity", interceptRequestCode, "Cutout", "from_pic_old_repair");
                }
            } else {
                ARouter.getInstance().build("/vip/EasypayVipForRepairActivity")
                        .withString("uMengStr", "PicRepairPage")
                        .withString("pageFunction", "FUNCTION_HD_REPAIR")
                        .withString("toType", "vip_pop_comefraom_hd_repair")
                        .withBoolean("showVideoAds", false)
                        .withString("pageScene", "HIGH_DEFINITION_RECOVERY")
                        .withString("pageStyle", "default")
                        .navigation(getActivity());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released only when the fragment is destroyed. onPause merely pauses it.
        releasePlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayer();
        // The countdown ad is cancelled on every pause. onResume may show it again if its
        // conditions still hold.
        countDownAd.cancel();
    }

    private void pausePlayer() {
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void onResume() {
        // The status bar style is applied again on each resume, so this fragment's colours return
        // after other screens change them.
        ImmersionBar.with(getActivity())
                .fitsSystemWindows(true)
                .statusBarColor(R.color.public_color_systemwindows_colors)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // 倒计时广告
        if (AppUtils.isRepairVipSelect() && generalSwitchService != null && generalSwitchService.isOpen_CountDown_Cpad()) {
            String code = "home_countdown_ad_code";
            // The ad is shown only when the code has no ad config (cached or bundled) or its
            // config lets the ad show now.
            if (com.seldeno.adlibrary.utils.AdConfigCache.getInstance().getAdControllerInfo(code, true) == null || com.seldeno.adlibrary.utils.AdConfigCache.getInstance().isAdShowable(code)) {
                countDownAd.show(getContext(), 10, code);
            }
        }
        // Consumes the flag set by onClick, giving one refresh per flagged click.
        if (needRefreshVip) {
            refreshVipInfo(typeResume);
            needRefreshVip = false;
        }
        // The ad and VIP refresh are started before the base class's resume, and the video resumes
        // last.
        super.onResume();
        resumePlayer();
    }

    /**
     * Created together with the fragment, so it exists before the first onPause calls cancel, even
     * if it was never shown.
     */
    private CountDownAd countDownAd = new CountDownAd();


    /**
     * Shows the video view in place of the static top image whenever a player exists.
     */
    private void resumePlayer() {
        if (player != null) {
            player.play();
            playerView.setVisibility(View.VISIBLE);
            topImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoading() {
        // Delegates to the contract interface's default method, which the presenter calls after
        // each VIP response.
        PhotoClearerContractView.super.hideLoading();
    }

    @Override
    public void showLoading() {
        PhotoClearerContractView.super.showLoading();
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    /**
     * Runs on the main thread when the repair-VIP success tag is posted. Events of other types, or
     * null events, are ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "repair_vip_success_message")
    public void onVipSuccessEvent(RepairVipSuccessEvent event) {
        if (event != null && RepairVipSuccessEvent.TYPE_REPAIR.equals(event.type)) {
            refreshVipInfo(typeResume);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "vip_vipagreementpop_ok")
    public void onVipSuccessEvent(SafeBoxVipSuccessEvent event) {
        int type = event.type;
    }

    /**
     * Header state: a VIP value of "1" shows the VIP icon and the online-service button and hides
     * the login button. Any other value does the reverse, and a null bean leaves the header
     * unchanged.
     */
    private void updateVipViews(VipInfoList.VipInfoListBean vipInfoListBean) {
        if (vipInfoListBean != null) {
            if (vipInfoListBean.getVip().equals("1")) {
                vipButton.setVisibility(View.GONE);
                vipMsgImage.setVisibility(View.VISIBLE);
                onlineImage.setVisibility(View.VISIBLE);
            } else {
                vipButton.setVisibility(View.VISIBLE);
                vipMsgImage.setVisibility(View.GONE);
                onlineImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stores the state that onClick reads and updates the results entry and the expiry text. A
     * null bean changes nothing.
     */
    private void updateVipState(VipInfoList.VipInfoListBean vipInfoListBean) {
        if (vipInfoListBean != null) {
            if (vipInfoListBean.getVip().equals("1")) {
                // The results entry appears only when a preference records that repair results
                // exist.
                photoRepairResultRoot.setVisibility(PrefsUtil.getInstance().getBoolean("KEY_HAS_PICPAIR_RESULT_DATA") ? View.VISIBLE : View.GONE);
                vipNum = vipInfoListBean.getVipNum();
                String vipTime = vipInfoListBean.getVipTime();
                if (!TextUtils.isEmpty(vipTime)) {
                    try {
                        String dateStr = "yyyy-MM-dd";
                        String dateStr2 = "yyyy-MM-dd HH:mm:ss";
                        // The full timestamp is parsed and then shown as its date part only, in
                        // yyyy-MM-dd form.
                        Long date = DateUtil.getStringToDate(vipTime, dateStr2);
                        SimpleDateFormat sdf = new SimpleDateFormat(dateStr);
                        String dateStr3 = sdf.format(new Date(new Long(date)));
                        vipDateTimeText.setVisibility(View.VISIBLE);
                        vipDateTimeText.setText("-截止" + dateStr3 + ",剩余" + vipNum + "次修复-");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                vipType = "1";
            } else {
                // The expiry line is hidden for both "2" and other values. Only "2" keeps the
                // results entry available.
                vipDateTimeText.setVisibility(View.GONE);
                if (vipInfoListBean.getVip().equals("2")) {
                    photoRepairResultRoot.setVisibility(PrefsUtil.getInstance().getBoolean("KEY_HAS_PICPAIR_RESULT_DATA") ? View.VISIBLE : View.GONE);
                    vipType = "2";
                } else {
                    photoRepairResultRoot.setVisibility(View.GONE);
                    vipType = "0";
                }
            }
        }
    }

    /**
     * The presenter calls this only for code-"200" answers. The header is updated first and then
     * the state fields that onClick uses.
     */
    @Override
    public void updateVipData(VipInfoList.VipInfoListBean vipInfoListBean, int vipIndex) {
        if (vipInfoListBean != null) {
            timber.log.Timber.tag(Logger.acan).i("PhotoClearerFragment  updateVipData getVip  : " + vipInfoListBean.getVip()
                    + " getVipNum : " + vipInfoListBean.getVipNum() + " getVipTime " + vipInfoListBean.getVipTime());

        }
        updateVipViews(vipInfoListBean);
        updateVipState(vipInfoListBean);
    }

    /**
     * @param path                目标路由地址
     * @param showType            友盟的类型
     * @param fromFuncForIntercept 拦截页面的来源功能
     */
    private void checkPermissionAndNavigate(String path, int requestCode,
                                            String showType, String fromFuncForIntercept) {
        // If no earlier denial is stored and storage access is missing, an explanation screen is
        // opened before the permission check below runs.
        if (!PrefsUtil.getInstance().getBoolean("PERMISSION_DENIED", false)) {
            boolean b = PermissionChecker2.hasStoragePermission();
            if (!b) {
                Intent intent = new Intent(getActivity(), PermissionMessageActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("permission_function_key", PermissionFunctionKey.STORAGE);
                getActivity().startActivity(intent);
                if (showType != null) {
                    Map<String, String> hashMap = new HashMap<>();
                    hashMap.put("showType", showType);
                    UMengAgent.onEventCount(CommonApplication.getAppContext(),"storage_ApplyFor1_show",hashMap);
                }
            }
        } else {
            // The PIC_PERMISSION_NO flag is written before the event is sent, so click_no2 is
            // counted at most once per install.
            if (showType != null && !PrefsUtil.getInstance().getBoolean("PIC_PERMISSION_NO", false)) {
                Map<String, String> dataMap = new HashMap<>();
                PrefsUtil.getInstance().putBoolean("PIC_PERMISSION_NO", true);
                dataMap.put("showType", showType);
                UMengAgent.onEventCount(CommonApplication.getAppContext(),"storage_ApplyFor1_click_no2", dataMap);
            }
        }

        // The check runs on every call, whatever the branch above. The callback guides the user to
        // settings on a lasting denial, navigates when access is granted, and reports when access
        // is refused.
        PermissionChecker.checkPermissions(new PermissionChecker.PermissionCallback() {
            @Override
            public void jumpPermissionDeniedActivity() {
                if (showType != null) {
                    Map<String, String> hashMap = new HashMap<>();
                    hashMap.put("showType", showType);
                    UMengAgent.onEventCount(CommonApplication.getAppContext(),"storage_ApplyFor1_page_show", hashMap);
                }
                // Starts background-permission guidance first, then opens the storage repair
                // guide.
                PublicPermissionUtil.toSetOpenInBackgroundPermission(getActivity(), 0);
                Intent intent = new Intent(getActivity(), PermissionRepairGuideActivity.class);
                intent.putExtra("permission_function_key", PermissionFunctionKey.STORAGE);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PublicPermissionUtil.startGuideActivity(getActivity(), intent, 0,
                        false, false);
            }

            @Override
            public void requestSuccess() {
                if (showType != null) {
                    Map<String, String> dataMap = new HashMap<>();
                    dataMap.put("showType", showType);
                    // The IS_PERMISSION_YES flag limits click_ok to the first successful grant.
                    if (!PrefsUtil.getInstance().getBoolean("IS_PERMISSION_YES", false)) {
                        PrefsUtil.getInstance().putBoolean("IS_PERMISSION_YES", true);
                        UMengAgent.onEventCount(CommonApplication.getAppContext(),"storage_ApplyFor1_click_ok", dataMap);
                    }
                }
                // Entries using interceptRequestCode get the intercept extras: privacy mode 0, a
                // maximum count of 1 and the source tag. Any other code uses plain navigation by
                // path.
                if (requestCode == interceptRequestCode) {
                    ARouter.getInstance()
                            .build(path)
                            .withInt("PICKET_INTERCEPT_PRIVACY_MODE", 0)
                            .withInt("PICKET_INTERCEPT_MAX_COUNT", 1)
                            .withString("PICKET_INTERCEPT_FROM_FUNC", fromFuncForIntercept)
                            .navigation(getActivity());
                } else {
                    Utils.navigation(getActivity(), path);
                    if (PrefsUtil.getInstance().getBoolean("PIC_PERMISSION_OK", false)) {
                        PrefsUtil.getInstance().putBoolean("PIC_PERMISSION_OK", true);
                    }
                }
                // A successful grant posts 1 on this tag, and reportPermission posts 2 on the same
                // tag, so listeners can tell the outcomes apart.
                com.jess.arms.integration.EventBusManager.getInstance().post(new IntWrapper(1), "pic_picmainviewmodel_message");
            }

            @Override
            public void reportPermission(List<String> noPermissionList, boolean isAlways) {
                if (showType != null) {
                    Map<String, String> dataMap = new HashMap<>();
                    dataMap.put("showType", showType);
                    // click_no1 is counted only when the refusal is not marked permanent.
                    if (!isAlways) {
                        UMengAgent.onEventCount(CommonApplication.getAppContext(),"storage_ApplyFor1_click_no1", dataMap);
                    }
                }
                com.jess.arms.integration.EventBusManager.getInstance().post(new IntWrapper(2), "pic_picmainviewmodel_message");

            }
        });
    }
}
