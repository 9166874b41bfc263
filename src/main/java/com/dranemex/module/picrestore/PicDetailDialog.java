/*
 * A full-screen pager dialog for browsing recovered picture and video items, where each item can
 * be restored, deleted, opened in the image editor, played, or sent to HD repair, with every
 * action gated on VIP status or on free-use counters kept in PrefsUtil. A caller builds it with a
 * RestoreActionListener and then calls show(list, position, pageType, comeFrom), which registers
 * for events, builds the views (initView) and wires the pager (initData). The caller's list and
 * currentPosition are the shared state: the pager keeps currentPosition in step through
 * pageChange, and each action reads the item at that index. Event-bus callbacks re-check VIP state
 * and finish a restore or delete after a rewarded video, and dismiss resets the position and
 * unregisters.
 */
package com.dranemex.module.picrestore;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.seldeno.adlibrary.finishpage.ad.FunctionReportUtils;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.integration.EventBusManager;
import com.dranemex.imagepicker.bean.ImageItem;
import com.dranemex.imagepicker.utils.TimeFormatUtil;
import com.dranemex.module.picrestore.app.route.RouteKeys;
import com.dranemex.module.picrestore.mvp.ui.bean.PicRestoreItem;
import com.dranemex.module.picrestore.photoview.PhotoView;
import com.dranemex.module.picrestore.photoview.PhotoViewAttacher;
import com.garmedex.armscomponent.commonres.anim.AnimController;
import com.garmedex.armscomponent.commonsdk.core.BackHomeEvent;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.HackyViewPager;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ImageLoaderUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.garmedex.armscomponent.commonservice.common.constants.CommonConstants;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;
import com.garmedex.armscomponent.commonservice.picrepair.service.PicRepairCreateTaskService;
import com.garmedex.armscomponent.commonservice.picrepair.service.UnpaidUploadTaskService;
import com.garmedex.armscomponent.commonservice.vipservice.VipPayService;
import com.garmedex.armscomponent.commonservice.vipservice.VipService;
import com.open.umeng.push.UMengAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * The type parameter is bounded by the nested BitmapSource interface, and the dialog handles its
 * own button clicks through onClick.
 */
public class PicDetailDialog<T extends PicDetailDialog.BitmapSource> extends Dialog implements View.OnClickListener {

    /**
     * Pager adapter created in initData; it reads InnerImages directly rather than holding its own
     * copy of the items.
     */
    private PicDetailDialog<T>.PicPagerAdapter mAdapter;
    /**
     * Chooses the layout: 2 puts the delete button forward (solid background, pulse animation,
     * delete watermark); any other value puts the restore button forward.
     */
    private int pageType;
    /**
     * Pulse animation for the highlighted button; it is created in initView, so onStart relies on
     * show having run initView first.
     */
    private AnimController heartBeatAnimation;
    private Context mContext;
    private Window window;
    /**
     * Index into InnerImages of the item every action uses; pageChange sets it from the pager and
     * dismiss resets it to 0.
     */
    private int currentPosition = 0;
    /**
     * Pager whose noScroll flag stays true, blocking swipes, until setScanEnd clears it.
     */
    private HackyViewPager mVp_photo_dialog;
    private TextView mHdTextView;
    private TextView mDeleteTextView;
    private TextView mRecoveryTextView;
    private ImageView mVideoImageView;
    private ImageView mSafeBoxVipIcon;
    private ImageView mDeleteVipIcon;
    private ImageView mRecoverVipIcon;
    private RelativeLayout mRecoverItemView;
    private RelativeLayout mDeleteItemView;
    private RelativeLayout mSafeBoxItemView;
    private TextView mSafeBoxTextView;
    private TextView mTv_photo_dialog_title_text;
    private ImageView rl_photo_dialog_back_image;

    /**
     * Confirm dialog for deletion, created on first use and reused after that.
     */
    private DeleteConfirmDialog mChooseDeleteDialog;
    /**
     * When true, a delete asks for confirmation first; when false, the item is deleted at once.
     */
    boolean showDeleteDialog = false;
    /**
     * The caller's list itself, as handed to show; deletes that the listener makes to it become
     * visible here after the adapter is notified.
     */
    List<PicRestoreItem> InnerImages;
    /**
     * Receives onConfirm for restores, delete for removals and dismiss(0) whenever the dialog
     * closes.
     */
    RestoreActionListener mPicDetailCallBack;
    /**
     * True for paying members, and also for everyone when the VIP switch is off; when true, every
     * action is allowed and no watermark or FLAG_SECURE is applied.
     */
    boolean isVip = false;
    /**
     * Bottom action bar; hidden by initView and shown by setScanEnd.
     */
    private RelativeLayout rl_bottom;
    /**
     * 删除入口跳转VIP页面时是否播放视频广告
     */
    private boolean isShowPicDeleteAds;
    /**
     * 视频激励广告标识
     * 1 跳转VIP页面时播放视频
     */
    private String isShowAds = "0";
    /**
     * Set by setScanEnd.
     */
    boolean scanEnd;

    /**
     * 由通用开关中的“照片恢复”开关决定，用于切换恢复按钮文案
     */
    private boolean isHuawei = false;
    /**
     * 入口来源，用于VIP页面参数及统计
     */
    private String comeFrom = "";
    /**
     * 是否为付费会员，用于上报“已恢复1张”和“已删除1张”
     * */
    private  boolean isPayVip = false;
    /**
     * These services are filled by ARouter.inject in the constructor; most callers check them for
     * null before use.
     */
    @Autowired(name = "/vip/service/ConsumableVipInfoService")
    VipPayService consumableVipInfoService;
    @Autowired(name = "/vip/service/VipInfoService")
    VipService vpInfoService;
    @Autowired(name = "/pricepair/service/PicRepairCreateTaskService")
    PicRepairCreateTaskService picRepairCreateTaskService;

    @Autowired(name = "/pricepair/service/UnpaidUploadTaskService")
    UnpaidUploadTaskService picRepairUnpaidUploadTaskService;
    @Autowired(name = "/vip/service/GeneralSwitchService")
    GeneralSwitchService generalSwitchService;


