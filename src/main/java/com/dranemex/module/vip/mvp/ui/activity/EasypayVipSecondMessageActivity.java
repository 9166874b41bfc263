/*
 * Runs a membership purchase page that shows up to six priced packages, a payment channel choice,
 * agreement text with an optional checkbox, a coupon countdown, and exits to a video ad or a close
 * ad. initData binds the views, asks the presenter for packages, sets the member state and reads
 * the launch extras; showVipTypes then lays out the slots and applies any preselected package. A
 * slot tap runs updatePayTypeSelection and updatePayButton, and the pay button passes through the
 * agreement gate to payConfirm, which sends the order to the presenter. The view callbacks
 * showPopUp, updateVipItem and onVipBack carry the outcome onward: a paid order refreshes
 * membership and opens the success page, and onVipBack may offer a coupon. selectedPackage,
 * payType, automaticFee, agreementType, closeCode and showCoupon are shared across these steps, so
 * the order in which they are assigned matters.
 */
package com.dranemex.module.vip.mvp.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldeno.adlibrary.finishpage.ad.FunctionReportUtils;
import com.seldeno.adlibrary.finishpage.ad.bean.FunctionReportInfo;
import com.seldeno.adlibrary.utils.AdJumpHelper;
import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.dranemex.mgpay.b.ResultCallback;
import com.dranemex.mgpay.controller.VipPayHelper;
import com.dranemex.mgpay.controller.PayConfigController;
import com.dranemex.module.vip.R;
import com.dranemex.module.vip.contract.view.VipPackageView;
import com.dranemex.module.vip.component.EasypayVipComponentImpl;
import com.dranemex.module.vip.mvp.presenter.EasypayVipSecondPresenter;
import com.dranemex.module.vip.util.VipPageFromHelper;
import com.garmedex.armscomponent.commonres.anim.AnimController;
import com.garmedex.armscomponent.commonres.anim.LottieAnimUtils;
import com.garmedex.armscomponent.commonsdk.core.BackHomeEvent;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DateUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DisplayUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.HttpCommonDataUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.NetWorkUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.PayCommentBean;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipInfoList;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipTypeList;
import com.gyf.immersionbar.ImmersionBar;
import com.garmedex.armscomponent.commonsdk.utils.Utils;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;
import com.garmedex.armscomponent.commonservice.router.params.RouterParams;
import com.garmedex.armscomponent.commonservice.vipservice.VipService;
import com.open.umeng.push.UMengAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 描述：会员页面-通道（易支付第二种UI样式）
 **/
@Route(path = "/vip/EasypayVipSecondMessageActivity")
public class EasypayVipSecondMessageActivity extends BaseActivity<EasypayVipSecondPresenter> implements View.OnClickListener, VipPackageView {
    /**
     * Injected by ARouter.getInstance().inject(this) in initData. It is null until then, and
     * handleCloseAction checks it for null before use.
     */
    @Autowired(name = "/vip/service/GeneralSwitchService")
    GeneralSwitchService generalSwitchService;
    /**
     * Injected in initData together with generalSwitchService. handleCloseAction and
     * updateVipStatus check it for null before they read the member state.
     */
    @Autowired(name = "/vip/service/VipInfoService")
    VipService vipInfoService;
    //套餐布局
    private RelativeLayout packageLayout1;
    private RelativeLayout packageLayout2;
    private RelativeLayout packageLayout3;
    private RelativeLayout packageLayout4;
    private RelativeLayout packageLayout5;
    private RelativeLayout packageLayout6;
    //原价
    private TextView originalPrice1;
    private TextView originalPrice2;
    private TextView originalPrice3;
    private TextView originalPrice4;
    private TextView originalPrice5;
    private TextView originalPrice6;
    //套餐名称
    private TextView productName1;
    private TextView productName2;
    private TextView productName3;
    private TextView productName4;
    private TextView productName5;
    private TextView productName6;
    //现价
    private TextView presentPrice1;
    private TextView presentPrice2;
    private TextView presentPrice3;
    private TextView presentPrice4;
    private TextView presentPrice5;
    private TextView presentPrice6;
    /**
     * Shows the expiry warning to members with seven days or fewer left. Otherwise vipTitleImage
     * takes its place, as decided in updateVipStatus.
     */
    private TextView vipTitleTv;
    private ImageView vipTitleImage;
    /**
     * Badge containers above each slot. setPackageSelected shows one when its slot has a label or
     * a set isCalculate flag, and recolours all six when a slot is tapped.
     */
    private LinearLayout topLinearLayout1;
    private LinearLayout topLinearLayout2;
    private LinearLayout topLinearLayout3;
    private LinearLayout topLinearLayout4;
    private LinearLayout topLinearLayout5;
    private LinearLayout topLinearLayout6;
    //标签显示
    private ImageView topImageView1;
    private ImageView topImageView2;
    private ImageView topImageView3;
    private ImageView topImageView4;
    private ImageView topImageView5;
    private ImageView topImageView6;
    private TextView topTextView1;
    private TextView topTextView2;
    private TextView topTextView3;
    private TextView topTextView4;
    private TextView topTextView5;
    private TextView topTextView6;
    /**
     * Holds the slots in a scrolling row when there are two or more packages. updatePackageLayouts
     * hides it for a single package and shows packageContainer instead.
     */
    private HorizontalScrollView packageScroll;
    /**
     * Single-package layout. showVipTypes fills it from index 0 through packageTitle, packageNum
     * and packageYjTitle.
     */
    private RelativeLayout packageContainer;
    private TextView packageTitle;
    private TextView packageYjTitle;
    private TextView packageNum;
    private TextView packageFreeTxt;
    private TextView wxPicTitle;
    private TextView deletePicTitle;
    /**
     * Member-only block that updateVipStatus shows for current members. noVipMiddleLayout is the
     * non-member counterpart, and once updateVipStatus finds member info, exactly one of the two
     * is visible.
     */
    private LinearLayout middleLinearLayout;
    private LinearLayout noVipMiddleLayout;
    private ImageView safeboxImage;
    private TextView safeboxText;
    /**
     * Receives "会员有效期至 " followed by the end date in yyyy-MM-dd form, for current members only.
     */
    private TextView vipDateTv;
    private TextView vipInfoTv;
    /**
     * Hidden when AppUtils.isRepairVipSelect() is true in initData, and shown otherwise.
     */
    private RelativeLayout nonVipIntroLayout;
    //标题title
    private TextView topTitleTextView;
    //支付方式
    private RelativeLayout wxPayLayout;//微信
    private ImageView wxPaySelectIcon;//选择微信选中图标
    private RelativeLayout zfbPayLayout;//支付宝
    private ImageView zfbPaySelectIcon;//选择支付宝选中图标
    private RelativeLayout hwPayLayout;//华为
    private ImageView hwPaySelectIcon;//选择华为选中图标
    //loading
    private RelativeLayout loadingLayout;
    /**
     * Lottie view. showLoading's end listener replays it, hideLoading stops it, and onDestroy
     * cancels it and sets the field to null.
     */
    private LottieAnimationView loadingView;
    //优惠券部分
    private RelativeLayout couponLayout;
    /**
     * Shows the coupon saving as "立减¥" plus the coupon price. setCouponCountdown writes it.
     */
    private TextView couponLeftText;
    /**
     * The countdown writes the remaining time here on each tick and sets "00:00:00" when it
     * finishes.
     */
    private TextView couponMiddleText;
    private RelativeLayout payTitleMessageLayout;
    /**
     * Agreement text with clickable titles. setMembershipMessage and setAutoRenewMessage both
     * write it, and each sets LinkMovementMethod so the spans receive taps.
     */
    private TextView payInfoMessage;
    private TextView renewTextView;//自动续费提示
    //开通按钮
    private Button payButton;
    //看视频按钮
    private Button videoButton;
    //点击返回，关闭当前页面
    private RelativeLayout topCloseLayout;
    /**
     * Both close layouts and both close images share one onClick branch, which runs
     * handleCloseAction and then finishes.
     */
    private RelativeLayout noVipCloseLayout;
    //判断是否有优惠券
    private boolean hasCoupon = false;
    //按钮是否显示了优惠券价格
    private boolean couponApplied = false;
    //判断计算出月优惠价格的isCalculate
    private boolean isCalculate1 = false;
    private boolean isCalculate2 = false;
    private boolean isCalculate3 = false;
    private boolean isCalculate4 = false;
    private boolean isCalculate5 = false;
    private boolean isCalculate6 = false;
    //判断是否使用优惠券
    private boolean showCoupon = true;

    /**
     * When true, onResume opens the signing page and closes this one. Nothing in this class sets
     * it, so only code outside the class can turn it on.
     */
    boolean resumeSigning = false;
    //管理按钮点击动画工具类
    private AnimController buttonAnimHelper;
    private ImageView topCloseImage;
    private ImageView noVipTopCloseImage;
    /**
     * Agreement checkbox. updatePayButton shows or hides it based on agreementType and the
     * package's auto-renew flag, and the pay button reads isChecked before it pays.
     */
    private CheckBox selectAllCheck;
    /**
     * Set from showVipTypes, possibly to null. Slot taps index into it by position, so slot n maps
     * to element n-1.
     */
    private List<VipTypeList.VipTypeListBean> packageList;

    //埋点需要传递的参数
    private String pageFunction;
    /**
     * pageFunction and pageScene come from the launch extras. They go into every report, the
     * coupon flow, the signing route and the success page.
     */
    private String pageScene;
    private String pageStyle = "default";
    private String vipUpdateTimeNum;
    /**
     * Sent as the "showType" value of the pay-success count event.
     */
    private String uMengStr;
    //从其他页面进入所需参数值
    private String toType = "";
    /**
     * Ad code for the close exit. Only the PLACE_SHOW handlers in dealFromPageShowData assign it,
     * so it stays null for a source whose handler sets nothing.
     */
    private String closeCode;//关闭类型
    /**
     * Ad code passed as key_for_full_code when the video button is tapped. Several handlers set
     * only closeCode and leave this null.
     */
    private String videoAdCode;//看视频类型

    /**
     * Entry extra that separates restore from delete inside several source handlers. Any other
     * value leaves those handlers with no effect.
     */
    private String pageFromFunc = "";//从哪个入口点击会员页面
    /**
     * Starts as "立即开通" and becomes "立即续费" for current or expired members in updateVipStatus. The
     * daily-price button text and the countdown's onFinish both build on it.
     */
    private String buyButtonLabel = "立即开通";//指定按钮显示文字
    /**
     * Reported as the user VIP field in every report. updateVipStatus sets it before the first
     * report is sent.
     */
    private String userVipType = "0";//是否会员：0不是会员，1是会员且未过期，2是会员已过期

    /**
     * Read from the "showVideoAds" extra, which defaults to true. It controls the video button's
     * visibility and is passed to every dealFromPageShowData call.
     */
    private boolean showVideoAds = true;//是否显示看视频按钮

    /**
     * The agreement switch from generalSwitchService. "1" means every package needs the checkbox
     * ticked before paying. "2" means only auto-renew packages need it. Any other value pays
     * directly. It keeps "0" until isShowVip runs at the end of initData.
     */
    private String agreementType = "0";//协议勾选开关，为1或2时显示勾选框
    /**
     * The payment channel sent with the order: "1" is WeChat, "2" is Alipay, "3" is Huawei. The
     * value follows both updatePayTypeSelection and the manual taps on the pay rows.
     */
    private String payType = "1";
    /**
     * Copied from selectedPackage in payConfirm and reused by onPaySuccess for the membership
     * refresh request.
     */
    private String productId;
    /**
     * Set by updatePayButton from the package. "1" marks auto-renew, which changes the button
     * text, the agreement checks in onClick and the countdown's onFinish text.
     */
    private String automaticFee = "0";//套餐是否展示自动续费提示
    /**
     * Raw channel list of the package applied last, passed to updatePayTypeSelection.
     */
    private String payTypeSelected;//套餐支持的支付类型
    /**
     * The request codes passed to the presenter. typeDefault tags the pay request and typeVipMsg
     * tags the membership refresh after a successful payment.
     */
    private int typeDefault = 1;
    private int typeVipMsg = 2;
    private int typeThree = 3;
    private int typeFour = 4;
    //记录选择的优惠套餐实体类
    private VipTypeList.VipTypeListBean selectedPackage;
    /**
     * Kept from showPopUp for the failure notice in onActivityResult. It stays empty until the
     * first showPopUp.
     */
    private String orderNo = "";


