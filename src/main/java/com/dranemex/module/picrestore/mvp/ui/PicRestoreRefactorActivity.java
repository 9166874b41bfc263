/*
 * Runs a photo or video recovery or deletion scan chosen by intent extras, shows the hits in a
 * three-column grid, and gates restore, delete, encrypt and detail actions behind VIP status,
 * free-use counters kept in PrefsUtil and a one-time free first picture. initData injects routed
 * services, reads the extras, binds views, builds the adapter over the engine's list and only then
 * asks the presenter to start the scan. The injected PicScanEngine reports progress through the
 * listener methods, and the presenter reports deletes, filters and dialogs back through the view
 * contract. isShowVip refreshes isAllVip and isPayVip, which most action branches read, and
 * selection changes lock the engine's scan store.
 */
package com.dranemex.module.picrestore.mvp.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.seldeno.adlibrary.finishpage.ad.FunctionReportUtils;
import com.seldeno.adlibrary.utils.AdCountDownHelper;
import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.dranemex.imagepicker.bean.ImageItem;
import com.dranemex.module.picrestore.GridSpaceItemDecoration;
import com.dranemex.module.picrestore.PicQQScanUtil;
import com.dranemex.module.picrestore.PicRestoreAdapter;
import com.dranemex.module.picrestore.PicScanEngine;
import com.dranemex.module.picrestore.PicWxScanUtil;
import com.dranemex.module.picrestore.R;
import com.dranemex.module.picrestore.RestoreCallback;
import com.dranemex.module.picrestore.ScanResultCache;
import com.dranemex.module.picrestore.ScanStopDialog;
import com.dranemex.module.picrestore.app.route.RouteKeys;
import com.dranemex.module.picrestore.di.component.DaggerPicRestoreRefactorComponent;
import com.dranemex.module.picrestore.mvp.contract.RefactorViewContract;
import com.dranemex.module.picrestore.mvp.presenter.PicRestoreRefactorPresenter;
import com.dranemex.module.picrestore.mvp.ui.bean.ConditionConfig;
import com.dranemex.module.picrestore.mvp.ui.bean.PicRestoreItem;
import com.dranemex.module.picrestore.mvp.ui.imgviewer.VerticalMarqueeView;
import com.garmedex.armscomponent.commonres.anim.AnimController;
import com.garmedex.armscomponent.commonres.anim.LottieAnimUtils;
import com.garmedex.armscomponent.commonres.widget.cornerview.CommonLoadingView;
import com.garmedex.armscomponent.commonsdk.core.BackHomeEvent;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AndroidDataUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DateUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DisplayUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.HttpCommonDataUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.NetWorkUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PixelTool;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.PayCommentBean;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.PayList;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipInfoList;
import com.gyf.immersionbar.ImmersionBar;
import com.garmedex.armscomponent.commonservice.common.constants.CommonConstants;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;
import com.garmedex.armscomponent.commonservice.vipservice.VipService;
import com.open.umeng.push.UMengAgent;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Route(path = "/restore/PicRestoreRefactorActivity")
public class PicRestoreRefactorActivity extends BaseActivity<PicRestoreRefactorPresenter> implements RefactorViewContract, View.OnClickListener,
        PicScanEngine.ScanStateListener {

    /**
     * Tags passed to freeFirstPic to pick which free action it performs: 17 runs the restore path
     * and 18 the delete path, compared by value only.
     */
    private int FREE_FOR_RESTORE = 17;
    private int FREE_FOR_DELETE = 18;
    private int FREE_FOR_DETAIL = 18;

    /**
     * Loading indicator shown while the scan has found nothing yet; hidden by onScanStep once the
     * first item appears and again by onScanDataFinish.
     */
    private CommonLoadingView loadingView;

    private LinearLayout mSeletedAllRootView;
    private ImageView   mBackingView;
    private TextView    mHadRecoverTv;

    private AppBarLayout mAppBarView;
    private TextView     top_title;

    private ImageView frame_online_img;
    private Button frame_my_loin_right_button;
    private ImageView frame_vip_msg_iv;

    private TextView mRecoverPicNumTv;
    private TextView mRecoverFileNumTv;
    private CheckBox mAllCheckBox;

    /**
     * Filter bars for time, size and HD; the size and HD bars are hidden for scan modes 4 and 5,
     * so their click branches are reached only in the other modes.
     */
    private RelativeLayout mSelectTimeRlyt;
    private RelativeLayout mSelectSizeRlyt;
    private RelativeLayout mSelectHdRlyt;
    private View           mSelectRlyt;
    private View           mRecoverFinishRlyt;

    private TextView mSelectTimeTextView;
    private TextView mSelectSizeTextView;
    private TextView mSelectHDTextView;

    private TextView mEmptyHeadContentTextView;
    private TextView mEmptyTv;
    private View     mBottomView;

    private LottieAnimationView mScanAnimationView;

    private TextView          mTipsForUseTime;
    /**
     * Tip strip holding the marquee; made visible when the scan finishes and hidden again if
     * nothing was found.
     */
    private LinearLayout      restore_tips_warning_ly;
    private VerticalMarqueeView mMarqueeView;
    /**
     * Unlock panels shown by showRestoreUnlockView only when isShowRestoreUnlockView allows it,
     * and hidden after a type 6 event consumes an unlock.
     */
    private RelativeLayout mRestoreUnlockCenterRlyt;
    private View           mRestoreUnlockBottomRlyt;
    private TextView       mRestoreUnlockBtn;

    private TextView        mHadSelectedView;
    private TextView had_selected_info_tv;
    private TextView        tv_select_pic_num;
    private ImageView       mSelectTimeArrow;
    private ImageView       mSelectSizeArrow;
    private ImageView       mDeleteScanDoneBg;
    private RecyclerView    mRecyclerView;
    private RelativeLayout mDeleteItemView;
    private TextView       mDeleteTextView;
    private RelativeLayout mRecoverItemView;

    private RelativeLayout mSafeBoxItemView;
    private TextView       mSafeBoxTextView;

    private TextView    mRecoveryTextView;

    // -------------------------- vip_info
    private RelativeLayout public_freepopup_main;
    private LinearLayout public_freepopup_main_linearLayout;
    private TextView public_freepopup_title_tv;
    private TextView public_freepopup_info_tv;
    private ImageView public_freepopup_top_close;
    private LinearLayout restore_new_main_top_free_linearLayout;

    /**
     * Filled by ARouter.inject in initData, so it is null before that call and may stay null;
     * every read here is behind a null check.
     */
    @Autowired(name = "/vip/service/GeneralSwitchService")
    GeneralSwitchService generalSwitchService;
    /**
     * Also injected by ARouter; isVip("pic_restore") on it decides isPayVip, the unlock panel, the
     * VIP dialog and the header icons, and each use checks it for null first.
     */
    @Autowired(name = "/vip/service/VipInfoService")
    VipService vpInfoService;

    private PicRestoreAdapter mAdapter;
    private ConditionConfig   mConditionConfig;
    private ScanStopDialog    mStopScanDialog;
    /**
     * Scan progress tips, built on the first getScanTips call and reused afterwards.
     */
    ArrayList<String> mScanTips;

    /**
     * Scan mode from the intent; 1 is the default, and modes 4 and 5 switch the titles and counts
     * to videos and hide the size and HD filters.
     */
    private int    scanMode        = 1;
    /**
     * 1 selects the recovery page and 2 the deletion page; 0 when the extra is missing, which
     * takes the non-deletion layout but matches no sendUMengClick branch for mode 1.
     */
    private int    pageType;
    private int    selectPicNum    = 0;
    /**
     * Label of the recover button, chosen in initData by isHuawei and written again when the scan
     * finishes.
     */
    private String buttStr         = "";
    /**
     * Analytics event name sent when a scan ends with no items; stays null when sendUMengClick
     * matches no mode.
     */
    private String uMengStr        = null;
    /**
     * Mode key set by sendUMengClick; besides picking analytics events it prefixes the
     * "_freeFirst" preference, so each mode has its own first-picture trial flag, e.g.
     * "vip_pop_comefrome_pic_freeFirst" for page 1, mode 1.
     */
    private String toInfoType      = "";
    /**
     * Flipped on each child click of grid position 0; freeFirstPic grants the trial only while it
     * is true, and select-all never changes it.
     */
    private boolean selectFirstPic;
    @Inject
    PicScanEngine mPicScanEngine;
    /**
     * Created in initIntent, started on the primary action button in onStart and stopped in
     * onStop.
     */
    private AnimController heartBeatAnimation;
    /**
     * True only when the switch service reports the photo recovery switch on; it chooses the
     * button label, the finished tip and the wording of the scan tips.
     */
    private boolean        isHuawei;
    /**
     * isPayVip means the service reports a purchase; isAllVip is also true when the VIP system is
     * switched off, and it is what unlocks actions. Both are recomputed by isShowVip.
     */
    boolean isAllVip = false, isPayVip = false;

    /**
     * Values handed to the purchase page as showVideoAds; reloaded from switches by isShowVip and
     * cleared by goToVipPage when more than one item is selected.
     */
    private boolean isShowAds       = false; //是否显示广告
    private boolean isShowPicDeleteAds = false; //是否显示广告


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.restore_refactor_activity_picrestore;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Registers the @Subscriber methods below for their tags; onDestroy unregisters.
        EventBusManager.getInstance().register(this);
        // Must run before any read of the @Autowired services, which start out null.
        ARouter.getInstance().inject(this);

        // Without the service this stays false and the non-switch wording is used.
        isHuawei = (null != generalSwitchService && generalSwitchService.isShow_PhotoRecovery_Switch()) ? true : false;
        buttStr = isHuawei ? CommonApplication.getInstance().getString(com.dranemex.imagepicker.R.string.picker_recover_pic_huawei) : CommonApplication.getInstance().getString(com.dranemex.imagepicker.R.string.picker_recover_pic);

        // Order matters: initIntent sets scanMode and pageType that initLayout branches on,
        // initLayout binds views and ends with sendUMengClick, whose toInfoType initRecoverData
        // needs for the trial flag, and doLogic starts the scan once the adapter and listener
        // exist.
        initIntent();

        initLayout();

        // showVipMsgStatus runs isShowVip first, so isAllVip is current before the presenter calls
        // and the adapter are set up.
        showVipMsgStatus();
        mPresenter.requestPayment();
        mPresenter.initFilters();

        mPresenter.showFeedbackPopup();

        initListener();
        
        initRecoverData();

        doLogic();
    }

    /**
     * Starts the scan through the presenter with the current mode and page; when the presenter
     * reports completion, showVipDialog may send a non-VIP user to the purchase page.
     * onActivityResult repeats the same call after a permission grant.
     */
    private void doLogic() {
        mPresenter.startRestore(scanMode, pageType, new PicRestoreRefactorPresenter.SimpleCallback() {
            @Override
            public void onComplete() {
                showVipDialog();
            }
        });
    }

    /**
     * Creates the heartbeat animation and reads the extras; without an intent or extras scanMode
     * stays 1 and pageType stays 0.
     */
    private void initIntent() {
        heartBeatAnimation = new AnimController();

        if (getIntent() != null && getIntent().getExtras() != null) {
            // Bundle.getInt returns 0 for a missing key, so extras without "pic_scan_mode" set
            // scanMode to 0, which matches no mode branch anywhere.
            scanMode = getIntent().getExtras().getInt("pic_scan_mode");//接收module的扫描模式
            pageType = getIntent().getExtras().getInt("pic_restore_page_mode");
            String comeFrom = getIntent().getExtras().getString("comeFrom");
            // An interstitial ad is shown only when the caller passed "home_page" as comeFrom and
            // the home-to-function ad switch is on.
            if (!TextUtils.isEmpty(comeFrom) && "home_page".equals(comeFrom)) {
                if (null != generalSwitchService && generalSwitchService.isOpen_FunctionHome_Cpad()) {
                    AdCountDownHelper adCountDownHelper=new AdCountDownHelper();
                    adCountDownHelper.showInsertAd(this, CommonConstants.homeToFuncAdCode, "restore_place");
                }
            }
            Timber.tag(Logger.acan).i("PicRestoreRefactorActivity  initIntent scanMode  : " + scanMode + " pageType  : " + pageType);
        }
    }

    /**
     * Binds the toolbar, header, filters, grid and bottom buttons and styles them by pageType;
     * mPicScanEngine must already be injected because showSelectStatus reads its count here.
     */
    private void initLayout() {
        mAppBarView = (AppBarLayout) findViewById(R.id.app_bar);
        top_title = findViewById(R.id.public_toolbar_title);
        top_title.setTextColor(getResources().getColor(R.color.public_white));
        top_title.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        mBackingView = findViewById(R.id.public_toolbar_img_back);
        // Tints the back arrow white to match the white title text.
        mBackingView.setColorFilter(0xFFFFFFFF);
        mHadRecoverTv = findViewById(R.id.public_tootbar_right);
        mHadRecoverTv.setText("反馈");
        mHadRecoverTv.setTextColor(getResources().getColor(R.color.public_white));
        mHadRecoverTv.setOnClickListener(this);
        findViewById(R.id.public_toolbar_view).setVisibility(View.GONE);

        frame_online_img = (ImageView) findViewById(R.id.vip_online_img);
        frame_my_loin_right_button = findViewById(R.id.vip_uneffective_button);
        frame_vip_msg_iv = (ImageView) findViewById(R.id.vip_msg_iv);
        frame_vip_msg_iv.setOnClickListener(this);
        frame_my_loin_right_button.setOnClickListener(this);
        frame_online_img.setOnClickListener(this);

        mRecoverPicNumTv = (TextView) findViewById(R.id.recover_scanpic_num_tv);
        mRecoverPicNumTv.setText("找到0张历史照片");
        mRecoverFileNumTv = (TextView) findViewById(R.id.recover_scanfile_num_tv);
        mRecoverFileNumTv.setText("");
        mAllCheckBox = (CheckBox) findViewById(R.id.uninstall_select_all_check);
        mAllCheckBox.setOnClickListener(this);

        mSelectTimeRlyt = (RelativeLayout) findViewById(R.id.select_time_rlyt);
        mSelectSizeRlyt = (RelativeLayout) findViewById(R.id.select_size_rlyt);
        mSelectHdRlyt = (RelativeLayout) findViewById(R.id.select_hd_rlyt);

        // Video modes have no size or HD filter, so both bars are removed from the layout.
        if (scanMode == 4 || scanMode == 5) {
            mSelectSizeRlyt.setVisibility(View.GONE);
            mSelectHdRlyt.setVisibility(View.GONE);
        }
        mSelectHDTextView = (TextView) findViewById(R.id.select_hd_tv);
        mSelectTimeRlyt.setOnClickListener(this);
        mSelectSizeRlyt.setOnClickListener(this);
        mSelectHdRlyt.setOnClickListener(this);

        mSelectRlyt = findViewById(R.id.select_rlyt);

        mSelectTimeTextView = (TextView) findViewById(R.id.select_time_tv);
        mSelectSizeTextView = (TextView) findViewById(R.id.select_size_tv);

        mSelectTimeArrow = (ImageView) findViewById(R.id.time_arrow_img);
        mSelectSizeArrow = (ImageView) findViewById(R.id.size_arrow_img);

        mScanAnimationView = (LottieAnimationView) findViewById(R.id.scan_anim);

        mRecoverFinishRlyt = findViewById(R.id.recover_finish_rlyt);
        mEmptyHeadContentTextView = (TextView) findViewById(R.id.recover_finish_content);

        loadingView = findViewById(R.id.loading);

        mRecyclerView = findViewById(R.id.list_view);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        mTipsForUseTime = findViewById(R.id.tv_limit_warning);

        restore_tips_warning_ly = findViewById(R.id.tv_restore_tips_warning_ly);

        mMarqueeView = findViewById(R.id.ll_container);

        mDeleteItemView = findViewById(R.id.delete_item_rlyt);
        mDeleteTextView = findViewById(R.id.rl_delete);
        mDeleteTextView.setOnClickListener(this);
        mDeleteItemView.setOnClickListener(this);
        mDeleteScanDoneBg = findViewById(R.id.delete_scan_done_bg);

        mSafeBoxItemView = findViewById(R.id.safebox_item_rlyt);
        mSafeBoxTextView = (TextView) findViewById(R.id.safebox_tv);
        mSafeBoxTextView.setOnClickListener(this);
        mRecoverItemView = findViewById(R.id.recover_item_rlyt);
        mRecoveryTextView = (TextView) findViewById(R.id.btn_fastclean_recover_pic);
        mRecoveryTextView.setOnClickListener(this);
        mHadSelectedView = (TextView) findViewById(R.id.had_selected_tv);
        had_selected_info_tv = (TextView) findViewById(R.id.had_selected_info_tv);
        // Runs before the scan starts, so the count is 0 and the view shows the unselected state.
        showSelectStatus();

        tv_select_pic_num = (TextView) findViewById(R.id.tv_select_pic_num);
        tv_select_pic_num.setText(selectPicNum + "");

        mEmptyTv = (TextView) findViewById(R.id.tv_no_pic);//没数据是显示
        mBottomView = findViewById(R.id.rl_buttom_button);
        mSeletedAllRootView = findViewById(R.id.uninstall_select_all_llyt);
        mSeletedAllRootView.setOnClickListener(this);
        //显示权限
        isShowVip();

        mRestoreUnlockCenterRlyt = findViewById(R.id.pic_restore_result_unlock_rlyt);
        mRestoreUnlockBottomRlyt = findViewById(R.id.pic_restore_result_unlock_bottom);
        mRestoreUnlockBtn = findViewById(R.id.scan_result_tips_tv);
        mRestoreUnlockCenterRlyt.setOnClickListener(this);
        mRestoreUnlockBottomRlyt.setOnClickListener(this);
        mRestoreUnlockBtn.setOnClickListener(this);

        // On the deletion page the delete button gets the solid style and recover the outlined
        // one; on every other page the styles are swapped and the feedback button may show.
        if (pageType == 2) {
            mHadRecoverTv.setVisibility(View.GONE);
            mSafeBoxItemView.setVisibility(View.GONE);
            mDeleteItemView.setVisibility(View.VISIBLE);
            mDeleteTextView.setBackground(getResources().getDrawable(R.drawable.restore_shape_corner_20_solid_pic_theme));

            mDeleteTextView.setTextColor(getResources().getColor(R.color.public_white));
            mRecoverItemView.setVisibility(View.VISIBLE);
            mRecoveryTextView.setBackground(getResources().getDrawable(R.drawable.restore_btn_stroke_corner_20_pic_theme));
            mRecoveryTextView.setTextColor(getResources().getColor(R.color.public_color_myframe_top));
            top_title.setText(getResources().getString(R.string.restore_delete_pic_title));
        } else {
            // The feedback entry is shown only for scan mode 1 and only when
            // AppUtils.isRepairVipSelect is false.
            if (scanMode == 1 && !AppUtils.isRepairVipSelect()) {
                mHadRecoverTv.setVisibility(View.VISIBLE);
            }
            mSafeBoxItemView.setVisibility(View.GONE);
            mDeleteItemView.setVisibility(View.VISIBLE);
            mDeleteTextView.setBackground(getResources().getDrawable(R.drawable.restore_btn_stroke_corner_20_pic_theme));
            mDeleteTextView.setTextColor(getResources().getColor(R.color.public_color_myframe_top));
            mRecoverItemView.setVisibility(View.VISIBLE);
            mRecoveryTextView.setBackground(getResources().getDrawable(R.drawable.restore_shape_corner_20_solid_pic_theme));
            mRecoveryTextView.setTextColor(getResources().getColor(R.color.public_white));
            mRecoveryTextView.setText(buttStr);
            if (scanMode == 4 || scanMode == 5) {
                if (null != generalSwitchService) {
                    top_title.setText(generalSwitchService.isShow_PhotoRecovery_Switch() ? getResources().getString(R.string.restore_video_serch_title) : getResources().getString(R.string.restore_video_title));
                }
            } else {
                if (null != generalSwitchService) {
                    if (pageType == 2) {
                        top_title.setText("隐私图片清理");
                    } else {
                        top_title.setText(generalSwitchService.isShow_PhotoRecovery_Switch() ? getResources().getString(R.string.restore_pic_serch_title) : getResources().getString(R.string.restore_pic_title));
                    }
                }
            }
        }
        // The free-offer banner is bound last so its click listeners share onClick with the rest.
        initFreeInfo();

        // Besides logging the page view, this sets toInfoType and uMengStr, which initRecoverData,
        // the click handlers and onScanDataFinish read later.
        sendUMengClick((null != vpInfoService && vpInfoService.isVip("pic_restore")) ? true : false);
    }

    /**
     * Binds the free-offer popup; stored title and info texts replace the layout defaults only
     * when present, so a null preference leaves the layout text.
     */
    private void initFreeInfo() {
        public_freepopup_top_close = findViewById(R.id.public_freepopup_top_close);
        public_freepopup_title_tv = findViewById(R.id.public_freepopup_title_tv);
        public_freepopup_info_tv = findViewById(R.id.public_freepopup_info_tv);
        public_freepopup_main_linearLayout = findViewById(R.id.public_freepopup_main_linearLayout);
        public_freepopup_main_linearLayout.setOnClickListener(this);
        public_freepopup_top_close.setOnClickListener(this);
        public_freepopup_main = findViewById(R.id.public_freepopup_main);
        public_freepopup_main.setOnClickListener(this);
        restore_new_main_top_free_linearLayout = findViewById(R.id.restore_new_main_top_free_linearLayout);
        String title = PrefsUtil.getInstance().getString("vip_showVipFreePopupActivityTitle",
                null);
        String info = PrefsUtil.getInstance().getString("vip_showVipFreePopupActivityTitInfo",
                null);
        if (null != title) {
            public_freepopup_title_tv.setText(title);
        }
        if (null != info) {
            public_freepopup_info_tv.setText(info);
        }
    }

    /**
     * Builds the filter config and the grid adapter over the list from
     * mPicScanEngine.getPicList(); scan callbacks only call notifyDataSetChanged and never hand a
     * new list to the adapter.
     */
    private void initRecoverData() {
        mConditionConfig = new ConditionConfig();
        mPicScanEngine.setListener(this);
        mAdapter = new PicRestoreAdapter(R.layout.restore_item_pic_restore, this, mPicScanEngine.getPicList(), isAllVip, scanMode);

        // The free-trial badge shows when the first-picture switch is on and this mode's
        // "_freeFirst" flag is still unset; onResume recomputes it.
        mAdapter.setShowFreeTrial((null!=generalSwitchService&&generalSwitchService.isOpen_RestorePic_Free_FirstOne()&&
                !PrefsUtil.getInstance().getBoolean(toInfoType+"_freeFirst",false))?true:false);

        int space = DisplayUtil.dp2px(this, 8);
        GridSpaceItemDecoration itemDecoration = new GridSpaceItemDecoration(space);
        // Three columns; vertical scrolling is refused while the engine reports isScanning so the
        // list does not move under incoming results.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return !mPicScanEngine.isScanning();
            }
        };

        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setAdapter(mAdapter);
        // Zero durations make inserts, moves and removals appear at once while the scan pushes
        // many updates.
        mRecyclerView.getItemAnimator().setAddDuration(0);
        mRecyclerView.getItemAnimator().setChangeDuration(0);
        mRecyclerView.getItemAnimator().setMoveDuration(0);
        mRecyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Selection is driven by the child box click, while a tap on the rest of the cell goes to
        // the item click below.
        mAdapter.addChildClickViewIds(R.id.rl_item_box);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.rl_item_box) {
                    // No selection until the scan has finished; a toast explains why.
                    if (mPicScanEngine.isNotFinished()) {
                        Toast.makeText(PicRestoreRefactorActivity.this, "扫描完成才能查看", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Timber.tag(Logger.acan).d(" onItemChildClick position " + position + " file path " + mPicScanEngine.getPicList().get(position).getFilePath());

                    if (!isEnableHandle()) {
                        return;
                    }

                    // Locks the engine's scan store, the same object the refresh paths lock, so
                    // the toggle, redraw and count read are not interleaved with them.
                    synchronized (mPicScanEngine.getScanStore()) {
                        if (position == 0) {
                            // Parsed as (!selectFirstPic) == true, so each click on position 0
                            // flips the flag: false becomes true, a second click makes it false.
                            selectFirstPic = !selectFirstPic == true ? true : false;
                        }
                        mPicScanEngine.toggleCheck(position);
                        mAdapter.notifyItemChanged(position);
                        // The count is kept in selectPicNum but the on-screen number is written by
                        // other callbacks.
                        selectPicNum = mPicScanEngine.getItemCount();
                    }
                }
            }
        });
        // Opens the detail view. VIPs always get it. Otherwise "show_pic_detail_key", written by
        // isShowVip from the details switch, chooses detail or purchase page, and with the
        // first-picture switch on either one happens only after the mode's trial flag is set.
        // Example: non-VIP, key true, switch on, flag unset, so the tap does nothing.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if ("vip_pop_comefrome_pic".equals(toInfoType)) {
                    UMengAgent.onEvent(CommonApplication.getInstance(), "PhotoRecovery_pic_detail_show");
                } else if ("vip_pop_comefrome_pic_delect".equals(toInfoType)) {
                    UMengAgent.onEvent(CommonApplication.getInstance(), "Delete_pic_detail_show");
                } else if ("vip_pop_comefrome_wx".equals(toInfoType)) {
                    toInfoType = "vip_pop_comefrome_wx";
                } else if ("vip_pop_comefrome_qq".equals(toInfoType)) {
                    toInfoType = "vip_pop_comefrome_qq";
                } else if ("vip_pop_comefrome_video".equals(toInfoType)) {
                    toInfoType = "vip_pop_comefrome_video";
                } else if ("vip_pop_comefrome_wx_video".equals(toInfoType)) {
                    toInfoType = "vip_pop_comefrome_wx_video";
                }
                if(isAllVip){
                    mPresenter.showPicDetail(position, mRecoveryTextView.getText().toString(),toInfoType);
                }else {
                    if (PrefsUtil.getInstance().getBoolean("show_pic_detail_key", true)) {
                        if(null!=generalSwitchService&&
                                generalSwitchService.isOpen_RestorePic_Free_FirstOne()) {
                            if (PrefsUtil.getInstance().getBoolean(toInfoType + "_freeFirst", false)) {
                                mPresenter.showPicDetail(position, mRecoveryTextView.getText().toString(), toInfoType);
                            }
                        }else {
                            mPresenter.showPicDetail(position, mRecoveryTextView.getText().toString(), toInfoType);
                        }
                    } else {
                        if(null!=generalSwitchService&&
                                generalSwitchService.isOpen_RestorePic_Free_FirstOne()) {
                            if (PrefsUtil.getInstance().getBoolean(toInfoType + "_freeFirst", false)) {
                                goToVipPage(RouteKeys.RESTORE_DETAIL);
                            }
                        }else {
                            goToVipPage(RouteKeys.RESTORE_DETAIL);
                        }
                    }
                }
            }

        });
        // A 96dp blank view added as a footer so the grid ends with empty space after its last
        // row.
        final View headerView = new View(this);
        int NBHeight = DisplayUtil.dip2px(this, 96);
        headerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                NBHeight));

        mAdapter.addFooterView(headerView);
        // Hides the header and footer while the adapter shows its empty view.
        mAdapter.setHeaderWithEmptyEnable(false);
        mAdapter.setFooterWithEmptyEnable(false);
    }

    /**
     * Wires the app bar title switch and the looping scan animation, then starts the first
     * animation pass.
     */
    private void initListener() {
        mAppBarView.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // Offset 0 means the bar is fully expanded; expanded shows the page title, any
                // other offset shows the found count.
                boolean isOpen = (i == 0 ? true : false);
                // Ignored until the scan is done, so during a scan the title is not switched by
                // scrolling.
                if (isEnableHandle()) {
                    if (isOpen) {
                        if (pageType == 2) {
                            top_title.setText("隐私图片清理");
                        } else if (scanMode == 4 || scanMode == 5) {
                            if (null != generalSwitchService) {
                                top_title.setText(generalSwitchService.isShow_PhotoRecovery_Switch() ? CommonApplication.getInstance().getResources().getString(R.string.restore_video_serch_title) : CommonApplication.getInstance().getResources().getString(R.string.restore_video_title));
                            }
                        } else {
                            if (null != generalSwitchService) {
                                if (pageType == 2) {
                                    top_title.setText("隐私图片清理");
                                } else {
                                    top_title.setText(generalSwitchService.isShow_PhotoRecovery_Switch() ? CommonApplication.getInstance().getResources().getString(R.string.restore_pic_serch_title) : CommonApplication.getInstance().getResources().getString(R.string.restore_pic_title));
                                }
                            }
                        }
                    } else {
                        // Video modes count videos, the rest count photos; with 12 photos the
                        // title becomes "找到12张照片".
                        String title = (scanMode == 4 || scanMode == 5)
                                ? ("找到" + mPicScanEngine.getPicList().size() + "个视频")
                                : ("找到" + mPicScanEngine.getPicList().size() + "张照片");
                        top_title.setText(title);
                    }

                }
            }
        });
        mScanAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Each pass restarts the same animation while the scan is unfinished, so it loops
                // until the scan ends; on the deletion page the done background appears after the
                // last pass.
                if (mPicScanEngine.isNotFinished()) {
                    if (pageType == 2) {
                        LottieAnimUtils.playAnimation(PicRestoreRefactorActivity.this, mScanAnimationView, "pic_delete_scan.json");
                    } else {
                        LottieAnimUtils.playAnimation(PicRestoreRefactorActivity.this, mScanAnimationView, "pic_restore_scan.json");
                    }
                } else {
                    if (pageType == 2) {
                        mDeleteScanDoneBg.setVisibility(View.VISIBLE);
                    }
                }
                super.onAnimationEnd(animation);
            }
        });
        if (pageType == 2) {
            LottieAnimUtils.playAnimation(this, mScanAnimationView, "pic_delete_scan.json");
        } else {
            LottieAnimUtils.playAnimation(this, mScanAnimationView, "pic_restore_scan.json");
        }
    }

    // ------------------- UI

    private boolean isEnableHandle() {
        // Both engine flags are checked, so actions are enabled only when the scan is finished and
        // no refresh is running.
        return !mPicScanEngine.isNotFinished() && !mPicScanEngine.isScanning();
    }

    /**
     * Zero selected shows grey "未选中" with the info line hidden; otherwise the count in blue with
     * the info line shown.
     */
    private void showSelectStatus() {
        if (mPicScanEngine.getItemCount() == 0) {
            mHadSelectedView.setTextColor(getResources().getColor(R.color.public_color_999999));
            had_selected_info_tv.setVisibility(View.GONE);
            mHadSelectedView.setText("未选中");
            mHadSelectedView.setBackground(null);
        } else {
            had_selected_info_tv.setVisibility(View.VISIBLE);
            mHadSelectedView.setTextColor(getResources().getColor(R.color.public_color_386AF6));
            mHadSelectedView.setText(mPicScanEngine.getItemCount() + "");
        }
    }

    /**
     * Page 1 writes the free restore count into the tip text; page 2 hides the tip and puts the
     * free delete count on the delete button for non-VIPs with a positive count, e.g. 3 gives
     * "免费彻底删除3张", otherwise the default title.
     */
    private void showTipsForUsesTimeStatus() {

        if (pageType == 1) {

            int freeRestoreNum = PrefsUtil.getInstance().getInt(CommonConstants.FREE_RESTORE_TIMES, 0);
            if (!isAllVip) {
                if (mPicScanEngine.isNotFinished()) {
                    mTipsForUseTime.setVisibility(View.GONE);
                } else {
                    if (freeRestoreNum > 0) {
                        mTipsForUseTime.setVisibility(View.GONE);
                    } else {
                        mTipsForUseTime.setVisibility(View.GONE);
                    }
                }
                mTipsForUseTime.setText("当前可免费恢复" + freeRestoreNum + "张");
            } else {
                mTipsForUseTime.setVisibility(View.GONE);
            }
        }else if(pageType == 2){
            int freeDeleteNum  = PrefsUtil.getInstance().getInt(CommonConstants.FREE_DELETE_TIMES, 0);

            mTipsForUseTime.setVisibility(View.GONE);

            if(!isAllVip && freeDeleteNum>0){
                mDeleteTextView.setText("免费彻底删除"+freeDeleteNum+"张");
            }else{
                mDeleteTextView.setText(AppUtils.getString(R.string.restore_pic_main_delete_title));
            }
        }

    }

    /**
     * True only for a non-VIP when the unlock and VIP switches are on and the stored unlock key is
     * true. When the daily limit check passes it sets the key, and the key stays true until a type
     * 6 event clears it.
     */
    private boolean isShowRestoreUnlockView() {
        boolean isShowUnLock = false;
        if (null != vpInfoService && !vpInfoService.isVip("pic_restore")) {
            if (null != generalSwitchService && generalSwitchService.isOpen_PicRestore_Result_VideoUnLock()
                    && generalSwitchService.isOpenVip()) {
                if (DateUtil.getShowTimeLimitDayOverZero("pic_restore_unlock_pop", 1)) {
                    PrefsUtil.getInstance().putBoolean("pic_restore_unlock_video_key", true);
                }
                isShowUnLock = PrefsUtil.getInstance().getBoolean("pic_restore_unlock_video_key", false);
            }
        }
        return isShowUnLock;
    }

    /**
     * Refreshes VIP state, then, only when AppUtils.isRepairVipSelect is true, shows the message
     * and support icons for VIPs or the upgrade button for others; a missing VIP service shows the
     * upgrade button.
     */
    private void showVipMsgStatus() {
        //显示权限
        isShowVip();
        if (AppUtils.isRepairVipSelect()) {
            if (null != vpInfoService) {
                if (vpInfoService.isVip("pic_restore")) {
                    //会员
                    frame_my_loin_right_button.setVisibility(View.GONE);
                    frame_vip_msg_iv.setVisibility(View.VISIBLE);
                    frame_online_img.setVisibility(View.VISIBLE);
                } else {
                    //非会员显示升级按钮
                    frame_my_loin_right_button.setVisibility(View.VISIBLE);
                    frame_vip_msg_iv.setVisibility(View.GONE);
                    frame_online_img.setVisibility(View.GONE);
                }
            } else {
                frame_my_loin_right_button.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Picks toInfoType and uMengStr from the page and mode and logs a page-show event. The first
     * two branches require mode 1; the rest key on the mode alone, so mode 2 on the deletion page
     * still maps to "vip_pop_comefrome_wx". Modes 2 to 5 log only for non-VIPs.
     */
    private void sendUMengClick(boolean isVip) {
        if (pageType == 1 && scanMode == 1) {
            toInfoType = "vip_pop_comefrome_pic";
            uMengStr = "PhotoRecovery_result_0";
            if (isVip) {
                UMengAgent.onEvent(CommonApplication.getInstance(), "PhotoRecovery_vip_home_show");
            } else {
                UMengAgent.onEvent(CommonApplication.getInstance(), "PhotoRecovery_home_show");
            }
        } else if (pageType == 2 && scanMode == 1) {
            toInfoType = "vip_pop_comefrome_pic_delect";
            uMengStr = "Delete_result_0";
            if (isVip) {
                UMengAgent.onEvent(CommonApplication.getInstance(), "Delete_home_vip_show");
            } else {
                UMengAgent.onEvent(CommonApplication.getInstance(), "Delete_home_show");
            }
        }
        else if (scanMode == 2) {
            toInfoType = "vip_pop_comefrome_wx";
            uMengStr = "wxPhotoRecovery_result_0";

            if (!isVip) {
                UMengAgent.onEvent(CommonApplication.getInstance(), "wxPhotoRecovery_home_show");
            }
        } else if (scanMode == 3) {
            toInfoType = "vip_pop_comefrome_qq";
            uMengStr = "QQPhotoRecovery_result_0";
            if (!isVip) {
                UMengAgent.onEvent(CommonApplication.getInstance(), "QQPhotoRecovery_home_show");
            }
        } else if (scanMode == 4) {
            toInfoType = "vip_pop_comefrome_video";
            uMengStr = "videoRecovery_result_0";
            if (!isVip) {
                UMengAgent.onEvent(CommonApplication.getInstance(), "videoRecovery_home_show");
            }
        } else if (scanMode == 5) {
            toInfoType = "vip_pop_comefrome_wx_video";
            uMengStr = "wxvideoRecovery_result_0";
            if (!isVip) {
                UMengAgent.onEvent(CommonApplication.getInstance(), "wxvideoRecovery_home_show");
            }
        }
    }

    /**
     * Builds the Dagger component with this activity as the view and injects mPicScanEngine and
     * the presenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPicRestoreRefactorComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Ignores the passed data and rereads VIP state from the routed service through
     * showVipMsgStatus.
     */
    @Override
    public void updateVipData(VipInfoList.VipInfoListBean data) {
        showVipMsgStatus();
        
    }

    /**
     * On every layout pass looks up the platform view with id "statusBarBackground" and paints it
     * with the header drawable, logging an error when the platform has no such view.
     */
    private void setThisStatusBarColor() {
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // 先找到状态栏背景的ID
                int statusBarId = getResources().getIdentifier("statusBarBackground", "id", "android");
                View statusBarView = getWindow().findViewById(statusBarId);

                if (statusBarView != null) {
                    statusBarView.setBackgroundResource(R.drawable.restore_head_bg);
                } else {
                    Log.e("PicRestoreRefactor", "Status bar background view not found!");
                }
            }
        });
    }

    /**
     * Reapplied on each resume so the status bar colour and dark icons are restored after
     * returning from other pages.
     */
    private void initStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.public_color_myframe_top).statusBarDarkFont(true, 0.2F)
        .init();
    }

    /**
     * An empty list hides the bottom bar, select-all and tip; otherwise it shows them and
     * refreshes the unlock panel and free-count texts.
     */
    public void updateButtomBtn() {
        showSelectStatus();
        if (mPicScanEngine.getPicList().size() == 0) {
            mBottomView.setVisibility(View.GONE);
            mSeletedAllRootView.setVisibility(View.GONE);
            mTipsForUseTime.setVisibility(View.GONE);
        } else {
            showRestoreUnlockView();
            mSeletedAllRootView.setVisibility(View.VISIBLE);
            mBottomView.setVisibility(View.VISIBLE);
            showTipsForUsesTimeStatus();
        }
    }

    /**
     * The dialog is created once and reused; cancelling stops both scanner utilities and the
     * engine, marks the result cache finished and then reports a finish with the reason
     * "dialog_cancel".
     */
    public void showScanCancelDialog() {
        if (mStopScanDialog == null) {
            mStopScanDialog = new ScanStopDialog(PicRestoreRefactorActivity.this, pageType, new RestoreCallback() {
                @Override
                public void onSuccess(Object data) {

                }

                @Override
                public void onFailure(Object data) {

                }

                @Override
                public void onCancel(Object data) {
                    ScanResultCache.getInstance().markFinished();
                    PicWxScanUtil.getInstance().stopScan();
                    PicQQScanUtil.getInstance().cancelScan();
                    mPicScanEngine.cancel();
                    mPicScanEngine.notifyScanFinish("dialog_cancel");
                }
            });
        }
        // Guards against stacking a second show on repeated back presses.
        if (!mStopScanDialog.isShowing()) {
            mStopScanDialog.show();
        }
    }

    public void gotoPay(PayList.PayListBean payListBean) {

    }

    /**
     * Logs an unlock-show event every time the panel is made visible.
     */
    private void showRestoreUnlockView() {
        if (isShowRestoreUnlockView()) {
            UMengAgent.onEvent(CommonApplication.getInstance(), "PhotoRecovery_videounlock_show");
            mRestoreUnlockCenterRlyt.setVisibility(View.VISIBLE);
            mRestoreUnlockBottomRlyt.setVisibility(View.VISIBLE);
        } else {
            mRestoreUnlockCenterRlyt.setVisibility(View.GONE);
            mRestoreUnlockBottomRlyt.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches every registered click by view id.
     */
    @Override
    public void onClick(View v) {
        int vId = v.getId();

        if (vId == R.id.vip_uneffective_button) {
            ToastUtils.showShort("正在获取会员信息");
            // Shows a toast and asks the presenter to reload VIP info; the reply arrives through
            // updateVipData.
            refreshVipMessageInfo();
        } else if (vId == R.id.vip_msg_iv) {
            ARouter.getInstance().build("/vip/EasypayVipNormalActivity").withString("uMengStr", "Home").withString("pageFunction", "FUNCTION_CROWN_ICON").withString("pageScene", "FUNCTIONINFOTYPE_HOME_CLICK").withString("pageStyle", "default").withString("toType", "vip_pop_comefrome_home").withBoolean("showVideoAds", false).navigation(v.getContext());
        } else if (vId == R.id.vip_online_img) {
            // 在线客服
            if(AppUtils.isFastClick()){
                return;
            }
            ARouter.getInstance().build("/vip/EasypayWxCustomServiceActivity").withInt("type", 1).navigation(getActivity());
        } else if (vId == R.id.public_tootbar_right) {
            //反馈
            PopupWindow popupWindow = mPresenter.getPopupWindow(3);
            popupWindow.showAsDropDown(mHadRecoverTv);
        } else if (vId == R.id.scan_result_tips_tv) {
            UMengAgent.onEvent(CommonApplication.getInstance(), "PhotoRecovery_videounlock_clickunlock");
            // The unlock tap needs a network connection; the unlock flag makes goToVipPage send
            // the unlock scene instead of the mode's scene.
            if (NetWorkUtils.hasNetWork()) {
                if (pageType == 2) {
                    goToVipPage(RouteKeys.RESTORE_DELETE, "FUNCTIONINFOTYPE_UNLOCK_DIALOG_SHOW");
                } else {
                    goToVipPage(RouteKeys.RESTORE, "FUNCTIONINFOTYPE_UNLOCK_DIALOG_SHOW");
                }
            } else {
                ToastUtils.showShort("打开网络才能用哟!");
            }
        } else if (vId == R.id.select_time_rlyt) {
            // Filters open only after the scan; the arrow flips up here and popWindowConfirm or
            // popWindowDismiss turns it back down.
            if (!isEnableHandle()) {
                return;
            }
            if (mPicScanEngine.isScanning()) {
                ToastUtils.showShort("数据正在刷新，请稍等");
                return;
            }
            mSelectTimeArrow.setImageDrawable(getResources().getDrawable(R.drawable.restore_arrow_up));
            PopupWindow window = mPresenter.getPopupWindow(1);
            window.showAtLocation(mSelectTimeTextView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else if (vId == R.id.select_size_rlyt) {
            if (!isEnableHandle()) {
                return;
            }
            if (mPicScanEngine.isScanning()) {
                ToastUtils.showShort("数据正在刷新，请稍等");
                return;
            }
            mSelectSizeArrow.setImageDrawable(getResources().getDrawable(R.drawable.restore_arrow_up));
            PopupWindow window = mPresenter.getPopupWindow(2);
            window.showAtLocation(mSelectSizeTextView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else if (vId == R.id.select_hd_rlyt) {
            if (!isEnableHandle()) {
                return;
            }
            if (mPicScanEngine.isScanning()) {
                ToastUtils.showShort("数据正在刷新，请稍等");
                return;
            }
            // HD mode toggles between 1 and 2; mode 2 enables the presenter filter and labels the
            // bar with the list size at that moment, mode 1 disables it. Any other mode value
            // leaves everything unchanged.
            if (mConditionConfig.getHdMode() == 1) {
                mConditionConfig.setHdMode(2);
                mSelectHDTextView.setTextColor(getResources().getColor(R.color.public_color_386AF6));
                mSelectHdRlyt.setBackground(getResources().getDrawable(R.drawable.restore_select_hd_rlyt_small));
                mPresenter.setFilterEnabled(true);
                mSelectHDTextView.setText("高清 " + mPicScanEngine.getPicList().size());
            } else if (mConditionConfig.getHdMode() == 2) {
                mConditionConfig.setHdMode(1);
                mSelectHDTextView.setTextColor(getResources().getColor(R.color.public_color_666666));
                mSelectHdRlyt.setBackground(getResources().getDrawable(R.drawable.restore_default_hd_rlyt_small));
                mPresenter.setFilterEnabled(false);
                mSelectHDTextView.setText("仅看高清");
            }
        }else if (vId == R.id.safebox_tv){
            //加密文件
            if (!isEnableHandle()) {
                return;
            }
            // Copies the checked paths into picker items for the image editor route.
            List<PicRestoreItem> dataBeans = mPicScanEngine.getScanStore().getCheckedItems();
            ArrayList<ImageItem> pickerResult = new ArrayList<>();
            if (null != dataBeans && dataBeans.size() > 0) {
                for (PicRestoreItem dataBean : dataBeans) {
                    ImageItem imageItem = new ImageItem();
                    imageItem.setPath(dataBean.getFilePath());
                    pickerResult.add(imageItem);
                }
            }
            int freeTimesSafeBox = PrefsUtil.getInstance().getInt(CommonConstants.FREE_SAFEBOX_TIMES, 0);
            // Non-VIPs with no free safebox uses go to the purchase page; non-VIPs with uses may
            // encrypt exactly one picture; VIPs may send any positive number.
            if (!isAllVip && freeTimesSafeBox <= 0) {
                UMengAgent.onEvent(CommonApplication.getInstance(), "PhotoRecovery_home_click_encrypt_normal");
                goToVipPage(RouteKeys.SAFEBOX);
            } else if (!isAllVip) {
                //消耗免费次数
                UMengAgent.onEvent(CommonApplication.getInstance(), "PhotoRecovery_home_click_encrypt_normal");
                if (mPicScanEngine.getItemCount() == 1) {
                    int limitrestoreNumbers = PrefsUtil.getInstance().getInt(CommonConstants.FREE_SAFEBOX_TIMES, 0);
                    // Consumes one free use before navigating, e.g. 2 becomes 1, and the activity
                    // then finishes.
                    PrefsUtil.getInstance().putInt(CommonConstants.FREE_SAFEBOX_TIMES, limitrestoreNumbers - 1);
                    ARouter.getInstance()
                            .build("/imgeditor/EditorImgViewActivity")
                            .withSerializable("pickerResult", pickerResult)
                            .navigation(this);
                    finish();
                } else if (mPicScanEngine.getItemCount() <= 0) {
                    ToastUtils.showShort("还未选择照片");
                } else if (mPicScanEngine.getItemCount() > 1) {
                    ToastUtils.showShort("只能加密一张照片");
                }
            } else {
                //会员加密文件
                UMengAgent.onEvent(CommonApplication.getInstance(), "PhotoRecovery_home_click_encrypt_vip");
                if (mPicScanEngine.getItemCount() > 0) {
                    ARouter.getInstance()
                            .build("/imgeditor/EditorImgViewActivity")
                            .withSerializable("pickerResult", pickerResult)
                            .navigation(this);
                    finish();
                } else {
                    ToastUtils.showShort("还未选择照片");
                }
            }
        }else if (vId == R.id.rl_delete || vId == R.id.delete_item_rlyt) {
            if (!isEnableHandle()) {
                return;
            }
            // Logs delete analytics by mode; only the plain-photo and deletion modes report
            // selection counts, which go in a "number" map.
            if ("vip_pop_comefrome_pic".equals(toInfoType)) {
                if (mPicScanEngine.getItemCount() == 1) {
                    UMengAgent.onEvent(CommonApplication.getInstance(), "ordinary_home_delete_1sheet");
                } else if (mPicScanEngine.getItemCount() > 1) {
                    Map<String, String> data = new HashMap<>();
                    data.put("number", mPicScanEngine.getItemCount() + "");
                    UMengAgent.onEventCount(CommonApplication.getInstance(), "ordinary_home_delete_manysheet", data);
                }
                if (mPicScanEngine.getItemCount() <= 0) {
                    UMengAgent.onEvent(CommonApplication.getInstance(), "PhotoRecovery_unchecked_delete");
                } else if (mPicScanEngine.getItemCount() == 1) {
                    UMengAgent.onEvent(CommonApplication.getInstance(), "PhotoRecovery_delete_1sheet");
                } else if (mPicScanEngine.getItemCount() > 1) {
                    Map<String, String> data = new HashMap<>();
                    data.put("number", mPicScanEngine.getItemCount() + "");
                    UMengAgent.onEventCount(CommonApplication.getInstance(), "PhotoRecovery_delete_manysheet", data);
                }
                if (!isPayVip) {
                    UMengAgent.onEvent(CommonApplication.getInstance(), "PhotoRecovery_home_click_delete");
                }
            } else if ("vip_pop_comefrome_pic_delect".equals(toInfoType)) {
                if (mPicScanEngine.getItemCount() == 1) {
                    UMengAgent.onEvent(CommonApplication.getInstance(), "Delete_delete_1sheet");
                } else if (mPicScanEngine.getItemCount() > 1) {
                    Map<String, String> data = new HashMap<>();
                    data.put("number", mPicScanEngine.getItemCount() + "");
                    UMengAgent.onEventCount(CommonApplication.getInstance(), "Delete_delete_manysheet", data);
                }
                if (isPayVip) {
                    UMengAgent.onEvent(CommonApplication.getInstance(), "Delete_home_vip_click_use");
                } else {
                    UMengAgent.onEvent(CommonApplication.getInstance(), "Delete_home_click_use");
                }
            }
            //wx
            else if ("vip_pop_comefrome_wx".equals(toInfoType)) {
                if (!isPayVip) {
                    UMengAgent.onEvent(CommonApplication.getInstance(), "wxPhotoRecovery_home_click_delete");
                }
            } else if ("vip_pop_comefrome_qq".equals(toInfoType)) {
                if (!isPayVip) {
                    UMengAgent.onEvent(CommonApplication.getInstance(), "QQPhotoRecovery_home_click_delete");
                }
            } else if ("vip_pop_comefrome_video".equals(toInfoType)) {
                if (!isPayVip) {
                    UMengAgent.onEvent(CommonApplication.getInstance(), "videoRecovery_home_click_delete");
                }
            } else if ("vip_pop_comefrome_wx_video".equals(toInfoType)) {
                if (!isPayVip) {
                    UMengAgent.onEvent(CommonApplication.getInstance(), "wxvideoRecovery_home_click_delete");
                }
            }

            // Non-VIPs with no free deletes try the first-picture trial and reach the purchase
            // page only when freeFirstPic returns false. Example: two selected, so the trial shows
            // a toast and the purchase page still opens.
            int freeDelete = PrefsUtil.getInstance().getInt(CommonConstants.FREE_DELETE_TIMES, 0);
            if (!isAllVip && freeDelete <= 0) {
                if(freeFirstPic(FREE_FOR_DELETE)){
                    return;
                }
                goToVipPage(RouteKeys.RESTORE_DELETE);
            } else if (!isAllVip) {
                // With free deletes left a non-VIP may delete exactly one item; this branch passes
                // no callback and leaves FREE_DELETE_TIMES unchanged.
                if (mPicScanEngine.getItemCount() == 1) {
                    mPresenter.showDeleteConfirm(null);
                } else if (mPicScanEngine.getItemCount()<= 0) {
                    ToastUtils.showShort("还未选择照片");
                } else if (mPicScanEngine.getItemCount() > 1) {
                    ToastUtils.showShort("只能删除一张照片");
                }
            } else {
                if (mPicScanEngine.getItemCount() > 0) {
                    // VIP deletes of any positive count go through the confirm dialog, and only a
                    // confirm reports the paid delete.
                    mPresenter.showDeleteConfirm(new PicRestoreRefactorPresenter.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            showDeleteBehaviorStatic();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else {
                    ToastUtils.showShort("还未选择照片");
                }
            }
        } else if (vId == R.id.btn_fastclean_recover_pic) {
            //恢复图片
            if (!isEnableHandle()) {
                return;
            }
            // Logs recover analytics before entitlement is checked, so events are sent even when
            // the purchase page follows.
            if (mPicScanEngine.getItemCount() == 1) {
                UMengAgent.onEvent(CommonApplication.getInstance(), "ordinary_home_recovery_1sheet");
            } else if (mPicScanEngine.getItemCount() > 1) {
                Map<String, String> data = new HashMap<>();
                data.put("number", mPicScanEngine.getItemCount() + "");
                UMengAgent.onEventCount(CommonApplication.getInstance(), "ordinary_home_recovery_manysheet", data);
            }
            if ("vip_pop_comefrome_pic".equals(toInfoType)) {
                if (mPicScanEngine.getItemCount() <= 0) {
                    UMengAgent.onEvent(CommonApplication.getInstance(), "PhotoRecovery_unchecked_recovery");
                } else if (mPicScanEngine.getItemCount() == 1) {
                    UMengAgent.onEvent(CommonApplication.getInstance(), "PhotoRecovery_recovery_1sheet");
                } else if (mPicScanEngine.getItemCount() > 1) {
                    Map<String, String> data = new HashMap<>();
                    data.put("number", mPicScanEngine.getItemCount() + "");
                    UMengAgent.onEventCount(CommonApplication.getInstance(), "PhotoRecovery_recovery_manysheet", data);
                }
                if (isPayVip) {
                    FunctionReportUtils.getInstance().reportRecoveryVipFuncBehavior("restorePhoto", "FUNCTION_ZPHF", "FUNCTIONINFOTYPE_ZPHF_PIC", "已恢复" + mPicScanEngine.getItemCount() + "张");
                    UMengAgent.onEvent(CommonApplication.getInstance(), "PhotoRecovery_home_vip_click_recover");
                } else {
                    UMengAgent.onEvent(CommonApplication.getInstance(), "PhotoRecovery_home_click_recover");
                }
            } else if ("vip_pop_comefrome_pic_delect".equals(toInfoType)) {
                //清理隐私图片恢复
                if (isPayVip) {
                    FunctionReportUtils.getInstance().reportRecoveryVipFuncBehavior("restorePhoto", "FUNCTION_CDSC", "FUNCTIONINFOTYPE_CDSC_HOME_DELETE", "已恢复" + mPicScanEngine.getItemCount() + "张");
                } else {
                    UMengAgent.onEvent(CommonApplication.getInstance(), "Delete_home_click_recovery");
                }
                if (mPicScanEngine.getItemCount() == 1) {
                    UMengAgent.onEvent(CommonApplication.getInstance(), "Delete_recovery_1sheet");
                } else if (mPicScanEngine.getItemCount() > 1) {
                    Map<String, String> data = new HashMap<>();
                    data.put("number", mPicScanEngine.getItemCount() + "");
                    UMengAgent.onEventCount(CommonApplication.getInstance(), "Delete_recovery_manysheet", data);
                }
            }
            //wx
            else if ("vip_pop_comefrome_wx".equals(toInfoType)) {
                if (isPayVip) {
                    FunctionReportUtils.getInstance().reportRecoveryVipFuncBehavior("restorePhoto", "FUNCTION_WX_ZPHF", "FUNCTIONINFOTYPE_WX_ZPHF_HOME_RESTORE", "已恢复" + mPicScanEngine.getItemCount() + "张");
                } else {
                    UMengAgent.onEvent(CommonApplication.getInstance(), "wxPhotoRecovery_home_click_recovery");
                }
            } else if ("vip_pop_comefrome_qq".equals(toInfoType)) {
                if (isPayVip) {
                    FunctionReportUtils.getInstance().reportRecoveryVipFuncBehavior("restorePhoto", "FUNCTION_QQ_ZPHF", "FUNCTIONINFOTYPE_QQ_ZPHF_HOME_RESTORE", "已恢复" + mPicScanEngine.getItemCount() + "张");
                } else {
                    UMengAgent.onEvent(CommonApplication.getInstance(), "QQPhotoRecovery_home_click_recovery");
                }
            } else if ("vip_pop_comefrome_video".equals(toInfoType)) {
                if (isPayVip) {
                    FunctionReportUtils.getInstance().reportRecoveryVipFuncBehavior("restorePhoto", "FUNCTION_VIDEO_ZPHF", "FUNCTIONINFOTYPE_VIDEO_ZPHF_HOME_RESTORE", "已恢复" + mPicScanEngine.getItemCount() + "张");
                } else {
                    UMengAgent.onEvent(CommonApplication.getInstance(), "videoRecovery_home_click_recovery");
                }
            } else if ("vip_pop_comefrome_wx_video".equals(toInfoType)) {
                if (isPayVip) {
                    FunctionReportUtils.getInstance().reportRecoveryVipFuncBehavior("restorePhoto", "FUNCTION_WX_VIDEO_ZPHF", "FUNCTIONINFOTYPE_WX_VIDEO_ZPHF_HOME_RESTORE", "已恢复" + mPicScanEngine.getItemCount() + "张");
                } else {
                    UMengAgent.onEvent(CommonApplication.getInstance(), "wxvideoRecovery_home_click_recovery");
                }
            }

            int freeTimes = PrefsUtil.getInstance().getInt(CommonConstants.FREE_RESTORE_TIMES, 0);

            Timber.tag(Logger.hbq).i("mPicScanEngine.getItemCount()  : " + mPicScanEngine.getItemCount());

            // Same gating as delete: a non-VIP with no free restores tries the trial first, else
            // the purchase page.
            if (!isAllVip && freeTimes <= 0) {
                if(freeFirstPic(FREE_FOR_RESTORE)){
                    return;
                }
                goToVipPage(RouteKeys.RESTORE);
            } else if (!isAllVip) {
                // A non-VIP with free restores left may restore exactly one item; the finish page
                // opens and the stored counter drops by one, e.g. 1 becomes 0.
                if (mPicScanEngine.getItemCount() == 1) {
                    mPresenter.showFinishPage();
                    int limitrestoreNumbers = PrefsUtil.getInstance().getInt(CommonConstants.FREE_RESTORE_TIMES, 0);
                    PrefsUtil.getInstance().putInt(CommonConstants.FREE_RESTORE_TIMES, limitrestoreNumbers - 1);
                } else if (mPicScanEngine.getItemCount() <= 0) {
                    ToastUtils.showShort("还未选择照片");
                } else if (mPicScanEngine.getItemCount() > 1) {
                    ToastUtils.showShort("只能恢复一张照片");
                }
            } else {
                if (mPicScanEngine.getItemCount() > 0) {
                    mPresenter.showFinishPage();
                } else {
                    ToastUtils.showShort("还未选择照片");
                }
            }
        } else if (vId == R.id.uninstall_select_all_llyt || vId == R.id.uninstall_select_all_check) {
            if (!isEnableHandle()) {
                return;
            }
            // Flips all checks in the engine, then refreshes the grid through safeRefresh to stay
            // out of an active layout pass.
            mPicScanEngine.toggleAllCheck();
            safeRefresh();
        }else  if (vId == R.id.public_freepopup_top_close) {
            restore_new_main_top_free_linearLayout.setVisibility(View.GONE);
            // Hides the offer banner and stores 0 as the close time.
            PrefsUtil.getInstance().putLong("vip_closeEasypayPreferentialActivityTime", 0L);
        } else if (vId == R.id.public_freepopup_main_linearLayout) {
            PrefsUtil.getInstance().putLong("vip_closeEasypayPreferentialActivityTime", 0L);
            ARouter.getInstance().build("/vip/EasypayPreferentialActivity").withString("uMengStr", "coupon").withString("pageFunction", "FUNCTION_PREFERETIA_MESSAGE").withString("toType", "vip_pop_comefrom_coupon_popup").withBoolean("showVideoAds", false).withString("pageScene", "FUNCTIONINFOTYPE_PREFERETIA").withString("pageStyle", "coupon").navigation(CommonApplication.getInstance());
        }
    }

    /**
     * Returns true when it has fully handled the tap, false to let the caller open the purchase
     * page. With the switch on, one selection, the flag unset and selectFirstPic true, restore
     * marks the flag and opens the finish page; delete shows a confirm and marks the flag only on
     * confirm. No selection with the flag unset toasts and returns true.
     */
    private boolean freeFirstPic(int freeType){
        //首图免费
        if(null !=generalSwitchService && generalSwitchService.isOpen_RestorePic_Free_FirstOne()){
            if(1== mPicScanEngine.getItemCount()){
                // The trial flag is per mode because toInfoType is part of the key; once true,
                // this branch only toasts that the free use is gone.
                if(!PrefsUtil.getInstance().getBoolean(toInfoType+"_freeFirst",false)) {
                    if(selectFirstPic){
                        if(freeType ==FREE_FOR_RESTORE){
                            //免费一次
                            PrefsUtil.getInstance().putBoolean(toInfoType+"_freeFirst",true);
                            selectFirstPic = false;
                            mPresenter.showFinishPage();
                        }else if(freeType == FREE_FOR_DELETE){
                            mPresenter.showDeleteConfirm(new PicRestoreRefactorPresenter.ConfirmCallback() {
                                @Override
                                public void onConfirm() {
                                    selectFirstPic = false;
                                    PrefsUtil.getInstance().putBoolean(toInfoType+"_freeFirst",true);
                                }

                                @Override
                                public void cancel() {
                                }
                            });
                        }
                        return true;
                    }
                    ToastUtils.showShort("只有第1张图片可以免费试用");
                }else{
                    ToastUtils.showShort("免费次数已用完");
                }
            }else if(0 >= mPicScanEngine.getItemCount()){
                if(!PrefsUtil.getInstance().getBoolean(toInfoType+"_freeFirst",false)) {
                    ToastUtils.showShort("还未选择照片");
                    return true;
                }
            }else if(mPicScanEngine.getItemCount() > 1){
                ToastUtils.showShort("只有第1张图片可以免费试用哦");
            }
        }
        return false;
    }

    /**
     * Shorthand with no unlock flag, so the mode's own page scene is used.
     */
    private void goToVipPage(String type) {
        goToVipPage(type, null);
    }

    /**
     * Builds purchase-page extras from type, scanMode and pageType; the local toInfoType shadows
     * the field, which stays unchanged. A non-null unlockFlag replaces the scene with the unlock
     * scene. Types other than restore, safebox and delete, e.g. RESTORE_DETAIL and
     * VIP_BY_RESTORE_SHOW, use the last branch.
     */
    private void goToVipPage(String type, String unlockFlag) {
        String toInfoType = null;
        String routPath = null;
        String pageScene = null;
        if (RouteKeys.RESTORE.equals(type)) {
            // More than one selected item turns the video-ads flag off, and it stays off until
            // isShowVip reloads it from the switch.
            if(mPicScanEngine.getItemCount()>1){
                isShowAds = false;
            }
            // Mode 1 needs pageType 1 or 2; with pageType 0 no branch matches and the three extras
            // go out as null.
            if (scanMode == 1 && pageType == 1) {
                toInfoType = "vip_pop_comefrome_pic";
                routPath = "FUNCTION_ZPHF";
                pageScene = "FUNCTIONINFOTYPE_ZPHF_PIC";
            } else if (scanMode == 1 && pageType == 2) {
                toInfoType = "vip_pop_comefrome_pic_delect";
                routPath = "FUNCTION_CDSC";
                pageScene = "FUNCTIONINFOTYPE_CDSC_HOME_DELETE";
            } else if (scanMode == 2) {
                toInfoType = "vip_pop_comefrome_wx";
                routPath = "FUNCTION_WX_ZPHF";
                pageScene = "FUNCTIONINFOTYPE_WX_ZPHF_HOME_RESTORE";
            } else if (scanMode == 3) {
                toInfoType = "vip_pop_comefrome_qq";
                routPath = "FUNCTION_QQ_ZPHF";
                pageScene = "FUNCTIONINFOTYPE_QQ_ZPHF_HOME_RESTORE";
            } else if (scanMode == 4) {
                toInfoType = "vip_pop_comefrome_video";
                routPath = "FUNCTION_VIDEO_ZPHF";
                pageScene = "FUNCTIONINFOTYPE_VIDEO_ZPHF_HOME_RESTORE";
            } else if (scanMode == 5) {
                toInfoType = "vip_pop_comefrome_wx_video";
                routPath = "FUNCTION_WX_VIDEO_ZPHF";
                pageScene = "FUNCTIONINFOTYPE_WX_VIDEO_ZPHF_HOME_RESTORE";
            }
            ARouter.getInstance()
                    .build("/vip/EasypayVipNormalActivity")
                    .withString("uMengStr", "PhotoRecovery")
                    .withString("toType", toInfoType)
                    .withString("pageFromFunc", "vip_pop_comefrom_pagefunc_restore")
                    .withString("pageFunction", routPath)
                    .withString("pageScene", unlockFlag == null ? pageScene : "FUNCTIONINFOTYPE_UNLOCK_DIALOG_SHOW")
                    .withString("pageStyle", "default")
                    .withBoolean("showVideoAds", isShowAds)
                    .navigation(this);
        } else if (RouteKeys.SAFEBOX.equals(type)) {
                ARouter.getInstance()
                        .build("/vip/EasypayVipNormalActivity")
                        .withString("uMengStr", "Privacybox")
                        .withString("toType", "vip_pop_comefrome_safebox")
                        .withString("pageFromFunc", "vip_pop_comefrom_pagefunc_safebox")
                        .withString("pageFunction", "FUNCTION_ZPHF")
                        .withString("pageScene", unlockFlag == null ? "FUNCTIONINFOTYPE_ZPHF_BXX" : "FUNCTIONINFOTYPE_UNLOCK_DIALOG_SHOW")
                        .withString("pageStyle", "default")
                        .withBoolean("showVideoAds", true)
                        .navigation(this);
        } else if (RouteKeys.RESTORE_DELETE.equals(type)) {
            if(mPicScanEngine.getItemCount()>1){
                isShowPicDeleteAds = false;
            }
            if (scanMode == 1 && pageType == 1) {
                toInfoType = "vip_pop_comefrome_pic";
                routPath = "FUNCTION_ZPHF";
                pageScene = "FUNCTIONINFOTYPE_ZPHF_HOME_DELETE";
            } else if (scanMode == 1 && pageType == 2) {
                toInfoType = "vip_pop_comefrome_pic_delect";
                routPath = "FUNCTION_CDSC";
                pageScene = "FUNCTIONINFOTYPE_CDSC_HOME_DELETE";
            } else if (scanMode == 2) {
                toInfoType = "vip_pop_comefrome_wx";
                routPath = "FUNCTION_WX_ZPHF";
                pageScene = "FUNCTIONINFOTYPE_WX_ZPHF_HOME_DELETE";
            } else if (scanMode == 3) {
                toInfoType = "vip_pop_comefrome_qq";
                routPath = "FUNCTION_QQ_ZPHF";
                pageScene = "FUNCTIONINFOTYPE_QQ_ZPHF_HOME_DELETE";
            } else if (scanMode == 4) {
                toInfoType = "vip_pop_comefrome_video";
                routPath = "FUNCTION_VIDEO_ZPHF";
                pageScene = "FUNCTIONINFOTYPE_VIDEO_ZPHF_HOME_DELETE";
            } else if (scanMode == 5) {
                toInfoType = "vip_pop_comefrome_wx_video";
                routPath = "FUNCTION_WX_VIDEO_ZPHF";
                pageScene = "FUNCTIONINFOTYPE_WX_VIDEO_ZPHF_HOME_DELETE";
            }
                ARouter.getInstance()
                        .build("/vip/EasypayVipNormalActivity")
                        .withString("uMengStr", "PhotoDelete")
                        .withString("toType", toInfoType)
                        .withString("pageFromFunc", "vip_pop_comefrom_pagefunc_delete")
                        .withString("pageFunction", routPath)
                        .withString("pageScene", unlockFlag == null ? pageScene : "FUNCTIONINFOTYPE_UNLOCK_DIALOG_SHOW")
                        .withString("pageStyle", "default")
                        .withBoolean("showVideoAds", isShowPicDeleteAds)
                        .navigation(this);
        } else {
                ARouter.getInstance()
                        .build("/vip/EasypayVipNormalActivity")
                        .withString("uMengStr", "PhotoRecovery")
                        .withString("toType", "vip_pop_comefrome_pic")
                        .withString("pageFromFunc", "vip_pop_comefrom_pagefunc_restore")
                        .withString("pageFunction", "FUNCTION_ZPHF")
                        .withString("pageScene", unlockFlag == null ? "FUNCTIONINFOTYPE_CDSC" : "FUNCTIONINFOTYPE_UNLOCK_DIALOG_SHOW")
                        .withString("pageStyle", "default")
                        .withBoolean("showVideoAds", isShowAds)
                        .navigation(this);
        }
    }

    /**
     * 显示vip弹框
     */
    private void showVipDialog() {
        // Opens the purchase page after a scan only for non-VIPs when the VIP system and the
        // show-on-restore switch are both on.
        if (null != vpInfoService && !vpInfoService.isVip("pic_restore")) {
            if (null != generalSwitchService && generalSwitchService.isOpenVip()) {
                if (generalSwitchService.isOpen_Vip_On_RestorePageShow_Switch()) {
                    goToVipPage(RouteKeys.VIP_BY_RESTORE_SHOW);
                }
            }
        }
    }

    /**
     * Progress callback; it does nothing after the activity is finishing or once the engine
     * reports finished, so late steps cannot undo the finished layout.
     */
    @Override
    public void onScanStep() {
        Timber.tag(Logger.acan).i("onScanStep isFinishing()  " + isFinishing() + " isScaning " + mPicScanEngine.isNotFinished());

        if (isFinishing() || !mPicScanEngine.isNotFinished()) {
            return;
        }

        updateScanNumView(mRecoverPicNumTv, mRecoverFileNumTv, false);
        // The first found item swaps the loading view for the bottom bar.
        if (mPicScanEngine.getPicList().size() > 0) {
            loadingView.stopLoading();
            loadingView.setVisibility(View.GONE);
            mBottomView.setVisibility(View.VISIBLE);
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * End of scan: starts the marquee, logs an empty result with device info under uMengStr,
     * refreshes counts, list and buttons, collapses the bar after a second, and shows the empty
     * layout when nothing was found.
     */
    @Override
    public void onScanDataFinish() {
        Timber.tag(Logger.acan).i("onScanDataFinish  ");
        initMarqueeView();

        if (mPicScanEngine.getPicList().size() == 0) {
            Map<String, String> data = new HashMap<>();
            data.put("systemVer", HttpCommonDataUtil.getSystemVer());
            data.put("brand", HttpCommonDataUtil.getBrand());
            data.put("deviceModel", HttpCommonDataUtil.getDeviceModel());
            UMengAgent.onEventCount(CommonApplication.getInstance(), uMengStr, data);
        }
        updateScanNumView(mRecoverPicNumTv, mRecoverFileNumTv, true);
        safeRefresh();
        loadingView.stopLoading();
        loadingView.setVisibility(View.GONE);
        mRecoveryTextView.setText(buttStr);
        updateButtomBtn();


        // Waits 1000 ms so the collapse and count title run after the list has had time to
        // refresh.
        mAppBarView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mAppBarView.setExpanded(false, true);
                String title = (scanMode == 4 || scanMode == 5)
                        ? ("找到" + mPicScanEngine.getPicList().size() + "个视频")
                        : ("找到" + mPicScanEngine.getPicList().size() + "张照片");
                top_title.setText(title);
            }
        }, 1000);


        if (mPicScanEngine.getPicList().size() <= 0) {
            restore_tips_warning_ly.setVisibility(View.GONE);
            mRecoverPicNumTv.setVisibility(View.INVISIBLE);
            mRecoverFileNumTv.setVisibility(View.INVISIBLE);
            mSelectRlyt.setVisibility(View.INVISIBLE);
            mScanAnimationView.setVisibility(View.INVISIBLE);
            mEmptyTv.setVisibility(View.VISIBLE);
            mRecoverFinishRlyt.setVisibility(View.VISIBLE);

            if (pageType == 2) {
                mEmptyHeadContentTextView.setText("未发现可删除的照片");
            } else {
                mEmptyHeadContentTextView.setText("未发现可恢复的照片");
            }
        }
    }

    /**
     * Stops scrolling, then notifies the adapter; during a layout pass the notify is posted to run
     * afterwards because RecyclerView throws when notified while computing layout. Any exception
     * from the notify is swallowed.
     */
    private void safeRefresh() {

        if(mAdapter == null || mRecyclerView == null) return;

        mRecyclerView.stopScroll();
        mRecyclerView.stopNestedScroll();
        if(mRecyclerView.isComputingLayout()){

            mRecyclerView.post(new Runnable() {// 待布局完成后再来更新
                @Override
                public void run() {
                    mRecyclerView.stopNestedScroll();
                    mRecyclerView.stopScroll();
                    try{
                        mAdapter.notifyDataSetChanged();
                    }catch (Exception ignore){}
                }
            });
        }else{
            try{
                mAdapter.notifyDataSetChanged();
            }catch (Exception ignore){}
        }
    }

    /**
     * Writes the count text into the first TextView and the status tip into the second. Callers
     * pass mRecoverPicNumTv first, so despite the parameter names that view gets the "found N"
     * text. scanFinish is not read; the tip follows mPicScanEngine.isNotFinished() instead.
     */
    private void updateScanNumView(TextView fileNumTv, TextView picNumTv, boolean scanFinish) {
        // With 12 photos the text is "找到12张照片"; indexOf("到") + 1 is 2 and indexOf("张") is 4, so
        // the span enlarges "12" to 36sp. The video text ends the span at "个" the same way.
        if (scanMode == 4 || scanMode == 5) {
            String videoNumText = "找到" + mPicScanEngine.getPicList().size() + "个视频";

            SpannableString sps1 = new SpannableString(videoNumText);
            sps1.setSpan(new AbsoluteSizeSpan((int) PixelTool.spToPx(this, 36)), videoNumText.indexOf("到") + 1, videoNumText.indexOf("个"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            fileNumTv.setText(sps1);
        } else {
            String picNumText = "找到" + mPicScanEngine.getPicList().size() + "张照片";

            SpannableString sps2 = new SpannableString(picNumText);
            sps2.setSpan(new AbsoluteSizeSpan((int) PixelTool.spToPx(this, 36)), picNumText.indexOf("到") + 1, picNumText.indexOf("张"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            fileNumTv.setText(sps2);
        }

        String scanTips;
        // While scanning the deletion page shows a fixed tip and the recovery page a random
        // progress tip; after the scan the tip depends on pageType and isHuawei.
        if (mPicScanEngine.isNotFinished()) {
            if (pageType == 2) {
                scanTips = "正在查找中...";
            } else {
                scanTips = getScanTips();
            }
        } else {
            scanTips = pageType == 2 ? "删除敏感隐私，避免泄露" : isHuawei ? "每一张都是珍贵记忆" : "越早恢复效果越好";
        }
        SpannableString spshuanfu = new SpannableString(scanTips);
        picNumTv.setText(spshuanfu);
    }

    /**
     * Shows the tip strip and starts the marquee with three fixed notes; it is rebuilt each time a
     * scan finishes.
     */
    private void initMarqueeView() {
        restore_tips_warning_ly.setVisibility(View.VISIBLE);
        mMarqueeView.setEllipsize(TextUtils.TruncateAt.END);
        String[] tipsText = {"一切以软件扫描结果为准",
                "照片清晰度,与【开通会员】无关,请满意后购买", "照片是否清晰，请预览大图查看"};
        mMarqueeView.setTextSize(40)
                .setTextColor(ContextCompat.getColor(this, R.color.public_color_666666))
                .setItems(tipsText)
                .commit();
        mMarqueeView.start();
    }

    /**
     * The tip list is built once, with wording fixed by isHuawei at that time, and later calls
     * pick a random entry from it by index.
     */
    private String getScanTips() {
        if (null == mScanTips) {
            mScanTips = new ArrayList<>();
            mScanTips.add("正在查找中...");
            mScanTips.add("正在匹配独家算法...");
            if (isHuawei) {
                mScanTips.add("正在检测查找路径...");
                mScanTips.add("正在查找相册图片...");
                mScanTips.add("正在查找其他图片...");
            } else {
                mScanTips.add("正在检测修复路径...");
                mScanTips.add("正在修复相册图片...");
                mScanTips.add("正在修复其他图片...");
            }
        }

        int randomSeed = new Random().nextInt(mScanTips.size() - 1);
        String scanTips = mScanTips.get(randomSeed);

        return scanTips;
    }

    /**
     * After a safebox VIP purchase, recomputes VIP flags and reevaluates the unlock panel.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "safebox_vip_success_message")
    public void onRecoveryVipSuccessEvent(BackHomeEvent event) {
        isShowVip();
        showRestoreUnlockView();
    }

    /**
     * Reward result handler: type 2 restores one item, type 3 deletes one, type 6 consumes an
     * unlock, types 8 and 9 use the private free counters. Each acts only when its counter is
     * positive, and the item cases also need exactly one selection. Type 2 opens the page then
     * decrements; type 3 decrements then deletes.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "safebox_video_success_message")
    public void onVideoSuccessEvent(BackHomeEvent event) {
        //显示权限
        isShowVip();
        if (event != null && event.type == 2) {
            int limitRestoreNumbers = PrefsUtil.getInstance().getInt(CommonConstants.FREE_RESTORE_TIMES, 0);
            if (mPicScanEngine.getItemCount() == 1 && limitRestoreNumbers > 0) {
                mPresenter.showFinishPage();
                PrefsUtil.getInstance().putInt(CommonConstants.FREE_RESTORE_TIMES, limitRestoreNumbers - 1);
            }
        } else if (event != null && event.type == 3) {
            int freeDeleteNum  = PrefsUtil.getInstance().getInt(CommonConstants.FREE_DELETE_TIMES, 0);
            if (mPicScanEngine.getItemCount() == 1 && freeDeleteNum  > 0) {
                PrefsUtil.getInstance().putInt(CommonConstants.FREE_DELETE_TIMES, freeDeleteNum - 1);
                mPresenter.deletePictures(false,null);
            }
        } else if (event != null && event.type == 6) {
            int pic_restore_unlock_num = PrefsUtil.getInstance().getInt(CommonConstants.RESTORE_UNLOCK_TIMES, 0);
            if (pic_restore_unlock_num > 0) {
                PrefsUtil.getInstance().putInt(CommonConstants.RESTORE_UNLOCK_TIMES, pic_restore_unlock_num - 1);
                PrefsUtil.getInstance().putBoolean("pic_restore_unlock_video_key", false);
                mRestoreUnlockCenterRlyt.setVisibility(View.GONE);
                mRestoreUnlockBottomRlyt.setVisibility(View.GONE);
            }
        } else if (event != null && event.type == 8) {
            int freeRestorePrivaceTimes = PrefsUtil.getInstance().getInt(CommonConstants.BUNDLE_KEY_VIP_SAFEBOX_FREE_PICTURE, 0);
            if (mPicScanEngine.getItemCount() == 1 && freeRestorePrivaceTimes > 0) {
                mPresenter.showFinishPage();
                PrefsUtil.getInstance().putInt(CommonConstants.BUNDLE_KEY_VIP_SAFEBOX_FREE_PICTURE, freeRestorePrivaceTimes - 1);
            }
        } else if (event != null && event.type == 9) {
            int freeDeletePrivaceTimes = PrefsUtil.getInstance().getInt(CommonConstants.BUNDLE_KEY_VIP_DELETE_FREE_PICTURE, 0);
            if (mPicScanEngine.getItemCount() == 1 && freeDeletePrivaceTimes > 0) {
                PrefsUtil.getInstance().putInt(CommonConstants.BUNDLE_KEY_VIP_DELETE_FREE_PICTURE, freeDeletePrivaceTimes - 1);
                mPresenter.deletePictures(false, null);
            }
        }
    }

    /**
     * Reports a confirmed delete to the function report only for paid VIPs, with the function and
     * scene matching toInfoType.
     */
    private void showDeleteBehaviorStatic(){
        if ("vip_pop_comefrome_pic".equals(toInfoType)) {
            if (isPayVip) {
                FunctionReportUtils.getInstance().reportRecoveryVipFuncBehavior("deletePhoto", "FUNCTION_ZPHF", "FUNCTIONINFOTYPE_ZPHF_HOME_DELETE", "已删除" + mPicScanEngine.getItemCount() + "张");
            }
        }
        //隐私文件
        else if ("vip_pop_comefrome_pic_delect".equals(toInfoType)) {
            if (isPayVip) {
                FunctionReportUtils.getInstance().reportRecoveryVipFuncBehavior("deletePhoto", "FUNCTION_CDSC", "FUNCTIONINFOTYPE_CDSC", "已删除" + mPicScanEngine.getItemCount() + "张");
            }
        } else if ("vip_pop_comefrome_wx".equals(toInfoType)) {//wx
            if (isPayVip) {
                FunctionReportUtils.getInstance().reportRecoveryVipFuncBehavior("deletePhoto", "FUNCTION_WX_ZPHF", "FUNCTIONINFOTYPE_WX_ZPHF_HOME_DELETE", "已删除" + mPicScanEngine.getItemCount() + "张");
            }
        } else if ("vip_pop_comefrome_qq".equals(toInfoType)) {//QQ
            if (isPayVip) {
                FunctionReportUtils.getInstance().reportRecoveryVipFuncBehavior("deletePhoto", "FUNCTION_QQ_ZPHF", "FUNCTIONINFOTYPE_QQ_ZPHF_HOME_DELETE", "已删除" + mPicScanEngine.getItemCount() + "张");
            }
        } else if ("vip_pop_comefrome_video".equals(toInfoType)) {
            if (isPayVip) {
                FunctionReportUtils.getInstance().reportRecoveryVipFuncBehavior("deletePhoto", "FUNCTION_VIDEO_ZPHF", "FUNCTIONINFOTYPE_VIDEO_ZPHF_HOME_DELETE", "已删除" + mPicScanEngine.getItemCount() + "张");
            }
        } else if ("vip_pop_comefrome_wx_video".equals(toInfoType)) {
            if (isPayVip) {
                FunctionReportUtils.getInstance().reportRecoveryVipFuncBehavior("deletePhoto", "FUNCTION_WX_VIDEO_ZPHF", "FUNCTIONINFOTYPE_WX_VIDEO_ZPHF_HOME_DELETE", "已删除" + mPicScanEngine.getItemCount() + "张");
            }
        }
    }

    /**
     * Recomputes VIP state and dependent UI; does nothing when the switch service is null.
     * isAllVip is isPayVip when the VIP system is on and true when it is off, so a switched-off
     * system unlocks every action without a purchase.
     */
    private void isShowVip(){
        if (null != generalSwitchService) {
            boolean isOpen = generalSwitchService.isOpenVip(); //是否开启会员
            isPayVip = (null != vpInfoService && vpInfoService.isVip("pic_restore")) ? true : false;
            isAllVip = isOpen ? (isPayVip ? true : false) : true;
            if (pageType == 1) {
                if (scanMode == 4 || scanMode == 5) {
                    if (null != generalSwitchService) {
                        top_title.setText(generalSwitchService.isShow_PhotoRecovery_Switch() ? getResources().getString(R.string.restore_video_serch_title) : getResources().getString(R.string.restore_video_title));
                    }

                } else {
                    top_title.setText(generalSwitchService.isShow_PhotoRecovery_Switch() ? getResources().getString(R.string.restore_pic_serch_title) : getResources().getString(R.string.restore_pic_title));
                }
            } else if (pageType == 2) {
                top_title.setText("隐私图片清理");
            }
            // Persists the details switch, which the grid's item click reads back.
            PrefsUtil.getInstance().putBoolean("show_pic_detail_key", generalSwitchService.isOpen_DetailsPage());
            isShowAds = generalSwitchService.isOpen_Resume_Either_Or();
            isShowPicDeleteAds =  generalSwitchService.isOpen_Delete_Either_Or();
            updateVipStatusUI();
        }
    }

    /**
     * Non-VIPs with no free deletes get a VIP logo left of the title; everyone else gets no icon.
     * The free tip texts are refreshed afterwards.
     */
    private void updateVipStatusUI() {

        if (!isAllVip) {
            int freeDeleteNum = PrefsUtil.getInstance().getInt(CommonConstants.FREE_DELETE_TIMES, 0);
            PrefsUtil.getInstance().getInt(CommonConstants.FREE_RESTORE_TIMES, 0);
            if (freeDeleteNum > 0) {
                top_title.setCompoundDrawables(null, null, null, null);
            } else {
                Drawable vipDrawbleLeft;
                if (Build.VERSION.SDK_INT > 21) {
                    vipDrawbleLeft = getResources().getDrawable(R.drawable.public_vip_logo);
                } else {
                    vipDrawbleLeft = ContextCompat.getDrawable(this, R.drawable.public_vip_logo);
                }
                // setCompoundDrawables draws nothing without bounds, so the bounds are set from
                // the drawable's minimum size first.
                vipDrawbleLeft.setBounds(0, 0, vipDrawbleLeft.getMinimumWidth(), vipDrawbleLeft.getMinimumHeight());
                top_title.setCompoundDrawablePadding(10);
                top_title.setCompoundDrawables(vipDrawbleLeft, null, null, null);
            }
        } else {
            top_title.setCompoundDrawables(null, null, null, null);
        }

        showTipsForUsesTimeStatus();
    }

    /**
     * Fills the common request fields, then asks the presenter to load VIP info.
     */
    private void refreshVipMessageInfo(){
        PayCommentBean paramsBean = new PayCommentBean();
        HttpCommonDataUtil.getHttpCommentBean(paramsBean);
        mPresenter.loadVipInfo(paramsBean);
    }
    /**
     * Both paths post to the RecyclerView so the refresh runs after the current frame, and skip
     * the work when the activity is finishing; the true path also rewrites the count texts.
     */
    @Override
    public void deleteDialogFreshUI(boolean isDeleteTipAgain) {
        Timber.tag(Logger.acan).i("deleteDialogFreshUI isConfirm  " + isDeleteTipAgain);

        if (isDeleteTipAgain) {
            if (mRecyclerView != null && mAdapter != null && !isFinishing()) {
                mRecyclerView.post(()->{
                    updateScanNumView(mRecoverPicNumTv, mRecoverFileNumTv, true);
                    mAdapter.notifyDataSetChanged();
                    tv_select_pic_num.setText(mPicScanEngine.getItemCount() + "");
                });
            }
        } else {
            if (mRecyclerView != null && mAdapter != null && !isFinishing()) {
                mRecyclerView.post(()->{
                    mAdapter.notifyDataSetChanged();
                    tv_select_pic_num.setText(mPicScanEngine.getItemCount() + "");
                });
            }
        }
    }

    /**
     * After a delete or restore: when everything was processed the empty layout replaces counts
     * and filters, otherwise counts are rewritten; the select-all box is cleared either way.
     */
    @Override
    public void deleteFinishFreshUI(boolean isRestoreAll) {
        Timber.tag(Logger.acan).i("deleteFinishFreshUI isRecoverAll  " + isRestoreAll);
        safeRefresh();
        if (isRestoreAll) {
            //恢复完成列表数据全部显示为空，需要变更页面显示模式
            mRecoverPicNumTv.setVisibility(View.INVISIBLE);
            mRecoverFileNumTv.setVisibility(View.INVISIBLE);
            mSelectRlyt.setVisibility(View.INVISIBLE);
            mScanAnimationView.setVisibility(View.INVISIBLE);
            mEmptyTv.setVisibility(View.VISIBLE);
            mRecoverFinishRlyt.setVisibility(View.VISIBLE);
        } else {
            updateScanNumView(mRecoverPicNumTv, mRecoverFileNumTv, true);
        }

        tv_select_pic_num.setText(mPicScanEngine.getItemCount() + "");

        mAllCheckBox.setChecked(false);

        updateButtomBtn();
    }

    /**
     * Redraws counts and the grid under the scan-store lock after the detail view closes, since
     * the selection may have changed there.
     */
    @Override
    public void detailDialogDismiss(int position) {
        Timber.tag(Logger.acan).i("detailDialogDismiss " + position);
        updateScanNumView(mRecoverPicNumTv, mRecoverFileNumTv, true);
        synchronized (mPicScanEngine.getScanStore()) {
            safeRefresh();
        }

        Timber.tag(Logger.acan).i("detailDialogDismiss  getSelectNum " + mPicScanEngine.getItemCount());

        tv_select_pic_num.setText(mPicScanEngine.getItemCount() + "");
        updateButtomBtn();
    }

    @Override
    public int getFromPageType() {
        return pageType;
    }

    /**
     * Syncs the select-all box with the engine when the selection changed without a tap on it.
     */
    @Override
    public void onAllCheckPassiveChange() {
        Timber.tag(Logger.acan).i("onAllCheckPassiveChange  ");
        mAllCheckBox.setChecked(mPicScanEngine.isAllChecked());

        tv_select_pic_num.setText(mPicScanEngine.getItemCount() + "");
        updateButtomBtn();
    }

    /**
     * After a filter run the count views come back and the finished layout is hidden, even if the
     * filter left no items; updateButtomBtn then hides the bottom bar for an empty list.
     */
    @Override
    public void onFilterFinish() {
        Timber.tag(Logger.acan).i("onFilterFinish  ");
        if (isFinishing()) {
            return;
        }
        updateScanNumView(mRecoverPicNumTv, mRecoverFileNumTv, true);

        synchronized (mPicScanEngine.getScanStore()) {
            safeRefresh();
        }
        mRecoverPicNumTv.setVisibility(View.VISIBLE);
        mRecoverFileNumTv.setVisibility(View.VISIBLE);
        mRecoverFinishRlyt.setVisibility(View.GONE);
        updateButtomBtn();
    }

    /**
     * Refreshes counts, grid and bottom bar after the checked set changes; skipped while
     * finishing.
     */
    @Override
    public void onCheckDataChange() {
        Timber.tag(Logger.acan).i("onCheckDataChange  ");

        if (isFinishing()) {
            return;
        }
        updateScanNumView(mRecoverPicNumTv, mRecoverFileNumTv, true);
        synchronized (mPicScanEngine.getScanStore()) {
            safeRefresh();
        }
        updateButtomBtn();

        tv_select_pic_num.setText(mPicScanEngine.getItemCount() + "");
    }

    /**
     * Same refresh after a delete, without rewriting the found count.
     */
    public void onDeleteFinish() {
        Timber.tag(Logger.acan).i("onDeleteFinish  ");

        if (isFinishing()) {
            return;
        }

        synchronized (mPicScanEngine.getScanStore()) {
            safeRefresh();
        }

        tv_select_pic_num.setText(mPicScanEngine.getItemCount() + "");

        updateButtomBtn();
    }

    /**
     * Type 1 is the time popup and type 2 the size popup; the chosen label replaces the bar text
     * and the arrow turns back down. pos is not read.
     */
    @Override
    public void popWindowConfirm(int type, int pos, String content) {
        if (type == 1) {
            mSelectTimeArrow.setImageDrawable(getResources().getDrawable(R.drawable.restore_arrow_down));
            mSelectTimeTextView.setText(content);
            mSelectTimeTextView.setTextColor(getResources().getColor(R.color.public_color_myframe_top));
        } else if (type == 2) {
            mSelectSizeArrow.setImageDrawable(getResources().getDrawable(R.drawable.restore_arrow_down));
            mSelectSizeTextView.setText(content);
            mSelectSizeTextView.setTextColor(getResources().getColor(R.color.public_color_myframe_top));
        }
    }

    @Override
    public void popWindowDismiss(int type) {
        if (type == 1) {
            mSelectTimeArrow.setImageDrawable(getResources().getDrawable(R.drawable.restore_arrow_down));
        } else if (type == 2) {
            mSelectSizeArrow.setImageDrawable(getResources().getDrawable(R.drawable.restore_arrow_down));
        }
    }

    /**
     * Rereads VIP state and the trial flag on every resume and pushes them into the adapter, so
     * changes made on a purchase or detail page show in the grid.
     */
    @Override
    public void onResume() {
        super.onResume();
        Timber.tag(Logger.acan).i("PicRestoreRefactorActivity  onResume  getSelectNum : " + mPicScanEngine.getItemCount());

        initStatusBar();
        isShowVip();

        showSelectStatus();
        if (null != mAdapter) {
            mAdapter.setVip(isAllVip);
            mAdapter.setShowFreeTrial(((null!=generalSwitchService&&generalSwitchService.isOpen_RestorePic_Free_FirstOne()&&
                    !PrefsUtil.getInstance().getBoolean(toInfoType+"_freeFirst",false))?true:false));
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Back during an unfinished scan asks whether to stop instead of leaving.
     */
    @Override
    public void onBackPressed() {
        if (mPicScanEngine.isNotFinished()) {
            showScanCancelDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Shows the offer banner for 10 seconds, then hides it if the view is still bound.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "free_vip_message")
    public void onVipSuccessEvent(BackHomeEvent event) {
        restore_new_main_top_free_linearLayout.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != restore_new_main_top_free_linearLayout) {
                    restore_new_main_top_free_linearLayout.setVisibility(View.GONE);
                }
            }
        }, 10000);
    }

    /**
     * Closes this page when the finish page sends the user home.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "finishpage_to_home_message")
    public void onToHomeEvent(BackHomeEvent event) {
        finish();
    }

    /**
     * The heartbeat runs on the delete button on the deletion page and on the recover button
     * otherwise, only while visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (pageType == 2) {
            heartBeatAnimation.startAnim(mDeleteItemView);
        } else {
            heartBeatAnimation.startAnim(mRecoverItemView);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        heartBeatAnimation.stopAnim();
    }

    /**
     * A result for the presenter's request code with data stores the granted URI permission,
     * records it in preferences and restarts the scan. Any other request code, or a null data
     * intent, finishes the activity.
     */
    @Override
    @SuppressLint("WrongConstant")
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PicRestoreRefactorPresenter.requestCode && data != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Uri uri = data.getData();
                Timber.tag("tracer2").i("PicRestoreRefactorActivity  onActivityResult Android 11 授权了 权限  : " + uri);
                AndroidDataUtil.savePermissions(CommonApplication.getInstance(), data.getFlags(), uri);
            }
            PrefsUtil.getInstance().putInt("pic_file_permission", 1);

            mPresenter.startRestore(scanMode, pageType, new PicRestoreRefactorPresenter.SimpleCallback() {
                @Override
                public void onComplete() {
                    showVipDialog();
                }
            });
        } else {
            finish();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Posts a back-home event for the interstitial before unregistering, so subscribers elsewhere
     * still receive it.
     */
    @Override
    protected void onDestroy() {
        EventBusManager.getInstance().post(new BackHomeEvent(1), "interstitial_to_home_message");
        EventBusManager.getInstance().unregister(this);
        super.onDestroy();
    }
}
