/*
 * Shows a VIP purchase screen for the repair feature. initData binds the views, asks the presenter
 * for the user's VIP state and the package list, and draws a cached VIP state from preferences
 * until the answer arrives. The package list lands in showVipTypes, which lays out up to six
 * package boxes and preselects the one flagged by isSelect. Clicks then move the selection, pay
 * method, price text and coupon countdown, all kept in shared fields such as toifNoListBean,
 * payTypeValue and automaticFee. Paying passes an agreement check and startPay, and showPopUp and
 * updateVipItem carry the result on to a signing page or a success page. Closing or backing out
 * shows an ad or a coupon flow chosen by a remote switch, using ad codes picked from the entry
 * source read from the Intent.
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
import com.seldeno.adlibrary.utils.AdController;
import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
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
import com.garmedex.armscomponent.commonsdk.core.RepairVipSuccessEvent;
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

import timber.log.Timber;

/**
 * Opened through this ARouter path. The class also implements VipPackageView, and its overrides
 * below (showVipTypes, updateVipItem, showPopUp, onVipBack, showLoading, hideLoading) are the
 * entry points for outside data besides clicks, Intent extras and the event bus.
 */
@Route(path = "/vip/EasypayVipForRepairActivity")
public class EasypayVipForRepairActivity extends BaseActivity<EasypayVipSecondPresenter> implements View.OnClickListener, VipPackageView {

    /**
     * Filled by ARouter.getInstance().inject(this) at the start of initData and null before that.
     * isShowVip, closeOrBackInit and onVipBack read remote switches from it.
     */
    @Autowired(name = "/vip/service/GeneralSwitchService")
    GeneralSwitchService generalSwitchService;
    /**
     * Views bound by id in initData. Fields ending in One to Six refer to the six package slots in
     * layout order, which showVipTypes fills from list indices 0 to 5.
     */
    private ImageView vipTitleImage;
    private LinearLayout vipMiddleLayout, payTitleLayout;
    /**
     * packageTitleText, packageOriginalTitle and packageNumText are filled from the first package
     * for the single-package view used when the list holds one item. packageFreeText takes
     * whichever package label showPackageLabel wrote last.
     */
    private TextView vipTopTitleText, vipTitleText, vipDateText, vipInfoText, agreementText, renewText, couponLeftText, couponMiddleText, priceOne, priceTwo, priceThree
            , priceFour, priceFive, priceSix, originalPriceOne, originalPriceTwo, originalPriceThree, originalPriceFour, originalPriceFive, originalPriceSix
            , packageNameOne, packageNameTwo, packageNameThree, packageNameFour, packageNameFive, packageNameSix
            , packageTitleText, packageOriginalTitle, packageNumText, packageFreeText;

    private LinearLayout noVipMiddleLayout, topLayoutOne, topLayoutTwo, topLayoutThree, topLayoutFour, topLayoutFive, topLayoutSix;
    private Button payButton, payVideoButton;
    /**
     * The wx, zfb and hw rows match payTypeValue "1", "2" and "3", as set in
     * updatePayTypeSelection and in the pay-row clicks.
     */
    private RelativeLayout wxPayLayout, zfbPayLayout, hwPayLayout, couponLayout, loadingLayout;
    private ImageView wxPayCheck, zfbPayCheck, hwPayCheck, topCloseButton, noVipCloseButton, topImageOne, topImageTwo, topImageThree, topImageFour, topImageFive, topImageSix;
    private TextView topTextOne, topTextTwo, topTextThree, topTextFour, topTextFive, topTextSix;

    /**
     * True while the selected package carries a coupon whose expiry is still ahead.
     * setupCouponCountdown sets it, and onPaySuccess uses it to clear the stored coupon.
     */
    private boolean hasCoupon = false;
    /**
     * orderInfo keeps the string from showPopUp for onActivityResult. agreementType holds the
     * switch read in isShowVip: "1" asks for the agreement box on every purchase, "2" only on
     * auto-renew packages, and any other value pays directly.
     */
    private String orderInfo = "", agreementType = "0";
    private RelativeLayout packageLayoutOne, packageLayoutTwo, packageLayoutThree, packageLayoutFour, packageLayoutFive, packageLayoutSix,
            topCloseLayout, noVipCloseLayout, packageLayout;
    /**
     * Scroller holding the package boxes; it is hidden when only one package exists and
     * packageLayout shows instead.
     */
    private HorizontalScrollView packageScrollView;
    /**
     * Agreement checkbox. updatePriceButton shows or hides it from agreementType and automaticFee,
     * and the pay click requires it checked in the cases listed there.
     */
    private CheckBox selectAllCheck;
    /**
     * Loading animation. onDestroy sets it to null, which is why hideLoading checks it first.
     */
    private LottieAnimationView loadingAnimView;
    /**
     * Package list from showVipTypes, with indices 0 to 5 mapped to slots One to Six. It is null
     * until that call, and the click handlers test for null.
     */
    private List<VipTypeList.VipTypeListBean> vipToifNoList;

    /**
     * Ad codes chosen by dealFromPageShowData for the entry source: closeAdCode is used when the
     * page closes, videoAdCode by the watch-video button. Either can stay null when no callback
     * branch matches the source.
     */
    private String closeAdCode, videoAdCode;
    /**
     * Set by showPopUp. When true, onResume opens the signing page and finishes this one.
     */
    boolean shouldOpenSigning = false;

    /**
     * Coupon countdown. A new one is created by every setupCouponCountdown call that finds a
     * coupon still ahead, and onDestroy cancels the current one.
     */
    private CountDownTimer countDownTimer;
    /**
     * Currently selected package. startPay, reportBehavior, the countdown end and onActivityResult
     * all read it.
     */
    private VipTypeList.VipTypeListBean toifNoListBean;
    /**
     * toType and pageFromFuncValue come from the Intent and pick the ad codes. userVipStateValue
     * is "0", "1" or "2" as set by updateVipStatus and goes into every report. payTypeValue is
     * "1", "2" or "3" for the wx, zfb or hw row. automaticFee is "1" when the selected package
     * auto-renews.
     */
    private String toType = "", pageFromFuncValue = "",
            userVipStateValue = "0", payTypeValue = "1", productId = null, automaticFee = "0", selectedPayType = null, uMengStr = null;

    /**
     * Cleared when the coupon countdown finishes, so that startPay stops attaching the coupon id.
     */
    private boolean couponIsOk = true;
    /**
     * Tracking values sent in reports and passed to the signing and success pages.
     * readIntentExtras overwrites pageStyle's default, with null when the extra is missing.
     */
    private String pageFunction = null, pageScene = null, pageStyle = "default", updateTimeNum;
    /**
     * From the showVideoAds extra, true by default. It controls the video button's visibility and
     * is passed to each entry-source dispatch.
     */
    private boolean showVideoAds = true;
    /**
     * Runs the pay button animation between onStart and onStop.
     */
    private AnimController pageHelper;

    //套餐的 isCalculate 标记
    private boolean packageOneIsCalculate = false,
            packageTwoIsCalculate = false,
            packageThreeIsCalculate = false,
            packageFourIsCalculate = false,
            packageFiveIsCalculate = false,
            packageSixIsCalculate = false;

    //下面的请求码用来区分不同的会员信息请求
    private int vipInfoRequestCode = 1, vipPaySuccessCode = 2, vipCodeThree = 3, vipCodeFour = 4;

    /**
     * Prefix for the per-day button text. updateVipStatus switches it to the renew wording for
     * current or expired members and to the open wording otherwise.
     */
    private String buyButtonPrefix = "立即开通"; //动态变化

    /**
     * Returns this activity as the Context used for ARouter navigation and the Lottie helpers.
     */
    @Override
    public Context getActivity() {
        return EasypayVipForRepairActivity.this;
    }