    /**
     * handleCloseAction runs before super, so any ad or coupon page it starts is launched while
     * this activity is still alive.
     */
    @Override
    public void onBackPressed() {
        handleCloseAction();
        super.onBackPressed();
    }

    /**
     * Shared by back and the close buttons: it reports the close, then only ad-VIP users get
     * either an ad or the coupon-retain popup, chosen by the server switch. The "coupon" and
     * "advert&coupon" modes show the popup only when no coupon is stored or the stored one has
     * expired, so an unexpired coupon is never offered twice.
     */
    private void handleCloseAction() {
        // The handlers in dealFromPageShowData act only for PLACE_SHOW, so this call leaves
        // closeCode and videoAdCode as they were set when the page opened.
        dealFromPageShowData(toType, VipPageFromHelper.PLACE_CLOSE, showVideoAds);
        //弹窗埋点：点击关闭按钮
        reportFunction("VipMenusellpupClick",
                "close",
                null, null, null);


        //广告VIP用户关闭页面时，按开关弹出广告或优惠券
        if (generalSwitchService != null && vipInfoService != null && vipInfoService.isAdVip()) {
            //优惠券或者广告二选一
            String payShow = generalSwitchService.open_VipPay_showAdOrCoupon();//advert : 广告;coupon : 优惠券
            // The switch value is compared with equals on the receiver, so a null from
            // open_VipPay_showAdOrCoupon throws here.
            if (payShow.equals("advert")) {//开启广告
                // Some source pages jump straight to an ad, and the rest open the reward or
                // full-screen video page. Both use closeCode, which dealFromPageShowData set when
                // the page was shown.
                if (VipPageFromHelper.isShowAdDirectly(toType)) {
                    // Opens the ad through the application context with closeCode as its code.
                    // Both callers close the page right after this method returns.
                    new AdJumpHelper().jumpToAd(CommonApplication.getAppContext(), 3, closeCode);
                } else {
                    // Routes with this activity as the navigation context and passes closeCode
                    // under key_for_full_code.
                    ARouter.getInstance().build("/frame/RewardOrFullVideoAdActivity")
                            .withString("key_for_full_code", closeCode)
                            .navigation(this);

                }
            } else if (payShow.equals("coupon")) {//开启优惠券
                // Stored expiry in epoch milliseconds, 0 when nothing is stored. onPaySuccess
                // writes 0 back after a coupon has been used.
                Long failureTime = PrefsUtil.getInstance().getLong("vipFailureTime", 0L);
                String couponPrice = PrefsUtil.getInstance().getString("CouponPrice", null);
                // A zero expiry or a missing price both count as "no coupon held", so the retain
                // popup is shown.
                if (failureTime == 0L || couponPrice == null) {
                    // Passing false asks the coupon flow for the coupon alone, without the ad that
                    // the combined mode requests with true.
                    VipPayHelper.getInstance().startCouponFlow(false, pageFunction, pageScene, toType, closeCode);
                } else {
                    // For example, an expiry 120000 ms ahead gives remainTime 120000, so
                    // coupon-only mode does nothing. An expiry 1 ms in the past gives -1, and the
                    // popup is started.
                    Long remainTime = failureTime - System.currentTimeMillis();
                    // A still-valid coupon means nothing is shown in coupon-only mode.
                    if (remainTime > 0) {
                        //不处理
                    } else {
                        VipPayHelper.getInstance().startCouponFlow(false, pageFunction, pageScene, toType, closeCode);
                    }
                }
            } else if (payShow.equals("advert&coupon")) {//advert&coupon : 全开
                // Reads the same stored values as the coupon branch. A missing price or a zero
                // expiry starts the combined popup.
                Long failureTime = PrefsUtil.getInstance().getLong("vipFailureTime", 0L);
                String couponPrice = PrefsUtil.getInstance().getString("CouponPrice", null);
                if (failureTime == 0L || couponPrice == null) {
                    VipPayHelper.getInstance().startCouponFlow(true, pageFunction, pageScene, toType, closeCode);
                } else {
                    Long remainTime = failureTime - System.currentTimeMillis();
                    // In combined mode a valid coupon falls back to the ad alone, and otherwise
                    // the popup is asked to show both (first argument true).
                    if (remainTime > 0) {//优惠券未过期，只发起广告跳转
                        // Makes the same ad choice as the advert branch, used here because the
                        // stored coupon is still valid.
                        if (VipPageFromHelper.isShowAdDirectly(toType)) {
                            new AdJumpHelper().jumpToAd(CommonApplication.getAppContext(), 3, closeCode);
                        } else {
                            ARouter.getInstance().build("/frame/RewardOrFullVideoAdActivity")
                                    .withString("key_for_full_code", closeCode)
                                    .navigation(this);

                        }
                    } else {
                        VipPayHelper.getInstance().startCouponFlow(true, pageFunction, pageScene, toType, closeCode);
                    }
                }
            }
        }
    }

    //根据来源页面设置看视频和关闭上报参数
    private void dealFromPageShowData(String comeFromPage, int pagePalace, boolean isShowAd) {
        // Logs the inputs under Logger.acan before dispatching.
        timber.log.Timber.tag(Logger.acan).d("EasypayVipSecondMessageActivity  dealFromPageShowData comeFromPage  : " + comeFromPage + " pagePalace " + pagePalace + " isShowAd " + isShowAd + " fromPageFunc " + pageFromFunc);
        // dealFromPage receives the source page, the place and the video flag, and calls back into
        // the handlers below. Each handler with a body changes state only when pagePalace is
        // PLACE_SHOW.
        VipPageFromHelper.dealFromPage(comeFromPage, pagePalace, isShowAd, new VipPageFromHelper.FromPageCallback() {
            @Override
            public void onFilter() {
                // Sets only closeCode. videoAdCode keeps its previous value.
                if (pagePalace == VipPageFromHelper.PLACE_SHOW) {
                    closeCode = "close_vip_dialog_show_ad";
                }
            }

            @Override
            public void onSafeBox() {
                // The safe-box source sets both codes and relabels the video button together.
                if (pagePalace == VipPageFromHelper.PLACE_SHOW) {
                    videoAdCode = "safe_recover_unlock_video_ad";
                    closeCode = "close_vip_dialog_from_safebox_code";
                    videoButton.setText("看视频免费加密");//看视频按钮文字
                }
            }

            @Override
            public void onPicture() {
                if (pagePalace == VipPageFromHelper.PLACE_SHOW) {
                    // Restore and delete entries share the picture source page, and pageFromFunc
                    // tells them apart.
                    if ("vip_pop_comefrom_pagefunc_restore".equals(pageFromFunc)) {
                        // The restore entry from the picture source uses the picture recovery
                        // codes.
                        videoAdCode = "pic_recover_unlock_video_ad";
                        closeCode = "close_vip_dialog_from_picrestore_code";
                        videoButton.setText("看视频免费恢复");//看视频按钮文字
                    } else if ("vip_pop_comefrom_pagefunc_delete".equals(pageFromFunc)) {
                        videoAdCode = "pic_finish_for_delete_unlock_video_ad";
                        closeCode = "close_vip_dialog_from_picdelete_code";
                        videoButton.setText("看视频免费删除");//看视频按钮文字
                    }
                }
            }

            @Override
            public void onHomeCorner() {
                // The home corner source sets only the close code.
                if (pagePalace == VipPageFromHelper.PLACE_SHOW) {
                    closeCode = "close_vip_dialog_from_home_corner_code";
                }
            }

            @Override
            public void onChangeIcon() {
                // The change-icon source sets both codes and a fixed video button text, whatever
                // pageFromFunc holds.
                if (pagePalace == VipPageFromHelper.PLACE_SHOW) {
                    videoAdCode = "change_icon_unlock_video_ad";
                    closeCode = "close_vip_dialog_from_changeicon_code";
                    videoButton.setText("看视频免费更换");//看视频按钮文字
                }
            }

            @Override
            public void onVideo() {
                // Same restore and delete split as onPicture, but with the video codes.
                if (pagePalace == VipPageFromHelper.PLACE_SHOW) {
                    if ("vip_pop_comefrom_pagefunc_restore".equals(pageFromFunc)) {
                        videoAdCode = "video_restore_unlock_video_ad";
                        closeCode = "close_vip_dialog_from_video_restore_code";
                        videoButton.setText("看视频免费恢复");//看视频按钮文字
                    } else if ("vip_pop_comefrom_pagefunc_delete".equals(pageFromFunc)) {
                        videoAdCode = "video_delete_unlock_video_ad";
                        closeCode = "close_vip_dialog_from_video_delete_code";
                        videoButton.setText("看视频免费删除");//看视频按钮文字
                    }
                }
            }

            @Override
            public void onVideoTextCopy() {
                // Sets both codes but leaves the video button text as the layout defines it.
                if (pagePalace == VipPageFromHelper.PLACE_SHOW) {
                    closeCode = "close_vip_dialog_from_videotext_copy_code";
                    videoAdCode = "video_text_copy_video_ad";
                }
            }

            @Override
            public void onSplash() {
                // Uses the same close code as onFilter.
                if (pagePalace == VipPageFromHelper.PLACE_SHOW) {
                    closeCode = "close_vip_dialog_show_ad";
                }
            }

            @Override
            public void onPictureLabel() {
                // Same codes and button texts as onPicture for both entries.
                if (pagePalace == VipPageFromHelper.PLACE_SHOW) {
                    if ("vip_pop_comefrom_pagefunc_restore".equals(pageFromFunc)) {
                        videoAdCode = "pic_recover_unlock_video_ad";
                        closeCode = "close_vip_dialog_from_picrestore_code";
                        videoButton.setText("看视频免费恢复");//看视频按钮文字
                    } else if ("vip_pop_comefrom_pagefunc_delete".equals(pageFromFunc)) {
                        videoAdCode = "pic_finish_for_delete_unlock_video_ad";
                        closeCode = "close_vip_dialog_from_picdelete_code";
                        videoButton.setText("看视频免费删除");//看视频按钮文字
                    }
                }
            }


            // Empty body, so this source leaves closeCode and videoAdCode untouched at every
            // place.
            @Override
            public void onFunctionAdClick() {

            }

            @Override
            public void onMine() {
                // The mine source sets only the close code.
                if (pagePalace == VipPageFromHelper.PLACE_SHOW) {
                    closeCode = "close_vip_dialog_from_mine_code";
                }
            }

            @Override
            public void onMoreButton() {
                // Same picture codes as onPicture.
                if (pagePalace == VipPageFromHelper.PLACE_SHOW) {
                    if ("vip_pop_comefrom_pagefunc_restore".equals(pageFromFunc)) {
                        videoAdCode = "pic_recover_unlock_video_ad";
                        closeCode = "close_vip_dialog_from_picrestore_code";
                        videoButton.setText("看视频免费恢复");//看视频按钮文字
                    } else if ("vip_pop_comefrom_pagefunc_delete".equals(pageFromFunc)) {
                        videoAdCode = "pic_finish_for_delete_unlock_video_ad";
                        closeCode = "close_vip_dialog_from_picdelete_code";
                        videoButton.setText("看视频免费删除");//看视频按钮文字
                    }
                }
            }

            @Override
            public void onHomeEnter() {
                // The home entry source sets only the close code.
                if (pagePalace == VipPageFromHelper.PLACE_SHOW) {
                    closeCode = "close_vip_dialog_from_home_enter_pay_code";
                }
            }

            @Override
            public void onRemoveWatermark() {
                // Sets both codes and leaves the button text unchanged.
                if (pagePalace == VipPageFromHelper.PLACE_SHOW) {
                    closeCode = "close_vip_dialog_from_removewatermark_code";
                    videoAdCode = "video_remove_watermark_video_ad";
                }
            }

            @Override
            public void onVideoCollection() {
                // Same video codes as onVideo.
                if (pagePalace == VipPageFromHelper.PLACE_SHOW) {
                    if ("vip_pop_comefrom_pagefunc_restore".equals(pageFromFunc)) {
                        videoAdCode = "video_restore_unlock_video_ad";
                        closeCode = "close_vip_dialog_from_video_restore_code";
                        videoButton.setText("看视频免费恢复");//看视频按钮文字
                    } else if ("vip_pop_comefrom_pagefunc_delete".equals(pageFromFunc)) {
                        videoAdCode = "video_delete_unlock_video_ad";
                        closeCode = "close_vip_dialog_from_video_delete_code";
                        videoButton.setText("看视频免费删除");//看视频按钮文字
                    }
                }
            }

            @Override
            public void onOther() {
                // Uses the picture codes for the restore and delete entries.
                if (pagePalace == VipPageFromHelper.PLACE_SHOW) {
                    if ("vip_pop_comefrom_pagefunc_restore".equals(pageFromFunc)) {
                        videoAdCode = "pic_recover_unlock_video_ad";
                        closeCode = "close_vip_dialog_from_picrestore_code";
                        videoButton.setText("看视频免费恢复");//看视频按钮文字
                    } else if ("vip_pop_comefrom_pagefunc_delete".equals(pageFromFunc)) {
                        videoAdCode = "pic_finish_for_delete_unlock_video_ad";
                        closeCode = "close_vip_dialog_from_picdelete_code";
                        videoButton.setText("看视频免费删除");//看视频按钮文字
                    }
                }
            }
        });

    }
    //接收从页面传递过来的参数，提供埋点所需的toType
    private void initPageParams(Intent intent) {
        // initData passes getIntent(), so the reads from getIntent() below and the reads from
        // intent see the same extras.
        if (intent != null) {
            pageFunction = getIntent().getStringExtra("pageFunction");
            pageScene = getIntent().getStringExtra("pageScene");
            // A missing extra sets pageStyle to null, which replaces the "default" value set on
            // the field.
            pageStyle = getIntent().getStringExtra("pageStyle");
            vipUpdateTimeNum = getIntent().getStringExtra("vipUpdateTimeNum");
            uMengStr = getIntent().getStringExtra("uMengStr");

            // A missing "toType" or "pageFromFunc" extra gives null and replaces the empty
            // default. The handlers compare pageFromFunc as constant.equals, so a null simply
            // matches no entry.
            toType = intent.getStringExtra("toType");
            pageFromFunc = intent.getStringExtra("pageFromFunc");
            // Defaults to true when the extra is absent.
            showVideoAds = intent.getBooleanExtra("showVideoAds", true);
            //控制是否显示看视频入口
            videoButton.setVisibility(showVideoAds ? View.VISIBLE : View.GONE);
            // This is the only PLACE_SHOW dispatch, so closeCode, videoAdCode and the video button
            // text are settled here for the rest of the page's life.
            dealFromPageShowData(toType, VipPageFromHelper.PLACE_SHOW, showVideoAds);

        }
    }

