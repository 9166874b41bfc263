/*
 * Sells consumable VIP packages for one function and shows how many uses remain. initData binds
 * views, reads intent extras, shows the cached count and asks the presenter for the count and the
 * package list. Presenter callbacks then fill up to six cards and pick a default package and pay
 * type. A pay tap checks the agreement setting, builds an order and hands it to the presenter.
 * Success sends a second count query whose reply opens the success page. Closing runs tracking
 * and, by a switch value, shows an ad or starts a coupon flow, using ad codes picked when the page
 * was shown.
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
import android.text.Spannable;
import android.text.SpannableString;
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
import com.seldeno.adlibrary.utils.AdHelper;
import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.dranemex.mgpay.b.ResultCallback;
import com.dranemex.mgpay.controller.PayConfigController;
import com.dranemex.mgpay.controller.VipPayHelper;
import com.dranemex.module.vip.R;
import com.dranemex.module.vip.contract.VipFullView;
import com.dranemex.module.vip.component.EasypayVipComponentImpl;
import com.dranemex.module.vip.mvp.presenter.EasypayVipSecondPresenter;
import com.dranemex.module.vip.popup.PopTracker;
import com.garmedex.armscomponent.commonres.anim.AnimController;
import com.garmedex.armscomponent.commonres.anim.LottieAnimUtils;
import com.garmedex.armscomponent.commonsdk.core.BackHomeEvent;
import com.garmedex.armscomponent.commonsdk.core.RepairVipEvent;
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
import com.garmedex.armscomponent.commonservice.common.constants.CommonConstants;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;
import com.open.umeng.push.UMengAgent;

import timber.log.Timber;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Route(path = "/vip/ConsumableVipActivity")
public class ConsumableVipActivity extends BaseActivity<EasypayVipSecondPresenter> implements View.OnClickListener, VipFullView {

    /**
     * Passed as the group of the first count query in initData. It must stay different from
     * paySuccessType, because updateVipItem opens the success page whenever the group equals that
     * value.
     */
    private int queryVipType = 1;//请求VIP信息类型 1初始查询 2购买成功后查询

    /**
     * Cards 1 to 6 stand for list positions 0 to 5. showVipTypes fills them, layoutPackagesByCount
     * sizes or shows them, and onClick maps each card id back to the same position. A seventh
     * package has no card.
     */
    private RelativeLayout packageLayout1;
    private RelativeLayout packageLayout2;
    private RelativeLayout packageLayout3;
    private RelativeLayout packageLayout4;
    private RelativeLayout packageLayout5;
    private RelativeLayout packageLayout6;

    /**
     * Each pay option is a row plus a check icon. updatePayTypeSelection decides which rows are
     * visible for a package, while the row taps in onClick only swap the icons and set payType.
     */
    private RelativeLayout wxPayLayout;
    private ImageView wxPayCheck;
    private RelativeLayout aliPayLayout;
    private ImageView aliPayCheck;
    private RelativeLayout hwPayLayout;
    private ImageView hwPayCheck;

    /**
     * Badge containers on top of each card. updatePackageSelection shows or hides one per call. On
     * a tap it gives every one the plain background before the tapped one gets the highlighted
     * background.
     */
    private LinearLayout topLayoutFirst;
    private LinearLayout topLayoutSecond;
    private LinearLayout topLayoutThird;
    private LinearLayout topLayoutFourth;
    private LinearLayout topLayoutFifth;
    private LinearLayout topLayoutSixth;

    /**
     * Badge texts. setLabelTag writes a server label here when one exists, and a tap recolours all
     * six before giving the tapped one the selected colour.
     */
    private TextView topTextFirst;
    private TextView topTextSecond;
    private TextView topTextThird;
    private TextView topTextFourth;
    private TextView topTextFifth;
    private TextView topTextSixth;

    /**
     * Badge images. setLabelTag hides them when the package has a label, so the label text takes
     * their place.
     */
    private ImageView topImageFirst;
    private ImageView topImageSecond;
    private ImageView topImageThird;
    private ImageView topImageFourth;
    private ImageView topImageFifth;
    private ImageView topImageSixth;

    /**
     * Original prices. initData gives them a strike-through, and showVipTypes fills them with a
     * "原价￥" prefix.
     */
    private TextView originalPrice1;
    private TextView originalPrice2;
    private TextView originalPrice3;
    private TextView originalPrice4;
    private TextView originalPrice5;
    private TextView originalPrice6;

    /**
     * Card titles, filled from each package's product name in showVipTypes.
     */
    private TextView packageName1;
    private TextView packageName2;
    private TextView packageName3;
    private TextView packageName4;
    private TextView packageName5;
    private TextView packageName6;

    /**
     * Current prices shown on the cards. The first package's value is also copied to packagePrice
     * for the single-package view.
     */
    private TextView presentPrice1;
    private TextView presentPrice2;
    private TextView presentPrice3;
    private TextView presentPrice4;
    private TextView presentPrice5;
    private TextView presentPrice6;

    /**
     * True while the package selected last had a coupon with time left when it was selected.
     * onPaySuccess uses it to decide whether the stored coupon keys are cleared.
     */
    private boolean hasCoupon = false;
    /**
     * Order number from the last showPopUp. onActivityResult passes it to notifyPayFailed together
     * with the selected package id. It stays empty until a payment reply arrives.
     */
    private String orderNo = "";
    //对应套餐的isCalculate是否为"1"
    private boolean calculateFlag1 = false;
    private boolean calculateFlag2 = false;
    private boolean calculateFlag3 = false;
    private boolean calculateFlag4 = false;
    private boolean calculateFlag5 = false;
    private boolean calculateFlag6 = false;

    /**
     * Only one of these two is meant to show: the scrolling row of cards, or the single-package
     * view that layoutPackagesByCount switches to when exactly one package exists.
     */
    private HorizontalScrollView packageScrollView;
    private RelativeLayout singlePackageLayout;
    private TextView packageTitle;
    private TextView packageOriginalTitle;
    private TextView packagePrice;
    private ImageView titleImage;
    private ImageView closeImage;
    private TextView packageFreeText;
    /**
     * Remaining-count text. showResidueNum sets it from the cache in initData and again from each
     * count reply in updateVipItem.
     */
    private TextView residueNumText;

    private TextView copyWritingText;//文案
    private TextView renewText;//续费描述

    /**
     * Coupon amount and countdown texts inside couponLayout. setCouponCountdown fills the amount,
     * and the timer ticks the countdown.
     */
    private TextView couponLeftText;
    private TextView couponCountdownText;

    /**
     * The pay button's text comes from the selected package or its daily price, and the countdown
     * finish can rewrite it. buttonAnimHelper animates the button between onStart and onStop.
     */
    private Button payButton;
    private Button videoButton;

    /**
     * payInfoMessage carries the agreement text with clickable links. agreeCheck is the tick that
     * the pay click reads for agreement types "1" and "2".
     */
    private TextView payInfoMessage;
    private CheckBox agreeCheck;
    private LinearLayout payTitleMessageLayout;

    /**
     * Holds the timer for the selected package's coupon. setCouponCountdown cancels the old one
     * before creating the next, and onDestroy cancels whichever one is held.
     */
    private CountDownTimer couponCountDownTimer;
    /**
     * Loading overlay and its animation, driven by showLoading and hideLoading.
     */
    private RelativeLayout loadingLayout;
    private LottieAnimationView loadingAnimation;
    private RelativeLayout couponLayout;

    /**
     * Ad code for the video button. Only the SHOW pass of dealFromPageShowData sets it. For a
     * source whose callback sets none, it stays null and the ad page receives null.
     */
    private String unlockAdCode;
    /**
     * Ad code for the close path. It is set the same way as unlockAdCode and read by
     * handleCloseOrBack and by both coupon-flow calls.
     */
    private String closeAdCode;

    /**
     * Passed as the group of the follow-up count query in onPaySuccess. updateVipItem compares
     * against it to tell that reply from the first one.
     */
    private int paySuccessType = 2;//购买成功后查询vip信息
    /**
     * Raw pay-type list of the selected package, such as "1,2". showVipTypes stores it with a ""
     * prefix, and onClick stores it as returned.
     */
    private String payTypeSelected;
    /**
     * Read from the intent. It names the cache key for the remaining count and travels with every
     * count query, the pay request and the success page.
     */
    private String functionName;

    /**
     * Set by showPopUp. onResume reads it to open the signing page and close this one.
     */
    boolean needSigning = false;

    /**
     * Returns this activity, used as the navigation context for the router calls that open other
     * pages.
     */
    @Override
    public Context getActivity() {
        return this;
    }

    /**
     * Source id from the "toType" extra. PopTracker uses it to choose the source callback. The
     * close path checks it with isVipPopSource to pick an in-place ad or the full-screen ad page.
     */
    private String comeFromPage = "";

    /**
     * From the "pageFromFunc" extra. Several source callbacks use it to choose restore or delete
     * ad codes and button text, and the video button passes it on to the ad page.
     */
    private String pageFromFunc = "";

    /**
     * Sent as the user VIP field of every report built by reportFunctionEvent.
     */
    private String userVipState = "0";
    /**
     * Starts as "1". A package's pay-type list or a tap on a pay row replaces it, and startPay and
     * onPaySuccess send it.
     */
    private String payType = "1";//支付类型：1微信，2支付宝，3华为
    /**
     * Set from the selected package when startPay runs, then reused by onPaySuccess, so the
     * follow-up query names the package that was paid for.
     */
    private String productId = null;
    /**
     * Replaced by the selected package's value in updateSelectedPackageView. The countdown finish,
     * the pay click and the agreement checks all read it.
     */
    private String automaticFee = "0";  // 1表示自动续费
    /**
     * From the "uMengStr" extra, and sent as "showType" with the pay-success analytics event. It
     * is null when the extra is absent.
     */
    private String umengShowType = null;//埋点区分的参数

    /**
     * setCouponCountdown sets it true when it shows a live coupon. startPay sends the coupon id
     * only when this is true and the package carries a coupon.
     */
    private boolean couponEnabled = true;//优惠券是否可用
    /**
     * pageFunction and pageScene come from the intent. They go into every report, both coupon-flow
     * calls, the pay request and the pages opened next.
     */
    private String pageFunction = null;
    private String pageScene = null;
    /**
     * Sent in each report and forwarded to the signing page in onResume.
     */
    private String pageStyle = "default";
    /**
     * Package list from showVipTypes. While it is null, card taps change no selection and only
     * redraw the highlight.
     */
    private List<VipTypeList.VipTypeListBean> vipTypeList;
    /**
     * null until showVipTypes finds a package with isSelect "1" or a card is tapped. startPay does
     * nothing while it is null.
     */
    private VipTypeList.VipTypeListBean selectedVipType;//用户选择的套餐

    /**
     * From the "showVideoAds" extra, true by default. It sets the video button's visibility and
     * goes to every PopTracker call.
     */
    private boolean showVideoAds = true;

    /**
     * Created in initData, which runs in onCreate before onStart starts it on the pay button.
     */
    private AnimController buttonAnimHelper;

    /**
     * Filled by ARouter.inject in initData from the named service path. It supplies the close-path
     * switch, the failure-coupon switches and agreementType.
     */
    @Autowired(name = "/vip/service/GeneralSwitchService")
    GeneralSwitchService generalSwitchService;

    /**
     * Prefix for the daily-price button text, e.g. a daily price of "0.5" gives "立即开通(约0.5/天)".
     */
    private String buyButtonDefaultText = "立即开通";

    /**
     * It also picks the agreement text. "1" selects vip_info3_message for plain packages, and "1"
     * or "2" select vip_info4_message for auto-renewal ones.
     */
    private String agreementType = "0";  //协议配置，决定勾选框和协议文案的显示

    private String vipUpdateTimeNum;

    /**
     * Puts the remaining count into the vip_residue_num string. A null bean returns early, so the
     * text keeps its earlier value, such as the layout text when no cache exists.
     */
    private void showResidueNum(VipInfoList.VipInfoListBean vipInfo) {
        if (vipInfo == null) return;
        int num = vipInfo.getVipNum();
        String str = getString(R.string.vip_residue_num, num);
        residueNumText.setText(str);
    }

    /**
     * 优惠券倒计时
     *
     * @param millisInFuture 倒计时总时长
     */
    private void startCouponCountdown(long millisInFuture) {
        // Ticks once a second. onTick receives the remaining millis, e.g. 3661000 gives one hour,
        // one minute and one second to format.
        couponCountDownTimer = new CountDownTimer(millisInFuture, 1000) {  //CountDownTimer  参数（总时间，间隔时间）
            @Override
            public void onFinish() {

                couponCountdownText.setText("00:00:00");//显示时间
                // When the coupon expires, the button text returns to the no-coupon form. It does
                // so only when a daily price exists.
                if (selectedVipType != null && selectedVipType.getDailyPrice() != null) {
                    if (automaticFee != null && automaticFee.equals("1")) {
                        if (selectedVipType.getBuyButtonTxt() != null) {
                            payButton.setText("" + selectedVipType.getBuyButtonTxt());
                        }
                    } else {
                        payButton.setText(buyButtonDefaultText + "(约" + selectedVipType.getDailyPrice() + "/天)");
                    }
                }

                // hasCoupon is left true here, so a later onPaySuccess still clears the stored
                // coupon keys.
                couponLayout.setVisibility(View.GONE);
                // After expiry, startPay stops attaching the coupon id, even though the package
                // still carries it.
                couponEnabled = false;
                this.cancel();
            }

            @SuppressLint("SimpleDateFormat")
            @Override
            public void onTick(long millisUntilFinished) {
                String time = DateUtil.formatDateTime(millisUntilFinished);
                couponCountdownText.setText(time);
            }
        };
    }

    /**
     * 关闭或者返回时执行
     */
    private void handleCloseOrBack() {

        // Runs the close tracking before any ad or coupon step. The CLOSE action does not change
        // the ad codes, because each source callback acts only on ACTION_SHOW.
        dealFromPageShowData(comeFromPage, PopTracker.ACTION_CLOSE, showVideoAds);

        // Sent before the switch check, with the selected package's fields when one exists.
        reportFunctionEvent("VipMenusellpupClick", "close", null, null, null);

        Timber.tag(Logger.acan).d("ConsumableVipActivity  closeOrBackInit  comeFrom : "
                + comeFromPage + "  closeAdCode : " + closeAdCode);

        // closeAdCode was set by the SHOW branch of dealFromPageShowData when the page opened. If
        // that branch did not match, closeAdCode stays null here.
        if (generalSwitchService != null) {
            // Each branch calls the switch again. A value outside "advert", "coupon" and
            // "advert&coupon" does nothing.
            if (generalSwitchService.open_VipPay_showAdOrCoupon().equals("advert")) {//广告
                // Pop sources show the ad in place through AdHelper with type 3. Every other
                // source opens the full-screen ad page with the same close code.
                if (PopTracker.isVipPopSource(comeFromPage)) {
                    new AdHelper().showAd(CommonApplication.getAppContext(), 3, closeAdCode);
                } else {
                    ARouter.getInstance().build("/frame/RewardOrFullVideoAdActivity")
                            .withString("key_for_full_code", closeAdCode)
                            .navigation(this);
                }
            } else if (generalSwitchService.open_VipPay_showAdOrCoupon().equals("coupon")) {//优惠券
                // The pair "vipFailureTime" (epoch millis) and "CouponPrice" describes a coupon
                // held earlier. A missing pair (0 or null), or an expiry already passed, starts a
                // new coupon flow. A coupon still valid is left alone.
                Long dateStr = PrefsUtil.getInstance().getLong("vipFailureTime", 0L);
                String couponPrice = PrefsUtil.getInstance().getString("CouponPrice", null);
                if (dateStr == 0 || couponPrice == null) {
                    VipPayHelper.getInstance().startCouponFlow(false, pageFunction, pageScene, comeFromPage, closeAdCode);
                } else {
                    // Remaining coupon life in milliseconds. For example, an expiry 60000 ms after
                    // now gives 60000, a positive value, so this branch starts no new flow.
                    Long timeEnd = dateStr - System.currentTimeMillis();
                    if (timeEnd <= 0) {
                        VipPayHelper.getInstance().startCouponFlow(false, pageFunction, pageScene, comeFromPage, closeAdCode);
                    }
                }
            } else if (generalSwitchService.open_VipPay_showAdOrCoupon().equals("advert&coupon")) {//广告和优惠券
                // This branch is the same check as the coupon branch, with one difference. While
                // the stored coupon is still valid, an ad is shown instead of a new coupon. The
                // true argument asks the coupon flow to include the ad as well.
                Long dateStr = PrefsUtil.getInstance().getLong("vipFailureTime", 0L);
                String couponPrice = PrefsUtil.getInstance().getString("CouponPrice", null);
                if (dateStr == 0 || couponPrice == null) {
                    VipPayHelper.getInstance().startCouponFlow(true, pageFunction, pageScene, comeFromPage, closeAdCode);
                } else {
                    Long timeEnd = dateStr - System.currentTimeMillis();
                    if (timeEnd > 0) {
                        if (PopTracker.isVipPopSource(comeFromPage)) {
                            new AdHelper().showAd(CommonApplication.getAppContext(), 3, closeAdCode);
                        } else {
                            ARouter.getInstance().build("/frame/RewardOrFullVideoAdActivity")
                                    .withString("key_for_full_code", closeAdCode)
                                    .navigation(this);
                        }
                    } else {
                        VipPayHelper.getInstance().startCouponFlow(true, pageFunction, pageScene, comeFromPage, closeAdCode);
                    }
                }
            }
        }
    }

    /**
     * Passes the source, the action and the ad flag to PopTracker, along with a set of source
     * callbacks. Each callback closes over action. The codes it sets stay in the fields across
     * later calls, so the close path and the video button use what the SHOW call chose.
     */
    private void dealFromPageShowData(String comeFromPage, int action, boolean isShowAd) {
        Timber.tag(Logger.acan).d("ConsumableVipActivity  dealFromPageShowData " + "comeFromPage  : " + comeFromPage + " pagePalace " + action + " isShowAd " + isShowAd + " fromPageFunc " + pageFromFunc);
        // PopTracker chooses the callback by source. Each callback below changes state only for
        // ACTION_SHOW; the other actions are tracking only.
        PopTracker.trackPopEvent(comeFromPage, action, isShowAd, new PopTracker.PopActions() {
            @Override
            public void onVipMessageClick() {
                if (action == PopTracker.ACTION_SHOW) {
                    closeAdCode = "close_vip_dialog_show_ad";
                }
            }

            @Override
            public void onSafeboxClose() {
                if (action == PopTracker.ACTION_SHOW) {
                    // The onSafeboxClose source sets both codes and relabels the video button for
                    // its unlock action.
                    unlockAdCode = "safe_recover_unlock_video_ad";
                    closeAdCode = "close_vip_dialog_from_safebox_code";
                    videoButton.setText("看视频免费加密");
                }
            }

            @Override
            public void onPicClose() {
                if (action == PopTracker.ACTION_SHOW) {
                    // If pageFromFunc is neither restore nor delete, no unlock or close code is
                    // set, and the video button keeps its layout text.
                    if ("vip_pop_comefrom_pagefunc_restore".equals(pageFromFunc)) {
                        unlockAdCode = "pic_recover_unlock_video_ad";
                        closeAdCode = "close_vip_dialog_from_picrestore_code";
                        videoButton.setText("看视频免费恢复");
                    } else if ("vip_pop_comefrom_pagefunc_delete".equals(pageFromFunc)) {
                        unlockAdCode = "pic_finish_for_delete_unlock_video_ad";
                        closeAdCode = "close_vip_dialog_from_picdelete_code";
                        videoButton.setText("看视频免费删除");
                    }
                }
            }

            @Override
            public void onHomeClick() {
                if (action == PopTracker.ACTION_SHOW) {
                    closeAdCode = "close_vip_dialog_from_home_corner_code";
                }
            }

            @Override
            public void onChangeIconClose() {
                if (action == PopTracker.ACTION_SHOW) {
                    unlockAdCode = "change_icon_unlock_video_ad";
                    closeAdCode = "close_vip_dialog_from_changeicon_code";
                    videoButton.setText("看视频免费更换");
                }
            }

            @Override
            public void onVideoClick() {
                if (action == PopTracker.ACTION_SHOW) {
                    // Same restore and delete split as onPicClose, but with the video ad codes.
                    // Any other pageFromFunc leaves everything unchanged.
                    if ("vip_pop_comefrom_pagefunc_restore".equals(pageFromFunc)) {
                        unlockAdCode = "video_restore_unlock_video_ad";
                        closeAdCode = "close_vip_dialog_from_video_restore_code";
                        videoButton.setText("看视频免费恢复");
                    } else if ("vip_pop_comefrom_pagefunc_delete".equals(pageFromFunc)) {
                        unlockAdCode = "video_delete_unlock_video_ad";
                        closeAdCode = "close_vip_dialog_from_video_delete_code";
                        videoButton.setText("看视频免费删除");
                    }
                }
            }

            @Override
            public void onVideoTextCopy() {
                if (action == PopTracker.ACTION_SHOW) {
                    // Sets both codes but leaves the video button's text as the layout defines it.
                    closeAdCode = "close_vip_dialog_from_videotext_copy_code";
                    unlockAdCode = "video_text_copy_video_ad";
                }
            }

            @Override
            public void onCouponClick() {
                if (action == PopTracker.ACTION_SHOW) {
                    // Uses the same close code as onVipMessageClick and sets no unlock code.
                    closeAdCode = "close_vip_dialog_show_ad";
                }
            }

            @Override
            public void onPicDeleteClose() {
                if (action == PopTracker.ACTION_SHOW) {
                    // Same codes and texts as onPicClose for both pageFromFunc values.
                    if ("vip_pop_comefrom_pagefunc_restore".equals(pageFromFunc)) {
                        unlockAdCode = "pic_recover_unlock_video_ad";
                        closeAdCode = "close_vip_dialog_from_picrestore_code";
                        videoButton.setText("看视频免费恢复");
                    } else if ("vip_pop_comefrom_pagefunc_delete".equals(pageFromFunc)) {
                        unlockAdCode = "pic_finish_for_delete_unlock_video_ad";
                        closeAdCode = "close_vip_dialog_from_picdelete_code";
                        videoButton.setText("看视频免费删除");
                    }
                }
            }

            @Override
            public void onOcrClick() {
                if (action == PopTracker.ACTION_SHOW) {
                    // Only a close code is set here. unlockAdCode keeps its earlier value, which
                    // is null on a fresh page.
                    closeAdCode = "scan_ocr_vip_close_code";
                }
            }

            @Override
            public void onHdRepairClick() {
                if (action == PopTracker.ACTION_SHOW) {
                    // The repair source sets its own unlock and close codes and relabels the
                    // button.
                    unlockAdCode = "hd_repair_unlock_video_ad";
                    closeAdCode = "close_vip_dialog_from_hd_repair_code";
                    videoButton.setText("看视频免费修复");
                }
            }

            @Override
            public void onMyFrameClick() {
                if (action == PopTracker.ACTION_SHOW) {
                    closeAdCode = "close_vip_dialog_from_mine_code";
                }
            }

            @Override
            public void onWxClick() {
                if (action == PopTracker.ACTION_SHOW) {
                    // Same codes and texts as onPicClose.
                    if ("vip_pop_comefrom_pagefunc_restore".equals(pageFromFunc)) {
                        unlockAdCode = "pic_recover_unlock_video_ad";
                        closeAdCode = "close_vip_dialog_from_picrestore_code";
                        videoButton.setText("看视频免费恢复");
                    } else if ("vip_pop_comefrom_pagefunc_delete".equals(pageFromFunc)) {
                        unlockAdCode = "pic_finish_for_delete_unlock_video_ad";
                        closeAdCode = "close_vip_dialog_from_picdelete_code";
                        videoButton.setText("看视频免费删除");
                    }
                }
            }

            @Override
            public void onHomePayClick() {
                if (action == PopTracker.ACTION_SHOW) {
                    closeAdCode = "close_vip_dialog_from_home_enter_pay_code";
                }
            }

            @Override
            public void onDewatermarkClick() {
                if (action == PopTracker.ACTION_SHOW) {
                    // Like onVideoTextCopy, it sets both codes and leaves the button text alone.
                    closeAdCode = "close_vip_dialog_from_removewatermark_code";
                    unlockAdCode = "video_remove_watermark_video_ad";
                }
            }

            @Override
            public void onWxVideoClick() {
                if (action == PopTracker.ACTION_SHOW) {
                    // Same codes and texts as onVideoClick.
                    if ("vip_pop_comefrom_pagefunc_restore".equals(pageFromFunc)) {
                        unlockAdCode = "video_restore_unlock_video_ad";
                        closeAdCode = "close_vip_dialog_from_video_restore_code";
                        videoButton.setText("看视频免费恢复");
                    } else if ("vip_pop_comefrom_pagefunc_delete".equals(pageFromFunc)) {
                        unlockAdCode = "video_delete_unlock_video_ad";
                        closeAdCode = "close_vip_dialog_from_video_delete_code";
                        videoButton.setText("看视频免费删除");
                    }
                }
            }

            @Override
            public void onQqClick() {
                if (action == PopTracker.ACTION_SHOW) {
                    // Same codes and texts as onPicClose and onWxClick.
                    if ("vip_pop_comefrom_pagefunc_restore".equals(pageFromFunc)) {
                        unlockAdCode = "pic_recover_unlock_video_ad";
                        closeAdCode = "close_vip_dialog_from_picrestore_code";
                        videoButton.setText("看视频免费恢复");
                    } else if ("vip_pop_comefrom_pagefunc_delete".equals(pageFromFunc)) {
                        unlockAdCode = "pic_finish_for_delete_unlock_video_ad";
                        closeAdCode = "close_vip_dialog_from_picdelete_code";
                        videoButton.setText("看视频免费删除");
                    }
                }
            }
        });
    }

    /**
     * 数据取出
     */
    private void readIntentExtras(Intent bundle) {
        // With a null intent, all fields keep their initial values and no show tracking is sent.
        if (bundle != null) {
            // pageFunction and pageScene may be null when absent. They are passed on as they are
            // to reports and later pages.
            pageFunction = bundle.getStringExtra("pageFunction");
            pageScene = bundle.getStringExtra("pageScene");
            // getStringExtra returns null when the key is absent, which replaces the "default"
            // pageStyle and the "" comeFromPage initialisers.
            pageStyle = bundle.getStringExtra("pageStyle");
            vipUpdateTimeNum = bundle.getStringExtra("vipUpdateTimeNum");
            umengShowType = bundle.getStringExtra("uMengStr");
            // A missing "toType" leaves comeFromPage null, and PopTracker and isVipPopSource then
            // receive null.
            comeFromPage = bundle.getStringExtra("toType");
            pageFromFunc = bundle.getStringExtra("pageFromFunc");
            // Read before initData builds the cache key from it. A missing extra makes the key
            // "key_consume_vip_info" followed by "null".
            functionName = bundle.getStringExtra("functionName");
            showVideoAds = bundle.getBooleanExtra("showVideoAds", true);
            // The video button's visibility follows the "showVideoAds" extra, which defaults to
            // true when absent.
            videoButton.setVisibility(showVideoAds ? View.VISIBLE : View.GONE);

            //处理页面展示埋点
            dealFromPageShowData(comeFromPage, PopTracker.ACTION_SHOW, showVideoAds);
        }
    }

    /**
     * 根据vip包数量布局
     */
    private void layoutPackagesByCount() {
        // Flags are set only for the first six packages; any further packages are ignored. A flag
        // is true only when isCalculate is exactly "1".
        for (int i = 0; i < vipTypeList.size(); i++) {
            if (i == 0) {
                if ("1".equals(vipTypeList.get(i).getIsCalculate())) {
                    calculateFlag1 = true;
                } else {
                    calculateFlag1 = false;
                }
            } else if (i == 1) {
                if ("1".equals(vipTypeList.get(i).getIsCalculate())) {
                    calculateFlag2 = true;
                } else {
                    calculateFlag2 = false;
                }
            } else if (i == 2) {
                if ("1".equals(vipTypeList.get(i).getIsCalculate())) {
                    calculateFlag3 = true;
                } else {
                    calculateFlag3 = false;
                }
            } else if (i == 3) {
                if ("1".equals(vipTypeList.get(i).getIsCalculate())) {
                    calculateFlag4 = true;
                } else {
                    calculateFlag4 = false;
                }
            } else if (i == 4) {
                if ("1".equals(vipTypeList.get(i).getIsCalculate())) {
                    calculateFlag5 = true;
                } else {
                    calculateFlag5 = false;
                }
            } else if (i == 5) {
                if ("1".equals(vipTypeList.get(i).getIsCalculate())) {
                    calculateFlag6 = true;
                } else {
                    calculateFlag6 = false;
                }
            }
        }
        // One package uses the single-package layout. With two or three packages, the cards get
        // fixed widths so they fill the row: 145dp each for two, 94dp each for three. Four or more
        // rely on the horizontal scroll.
        if (vipTypeList.size() == 1) {//单项目
            // showVipTypes also writes package 0's name and prices into the single view, so this
            // view shows the only package. Cards 2 and 3 are hidden here as well.
            packageScrollView.setVisibility(View.GONE);
            singlePackageLayout.setVisibility(View.VISIBLE);
            packageLayout2.setVisibility(View.GONE);
            packageLayout3.setVisibility(View.GONE);
        } else if (vipTypeList.size() == 2) {//两项目
            packageLayout3.setVisibility(View.GONE);
            // The casts need the cards' parent to be a LinearLayout. With any other parent, the
            // LayoutParams cast throws ClassCastException.
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) packageLayout1.getLayoutParams();
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) packageLayout2.getLayoutParams();
            layoutParams1.width = DisplayUtil.dp2px(CommonApplication.getAppContext(), 145);
            layoutParams2.width = DisplayUtil.dp2px(CommonApplication.getAppContext(), 145);
            packageLayout1.setLayoutParams(layoutParams1);
            packageLayout2.setLayoutParams(layoutParams2);
        } else if (vipTypeList.size() == 3) {//三项目
            packageLayout1.setVisibility(View.VISIBLE);
            packageLayout2.setVisibility(View.VISIBLE);
            packageLayout3.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) packageLayout1.getLayoutParams();
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) packageLayout2.getLayoutParams();
            LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) packageLayout3.getLayoutParams();
            // One width shared by all three cards.
            int leftW = DisplayUtil.dp2px(CommonApplication.getAppContext(), 94);
            layoutParams1.width = leftW;
            layoutParams2.width = leftW;
            layoutParams3.width = leftW;
            packageLayout1.setLayoutParams(layoutParams1);
            packageLayout2.setLayoutParams(layoutParams2);
            packageLayout3.setLayoutParams(layoutParams3);
        } else if (vipTypeList.size() == 4) {//四项目
            // Four to six packages only make the matching cards visible and keep their layout
            // widths, so the row scrolls.
            packageLayout1.setVisibility(View.VISIBLE);
            packageLayout2.setVisibility(View.VISIBLE);
            packageLayout3.setVisibility(View.VISIBLE);
            packageLayout4.setVisibility(View.VISIBLE);
        } else if (vipTypeList.size() == 5) {//五项目
            packageLayout1.setVisibility(View.VISIBLE);
            packageLayout2.setVisibility(View.VISIBLE);
            packageLayout3.setVisibility(View.VISIBLE);
            packageLayout4.setVisibility(View.VISIBLE);
            packageLayout5.setVisibility(View.VISIBLE);
        } else if (vipTypeList.size() >= 6) {//六项目
            packageLayout1.setVisibility(View.VISIBLE);
            packageLayout2.setVisibility(View.VISIBLE);
            packageLayout3.setVisibility(View.VISIBLE);
            packageLayout3.setVisibility(View.VISIBLE);
            packageLayout4.setVisibility(View.VISIBLE);
            packageLayout5.setVisibility(View.VISIBLE);
            packageLayout6.setVisibility(View.VISIBLE);
        }
    }

    @NotNull
    private SpannableString buildAgreementSpan(String original, int start1, int start2) {
        SpannableString spannableString = null;
        try {
            spannableString = new SpannableString(original);
            spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            // isFastClick drops a tap that follows another too quickly, so one
                            // link tap opens one page.
                            if (AppUtils.isFastClick()) return;
                            // The URL comes from a string resource and opens in the router's
                            // simple web page under the given title.
                            String url = getApplication().getString(R.string.mobile_vip_agreement_url);
                            Utils.navigation(CommonApplication.getAppContext(), "《会员协议》", url, "/frame/SimpleWebActivity");
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            // Each time the span is drawn, the link colour and underline replace
                            // the default link look.
                            ds.setColor(getApplication().getResources().getColor(R.color.public_color_protovol_url));
                            ds.setUnderlineText(true);
                        }
                    },
                    start1,
                    start1 + 6,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (AppUtils.isFastClick()) return;
                            // The renewal link reads its URL through the application context
                            // rather than this activity. Both resolve the same resource.
                            String url = CommonApplication.getAppContext().getString(R.string.mobile_automatic_vip_agreement_url);
                            Utils.navigation(CommonApplication.getAppContext(), "会员续费协议", url, "/frame/SimpleWebActivity");
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(getApplication().getResources().getColor(R.color.public_color_protovol_url));
                            ds.setUnderlineText(true);
                        }
                    },
                    start2,
                    start2 + 8,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannableString;
    }

    @NotNull
    private SpannableString buildVipAgreementSpan(String original, int start, String str) {
        SpannableString spannableString = new SpannableString(original);
        spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Timber.tag(Logger.hbq).d("EasypayVipMessageActivity  onClick1111   : ");
                        if (com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils.isFastClick())
                            return;
                        String url = getApplication().getString(R.string.mobile_vip_agreement_url);
                        Utils.navigation(CommonApplication.getAppContext(), "会员协议", url, "/frame/SimpleWebActivity");
                    }

                    @Override
                    public void updateDrawState(@NonNull @NotNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // This link uses a different colour resource from the two links in
                        // buildAgreementSpan.
                        ds.setColor(getApplication().getResources().getColor(R.color.public_color_myframe_top));
                        ds.setUnderlineText(true);
                    }
                },
                start,
                start + str.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 设置会员协议文案
     */
    private void setVipInfoMessage() {
        // Chooses the plain-package agreement text: vip_info3_message only for agreementType "1",
        // and vip_info_message for empty or any other value. updateSelectedPackageView calls it
        // for packages without auto-renewal. initData calls it once before agreementType is
        // loaded.
        String string;
        String formatStr;
        if (TextUtils.isEmpty(agreementType)) {
            string = getApplication().getResources().getString(R.string.vip_info_message);
            // String.format with no arguments only turns "%%" into "%"; a lone format specifier in
            // the resource string would throw.
            formatStr = String.format(Locale.getDefault(), string);
        } else {
            if (agreementType.equals("1")) {
                string = getApplication().getResources().getString(R.string.vip_info3_message);
                formatStr = String.format(Locale.getDefault(), string);
            } else {
                string = getApplication().getResources().getString(R.string.vip_info_message);
                formatStr = String.format(Locale.getDefault(), string);
            }
        }

        // indexOf must find the exact text "《会员协议》" in the resource string. If it is missing,
        // start is -1 and setSpan throws.
        SpannableString spannableString = buildVipAgreementSpan(formatStr,
                formatStr.indexOf("《会员协议》"),
                "《会员协议》");
        if (spannableString != null) {
            // LinkMovementMethod is what makes the ClickableSpans respond to taps.
            payInfoMessage.setMovementMethod(LinkMovementMethod.getInstance());//不设置 没法点击
            // Each call replaces the whole text, so only the links of the latest agreement text
            // remain.
            payInfoMessage.setText(spannableString);
            payInfoMessage.setHighlightColor(Color.TRANSPARENT); //设置点击后的颜色为透明
        }
    }

    /**
     * Chooses the auto-renewal agreement text, vip_info4_message for agreementType "1" or "2" and
     * vip_info2_message otherwise, then links both agreement titles in it.
     */
    private void setContinueAgreementMessage() {
        String string = getApplication().getResources().getString(R.string.vip_info2_message);
        if (!TextUtils.isEmpty(agreementType)) {
            if (agreementType.equals("1") || agreementType.equals("2")) {
                string = getApplication().getResources().getString(R.string.vip_info4_message);
            }
        }
        String formatStr = String.format(Locale.getDefault(), string);
        // The span lengths are fixed at 6 and 8 characters, matching "《会员协议》" and "《会员续费协议》".
        // Changing either text in the strings needs matching lengths here.
        SpannableString spannableString = buildAgreementSpan(formatStr,
                formatStr.indexOf("《会员协议》"),
                formatStr.indexOf("《会员续费协议》"));

        // null only when buildAgreementSpan could not create the string. The old text then stays.
        if (spannableString != null) {
            payInfoMessage.setMovementMethod(LinkMovementMethod.getInstance());//不设置 没法点击
            payInfoMessage.setText(spannableString);
            payInfoMessage.setHighlightColor(Color.TRANSPARENT); //设置点击后的颜色为透明
        }
    }

    /**
     * Offers the payment-failure coupon. It reads the same stored expiry as the close path but not
     * "CouponPrice", and it starts the coupon flow without an ad.
     */
    private void showPayFailPreferential() {
        Long dateStr = PrefsUtil.getInstance().getLong("vipFailureTime", 0L);
        Timber.tag("vipdebug6").i("dateStr===" + dateStr);
        boolean isHave = false;
        // isHave is true only while a stored coupon expiry is in the future. The coupon flow
        // starts only when there is none, and only when both switches are on.
        if (dateStr == 0) {
        } else {
            // For example, an expiry 5000 ms after now gives 5000, so isHave turns true and no new
            // coupon flow starts.
            Long timeEnd = dateStr - System.currentTimeMillis();
            if (timeEnd <= 0) {
            } else {
                isHave = true;
            }
        }
        Timber.tag("vipdebug6").i("isHave===" + isHave);
        // generalSwitchService is used without a null check here, unlike in handleCloseOrBack.
        if (generalSwitchService.isOpenVip()) {
            if (generalSwitchService.isOpen_PayFail_Preferentiallock()) {
                if (!isHave) {
                    VipPayHelper.getInstance().startCouponFlow(false, pageFunction, pageScene, comeFromPage, closeAdCode);
                }
            }
        }
    }

    /**
     * Sends pay-click tracking first. Then, with network and a selected package, it builds the
     * order request and hands it to the presenter. Any exception while building the request is
     * caught without a message.
     */
    private void startPay() {
        dealFromPageShowData(comeFromPage, PopTracker.ACTION_PAY_CLICK, showVideoAds);
        // Without network, only a toast appears. The tracking above has already gone out.
        if (NetWorkUtils.hasNetWork()) {
            try {
                if (selectedVipType != null) {
                    // productId is kept in the field for the follow-up query in onPaySuccess.
                    productId = selectedVipType.getId();
                    // An empty id shows the select-package prompt. A null selectedVipType does
                    // nothing at all.
                    if (!TextUtils.isEmpty(productId)) {
                        reportFunctionEvent("VipMenusellpupClick", "pay", null, null, null);
                        // The bean is filled with common request fields first. productId and
                        // productType are then set again, so the package's own productType
                        // replaces "4".
                        PayCommentBean requsetBean = new PayCommentBean();
                        requsetBean.setProductId(productId);
                        requsetBean.setProductType("4");
                        HttpCommonDataUtil.getHttpCommentBean(requsetBean);
                        requsetBean.setProductId("" + selectedVipType.getId());
                        // payType here is whatever the last package selection or pay-row tap set.
                        requsetBean.setPayType(payType);
                        requsetBean.setProductType(selectedVipType.getProductType());
                        requsetBean.setFunctionName(functionName);

                        // The coupon is sent only while couponEnabled is true, which the countdown
                        // clears on expiry.
                        if (selectedVipType != null && selectedVipType.getCouponUser() != null && couponEnabled) {
                            requsetBean.setCouponId("" + selectedVipType.getCouponUser().getId());
                        }
                        // The agreement flag comes from the package's automaticFee. "" + null
                        // sends "null".
                        requsetBean.setIsAgreement("" + selectedVipType.getAutomaticFee());
                        // The last argument, 4, matches the product type of the package query in
                        // initData.
                        mPresenter.requestPayData(this, pageFunction, pageScene, payType, requsetBean, 4);
                    } else {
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
     * 支付成功
     */
    private void onPaySuccess() {
        // A coupon that was on display is treated as spent, so the stored expiry and price are
        // reset. After the reset, the close-path checks see 0 and null and start a new coupon
        // flow.
        if (hasCoupon) {
            PrefsUtil.getInstance().putLong("vipFailureTime", 0L);
            PrefsUtil.getInstance().putString("CouponPrice", null);
        }
        //友盟埋点
        HashMap<String, String> map = new HashMap<>();
        // The map's "showType" value is null when the "uMengStr" extra was absent.
        map.put("showType", umengShowType);
        UMengAgent.onEventCount(CommonApplication.getAppContext(), "vip_pay_success", map);

        ToastUtils.showShort("支付成功");
        // A fresh bean carries only the common fields plus product id and pay type. It does not
        // carry the coupon or agreement fields of the order.
        PayCommentBean requestVipBean = new PayCommentBean();
        HttpCommonDataUtil.getHttpCommentBean(requestVipBean);
        if (productId != null) {
            requestVipBean.setProductId(productId);
        }
        if (payType != null) {
            requestVipBean.setPayType(payType);
        }
        // paySuccessType is 2, so when this reply reaches updateVipItem with non-null data it
        // opens the success page and finishes this screen.
        mPresenter.requestConsumeVipMsg(functionName, requestVipBean, paySuccessType);
    }

    /**
     * 打点事件
     *
     * @param behavior   总事件
     * @param clickState 点击行为类型 close 关闭按钮 pay 购买按钮
     * @param payStatus  支付成功状态码
     * @param failReason 失败原因
     * @param orderNo    订单id
     */
    private void reportFunctionEvent(String behavior, String clickState, String payStatus, String failReason, String orderNo) {
        // Builds one FunctionReportInfo from page fields, then adds fields according to the
        // behavior. Optional values go in through "" + value, so null becomes the text "null".
        FunctionReportInfo reportInfo = new FunctionReportInfo();
        reportInfo.setPageFunction(pageFunction);
        reportInfo.setPageScene(pageScene);
        reportInfo.setPageStyle(pageStyle);
        reportInfo.setUserVip(userVipState);
        reportInfo.setBehavior(behavior);
        reportInfo.setPageCode("EasypayVipMessageActivity");
        // Show events carry only page data. Click events add package fields, and a null
        // selectedVipType is skipped by the catch.
        if (!behavior.equals("VipMenusellpupShow")) {
            reportInfo.setClickState(clickState);
            try {
                // If selectedVipType is null, this first line throws and the catch skips all four
                // fields, payType included. clickState is already set and stays set.
                reportInfo.setProductId("" + selectedVipType.getId());
                reportInfo.setProductName("" + selectedVipType.getProductName());
                reportInfo.setDuration("" + selectedVipType.getDuration());
                reportInfo.setPayType(payType);
            } catch (Exception e) {
            }
        }
        if (behavior.equals("VipPaySuccess")) {
            try {
                // A null payStatus also becomes "null" here.
                reportInfo.setPayStatus("" + payStatus);
            } catch (Exception e) {
            }
        }
        if (behavior.equals("VipPayFail")) {
            try {
                reportInfo.setPayStatus("" + payStatus);
                reportInfo.setFailReason("" + failReason);
                reportInfo.setOrderNo("" + orderNo);
            } catch (Exception e) {
            }
        }
        // Product type 4 matches the consumable package request in initData.
        reportInfo.setProductType(4);
        // Common request fields are added last, and then the report is sent.
        HttpCommonDataUtil.getHttpCommentBean(reportInfo);
        FunctionReportUtils.getInstance().reportFunctionRequest(reportInfo);
    }

    /**
     * Called from updatePackageSelection only for a package with a non-empty label.
     */
    private void setLabelTag(ImageView topImage, TextView topText, VipTypeList.VipTypeListBean itemData) {
        //        服务器返回的标签
        if (!TextUtils.isEmpty(itemData.getLabel())) {
            // A label sets both the card badge and the single-package free text. With several
            // labelled packages, the free text keeps the last one applied.
            topImage.setVisibility(View.GONE);//有标签时隐藏顶部图片
            topText.setText(itemData.getLabel());
            packageFreeText.setText(itemData.getLabel());
        }
    }

    /**
     * The coupon countdown runs only when the coupon's failure time, parsed as "yyyy-MM-dd
     * HH:mm:ss", is still in the future. hasCoupon records this for onPaySuccess.
     */
    private void setCouponCountdown(VipTypeList.VipTypeListBean selectedVipType) {
        // The old timer is cancelled first even when the new package has no coupon, so a package
        // without a live coupon leaves no countdown running.
        if (couponCountDownTimer != null) {
            couponCountDownTimer.cancel();
        }
        if (selectedVipType.getCouponUser() != null && selectedVipType.getCouponUser().getFailureTime() != null) {
            String date = selectedVipType.getCouponUser().getFailureTime();
            Long dateStr = DateUtil.getStringToDate(date, "yyyy-MM-dd HH:mm:ss");
            Date now = new Date(System.currentTimeMillis());
            // For example, a failure time 90 seconds after now gives timeEnd 90000, so the coupon
            // shows and the countdown starts from 90000 ms.
            long timeEnd = new Date(dateStr).getTime() - now.getTime();

            if (timeEnd > 0) {
                couponLayout.setVisibility(View.VISIBLE);//显示
                hasCoupon = true;
                couponEnabled = true;
                if (selectedVipType.getCouponUser() != null && selectedVipType.getCouponUser().getCouponPrice() != null) {
                    couponLeftText.setText("立减¥" + selectedVipType.getCouponUser().getCouponPrice());
                }
                // A new timer object is created on each selection. The timer from an earlier
                // selection is cancelled above, and only the latest one is kept in the field.
                startCouponCountdown(timeEnd);
                if (couponCountDownTimer != null) {
                    couponCountDownTimer.start();//倒计时
                }
            } else {
                // An expired coupon hides the layout but leaves couponEnabled as it was. startPay
                // still needs the package to carry a coupon before it sends one.
                hasCoupon = false;
                couponLayout.setVisibility(View.GONE);
            }
        } else {
            hasCoupon = false;
            couponLayout.setVisibility(View.GONE);
        }
    }

    /**
     * isClick resets every card and badge to the unselected look and then highlights the given
     * one. Initial layout passes false, so only badge visibility is updated.
     */
    private void updatePackageSelection(RelativeLayout packageLayout, LinearLayout topLayout, ImageView topImage, TextView topText, VipTypeList.VipTypeListBean itemData, boolean isCalculate, boolean isClick) {
        //选中刷新背景
        if (isClick) {
            packageLayout1.setBackgroundResource(R.drawable.vip_package_solid_ffffff_stroke_ebebeb_small);
            packageLayout2.setBackgroundResource(R.drawable.vip_package_solid_ffffff_stroke_ebebeb_small);
            packageLayout3.setBackgroundResource(R.drawable.vip_package_solid_ffffff_stroke_ebebeb_small);
            packageLayout4.setBackgroundResource(R.drawable.vip_package_solid_ffffff_stroke_ebebeb_small);
            packageLayout5.setBackgroundResource(R.drawable.vip_package_solid_ffffff_stroke_ebebeb_small);
            packageLayout6.setBackgroundResource(R.drawable.vip_package_solid_ffffff_stroke_ebebeb_small);
            packageLayout.setBackgroundResource(R.drawable.vip_package_solid_ffe9e9_stroke_f23f14_small);
            // Resets every badge to the plain background and the unselected text colour before the
            // tapped one gets the selected background and white text.
            topLayoutFirst.setBackgroundResource(R.drawable.vip_solid_fff4e8_corners_big);
            topLayoutSecond.setBackgroundResource(R.drawable.vip_solid_fff4e8_corners_big);
            topLayoutThird.setBackgroundResource(R.drawable.vip_solid_fff4e8_corners_big);
            topLayoutFourth.setBackgroundResource(R.drawable.vip_solid_fff4e8_corners_big);
            topLayoutFifth.setBackgroundResource(R.drawable.vip_solid_fff4e8_corners_big);
            topLayoutSixth.setBackgroundResource(R.drawable.vip_solid_fff4e8_corners_big);
            topLayout.setBackgroundResource(R.drawable.vip_solid_f88f15_corners_big);
            topTextFirst.setTextColor(getResources().getColor(R.color.public_color_f88f15));
            topTextSecond.setTextColor(getResources().getColor(R.color.public_color_f88f15));
            topTextThird.setTextColor(getResources().getColor(R.color.public_color_f88f15));
            topTextFourth.setTextColor(getResources().getColor(R.color.public_color_f88f15));
            topTextFifth.setTextColor(getResources().getColor(R.color.public_color_f88f15));
            topTextSixth.setTextColor(getResources().getColor(R.color.public_color_f88f15));
            topText.setTextColor(getResources().getColor(R.color.public_white));
        }
        // The badge is shown when the package is discounted (isCalculate) or has a server label.
        // The label replaces the badge image only when a label exists.
        if (isCalculate && (itemData != null && TextUtils.isEmpty(itemData.getLabel()))) {//有折扣，且没有标签
            // A discounted package without a label shows the badge with the layout's own image and
            // text.
            topLayout.setVisibility(View.VISIBLE);
        } else if (isCalculate && itemData != null && !TextUtils.isEmpty(itemData.getLabel())) {//有折扣，有标签
            topLayout.setVisibility(View.VISIBLE);
            setLabelTag(topImage, topText, itemData);
        } else if (itemData != null && !TextUtils.isEmpty(itemData.getLabel())) {//没有折扣，有标签
            topLayout.setVisibility(View.VISIBLE);
            setLabelTag(topImage, topText, itemData);
        } else {//没有折扣，没有标签
            topLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Turns a package's pay-type list into visible rows, check icons and the default payType. It
     * runs on the default selection and on each card tap, so choosing another package can reset a
     * pay option the user had picked.
     */
    private void updatePayTypeSelection(String payTypeSelected) {
        if (!TextUtils.isEmpty(payTypeSelected)) {
            // The string lists allowed pay types, e.g. "1,2" or "2,1". Only the exact order "2,1",
            // with the payment app installed, makes type 2 the default; any other mix of 1 and 2
            // defaults to 1.
            if (payTypeSelected.contains("1") && payTypeSelected.contains("2")) {//微信支付宝
                wxPayLayout.setVisibility(View.VISIBLE);
                aliPayLayout.setVisibility(View.VISIBLE);
                hwPayLayout.setVisibility(View.GONE);
                if (payTypeSelected.equals("2,1") && AppUtils.isAppInstalled(CommonApplication.getAppContext(), "com.eg.android.AlipayGphone")) {//2默认是支付宝（优先）
                    payType = "2";
                    aliPayCheck.setImageResource(R.drawable.vip_garbage_checkbox_checked);
                    wxPayCheck.setImageResource(R.drawable.vip_checkbox_unchecked);
                } else {//1微信
                    aliPayCheck.setImageResource(R.drawable.vip_checkbox_unchecked);
                    wxPayCheck.setImageResource(R.drawable.vip_garbage_checkbox_checked);
                    payType = "1";
                }
            } else if (payTypeSelected.contains("1") && !payTypeSelected.contains("2")) {//微信
                aliPayCheck.setImageResource(R.drawable.vip_checkbox_unchecked);
                wxPayCheck.setImageResource(R.drawable.vip_garbage_checkbox_checked);
                payType = "1";
                wxPayLayout.setVisibility(View.VISIBLE);
                aliPayLayout.setVisibility(View.GONE);
                hwPayLayout.setVisibility(View.GONE);
            } else if (!payTypeSelected.contains("1") && payTypeSelected.contains("2")) {//2
                payType = "2";
                wxPayLayout.setVisibility(View.GONE);
                aliPayLayout.setVisibility(View.VISIBLE);
                hwPayLayout.setVisibility(View.GONE);
                aliPayCheck.setImageResource(R.drawable.vip_garbage_checkbox_checked);
                wxPayCheck.setImageResource(R.drawable.vip_checkbox_unchecked);
            } else if (payTypeSelected.contains("3")) {
                payType = "3";
                wxPayLayout.setVisibility(View.GONE);
                aliPayLayout.setVisibility(View.GONE);
                hwPayLayout.setVisibility(View.VISIBLE);
                hwPayCheck.setImageResource(R.drawable.vip_garbage_checkbox_checked);
            }
        } else {//微信
            // An empty or null list ends with row 1 shown, row 2 hidden and payType "1". Row 3
            // keeps its current visibility.
            aliPayCheck.setImageResource(R.drawable.vip_checkbox_unchecked);
            wxPayCheck.setImageResource(R.drawable.vip_garbage_checkbox_checked);
            payType = "1";
            wxPayLayout.setVisibility(View.VISIBLE);
            aliPayLayout.setVisibility(View.VISIBLE);
            aliPayLayout.setVisibility(View.GONE);//去除支付宝
        }
    }

    /**
     * Refreshes the coupon, agreement, renewal and button text for the chosen package.
     * Auto-renewal packages take the button text only from buyButtonTxt. Other packages fall back
     * to a coupon price, then to the daily price.
     */
    private void updateSelectedPackageView(VipTypeList.VipTypeListBean selectedVipType) {

        // Starts or clears the coupon countdown and sets hasCoupon for this package.
        setCouponCountdown(selectedVipType);//倒计时

        // automaticFee "1" means auto-renewal. That choice selects the renewal agreement text, and
        // it also makes the pay click treat the order as vipType 1.
        automaticFee = selectedVipType.getAutomaticFee();
        if (automaticFee != null && automaticFee.equals("1")) {  //页面显示直接支付后自动续费的描述
            //配置协议勾选框
            if (agreementType.equals("2") || agreementType.equals("1")) {
                // For auto-renewal, the tick shows with agreementType "1" or "2". This matches the
                // pay click, which asks for the tick in both cases.
                agreeCheck.setVisibility(View.VISIBLE);
            } else {
                agreeCheck.setVisibility(View.GONE);
            }
            setContinueAgreementMessage();
            //设置按钮文字
            if (selectedVipType.getBuyButtonTxt() != null) {
                payButton.setText("" + selectedVipType.getBuyButtonTxt());
            }

            // renewText is shown even when renewTxt is null, and in that case it keeps its earlier
            // text.
            renewText.setVisibility(View.VISIBLE);
            if (selectedVipType.getRenewTxt() != null) {
                renewText.setText("" + selectedVipType.getRenewTxt());
            }

            if (selectedVipType.getCopyWriting() != null) { //显示下方文案
                copyWritingText.setVisibility(View.VISIBLE);
                copyWritingText.setText("" + selectedVipType.getCopyWriting());
            } else {
                copyWritingText.setVisibility(View.GONE);
            }
        } else {
            renewText.setVisibility(View.GONE);
            if (selectedVipType.getCopyWriting() != null) { //显示下方文案
                copyWritingText.setVisibility(View.VISIBLE);
                copyWritingText.setText("" + selectedVipType.getCopyWriting());
            } else {
                copyWritingText.setVisibility(View.GONE);
            }

            //配置协议勾选框
            if (agreementType.equals("1")) {
                // Without auto-renewal, only agreementType "1" needs the tick, so only then is it
                // shown.
                agreeCheck.setVisibility(View.VISIBLE);
            } else {
                agreeCheck.setVisibility(View.GONE);
            }
            setVipInfoMessage();

            //设置按钮文字
            if (selectedVipType.getBuyButtonTxt() != null) {
                payButton.setText("" + selectedVipType.getBuyButtonTxt());
            } else {
                if (selectedVipType.getCouponUser() != null && selectedVipType.getCouponUser().getFailureTime() != null) {
                    // 判断优惠券是否可用 可用显示结果价格和按钮名称
                    String date = selectedVipType.getCouponUser().getFailureTime();
                    Long dateStr = DateUtil.getStringToDate(date, "yyyy-MM-dd HH:mm:ss");
                    Date now = new Date(System.currentTimeMillis());
                    long timeEnd = new Date(dateStr).getTime() - now.getTime();//小于0表示不能使用
                    if (selectedVipType.getCouponUser().getCouponPrice() != null && timeEnd > 0) {
                        // Button price is present price minus coupon price as floats, e.g. 19.9 -
                        // 5 shows as "立即开通14.9元". Float arithmetic can add extra digits, and a
                        // non-numeric price throws here.
                        float p1 = Float.parseFloat(selectedVipType.getPresentPrice());
                        float p2 = Float.parseFloat(selectedVipType.getCouponUser().getCouponPrice());
                        float result = p1 - p2;
                        String string = "立即开通" + result + "元";
                        payButton.setText(string);
                    } else {
                        // With no daily price, the button keeps whatever text it had.
                        if (selectedVipType.getDailyPrice() != null) {
                            payButton.setText(buyButtonDefaultText + "(约" + selectedVipType.getDailyPrice() + "/天)");
                        }
                    }
                } else {
                    if (selectedVipType.getDailyPrice() != null) {
                        payButton.setText(buyButtonDefaultText + "(约" + selectedVipType.getDailyPrice() + "/天)");
                    }
                }
            }
        }
    }

    @Override
    public void updateVipItem(VipInfoList.VipInfoListBean itemData, int group) {
        // Reads the stored attribution channel before deciding whether to save one.
        String channel = com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils.getAttrChannel();
        // The attribution channel is saved only when none is stored yet, so the first non-empty
        // value from the server stays fixed.
        if (itemData != null && TextUtils.isEmpty(channel) && itemData.getAttrChannel() != null) {
            com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils.saveAttrChannel(itemData.getAttrChannel());
        }
        showResidueNum(itemData);
        // The cache key is suffixed with functionName, so each function keeps its own
        // remaining-count record. A null itemData is stored under the same key, which initData
        // then reads back at the next launch.
        PrefsUtil.getInstance().putObject("key_consume_vip_info" + functionName, itemData);

        // group 1:初始查询 2:支付成功
        if (group == paySuccessType) {
            if (itemData != null) {
                // Hands the function, scene and page data with the new vipTime to the success
                // page, then closes this screen so back does not return to it.
                ARouter.getInstance().build("/vip/ConsumableVipSuccessActivity")
                        .withString("functionName", functionName)
                        .withString("pageScene", pageScene)
                        .withString("pageFunction", pageFunction)
                        .withString("vipTime", itemData.getVipTime())
                        .navigation(getActivity());
                finish();
            }
        }
    }

    @Override
    public void showVipTypes(List<VipTypeList.VipTypeListBean> data) {
        vipTypeList = data;
        if (vipTypeList != null) {
            // Runs before the loop because it sets the calculateFlag values that the loop passes
            // to updatePackageSelection.
            layoutPackagesByCount();
            // Each card is filled from the list position of the same index. Package 0 also fills
            // the single-package view, which is shown when only one package exists.
            for (int i = 0; i < vipTypeList.size(); i++) {
                if (i == 0) {
                    // A null entry leaves its card with the layout's text.
                    if (data.get(i) != null) {
                        packageName1.setText("" + data.get(i).getProductName());
                        packageTitle.setText("" + data.get(i).getProductName());
                        presentPrice1.setText("" + data.get(i).getPresentPrice());
                        packagePrice.setText("" + data.get(i).getPresentPrice());
                        // A null original price shows as "原价￥null".
                        originalPrice1.setText("原价￥" + data.get(i).getOriginalPrice());
                        packageOriginalTitle.setText("原价￥" + data.get(i).getOriginalPrice());
                        // The selected package is the last one with isSelect "1". If none has it,
                        // selectedVipType stays null until the user taps a card.
                        if ("1".equals(data.get(i).getIsSelect())) {//是否默认选中 1是
                            selectedVipType = data.get(i);
                            // The "" + prefix turns a null payType into the text "null". That text
                            // is non-empty and contains none of 1, 2 or 3, so no pay option
                            // changes.
                            payTypeSelected = "" + selectedVipType.getPayType();
                            updatePayTypeSelection(payTypeSelected);
                            updateSelectedPackageView(data.get(i));
                            packageLayout1.setBackgroundResource(R.drawable.vip_package_solid_ffe9e9_stroke_f23f14_small);
                            topLayoutFirst.setBackgroundResource(R.drawable.vip_solid_f88f15_corners_big);
                            topTextFirst.setTextColor(getResources().getColor(R.color.public_white));
                        }
                        // Passing false only updates the badge and leaves the other cards'
                        // backgrounds as they are. The default selection is drawn by the three
                        // lines just above.
                        updatePackageSelection(packageLayout1, topLayoutFirst, topImageFirst, topTextFirst, data.get(i), calculateFlag1, false);
                    }
                } else if (i == 1) {
                    if (data.get(i) != null) {
                        // Cards 2 to 6 repeat card 1's steps but do not touch the single-package
                        // view.
                        packageName2.setText("" + data.get(i).getProductName());
                        presentPrice2.setText("" + data.get(i).getPresentPrice());
                        originalPrice2.setText("原价￥" + data.get(i).getOriginalPrice());
                        if ("1".equals(data.get(i).getIsSelect())) {
                            selectedVipType = data.get(i);
                            payTypeSelected = "" + selectedVipType.getPayType();
                            updatePayTypeSelection(payTypeSelected);
                            updateSelectedPackageView(data.get(i));
                            packageLayout2.setBackgroundResource(R.drawable.vip_package_solid_ffe9e9_stroke_f23f14_small);
                            topLayoutSecond.setBackgroundResource(R.drawable.vip_solid_f88f15_corners_big);
                            topTextSecond.setTextColor(getResources().getColor(R.color.public_white));
                        }
                        updatePackageSelection(packageLayout2, topLayoutSecond, topImageSecond, topTextSecond, data.get(i), calculateFlag2, false);
                    }
                } else if (i == 2) {
                    if (data.get(i) != null) {
                        packageName3.setText("" + data.get(i).getProductName());
                        presentPrice3.setText("" + data.get(i).getPresentPrice());
                        originalPrice3.setText("原价￥" + data.get(i).getOriginalPrice());
                        if ("1".equals(data.get(i).getIsSelect())) {
                            selectedVipType = data.get(i);
                            payTypeSelected = "" + selectedVipType.getPayType();
                            updatePayTypeSelection(payTypeSelected);
                            updateSelectedPackageView(data.get(i));
                            packageLayout3.setBackgroundResource(R.drawable.vip_package_solid_ffe9e9_stroke_f23f14_small);
                            topLayoutThird.setBackgroundResource(R.drawable.vip_solid_f88f15_corners_big);
                            topTextThird.setTextColor(getResources().getColor(R.color.public_white));
                        }
                        updatePackageSelection(packageLayout3, topLayoutThird, topImageThird, topTextThird, data.get(i), calculateFlag3, false);
                    }
                } else if (i == 3) {
                    if (data.get(i) != null) {
                        packageName4.setText("" + data.get(i).getProductName());
                        presentPrice4.setText("" + data.get(i).getPresentPrice());
                        originalPrice4.setText("原价￥" + data.get(i).getOriginalPrice());
                        if ("1".equals(data.get(i).getIsSelect())) {
                            selectedVipType = data.get(i);
                            payTypeSelected = "" + selectedVipType.getPayType();
                            updatePayTypeSelection(payTypeSelected);
                            updateSelectedPackageView(data.get(i));
                            packageLayout4.setBackgroundResource(R.drawable.vip_package_solid_ffe9e9_stroke_f23f14_small);
                            topLayoutFourth.setBackgroundResource(R.drawable.vip_solid_f88f15_corners_big);
                            topTextFourth.setTextColor(getResources().getColor(R.color.public_white));
                        }
                        updatePackageSelection(packageLayout4, topLayoutFourth, topImageFourth, topTextFourth, data.get(i), calculateFlag4, false);
                    }
                } else if (i == 4) {
                    if (data.get(i) != null) {
                        packageName5.setText("" + data.get(i).getProductName());
                        presentPrice5.setText("" + data.get(i).getPresentPrice());
                        originalPrice5.setText("原价￥" + data.get(i).getOriginalPrice());
                        if ("1".equals(data.get(i).getIsSelect())) {
                            selectedVipType = data.get(i);
                            payTypeSelected = "" + selectedVipType.getPayType();
                            updatePayTypeSelection(payTypeSelected);
                            updateSelectedPackageView(data.get(i));
                            packageLayout5.setBackgroundResource(R.drawable.vip_package_solid_ffe9e9_stroke_f23f14_small);
                            topLayoutFifth.setBackgroundResource(R.drawable.vip_solid_f88f15_corners_big);
                            topTextFifth.setTextColor(getResources().getColor(R.color.public_white));
                        }
                        updatePackageSelection(packageLayout5, topLayoutFifth, topImageFifth, topTextFifth, data.get(i), calculateFlag5, false);
                    }
                } else if (i == 5) {
                    if (data.get(i) != null) {
                        packageName6.setText("" + data.get(i).getProductName());
                        presentPrice6.setText("" + data.get(i).getPresentPrice());
                        originalPrice6.setText("原价￥" + data.get(i).getOriginalPrice());
                        if ("1".equals(data.get(i).getIsSelect())) {
                            selectedVipType = data.get(i);
                            payTypeSelected = "" + selectedVipType.getPayType();
                            updatePayTypeSelection(payTypeSelected);
                            updateSelectedPackageView(data.get(i));
                            packageLayout6.setBackgroundResource(R.drawable.vip_package_solid_ffe9e9_stroke_f23f14_small);
                            topLayoutSixth.setBackgroundResource(R.drawable.vip_solid_f88f15_corners_big);
                            topTextSixth.setTextColor(getResources().getColor(R.color.public_white));
                        }
                        updatePackageSelection(packageLayout6, topLayoutSixth, topImageSixth, topTextSixth, data.get(i), calculateFlag6, false);
                    }
                }
            }
        }
    }

    @Override
    public void showVipTypeCards(List<VipTypeList.VipTypeListBean> data) {

    }

    /**
     * Called when the presenter reports a return from payment without success, and used to offer
     * the failure coupon.
     */
    @Override
    public void onVipBack() {
        showPayFailPreferential();
    }

    @Override
    public void showPopUp(String orderNo, boolean needSigning, boolean payFinish) {
        // These values are kept for onActivityResult and onResume. Every showPopUp callback is
        // handled as a successful payment, whatever payFinish is.
        this.orderNo = orderNo;
        this.needSigning = needSigning;
        onPaySuccess();//支付成功
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // Injects generalSwitchService. The injection has to come before any use of
        // generalSwitchService lower in this method and in the close and back handling.
        ARouter.getInstance().inject(this);

        // Registers for the agreement-popup and repair events handled by the @Subscriber methods
        // at the bottom. onDestroy removes the registration.
        EventBusManager.getInstance().register(this);

        buttonAnimHelper = new AnimController();
        // These ids must exist in the layout returned by initView, and every later step uses the
        // views bound here.
        packageLayout1 = (RelativeLayout) findViewById(R.id.easypay_vip_tc_relativeLayout_1);
        packageLayout2 = (RelativeLayout) findViewById(R.id.easypay_vip_tc_relativeLayout_2);
        packageLayout3 = (RelativeLayout) findViewById(R.id.easypay_vip_tc_relativeLayout_3);
        packageLayout4 = (RelativeLayout) findViewById(R.id.easypay_vip_tc_relativeLayout_4);
        packageLayout5 = (RelativeLayout) findViewById(R.id.easypay_vip_tc_relativeLayout_5);
        packageLayout6 = (RelativeLayout) findViewById(R.id.easypay_vip_tc_relativeLayout_6);

        originalPrice1 = (TextView) findViewById(R.id.easypay_vip_tc_moeny_1);
        originalPrice2 = (TextView) findViewById(R.id.easypay_vip_tc_moeny_2);
        originalPrice3 = (TextView) findViewById(R.id.easypay_vip_tc_moeny_3);
        originalPrice4 = (TextView) findViewById(R.id.easypay_vip_tc_moeny_4);
        originalPrice5 = (TextView) findViewById(R.id.easypay_vip_tc_moeny_5);
        originalPrice6 = (TextView) findViewById(R.id.easypay_vip_tc_moeny_6);
        packageName1 = (TextView) findViewById(R.id.easypay_vip_tc_info_1);
        packageName2 = (TextView) findViewById(R.id.easypay_vip_tc_info_2);
        packageName3 = (TextView) findViewById(R.id.easypay_vip_tc_info_3);
        packageName4 = (TextView) findViewById(R.id.easypay_vip_tc_info_4);
        packageName5 = (TextView) findViewById(R.id.easypay_vip_tc_info_5);
        packageName6 = (TextView) findViewById(R.id.easypay_vip_tc_info_6);
        presentPrice1 = (TextView) findViewById(R.id.easypay_vip_tc_num_1);
        presentPrice2 = (TextView) findViewById(R.id.easypay_vip_tc_num_2);
        presentPrice3 = (TextView) findViewById(R.id.easypay_vip_tc_num_3);
        presentPrice4 = (TextView) findViewById(R.id.easypay_vip_tc_num_4);
        presentPrice5 = (TextView) findViewById(R.id.easypay_vip_tc_num_5);
        presentPrice6 = (TextView) findViewById(R.id.easypay_vip_tc_num_6);

        topLayoutFirst = (LinearLayout) findViewById(R.id.easypay_vip_top_linearLayout_1);
        topLayoutSecond = (LinearLayout) findViewById(R.id.easypay_vip_top_linearLayout_2);
        topLayoutThird = (LinearLayout) findViewById(R.id.easypay_vip_top_linearLayout_3);
        topLayoutFourth = (LinearLayout) findViewById(R.id.easypay_vip_top_linearLayout_4);
        topLayoutFifth = (LinearLayout) findViewById(R.id.easypay_vip_top_linearLayout_5);
        topLayoutSixth = (LinearLayout) findViewById(R.id.easypay_vip_top_linearLayout_6);

        topImageFirst = (ImageView) findViewById(R.id.easypay_vip_top_imageView_1);
        topImageSecond = (ImageView) findViewById(R.id.easypay_vip_top_imageView_2);
        topImageThird = (ImageView) findViewById(R.id.easypay_vip_top_imageView_3);
        topImageFourth = (ImageView) findViewById(R.id.easypay_vip_top_imageView_4);
        topImageFifth = (ImageView) findViewById(R.id.easypay_vip_top_imageView_5);
        topImageSixth = (ImageView) findViewById(R.id.easypay_vip_top_imageView_6);

        topTextFirst = (TextView) findViewById(R.id.easypay_vip_top_tv_1);
        topTextSecond = (TextView) findViewById(R.id.easypay_vip_top_tv_2);
        topTextThird = (TextView) findViewById(R.id.easypay_vip_top_tv_3);
        topTextFourth = (TextView) findViewById(R.id.easypay_vip_top_tv_4);
        topTextFifth = (TextView) findViewById(R.id.easypay_vip_top_tv_5);
        topTextSixth = (TextView) findViewById(R.id.easypay_vip_top_tv_6);

        packageScrollView = (HorizontalScrollView) findViewById(R.id.easypay_vip_tc_horizontalScrollView);
        singlePackageLayout = (RelativeLayout) findViewById(R.id.easypay_vip_package_relativeLayout);
        packageTitle = (TextView) findViewById(R.id.easypay_vip_package_title);
        packageOriginalTitle = (TextView) findViewById(R.id.easypay_vip_package_yj_title);
        packagePrice = (TextView) findViewById(R.id.easypay_vip_package_num);
        packageFreeText = (TextView) findViewById(R.id.easypay_vip_package_free_txt);
        titleImage = (ImageView) findViewById(R.id.easypay_vip_title_imageView);

        residueNumText = (TextView) findViewById(R.id.easypay_vip_residue_num_tv);

        // The close icon leads to handleCloseOrBack through onClick.
        closeImage = (ImageView) findViewById(R.id.easypay_vip_top_close);
        closeImage.setOnClickListener(this);
        copyWritingText = findViewById(R.id.easypay_tip_textView);//文案
        renewText = findViewById(R.id.easypay_zdxf_textView);//续费文案描述

        wxPayLayout = (RelativeLayout) findViewById(R.id.easypay_wx_pay_linearLayout);
        wxPayCheck = (ImageView) findViewById(R.id.easypay_wx_pay_select_ico);
        aliPayLayout = (RelativeLayout) findViewById(R.id.easypay_zfb_pay_linearLayout);
        aliPayCheck = (ImageView) findViewById(R.id.easypay_zfb_pay_select_ico);
        hwPayLayout = (RelativeLayout) findViewById(R.id.easypay_hw_pay_linearLayout);
        hwPayCheck = (ImageView) findViewById(R.id.easypay_hw_pay_select_ico);

        couponLayout = (RelativeLayout) findViewById(R.id.easypay_yhj_rly);
        couponLeftText = (TextView) findViewById(R.id.easypay_yhj_left_textView);
        couponCountdownText = (TextView) findViewById(R.id.easypay_yhj_middle_textView);

        payButton = (Button) findViewById(R.id.easypay_pay_button);
        // videoButton is bound here, before readIntentExtras sets its visibility and the source
        // callbacks set its text.
        videoButton = (Button) findViewById(R.id.easypay_video_button);

        loadingLayout = (RelativeLayout) findViewById(R.id.vip_scan_relativeLayout_loading);
        loadingAnimation = (LottieAnimationView) findViewById(R.id.vip_scan_loading);

        // Sets the strike-through on the original-price texts. setFlags replaces the paint's other
        // flags too.
        originalPrice1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//添加删除线
        originalPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        originalPrice3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        originalPrice4.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        originalPrice5.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        originalPrice6.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        packageOriginalTitle.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        //点击监听
        packageLayout1.setOnClickListener(this);
        packageLayout2.setOnClickListener(this);
        packageLayout3.setOnClickListener(this);
        packageLayout4.setOnClickListener(this);
        packageLayout5.setOnClickListener(this);
        packageLayout6.setOnClickListener(this);
        wxPayLayout.setOnClickListener(this);
        aliPayLayout.setOnClickListener(this);
        hwPayLayout.setOnClickListener(this);

        payButton.setOnClickListener(this);

        videoButton.setOnClickListener(this);

        // payInfoMessage and agreeCheck must be bound before setVipInfoMessage writes the
        // agreement text.
        payInfoMessage = (TextView) findViewById(R.id.easypay_pay_info_message);
        agreeCheck = (CheckBox) findViewById(R.id.easypay_select_all_check);
        payTitleMessageLayout = (LinearLayout) findViewById(R.id.easypay_pay_title_message_lyt);
        // The title row starts hidden, and tapping it toggles the checkbox.
        payTitleMessageLayout.setVisibility(View.GONE);

        // The checkbox starts ticked, so an agreement that needs it is already accepted unless the
        // user unticks it.
        agreeCheck.setChecked(true);
        payTitleMessageLayout.setOnClickListener(this);
        setVipInfoMessage();

        // agreementType comes from the switch service. The setVipInfoMessage call just above it
        // therefore still sees the default "0" and uses the plain agreement text.
        agreementType = generalSwitchService.isOpen_Vip_Agreement();
        //获取数据
        readIntentExtras(getIntent());
        // Shows the cached count at once, before the network query returns. This must run after
        // readIntentExtras, because the cache key depends on functionName taken from the intent.
        VipInfoList.VipInfoListBean vipInfoListBean = PrefsUtil.getInstance().getObject("key_consume_vip_info" + functionName, VipInfoList.VipInfoListBean.class);
        showResidueNum(vipInfoListBean);
        // One request bean, filled with the common fields, is shared by the count query and the
        // package query.
        PayCommentBean requsetVipBean = new PayCommentBean();  //请求VIP信息
        HttpCommonDataUtil.getHttpCommentBean(requsetVipBean);
        // queryVipType is 1, so updateVipItem treats this reply as the initial query: it refreshes
        // the remaining count and the cached info but does not open the success page.
        mPresenter.requestConsumeVipMsg(functionName, requsetVipBean, queryVipType);
        // Product type 4 is also the value sent with the order and in each report.
        mPresenter.requestVipPackageInfo(4, functionName, requsetVipBean);

        //打点 显示弹窗
        reportFunctionEvent("VipMenusellpupShow", null, null, null, null);

    }

    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.easypay_consumable_vip_activity;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        EasypayVipComponentImpl.builder()
                .setAppComponent(appComponent)
                .setContract(this)
                .build()
                .inject(this);

    }

    @Override
    public void showLoading() {
        Timber.tag(Logger.hbq).d("EasypayVipMessageActivity  showLoading   : ");
        loadingLayout.setVisibility(View.VISIBLE);
        // When the animation ends, this listener restarts it, so the loading animation loops until
        // hideLoading stops it.
        loadingAnimation.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                LottieAnimUtils.playAnimation(ConsumableVipActivity.this, loadingAnimation, "vip_loading.json");
                super.onAnimationEnd(animation);
            }
        });
        LottieAnimUtils.playAnimation(this, loadingAnimation, "vip_loading.json");
    }

    @Override
    public void hideLoading() {
        Timber.tag(Logger.hbq).d("EasypayVipMessageActivity  hideLoading   : ");
        loadingLayout.setVisibility(View.GONE);
        // loadingAnimation is null only after onDestroy, so the stop call is skipped then.
        if (loadingAnimation != null) {
            LottieAnimUtils.stopAnimation(this, loadingAnimation, "vip_loading.json");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after any result, including a cancelled payment screen. It reads selectedVipType
        // without a null check, so a package must already be selected before a payment screen can
        // return here.
        PayConfigController.getInstance().notifyPayFailed(ConsumableVipActivity.this, requestCode, resultCode, data, selectedVipType.getId(), orderNo, new ResultCallback() {
            @Override
            public void onResult(String payResult) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Close handling must run before super.onBackPressed(), because that call finishes the
        // activity and the ad navigation uses this activity as its context.
        handleCloseOrBack();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Cards change the selection, pay rows set payType, and the pay,
        // close, video and agreement ids run their own flows.
        int id = v.getId();
        HashMap<String, String> map = new HashMap<>();
        if (id == R.id.easypay_vip_tc_relativeLayout_1) {
            // An IndexOutOfBounds from a card beyond the list size is swallowed. The highlight
            // below then uses the earlier selection.
            try {
                if (vipTypeList != null && vipTypeList.get(0) != null) {
                    selectedVipType = vipTypeList.get(0);
                    // The raw pay type is passed here, so a null value takes the empty-list branch
                    // and selects type 1. showVipTypes instead builds the text "null", which
                    // changes nothing.
                    payTypeSelected = vipTypeList.get(0).getPayType();
                    updatePayTypeSelection(payTypeSelected);
                    updateSelectedPackageView(selectedVipType);
                }
            } catch (Exception e) {

            }
            // This runs even when the list lookup failed, so the tapped card is highlighted even
            // if the selection did not change.
            updatePackageSelection(packageLayout1, topLayoutFirst, topImageFirst, topTextFirst, selectedVipType, calculateFlag1, true);
        } else if (id == R.id.easypay_vip_tc_relativeLayout_2) {
            // Cards 2 to 6 repeat card 1's steps with list positions 1 to 5.
            try {
                if (vipTypeList != null && vipTypeList.get(1) != null) {
                    selectedVipType = vipTypeList.get(1);
                    payTypeSelected = vipTypeList.get(1).getPayType();
                    updatePayTypeSelection(payTypeSelected);
                    updateSelectedPackageView(selectedVipType);
                }
            } catch (Exception e) {

            }
            updatePackageSelection(packageLayout2, topLayoutSecond, topImageSecond, topTextSecond, selectedVipType, calculateFlag2, true);
        } else if (id == R.id.easypay_vip_tc_relativeLayout_3) {
            try {
                if (vipTypeList != null && vipTypeList.get(2) != null) {
                    selectedVipType = vipTypeList.get(2);
                    payTypeSelected = vipTypeList.get(2).getPayType();
                    updatePayTypeSelection(payTypeSelected);
                    updateSelectedPackageView(selectedVipType);
                }
            } catch (Exception e) {

            }
            updatePackageSelection(packageLayout3, topLayoutThird, topImageThird, topTextThird, selectedVipType, calculateFlag3, true);
        } else if (id == R.id.easypay_vip_tc_relativeLayout_4) {
            try {
                if (vipTypeList != null && vipTypeList.get(3) != null) {
                    selectedVipType = vipTypeList.get(3);
                    payTypeSelected = vipTypeList.get(3).getPayType();
                    updatePayTypeSelection(payTypeSelected);
                    updateSelectedPackageView(selectedVipType);
                }
            } catch (Exception e) {

            }
            updatePackageSelection(packageLayout4, topLayoutFourth, topImageFourth, topTextFourth, selectedVipType, calculateFlag4, true);
        } else if (id == R.id.easypay_vip_tc_relativeLayout_5) {
            try {
                if (vipTypeList != null && vipTypeList.get(4) != null) {
                    selectedVipType = vipTypeList.get(4);
                    payTypeSelected = vipTypeList.get(4).getPayType();
                    updatePayTypeSelection(payTypeSelected);
                    updateSelectedPackageView(selectedVipType);
                }
            } catch (Exception e) {

            }
            updatePackageSelection(packageLayout5, topLayoutFifth, topImageFifth, topTextFifth, selectedVipType, calculateFlag5, true);
        } else if (id == R.id.easypay_vip_tc_relativeLayout_6) {
            try {
                if (vipTypeList != null && vipTypeList.get(5) != null) {
                    selectedVipType = vipTypeList.get(5);
                    payTypeSelected = vipTypeList.get(5).getPayType();
                    updatePayTypeSelection(payTypeSelected);
                    updateSelectedPackageView(selectedVipType);
                }
            } catch (Exception e) {

            }
            updatePackageSelection(packageLayout6, topLayoutSixth, topImageSixth, topTextSixth, selectedVipType, calculateFlag6, true);
        } else if (id == R.id.easypay_wx_pay_linearLayout) {
            // Pay-row taps only swap check icons and set payType. Row visibility stays as
            // updatePayTypeSelection left it.
            payType = "1";
            wxPayCheck.setImageResource(R.drawable.vip_garbage_checkbox_checked);
            aliPayCheck.setImageResource(R.drawable.vip_checkbox_unchecked);
            hwPayCheck.setImageResource(R.drawable.vip_checkbox_unchecked);
        } else if (id == R.id.easypay_zfb_pay_linearLayout) {
            payType = "2";
            aliPayCheck.setImageResource(R.drawable.vip_garbage_checkbox_checked);
            wxPayCheck.setImageResource(R.drawable.vip_checkbox_unchecked);
            hwPayCheck.setImageResource(R.drawable.vip_checkbox_unchecked);
        } else if (id == R.id.easypay_hw_pay_linearLayout) {
            payType = "3";
            aliPayCheck.setImageResource(R.drawable.vip_checkbox_unchecked);
            wxPayCheck.setImageResource(R.drawable.vip_checkbox_unchecked);
            hwPayCheck.setImageResource(R.drawable.vip_garbage_checkbox_checked);
        } else if (id == R.id.easypay_pay_button) {
            // Blocks a second pay tap within two seconds, so no duplicate order is requested.
            if (AppUtils.isFastTwoSecondClick()) {
                return;//2s内不能频繁点击支付按钮
            }
            // vipType tells the agreement popup the package kind: automaticFee "1" gives 1, and
            // "0" or null gives 2.
            int vipType = 1;
            if (!TextUtils.isEmpty(automaticFee) && automaticFee.equals("1")) {
                vipType = 1;
            } else {
                vipType = 2;
            }
            // Agreement type "1" always needs the checkbox. Type "2" needs it only for
            // auto-renewal. Any other value pays directly.
            if (!TextUtils.isEmpty(agreementType) && agreementType.equals("1")) {
                if (agreeCheck.isChecked()) {//勾选
                    startPay();
                } else {
                    // An unticked box opens the agreement popup. Accepting it sends
                    // "vip_vipagreementpop_ok", which ticks the box and pays.
                    ARouter.getInstance()
                            .build("/vip/EasypayVipAgreementPopActivity")
                            .withInt("viptype", vipType)
                            .navigation(getActivity());
                }
            } else if (!TextUtils.isEmpty(agreementType) && agreementType.equals("2")) {

                boolean agreeChecked = agreeCheck.isChecked();  //判断是否勾选
                if (!TextUtils.isEmpty(automaticFee) && automaticFee.equals("1")) {//自动续费
                    if (agreeChecked) {//勾选
                        startPay();
                    } else {
                        ARouter.getInstance()
                                .build("/vip/EasypayVipAgreementPopActivity")
                                .withInt("viptype", vipType)
                                .navigation(getActivity());
                    }
                } else {//非自动续费直接购买
                    // A plain package pays at once under agreement type "2", whether or not the
                    // box is ticked.
                    startPay();
                }
            } else {
                startPay();
            }
        } else if (id == R.id.easypay_vip_top_close) {
            // Same close path as the back key, followed by an explicit finish.
            handleCloseOrBack();
            finish();
        } else if (id == R.id.easypay_video_button) {
            // Drops a tap that follows another too quickly.
            if (AppUtils.isFastClick()) return;
            // The unlock ad code comes from the show-time source callback. The source and
            // pageFromFunc are passed on so the ad page can resume the same function.
            dealFromPageShowData(comeFromPage, PopTracker.ACTION_VIDEO_UNLOCK, showVideoAds);
            if (NetWorkUtils.hasNetWork()) {
                ARouter.getInstance().build("/frame/RewardOrFullVideoAdActivity")
                        .withString("key_for_full_code", unlockAdCode)
                        .withString(CommonConstants.KEY_COME_FROM, comeFromPage)
                        .withString("pageFromFunc", pageFromFunc)
                        .navigation(ConsumableVipActivity.this);
                // This screen closes once the ad page is opened, so back from the ad does not
                // return here.
                finish();
            } else {
                ToastUtils.showLong("打开网络才能用哟!");
            }
        } else if (id == R.id.easypay_select_all_check || id == R.id.easypay_pay_title_message_lyt) {
            // Toggles the agreement checkbox from either the box or the title row.
            if (agreeCheck.isChecked()) {
                agreeCheck.setChecked(false);
            } else {
                agreeCheck.setChecked(true);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the registration added in initData, so events stop reaching a destroyed
        // activity.
        EventBusManager.getInstance().unregister(this);
        if (loadingAnimation != null) {
            loadingAnimation.cancelAnimation();
            // Clearing the field makes hideLoading skip its stop call if hideLoading runs after
            // destroy.
            loadingAnimation = null;
        }
        // Stops the most recent coupon timer so it cannot update views after destroy.
        if (couponCountDownTimer != null) {
            couponCountDownTimer.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public void onResume() {
        // The status bar setup runs before super.onResume() on every resume.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.public_transparent_80)
                .statusBarDarkFont(true, 0.2f)
                .init();
        super.onResume();
        // needSigning is set by showPopUp. On the next resume after a payment that needs signing,
        // this screen hands off to the signing page and closes itself.
        if (needSigning) {
            ARouter.getInstance()
                    .build("/vip/EasypaySigningActivity")
                    .withString("pageFunction", pageFunction)
                    .withString("pageScene", pageScene)
                    .withString("pageStyle", pageStyle)
                    .navigation(getActivity());
            // This screen closes as the signing page opens.
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The button animation runs only while the page is visible; onStop stops it.
        buttonAnimHelper.startAnim(payButton);
    }


    @Override
    public void onStop() {
        super.onStop();
        // Stops the animation started in onStart.
        buttonAnimHelper.stopAnim();
    }


    /**
     * Receives the agreement popup's result on the main thread under the "vip_vipagreementpop_ok"
     * tag, while the EventBus registration from initData is active.
     */
    @Subscriber(tag = "vip_vipagreementpop_ok", mode = ThreadMode.MAIN)
    public void onVipSuccessEvent(BackHomeEvent backHome) {
        // Only type 1 counts as acceptance; other types leave the box and the payment as they
        // were.
        if (backHome.type == 1) {
            agreeCheck.setChecked(true);
            startPay();
        }
    }

    @Subscriber(tag = "repair_vip_success_message", mode = ThreadMode.MAIN)
    public void onVipSuccessEvent(RepairVipEvent repairVipEvent) {
        if (repairVipEvent != null) {
            if (RepairVipEvent.SUCCESS.equals(repairVipEvent.type)) {
            }
        }
    }
}