    private RelativeLayout mRl_photo_dialog_back;
    private RelativeLayout restore_for_hd_rlyt;
    private ImageView restore_for_hd_close_iv;

    private TextView btn_repair_current_pic;
    private TextView btn_repair_other_pic;
    /**
     * Keeps event-bus registration one-to-one: repeated show calls register only once, and dismiss
     * unregisters only when a registration happened.
     */
    private boolean mEventRegistered = false;

    public   PicDetailDialog(Context context, RestoreActionListener mPicDetailCallBack) {
        super(context, R.style.restore_Dialog_Fullscreen);
        this.setContentView(R.layout.restore_photo_dialog);
        setCanceledOnTouchOutside(false);
        window = getWindow();
        //设置小窗口动画
        window.setWindowAnimations(R.style.public_dialog_inout_anim);
        //注册路由
        ARouter.getInstance().inject(this);

        this.mContext = context;
        this.mPicDetailCallBack = mPicDetailCallBack;
    }


    /**
     * 跳转VIP购买页面
     * @param routeKeys 区分恢复、保险箱和删除入口
    */

    private void goToVipPage(String routeKeys) {
        // The route key picks the VIP page arguments. RESTORE and RESTORE_DELETE map comeFrom to a
        // function and scene pair, and any other comeFrom leaves both null; for example, comeFrom
        // "vip_pop_comefrome_wx" with RESTORE sends FUNCTION_WX_ZPHF /
        // FUNCTIONINFOTYPE_WX_ZPHF_INFO_RESTORE, with showVideoAds true only when isShowAds is
        // "1". SAFEBOX sends fixed values and always asks for video ads. An unknown key navigates
        // nowhere.
        if (RouteKeys.RESTORE.equals(routeKeys)) {
            boolean showVideoAds = "1".equals(isShowAds);
            String pageFunction = null;
            String pageScene = null;
            if ("vip_pop_comefrome_pic".equals(comeFrom)) {
                pageScene = "FUNCTIONINFOTYPE_ZPHF_DETAIL_PIC";
                pageFunction = "FUNCTION_ZPHF";
            } else if ("vip_pop_comefrome_pic_delect".equals(comeFrom)) {
                pageScene = "FUNCTIONINFOTYPE_CDSC_INFO_DELETE";
                pageFunction = "FUNCTION_CDSC";
            } else if ("vip_pop_comefrome_wx".equals(comeFrom)) {
                pageScene = "FUNCTIONINFOTYPE_WX_ZPHF_INFO_RESTORE";
                pageFunction = "FUNCTION_WX_ZPHF";
            } else if ("vip_pop_comefrome_qq".equals(comeFrom)) {
                pageScene = "FUNCTIONINFOTYPE_QQ_ZPHF_INFO_RESTORE";
                pageFunction = "FUNCTION_QQ_ZPHF";
            } else if ("vip_pop_comefrome_video".equals(comeFrom)) {
                pageScene = "FUNCTIONINFOTYPE_VIDEO_ZPHF_INFO_RESTORE";
                pageFunction = "FUNCTION_VIDEO_ZPHF";
            } else if ("vip_pop_comefrome_wx_video".equals(comeFrom)) {
                pageScene = "FUNCTIONINFOTYPE_WX_VIDEO_ZPHF_INFO_RESTORE";
                pageFunction = "FUNCTION_WX_VIDEO_ZPHF";
            }
            ARouter.getInstance().build("/vip/EasypayVipNormalActivity")
                    .withString("uMengStr", "PhotoRecovery")
                    .withString("toType", comeFrom)
                    .withString("pageFromFunc", "vip_pop_comefrom_pagefunc_restore")
                    .withString("pageFunction", pageFunction)
                    .withString("pageScene", pageScene)
                    .withString("pageStyle", "default")
                    .withBoolean("showVideoAds", showVideoAds)
                    .navigation(getContext());
        } else if (RouteKeys.SAFEBOX.equals(routeKeys)) {
            ARouter.getInstance().build("/vip/EasypayVipNormalActivity")
                    .withString("uMengStr", "Privacybox")
                    .withString("pageFunction", "FUNCTION_ZPHF")
                    .withString("pageScene", "FUNCTIONINFOTYPE_ZPHF_DETAIL_BXX")
                    .withString("pageStyle", "default")
                    .withString("toType", "vip_pop_comefrome_safebox")
                    .withString("pageFromFunc", "vip_pop_comefrom_pagefunc_safebox")
                    .withBoolean("showVideoAds", true)
                    .navigation(getContext());
        } else if (RouteKeys.RESTORE_DELETE.equals(routeKeys)) {
            String pageFunction = null;
            String pageScene = null;
            if ("vip_pop_comefrome_pic".equals(comeFrom)) {
                pageScene = "FUNCTIONINFOTYPE_ZPHF_INFO_DELETE";
                pageFunction = "FUNCTION_ZPHF";
            } else if ("vip_pop_comefrome_pic_delect".equals(comeFrom)) {
                pageScene = "FUNCTIONINFOTYPE_CDSC_DETAIL_CDSC";
                pageFunction = "FUNCTION_CDSC";
            } else if ("vip_pop_comefrome_wx".equals(comeFrom)) {
                pageScene = "FUNCTIONINFOTYPE_WX_ZPHF_INFO_DELETE";
                pageFunction = "FUNCTION_WX_ZPHF";
            } else if ("vip_pop_comefrome_qq".equals(comeFrom)) {
                pageScene = "FUNCTIONINFOTYPE_QQ_ZPHF_HOME_INFO_DELETE";
                pageFunction = "FUNCTION_QQ_ZPHF";
            } else if ("vip_pop_comefrome_video".equals(comeFrom)) {
                pageScene = "FUNCTIONINFOTYPE_VIDEO_ZPHF_HOME_INFO_DELETE";
                pageFunction = "FUNCTION_VIDEO_ZPHF";
            } else if ("vip_pop_comefrome_wx_video".equals(comeFrom)) {
                pageScene = "FUNCTIONINFOTYPE_WX_VIDEO_ZPHF_HOME_INFO_DELETE";
                pageFunction = "FUNCTION_WX_VIDEO_ZPHF";
            }
            ARouter.getInstance().build("/vip/EasypayVipNormalActivity")
                    .withString("uMengStr", "Privacybox")
                    .withString("toType", comeFrom)
                    .withString("pageFromFunc", "vip_pop_comefrom_pagefunc_delete")
                    .withString("pageFunction", pageFunction)
                    .withString("pageScene", pageScene)
                    .withString("pageStyle", "default")
                    .withBoolean("showVideoAds", isShowPicDeleteAds)
                    .navigation(getContext());
        }
    }