    /**
     * Requires packageList to be non-null. The per-slot isCalculate flags only change for indexes
     * present, so a shorter list leaves the higher slots at their earlier value. Slots past the
     * sixth are ignored.
     */
    private void updatePackageLayouts() {
       //是否计算月优惠价格
       for (int i = 0; i < packageList.size(); i++) {
           // Copies each package's isCalculate flag into the field for its slot: "1" gives true,
           // and anything else, null included, gives false. An empty list runs no iteration and
           // matches no size branch below, so nothing in the layout changes.
           if (i==0) {
               if ("1".equals(packageList.get(i).getIsCalculate())) {
                   isCalculate1 = true;
               } else {
                   isCalculate1 = false;
               }
           }else if (i==1){
               if ("1".equals(packageList.get(i).getIsCalculate())) {
                   isCalculate2 = true;
               } else {
                   isCalculate2 = false;
               }
           }else if (i==2){
               if ("1".equals(packageList.get(i).getIsCalculate())) {
                   isCalculate3 = true;
               } else {
                   isCalculate3 = false;
               }
           }else if (i==3){
               if ("1".equals(packageList.get(i).getIsCalculate())) {
                   isCalculate4 = true;
               } else {
                   isCalculate4 = false;
               }
           }else if (i==4){
               if ("1".equals(packageList.get(i).getIsCalculate())) {
                   isCalculate5 = true;
               } else {
                   isCalculate5 = false;
               }
           }else if (i==5){
               if ("1".equals(packageList.get(i).getIsCalculate())) {
                   isCalculate6 = true;
               } else {
                   isCalculate6 = false;
               }
           }
       }
        //按套餐数量调整套餐布局的显示和宽度
        if (packageList.size() == 1) {
            // With one package, the scroll row is hidden and the single-package container, filled
            // from index 0, is shown.
            packageScroll.setVisibility(View.GONE);
            packageContainer.setVisibility(View.VISIBLE);
            packageLayout2.setVisibility(View.GONE);
            packageLayout3.setVisibility(View.GONE);
        } else if (packageList.size() == 2) {
            // Two packages: slot 3 is hidden, and slots 1 and 2 are set to 145 dp each, converted
            // to pixels for the current density.
            packageLayout3.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) packageLayout1.getLayoutParams();
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) packageLayout2.getLayoutParams();
            params.width = DisplayUtil.dp2px(CommonApplication.getAppContext(), 145);
            params2.width = DisplayUtil.dp2px(CommonApplication.getAppContext(), 145);
            packageLayout1.setLayoutParams(params);
            packageLayout2.setLayoutParams(params2);
        } else if (packageList.size() == 3) {
            // Three packages at 94 dp each. Slots 4 to 6 keep the visibility the layout gives
            // them.
            packageLayout1.setVisibility(View.VISIBLE);
            packageLayout2.setVisibility(View.VISIBLE);
            packageLayout3.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) packageLayout1.getLayoutParams();
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) packageLayout2.getLayoutParams();
            LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) packageLayout3.getLayoutParams();
            params.width = DisplayUtil.dp2px(CommonApplication.getAppContext(), 94);
            params2.width = DisplayUtil.dp2px(CommonApplication.getAppContext(), 94);
            params3.width = DisplayUtil.dp2px(CommonApplication.getAppContext(), 94);
            packageLayout1.setLayoutParams(params);
            packageLayout2.setLayoutParams(params2);
            packageLayout3.setLayoutParams(params3);
        } else if (packageList.size() == 4) {
            // From four packages on, widths stay as the layout defines them and only visibility is
            // set.
            packageLayout1.setVisibility(View.VISIBLE);
            packageLayout2.setVisibility(View.VISIBLE);
            packageLayout3.setVisibility(View.VISIBLE);
            packageLayout4.setVisibility(View.VISIBLE);
        } else if (packageList.size() == 5) {
            packageLayout1.setVisibility(View.VISIBLE);
            packageLayout2.setVisibility(View.VISIBLE);
            packageLayout3.setVisibility(View.VISIBLE);
            packageLayout4.setVisibility(View.VISIBLE);
            packageLayout5.setVisibility(View.VISIBLE);
        } else if (packageList.size() >= 6) {
            packageLayout1.setVisibility(View.VISIBLE);
            packageLayout2.setVisibility(View.VISIBLE);
            packageLayout3.setVisibility(View.VISIBLE);
            packageLayout3.setVisibility(View.VISIBLE);
            packageLayout4.setVisibility(View.VISIBLE);
            packageLayout5.setVisibility(View.VISIBLE);
            packageLayout6.setVisibility(View.VISIBLE);
        }
    }
    /**
     * The spans cover fixed lengths: 6 characters for "《会员协议》" and 8 for "《会员续费协议》". Both titles
     * must appear in the string. A missing one gives index -1, so setSpan throws. The exception is
     * caught and the text built so far is returned, which may be null if the SpannableString
     * itself failed.
     */
    @NotNull
    private SpannableString buildAgreementSpan(String agreementMessage, int memberPrivacyRightIndex, int autoSignServicesRightIndex) {
        // Starts as null, so a failure in the constructor reaches the return as null.
        // setAutoRenewMessage checks for that.
        SpannableString agreementSpanMessage = null;
        try {
            agreementSpanMessage = new SpannableString(agreementMessage);
            int memberPrivacy = memberPrivacyRightIndex;
            // The first span covers the six characters of 《会员协议》 from memberPrivacyRightIndex. For
            // example, an index of 10 spans 10 to 16.
            agreementSpanMessage.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (AppUtils.isFastClick()) {
                        return;
                    }
                    // Reads the agreement URL from string resources and opens it in the in-app web
                    // page. isFastClick drops repeated taps.
                    String url = getApplication().getString(R.string.mobile_vip_agreement_url);
                    String title = "《会员协议》";
                    Utils.navigation(CommonApplication.getAppContext(), title, url, "/frame/SimpleWebActivity");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Both spans use the public_color_protovol_url link colour with an underline.
                    ds.setColor(getApplication().getResources().getColor(R.color.public_color_protovol_url));
                    ds.setUnderlineText(true);
                }
            }, memberPrivacy, memberPrivacy + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            int autoSignServices = autoSignServicesRightIndex;
            // The second span covers the eight characters of 《会员续费协议》 from
            // autoSignServicesRightIndex. For example, 20 spans 20 to 28.
            agreementSpanMessage.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (AppUtils.isFastClick()) {
                        return;
                    }
                    // Same navigation as the first span, but with the renewal agreement URL and a
                    // title without brackets.
                    String url = CommonApplication.getAppContext().getString(R.string.mobile_automatic_vip_agreement_url);
                    String title = "会员续费协议";
                    Utils.navigation(CommonApplication.getAppContext(), title, url, "/frame/SimpleWebActivity");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getApplication().getResources().getColor(R.color.public_color_protovol_url));
                    ds.setUnderlineText(true);//设置超链接下划线
                }
            }, autoSignServices, autoSignServices + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return agreementSpanMessage;
    }
    @NotNull
    private SpannableString buildMembershipSpan(String aggrementMessage, int systemAgrrementLeftIndex, String aggrementTitle) {
        // There is no try here, so a title missing from the message gives index -1 and setSpan
        // throws to the caller.
        SpannableString agreementSpanMessage = new SpannableString(aggrementMessage);
        // The span length follows the title. For "《会员协议》" at index 4, it covers 4 to 10.
        agreementSpanMessage.setSpan(new ClickableSpan() {//设置点击事件
            @Override
            public void onClick(@NonNull View widget) {
                // Logs each tap under Logger.hbq before the fast-click check.
                timber.log.Timber.tag(Logger.hbq).d("EasypayVipMessageActivity  onClick1111   : ");
                if (AppUtils.isFastClick()) {
                    return;
                }
                String url = getApplication().getString(R.string.mobile_vip_agreement_url);
                String title = "会员协议";
                Utils.navigation(CommonApplication.getAppContext(), title, url, "/frame/SimpleWebActivity");
            }


            @Override
            public void updateDrawState(@NonNull @NotNull TextPaint ds) {
                super.updateDrawState(ds);
                // Uses public_color_myframe_top, a different colour from the links in the renewal
                // text.
                ds.setColor(getApplication().getResources().getColor(R.color.public_color_myframe_top));//设置文字颜色
                ds.setUnderlineText(true);//设置超链接下划线
            }
        }, systemAgrrementLeftIndex, systemAgrrementLeftIndex + aggrementTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return agreementSpanMessage;
    }
    /**
     * agreementType "1" picks the text that mentions the checkbox. The format call has no
     * arguments, so it only returns the resource text as it is.
     */
    private void setMembershipMessage() {
        String vip_info_message = "";
        if (!TextUtils.isEmpty(agreementType) && agreementType.equals("1")) {
            vip_info_message = String.format(Locale.getDefault(),
                    getApplication().getResources().getString(R.string.vip_info3_message));
        } else {
            vip_info_message = String.format(Locale.getDefault(),
                    getApplication().getResources().getString(R.string.vip_info_message));

        }

        String systemAgrrementTitle = "《会员协议》";
        // Only the first occurrence of the title is linked, and buildMembershipSpan relies on the
        // title being present.
        int systemAgrrementLeftIndex = vip_info_message.indexOf(systemAgrrementTitle);
        SpannableString agreementSpanMessage = buildMembershipSpan(vip_info_message, systemAgrrementLeftIndex, systemAgrrementTitle);
        if (agreementSpanMessage != null) {
            //TextView点击事件必须要加上下面这行代码
            payInfoMessage.setMovementMethod(LinkMovementMethod.getInstance());
            payInfoMessage.setText(agreementSpanMessage);
            payInfoMessage.setHighlightColor(Color.TRANSPARENT);
        }
    }

    /**
     * Used for auto-renew packages. The message has to contain both agreement titles for
     * buildAgreementSpan to mark them.
     */
    private void setAutoRenewMessage() {
        // Starts from the plain renewal text, which the checkbox wording replaces when the
        // condition below holds.
        String vip_info_message = getApplication().getResources().getString(R.string.vip_info2_message);
        //1或2时显示带勾选的协议文案
        if (!TextUtils.isEmpty(agreementType) && agreementType.equals("1") || agreementType.equals("2")) {
            // Reached for (non-empty and "1") or "2", because && binds tighter than ||. Both
            // values pick vip_info4_message.
            vip_info_message = getApplication().getResources().getString(R.string.vip_info4_message);
        }
        //设置点击事件
        vip_info_message = String.format(Locale.getDefault(), vip_info_message);
        String systemAgrrementTitle = "《会员协议》";
        String autoSignServicesTitle = "《会员续费协议》";
        // Both titles are looked up in the final text, so their indexes match what
        // buildAgreementSpan receives.
        int systemAgrrementLeftIndex = vip_info_message.indexOf(systemAgrrementTitle);
        int autoSignServicesLeftIndex = vip_info_message.indexOf(autoSignServicesTitle);
        SpannableString agreementSpanMessage = buildAgreementSpan(vip_info_message, systemAgrrementLeftIndex, autoSignServicesLeftIndex);
        if (agreementSpanMessage != null) {
            //TextView点击事件必须要加上下面这行代码
            payInfoMessage.setMovementMethod(LinkMovementMethod.getInstance());
            payInfoMessage.setText(agreementSpanMessage);
            payInfoMessage.setHighlightColor(Color.TRANSPARENT);
        }
    }


    /**
     * Called after a failed payment. The retain popup appears only when both switches are on and
     * no unexpired coupon is stored. For example, a stored expiry 60000 ms ahead gives remainTime
     * > 0, so nothing is shown.
     */
    private void checkCouponAndPay() {
        // Same stored expiry as the close path, 0 when absent.
        Long failureTime = PrefsUtil.getInstance().getLong("vipFailureTime", 0L);
        timber.log.Timber.tag("vip6").i("dateStr===" + failureTime);
        boolean isHave = false;
        // Zero means nothing is stored. Otherwise the coupon counts as held only while its expiry
        // lies ahead. For example, an expiry 1000 ms in the past gives remainTime -1000 and isHave
        // false.
        if (failureTime == 0L) {
            isHave = false;
        } else {
            Long remainTime = failureTime - System.currentTimeMillis();
            if (remainTime <= 0) {
                isHave = false;
            } else {
                isHave = true;
            }
        }
        timber.log.Timber.tag("vip6").i("isHave===" + isHave);
        //开关打开且没有未过期的优惠券时，弹出优惠券挽留
        if (generalSwitchService.isOpenVip() && generalSwitchService.isOpen_PayFail_Preferentiallock()) {
            // Reached only when both switches from generalSwitchService are on. The coupon alone
            // is then offered, using the codes set when the page was shown.
            if (!isHave) {
                VipPayHelper.getInstance().startCouponFlow(false, pageFunction, pageScene, toType, closeCode);
            }
        }
    }


    /**
     * Needs a network connection and a selected package with a non-empty id. Exceptions in the
     * block are swallowed, so a failure while building the order leaves the page as it was with no
     * message.
     */
    private void payConfirm() {
        // PLACE_PAY matches no active handler branch, so the codes are left as they were.
        dealFromPageShowData(toType, VipPageFromHelper.PLACE_PAY, showVideoAds);
        // Without a network connection, only the toast at the end runs.
        if (NetWorkUtils.hasNetWork()) {
            try {
                // A null selectedPackage skips everything silently, with neither a request nor a
                // toast.
                if (selectedPackage != null) {
                    productId = selectedPackage.getId();
                    timber.log.Timber.tag("mgpay").d("EasypayVipSecondMessageActivity  payConfirm  vipPackageProductId : " + productId);
                    timber.log.Timber.tag("mgpay").d("EasypayVipSecondMessageActivity  payConfirm  payType : " + payType);
                    // The pay report is sent only for a package with an id, and it is sent before
                    // the order bean is built.
                    if (!TextUtils.isEmpty(productId)) {
                        //埋点，点击立即开通按钮
                        reportFunction("VipMenusellpupClick",
                                "pay",
                                null, null, null);

                        PayCommentBean bean = new PayCommentBean();
                        bean.setProductId(productId);
                        // getHttpCommentBean fills the common request fields. productId is set
                        // again afterwards, so the selected package's id is the one sent.
                        HttpCommonDataUtil.getHttpCommentBean(bean);
                        bean.setProductId(selectedPackage.getId() + "");
                        // payType holds whatever the last updatePayTypeSelection call or manual
                        // channel tap left.
                        bean.setPayType(payType);
                        bean.setProductType(selectedPackage.getProductType());
                        // A coupon id is sent only while showCoupon is true. The countdown's
                        // onFinish clears it, so an expired coupon is never attached.
                        if (selectedPackage != null && selectedPackage.getCouponUser() != null && showCoupon) {
                            bean.setCouponId(selectedPackage.getCouponUser().getId() + "");
                        }
                        // getAutomaticFee()+"" sends the text "null" when the package has no
                        // auto-renew flag.
                        bean.setIsAgreement(selectedPackage.getAutomaticFee() + "");
                        // typeDefault tags this as the pay request.
                        mPresenter.requestPayData(this, pageFunction, pageScene, payType, bean, typeDefault);
                    } else {
                        // Shown when the selected package has an empty or null id.
                        ToastUtils.showShort("请选择套餐类型!");
                    }
                }
            } catch (Exception e) {
            }


        } else {
            ToastUtils.showShort("网络连接失败,请连接网络!");
        }
    }

    /**
     * A payment made with a coupon consumes it, so the stored expiry and price are reset. The
     * close and fail paths then treat the user as holding no coupon.
     */
    private void onPaySuccess() {
        // hasCoupon reflects the package that setCouponCountdown applied last.
        if (hasCoupon) {
            PrefsUtil.getInstance().putLong("vipFailureTime", 0L);
            PrefsUtil.getInstance().putString("CouponPrice", null);
        }
        //  支付成功
        Map<String, String> map = new HashMap<>();
        // uMengStr comes from the launch extras and is null when the extra was missing.
        map.put("showType", uMengStr);
        UMengAgent.onEventCount(CommonApplication.getAppContext(), "vip_pay_success", map);
        ToastUtils.showShort("支付成功");
        // A new bean marked product type "1", filled with the common fields and, when known, the
        // product id and channel of this order.
        PayCommentBean bean = new PayCommentBean();
        bean.setProductType("1");
        HttpCommonDataUtil.getHttpCommentBean(bean);
        if (productId != null) {
            bean.setProductId(productId);
        }
        if (payType != null) {
            bean.setPayType(payType);
        }
        // Refreshes membership. onVipInfoResult then opens the success page and closes this one.
        mPresenter.requestNormalVipMsg(bean, typeVipMsg);
    }

    /**
     * The "VipMenusellpupShow" event carries no package fields. Other events add the selected
     * package and payType. A null selectedPackage throws inside the try, so those fields are
     * skipped. The +"" concatenations turn nulls into the text "null".
     */
    private void reportFunction(String behavior, String clickState, String payResult, String failReason, String orderNumber) {
        // The common fields of every report come from the intent extras and updateVipStatus.
        FunctionReportInfo functionReportInfo = new FunctionReportInfo();
        functionReportInfo.setPageFunction(pageFunction);
        functionReportInfo.setPageScene(pageScene);
        functionReportInfo.setPageStyle(pageStyle);
        functionReportInfo.setUserVip(userVipType);
        functionReportInfo.setBehavior(behavior);
        functionReportInfo.setPageCode("EasypayVipMessageActivity");
        // behavior is dereferenced here, so callers must pass a non-null event name. Every caller
        // in this class passes a constant.
        if (!behavior.equals("VipMenusellpupShow")) {
            functionReportInfo.setClickState(clickState);
            try {
                functionReportInfo.setProductId(selectedPackage.getId()+"");
                functionReportInfo.setProductName(selectedPackage.getProductName()+"");
                functionReportInfo.setDuration(selectedPackage.getDuration()+"");
                functionReportInfo.setPayType(payType);
            }catch (Exception e){

            }
        }
        // The success event adds the pay status. The failure event below also adds the reason and
        // the order number.
        if (behavior.equals("VipPaySuccess")){
            try {
                functionReportInfo.setPayStatus(payResult + "");
            }catch (Exception e){

            }
        }
        if (behavior.equals("VipPayFail")){
            try {
                functionReportInfo.setPayStatus(payResult + "");
                functionReportInfo.setFailReason(failReason + "");
                functionReportInfo.setOrderNo(orderNumber+"");
            }catch (Exception e){

            }
        }
        // The common request fields are added last, after the page fields.
        HttpCommonDataUtil.getHttpCommentBean(functionReportInfo);
        // Sent through the shared report utility.
        FunctionReportUtils.getInstance().reportFunctionRequest(functionReportInfo);
    }

    /**
     * A label hides the slot's image badge and shows the text instead. It also writes to
     * packageFreeTxt, so with several labelled packages the last one written wins there.
     */
    private void setLabel(ImageView topImageView, TextView topTextView, VipTypeList.VipTypeListBean data) {
        // A null or empty label leaves both the image and the text as they were.
        if (!TextUtils.isEmpty(data.getLabel())) {
            topImageView.setVisibility(View.GONE);
            topTextView.setText(data.getLabel());
            packageFreeTxt.setText(data.getLabel());
        }
    }
    /**
     * Shows the coupon strip and starts a countdown only when the coupon's expiry, in "yyyy-MM-dd
     * HH:mm:ss", is still in the future. In every other case hasCoupon is cleared and the strip
     * hidden. For example, an expiry 90 minutes ahead starts a timer of 5400000 ms.
     */
    private void setCouponCountdown(VipTypeList.VipTypeListBean data) {
        // A missing coupon or a missing expiry falls through to a hide branch.
        if (data.getCouponUser() != null) {
            if (data.getCouponUser().getFailureTime() != null) {
                // Parses the server expiry with the yyyy-MM-dd HH:mm:ss pattern into epoch
                // milliseconds.
                Long dateStr = DateUtil.getStringToDate(data.getCouponUser().getFailureTime(), "yyyy-MM-dd HH:mm:ss");
                Date date = new Date(System.currentTimeMillis());
                // Remaining time in ms. For example, an expiry 10 minutes ahead gives 600000.
                Long remainTime = new Date(dateStr.longValue()).getTime() - date.getTime();
                if (remainTime > 0) {
                    couponLayout.setVisibility(View.VISIBLE);
                    hasCoupon = true;
                    // The saving line is written only when a price is present. Otherwise it keeps
                    // its earlier text.
                    if (data.getCouponUser() != null && data.getCouponUser().getCouponPrice() != null) {
                        couponLeftText.setText("立减¥" + data.getCouponUser().getCouponPrice());
                    }
                    // Replaces any running timer, so only the current package's coupon is counted
                    // down.
                    createCountDownTimer(remainTime);
                    if (countDownTimer != null) {
                        countDownTimer.start();
                    }
                } else {
                    hasCoupon = false;
                    couponLayout.setVisibility(View.GONE);
                }
            } else {
                hasCoupon = false;
                couponLayout.setVisibility(View.GONE);
            }
        } else {
            hasCoupon = false;
            couponLayout.setVisibility(View.GONE);
        }
    }


    /**
     * With isClick true, every slot is first reset to the unselected style and then the given slot
     * is highlighted, so exactly one slot looks selected. With isClick false only badge visibility
     * is set, and onVipPackageList applies the highlight itself. The badge shows when isCalculate
     * is set or a label exists.
     */
    private void setPackageSelected(RelativeLayout packageLayout, LinearLayout topLinearLayout, ImageView topImageView, TextView topTextView, VipTypeList.VipTypeListBean data, boolean isCalculate, boolean isClick) {
        // isClick true means the user tapped this slot.
        if (isClick) {
            packageLayout1.setBackgroundResource(R.drawable.vip_package_solid_ffffff_stroke_ebebeb_small);
            packageLayout2.setBackgroundResource(R.drawable.vip_package_solid_ffffff_stroke_ebebeb_small);
            packageLayout3.setBackgroundResource(R.drawable.vip_package_solid_ffffff_stroke_ebebeb_small);
            packageLayout4.setBackgroundResource(R.drawable.vip_package_solid_ffffff_stroke_ebebeb_small);
            packageLayout5.setBackgroundResource(R.drawable.vip_package_solid_ffffff_stroke_ebebeb_small);
            packageLayout6.setBackgroundResource(R.drawable.vip_package_solid_ffffff_stroke_ebebeb_small);
            // The tapped slot gets the highlighted background after all six have been reset.
            packageLayout.setBackgroundResource(R.drawable.vip_package_solid_ffe9e9_stroke_f23f14_small);

            topLinearLayout1.setBackgroundResource(R.drawable.vip_solid_fff4e8_corners_big);
            topLinearLayout2.setBackgroundResource(R.drawable.vip_solid_fff4e8_corners_big);
            topLinearLayout3.setBackgroundResource(R.drawable.vip_solid_fff4e8_corners_big);
            topLinearLayout4.setBackgroundResource(R.drawable.vip_solid_fff4e8_corners_big);
            topLinearLayout5.setBackgroundResource(R.drawable.vip_solid_fff4e8_corners_big);
            topLinearLayout6.setBackgroundResource(R.drawable.vip_solid_fff4e8_corners_big);
            // The tapped slot's badge gets the strong background, and the others get the light
            // one.
            topLinearLayout.setBackgroundResource(R.drawable.vip_solid_f88f15_corners_big);

            topTextView1.setTextColor(getResources().getColor(R.color.public_color_f88f15));
            topTextView2.setTextColor(getResources().getColor(R.color.public_color_f88f15));
            topTextView3.setTextColor(getResources().getColor(R.color.public_color_f88f15));
            topTextView4.setTextColor(getResources().getColor(R.color.public_color_f88f15));
            topTextView5.setTextColor(getResources().getColor(R.color.public_color_f88f15));
            topTextView6.setTextColor(getResources().getColor(R.color.public_color_f88f15));
            // Badge text turns white on the tapped slot and orange on the others.
            topTextView.setTextColor(getResources().getColor(R.color.public_white));
        }
        // Badge rule: isCalculate without a label shows the badge unchanged, any label shows it
        // and applies the label, and neither hides it. A null data always hides it.
        if (isCalculate && data != null && TextUtils.isEmpty(data.getLabel())) {
            topLinearLayout.setVisibility(View.VISIBLE);
        } else if (isCalculate && data != null && !TextUtils.isEmpty(data.getLabel())) {
            topLinearLayout.setVisibility(View.VISIBLE);
            setLabel(topImageView, topTextView, data);
        } else if (data != null && !TextUtils.isEmpty(data.getLabel())) {
            topLinearLayout.setVisibility(View.VISIBLE);
            setLabel(topImageView, topTextView, data);
        } else {
            topLinearLayout.setVisibility(LinearLayout.GONE);
        }
    }
    /**
     * The server sends the allowed channels as a string such as "1,2", which is matched by
     * contains. With both WeChat and Alipay allowed, WeChat is the default. Alipay is chosen only
     * for exactly "2,1" with the Alipay app installed. Huawei is shown only when neither "1" nor
     * "2" is present. An empty value falls back to WeChat alone.
     */
    private void updatePayTypeSelection(String payTypeSelected) {
        if (!TextUtils.isEmpty(payTypeSelected)) {
            // contains checks characters, not list entries, so "12" counts as both. showVipTypes
            // passes getPayType()+"", so a null channel list arrives as "null", which contains
            // none of 1, 2 or 3 and leaves the rows and payType unchanged.
            if (payTypeSelected.contains("1") && payTypeSelected.contains("2")) {
                wxPayLayout.setVisibility(View.VISIBLE);
                zfbPayLayout.setVisibility(View.VISIBLE);
                hwPayLayout.setVisibility(View.GONE);
                //默认选中微信
                if (payTypeSelected.equals("2,1") && AppUtils.isAppInstalled(CommonApplication.getAppContext(), "com.eg.android.AlipayGphone")) {
                    payType = "2";
                    zfbPaySelectIcon.setImageResource(R.drawable.vip_garbage_checkbox_checked);
                    wxPaySelectIcon.setImageResource(R.drawable.vip_checkbox_unchecked);
                } else {
                    zfbPaySelectIcon.setImageResource(R.drawable.vip_checkbox_unchecked);
                    wxPaySelectIcon.setImageResource(R.drawable.vip_garbage_checkbox_checked);
                    payType = "1";
                }

            } else if (payTypeSelected.contains("1") && !payTypeSelected.contains("2")) {//微信支付
                // Channel 1 alone: only its row is shown, and it is marked.
                zfbPaySelectIcon.setImageResource(R.drawable.vip_checkbox_unchecked);
                wxPaySelectIcon.setImageResource(R.drawable.vip_garbage_checkbox_checked);
                wxPayLayout.setVisibility(View.VISIBLE);
                zfbPayLayout.setVisibility(View.GONE);
                hwPayLayout.setVisibility(View.GONE);
                payType = "1";
            } else if (!payTypeSelected.contains("1") && payTypeSelected.contains("2")) {//支付宝支付
                // Channel 2 alone: only its row is shown, and it is marked.
                payType = "2";
                wxPayLayout.setVisibility(View.GONE);
                zfbPayLayout.setVisibility(View.VISIBLE);
                hwPayLayout.setVisibility(View.GONE);
                zfbPaySelectIcon.setImageResource(R.drawable.vip_garbage_checkbox_checked);
                wxPaySelectIcon.setImageResource(R.drawable.vip_checkbox_unchecked);
            } else if (payTypeSelected.contains("3")) {//华为
                // Reached only when neither 1 nor 2 appears, for example "3".
                payType = "3";
                wxPayLayout.setVisibility(View.GONE);
                zfbPayLayout.setVisibility(View.GONE);
                hwPayLayout.setVisibility(View.VISIBLE);
                hwPaySelectIcon.setImageResource(R.drawable.vip_garbage_checkbox_checked);
            }

        } else {
            // For empty or null input, the net effect is row 1 visible, row 2 hidden and channel 1
            // chosen. The third row keeps its state.
            zfbPaySelectIcon.setImageResource(R.drawable.vip_checkbox_unchecked);
            wxPaySelectIcon.setImageResource(R.drawable.vip_garbage_checkbox_checked);
            wxPayLayout.setVisibility(View.VISIBLE);
            zfbPayLayout.setVisibility(View.VISIBLE);
            zfbPayLayout.setVisibility(View.GONE);
            payType = "1";
        }
    }

    /**
     * Auto-renew packages ("1") use the server's button and renew text. agreementType "1" or "2"
     * shows the checkbox for them. Other packages show the checkbox only for "1".
     */
    private void updatePayButton(VipTypeList.VipTypeListBean data) {
        // Runs first, so hasCoupon and the coupon strip match this package before the button text
        // is chosen.
        setCouponCountdown(data);
        // Stored for the countdown's onFinish and the agreement checks in onClick.
        automaticFee = data.getAutomaticFee();
        if (automaticFee != null && automaticFee.equals("1")) {
            // For auto-renew packages, both "1" and "2" require the checkbox.
            if (agreementType.equals("2") || agreementType.equals("1")) {
                selectAllCheck.setVisibility(View.VISIBLE);
            } else {
                selectAllCheck.setVisibility(View.GONE);
            }
            // Writes the agreement text with both titles.
            setAutoRenewMessage();
            //自动续费：按钮显示buyButtonTxt
            if (data.getBuyButtonTxt() != null) {
                // A null button text keeps the previous text.
                payButton.setText(data.getBuyButtonTxt() + "");
            }
            //显示自动续费提示
            renewTextView.setVisibility(View.VISIBLE);
            if (data.getRenewTxt() != null) {
                renewTextView.setText(data.getRenewTxt() + "");
            }
        } else {
            // Non-renewal packages need the checkbox only for "1".
            if (agreementType.equals("1")) {
                selectAllCheck.setVisibility(View.VISIBLE);
            } else {
                selectAllCheck.setVisibility(View.GONE);
            }
            setMembershipMessage();
            // Recomputes the coupon's remaining time the same way setCouponCountdown does.
            if (data.getCouponUser() != null && data.getCouponUser().getFailureTime() != null) {
                Long dateStr = DateUtil.getStringToDate(data.getCouponUser().getFailureTime(), "yyyy-MM-dd HH:mm:ss");
                Date date = new Date(System.currentTimeMillis());
                Long remainTime = new Date(dateStr.longValue()).getTime() - date.getTime();
                if (data.getCouponUser().getCouponPrice() != null && remainTime > 0) {
                    // Price minus coupon as floats. For example, "30" minus "10" shows
                    // "立即开通20.0元". A non-numeric price or coupon makes parseFloat throw.
                    float money = Float.parseFloat(data.getPresentPrice()) - Float.parseFloat(data.getCouponUser().getCouponPrice());
                    payButton.setText("立即开通" + money + "元");//优惠券价格
                    // Records that the button now shows a coupon price.
                    couponApplied = true;

                } else if (data.getDailyPrice() != null) {
                    // For example, buyButtonLabel "立即续费" with daily price "0.5" shows
                    // "立即续费(约0.5/天)". An expired coupon with no daily price leaves the old button
                    // text.
                    payButton.setText(buyButtonLabel + "(约" + data.getDailyPrice() + "/天)");

                }
            } else if (data.getDailyPrice() != null) {
                payButton.setText(buyButtonLabel + "(约" + data.getDailyPrice() + "/天)");
            }
            // The renewal hint is hidden for non-renewal packages.
            renewTextView.setVisibility(View.GONE);
        }

    }

    /**
     * Must run before the first reportFunction, because it sets userVipType. It also sets
     * buyButtonLabel, which later button texts reuse. Nothing changes when the VIP info is null.
     */
    private void updateVipStatus() {
        // Nothing here runs unless both the service and its member info exist. Otherwise the
        // fields keep their defaults.
        if (vipInfoService != null && vipInfoService.getVipInfo()!=null) {
            // isVip("normal_func") decides between the current-member layout and the non-member
            // layout.
            if (vipInfoService.isVip("normal_func")) {
                middleLinearLayout.setVisibility(View.VISIBLE);
                vipInfoTv.setVisibility(View.VISIBLE);
                noVipMiddleLayout.setVisibility(View.GONE);


                // The end time is read from getCode() and parsed with the yyyy-MM-dd HH:mm:ss
                // pattern.
                String vipEndTimestampStr = vipInfoService.getVipInfo().getCode();
                if (!TextUtils.isEmpty(vipEndTimestampStr)) {
                    Long mVipEndTimestamp = DateUtil.getStringToDate(vipEndTimestampStr,"yyyy-MM-dd HH:mm:ss");
                    String exiprationReminder = getApplication().getResources().getString(R.string.vip_title_message);
                    // ib is the count that DateUtil.getDayNum returns for that end time, and it
                    // drives the warning below.
                    int ib = DateUtil.getDayNum(mVipEndTimestamp);
                    String numberDays;
                    // Zero days left uses "今" and a replaced template. From 1 to 7 days the
                    // resource template gets the number. For example, 3 becomes "3". More than 7
                    // days shows the title image instead.
                    if (ib == 0) {
                        numberDays = "今";
                        exiprationReminder="会员将在%s天到期";
                    } else {
                        numberDays = ib + "";
                    }
                    //大于7天不显示预警
                    if (ib <= 7) {
                        // For ib 0, the replaced template gets "今". For example, ib 5 formats
                        // vip_title_message with "5".
                        exiprationReminder = String.format(Locale.getDefault(), exiprationReminder, "" + numberDays);
                        vipTitleTv.setVisibility(View.VISIBLE);
                        vipTitleImage.setVisibility(View.GONE);
                        vipTitleTv.setText(exiprationReminder);
                    } else {
                        vipTitleTv.setVisibility(View.GONE);
                        vipTitleImage.setVisibility(View.VISIBLE);
                    }
                    // 到期时间
                    try {
                        // Parses the end time again and shows only its date part.
                        Long  mVipEndTimestamp2 = DateUtil.getStringToDate(vipEndTimestampStr,"yyyy-MM-dd HH:mm:ss");
                        String dateForm = "yyyy-MM-dd";
                        // The yyyy-MM-dd pattern uses the default locale.
                        SimpleDateFormat sdf = new SimpleDateFormat(dateForm);
                        String vipExiprationTimeStr = sdf.format(new Date(mVipEndTimestamp2));
                        vipDateTv.setText("会员有效期至 " + vipExiprationTimeStr );
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Current members get the renewal label and type "1", even when the end time
                // string is empty.
                buyButtonLabel = "立即续费";
                userVipType = "1";
            } else {
                // vipState "2" marks an expired member. It changes both the title and the button
                // label to renewal.
                if (vipInfoService.getVipInfo().getType()!= null && vipInfoService.getVipInfo().getType().equals("2")){
                    userVipType = "2";
                    topTitleTextView.setText("会员已过期，续费享全部权益");
                    buyButtonLabel = "立即续费";
                }else {
                    buyButtonLabel = "立即开通";
                    userVipType = "0";
                }
                // Expired members and non-members both get the non-member layout.
                middleLinearLayout.setVisibility(View.GONE);
                vipInfoTv.setVisibility(View.GONE);
                noVipMiddleLayout.setVisibility(View.VISIBLE);
                // For the PACKAGE_FOR_MYMV package type, the non-member close icon is tinted
                // black.
                if (AppUtils.getCurrentPackageType() == AppUtils.PACKAGE_FOR_MYMV) {
                    noVipTopCloseImage.setColorFilter(getResources().getColor(R.color.public_black));
                }
            }
        }

    }

    /**
     * Only the agreement switch is kept. It is read after setMembershipMessage has already run
     * with "0", so the first text shown uses the non-checkbox wording until a package is applied.
     */
    private void isShowVip() {
        generalSwitchService.isOpen_SafeBox_Vip();
        // Stores the switch that updatePayButton, both agreement text builders and the pay button
        // branch on.
        agreementType = generalSwitchService.isOpen_Vip_Agreement();

    }

    private CountDownTimer countDownTimer;

    /**
     * Any running timer is cancelled first, so switching packages never leaves two timers writing
     * to the coupon text. The timer ticks once a second.
     */
    private void createCountDownTimer(long coundtownMilleis) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Counts down the full remaining time in one-second steps, so onTick fires about once a
        // second with the milliseconds left.
        countDownTimer = new CountDownTimer(coundtownMilleis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // DateUtil.formatDateTime turns the milliseconds left into the displayed text.
                @SuppressLint("SimpleDateFormat") String timeString = DateUtil.formatDateTime(millisUntilFinished);
                couponMiddleText.setText(timeString);
            }

            // On expiry the button drops the coupon price, the strip hides, and showCoupon goes
            // false so payConfirm stops sending the coupon id.
            @Override
            public void onFinish() {
                couponMiddleText.setText("00:00:00");
                // Needs a selected package with a daily price. Without one, the button keeps its
                // coupon text.
                if (selectedPackage != null && selectedPackage.getDailyPrice() != null) {
                    //自动续费时按钮文字显示buyButtonTxt
                    if (automaticFee != null && automaticFee.equals("1")) {
                        // Auto-renew packages go back to the server's button text. A null text
                        // keeps the current one.
                        if (selectedPackage.getBuyButtonTxt() != null) {
                            payButton.setText(selectedPackage.getBuyButtonTxt() + "");
                        }
                    } else {
                        payButton.setText(buyButtonLabel + "(约" + selectedPackage.getDailyPrice() + "/天)");
                    }
                }
                couponLayout.setVisibility(View.GONE);
                showCoupon = false;
                // Cancels the timer from inside its own onFinish.
                this.cancel();

            }
        };

    }


    /**
     * 初始化
     **/
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Injection must come first, because the switch service is read a few lines later.
        ARouter.getInstance().inject(this);
        // Created here because onStart uses it to animate the pay button.
        buttonAnimHelper = new AnimController();

        packageLayout1 = findViewById(R.id.easypay_vip_tc_relativeLayout_1);
        packageLayout2 = findViewById(R.id.easypay_vip_tc_relativeLayout_2);
        packageLayout3 = findViewById(R.id.easypay_vip_tc_relativeLayout_3);
        packageLayout4 = findViewById(R.id.easypay_vip_tc_relativeLayout_4);
        packageLayout5 = findViewById(R.id.easypay_vip_tc_relativeLayout_5);
        packageLayout6 = findViewById(R.id.easypay_vip_tc_relativeLayout_6);
        originalPrice1 = findViewById(R.id.easypay_vip_tc_moeny_1);
        originalPrice2 = findViewById(R.id.easypay_vip_tc_moeny_2);
        originalPrice3 = findViewById(R.id.easypay_vip_tc_moeny_3);
        originalPrice4 = findViewById(R.id.easypay_vip_tc_moeny_4);
        originalPrice5 = findViewById(R.id.easypay_vip_tc_moeny_5);
        originalPrice6 = findViewById(R.id.easypay_vip_tc_moeny_6);
        productName1 = findViewById(R.id.easypay_vip_tc_info_1);
        productName2 = findViewById(R.id.easypay_vip_tc_info_2);
        productName3 = findViewById(R.id.easypay_vip_tc_info_3);
        productName4 = findViewById(R.id.easypay_vip_tc_info_4);
        productName5 = findViewById(R.id.easypay_vip_tc_info_5);
        productName6 = findViewById(R.id.easypay_vip_tc_info_6);
        presentPrice1 = findViewById(R.id.easypay_vip_tc_num_1);
        presentPrice2 = findViewById(R.id.easypay_vip_tc_num_2);
        presentPrice3 = findViewById(R.id.easypay_vip_tc_num_3);
        presentPrice4 = findViewById(R.id.easypay_vip_tc_num_4);
        presentPrice5 = findViewById(R.id.easypay_vip_tc_num_5);
        presentPrice6 = findViewById(R.id.easypay_vip_tc_num_6);
        vipTitleTv = findViewById(R.id.easypay_vip_title_tv);
        topLinearLayout1 = findViewById(R.id.easypay_vip_top_linearLayout_1);
        topLinearLayout2 = findViewById(R.id.easypay_vip_top_linearLayout_2);
        topLinearLayout3 = findViewById(R.id.easypay_vip_top_linearLayout_3);
        topLinearLayout4 = findViewById(R.id.easypay_vip_top_linearLayout_4);
        topLinearLayout5 = findViewById(R.id.easypay_vip_top_linearLayout_5);
        topLinearLayout6 = findViewById(R.id.easypay_vip_top_linearLayout_6);
        topImageView1 = findViewById(R.id.easypay_vip_top_imageView_1);
        topImageView2 = findViewById(R.id.easypay_vip_top_imageView_2);
        topImageView3 = findViewById(R.id.easypay_vip_top_imageView_3);
        topImageView4 = findViewById(R.id.easypay_vip_top_imageView_4);
        topImageView5 = findViewById(R.id.easypay_vip_top_imageView_5);
        topImageView6 = findViewById(R.id.easypay_vip_top_imageView_6);
        topTextView1 = findViewById(R.id.easypay_vip_top_tv_1);
        topTextView2 = findViewById(R.id.easypay_vip_top_tv_2);
        topTextView3 = findViewById(R.id.easypay_vip_top_tv_3);
        topTextView4 = findViewById(R.id.easypay_vip_top_tv_4);
        topTextView5 = findViewById(R.id.easypay_vip_top_tv_5);
        topTextView6 = findViewById(R.id.easypay_vip_top_tv_6);
        packageScroll = findViewById(R.id.easypay_vip_tc_horizontalScrollView);
        packageContainer = findViewById(R.id.easypay_vip_package_relativeLayout);
        packageTitle = findViewById(R.id.easypay_vip_package_title);
        packageYjTitle = findViewById(R.id.easypay_vip_package_yj_title);
        packageNum = findViewById(R.id.easypay_vip_package_num);
        packageFreeTxt = findViewById(R.id.easypay_vip_package_free_txt);
        vipTitleImage = findViewById(R.id.easypay_vip_title_imageView);
        wxPicTitle = findViewById(R.id.easypay_wx_pic_title);
        deletePicTitle = findViewById(R.id.easypay_delete_pic_title);

        //根据功能开关，设置对应参数名称
        if (generalSwitchService != null && generalSwitchService.isShow_PhotoRecovery_Switch()) {
            deletePicTitle.setText("保存重要照片");
            wxPicTitle.setText(AppUtils.getString(R.string.frame_str_title_three));
        } else {
            deletePicTitle.setText(AppUtils.getString(R.string.vip_str_title_two));
            wxPicTitle.setText(AppUtils.getString(R.string.vip_str_title_four));
        }

        //vip到期时间
        vipDateTv = findViewById(R.id.easypay_vip_datate_tv);
        vipInfoTv = findViewById(R.id.easypay_vip_info_tv);
        middleLinearLayout = findViewById(R.id.easypay_vip_middle_linearLayout);
        topCloseImage = findViewById(R.id.easypay_vip_top_close);
        // The close images and close layouts all route to onClick.
        topCloseImage.setOnClickListener(this);
        nonVipIntroLayout = findViewById(R.id.easypay_nonvip_second_introduct_llyt);
        noVipMiddleLayout = findViewById(R.id.easypay_novip_middle_linearLayout);

        //判断是否为修复
        safeboxImage = findViewById(R.id.easypay_safebox_img);
        safeboxText = findViewById(R.id.easypay_safebox_tv);
        // When AppUtils.isRepairVipSelect() is true, the safe-box entry switches to the private
        // photo deletion wording, the intro block is hidden and the smaller background is used.
        if (AppUtils.isRepairVipSelect()) {
            safeboxText.setText("隐私图片删除");
            safeboxImage.setImageResource(R.drawable.vip_pic_delete_icon);
            nonVipIntroLayout.setVisibility(View.GONE);
            noVipMiddleLayout.setBackground(getResources().getDrawable(R.drawable.public_vip_pay_novip_small_bg));
        }else {
            nonVipIntroLayout.setVisibility(View.VISIBLE);
            noVipMiddleLayout.setBackground(getResources().getDrawable(R.drawable.public_vip_pay_novip_middle_bg));
        }
        noVipTopCloseImage = findViewById(R.id.easypay_no_vip_top_close);
        noVipTopCloseImage.setOnClickListener(this);
        renewTextView = findViewById(R.id.easypay_zdxf_textView);
        wxPayLayout = findViewById(R.id.easypay_wx_pay_linearLayout);
        wxPaySelectIcon = findViewById(R.id.easypay_wx_pay_select_ico);
        zfbPayLayout = findViewById(R.id.easypay_zfb_pay_linearLayout);
        zfbPaySelectIcon = findViewById(R.id.easypay_zfb_pay_select_ico);
        hwPayLayout = findViewById(R.id.easypay_hw_pay_linearLayout);
        hwPaySelectIcon = findViewById(R.id.easypay_hw_pay_select_ico);
        couponLayout = findViewById(R.id.easypay_yhj_rly);
        couponLeftText = findViewById(R.id.easypay_yhj_left_textView);
        couponMiddleText = findViewById(R.id.easypay_yhj_middle_textView);
        payButton = findViewById(R.id.easypay_pay_button);
        videoButton = findViewById(R.id.easypay_video_button);
        topCloseLayout = findViewById(R.id.easypay_vip_top_close_linearLayout);
        noVipCloseLayout = findViewById(R.id.easypay_no_vip_top_close_linearLayout);
        topTitleTextView = findViewById(R.id.easypay_vip_top_title_textView);
        loadingLayout = findViewById(R.id.vip_scan_relativeLayout_loading);
        loadingView = findViewById(R.id.vip_scan_loading);
        originalPrice1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//原价加中间横线
        originalPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//原价加中间横线
        originalPrice3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//原价加中间横线
        originalPrice4.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//原价加中间横线
        originalPrice5.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//原价加中间横线
        originalPrice6.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//原价加中间横线
        packageYjTitle.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//原价加中间横线
        // All six slots accept taps even when no package fills them. onClick catches the
        // out-of-range index.
        packageLayout1.setOnClickListener(this);
        packageLayout2.setOnClickListener(this);
        packageLayout3.setOnClickListener(this);
        packageLayout4.setOnClickListener(this);
        packageLayout5.setOnClickListener(this);
        packageLayout6.setOnClickListener(this);
        wxPayLayout.setOnClickListener(this);
        zfbPayLayout.setOnClickListener(this);
        hwPayLayout.setOnClickListener(this);
        payButton.setOnClickListener(this);
        videoButton.setOnClickListener(this);
        topCloseLayout.setOnClickListener(this);
        noVipCloseLayout.setOnClickListener(this);
        //协议信息和勾选框
        payInfoMessage = findViewById(R.id.easypay_pay_info_message);
        selectAllCheck = findViewById(R.id.easypay_select_all_check);
        payTitleMessageLayout = findViewById(R.id.easypay_pay_title_message_lyt);
        // Tapping the message row toggles the checkbox through onClick.
        payTitleMessageLayout.setOnClickListener(this);
        // The presenter request is asynchronous, so packages arrive later in onVipPackageList.
        // updateVipStatus runs before initPageParams and the show report, so userVipType is
        // already set when the page is reported.
        setMembershipMessage();
        // The request bean carries only the common fields.
        PayCommentBean bean = new PayCommentBean();
        HttpCommonDataUtil.getHttpCommentBean(bean);
        // Asks the presenter for the package list.
        mPresenter.requestVipPackageInfo(1, null, bean);
        updateVipStatus();
        // Reads the extras and settles the close and video codes, after every view it touches has
        // been bound.
        initPageParams(getIntent());
        isShowVip();
        //弹窗埋点：弹窗展示埋点上报
        reportFunction("VipMenusellpupShow",
                null,
                null,null,null);
    }

    /**
     * 创建布局
     **/
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout resource that holds every view id looked up in initData.
        return R.layout.easypay_vip_second_mseeage_activity;
    }

    @Override
    public void showLoading() {
        timber.log.Timber.tag(Logger.hbq).d("EasypayVipMessageActivity  showLoading   : ");
        loadingLayout.setVisibility(View.VISIBLE);
        // Restarting on animation end keeps the Lottie loading animation looping until
        // hideLoading.
        loadingView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Replays the same asset each time a run ends.
                LottieAnimUtils.playAnimation(EasypayVipSecondMessageActivity.this, loadingView, "vip_loading.json");
                super.onAnimationEnd(animation);
            }
        });
        // Starts the first run.
        LottieAnimUtils.playAnimation(EasypayVipSecondMessageActivity.this, loadingView, "vip_loading.json");
    }

    @Override
    public void hideLoading() {
        timber.log.Timber.tag(Logger.hbq).d("EasypayVipMessageActivity  hideLoading   : ");
        // Hides the overlay first. The animation is stopped only while the view reference still
        // exists.
        loadingLayout.setVisibility(View.GONE);
        if (loadingView != null) {
            LottieAnimUtils.stopAnimation(EasypayVipSecondMessageActivity.this, loadingView, "vip_loading.json");
        }
    }

    /**
     * 依赖注入
     **/
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the module component with this activity as the view and injects this activity.
        EasypayVipComponentImpl.builder().setAppComponent(appComponent).setContract(this)
                .build().inject(this);
    }

    @Override
    public void updateVipItem(VipInfoList.VipInfoListBean data, int from) {
        // Stores the member info under "vipKeyInfo", even when it is null.
        PrefsUtil.getInstance().putObject("vipKeyInfo", data);//保存数据
        String attrChannel = AppUtils.getAttrChannel();
        // Saves the attribution channel only when none is stored yet.
        if (data != null && attrChannel == null && data.getAttrChannel() != null) {
            AppUtils.saveAttrChannel(data.getAttrChannel());
        }
        if (data != null) {
            // Opens the success page with the member time and the report fields.
            Intent intent = new Intent(this, EasypayVipSuccessActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("vipTime", data.getVipTime());
            intent.putExtra("pageFunction", pageFunction);
            intent.putExtra("pageScene", pageScene);
            intent.putExtra("pageStyle", pageStyle);
            startActivity(intent);
        }
        // The page closes whether or not data arrived.
        finish();
    }

    @Override
    public void onVipBack() {
        // Offers the coupon retain flow under the conditions checked in checkCouponAndPay.
        checkCouponAndPay();
    }

    @Override
    public void showPopUp(String orderNo, boolean activeCreateOrder, boolean activePay) {
        // Stored for onActivityResult.
        this.orderNo = orderNo;
        // Both flags false is the paid case. Any other combination only stores the order number.
        if (!activeCreateOrder && !activePay) {
            //  支付成功
            onPaySuccess();
        }

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the result, the selected package's id and the stored order number to
        // PayConfigController. The callback does nothing with the result.
        super.onActivityResult(requestCode, resultCode, data);
        // Dereferences selectedPackage, so a result arriving before any package is selected
        // throws.
        PayConfigController.getInstance().notifyPayFailed(this, requestCode, resultCode, data,
                selectedPackage.getId(), orderNo, new ResultCallback() {
                    @Override
                    public void onResult(String payResult) {

                    }
                });
    }

    @Override
    public Context getActivity() {
        // Returns this activity as the Context for navigation calls.
        return this;
    }
    /**
     * Sent from the agreement popup. Type 1 means the user accepted, so the box is ticked and
     * payment proceeds.
     */
    @Subscriber(tag = "vip_vipagreementpop_ok", mode = ThreadMode.MAIN)
    public void onVipSuccessEvent(BackHomeEvent event) {
        // Other event types are ignored.
        if (event.type==1) {
            // Ticks the box first, so a later pay tap passes the check without showing the popup.
            selectAllCheck.setChecked(true);
            payConfirm();
        }

    }

    /**
     * Fills up to six slots by index. A package with isSelect "1" becomes selectedPackage and sets
     * the pay channel and button. If several are marked, the last one wins. Only the first package
     * also fills the single-package container.
     */
    @Override
    public void showVipTypes(List<VipTypeList.VipTypeListBean> packageData) {
        // Stored even when null, in which case later slot taps skip their selection.
        packageList = packageData;
        if (packageData != null) {
            // Sets the isCalculate flags that setPackageSelected reads below.
            updatePackageLayouts();
            for (int i = 0; i < packageList.size(); i++) {
                if (i == 0) {
                    // A null entry leaves its slot's texts as they were.
                    if ( packageData.get(i) != null) {
                        productName1.setText(packageData.get(i).getProductName()+"");
                        // The single-package container mirrors index 0.
                        packageTitle.setText(packageData.get(i).getProductName()+"");
                        presentPrice1.setText(packageData.get(i).getPresentPrice()+"");
                        packageNum.setText(packageData.get(i).getPresentPrice()+"");
                        originalPrice1.setText("原价￥" + packageData.get(i).getOriginalPrice());
                        packageYjTitle.setText("原价￥" + packageData.get(i).getOriginalPrice());

                        //默认选中
                        if ("1".equals(packageData.get(i).getIsSelect())) {
                            // Applies the channels and the button before highlighting, because
                            // setPackageSelected is called with isClick false and does not
                            // recolour.
                            selectedPackage = packageData.get(i);
                            // The +"" turns a null channel list into "null".
                            payTypeSelected = selectedPackage.getPayType()+"";
                            updatePayTypeSelection(payTypeSelected);
                            updatePayButton(packageData.get(i));

                            packageLayout1.setBackgroundResource(R.drawable.vip_package_solid_ffe9e9_stroke_f23f14_small);
                            topLinearLayout1.setBackgroundResource(R.drawable.vip_solid_f88f15_corners_big);
                            topTextView1.setTextColor(getResources().getColor(R.color.public_white));
                        }
                        // Sets only this slot's badge.
                        setPackageSelected(packageLayout1, topLinearLayout1, topImageView1, topTextView1, packageData.get(i), isCalculate1, false);
                    }

                }else if (i==1){
                    if ( packageData.get(i) != null) {
                        productName2.setText(packageData.get(i).getProductName()+"");
                        presentPrice2.setText(packageData.get(i).getPresentPrice()+"");
                        originalPrice2.setText("原价￥" + packageData.get(i).getOriginalPrice());

                        //默认选中
                        if ("1".equals(packageData.get(i).getIsSelect())) {
                            selectedPackage = packageData.get(i);
                            payTypeSelected = selectedPackage.getPayType()+"";
                            updatePayTypeSelection(payTypeSelected);
                            updatePayButton(packageData.get(i));

                            packageLayout2.setBackgroundResource(R.drawable.vip_package_solid_ffe9e9_stroke_f23f14_small);
                            topLinearLayout2.setBackgroundResource(R.drawable.vip_solid_f88f15_corners_big);
                            topTextView2.setTextColor(getResources().getColor(R.color.public_white));
                        }
                        setPackageSelected(packageLayout2, topLinearLayout2, topImageView2, topTextView2, packageData.get(i), isCalculate2, false);

                    }
                }else if (i==2){
                    if ( packageData.get(i) != null) {
                        productName3.setText(packageData.get(i).getProductName()+"");
                        presentPrice3.setText(packageData.get(i).getPresentPrice()+"");
                        originalPrice3.setText("原价￥" + packageData.get(i).getOriginalPrice());

                        //默认选中
                        if ("1".equals(packageData.get(i).getIsSelect())) {
                            selectedPackage = packageData.get(i);
                            payTypeSelected = selectedPackage.getPayType()+"";
                            updatePayTypeSelection(payTypeSelected);
                            updatePayButton(packageData.get(i));

                            packageLayout3.setBackgroundResource(R.drawable.vip_package_solid_ffe9e9_stroke_f23f14_small);
                            topLinearLayout3.setBackgroundResource(R.drawable.vip_solid_f88f15_corners_big);
                            topTextView3.setTextColor(getResources().getColor(R.color.public_white));
                        }
                        setPackageSelected(packageLayout3, topLinearLayout3, topImageView3, topTextView3, packageData.get(i), isCalculate3, false);
                    }

                }else if (i==3){
                    if ( packageData.get(i) != null) {
                        productName4.setText(packageData.get(i).getProductName()+"");
                        presentPrice4.setText(packageData.get(i).getPresentPrice()+"");
                        originalPrice4.setText("原价￥" + packageData.get(i).getOriginalPrice());
                        //默认选中
                        if ("1".equals(packageData.get(i).getIsSelect())) {
                            selectedPackage = packageData.get(i);
                            payTypeSelected = selectedPackage.getPayType()+"";
                            updatePayTypeSelection(payTypeSelected);
                            updatePayButton(packageData.get(i));

                            packageLayout4.setBackgroundResource(R.drawable.vip_package_solid_ffe9e9_stroke_f23f14_small);
                            topLinearLayout4.setBackgroundResource(R.drawable.vip_solid_f88f15_corners_big);
                            topTextView4.setTextColor(getResources().getColor(R.color.public_white));
                        }
                        setPackageSelected(packageLayout4, topLinearLayout4, topImageView4, topTextView4, packageData.get(i), isCalculate4, false);
                    }

                }else if (i==4){
                    if ( packageData.get(i) != null) {
                        productName5.setText(packageData.get(i).getProductName()+"");
                        presentPrice5.setText(packageData.get(i).getPresentPrice()+"");
                        originalPrice5.setText("原价￥" + packageData.get(i).getOriginalPrice());

                        //默认选中
                        if ("1".equals(packageData.get(i).getIsSelect())) {
                            selectedPackage = packageData.get(i);
                            payTypeSelected = selectedPackage.getPayType()+"";
                            updatePayTypeSelection(payTypeSelected);
                            updatePayButton(packageData.get(i));

                            packageLayout5.setBackgroundResource(R.drawable.vip_package_solid_ffe9e9_stroke_f23f14_small);
                            topLinearLayout5.setBackgroundResource(R.drawable.vip_solid_f88f15_corners_big);
                            topTextView5.setTextColor(getResources().getColor(R.color.public_white));
                        }
                        setPackageSelected(packageLayout5, topLinearLayout5, topImageView5, topTextView5, packageData.get(i), isCalculate5, false);
                    }

                }else if (i==5){
                    if ( packageData.get(i) != null) {
                        productName6.setText(packageData.get(i).getProductName()+"");
                        presentPrice6.setText(packageData.get(i).getPresentPrice()+"");
                        originalPrice6.setText("原价￥" + packageData.get(i).getOriginalPrice());

                        //默认选中
                        if ("1".equals(packageData.get(i).getIsSelect())) {
                            selectedPackage = packageData.get(i);
                            payTypeSelected = selectedPackage.getPayType()+"";
                            updatePayTypeSelection(payTypeSelected);
                            updatePayButton(packageData.get(i));

                            packageLayout6.setBackgroundResource(R.drawable.vip_package_solid_ffe9e9_stroke_f23f14_small);
                            topLinearLayout6.setBackgroundResource(R.drawable.vip_solid_f88f15_corners_big);
                            topTextView6.setTextColor(getResources().getColor(R.color.public_white));
                        }
                        setPackageSelected(packageLayout6, topLinearLayout6, topImageView6, topTextView6, packageData.get(i), isCalculate6, false);
                    }

                }
            }
        }
    }
    @Override
    public void onClick(View view) {
        // The view id is compared along an if chain, and ids not listed do nothing.
        final int id = view.getId();
        // Creates a map that is never stored.
        new HashMap<>();
        if (id == R.id.easypay_vip_tc_relativeLayout_1) {
            try {
                // A slot beyond the end of the list throws IndexOutOfBounds here, and the catch
                // swallows it, so selectedPackage stays as it was.
                if (packageList != null && packageList.get(0) != null) {
                    selectedPackage = packageList.get(0);
                    // Unlike showVipTypes, this passes the raw value, so a null list takes
                    // updatePayTypeSelection's empty branch and selects channel 1.
                    payTypeSelected = packageList.get(0).getPayType();
                    updatePayTypeSelection(payTypeSelected);
                    //按钮文字显示
                    updatePayButton(selectedPackage);
                }
            }catch (Exception e){
            }
            // Runs after the try even when the tap found no package, so the slot is highlighted
            // using the previous selectedPackage.
            setPackageSelected(packageLayout1, topLinearLayout1, topImageView1, topTextView1, selectedPackage, isCalculate1, true);

        } else if (id == R.id.easypay_vip_tc_relativeLayout_2) {
            try {
                if (packageList != null && packageList.get(1) != null) {
                    selectedPackage = packageList.get(1);
                    payTypeSelected = packageList.get(1).getPayType();
                    updatePayTypeSelection(payTypeSelected);
                    //按钮文字显示
                    updatePayButton(selectedPackage);
                }
            }catch (Exception e){
            }
            setPackageSelected(packageLayout2, topLinearLayout2, topImageView2, topTextView2, selectedPackage, isCalculate2, true);
        } else if (id == R.id.easypay_vip_tc_relativeLayout_3) {
            try {
                if (packageList != null && packageList.get(2) != null) {
                    selectedPackage = packageList.get(2);
                    payTypeSelected = packageList.get(2).getPayType();
                    updatePayTypeSelection(payTypeSelected);
                    //按钮文字显示
                    updatePayButton(selectedPackage);
                }
            }catch (Exception e){
            }
            setPackageSelected(packageLayout3, topLinearLayout3, topImageView3, topTextView3, selectedPackage, isCalculate3, true);
        } else if (id == R.id.easypay_vip_tc_relativeLayout_4) {
            try {
                if (packageList != null && packageList.get(3) != null) {
                    selectedPackage = packageList.get(3);
                    payTypeSelected = packageList.get(3).getPayType();
                    updatePayTypeSelection(payTypeSelected);
                    //按钮文字显示
                    updatePayButton(selectedPackage);
                }
            }catch (Exception e){

            }
            setPackageSelected(packageLayout4, topLinearLayout4, topImageView4, topTextView4, selectedPackage, isCalculate4, true);
        } else if (id == R.id.easypay_vip_tc_relativeLayout_5) {
            try {
                if (packageList != null && packageList.get(4) != null) {
                    selectedPackage = packageList.get(4);
                    payTypeSelected = packageList.get(4).getPayType();
                    updatePayTypeSelection(payTypeSelected);
                    //按钮文字显示
                    updatePayButton(selectedPackage);
                }
            }catch (Exception e){

            }
            setPackageSelected(packageLayout5, topLinearLayout5, topImageView5, topTextView5, selectedPackage, isCalculate5, true);
        } else if (id == R.id.easypay_vip_tc_relativeLayout_6) {
            try {
                if (packageList != null && packageList.get(5) != null) {
                    selectedPackage = packageList.get(5);
                    payTypeSelected = packageList.get(5).getPayType();
                    updatePayTypeSelection(payTypeSelected);
                    //按钮文字显示
                    updatePayButton(selectedPackage);
                }
            }catch (Exception e){
            }
            setPackageSelected(packageLayout6, topLinearLayout6, topImageView6, topTextView6, selectedPackage, isCalculate6, true);
        } else if (id == R.id.easypay_wx_pay_linearLayout) {
            // A manual pick overrides the channel that updatePayTypeSelection chose, until the
            // next package is applied.
            payType = "1";
            wxPaySelectIcon.setImageResource(R.drawable.vip_garbage_checkbox_checked);
            zfbPaySelectIcon.setImageResource(R.drawable.vip_checkbox_unchecked);
            hwPaySelectIcon.setImageResource(R.drawable.vip_checkbox_unchecked);
        } else if (id == R.id.easypay_zfb_pay_linearLayout) {
            payType = "2";
            zfbPaySelectIcon.setImageResource(R.drawable.vip_garbage_checkbox_checked);
            wxPaySelectIcon.setImageResource(R.drawable.vip_checkbox_unchecked);
            hwPaySelectIcon.setImageResource(R.drawable.vip_checkbox_unchecked);
        } else if (id == R.id.easypay_hw_pay_linearLayout) {
            payType = "3";
            zfbPaySelectIcon.setImageResource(R.drawable.vip_checkbox_unchecked);
            wxPaySelectIcon.setImageResource(R.drawable.vip_checkbox_unchecked);
            hwPaySelectIcon.setImageResource(R.drawable.vip_garbage_checkbox_checked);
        } else if (id == R.id.easypay_pay_button) {
            // The two-second click guard stops duplicate orders from quick repeated taps.
            if (AppUtils.isFastTwoSecondClick()) {
                return;
            }
            // viptype tells the agreement popup whether the chosen package is auto-renew (1) or
            // not (2).
            int buyVipType = 2;//续费开通会员
            // automaticFee comes from the package applied last.
            if (!TextUtils.isEmpty(automaticFee) && automaticFee.equals("1")) {
                buyVipType = 1;//自动续费
            }

            //开关为1且勾选，则支付；开关为1且未勾选，弹出协议弹窗；其他情况直接支付
            if (!TextUtils.isEmpty(agreementType) && agreementType.equals("1")) {
                // With agreementType "1", every package needs the tick.
                boolean isSelectAgreement = selectAllCheck.isChecked();
                if (isSelectAgreement) {
                    payConfirm();
                } else {
                    // Payment then resumes only if onVipSuccessEvent later receives type 1.
                    ARouter.getInstance().build("/vip/EasypayVipAgreementPopActivity")
                            .withInt("viptype", buyVipType)
                            .navigation(getActivity());
                }

            } else if (!TextUtils.isEmpty(agreementType) && agreementType.equals("2")) {//开关为2时，自动续费套餐需勾选协议
                boolean isSelectAgreement = selectAllCheck.isChecked();//是否勾选协议
                // With agreementType "2", only auto-renew packages are gated by the checkbox.
                if (!TextUtils.isEmpty(automaticFee) && automaticFee.equals("1")) {
                    if (isSelectAgreement) {
                        payConfirm();
                    } else {
                        ARouter.getInstance().build("/vip/EasypayVipAgreementPopActivity")
                                .withInt("viptype", buyVipType)
                                .navigation(getActivity());
                    }
                } else {
                    // In this mode, non-renewal packages pay without the checkbox.
                    payConfirm();
                }

            } else {
                // Any other switch value pays directly.
                payConfirm();
            }
        } else if (id == R.id.easypay_vip_top_close_linearLayout
                || id == R.id.easypay_no_vip_top_close
                || id == R.id.easypay_vip_top_close
                || id == R.id.easypay_no_vip_top_close_linearLayout) {
            // Same close handling as back, then the page closes itself.
            handleCloseAction();
            finish();//点击关闭按钮
        } else if (id == R.id.easypay_video_button) {// 看视频
            // isFastClick drops quick repeated taps on the video button.
            if (AppUtils.isFastClick()) {
                return;
            }
            // The video ad is reached only with a network connection. The page closes after
            // routing, and the source page and entry are passed on.
            dealFromPageShowData(toType, VipPageFromHelper.PLACE_VIDEO, showVideoAds);
            if (NetWorkUtils.hasNetWork()) {
                ARouter.getInstance().build("/frame/RewardOrFullVideoAdActivity")
                        .withString("key_for_full_code", videoAdCode)
                        .withString(RouterParams.TO_TYPE, toType)   //从哪个页面跳转过来
                        .withString("pageFromFunc", pageFromFunc)   //从哪个入口点击过来
                        .navigation(this);
                // Closes this page after routing to the ad.
                finish();
            } else {
                ToastUtils.showLong("打开网络才能用哟!");
            }

        } else if (id == R.id.easypay_select_all_check || id == R.id.easypay_pay_title_message_lyt) {
            // Flips the checkbox state on each tap.
            if (selectAllCheck.isChecked()) {
                selectAllCheck.setChecked(false);
            } else {
                selectAllCheck.setChecked(true);
            }
        }

    }
    @Override
    public void onStart() {
        super.onStart();
        // The button animation runs between onStart and onStop, so it stops while the page is not
        // visible.
        buttonAnimHelper.startAnim(payButton);
    }

    @Override
    public void onResume() {
         // ImmersionBar is set up before super.onResume in this class.
         ImmersionBar.with(this)
               .fitsSystemWindows(true)
               .statusBarColor(R.color.public_transparent_80)
               .statusBarDarkFont(true, 0.2f)
               .init();
        super.onResume();

        if (resumeSigning){
            //跳转回签约页面
            ARouter.getInstance().build("/vip/EasypaySigningActivity")
                    .withString("pageFunction", pageFunction)
                    .withString("pageScene", pageScene)
                    .withString("pageStyle", pageStyle)
                    .navigation(getActivity());
            // Finishes after routing to the signing page.
            finish();
        }
    }

    @Override
    public void onPause() {
        // Only forwards to super.
        super.onPause();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the button animation started in onStart.
        buttonAnimHelper.stopAnim();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingView != null) {
            // Cancels the loading animation and drops the reference, so a later hideLoading skips
            // its stop call.
            loadingView.cancelAnimation();
            loadingView = null;
        }

        // Cancelling stops the timer from writing to views after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

    }

}