    /**
     * Builds the dependency component and injects this activity; mPresenter, used in initData,
     * comes from this injection.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        EasypayVipComponentImpl.builder().setAppComponent(appComponent).setContract(this).build().inject(this);
    }

    /**
     * Layout resource that the base activity inflates before initData looks up the views by id.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return  R.layout.easypay_vip_for_repair_activity;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Injection has to come first, because isShowVip at the end of this method reads
        // generalSwitchService.
        ARouter.getInstance().inject(this);
        // Registers the @Subscriber methods for the agreement popup and repair events; onDestroy
        // unregisters them.
        EventBusManager.getInstance().register(this);
        pageHelper = new AnimController();
        // View lookup has to finish before the listener, flag and text setup below, since those
        // calls use these fields.
        packageLayoutOne = findViewById(R.id.easypay_vip_tc_relativeLayout_1);
        packageLayoutTwo = findViewById(R.id.easypay_vip_tc_relativeLayout_2);
        packageLayoutThree = findViewById(R.id.easypay_vip_tc_relativeLayout_3);
        packageLayoutFour = findViewById(R.id.easypay_vip_tc_relativeLayout_4);
        packageLayoutFive = findViewById(R.id.easypay_vip_tc_relativeLayout_5);
        packageLayoutSix = findViewById(R.id.easypay_vip_tc_relativeLayout_6);
        originalPriceOne = findViewById(R.id.easypay_vip_tc_moeny_1);
        originalPriceTwo = findViewById(R.id.easypay_vip_tc_moeny_2);
        originalPriceThree = findViewById(R.id.easypay_vip_tc_moeny_3);
        originalPriceFour = findViewById(R.id.easypay_vip_tc_moeny_4);
        originalPriceFive = findViewById(R.id.easypay_vip_tc_moeny_5);
        originalPriceSix = findViewById(R.id.easypay_vip_tc_moeny_6);
        packageNameOne = findViewById(R.id.easypay_vip_tc_info_1);
        packageNameTwo = findViewById(R.id.easypay_vip_tc_info_2);
        packageNameThree = findViewById(R.id.easypay_vip_tc_info_3);
        packageNameFour = findViewById(R.id.easypay_vip_tc_info_4);
        packageNameFive = findViewById(R.id.easypay_vip_tc_info_5);
        packageNameSix = findViewById(R.id.easypay_vip_tc_info_6);
        priceOne = findViewById(R.id.easypay_vip_tc_num_1);
        priceTwo = findViewById(R.id.easypay_vip_tc_num_2);
        priceThree = findViewById(R.id.easypay_vip_tc_num_3);
        priceFour = findViewById(R.id.easypay_vip_tc_num_4);
        priceFive = findViewById(R.id.easypay_vip_tc_num_5);
        priceSix = findViewById(R.id.easypay_vip_tc_num_6);
        vipTitleText = findViewById(R.id.easypay_vip_title_tv);
        topLayoutOne = findViewById(R.id.easypay_vip_top_linearLayout_1);
        topLayoutTwo = findViewById(R.id.easypay_vip_top_linearLayout_2);
        topLayoutThree = findViewById(R.id.easypay_vip_top_linearLayout_3);
        topLayoutFour = findViewById(R.id.easypay_vip_top_linearLayout_4);
        topLayoutFive = findViewById(R.id.easypay_vip_top_linearLayout_5);
        topLayoutSix = findViewById(R.id.easypay_vip_top_linearLayout_6);
        topImageOne = findViewById(R.id.easypay_vip_top_imageView_1);
        topImageTwo = findViewById(R.id.easypay_vip_top_imageView_2);
        topImageThree = findViewById(R.id.easypay_vip_top_imageView_3);
        topImageFour = findViewById(R.id.easypay_vip_top_imageView_4);
        topImageFive = findViewById(R.id.easypay_vip_top_imageView_5);
        topImageSix = findViewById(R.id.easypay_vip_top_imageView_6);
        topTextOne = findViewById(R.id.easypay_vip_top_tv_1);
        topTextTwo = findViewById(R.id.easypay_vip_top_tv_2);
        topTextThree = findViewById(R.id.easypay_vip_top_tv_3);
        topTextFour = findViewById(R.id.easypay_vip_top_tv_4);
        topTextFive = findViewById(R.id.easypay_vip_top_tv_5);
        topTextSix = findViewById(R.id.easypay_vip_top_tv_6);
        packageScrollView = findViewById(R.id.easypay_vip_tc_horizontalScrollView);
        packageLayout = findViewById(R.id.easypay_vip_package_relativeLayout);
        packageTitleText = findViewById(R.id.easypay_vip_package_title);
        packageOriginalTitle = findViewById(R.id.easypay_vip_package_yj_title);
        packageNumText = findViewById(R.id.easypay_vip_package_num);
        packageFreeText = findViewById(R.id.easypay_vip_package_free_txt);
        vipTitleImage = findViewById(R.id.easypay_vip_title_imageView);
        vipMiddleLayout = findViewById(R.id.easypay_vip_middle_linearLayout);
        topCloseButton = findViewById(R.id.easypay_vip_top_close);
        topCloseButton.setOnClickListener(this);
        vipDateText = findViewById(R.id.easypay_vip_datate_tv);
        vipInfoText = findViewById(R.id.easypay_vip_info_tv);
        noVipMiddleLayout = findViewById(R.id.easypay_novip_middle_linearLayout);
        noVipCloseButton = findViewById(R.id.easypay_no_vip_top_close);
        noVipCloseButton.setOnClickListener(this);
        renewText = findViewById(R.id.easypay_zdxf_textView);
        wxPayLayout = findViewById(R.id.easypay_wx_pay_linearLayout);
        wxPayCheck = findViewById(R.id.easypay_wx_pay_select_ico);
        zfbPayLayout = findViewById(R.id.easypay_zfb_pay_linearLayout);
        zfbPayCheck = findViewById(R.id.easypay_zfb_pay_select_ico);
        hwPayLayout = findViewById(R.id.easypay_hw_pay_linearLayout);
        hwPayCheck = findViewById(R.id.easypay_hw_pay_select_ico);
        couponLayout = findViewById(R.id.easypay_yhj_rly);
        couponLeftText = findViewById(R.id.easypay_yhj_left_textView);
        couponMiddleText = findViewById(R.id.easypay_yhj_middle_textView);
        payButton = findViewById(R.id.easypay_pay_button);
        payVideoButton = findViewById(R.id.easypay_video_button);
        topCloseLayout = findViewById(R.id.easypay_vip_top_close_linearLayout);
        noVipCloseLayout = findViewById(R.id.easypay_no_vip_top_close_linearLayout);
        vipTopTitleText = findViewById(R.id.easypay_vip_top_title_textView);
        loadingLayout = findViewById(R.id.vip_scan_relativeLayout_loading);
        loadingAnimView = findViewById(R.id.vip_scan_loading);

        // Draws original prices with a strike-through. setFlags replaces each paint's whole flag
        // set with this one flag.
        originalPriceOne.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        originalPriceTwo.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        originalPriceThree.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        originalPriceFour.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        originalPriceFive.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        originalPriceSix.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        packageOriginalTitle.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Every package box, pay row, button and close area routes to onClick, which dispatches on
        // the view id.
        packageLayoutOne.setOnClickListener(this);
        packageLayoutTwo.setOnClickListener(this);
        packageLayoutThree.setOnClickListener(this);
        packageLayoutFour.setOnClickListener(this);
        packageLayoutFive.setOnClickListener(this);
        packageLayoutSix.setOnClickListener(this);

        wxPayLayout.setOnClickListener(this);
        zfbPayLayout.setOnClickListener(this);
        hwPayLayout.setOnClickListener(this);
        payButton.setOnClickListener(this);
        payVideoButton.setOnClickListener(this);
        topCloseLayout.setOnClickListener(this);
        noVipCloseLayout.setOnClickListener(this);
        agreementText = findViewById(R.id.easypay_pay_info_message);
        selectAllCheck = findViewById(R.id.easypay_select_all_check);
        payTitleLayout = findViewById(R.id.easypay_pay_title_message_lyt);
        payTitleLayout.setOnClickListener(this);
        // Runs before isShowVip, so agreementType is still its default "0" and the plain agreement
        // text is shown. updatePriceButton redraws it once a package is selected.
        showVipInfoMessage();

        // Request bean for product type "2". HttpCommonDataUtil fills the shared request fields
        // into it before the presenter sends it.
        PayCommentBean beanW = new PayCommentBean();
        beanW.setProductType("2");
        HttpCommonDataUtil.getHttpCommentBean(beanW);
        // vipInfoRequestCode marks this as the initial state request, so updateVipItem only
        // refreshes the header and the cache for it.
        mPresenter.requestNormalVipMsg(beanW, vipInfoRequestCode);

        // Package list request; the result is drawn by showVipTypes.
        mPresenter.requestVipPackageInfo(2, null, beanW);
        // Cached VIP state written by updateVipItem last time, drawn now so the header shows
        // before the network answers. It is null on first use, and updateVipStatus ignores null.
        VipInfoList.VipInfoListBean vipInfoBean = PrefsUtil.getInstance().getObject("key_pic_repair_vip_msg", VipInfoList.VipInfoListBean.class);
        updateVipStatus(vipInfoBean);

        // Has to follow view binding, because it sets the video button's text and visibility.
        readIntentExtras(getIntent());

        // Reads agreementType now that the switch service has been injected.
        isShowVip();

        // Page-show report. It runs after readIntentExtras so that pageFunction, pageScene and
        // pageStyle are filled.
        reportBehavior("VipMenusellpupShow", null, null, null, null);
    }

    /**
     * 自动续费协议处理
     *
     * @param content
     * @param HAD_AUTOMATIC_FEE
     * @param PLEASE_HAD_AUTOMATIC_FEE
     * @return
     */
    @NotNull
    private SpannableString buildAgreementSpannable(String content, int HAD_AUTOMATIC_FEE, int PLEASE_HAD_AUTOMATIC_FEE) {
        // Puts two clickable links over the markers whose start offsets are passed in. The first
        // span covers 6 characters, the length of the membership agreement marker; the second
        // covers 8, the length of the renewal agreement marker. For example, a marker found at
        // offset 20 gets a span from 20 to 26.
        SpannableString spannableString = null;
        try {
            spannableString = new SpannableString(content);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Drops taps that follow the previous one too quickly, so one double tap does
                    // not open the agreement page twice.
                    if (AppUtils.isFastClick()) {
                        return;
                    }
                    // Opens the agreement URL from resources in the shared web page activity.
                    String membershipAgreement = getApplication().getString(R.string.mobile_vip_agreement_url);
                    Utils.navigation(CommonApplication.getAppContext(), "《会员协议》", membershipAgreement, "/frame/SimpleWebActivity");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Link style, applied whenever the span is drawn: the protocol link color plus
                    // an underline.
                    super.updateDrawState(ds);
                    ds.setColor(getApplication().getResources().getColor(R.color.public_color_protovol_url));
                    ds.setUnderlineText(true);
                }
            }, HAD_AUTOMATIC_FEE, HAD_AUTOMATIC_FEE + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (AppUtils.isFastClick()) {
                        return;
                    }
                    // Second link: the renewal agreement URL, opened in the same web page
                    // activity.
                    String moblieVipAgreementurl = CommonApplication.getAppContext().getString(R.string.mobile_automatic_vip_agreement_url);
                    Utils.navigation(CommonApplication.getAppContext(), "会员续费协议", moblieVipAgreementurl, "/frame/SimpleWebActivity");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getApplication().getResources().getColor(R.color.public_color_protovol_url));
                    ds.setUnderlineText(true);
                }
            }, PLEASE_HAD_AUTOMATIC_FEE, PLEASE_HAD_AUTOMATIC_FEE + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        } catch (Exception e) {
            // If a marker is missing, indexOf gives -1 and setSpan throws. The exception is caught
            // here, and the string comes back with only the spans set before the failure.
            e.printStackTrace();
        }
        return spannableString;
    }

    /**
     * 普通非自动续费协议处理
     *
     * @param s
     * @param IS_REGISTERED
     * @param REGISTERED_USERS_MUST
     * @return
     */
    @NotNull
    private SpannableString buildVipAgreementSpan(String s, int IS_REGISTERED, String REGISTERED_USERS_MUST) {
        // Single link over the marker; the span ends at the start plus the marker's length. There
        // is no catch in this method, so a missing marker (start -1) makes setSpan throw to the
        // caller.
        SpannableString span = new SpannableString(s);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Timber.tag(Logger.hbq).d("EasypayVipMessageActivity  onClick1111   : ");
                // Same fast-tap guard as the other agreement links.
                if (AppUtils.isFastClick()) {
                    return;
                }
                String s = getApplication().getString(R.string.mobile_vip_agreement_url);
                Utils.navigation(CommonApplication.getAppContext(), "会员协议", s, "/frame/SimpleWebActivity");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Uses the top-bar color, not the protocol link color used in the renewal text.
                ds.setColor(getApplication().getResources().getColor(R.color.public_color_myframe_top));
                ds.setUnderlineText(true);
            }
        }, IS_REGISTERED, IS_REGISTERED + REGISTERED_USERS_MUST.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts the pay button animation every time the page becomes visible; onStop stops it.
        pageHelper.startAnim(payButton);
    }

    @Override
    public void onResume() {
        // Status bar styling runs on every resume, so it is applied again after returning from
        // other pages.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.public_transparent_80)
                .statusBarDarkFont(true, 0.2f).init();
        super.onResume();
        // Set by showPopUp when the payment flow asks for an automatic jump. The signing page gets
        // the tracking values, and this page closes.
        if (shouldOpenSigning) {
            ARouter.getInstance().build("/vip/EasypaySigningActivity")
                    .withString("pageFunction", pageFunction)
                    .withString("pageScene", pageScene)
                    .withString("pageStyle", pageStyle)
                    .navigation(getActivity());
            finish();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber from initData, stops the loading animation and cancels the
        // coupon timer so its ticks no longer touch the views.
        EventBusManager.getInstance().unregister(this);
        if (loadingAnimView != null) {
            loadingAnimView.cancelAnimation();
            loadingAnimView = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        pageHelper.stopAnim();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public void onBackPressed() {
        // Runs the same ad or coupon flow as the close buttons; the default back handling then
        // closes the page.
        closeOrBackInit();
        super.onBackPressed();
    }

    private void readIntentExtras(Intent intent) {
        // Reads the tracking and entry-source extras. Each missing string extra comes back null,
        // and the equals checks later accept null.
        if (intent != null) {
            pageFunction = intent.getStringExtra("pageFunction");
            pageScene = intent.getStringExtra("pageScene");
            pageStyle = intent.getStringExtra("pageStyle");
            updateTimeNum = intent.getStringExtra("vipUpdateTimeNum");
            uMengStr = intent.getStringExtra("uMengStr");
            toType = intent.getStringExtra("toType");
            pageFromFuncValue = intent.getStringExtra("pageFromFunc");
            showVideoAds = intent.getBooleanExtra("showVideoAds", true);
            // The video button is hidden when the caller passes showVideoAds false.
            payVideoButton.setVisibility(showVideoAds ? View.VISIBLE : View.GONE);
            // Picks the ad codes and the button text for the show stage.
            int vipPagePalace = VipPageFromHelper.PLACE_SHOW;
            dealFromPageShowData(toType, vipPagePalace, showVideoAds);
        }
    }

    private void dealFromPageShowData(String comeFromPage, int pagePalace, boolean showVideoAds) {
        Timber.tag(Logger.acan).d("EasypayVipSecondMessageActivity  dealFromPageShowData comeFromPage  : " + comeFromPage + " pagePalace " + pagePalace + " isShowAd " + showVideoAds + " fromPageFunc " + pageFromFuncValue);
        // VipPageFromHelper calls back one method per entry source. Every callback here first
        // checks for PLACE_SHOW, so within this class only the call from readIntentExtras sets
        // closeAdCode, videoAdCode or the video button text. The calls with PLACE_CLOSE, PLACE_PAY
        // and PLACE_VIDEO leave those fields as the show stage set them.
        VipPageFromHelper.dispatchComeFrom(comeFromPage, pagePalace, showVideoAds, new VipPageFromHelper.ComeFromCallback() {
            @Override
            public void onDefault() {
                // Default source: only a close ad code is set. videoAdCode stays null and the
                // video button keeps its layout text.
                if (pagePalace == VipPageFromHelper.PLACE_SHOW) {
                    closeAdCode = "close_vip_dialog_show_ad";
                }
            }

            @Override
            public void onSafeBox() {
                // SafeBox entry: sets both codes and its own video button text.
                if (pagePalace == VipPageFromHelper.PLACE_SHOW) {
                    videoAdCode = "safe_recover_unlock_video_ad";
                    closeAdCode = "close_vip_dialog_from_safebox_code";
                    payVideoButton.setText("看视频免费加密");
                }
            }

            @Override
            public void onPicture() {
                if (pagePalace == VipPageFromHelper.PLACE_SHOW) {
                    // The pageFromFunc extra picks the restore or the delete codes and button
                    // text. With any other value nothing is set, and videoAdCode stays null.
                    if ("vip_pop_comefrom_pagefunc_restore".equals(pageFromFuncValue)) {
                        videoAdCode = "pic_recover_unlock_video_ad";
                        closeAdCode = "close_vip_dialog_from_picrestore_code";
                        payVideoButton.setText("看视频免费恢复");
                    } else if ("vip_pop_comefrom_pagefunc_delete".equals(pageFromFuncValue)) {
                        videoAdCode = "pic_finish_for_delete_unlock_video_ad";
                        closeAdCode = "close_vip_dialog_from_picdelete_code";
                        payVideoButton.setText("看视频免费删除");
                    }
                }
            }

            @Override
            public void onHomeCorner() {
                if (pagePalace == VipPageFromHelper.PLACE_SHOW) {
                    // Home corner entry: close code only.
                    closeAdCode = "close_vip_dialog_from_home_corner_code";
                }
            }

            @Override
            public void onChangeIcon() {
                if (pagePalace == VipPageFromHelper.PLACE_SHOW) {
                    // Change-icon entry: both codes plus its own button text.
                    videoAdCode = "change_icon_unlock_video_ad";
                    closeAdCode = "close_vip_dialog_from_changeicon_code";
                    payVideoButton.setText("看视频免费更换");
                }
            }

            @Override
            public void onVideo() {
                if (pagePalace == VipPageFromHelper.PLACE_SHOW) {
                    // Same restore/delete split as onPicture, but with the video codes.
                    if ("vip_pop_comefrom_pagefunc_restore".equals(pageFromFuncValue)) {
                        videoAdCode = "video_restore_unlock_video_ad";
                        closeAdCode = "close_vip_dialog_from_video_restore_code";
                        payVideoButton.setText("看视频免费恢复");
                    } else if ("vip_pop_comefrom_pagefunc_delete".equals(pageFromFuncValue)) {
                        videoAdCode = "video_delete_unlock_video_ad";
                        closeAdCode = "close_vip_dialog_from_video_delete_code";
                        payVideoButton.setText("看视频免费删除");
                    }
                }
            }

            @Override
            public void onVideoTextCopy() {
                // Sets both codes but keeps the button's layout text.
                if (pagePalace == VipPageFromHelper.PLACE_SHOW) {
                    closeAdCode = "close_vip_dialog_from_videotext_copy_code";
                    videoAdCode = "video_text_copy_video_ad";
                }
            }

            @Override
            public void onOther() {
                if (pagePalace == VipPageFromHelper.PLACE_SHOW) {
                    // Unmatched sources get the same close code as the default.
                    closeAdCode = "close_vip_dialog_show_ad";
                }
            }

            @Override
            public void onPhoto() {
                if (pagePalace == VipPageFromHelper.PLACE_SHOW) {
                    // Same picture codes and split as onPicture.
                    if ("vip_pop_comefrom_pagefunc_restore".equals(pageFromFuncValue)) {
                        videoAdCode = "pic_recover_unlock_video_ad";
                        closeAdCode = "close_vip_dialog_from_picrestore_code";
                        payVideoButton.setText("看视频免费恢复");
                    } else if ("vip_pop_comefrom_pagefunc_delete".equals(pageFromFuncValue)) {
                        videoAdCode = "pic_finish_for_delete_unlock_video_ad";
                        closeAdCode = "close_vip_dialog_from_picdelete_code";
                        payVideoButton.setText("看视频免费删除");
                    }
                }
            }

            @Override
            public void onHdRepair() {
                if (pagePalace == VipPageFromHelper.PLACE_SHOW) {
                    // HD repair entry: both codes plus the repair button text.
                    videoAdCode = "hd_repair_unlock_video_ad";
                    closeAdCode = "close_vip_dialog_from_hd_repair_code";
                    payVideoButton.setText("看视频免费修复");
                }
            }

            @Override
            public void onMine() {
                if (pagePalace == VipPageFromHelper.PLACE_SHOW) {
                    // Mine page entry: close code only.
                    closeAdCode = "close_vip_dialog_from_mine_code";
                }
            }

            @Override
            public void onImage() {
                if (pagePalace == VipPageFromHelper.PLACE_SHOW) {
                    // Same picture codes and split as onPicture.
                    if ("vip_pop_comefrom_pagefunc_restore".equals(pageFromFuncValue)) {
                        videoAdCode = "pic_recover_unlock_video_ad";
                        closeAdCode = "close_vip_dialog_from_picrestore_code";
                        payVideoButton.setText("看视频免费恢复");
                    } else if ("vip_pop_comefrom_pagefunc_delete".equals(pageFromFuncValue)) {
                        videoAdCode = "pic_finish_for_delete_unlock_video_ad";
                        closeAdCode = "close_vip_dialog_from_picdelete_code";
                        payVideoButton.setText("看视频免费删除");
                    }
                }
            }

            @Override
            public void onHomeEnterPay() {
                if (pagePalace == VipPageFromHelper.PLACE_SHOW) {
                    // Home pay entry: close code only.
                    closeAdCode = "close_vip_dialog_from_home_enter_pay_code";
                }
            }

            @Override
            public void onRemoveWatermark() {
                if (pagePalace == VipPageFromHelper.PLACE_SHOW) {
                    // Watermark removal entry: both codes, layout button text kept.
                    closeAdCode = "close_vip_dialog_from_removewatermark_code";
                    videoAdCode = "video_remove_watermark_video_ad";
                }
            }

            @Override
            public void onVideoFile() {
                if (pagePalace == VipPageFromHelper.PLACE_SHOW) {
                    // Same video codes and split as onVideo.
                    if ("vip_pop_comefrom_pagefunc_restore".equals(pageFromFuncValue)) {
                        videoAdCode = "video_restore_unlock_video_ad";
                        closeAdCode = "close_vip_dialog_from_video_restore_code";
                        payVideoButton.setText("看视频免费恢复");
                    } else if ("vip_pop_comefrom_pagefunc_delete".equals(pageFromFuncValue)) {
                        videoAdCode = "video_delete_unlock_video_ad";
                        closeAdCode = "close_vip_dialog_from_video_delete_code";
                        payVideoButton.setText("看视频免费删除");
                    }
                }
            }

            @Override
            public void onGallery() {
                if (pagePalace == VipPageFromHelper.PLACE_SHOW) {
                    // Same picture codes and split as onPicture.
                    if ("vip_pop_comefrom_pagefunc_restore".equals(pageFromFuncValue)) {
                        videoAdCode = "pic_recover_unlock_video_ad";
                        closeAdCode = "close_vip_dialog_from_picrestore_code";
                        payVideoButton.setText("看视频免费恢复");
                    } else if ("vip_pop_comefrom_pagefunc_delete".equals(pageFromFuncValue)) {
                        videoAdCode = "pic_finish_for_delete_unlock_video_ad";
                        closeAdCode = "close_vip_dialog_from_picdelete_code";
                        payVideoButton.setText("看视频免费删除");
                    }
                }
            }
        });
    }

    private void closeOrBackInit() {
        // Dispatches again with PLACE_CLOSE. None of the callbacks here act for that place, so
        // closeAdCode keeps its show-stage value.
        dealFromPageShowData(toType, VipPageFromHelper.PLACE_CLOSE, showVideoAds);
        // Close click report; the package fields are added when a package is selected.
        reportBehavior("VipMenusellpupClick", "close", null, null, null);
        Timber.tag(Logger.acan).d("EasypayVipForRepairActivity  closeOrBackInit  comeFrom : " + toType + "  closeAdCode : " + closeAdCode);
        /**
         * advert：只展示广告
         * coupon：只展示优惠券
         * advert&coupon:广告跟优惠券都展示
         */
        if (generalSwitchService != null) {
            // The switch value picks what closing does: "advert" shows an ad, "coupon" starts the
            // coupon flow, "advert&coupon" chooses between them by the stored coupon. Any other
            // value does nothing.
            if (generalSwitchService.open_VipPay_showAdOrCoupon().equals("advert")) {
                String comeFrom = toType;
                // Sources for which VipPageFromHelper.isShowAdDirectly is true show the ad at once
                // through AdController. All others open the reward or full-screen ad page with the
                // same code.
                if (VipPageFromHelper.isShowAdDirectly(comeFrom)) {
                    AdController adLibraryFoundController = new AdController();
                    adLibraryFoundController.showAd(CommonApplication.getAppContext(), 3, closeAdCode);
                } else {
                    ARouter.getInstance().
                            build("/frame/RewardOrFullVideoAdActivity").
                            withString("key_for_full_code", closeAdCode).navigation(this);
                }
            } else if (generalSwitchService.open_VipPay_showAdOrCoupon().equals("coupon")) {
                //优惠券
                Long timedReduce = PrefsUtil.getInstance().getLong("vipFailureTime", 0L);
                // vipFailureTime is a stored expiry in epoch milliseconds, 0 when there is none.
                // Without a stored coupon the coupon flow starts; with one, it starts only once
                // that expiry has passed. For example, an expiry one hour ahead gives date > 0,
                // and nothing happens.
                String couponPrice = PrefsUtil.getInstance().getString("CouponPrice", null);
                if (timedReduce == 0 || couponPrice == null) {
                    VipPayHelper.getInstance().startCouponFlow(false, pageFunction, pageScene, toType, closeAdCode);
                } else {
                    Long stringToDate = timedReduce;
                    Long today = System.currentTimeMillis();
                    Long date = stringToDate - today;
                    if (date <= 0) {
                        VipPayHelper.getInstance().startCouponFlow(false, pageFunction, pageScene, toType, closeAdCode);
                    }
                }
            } else if (generalSwitchService.open_VipPay_showAdOrCoupon().equals("advert&coupon")) {
                //优惠券&&广告
                Long timedReduce = PrefsUtil.getInstance().getLong("vipFailureTime", 0L);
                String couponPrice = PrefsUtil.getInstance().getString("CouponPrice", null);
                // Same stored-coupon test, but the flow starts with true. While a stored coupon is
                // still ahead, an ad is shown instead.
                if (timedReduce == 0 || couponPrice == null) {
                    VipPayHelper.getInstance().startCouponFlow(true, pageFunction, pageScene, toType, closeAdCode);
                } else {
                    Long stringToDate = timedReduce;
                    Long today = System.currentTimeMillis();
                    Long date = stringToDate - today;
                    // For example, an expiry 30 minutes ahead gives date of about 1,800,000 ms, so
                    // the ad is shown. Once the expiry has passed, the coupon flow runs again.
                    if (date > 0) {
                        String comeFrom = toType;
                        if (VipPageFromHelper.isShowAdDirectly(comeFrom)) {
                            AdController adLibraryFoundController = new AdController();
                            adLibraryFoundController.showAd(CommonApplication.getAppContext(), 3, closeAdCode);
                        } else {
                            ARouter.getInstance().
                                    build("/frame/RewardOrFullVideoAdActivity").
                                    withString("key_for_full_code", closeAdCode).navigation(this);
                        }
                    } else {
                        VipPayHelper.getInstance().startCouponFlow(true, pageFunction, pageScene, toType, closeAdCode);
                    }
                }
            }
        }
    }

    /**
     * 初始化套餐描述
     */
    private void showPackageLabel(ImageView topViewImage, TextView topViewText, VipTypeList.VipTypeListBean vipToifNoListBean) {
        // A non-empty label replaces the badge image with text. It is also copied to the
        // single-package free text, so the last labelled package drawn wins there. An empty label
        // changes nothing.
        if (!TextUtils.isEmpty(vipToifNoListBean.getLabel())) {
            topViewImage.setVisibility(View.GONE);
            topViewText.setText(vipToifNoListBean.getLabel());
            packageFreeText.setText(vipToifNoListBean.getLabel());
        }
    }

    /**
     * 初始化套餐布局
     */
    private void updatePackageLayout() {
        // Caches the isCalculate flag of each of the first six packages ("1" means true) for the
        // badge rule in updatePackageSelection. Items past the sixth are ignored.
        for (int i = 0; i < vipToifNoList.size(); i++) {
            if (i == 0) {
                if ("1".equals(vipToifNoList.get(i).getIsCalculate())) {
                    packageOneIsCalculate = true;
                } else {
                    packageOneIsCalculate = false;
                }
            } else if (i == 1) {
                if ("1".equals(vipToifNoList.get(i).getIsCalculate())) {
                    packageTwoIsCalculate = true;
                } else {
                    packageTwoIsCalculate = false;
                }
            } else if (i == 2) {
                if ("1".equals(vipToifNoList.get(i).getIsCalculate())) {
                    packageThreeIsCalculate = true;
                } else {
                    packageThreeIsCalculate = false;
                }
            } else if (i == 3) {
                if ("1".equals(vipToifNoList.get(i).getIsCalculate())) {
                    packageFourIsCalculate = true;
                } else {
                    packageFourIsCalculate = false;
                }
            } else if (i == 4) {
                if ("1".equals(vipToifNoList.get(i).getIsCalculate())) {
                    packageFiveIsCalculate = true;
                } else {
                    packageFiveIsCalculate = false;
                }
            } else if (i == 5) {
                if ("1".equals(vipToifNoList.get(i).getIsCalculate())) {
                    packageSixIsCalculate = true;
                } else {
                    packageSixIsCalculate = false;
                }
            }
        }
        // Slots by count: one package uses the single-package view instead of the scroller. Two
        // get 145dp boxes, three get 94dp each, and four to six only have their boxes made
        // visible. An empty list leaves the layout unchanged.
        if (vipToifNoList.size() == 1) {
            packageScrollView.setVisibility(View.GONE);
            packageLayout.setVisibility(View.VISIBLE);
            packageLayoutTwo.setVisibility(View.GONE);
            packageLayoutThree.setVisibility(View.GONE);
        } else if (vipToifNoList.size() == 2) {
            packageLayoutThree.setVisibility(View.GONE);
            LinearLayout.LayoutParams paramsOne = (LinearLayout.LayoutParams) packageLayoutOne.getLayoutParams();
            LinearLayout.LayoutParams paramsTwo = (LinearLayout.LayoutParams) packageLayoutTwo.getLayoutParams();
            // The dp value is converted to pixels for this screen, and the second box takes the
            // same width.
            paramsOne.width = DisplayUtil.dp2px(CommonApplication.getAppContext(), 145f);
            paramsTwo.width = paramsOne.width;
            packageLayoutOne.setLayoutParams(paramsOne);
            packageLayoutTwo.setLayoutParams(paramsTwo);
        } else if (vipToifNoList.size() == 3) {
            packageLayoutOne.setVisibility(View.VISIBLE);
            packageLayoutTwo.setVisibility(View.VISIBLE);
            packageLayoutThree.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams paramsOne = (LinearLayout.LayoutParams) packageLayoutOne.getLayoutParams();
            LinearLayout.LayoutParams paramsTwo = (LinearLayout.LayoutParams) packageLayoutTwo.getLayoutParams();
            LinearLayout.LayoutParams paramsThree = (LinearLayout.LayoutParams) packageLayoutThree.getLayoutParams();
            int dpToPx = DisplayUtil.dp2px(CommonApplication.getAppContext(), 94f);
            paramsOne.width = dpToPx;
            paramsTwo.width = dpToPx;
            paramsThree.width = dpToPx;
            packageLayoutOne.setLayoutParams(paramsOne);
            packageLayoutTwo.setLayoutParams(paramsTwo);
            packageLayoutThree.setLayoutParams(paramsThree);
        } else if (vipToifNoList.size() == 4) {
            packageLayoutOne.setVisibility(View.VISIBLE);
            packageLayoutTwo.setVisibility(View.VISIBLE);
            packageLayoutThree.setVisibility(View.VISIBLE);
            packageLayoutFour.setVisibility(View.VISIBLE);
        } else if (vipToifNoList.size() == 5) {
            packageLayoutOne.setVisibility(View.VISIBLE);
            packageLayoutTwo.setVisibility(View.VISIBLE);
            packageLayoutThree.setVisibility(View.VISIBLE);
            packageLayoutFour.setVisibility(View.VISIBLE);
            packageLayoutFive.setVisibility(View.VISIBLE);
        } else if (vipToifNoList.size() >= 6) {
            packageLayoutOne.setVisibility(View.VISIBLE);
            packageLayoutTwo.setVisibility(View.VISIBLE);
            packageLayoutThree.setVisibility(View.VISIBLE);
            packageLayoutThree.setVisibility(View.VISIBLE);
            packageLayoutFour.setVisibility(View.VISIBLE);
            packageLayoutFive.setVisibility(View.VISIBLE);
            packageLayoutSix.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化支付选择方式
     *
     * @param payType
     */
    private void updatePayTypeSelection(String payType) {
        // The pay type string, such as "1", "2", "1,2", "2,1" or "3", is only tested for which
        // digits it contains. With both "1" and "2", "2" is preselected only for exactly "2,1"
        // when an app with the given package name is installed; otherwise "1". So "1,2" gives "1",
        // and "2,1" without that app also gives "1".
        if (!TextUtils.isEmpty(payType)) {
            if (payType.contains("1") && payType.contains("2")) {
                wxPayLayout.setVisibility(View.VISIBLE);
                zfbPayLayout.setVisibility(View.VISIBLE);
                hwPayLayout.setVisibility(View.GONE);
                if (payType.equals("2,1") && AppUtils.isAppInstalled(CommonApplication.getAppContext(), "com.eg.android.AlipayGphone")) {
                    payTypeValue = "2";
                    zfbPayCheck.setImageResource(R.drawable.vip_garbage_checkbox_checked);
                    wxPayCheck.setImageResource(R.drawable.vip_checkbox_unchecked);
                } else {
                    zfbPayCheck.setImageResource(R.drawable.vip_checkbox_unchecked);
                    wxPayCheck.setImageResource(R.drawable.vip_garbage_checkbox_checked);
                    payTypeValue = "1";
                }
            } else if (payType.contains("1") && !payType.contains("2")) {
                // Has "1" but not "2", for example "1" or "1,3": only the wx row shows,
                // preselected.
                zfbPayCheck.setImageResource(R.drawable.vip_checkbox_unchecked);
                wxPayCheck.setImageResource(R.drawable.vip_garbage_checkbox_checked);
                wxPayLayout.setVisibility(View.VISIBLE);
                zfbPayLayout.setVisibility(View.GONE);
                hwPayLayout.setVisibility(View.GONE);
                payTypeValue = "1";
            } else if (!payType.contains("1") && payType.contains("2")) {
                // Has "2" but not "1": only the zfb row shows, preselected.
                payTypeValue = "2";
                wxPayLayout.setVisibility(View.GONE);
                zfbPayLayout.setVisibility(View.VISIBLE);
                hwPayLayout.setVisibility(View.GONE);
                zfbPayCheck.setImageResource(R.drawable.vip_garbage_checkbox_checked);
                wxPayCheck.setImageResource(R.drawable.vip_checkbox_unchecked);
            } else if (payType.contains("3")) {
                // Reached only when neither "1" nor "2" appears: the hw row alone shows. The other
                // branches hide the hw row but leave its check image as it was.
                payTypeValue = "3";
                wxPayLayout.setVisibility(View.GONE);
                zfbPayLayout.setVisibility(View.GONE);
                hwPayLayout.setVisibility(View.VISIBLE);
                hwPayCheck.setImageResource(R.drawable.vip_garbage_checkbox_checked);
            }
        } else {
            // Empty or null pay type falls back to "1". The zfb row ends hidden because the later
            // GONE wins, and the hw row is left unchanged.
            zfbPayCheck.setImageResource(R.drawable.vip_checkbox_unchecked);
            wxPayCheck.setImageResource(R.drawable.vip_garbage_checkbox_checked);
            wxPayLayout.setVisibility(View.VISIBLE);
            zfbPayLayout.setVisibility(View.VISIBLE);
            zfbPayLayout.setVisibility(View.GONE);
            payTypeValue = "1";
        }
    }

    /**
     * 初始化价格按钮
     */
    private void updatePriceButton(VipTypeList.VipTypeListBean vipToifNoListBean) {
        // Coupon state is updated first, so hasCoupon and the countdown match the new package
        // before the button text is chosen.
        setupCouponCountdown(vipToifNoListBean);

        // automaticFee "1" marks an auto-renew package: the checkbox shows for agreementType "1"
        // or "2", the renewal agreement text is drawn, and the server's button and renewal texts
        // are used.
        automaticFee = vipToifNoListBean.getAutomaticFee();
        if (automaticFee != null && automaticFee.equals("1")) {
            if (agreementType.equals("2") || agreementType.equals("1")) {
                selectAllCheck.setVisibility(View.VISIBLE);
            } else {
                selectAllCheck.setVisibility(View.GONE);
            }
            showAutoRenewMessage();
            if (vipToifNoListBean.getBuyButtonTxt() != null) {
                payButton.setText(vipToifNoListBean.getBuyButtonTxt() + "");
            }
            renewText.setVisibility(View.VISIBLE);
            if (vipToifNoListBean.getRenewTxt() != null) {
                renewText.setText(vipToifNoListBean.getRenewTxt() + "");
            }
        } else {
            // One-off package: the checkbox shows only for agreementType "1".
            if (agreementType.equals("1")) {
                selectAllCheck.setVisibility(View.VISIBLE);
            } else {
                selectAllCheck.setVisibility(View.GONE);
            }
            showVipInfoMessage();
            // Button text order of precedence: the server's text, then a coupon price while the
            // coupon is still ahead, then the per-day price. If none applies, the text stays as it
            // was.
            if (vipToifNoListBean.getBuyButtonTxt() != null) {
                payButton.setText(vipToifNoListBean.getBuyButtonTxt() + "");
            } else if (vipToifNoListBean.getCouponUser() != null && vipToifNoListBean.getCouponUser().getFailureTime() != null) {
                // The coupon expiry string is parsed with the pattern into epoch milliseconds;
                // diff > 0 means the coupon is still valid.
                Long timedReduce = DateUtil.getStringToDate(vipToifNoListBean.getCouponUser().getFailureTime(), "yyyy-MM-dd HH:mm:ss");
                Long today = System.currentTimeMillis();
                Date date = new Date(today);
                Date thanDate = new Date(timedReduce);
                long diff = thanDate.getTime() - date.getTime();
                if (vipToifNoListBean.getCouponUser().getCouponPrice() != null && diff > 0) {
                    // Final price is the present price minus the coupon, as float. For example,
                    // "30" minus "5" gives 25.0 in the button text. Both strings must parse as
                    // numbers.
                    float money = Float.parseFloat(vipToifNoListBean.getPresentPrice()) - Float.parseFloat(vipToifNoListBean.getCouponUser().getCouponPrice());
                    payButton.setText("立即开通" + money + "元");
                } else {
                    if (vipToifNoListBean.getDailyPrice() != null) {
                        // Per-day text: the prefix set by updateVipStatus, then the daily price
                        // and a per-day suffix.
                        payButton.setText(buyButtonPrefix + "(约" + vipToifNoListBean.getDailyPrice() + "/天)");
                    }
                }
            } else {
                if (vipToifNoListBean.getDailyPrice() != null) {
                    payButton.setText(buyButtonPrefix + "(约" + vipToifNoListBean.getDailyPrice() + "/天)");
                }
            }
            // The renewal text belongs only to auto-renew packages.
            renewText.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化顶部状态
     *
     * @param infoListBean
     */
    private void updateVipStatus(VipInfoList.VipInfoListBean infoListBean) {
        // Header by VIP state: "1" is a current member, "2" is expired, any other value has never
        // been a member. A null bean leaves the header unchanged.
        if (infoListBean != null) {
            if (infoListBean.getVip().equals("1")) {
                vipMiddleLayout.setVisibility(View.VISIBLE);
                vipInfoText.setVisibility(View.VISIBLE);
                noVipMiddleLayout.setVisibility(View.GONE);
                //设置VIP到期时间
                String vipTime = infoListBean.getVipTime();
                if (!TextUtils.isEmpty(vipTime)) {
                    Long time = DateUtil.getStringToDate(vipTime, "yyyy-MM-dd HH:mm:ss");
                    String present = getApplication().getResources().getString(R.string.vip_title_message);
                    // Days until expiry, from DateUtil. At 0 an inline format is used with a word
                    // in place of the number. Up to 7 days, a text reminder replaces the title
                    // image. For example, 3 days shows the resource text with "3", and 10 days
                    // shows the image.
                    int dayNum = DateUtil.getDayNum(time);
                    if (dayNum == 0) {
                        present = "会员将在%s天到期";
                    }
                    String day = dayNum != 0 ? dayNum + "" : "今";
                    if (dayNum <= 7) {
                        String presentStr = String.format(Locale.getDefault(), present, "" + day);
                        vipTitleText.setVisibility(View.VISIBLE);
                        vipTitleImage.setVisibility(View.GONE);
                        vipTitleText.setText(presentStr);
                    } else {
                        vipTitleText.setVisibility(View.GONE);
                        vipTitleImage.setVisibility(View.VISIBLE);
                    }
                    try {
                        // Shows the expiry as yyyy-MM-dd plus the remaining repair count. A count
                        // of 0 or below adds the used-up notice; parse or format failures are
                        // caught and leave these texts unchanged.
                        Long timeW = DateUtil.getStringToDate(vipTime, "yyyy-MM-dd HH:mm:ss");
                        SimpleDateFormat formats = new SimpleDateFormat("yyyy-MM-dd");
                        String s = formats.format(new Date(timeW));
                        int vipNum = infoListBean.getVipNum();
                        vipDateText.setText("截止 " + s + "，剩余" + vipNum + "次修复");

                        if (vipNum <= 0) {
                            vipInfoText.setText("次数已使用完，需再次购买");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Current members get the renew wording and report state "1".
                buyButtonPrefix = "立即续费";
                userVipStateValue = "1";
            } else {
                if (infoListBean.getVip().equals("2")) {
                    // Expired members keep the renew wording, report state "2" and get the expired
                    // title.
                    userVipStateValue = "2";
                    vipTopTitleText.setText("会员已过期，续费享全部权益");
                    buyButtonPrefix = "立即续费";
                } else {
                    buyButtonPrefix = "立即开通";
                    userVipStateValue = "0";
                }
                vipMiddleLayout.setVisibility(View.GONE);
                vipInfoText.setVisibility(View.GONE);
                noVipMiddleLayout.setVisibility(View.VISIBLE);
                // Only for this package type, the close icon is tinted black.
                if (AppUtils.getCurrentPackageType() == AppUtils.PACKAGE_FOR_MYMV) {
                    noVipCloseButton.setColorFilter(getResources().getColor(R.color.public_black));
                }
            }
        }
    }

    /**
     * 更新包装类型的选择状态
     *
     * @param layoutOne
     * @param topLayoutOne
     * @param topImageOne
     * @param topTextOne
     * @param vipToifNoListBean
     * @param isCalculateOne
     * @param showPageIco
     */
    private void updatePackageSelection(RelativeLayout layoutOne, LinearLayout topLayoutOne, ImageView topImageOne, TextView topTextOne
            , VipTypeList.VipTypeListBean vipToifNoListBean, boolean isCalculateOne, boolean showPageIco) {
        // The parameters shadow the fields with the same names, so the lines prefixed with this.
        // change fields while the unprefixed ones change the chosen slot. With showPageIco true
        // (from clicks), every box, badge and badge text is reset to the unselected look, then the
        // chosen slot is highlighted. showVipTypes passes false and does its own highlighting.
        if (showPageIco) {
            packageLayoutOne.setBackgroundResource(R.drawable.vip_package_solid_ffffff_stroke_ebebeb_small);
            packageLayoutTwo.setBackgroundResource(R.drawable.vip_package_solid_ffffff_stroke_ebebeb_small);
            packageLayoutThree.setBackgroundResource(R.drawable.vip_package_solid_ffffff_stroke_ebebeb_small);
            packageLayoutFour.setBackgroundResource(R.drawable.vip_package_solid_ffffff_stroke_ebebeb_small);
            packageLayoutFive.setBackgroundResource(R.drawable.vip_package_solid_ffffff_stroke_ebebeb_small);
            packageLayoutSix.setBackgroundResource(R.drawable.vip_package_solid_ffffff_stroke_ebebeb_small);
            layoutOne.setBackgroundResource(R.drawable.vip_package_solid_ffe9e9_stroke_f23f14_small);
            this.topLayoutOne.setBackgroundResource(R.drawable.vip_solid_fff4e8_corners_big);
            topLayoutTwo.setBackgroundResource(R.drawable.vip_solid_fff4e8_corners_big);
            topLayoutThree.setBackgroundResource(R.drawable.vip_solid_fff4e8_corners_big);
            topLayoutFour.setBackgroundResource(R.drawable.vip_solid_fff4e8_corners_big);
            topLayoutFive.setBackgroundResource(R.drawable.vip_solid_fff4e8_corners_big);
            topLayoutSix.setBackgroundResource(R.drawable.vip_solid_fff4e8_corners_big);
            topLayoutOne.setBackgroundResource(R.drawable.vip_solid_f88f15_corners_big);
            this.topTextOne.setTextColor(getResources().getColor(R.color.public_color_f88f15));
            topTextTwo.setTextColor(getResources().getColor(R.color.public_color_f88f15));
            topTextThree.setTextColor(getResources().getColor(R.color.public_color_f88f15));
            topTextFour.setTextColor(getResources().getColor(R.color.public_color_f88f15));
            topTextFive.setTextColor(getResources().getColor(R.color.public_color_f88f15));
            topTextSix.setTextColor(getResources().getColor(R.color.public_color_f88f15));
            topTextOne.setTextColor(getResources().getColor(R.color.public_white));
        }
        // Badge rule: shown when the package counts (isCalculate) or has a label, hidden
        // otherwise; a label also replaces the badge image. For example, isCalculate false with an
        // empty label hides the badge.
        if (isCalculateOne && vipToifNoListBean != null && TextUtils.isEmpty(vipToifNoListBean.getLabel())) {
            topLayoutOne.setVisibility(View.VISIBLE);
        } else if (isCalculateOne && vipToifNoListBean != null && !TextUtils.isEmpty(vipToifNoListBean.getLabel())) {
            topLayoutOne.setVisibility(View.VISIBLE);
            showPackageLabel(topImageOne, topTextOne, vipToifNoListBean);
        } else if (vipToifNoListBean != null && !TextUtils.isEmpty(vipToifNoListBean.getLabel())) {
            topLayoutOne.setVisibility(View.VISIBLE);
            showPackageLabel(topImageOne, topTextOne, vipToifNoListBean);
        } else {
            topLayoutOne.setVisibility(View.GONE);
        }
    }

    /**
     * 设置优惠券显示
     *
     * @param vipToifNoListBean
     */
    private void setupCouponCountdown(VipTypeList.VipTypeListBean vipToifNoListBean) {
        // A coupon counts only if its expiry lies after now; then the coupon row, the reduction
        // text and the countdown appear. For example, an expiry 10 minutes ahead gives diff 600000
        // ms, a countdown of about 600 one-second ticks.
        if (vipToifNoListBean.getCouponUser() != null && vipToifNoListBean.getCouponUser().getFailureTime() != null) {
            Long timedReduce = DateUtil.getStringToDate(vipToifNoListBean.getCouponUser().getFailureTime(), "yyyy-MM-dd HH:mm:ss");
            Long today = System.currentTimeMillis();
            Date date = new Date(today);
            Date thanDate = new Date(timedReduce);
            long diff = thanDate.getTime() - date.getTime();
            if (diff > 0) {
                couponLayout.setVisibility(View.VISIBLE);
                hasCoupon = true;
                if (vipToifNoListBean.getCouponUser() != null && vipToifNoListBean.getCouponUser().getCouponPrice() != null) {
                    couponLeftText.setText("立减\u00A5" + vipToifNoListBean.getCouponUser().getCouponPrice());
                }
                // The countdown runs for diff milliseconds, and its end hides the coupon row
                // again.
                createCountDownTimer(diff);
                if (countDownTimer != null) {
                    countDownTimer.start();
                }
            } else {
                // An expired or missing coupon hides the row and clears hasCoupon, so onPaySuccess
                // leaves the stored coupon alone.
                hasCoupon = false;
                couponLayout.setVisibility(View.GONE);
            }
        } else {
            hasCoupon = false;
            couponLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 开始支付
     */
    private void startPay() {
        // The PLACE_PAY dispatch sets no fields in this class; see dealFromPageShowData.
        dealFromPageShowData(toType, VipPageFromHelper.PLACE_PAY, showVideoAds);
        // Without a network connection, only a toast is shown.
        if (NetWorkUtils.hasNetWork()) {
            try {
                // Nothing happens when no package is selected; a selected package with an empty id
                // asks the user to choose one.
                if (toifNoListBean != null) {
                    productId = toifNoListBean.getId();
                    if (!TextUtils.isEmpty(productId)) {
                        reportBehavior("VipMenusellpupClick", "pay", null, null, null);
                        PayCommentBean beanW = new PayCommentBean();
                        beanW.setProductId(productId);
                        beanW.setProductType("2");
                        HttpCommonDataUtil.getHttpCommentBean(beanW);
                        // The package id and type are set again after the common fill, so the
                        // values sent are the selected package's. The coupon id is attached only
                        // while couponIsOk, and isAgreement carries the package's automaticFee.
                        beanW.setProductId(toifNoListBean.getId() + "");
                        beanW.setPayType(payTypeValue);
                        beanW.setProductType(toifNoListBean.getProductType());
                        if (toifNoListBean != null && toifNoListBean.getCouponUser() != null && couponIsOk) {
                            beanW.setCouponId(toifNoListBean.getCouponUser().getId() + "");
                        }
                        beanW.setIsAgreement(toifNoListBean.getAutomaticFee() + "");
                        // Starts the order with the chosen pay type. Any exception in this block
                        // is swallowed by the empty catch below.
                        mPresenter.requestPayData(this, pageFunction, pageScene, payTypeValue, beanW, 2);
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
        // A used coupon is removed from preferences (expiry 0), so closeOrBackInit and onVipBack
        // treat it as gone.
        if (hasCoupon) {
            PrefsUtil.getInstance().putLong("vipFailureTime", 0L);
            PrefsUtil.getInstance().putString("CouponPrice", null);
        }
        HashMap<String, String> map = new HashMap<>();
        // Counts the success event, tagged with the uMengStr extra.
        map.put("showType", uMengStr);
        UMengAgent.onEventCount(CommonApplication.getAppContext(), "vip_pay_success", map);
        ToastUtils.showShort("支付成功");
        PayCommentBean beanW = new PayCommentBean();
        beanW.setProductType("2");
        HttpCommonDataUtil.getHttpCommentBean(beanW);
        if (productId != null) {
            beanW.setProductId(productId);
        }
        if (payTypeValue != null) {
            beanW.setPayType(payTypeValue);
        }
        // vipPaySuccessCode makes updateVipItem open the success page once the fresh state
        // arrives.
        mPresenter.requestNormalVipMsg(beanW, vipPaySuccessCode);
    }

    /**
     * 行为上报
     *
     * @param BEHAVIOR
     * @param clickState
     * @param payStatus
     * @param failReason
     * @param orderNo
     */
    private void reportBehavior(String BEHAVIOR, String clickState, String payStatus, String failReason, String orderNo) {
        // Builds one analytics record from the page and user fields. Every event except page show
        // also gets the selected package and pay type; the try blocks drop those fields when
        // toifNoListBean is null.
        final FunctionReportInfo info = new FunctionReportInfo();
        info.setPageFunction(pageFunction);
        info.setPageScene(pageScene);
        info.setPageStyle(pageStyle);
        info.setUserVip(userVipStateValue);
        info.setBehavior(BEHAVIOR);
        // The page code is a fixed string used for every report from this screen.
        info.setPageCode("EasypayVipMessageActivity");

        // Page-show events leave out clickState and the package fields.
        if (!BEHAVIOR.equals("VipMenusellpupShow")) {
            info.setClickState(clickState);
            //如果是页面展示，则ProductId，ProductName，Duration，PayType这四个字段不用传递.其他状态需要传递
            try {
                info.setProductId("" + toifNoListBean.getId());
                info.setProductName("" + toifNoListBean.getProductName());
                info.setDuration("" + toifNoListBean.getDuration());
                info.setPayType(payTypeValue);
            } catch (Exception e) {
            }
        }

        // Success reports add the pay status; fail reports also add the reason and the order
        // number.
        if (BEHAVIOR.equals("VipPaySuccess")) {
            try {
                info.setPayStatus("" + payStatus);
            } catch (Exception e) {
            }
        }

        if (BEHAVIOR.equals("VipPayFail")) {
            try {
                info.setPayStatus("" + payStatus);
                info.setFailReason("" + failReason);
                info.setOrderNo("" + orderNo);
            } catch (Exception e) {
            }
        }

        // Product type 2 and the common request fields are added to every report.
        info.setProductType(2);
        HttpCommonDataUtil.getHttpCommentBean(info);
        FunctionReportUtils.getInstance().reportFunctionRequest(info);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id. The six package branches share one pattern: take list item N,
        // adopt its pay types and price text, then redraw the selection.
        int clickId = v.getId();
        Map<String, String> map = new HashMap<>();
        if (clickId == R.id.easypay_vip_tc_relativeLayout_1) {
            try {
                // Exceptions, such as an index past the end of a shorter list, are swallowed.
                // toifNoListBean then keeps its previous value, while the highlight still moves to
                // the tapped slot.
                if (vipToifNoList != null && vipToifNoList.get(0) != null) {
                    toifNoListBean = vipToifNoList.get(0);
                    String payType = vipToifNoList.get(0).getPayType();
                    selectedPayType = payType;
                    updatePayTypeSelection(selectedPayType);
                    updatePriceButton(toifNoListBean);
                }
            } catch (Exception e) {

            }
            updatePackageSelection(packageLayoutOne, topLayoutOne, topImageOne, topTextOne, toifNoListBean
                    , packageOneIsCalculate, true);
        } else if (clickId == R.id.easypay_vip_tc_relativeLayout_2) {
            try {
                if (vipToifNoList != null && vipToifNoList.get(1) != null) {
                    toifNoListBean = vipToifNoList.get(1);
                    String payType = vipToifNoList.get(1).getPayType();
                    selectedPayType = payType;
                    updatePayTypeSelection(selectedPayType);
                    updatePriceButton(toifNoListBean);
                }
            } catch (Exception e) {
            }
            updatePackageSelection(packageLayoutTwo, topLayoutTwo, topImageTwo, topTextTwo, toifNoListBean
                    , packageTwoIsCalculate, true);
        } else if (clickId == R.id.easypay_vip_tc_relativeLayout_3) {
            try {
                if (vipToifNoList != null && vipToifNoList.get(2) != null) {
                    toifNoListBean = vipToifNoList.get(2);
                    String payType = vipToifNoList.get(2).getPayType();
                    selectedPayType = payType;
                    updatePayTypeSelection(selectedPayType);
                    updatePriceButton(toifNoListBean);
                }
            } catch (Exception e) {
            }
            updatePackageSelection(packageLayoutThree, topLayoutThree, topImageThree, topTextThree, toifNoListBean
                    , packageThreeIsCalculate, true);
        } else if (clickId == R.id.easypay_vip_tc_relativeLayout_4) {
            try {
                if (vipToifNoList != null && vipToifNoList.get(3) != null) {
                    toifNoListBean = vipToifNoList.get(3);
                    String payType = vipToifNoList.get(3).getPayType();
                    selectedPayType = payType;
                    updatePayTypeSelection(selectedPayType);
                    updatePriceButton(toifNoListBean);
                }
            } catch (Exception e) {
            }
            updatePackageSelection(packageLayoutFour, topLayoutFour, topImageFour, topTextFour, toifNoListBean
                    , packageFourIsCalculate, true);
        } else if (clickId == R.id.easypay_vip_tc_relativeLayout_5) {
            try {
                if (vipToifNoList != null && vipToifNoList.get(4) != null) {
                    toifNoListBean = vipToifNoList.get(4);
                    String payType = vipToifNoList.get(4).getPayType();
                    selectedPayType = payType;
                    updatePayTypeSelection(selectedPayType);
                    updatePriceButton(toifNoListBean);
                }
            } catch (Exception e) {
            }
            updatePackageSelection(packageLayoutFive, topLayoutFive, topImageFive, topTextFive, toifNoListBean
                    , packageFiveIsCalculate, true);
        } else if (clickId == R.id.easypay_vip_tc_relativeLayout_6) {
            try {
                if (vipToifNoList != null && vipToifNoList.get(5) != null) {
                    toifNoListBean = vipToifNoList.get(5);
                    String payType = vipToifNoList.get(5).getPayType();
                    selectedPayType = payType;
                    updatePayTypeSelection(selectedPayType);
                    updatePriceButton(toifNoListBean);
                }
            } catch (Exception e) {
            }
            updatePackageSelection(packageLayoutSix, topLayoutSix, topImageSix, topTextSix, toifNoListBean
                    , packageSixIsCalculate, true);
        } else if (clickId == R.id.easypay_wx_pay_linearLayout) {
            // A manual pay-method choice overrides the preselection; startPay sends payTypeValue.
            payTypeValue = "1";
            wxPayCheck.setImageResource(R.drawable.vip_garbage_checkbox_checked);
            zfbPayCheck.setImageResource(R.drawable.vip_checkbox_unchecked);
            hwPayCheck.setImageResource(R.drawable.vip_checkbox_unchecked);
        } else if (clickId == R.id.easypay_zfb_pay_linearLayout) {
            payTypeValue = "2";
            zfbPayCheck.setImageResource(R.drawable.vip_garbage_checkbox_checked);
            wxPayCheck.setImageResource(R.drawable.vip_checkbox_unchecked);
            hwPayCheck.setImageResource(R.drawable.vip_checkbox_unchecked);
        } else if (clickId == R.id.easypay_hw_pay_linearLayout) {
            payTypeValue = "3";
            zfbPayCheck.setImageResource(R.drawable.vip_checkbox_unchecked);
            wxPayCheck.setImageResource(R.drawable.vip_checkbox_unchecked);
            hwPayCheck.setImageResource(R.drawable.vip_garbage_checkbox_checked);
        } else if (clickId == R.id.easypay_pay_button) {
            // Ignores a pay tap that comes within two seconds of the previous one.
            if (AppUtils.isFastTwoSecondClick()) {
                return;
            }
            // viptype passed to the agreement popup: 1 for auto-renew packages, 2 otherwise.
            int payType = 2;
            if (!TextUtils.isEmpty(automaticFee) && automaticFee.equals("1")) {
                payType = 1;
            }
            // agreementType "1": pay only with the box checked, otherwise open the popup. "2": the
            // same rule, but only for auto-renew packages. Any other value pays at once. Approval
            // from the popup returns through the vip_vipagreementpop_ok event.
            if (!TextUtils.isEmpty(agreementType) && agreementType.equals("1")) {
                boolean isSelectAllCheck = selectAllCheck.isChecked();
                if (isSelectAllCheck) {
                    startPay();
                } else {
                    ARouter.getInstance()
                            .build("/vip/EasypayVipAgreementPopActivity")
                            .withInt("viptype", payType)
                            .navigation(getActivity());
                }
            } else if (!TextUtils.isEmpty(agreementType) && agreementType.equals("2")) {
                boolean isSelectAllCheck = selectAllCheck.isChecked();
                if (!TextUtils.isEmpty(automaticFee) && automaticFee.equals("1")) {
                    if (isSelectAllCheck) {
                        startPay();
                    } else {
                        ARouter.getInstance()
                                .build("/vip/EasypayVipAgreementPopActivity")
                                .withInt("viptype", payType)
                                .navigation(getActivity());
                    }
                } else {
                    startPay();
                }
            } else {
                startPay();
            }
        } else if (clickId == R.id.easypay_vip_top_close_linearLayout ||
                clickId == R.id.easypay_no_vip_top_close ||
                clickId == R.id.easypay_vip_top_close ||
                clickId == R.id.easypay_no_vip_top_close_linearLayout) {
            // Runs the close flow first, then finishes the page.
            closeOrBackInit();
            finish();
        } else if (clickId == R.id.easypay_video_button) {
            if (AppUtils.isFastClick()) {
                return;
            }
            // PLACE_VIDEO dispatch; videoAdCode was already chosen at show time.
            dealFromPageShowData(toType, VipPageFromHelper.PLACE_VIDEO, showVideoAds);
            if (NetWorkUtils.hasNetWork()) {
                // Opens the reward ad page with the video code, entry source and sub-function,
                // then closes this page.
                ARouter.getInstance()
                        .build("/frame/RewardOrFullVideoAdActivity")
                        .withString("key_for_full_code", videoAdCode)
                        .withString(com.garmedex.armscomponent.commonservice.router.params.RouterParams.TO_TYPE, toType)
                        .withString("pageFromFunc", pageFromFuncValue)
                        .navigation(this);
                finish();
            } else {
                ToastUtils.showLong("打开网络才能用哟!");
            }
        } else if (clickId == R.id.easypay_select_all_check || clickId == R.id.easypay_pay_title_message_lyt) {
            // Tapping the box or its title row flips the check state.
            boolean isSelectAllCheck = selectAllCheck.isChecked();
            if (isSelectAllCheck) {
                selectAllCheck.setChecked(false);
            } else {
                selectAllCheck.setChecked(true);
            }
        }
    }

    @Override
    public void showVipTypes(List<VipTypeList.VipTypeListBean> vipTypeList) {
        // Stores the list and lays out the slots before filling them, because updatePackageLayout
        // also caches the isCalculate flags that the badge rule below reads. A null list changes
        // nothing.
        vipToifNoList = vipTypeList;
        if (vipToifNoList != null) {
            updatePackageLayout();
            for (int i = 0; i < vipToifNoList.size(); i++) {
                if (i == 0) {
                    if (vipTypeList.get(i) != null) {
                        // Index 0 also fills the single-package view's title, price and original
                        // price.
                        packageNameOne.setText(vipTypeList.get(i).getProductName() + "");
                        packageTitleText.setText(vipTypeList.get(i).getProductName() + "");
                        priceOne.setText(vipTypeList.get(i).getPresentPrice() + "");
                        packageNumText.setText(vipTypeList.get(i).getPresentPrice() + "");
                        originalPriceOne.setText("原价￥" + vipTypeList.get(i).getOriginalPrice());
                        packageOriginalTitle.setText("原价￥" + vipTypeList.get(i).getOriginalPrice());
                        // The package flagged isSelect "1" becomes the selection, with its pay
                        // types, price text and highlight. If several are flagged, the last one
                        // sets toifNoListBean.
                        if ("1".equals(vipTypeList.get(i).getIsSelect())) {
                            toifNoListBean = vipTypeList.get(i);
                            String payType = toifNoListBean.getPayType();
                            selectedPayType = payType + "";
                            updatePayTypeSelection(selectedPayType);
                            updatePriceButton(vipTypeList.get(i));
                            packageLayoutOne.setBackgroundResource(R.drawable.vip_package_solid_ffe9e9_stroke_f23f14_small);
                            topLayoutOne.setBackgroundResource(R.drawable.vip_solid_f88f15_corners_big);
                            topTextOne.setTextColor(getResources().getColor(R.color.public_white));
                        }
                        // false means other slots are not reset; only this slot's badge is
                        // updated.
                        updatePackageSelection(packageLayoutOne, topLayoutOne, topImageOne, topTextOne, vipTypeList.get(i)
                                , packageOneIsCalculate, false);
                    }
                } else if (i == 1) {
                    if (vipTypeList.get(i) != null) {
                        packageNameTwo.setText(vipTypeList.get(i).getProductName() + "");
                        priceTwo.setText(vipTypeList.get(i).getPresentPrice() + "");
                        originalPriceTwo.setText("原价￥" + vipTypeList.get(i).getOriginalPrice());
                        if ("1".equals(vipTypeList.get(i).getIsSelect())) {
                            toifNoListBean = vipTypeList.get(i);
                            String payType = toifNoListBean.getPayType();
                            selectedPayType = payType + "";
                            updatePayTypeSelection(selectedPayType);
                            updatePriceButton(vipTypeList.get(i));
                            packageLayoutTwo.setBackgroundResource(R.drawable.vip_package_solid_ffe9e9_stroke_f23f14_small);
                            topLayoutTwo.setBackgroundResource(R.drawable.vip_solid_f88f15_corners_big);
                            topTextTwo.setTextColor(getResources().getColor(R.color.public_white));
                        }
                        updatePackageSelection(packageLayoutTwo, topLayoutTwo, topImageTwo, topTextTwo, vipTypeList.get(i)
                                , packageTwoIsCalculate, false);
                    }
                } else if (i == 2) {
                    if (vipTypeList.get(i) != null) {
                        packageNameThree.setText(vipTypeList.get(i).getProductName() + "");
                        priceThree.setText(vipTypeList.get(i).getPresentPrice() + "");
                        originalPriceThree.setText("原价￥" + vipTypeList.get(i).getOriginalPrice());
                        if ("1".equals(vipTypeList.get(i).getIsSelect())) {
                            toifNoListBean = vipTypeList.get(i);
                            String payType = toifNoListBean.getPayType();
                            selectedPayType = payType + "";
                            updatePayTypeSelection(selectedPayType);
                            updatePriceButton(vipTypeList.get(i));
                            packageLayoutThree.setBackgroundResource(R.drawable.vip_package_solid_ffe9e9_stroke_f23f14_small);
                            topLayoutThree.setBackgroundResource(R.drawable.vip_solid_f88f15_corners_big);
                            topTextThree.setTextColor(getResources().getColor(R.color.public_white));
                        }
                        updatePackageSelection(packageLayoutThree, topLayoutThree, topImageThree, topTextThree, vipTypeList.get(i)
                                , packageThreeIsCalculate, false);
                    }
                } else if (i == 3) {
                    if (vipTypeList.get(i) != null) {
                        packageNameFour.setText(vipTypeList.get(i).getProductName() + "");
                        priceFour.setText(vipTypeList.get(i).getPresentPrice() + "");
                        originalPriceFour.setText("原价￥" + vipTypeList.get(i).getOriginalPrice());
                        if ("1".equals(vipTypeList.get(i).getIsSelect())) {
                            toifNoListBean = vipTypeList.get(i);
                            String payType = toifNoListBean.getPayType();
                            selectedPayType = payType + "";
                            updatePayTypeSelection(selectedPayType);
                            updatePriceButton(vipTypeList.get(i));
                            packageLayoutFour.setBackgroundResource(R.drawable.vip_package_solid_ffe9e9_stroke_f23f14_small);
                            topLayoutFour.setBackgroundResource(R.drawable.vip_solid_f88f15_corners_big);
                            topTextFour.setTextColor(getResources().getColor(R.color.public_white));
                        }
                        updatePackageSelection(packageLayoutFour, topLayoutFour, topImageFour, topTextFour, vipTypeList.get(i)
                                , packageFourIsCalculate, false);
                    }
                } else if (i == 4) {
                    if (vipTypeList.get(i) != null) {
                        packageNameFive.setText(vipTypeList.get(i).getProductName() + "");
                        priceFive.setText(vipTypeList.get(i).getPresentPrice() + "");
                        originalPriceFive.setText("原价￥" + vipTypeList.get(i).getOriginalPrice());
                        if ("1".equals(vipTypeList.get(i).getIsSelect())) {
                            toifNoListBean = vipTypeList.get(i);
                            String payType = toifNoListBean.getPayType();
                            selectedPayType = payType + "";
                            updatePayTypeSelection(selectedPayType);
                            updatePriceButton(vipTypeList.get(i));
                            packageLayoutFive.setBackgroundResource(R.drawable.vip_package_solid_ffe9e9_stroke_f23f14_small);
                            topLayoutFive.setBackgroundResource(R.drawable.vip_solid_f88f15_corners_big);
                            topTextFive.setTextColor(getResources().getColor(R.color.public_white));
                        }
                        updatePackageSelection(packageLayoutFive, topLayoutFive, topImageFive, topTextFive, vipTypeList.get(i)
                                , packageFiveIsCalculate, false);
                    }
                } else if (i == 5) {
                    if (vipTypeList.get(i) != null) {
                        packageNameSix.setText(vipTypeList.get(i).getProductName() + "");
                        priceSix.setText(vipTypeList.get(i).getPresentPrice() + "");
                        originalPriceSix.setText("原价￥" + vipTypeList.get(i).getOriginalPrice());
                        if ("1".equals(vipTypeList.get(i).getIsSelect())) {
                            toifNoListBean = vipTypeList.get(i);
                            String payType = toifNoListBean.getPayType();
                            selectedPayType = payType + "";
                            updatePayTypeSelection(selectedPayType);
                            updatePriceButton(vipTypeList.get(i));
                            packageLayoutSix.setBackgroundResource(R.drawable.vip_package_solid_ffe9e9_stroke_f23f14_small);
                            topLayoutSix.setBackgroundResource(R.drawable.vip_solid_f88f15_corners_big);
                            topTextSix.setTextColor(getResources().getColor(R.color.public_white));
                        }
                        updatePackageSelection(packageLayoutSix, topLayoutSix, topImageSix, topTextSix, vipTypeList.get(i)
                                , packageSixIsCalculate, false);
                    }
                }
            }
        }
    }

    @Override
    public void updateVipItem(VipInfoList.VipInfoListBean infoListBean, int vipType) {
        // The attribution channel from the server is saved only when none is stored yet.
        String storysAttrChannel = AppUtils.getAttrChannel();
        if (infoListBean != null && storysAttrChannel == null && infoListBean.getAttrChannel() != null) {
            AppUtils.saveAttrChannel(infoListBean.getAttrChannel());
        }
        updateVipStatus(infoListBean);
        // Caches the state that initData draws the next time the page opens.
        PrefsUtil.getInstance().putObject("key_pic_repair_vip_msg", infoListBean);
        // Only the post-payment request (vipPaySuccessCode) opens the success page with the expiry
        // and repair count. The initial request stops after the refresh.
        if (vipType == vipPaySuccessCode && infoListBean != null) {
            ARouter.getInstance()
                    .build("/vip/EasypayVipForRepairSuccessActivity")
                    .withString("pageScene", pageScene).withString("pageFunction", pageFunction)
                    .withString("vipTime", infoListBean.getVipTime())
                    .withInt("vipNum", infoListBean.getVipNum())
                    .navigation(getActivity());
            finish();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "vip_vipagreementpop_ok")
    public void onVipSuccessEvent(BackHomeEvent vipSuccessEvent) {
        // Approval from the agreement popup: type 1 checks the box and pays, completing the
        // unchecked paths of the pay click.
        if (vipSuccessEvent.type == 1) {
            selectAllCheck.setChecked(true);
            startPay();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "repair_vip_success_message")
    public void onVipSuccessEvent(RepairVipSuccessEvent vipSuccessEvent) {
        if (vipSuccessEvent != null) {
            if (RepairVipSuccessEvent.TYPE_SUCCESS.equals(vipSuccessEvent.type)) {

            }
        }
    }

    @Override
    public void onVipBack() {
        // Starts the coupon flow when the VIP and pay-fail lock switches are on and no stored
        // coupon is still ahead. For example, vipFailureTime 0 or in the past gives isHave false
        // and starts the flow.
        Long timedReduce = PrefsUtil.getInstance().getLong("vipFailureTime", 0L);
        Timber.tag("devlog6").i("dateStr===" + timedReduce);
        boolean isHave = false;
        if (timedReduce == 0) {
            isHave = false;
        } else {
            Long stringToDate = timedReduce;
            Long today = System.currentTimeMillis();
            Long date = stringToDate - today;
            if (date > 0) {
                //过期时间超过当前时间
                isHave = true;
            } else {
                //过期时间小于当前时间
                isHave = false;
            }
        }
        Timber.tag("devlog6").i("isHave===" + isHave);
        if (generalSwitchService.isOpenVip() && generalSwitchService.isOpen_PayFail_Preferentiallock() && isHave == false) {
            VipPayHelper.getInstance().startCouponFlow(false, pageFunction, pageScene, toType, closeAdCode);
        }
    }

    @Override
    public void showPopUp(String info, boolean isAutomaticJump, boolean closeVipDialog) {
        // Keeps the order info for onActivityResult. An automatic jump is left to onResume's
        // signing page; otherwise, unless closeVipDialog is set, onPaySuccess handles the payment
        // as done.
        orderInfo = info;
        shouldOpenSigning = isAutomaticJump;
        if (!shouldOpenSigning) {
            if (!closeVipDialog) {
                onPaySuccess();
            }
        }
    }

    private void createCountDownTimer(long diff) {
        // Ticks every 1000 ms from diff down to 0 and shows the remaining time. At the end the
        // coupon row hides, the button text drops the coupon price, and couponIsOk turns false.
        countDownTimer = new CountDownTimer(diff, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                @SuppressLint("SimpleDateFormat")
                String strTime = DateUtil.formatDateTime(millisUntilFinished);
                couponMiddleText.setText(strTime);
            }

            @Override
            public void onFinish() {
                couponMiddleText.setText("00:00:00");

                // The button falls back to the server text for auto-renew packages, or to the
                // per-day wording otherwise.
                if (toifNoListBean != null && toifNoListBean.getDailyPrice() != null) {
                    if (automaticFee != null && automaticFee.equals("1")) {
                        if (toifNoListBean.getBuyButtonTxt() != null) {
                            payButton.setText(toifNoListBean.getBuyButtonTxt() + "");
                        }
                    } else {
                        payButton.setText(buyButtonPrefix + "(约" + toifNoListBean.getDailyPrice() + "/天)");
                    }
                }
                couponLayout.setVisibility(View.GONE);
                couponIsOk = false;
                cancel();
            }
        };
    }

    private void showAutoRenewMessage() {
        // Renewal text: vip_info4 for agreementType "1" or "2", vip_info2 otherwise. The text must
        // contain both agreement markers for the links to land on them.
        String automaticMessageString = getApplication().getResources().getString(R.string.vip_info2_message);
        if (!TextUtils.isEmpty(agreementType) && agreementType.equals("1")) {
            automaticMessageString = getApplication().getResources().getString(R.string.vip_info4_message);
        } else if (agreementType.equals("2")) {
            automaticMessageString = getApplication().getResources().getString(R.string.vip_info4_message);
        }
        // Formatting with no arguments keeps plain text as it is, though %% becomes %.
        automaticMessageString = String.format(Locale.getDefault(), automaticMessageString);
        // Link offsets come from indexOf on the formatted text; a missing marker gives -1.
        SpannableString compliance = buildAgreementSpannable(automaticMessageString,
                automaticMessageString.indexOf("《会员协议》"), automaticMessageString.indexOf("《会员续费协议》"));
        if (compliance != null) {
            agreementText.setMovementMethod(LinkMovementMethod.getInstance());
            agreementText.setText(compliance);
            agreementText.setHighlightColor(Color.TRANSPARENT);  //设置点击后的颜色为透明
        }
    }

    private void showVipInfoMessage() {
        String str;
        // Plain text: vip_info3 for agreementType "1", vip_info_message otherwise, with one link
        // over the membership agreement marker.
        if (!TextUtils.isEmpty(agreementType) && agreementType.equals("1")) {
            str = String.format(Locale.getDefault(),
                    getApplication().getResources().getString(R.string.vip_info3_message));
        } else {
            str = String.format(Locale.getDefault(),
                    getApplication().getResources().getString(R.string.vip_info_message));
        }
        SpannableString vipAgreement = buildVipAgreementSpan(str, str.indexOf("《会员协议》"), "《会员协议》");
        if (vipAgreement != null) {
            agreementText.setMovementMethod(LinkMovementMethod.getInstance());
            agreementText.setText(vipAgreement);
            agreementText.setHighlightColor(Color.TRANSPARENT);  //设置点击后的颜色为透明
        }
    }

    /**
     * 读取保险柜和会员协议开关
     */
    private void isShowVip() {
        // agreementType comes from the switch service and drives the checkbox, the texts and the
        // pay rule.
        generalSwitchService.isOpen_SafeBox_Vip();
        agreementType = generalSwitchService.isOpen_Vip_Agreement();
    }

    /**
     * 使用Lottie开启屏幕动画
     */
    private void startLottieAnimView() {
        // The end listener replays the same file, so the animation loops until hideLoading stops
        // it. Each call adds one more listener.
        loadingAnimView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                LottieAnimUtils.playAnimation(getActivity(), loadingAnimView, "vip_loading.json");
                super.onAnimationEnd(animation);
            }
        });
        LottieAnimUtils.playAnimation(getActivity(), loadingAnimView, "vip_loading.json");
    }

    @Override
    public void hideLoading() {
        Timber.tag(Logger.hbq).d("EasypayVipMessageActivity  hideLoading   : ");
        // Hides the overlay and stops the animation; the null check covers calls after onDestroy.
        loadingLayout.setVisibility(View.GONE);
        if (loadingAnimView != null) {
            LottieAnimUtils.stopAnimation(getActivity(), loadingAnimView, "vip_loading.json");
        }
    }

    @Override
    public void showLoading() {
        Timber.tag(Logger.hbq).d("EasypayVipMessageActivity  showLoading   : ");
        // Shows the overlay and starts the looping animation.
        loadingLayout.setVisibility(View.VISIBLE);
        startLottieAnimView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Passes the result, the selected package id and the order info from showPopUp to
        // PayConfigController. The callback does nothing with its result.
        PayConfigController.getInstance().notifyPayFailed(this, requestCode, resultCode, intent, toifNoListBean.getId(), orderInfo, new ResultCallback() {
            @Override
            public void onResult(String s) {
            }
        });
    }
}