    /**
     * 初始化ViewPager数据
     */
    private void initData() {
        // Must run after initView, because mVp_photo_dialog is looked up there. The adapter and
        // listener are rebuilt on each show.
        mAdapter = new PicPagerAdapter();
        mVp_photo_dialog.setAdapter(mAdapter);
        mVp_photo_dialog.setCurrentItem(currentPosition);
        // setOnPageChangeListener keeps a single listener, so a repeated show replaces the earlier
        // one instead of stacking it.
        mVp_photo_dialog.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // pageChange runs on every scroll tick, so the title date and currentPosition
                // follow the pager while it is still moving.
                try {
                    pageChange();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageSelected(int position) {
                try {
                    // Re-applies each PhotoView child's current scale, anchored at 0,0 with
                    // animation, after a page settles.
                    int count = mVp_photo_dialog.getChildCount();
                    for (int i = 0; i < count; i++) {
                        View childAt = mVp_photo_dialog.getChildAt(i);
                        if (childAt instanceof PhotoView) {
                            PhotoView photoView = (PhotoView) childAt;
                            PhotoViewAttacher attacher = photoView.getAttacher();
                            float current = attacher.getScale();
                            attacher.setScale(current, 0, 0, true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mAdapter.notifyDataSetChanged();
        // Swiping stays disabled until setScanEnd turns it back on.
        mVp_photo_dialog.noScroll = true;
    }

    /**
     * 初始化 View
     */
    private void initView() {

        // Looks up and configures every view and reads comeFrom and pageType, so show must store
        // those values before calling it. It runs again on each show.
        restore_for_hd_rlyt = (RelativeLayout) findViewById(R.id.restore_for_hd_rlyt);
        restore_for_hd_close_iv = (ImageView) findViewById(R.id.restore_for_hd_close_iv);
        restore_for_hd_close_iv.setOnClickListener(v -> {
            restore_for_hd_rlyt.setVisibility(View.GONE);
        });
        // The HD repair banner stays visible only while the "other HD repair" switch is on; its
        // close button also hides it for this session.
        if (generalSwitchService != null) {
            boolean isShowOtherHD = generalSwitchService.isOpen_Other_HD_repair();
            if (!isShowOtherHD) {
                restore_for_hd_rlyt.setVisibility(View.GONE);
            }
        }

        btn_repair_current_pic = (TextView) findViewById(R.id.btn_repair_current_pic);
        btn_repair_other_pic = (TextView) findViewById(R.id.btn_repair_other_pic);

        // Both repair buttons go through dealDataClick; the flag tells repair of the current
        // picture (false) apart from picking another picture (true).
        btn_repair_current_pic.setOnClickListener(v -> {
            dealDataClick(false);
        });
        btn_repair_other_pic.setVisibility(View.VISIBLE);

        btn_repair_other_pic.setOnClickListener(v -> {
            dealDataClick(true);
        });

        //播放视频图标
        mVideoImageView = findViewById(R.id.iv_video_icon);
        // The play icon appears only for the two video sources.
        if ("vip_pop_comefrome_video".equals(comeFrom) || "vip_pop_comefrome_wx_video".equals(comeFrom)) {
            mVideoImageView.setVisibility(View.VISIBLE);
        } else {
            mVideoImageView.setVisibility(View.GONE);
        }
        mVideoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a service that exists and reports a non-member leads to the VIP page; a
                // missing service falls through to direct playback.
                if (vpInfoService != null && !vpInfoService.isVip("pic_restore")) {
                    String pageFunction = null;
                    String pageScene = null;
                    if ("vip_pop_comefrome_video".equals(comeFrom)) {
                        pageFunction = "FUNCTION_VIDEO_ZPHF";
                        pageScene = "FUNCTIONINFOTYPE_VIDEO_ZPHF_INFO_PLAY";
                    } else {
                        pageFunction = "FUNCTION_WX_VIDEO_ZPHF";
                        pageScene = "FUNCTIONINFOTYPE_WX_VIDEO_ZPHF_INFO_PLAY";
                    }
                    ARouter.getInstance().build("/vip/EasypayVipNormalActivity")
                            .withString("uMengStr", "My")
                            .withString("pageFunction", pageFunction)
                            .withString("toType", comeFrom)
                            .withString("pageFromFunc", "vip_pop_comefrom_pagefunc_video_detail_play")
                            .withBoolean("showVideoAds", false)
                            .withString("pageScene", pageScene)
                            .withString("pageStyle", "default")
                            .navigation(getContext());
                } else {
                    try {
                        // Opens the current item in any video viewer. The ImageItem's URI is
                        // preferred, with the item's own URI as fallback, and a failure such as no
                        // matching app is caught and printed.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Uri uri = null;
                        ImageItem imageItem = InnerImages.get(currentPosition).getImageItem();
                        if(imageItem != null) {
                            uri = imageItem.getUri();
                        } else {
                            uri = InnerImages.get(currentPosition).getUri();
                        }
                        intent.setDataAndType(uri, "video/*");
                        getContext().startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        mRl_photo_dialog_back = (RelativeLayout) findViewById(R.id.rl_photo_dialog_back);
        mTv_photo_dialog_title_text = findViewById(R.id.tv_photo_dialog_title_text);

        mVp_photo_dialog = findViewById(R.id.vp_photo_dialog);
        rl_bottom = findViewById(R.id.rl_bottom);
        mRl_photo_dialog_back.setOnClickListener(this);
        // Hidden until setScanEnd, so no actions can be taken while a scan is still running.
        rl_bottom.setVisibility(View.GONE);
        rl_photo_dialog_back_image = findViewById(R.id.rl_photo_dialog_back_image);
        rl_photo_dialog_back_image.setColorFilter(getContext().getResources().getColor(R.color.public_white));

        /**
         * -----------------------------------------
         * 删除view
         * ------------------------------------------
         */
        mDeleteItemView = findViewById(R.id.delete_item_rlyt);
        mDeleteTextView = findViewById(R.id.rl_delete);
        mDeleteTextView.setOnClickListener(this);
        mDeleteItemView.setOnClickListener(this);
        mDeleteVipIcon = findViewById(R.id.delete_vip_icon);

        /**
         * -----------------------------------------
         * 保险箱View
         * ------------------------------------------
         */
        mSafeBoxItemView = findViewById(R.id.safebox_item_rlyt);
        mSafeBoxTextView = findViewById(R.id.safebox_tv);
        mSafeBoxTextView.setOnClickListener(this);
        mSafeBoxVipIcon = findViewById(R.id.safebox_vip_icon);

        /**
         * -----------------------------------------
         * 恢复View
         * ------------------------------------------
         */
        mRecoverItemView = findViewById(R.id.recover_item_rlyt);
        mRecoveryTextView = findViewById(R.id.btn_fastclean_recover_pic);
        mRecoveryTextView.setOnClickListener(this);
        mRecoverVipIcon = findViewById(R.id.recover_vip_icon);
        /**
         * -----------------------------------------
         * 恢复按钮文案设置
         * ------------------------------------------
         */
        if (generalSwitchService != null) {
            // The general "photo recovery" switch chooses between the two restore button labels.
            isHuawei = generalSwitchService.isShow_PhotoRecovery_Switch();
        }
        String recoverig = "";
        if (isHuawei) {
            recoverig = CommonApplication.getAppContext().getString(com.dranemex.imagepicker.R.string.picker_recover_pic_huawei);
        } else {
            recoverig = CommonApplication.getAppContext().getString(com.dranemex.imagepicker.R.string.picker_recover_pic);
        }
        mRecoveryTextView.setText(recoverig);
        /**
         * -----------------------------------------
         * 删除按钮背景显示转换
         * ------------------------------------------
         */
        if (pageType == 2) {
            //只显示删除和恢复
            mSafeBoxItemView.setVisibility(View.GONE);
            // In both layouts the safe-box entry stays hidden and delete and restore are shown;
            // only the VIP icon placement and the background swap with pageType.
            mDeleteItemView.setVisibility(View.VISIBLE);
            mRecoverItemView.setVisibility(View.VISIBLE);
            mDeleteVipIcon.setVisibility(View.VISIBLE);
            mRecoverVipIcon.setVisibility(View.GONE);
            mDeleteTextView.setBackground(mContext.getResources().getDrawable(R.drawable.restore_shape_corner_20_solid_pic_theme));
            mRecoveryTextView.setBackground(mContext.getResources().getDrawable(R.drawable.restore_btn_stroke_corner_18_pic_white));
        } else {
            //只显示删除和恢复
            mSafeBoxItemView.setVisibility(View.GONE);
            mDeleteItemView.setVisibility(View.VISIBLE);
            mRecoverItemView.setVisibility(View.VISIBLE);
            mDeleteVipIcon.setVisibility(View.GONE);
            mRecoverVipIcon.setVisibility(View.VISIBLE);
            mDeleteTextView.setBackground(mContext.getResources().getDrawable(R.drawable.restore_btn_stroke_corner_18_pic_white));
            mRecoveryTextView.setBackground(mContext.getResources().getDrawable(R.drawable.restore_shape_corner_20_solid_pic_theme));

        }
        /**
         * -----------------------------------------
         * 处理动画设置
         * ------------------------------------------
         */
        heartBeatAnimation = new AnimController();


        // Called last because it sets the VIP icons that were looked up above.
        isShowVip();
    }
    /**
     * False when the switch service is missing.
     */
    private boolean isPrepaymentRequired() {
        return generalSwitchService != null && generalSwitchService.isPrepaymentRequired();
    }

    /**
     * Routes an HD repair tap. The purchase page is shown only when the outer gate holds
     * (prepayment required, a remaining hdRestoration count, or an unpaid upload task) and, in
     * addition, no count remains and the VIP switch is on. Example: prepayment required, count 0,
     * VIP on → ConsumableVipActivity; the same with count 2 → dealRecoveryClick. In every other
     * case the tap goes to dealRecoveryClick.
     */
    public void dealDataClick(boolean isOther) {
        if (isOther) {
            UMengAgent.onEvent(CommonApplication.getAppContext(), "pic_detail_repair_other_click");
        } else {
            UMengAgent.onEvent(CommonApplication.getAppContext(), "pic_detail_repair_fix_click");
        }
        if (isPrepaymentRequired()
                || consumableVipInfoService.hasConsumableCount("hdRestoration")
                || picRepairUnpaidUploadTaskService.hasUnpaidUploadTask()) {
            if (consumableVipInfoService != null
                    && !consumableVipInfoService.hasConsumableCount("hdRestoration")
                    && generalSwitchService != null && generalSwitchService.isOpenVip()) {
                ARouter.getInstance().build("/vip/ConsumableVipActivity")
                        .withString("uMengStr", "PicRestoreDetailPage")
                        .withString("pageFunction", "FUNCTION_HD_BLURRYIMAGE")
                        .withString("toType", "vip_pop_comefraom_hd_repair")
                        .withBoolean("showVideoAds", false)
                        .withString("pageScene", "HIGH_DEFINITION_RECOVERY")
                        .withString("pageStyle", "default")
                        .withString("functionName", "hdRestoration")
                        .navigation(mContext);
            } else {
                dealRecoveryClick(isOther);// 有剩余次数或未开启VIP，直接模糊修复
            }
        } else {
            dealRecoveryClick(isOther);
        }
    }
    /**
     * The isOther flag opens the crop picker limited to one image. For the current picture,
     * prepayment or a remaining count leads to SubmitStatusActivity; otherwise it goes to
     * UploadStatusActivity. Both receive the current item's file path.
     */
    public void dealRecoveryClick(boolean isOther) {
        if (isOther) {
            UMengAgent.onEvent(CommonApplication.getAppContext(), "pic_detail_repair_other_click");
            ARouter.getInstance().build("/imgeditor/CropImagViewActivity")
                    .withInt("PICKET_INTERCEPT_PRIVACY_MODE",0)
                    .withInt("PICKET_INTERCEPT_MAX_COUNT",1)
                    .withString("PICKET_INTERCEPT_FROM_FUNC","from_pic_blur_repair")
                    .navigation(mContext);
        } else if (isPrepaymentRequired() || (consumableVipInfoService != null && consumableVipInfoService.hasConsumableCount("hdRestoration"))) {
            ARouter.getInstance().build("/pricepair/SubmitStatusActivity")
                    .withString("ImageItem_path", InnerImages.get(currentPosition).getFilePath())
                    .withString("accelerate_repair_func_from","from_pic_blur_repair")
                    .navigation(mContext);
        } else {
            ARouter.getInstance().build("/pricepair/UploadStatusActivity")
                    .withString("ImageItem_path", InnerImages.get(currentPosition).getFilePath())
                    .withString("accelerate_repair_func_from","from_pic_blur_repair")
                    .navigation(mContext);
        }
    }

    /**
     * 初始化vip相关操作
     */
    private void isShowVip() {
        // Recomputes isVip and the ad flags from the switch service and then redraws the VIP
        // icons. With the VIP switch off, everyone is treated as VIP but isPayVip is left as it
        // was. isPayVip is only ever set to true here, never cleared. A missing service leaves all
        // flags unchanged.
        if (generalSwitchService != null) {
            if (generalSwitchService.isOpenVip()) {
                if (vpInfoService != null && vpInfoService.isVip("pic_restore")) {
                    isVip = true;
                    isPayVip = true;
                } else {
                    isVip = false;
                }
            } else if (!generalSwitchService.isOpenVip()) {
                isVip = true;
            }

            // "1" or "0" is passed on as showVideoAds on the restore VIP route.
            isShowAds = generalSwitchService.isOpen_Resume_Either_Or() ? "1" : "0";
            isShowPicDeleteAds = generalSwitchService.isOpen_Delete_Either_Or();

        }
        updateVipStatusUI();
    }

    /**
     * Copies the pager's current index into currentPosition and shows that item's time as
     * yyyy.MM.dd in the title. It does nothing for a null or empty list.
     */
    private void pageChange() {
        if (null != InnerImages && InnerImages.size() > 0) {
            int currentIndex = mVp_photo_dialog.getCurrentItem();
            currentPosition = currentIndex;//计算当前显示第几页
            mTv_photo_dialog_title_text.setText(TimeFormatUtil.format(InnerImages.get(currentIndex).getTime(), "yyyy.MM.dd"));
        }
    }

    private void reFreshData() {
        // Closes the dialog when the list is gone or the index points past its end, for example
        // with currentPosition 2 after a delete shrank the list to 2 items. The adapter is
        // notified either way.
        if (InnerImages == null || currentPosition >= InnerImages.size()) {
            dismiss();
        }
        mAdapter.refreshData(InnerImages);
    }

    private void showDeleteDialog() {
        if (null == mChooseDeleteDialog) {
            // Built only once; later calls reuse the same instance and its callback.
            mChooseDeleteDialog = new DeleteConfirmDialog(mContext, new RestoreCallback() {
                @Override
                public void onSuccess(Object data) {
                    showPayVipFuncBehavior(2);
                    if (mPicDetailCallBack != null) {
                        // A confirmed delete lowers the stored free-delete count by one and then
                        // hands the current item to the listener.
                        int deleteCount = PrefsUtil.getInstance().getInt(CommonConstants.FREE_DELETE_COUNT,0);
                        deleteCount=deleteCount-1;
                        PrefsUtil.getInstance().putInt(CommonConstants.FREE_DELETE_COUNT, deleteCount);
                        mPicDetailCallBack.delete(InnerImages.get(currentPosition));
                    }
                    reFreshData();
                    if(mChooseDeleteDialog != null && mChooseDeleteDialog.isShowing()) {
                        mChooseDeleteDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Object data) {
                }

                @Override
                public void onCancel(Object data) {
                }

            });
        }
        // Casts mContext to Activity, so the dialog must be created with an Activity context;
        // dismiss makes the same cast.
        ImmersionBar.with((Activity) mContext, mChooseDeleteDialog).statusBarColor(R.color.public_color_F8F8FF).statusBarDarkFont(true, 0.2f).init();
        if (!mChooseDeleteDialog.isShowing()) {
            mChooseDeleteDialog.show();
        }
    }

    /**
     * 上报付费会员的功能使用行为
     *
     * @param type 1 表示：恢复 2 表示：删除
     */
    private void showPayVipFuncBehavior(final int type) {
        // Sends a usage report only for paying members and only for the six known comeFrom values.
        // Type 1 is a restore and type 2 a delete; other types send nothing.
        if ("vip_pop_comefrome_pic".equals(comeFrom)) {
            if(isPayVip){
                if (type == 1) {
                    //照片图片恢复
                    FunctionReportUtils.getInstance().reportRecoveryVipFuncBehavior("restorePhoto", "FUNCTION_ZPHF", "FUNCTIONINFOTYPE_ZPHF_DETAIL_PIC", "已恢复1张");
                } else if (type == 2) {
                    //照片图片删除
                    FunctionReportUtils.getInstance().reportRecoveryVipFuncBehavior("deletePhoto", "FUNCTION_ZPHF", "FUNCTIONINFOTYPE_ZPHF_INFO_DELETE", "已删除1张");
                }
            }
        } else if ("vip_pop_comefrome_pic_delect".equals(comeFrom)) {
            if(isPayVip){
                if (type == 1) {
                    //从彻底删除中找回
                    FunctionReportUtils.getInstance().reportRecoveryVipFuncBehavior("restorePhoto", "FUNCTION_CDSC", "FUNCTIONINFOTYPE_CDSC_HOME_DELETE", "已恢复1张");
                } else if (type == 2) {
                    //彻底删除
                    FunctionReportUtils.getInstance().reportRecoveryVipFuncBehavior("deletePhoto", "FUNCTION_CDSC", "FUNCTIONINFOTYPE_CDSC_DETAIL_CDSC", "已删除1张");
                }
            }
        } else if ("vip_pop_comefrome_wx".equals(comeFrom)) {
            if(isPayVip){
                if (type == 1) {
                    //微信照片恢复
                    FunctionReportUtils.getInstance().reportRecoveryVipFuncBehavior("restorePhoto", "FUNCTION_WX_ZPHF", "FUNCTIONINFOTYPE_WX_ZPHF_INFO_RESTORE", "已恢复1张");
                } else if (type == 2) {
                    //微信照片删除
                    FunctionReportUtils.getInstance().reportRecoveryVipFuncBehavior("deletePhoto", "FUNCTION_WX_ZPHF", "FUNCTIONINFOTYPE_WX_ZPHF_INFO_DELETE", "已删除1张");
                }
            }
        } else if ("vip_pop_comefrome_qq".equals(comeFrom)) {
            if(isPayVip){
                if (type == 1) {
                    //qq照片恢复
                    FunctionReportUtils.getInstance().reportRecoveryVipFuncBehavior("restorePhoto", "FUNCTION_QQ_ZPHF", "FUNCTIONINFOTYPE_QQ_ZPHF_HOME_RESTORE", "已恢复1张");
                } else if (type == 2) {
                    //qq照片删除
                    FunctionReportUtils.getInstance().reportRecoveryVipFuncBehavior("deletePhoto", "FUNCTION_QQ_ZPHF", "FUNCTIONINFOTYPE_QQ_ZPHF_HOME_INFO_DELETE", "已删除1张");
                }
            }
        } else if ("vip_pop_comefrome_video".equals(comeFrom)) {
            if(isPayVip){
                if (type == 1) {
                    //video恢复
                    FunctionReportUtils.getInstance().reportRecoveryVipFuncBehavior("restorePhoto", "FUNCTION_VIDEO_ZPHF", "FUNCTIONINFOTYPE_VIDEO_ZPHF_INFO_RESTORE", "已恢复1张");
                } else if (type == 2) {
                    //video删除
                    FunctionReportUtils.getInstance().reportRecoveryVipFuncBehavior("deletePhoto", "FUNCTION_VIDEO_ZPHF", "FUNCTIONINFOTYPE_VIDEO_ZPHF_HOME_INFO_DELETE", "已删除1张");
                }
            }
        } else if ("vip_pop_comefrome_wx_video".equals(comeFrom)) {
            if(isPayVip){
                if (type == 1) {
                    //wx_video恢复
                    FunctionReportUtils.getInstance().reportRecoveryVipFuncBehavior("restorePhoto", "FUNCTION_WX_VIDEO_ZPHF", "FUNCTIONINFOTYPE_WX_VIDEO_ZPHF_INFO_RESTORE", "已恢复1张");
                } else if (type == 2) {
                    //wx_video删除
                    FunctionReportUtils.getInstance().reportRecoveryVipFuncBehavior("deletePhoto", "FUNCTION_WX_VIDEO_ZPHF", "FUNCTIONINFOTYPE_WX_VIDEO_ZPHF_HOME_INFO_DELETE", "已删除1张");
                }
            }
        }
    }

    /**
     * 未开通会员 次数，文案设置
     */
    private void showTipsForUsesTimeStatus() {
        // Only the delete layout changes a label. For example, a stored free-delete count of 3
        // changes the delete button to "免费彻底删除3张", and a count of 0 or less leaves the label as it
        // is.
        if (pageType == 1) {
            int usesTimestate = PrefsUtil.getInstance().getInt(CommonConstants.FREE_RESTORE_COUNT, 0);
        } else if (pageType == 2) {
            int usesTimestate = PrefsUtil.getInstance().getInt(CommonConstants.FREE_DELETE_COUNT, 0);
            if (usesTimestate > 0) {
                mDeleteTextView.setText("免费彻底删除" + usesTimestate + "张");
            }
        }
    }

    /**
     * Does nothing without a listener. Otherwise it deletes the current item, refreshes the pager
     * and dismisses, which also resets currentPosition to 0 before the callers' reFreshData runs.
     */
    private void startDelete() {
        if(mPicDetailCallBack != null) {
            mPicDetailCallBack.delete(InnerImages.get(currentPosition));
            refreshAdapter();
            dismiss();
        }
    }

    /**
     * 根据 VIP 状态设置 UI
     */
    private void updateVipStatusUI() {
        // For non-VIP users, the VIP icon sits on the highlighted button (delete for pageType 2,
        // restore otherwise). In both cases it shows only when the stored free-delete count is 0
        // or less. VIP users see no icons.
        if (!isVip) {
            int usesTimestateDelete = PrefsUtil.getInstance().getInt(CommonConstants.FREE_DELETE_COUNT, 0);//删除状态
            int usesTimestate = PrefsUtil.getInstance().getInt(CommonConstants.FREE_RESTORE_COUNT, 0);
            mSafeBoxVipIcon.setVisibility(View.GONE);
            if (pageType == 2) {
                mDeleteVipIcon.setVisibility(usesTimestateDelete > 0 ? View.GONE : View.VISIBLE);
                mRecoverVipIcon.setVisibility(View.GONE);
            } else {
                mDeleteVipIcon.setVisibility(View.GONE);
                mRecoverVipIcon.setVisibility(usesTimestateDelete > 0 ? View.GONE : View.VISIBLE);
            }
        } else {
            mDeleteVipIcon.setVisibility(View.GONE);
            mRecoverVipIcon.setVisibility(View.GONE);
            mSafeBoxVipIcon.setVisibility(View.GONE);
        }
        showTipsForUsesTimeStatus();
    }

    /**
     * Posted on the main thread after a purchase, so the dialog re-reads membership and updates
     * its icons without reopening.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "safebox_vip_success_message")
    public void onVipSuccessEvent(final BackHomeEvent backHomeEvent) {
        isShowVip();
    }

    /**
     * 视频激励回调
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "safebox_video_success_message")
    public void onVideoSuccessEvent(final BackHomeEvent backHomeEvent) {
        // Runs after a rewarded video. The VIP state is refreshed first, then the event type picks
        // a deferred action that consumes one unit of the matching free counter. Types 2 and 8
        // restore the current item and dismiss; types 3 and 9 delete it. Any other type only
        // refreshes the VIP state.
        isShowVip();
        //根据事件类型执行恢复或删除
        if (backHomeEvent != null && backHomeEvent.type == 2) {
            //执行恢复
            int recoverCount = PrefsUtil.getInstance().getInt(CommonConstants.FREE_RESTORE_COUNT, 0);
            // Restores only while a free restore remains; the count is lowered only when a
            // listener exists to receive the item.
            if (recoverCount > 0) {
                if (mPicDetailCallBack != null) {
                    mPicDetailCallBack.onConfirm(InnerImages.get(currentPosition));
                    PrefsUtil.getInstance().putInt(CommonConstants.FREE_RESTORE_COUNT, recoverCount - 1);
                    dismiss();
                }
            }
        } else if (backHomeEvent != null && backHomeEvent.type == 3) {
            //执行删除
            int deleteCount = PrefsUtil.getInstance().getInt(CommonConstants.FREE_DELETE_COUNT,0);
            // Example: a count of 1 is stored as 0, then the item is deleted and the dialog
            // dismissed.
            if (deleteCount > 0) {
                int deleteCountNew = deleteCount - 1;
                PrefsUtil.getInstance().putInt(CommonConstants.FREE_DELETE_COUNT, deleteCountNew);
                startDelete();
                reFreshData();
            }
        }

        // Types 8 and 9 use the separate "other" free counters but otherwise work the same way as
        // 2 and 3.
        if (backHomeEvent != null && backHomeEvent.type == 8) {
            //执行恢复
            int recoverCount = PrefsUtil.getInstance().getInt(CommonConstants.FREE_OTHER_RESTORE_COUNT, 0);
            if (recoverCount > 0) {
                if (mPicDetailCallBack != null) {
                    mPicDetailCallBack.onConfirm(InnerImages.get(currentPosition));
                    PrefsUtil.getInstance().putInt(CommonConstants.FREE_OTHER_RESTORE_COUNT, recoverCount - 1);
                    dismiss();
                }
            }
        } else if (backHomeEvent != null && backHomeEvent.type == 9) {
            //执行删除
            int deleteCount = PrefsUtil.getInstance().getInt(CommonConstants.FREE_OTHER_DELETE_COUNT, 0);
            if (deleteCount > 0) {
                PrefsUtil.getInstance().putInt(CommonConstants.FREE_OTHER_DELETE_COUNT, deleteCount - 1);
                startDelete();
                reFreshData();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The back button dismisses the dialog, which also tells the listener through dismiss(0).
        if (i == R.id.rl_photo_dialog_back) {//点击关闭页面
            dismiss();
        } else if (i == R.id.rl_delete || i == R.id.delete_item_rlyt) {//弹删除dialog
            if ("vip_pop_comefrome_pic".equals(comeFrom) && !isVip) {
                UMengAgent.onEvent(CommonApplication.getAppContext(), "PhotoRecovery_detail_click_delete");
            } else if ("vip_pop_comefrome_pic_delect".equals(comeFrom) && !isVip) {
                UMengAgent.onEvent(CommonApplication.getAppContext(), "Deletey_detail_click_delete");
            }
            // Deleting is allowed for VIP users or while free deletes remain. The direct path
            // leaves FREE_DELETE_COUNT as it is, while the confirm-dialog path lowers it on
            // success.
            int deleteCount = PrefsUtil.getInstance().getInt(CommonConstants.FREE_DELETE_COUNT,0);//删除状态
            if (isVip || deleteCount > 0) {
                if (showDeleteDialog) {
                    showDeleteDialog();
                } else {
                    startDelete();//执行删除
                    reFreshData();
                }
            } else {
                goToVipPage(RouteKeys.RESTORE_DELETE);
            }
        } else if (i == R.id.safebox_tv) {
            // Double taps are ignored so a free safe-box use is not consumed twice.
            if (AppUtils.isFastClick()) {
                return;
            }
            //跳转图片编辑
            String propertyKey = CommonConstants.FREE_SAFEBOX_COUNT;
            int usesTimestate = PrefsUtil.getInstance().getInt(propertyKey,0);
            // Non-VIP users spend one stored safe-box use, then the current file is sent to the
            // editor as a single-item list. The host Activity is finished when mContext is one.
            if (isVip || usesTimestate > 0) {
                if(!isVip) {
                    int usesTimestates = PrefsUtil.getInstance().getInt(propertyKey, 0);
                    PrefsUtil.getInstance().putInt(propertyKey, usesTimestates - 1);
                }
                ArrayList<ImageItem> images = new ArrayList<>();
                ImageItem item = new ImageItem();
                item.setPath(InnerImages.get(currentPosition).getFilePath());
                images.add(item);
                ARouter.getInstance().build("/imgeditor/EditorImgViewActivity")
                        .withSerializable("pickerResult", images)
                        .navigation(this.mContext);

                if (mContext instanceof Activity) {
                    final Activity activity = (Activity) mContext;
                    activity.finish();
                }
            } else {
                goToVipPage(RouteKeys.SAFEBOX);
            }
        } else if (i == R.id.btn_fastclean_recover_pic) {
            // The paying-member restore report is sent before the gate check, on every tap of the
            // restore button.
            showPayVipFuncBehavior(1);//上报恢复行为
            int usesTimestate = PrefsUtil.getInstance().getInt(CommonConstants.FREE_RESTORE_COUNT, 0);
            if ("vip_pop_comefrome_pic".equals(comeFrom) && !isVip) {
                UMengAgent.onEvent(CommonApplication.getAppContext(), "PhotoRecovery_detail_click_recovery");
            } else if ("vip_pop_comefrome_pic_delect".equals(comeFrom) && !isVip) {
                UMengAgent.onEvent(CommonApplication.getAppContext(), "Delete_detail_click_recovery");
            }

            // VIP users restore freely; others need a positive FREE_RESTORE_COUNT, which is
            // lowered by one before the listener gets the item. The dialog then closes.
            if (isVip || usesTimestate > 0) {
                UMengAgent.onEvent(CommonApplication.getAppContext(), "PhotoRecovery_home_vip_click_recover");
                if(!isVip) {
                    int usesTimestates = PrefsUtil.getInstance().getInt(CommonConstants.FREE_RESTORE_COUNT, 0);
                    PrefsUtil.getInstance().putInt(CommonConstants.FREE_RESTORE_COUNT, usesTimestates - 1);
                }
                if (mPicDetailCallBack != null) {
                    mPicDetailCallBack.onConfirm(InnerImages.get(currentPosition));
                }
                dismiss();
            } else {
                goToVipPage(RouteKeys.RESTORE);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pulses whichever button initView put forward; it is stopped again in onStop.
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

    @Override
    public void dismiss() {
        // The listener is told first, then currentPosition is reset and the event-bus registration
        // released before the window closes. Any override of dismiss must keep these steps.
        ImmersionBar.destroy((Activity) mContext, this);
        if (mPicDetailCallBack != null) {
            mPicDetailCallBack.dismiss(0);
        }
        currentPosition = 0;
        if (mEventRegistered) {
            EventBusManager.getInstance().unregister(this);
            mEventRegistered = false;
        }
        super.dismiss();
    }

    /**
     * 设置删除提示框显示与否
     */
    public void setShowDeleteDialog(boolean showDeleteDialog) {
        // Takes effect on the next delete tap.
        this.showDeleteDialog = showDeleteDialog;
    }

    /**
     * 扫描完成后显示底部栏并允许滑动
     */
    public void setScanEnd(boolean scanEnd) {
        // Must be called after show, because rl_bottom, the title and the pager are only looked up
        // in initView.
        this.scanEnd = scanEnd;
        rl_bottom.setVisibility(View.VISIBLE);
        mTv_photo_dialog_title_text.setVisibility(View.VISIBLE);
        mVp_photo_dialog.noScroll = false;
    }

    /**
     * Fields are stored before initView and initData because both read them. Calls may repeat;
     * registration happens only once thanks to mEventRegistered.
     */
    public void show(List<PicRestoreItem> list, int currentPosition,
                     int pageType, String comeFrom) {
        this.pageType = pageType;
        this.comeFrom = comeFrom;
        InnerImages = list;
        this.currentPosition = currentPosition;
        //注册事件监听器
        if (!mEventRegistered) {
            // Registered before the window appears so that purchase and rewarded-video events
            // reach this dialog.
            EventBusManager.getInstance().register(this);
            mEventRegistered = true;
        }
        initView();
        initData();
        mAdapter.refreshData(InnerImages);
        // FLAG_SECURE blocks screenshots and screen recording for non-VIP users; it is cleared
        // again for VIP users.
        if (!isVip) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);

        }
        // Any exception thrown while showing the window is printed and swallowed, leaving the
        // dialog hidden.
        try {
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新列表及当前页标题
     */
    public void refreshAdapter() {
        // Redraws all pages and syncs the title and position after the caller changed InnerImages.
        if (mAdapter != null && InnerImages != null) {
            this.mAdapter.notifyDataSetChanged();
            pageChange();//计算当前显示第几页
        }
    }

    /**
     * Builds a PhotoView for each item in InnerImages, reading the outer list on every call.
     */
    private class PicPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // A null list shows no pages.
            return InnerImages == null ? 0 : InnerImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Syncing here keeps the title right when pages are rebuilt without any scrolling.
            pageChange();//计算当前显示第几页
            PhotoView photoView = new PhotoView(mContext);
            photoView.setPadding(15, 0, 15, 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Non-VIP users get a watermark foreground matching pageType. View.setForeground
                // exists only from API 23, which is why the SDK check is there.
                if (!isVip) {
                    if (pageType == 2) {
                        //删除
                        photoView.setForeground(mContext.getResources().getDrawable(R.drawable.pic_delete_water_bg));
                    } else {
                        //恢复
                        photoView.setForeground(mContext.getResources().getDrawable(R.drawable.pic_recover_water_bg));
                    }
                }
            }

            photoView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            //获取Bitmap
            BitmapSource item = InnerImages.get(position);
            boolean hasBitmap = false;
            Bitmap bitmap = null;
            // An in-memory bitmap wins; otherwise the image is loaded from the URI, or from the
            // file path when no URI exists. Any exception hides the page instead of crashing.
            if (item.hasBitmap()) {
                hasBitmap = true;
                bitmap = item.getBitmap();
                photoView.setImageBitmap(bitmap);
            }

            if (!hasBitmap) {
                try {
                    photoView.setVisibility(View.VISIBLE);
                    //读取Uri
                    if (InnerImages.get(position).getUri() != null) {
                        ImageLoaderUtils.displayUri(mContext, InnerImages.get(position).getUri(), photoView,
                                R.drawable.public_default_black_placeholder,
                                R.drawable.public_default_black_placeholder);
                    } else {
                        File file = new File(InnerImages.get(position).getFilePath());
                        ImageLoaderUtils.displayFile(photoView, file,
                                R.drawable.public_default_black_placeholder,
                                R.drawable.public_default_black_placeholder, mContext);
                    }

                } catch (Exception e) {
                    photoView.setVisibility(View.GONE);
                }
            }

            container.addView(photoView);

            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * POSITION_NONE makes every notifyDataSetChanged rebuild all pages, so deletes and VIP
         * changes (watermark) appear at once.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        /**
         * The adapter reads InnerImages directly, so notifying it is enough for it to pick up
         * changes to that list.
         */
        public void refreshData(List<PicRestoreItem> data) {
            notifyDataSetChanged();
        }
    }

    /**
     * Items can supply an already decoded bitmap; the adapter uses it only when hasBitmap returns
     * true.
     */
    public interface BitmapSource {
        Bitmap getBitmap();

        boolean hasBitmap();
    }

}
