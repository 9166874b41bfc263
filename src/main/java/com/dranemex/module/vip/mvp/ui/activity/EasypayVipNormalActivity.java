/*
 * Runs a VIP purchase page. initData binds views, reads the launch extras, fires show tracking and
 * asks the presenter for packages, a discount package and member info. The presenter answers
 * through showVipTypes, showVipTypeCards, updateVipItem and showPopUp. A card tap fills
 * selectedVipType, the pay rows and the price button, and the pay button opens an agreement pop
 * whose event runs payConfirm. showPopUp then leads either to the signing page in onResume or to
 * onPaySuccess, whose member-info request makes updateVipItem open the success page. Back and the
 * close icon share handleClose, where remote switches choose what happens on close.
 */
package com.dranemex.module.vip.mvp.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldeno.adlibrary.finishpage.ad.FunctionReportUtils;
import com.seldeno.adlibrary.finishpage.ad.bean.FunctionReportInfo;
import com.seldeno.adlibrary.utils.AdShowHelper;
import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.dranemex.mgpay.b.ResultCallback;
import com.dranemex.mgpay.controller.PayConfigController;
import com.dranemex.mgpay.controller.VipPayHelper;
import com.dranemex.module.vip.R;
import com.dranemex.module.vip.contract.VipFullView;
import com.dranemex.module.vip.component.EasypayVipComponentImpl;
import com.dranemex.module.vip.mvp.presenter.EasypayVipSecondPresenter;
import com.dranemex.module.vip.mvp.ui.adapter.EasypayVipAdapter;
import com.dranemex.module.vip.popup.PopTracker;
import com.dranemex.module.vip.view.DiscountDialog;
import com.dranemex.module.vip.view.FreeUseDialog;
import com.garmedex.armscomponent.commonres.anim.AnimController;
import com.garmedex.armscomponent.commonres.anim.LottieAnimUtils;
import com.garmedex.armscomponent.commonres.dialog.PromptDialog;
import com.garmedex.armscomponent.commonsdk.core.BackHomeEvent;
import com.garmedex.armscomponent.commonsdk.core.WxLoginEvent;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DateUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.HttpCommonDataUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LoginInfoUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.NetWorkUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.PayCommentBean;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipInfoList;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipTypeList;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.WxUserInfoResponse;
import com.gyf.immersionbar.ImmersionBar;
import com.garmedex.armscomponent.commonsdk.ad.AdManager;
import com.garmedex.armscomponent.commonsdk.callback.SelectCallback;
import com.garmedex.armscomponent.commonsdk.utils.Utils;
import com.garmedex.armscomponent.commonsdk.xrouter.bean.SelectInfo;
import com.garmedex.armscomponent.commonservice.app.constant.AppConstants;
import com.garmedex.armscomponent.commonservice.generalswitch.bean.GeneralatachBeanInfo;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;
import com.garmedex.armscomponent.commonservice.vipservice.VipService;
import com.open.umeng.push.UMengAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 支付页
 */
@Route(path = "/vip/EasypayVipNormalActivity")
public class EasypayVipNormalActivity extends BaseActivity<EasypayVipSecondPresenter> implements View.OnClickListener, VipFullView {

    /**
     * Filled by the ARouter inject call in initData. Its remote switches decide the agreement
     * wording, the video button rule, the close behaviour, the free-use dialog and the compliance
     * notice, so most reads below check it for null first.
     */
    @Autowired(name = "/vip/service/GeneralSwitchService")
    GeneralSwitchService generalSwitchService;

    /**
     * Coupon bar with the discount amount and the countdown text. updateCouponCountdown shows it
     * for an unexpired coupon, and the timer's onFinish hides it again.
     */
    private RelativeLayout couponLayout;
    private TextView couponLeftText;
    private TextView couponTimeText;
    private Button videoButton;

    private TextView vipTitleText;
    private TextView renewTextView;
    private TextView vipDateText;
    private TextView vipInfoText;
    private RecyclerView recyclerView;
    private RelativeLayout wxPayLayout;
    private ImageView wxPaySelectIcon;
    private RelativeLayout alipayLayout;
    private ImageView alipaySelectIcon;

    private RelativeLayout huaweiPayLayout;
    private ImageView huaweiPaySelectIcon;

    /**
     * Package the pay button acts on. It is set by a card tap, by the isSelect flag in
     * showVipTypes, or by accepting the discount dialog. It stays null until one of these happens,
     * and payConfirm then sends nothing.
     */
    private VipTypeList.VipTypeListBean selectedVipType;

    private ImageView backView;

    private ImageView titleImageView;

    private RelativeLayout freeForPicLayout;
    private RelativeLayout introductLayout;
    private TextView freeForPicTitleText;
    private TextView funcThreeText;
    private TextView funcTwoText;
    /**
     * Coupon countdown. A new one is created for each package selection that has a live coupon,
     * and onDestroy cancels whichever is held last.
     */
    private CountDownTimer countDownTimer;
    /**
     * True while the selected package has an unexpired coupon. onPaySuccess clears the stored
     * coupon expiry and price only when this is set.
     */
    private boolean couponValid = false;
    /**
     * Order number from the latest showPopUp. onActivityResult passes it with the package id when
     * request code 4002 reports a failed payment.
     */
    private String orderNumber = "";
    /**
     * Written by showPopUp and read in onResume, which then replaces this page with the signing
     * page.
     */
    boolean needSigning = false;
    private RelativeLayout loadingLayout;
    private LottieAnimationView loadingAnimation;
    /**
     * Member state carried by every function report: "0" for not a member, "1" for a current
     * normal_func member and "2" for expired, as set in updateVipStatus.
     */
    private String vipStatus = "0";
    /**
     * Pay method code sent with the order: "1", "2" or "3" for the wxPayLayout, alipayLayout and
     * huaweiPayLayout rows. Row taps and updatePayTypeSelection both write it, so a later card tap
     * overrides an earlier manual choice.
     */
    private String payType = "1";
    /**
     * Id of the package last sent to payment. onPaySuccess copies it into the member-info request
     * when it is not null.
     */
    private String productId = null;
    private Button payButton;
    /**
     * "1" when the selected package renews automatically. It is copied from the package in
     * updatePriceButton and read by the pay button and by the timer's onFinish.
     */
    private String automaticFee = "0";
    /**
     * Sent as showType with the vip_pay_success event. initIntentData overwrites the starting
     * value with the uMengStr extra, so it is null when that extra is missing.
     */
    private String umengShowType = "no_place";
    /**
     * Starts true and turns false only when the coupon countdown finishes. Nothing sets it back,
     * so after one expiry no later package on this page sends a coupon id.
     */
    private boolean couponAvailable = true;
    /**
     * Source page from the toType extra. PopTracker uses it to pick the tracking branch, and it is
     * forwarded to the reward video page, the exit ad and the coupon flow.
     */
    private String comeFromPage = "";
    private String pageFromFunc = "";
    private String vipUpdateTimeNum;
    /**
     * pageFunction and pageScene come from the launch extras and are copied into reports, the pay
     * request and the signing and success pages. pageStyle starts as "default" but initIntentData
     * overwrites it with the extra, which may be null.
     */
    private String pageFunction = null;
    private String pageScene = null;
    private String pageStyle = "default";

    /**
     * 是否显示视频、其他广告
     */
    private boolean showVideoAds = true;
    /**
     * Runs the pay button animation from onStart to onStop.
     */
    private AnimController animController;

    /**
     * Prefix of the daily-price button text, for example "立即开通(约0.5/天)". updateVipStatus switches
     * it to the renewal wording for current and expired members.
     */
    private String payButtonText = "立即开通";
    /**
     * Agreement checkbox. Taps on the message row toggle it, and the agreement and login events
     * check it before payConfirm runs.
     */
    private CheckBox selectAllCheckBox;

    private LinearLayout payTitleMessageLayout;
    private TextView payInfoMessageText;

    /**
     * Agreement mode read from the remote switch in updateVipStatus. "1" and "2" select other
     * agreement texts and checkbox rules, and any other value keeps the defaults.
     */
    private String agreementState = "0";

    /**
     * Reward video ad code for the video button. Only the show tracking assigns it, so sources
     * that set no code leave it null when the button is tapped.
     */
    private String rewardCode;
    /**
     * Ad code used for close ads and for the coupon flow. It is chosen during show tracking from
     * the source page and the source function.
     */
    private String closeCode;

    /**
     * vipTypeList is handed to the adapter once and then changed in place, so each change must be
     * followed by notifyDataSetChanged. discountTypeList holds at most one card, the first of the
     * discount response.
     */
    private EasypayVipAdapter vipTypeAdapter;
    private List<VipTypeList.VipTypeListBean> vipTypeList = new ArrayList<>();
    private List<VipTypeList.VipTypeListBean> discountTypeList = new ArrayList<>();

    /**
     * Request types passed to requestNormalVipMsg and returned to updateVipItem. Type 1 only
     * redraws the member status, and type 2 follows a successful payment.
     */
    private int refreshRequestType = 1;

    private int paySuccessRequestType = 2;

    /**
     * Set when the user accepts the discount dialog. payConfirm then adds the closeDiscount show
     * mode and an extra click event to each order.
     */
    private boolean isDiscountPackage = false;

    private View statusBarView;
    /**
     * handleClose finishes the page while this is true. showCloseAd clears it when a callback or
     * dialog will finish the page later, and nothing sets it back to true.
     */
    private boolean shouldFinishOnClose = true;
    /**
     * Set once the discount dialog has been answered. Later closes then offer the free-use dialog
     * instead of the discount again.
     */
    private boolean discountDialogShown = false;

    /**
     * Filled by the same ARouter inject call. It answers the isVip checks for "normal_func" and
     * "scan_ocr" and gives the cached member info.
     */
    @Autowired(name = "/vip/service/VipInfoService")
    VipService vipInfoService;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the module's component with this activity as the contract view and injects it,
        // which provides the mPresenter used by every request below.
        EasypayVipComponentImpl.builder().setAppComponent(appComponent).setContract(this).build().inject(this);
    }

    /**
     * Keeps only the first card of the discount response, replacing any earlier one. An empty list
     * leaves the earlier card in place, and showCloseAd reads the size to decide whether a
     * discount can be offered.
     */
    @Override
    public void showVipTypeCards(List<VipTypeList.VipTypeListBean> list) {
        timber.log.Timber.tag("wocao").d("EasypayVipNormalActivity  updateDiscountData  data : " + list.size());
        if (list.size() > 0) {
            discountTypeList.clear();
            discountTypeList.add(list.get(0));
        }
    }

    /**
     * 协议内容点击
     */
    @NotNull
    private SpannableString createAgreementSpan(String message, int index, int index2) {
        // Builds a message with two links that open the member agreement and the renewal agreement
        // in the web page route. It returns null only if building the SpannableString itself
        // fails, which is why callers check for null.
        SpannableString spannableString = null;
        try {
            spannableString = new SpannableString(message);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // isFastClick drops repeated taps so only one web page opens per burst.
                    if (AppUtils.isFastClick()) return;

                    // This link uses the member agreement URL resource, and the second link uses
                    // the automatic renewal URL resource.
                    String url = getApplication().getString(R.string.mobile_vip_agreement_url);
                    Context context = CommonApplication.getContext();
                    Utils.navigation(context, "《会员协议》", url, "/frame/SimpleWebActivity");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Both links are drawn in the link colour and underlined, overriding the
                    // default span look.
                    ds.setColor(getApplication().getResources().getColor(R.color.public_color_protovol_url));
                    ds.setUnderlineText(true);
                }
            };
            // The span is exactly 6 characters long, the length of "《会员协议》". Index must be where
            // that text starts in the message. If setSpan throws, the catch keeps the string with
            // any spans already set.
            spannableString.setSpan(clickableSpan, index, index + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ClickableSpan clickableSpan2 = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    if (AppUtils.isFastClick()) return;

                    String url = CommonApplication.getContext().getString(R.string.mobile_automatic_vip_agreement_url);
                    Context context = CommonApplication.getContext();
                    Utils.navigation(context, "会员续费协议", url, "/frame/SimpleWebActivity");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getApplication().getResources().getColor(R.color.public_color_protovol_url));
                    ds.setUnderlineText(true);
                }
            };
            // 8 characters is the length of "《会员续费协议》". If the message lacks that text, indexOf
            // gives -1, setSpan throws, and only the first link is kept.
            spannableString.setSpan(clickableSpan2, index2, index2 + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannableString;
    }

    @NotNull
    private SpannableString createSingleAgreementSpan(String message, int index, String tip) {
        // Same idea as createAgreementSpan but with one link, whose length comes from the tip text
        // instead of a fixed count. This link uses the top colour.
        SpannableString spannableString = new SpannableString(message);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // The click only logs and then follows the same fast-click guard and web route as
                // the first link of the two-link version.
                timber.log.Timber.tag(Logger.hbq).d("EasypayVipMessageActivity  onClick1111   : ");
                if (AppUtils.isFastClick()) return;

                String url = getApplication().getString(R.string.mobile_vip_agreement_url);
                Context context = CommonApplication.getContext();
                Utils.navigation(context, "会员协议", url, "/frame/SimpleWebActivity");
            }

            @Override
            public void updateDrawState(@NonNull @NotNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getApplication().getResources().getColor(R.color.public_color_myframe_top));
                ds.setUnderlineText(true);
            }
        };
        // The span covers exactly the tip text, so the message must contain the tip. Here index
        // comes from indexOf(tip), and nothing catches a failing setSpan.
        spannableString.setSpan(clickableSpan, index, index + tip.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 友盟相关
     */
    private Map<String, String> buildUmengMap() {

        // Maps pageFunction and pageScene to the showType and buttonType labels of the pay click
        // and video unlock events. A null or unknown value gives an empty string, because each
        // test calls equals on the constant.
        Map<String, String> map = new HashMap<>();
        String showType = "";
        String buttonType = "";

        timber.log.Timber.tag("vipUmeng").d("EasypayVipNormalActivity  getUmengMap  pageFunction : " + pageFunction);
        timber.log.Timber.tag("vipUmeng").d("EasypayVipNormalActivity  getUmengMap  pageScene : " + pageScene);
        if ("FUNCTION_DOCUMENT_SCANNING".equals(pageFunction)) {
            showType = "DocumentScan";

        } else if ("FUNCTION_TEXT_EXTRACTIO".equals(pageFunction)) {
            showType = "TextRecognition";

        } else if ("FUNCTION_IMAGE_PDF".equals(pageFunction)) {
            showType = "ImageToPDF";

        } else if ("FUNCTION_IMAGE_WORD".equals(pageFunction)) {
            showType = "ImageToWord";

        } else if ("FUNCTION_PDF_FORMAT".equals(pageFunction)) {
            showType = "PDFToImage";
        } else if ("FUNCTION_MY_DOCUMENT".equals(pageFunction) || "FUNCTION_SCAN_OCR_SAVE".equals(pageFunction)) {
            showType = "MyDocuments";
        } else if ("FUNCTION_EXAM_TOHANDWRITING".equals(pageFunction)) {
            showType = "ExamToHandwriting";
        } else if ("FUNCTION_PHOTO_TRANSLATE".equals(pageFunction)) {
            showType = "PhotoTranslate";
        } else if ("FUNCTION_PDF_MERGE_FORMAT".equals(pageFunction)) {
            showType = "PDFMerge";
        } else if ("FUNCTION_PRINT_PDF".equals(pageFunction)) {
            showType = "PDFPrint";
        }

        if ("FUNCTIONINFOTYPE_PREVIEW_PAGE_EXPORT_PDF".equals(pageScene) || "FUNCTIONINFOTYPE_TEXT_EXTRACTIO_PDF".equals(pageScene)) {

            buttonType = "ExportPDF";

        } else if ("FUNCTIONINFOTYPE_PREVIEW_PAGE_PRINT_PDF".equals(pageScene)) {
            buttonType = "PrintPDF";
        } else if ("FUNCTIONINFOTYPE_PREVIEW_PAGE_EXPORT_WORD".equals(pageScene) || "FUNCTIONINFOTYPE_SCANOCR_TXT".equals(pageScene)
                || "FUNCTIONINFOTYPE_TEXT_EXTRACTIO_WORD".equals(pageScene)) {
            buttonType = "ExportWord";

        } else if ("FUNCTIONINFOTYPE_PREVIEW_PAGE_SAVE_IMAGE".equals(pageScene)) {
            buttonType = "SaveImage";
        } else if ("FUNCTIONINFOTYPE_TEXT_EXTRACTIO_COPY".equals(pageScene)) {
            buttonType = "CopyText";
        } else if ("FUNCTIONINFOTYPE_MERGE_PDF".equals(pageScene)) {
            buttonType = "PDFMerge";
        }

        timber.log.Timber.tag("vipUmeng").d("EasypayVipNormalActivity  getUmengMap  showType : " + showType);
        timber.log.Timber.tag("vipUmeng").d("EasypayVipNormalActivity  getUmengMap  buttonType : " + buttonType);

        map.put("showType", showType);
        map.put("buttonType", buttonType);

        return map;
    }

    /**
     * 初始化适配器
     */
    private void initRecyclerView() {
        // The horizontal manager lets several package cards sit in one row. The list is empty here
        // and is filled when the presenter answers.
        vipTypeAdapter = new EasypayVipAdapter(this, vipTypeList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(vipTypeAdapter);

        vipTypeAdapter.setSelectListener(new EasypayVipAdapter.PackageSelectListener() {
            @Override
            public void onPackageSelected(VipTypeList.VipTypeListBean item, int position) {
                // 更新选中的VIP项
                selectedVipType = item;
                // Pay rows are chosen first because updatePriceButton does not touch payType. The
                // price step also restarts the coupon countdown and rebuilds the agreement text.
                updatePayTypeSelection(item.getPayType());
                updatePriceButton(item);
            }
        });
    }

    private void updateVipInfoMessage() {
        // Builds the one-link agreement text used for one-off packages. agreementState "1" picks
        // the vip_info3 wording, and any other value uses vip_info_message.
        String message = null;
        if (!TextUtils.isEmpty(agreementState) && agreementState.equals("1")) {
            message = String.format(Locale.getDefault(), getApplication().getResources().getString(R.string.vip_info3_message));
        } else {
            //默认值
            message = String.format(Locale.getDefault(), getApplication().getResources().getString(R.string.vip_info_message));
        }
        // The string resource chosen above must contain "《会员协议》" for the link span to be placed.
        SpannableString spannableString = createSingleAgreementSpan(message, message.indexOf("《会员协议》"), "《会员协议》");
        if (spannableString != null) {
            // LinkMovementMethod is needed for taps on the spans to reach their onClick, and the
            // transparent highlight hides the tap background.
            payInfoMessageText.setMovementMethod(LinkMovementMethod.getInstance());
            payInfoMessageText.setText(spannableString);
            payInfoMessageText.setHighlightColor(Color.TRANSPARENT);
        }
    }

    /**
     * 更新续费协议文案
     */
    private void updateRenewAgreementMessage() {
        // Builds the two-link text used for auto-renew packages. States "1" and "2" both pick
        // vip_info4, and other states keep vip_info2.
        String message = getApplication().getResources().getString(R.string.vip_info2_message);
        if (!TextUtils.isEmpty(agreementState) && agreementState.equals("1")) {
            message = getApplication().getResources().getString(R.string.vip_info4_message);
        } else if (agreementState.equals("2")) {
            message = getApplication().getResources().getString(R.string.vip_info4_message);
        }
        message = String.format(Locale.getDefault(), message);
        // Both link texts must appear in the chosen resource, because each span's position comes
        // from indexOf on the formatted message.
        SpannableString spannableString = createAgreementSpan(message, message.indexOf("《会员协议》"), message.indexOf("《会员续费协议》"));
        if (spannableString != null) {
            payInfoMessageText.setMovementMethod(LinkMovementMethod.getInstance());
            payInfoMessageText.setText(spannableString);
            payInfoMessageText.setHighlightColor(Color.TRANSPARENT);
        }
    }

    /**
     * Decides whether the video button may show under the scan switch. A null bean returns false.
     * When a daily limit is set and the last scan time is today, the time is refreshed and the
     * stored count is set to 0, while the test below uses the count read at the start.
     */
    private static boolean isShowScanRewardAd(GeneralatachBeanInfo scanSwitchBeanInfo) {
        int recordClickCount = PrefsUtil.getInstance().getInt(AppConstants.KEY_SCAN_CLICK_COUNT, 0);

        boolean isShowAd = false;
        if (scanSwitchBeanInfo != null) {
            if (scanSwitchBeanInfo.getDailyScanCount() > 0) {
                Long mLastScanTime = PrefsUtil.getInstance().getLong("key_use_scan_func_time", 0L);
                if (DateUtil.isTodayDay(mLastScanTime)) {
                    //更新最后扫描使用功能的时间
                    PrefsUtil.getInstance().putLong("key_use_scan_func_time", System.currentTimeMillis());
                    //清空点击扫描记录
                    PrefsUtil.getInstance().putInt(AppConstants.KEY_SCAN_CLICK_COUNT, 0);
                }
            }
            // The video button is allowed while either the total limit or the daily limit is above
            // the stored click count. For example, a total of 3 and a count of 2 shows it, and a
            // count of 3 hides it unless the daily limit is higher.
            if (scanSwitchBeanInfo.getTotalScanCount() > recordClickCount
                    || scanSwitchBeanInfo.getDailyScanCount() > recordClickCount) { // 可以显示看视频按钮
                isShowAd = true;
            }
            timber.log.Timber.tag("scanRecord").d("EasypayVipNormalActivity  isShowScanRewardAdBtn  recordCount  : " + recordClickCount);
            timber.log.Timber.tag("scanRecord").d("EasypayVipNormalActivity  isShowScanRewardAdBtn    : " + isShowAd);

        }

        return isShowAd;

    }

    /**
     * 检测是否失效
     */
    private void checkCouponFailure() {
        // Runs when the presenter calls onVipBack. The coupon flow starts only when VIP and the
        // pay-failure offer switch are both on and no unexpired expiry is stored under
        // vipFailureTime.
        Long dateStr = PrefsUtil.getInstance().getLong("vipFailureTime", 0);
        timber.log.Timber.tag("hbq6").i("dateStr===" + dateStr);
        boolean isHave = false;
        // A coupon counts as held only when a nonzero expiry time is stored and it is still in the
        // future. A stored 0 means no coupon.
        if ((dateStr != 0) && Long.valueOf(dateStr - System.currentTimeMillis()) > 0) {
            isHave = true;
        }
        timber.log.Timber.tag("hbq6").i("isHave===" + isHave);
        //是否打开支付失败优惠， 没有优惠券，弹出优惠券弹框
        if (generalSwitchService.isOpenVip() && generalSwitchService.isOpen_PayFail_Preferentiallock() && !isHave) {
            VipPayHelper.getInstance().startCouponFlow(false, pageFunction, pageScene, comeFromPage, closeCode);
        }
    }

    private void payConfirm(String comefrom) {
        // The comefrom argument is only logged. The order is built from selectedVipType and
        // payType, and any exception inside the try is swallowed without a message.
        timber.log.Timber.tag("mgpay").d("EasypayVipNormalActivity  payConfirm  fromPage : " + comefrom);

        // The pay click is tracked before the network check, so it is recorded even when offline.
        dealFromPageShowData(comeFromPage, PopTracker.ACTION_PAY_CLICK, showVideoAds);
        if (NetWorkUtils.hasNetWork()) {
            try {
                timber.log.Timber.tag("mgpay").d("EasypayVipNormalActivity  payConfirm  mVipTypeListBean : " + selectedVipType);
                if (selectedVipType != null) {
                    productId = selectedVipType.getId();
                    timber.log.Timber.tag("mgpay").d("EasypayVipNormalActivity  payConfirm  vipPackageProductId : " + productId + " payType : " + payType);
                    if (!TextUtils.isEmpty(productId)) {
                        reportFunctionEvent("VipMenusellpupClick", "pay", null, null, null);
                        // The product id is set before and after the common fields are filled, so
                        // it ends as the package id either way. The auto-renew flag of the package
                        // is sent as the agreement flag.
                        PayCommentBean payCommentBean = new PayCommentBean();
                        payCommentBean.setProductId(productId);
                        HttpCommonDataUtil.getHttpCommentBean(payCommentBean);
                        payCommentBean.setProductId("" + selectedVipType.getId());
                        payCommentBean.setPayType(payType);
                        payCommentBean.setProductType(selectedVipType.getProductType());
                        // The coupon id is sent only while the countdown has not finished.
                        // onFinish clears couponAvailable.
                        if (selectedVipType != null && selectedVipType.getCouponUser() != null && couponAvailable) {
                            payCommentBean.setCouponId("" + selectedVipType.getCouponUser().getId());
                        }
                        payCommentBean.setIsAgreement("" + selectedVipType.getAutomaticFee());
                        timber.log.Timber.tag("wocao").e("EasypayVipNormalActivity  payConfirm  isDiscountPkg : " + isDiscountPackage);
                        // isDiscountPackage is set only after the user accepts the discount
                        // dialog. From then on, every payment is marked "closeDiscount".
                        if (isDiscountPackage) {
                            UMengAgent.onEvent(CommonApplication.getContext(), "discount_package_popup_click_pay");
                            payCommentBean.setShowMode("closeDiscount");
                        }
                        // After requestPayData, the presenter reports back through showPopUp,
                        // which decides whether to sign or to finish as success.
                        mPresenter.requestPayData(this, pageFunction, pageScene, payType, payCommentBean, 1);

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
     * Runs from showPopUp after a payment that needs neither signing nor suspension. Clearing the
     * stored expiry and price means the close and coupon checks then find no coupon.
     */
    private void onPaySuccess() {
        //支付成功，清除失效时间
        if (couponValid) {
            PrefsUtil.getInstance().putLong("vipFailureTime", 0);
            PrefsUtil.getInstance().putString("CouponPrice", null);
        }
        Map map = new HashMap<String, String>();
        map.put("showType", umengShowType);
        UMengAgent.onEventCount(CommonApplication.getContext(), "vip_pay_success", map);

        ToastUtils.showShort("支付成功");
        // A fresh bean with the common fields, plus the product id and pay type of the paid order
        // when present, is used for the member-info request.
        PayCommentBean payCommentBean = new PayCommentBean();
        HttpCommonDataUtil.getHttpCommentBean(payCommentBean);
        if (productId != null) {
            payCommentBean.setProductId(productId);
        }
        if (payType != null) {
            payCommentBean.setPayType(payType);
        }
        timber.log.Timber.tag("mgpay").e("=EasypayVipNormalActivity==paySuccessData====");
        //请求会员信息，成功后跳转成功页面
        mPresenter.requestNormalVipMsg(payCommentBean, paySuccessRequestType);
    }

    /**
     * 会员弹窗埋点
     */
    private void reportFunctionEvent(String behaviour, String clickState, String payStatus, String failReason, String orderNo) {
        // Assembles one report from the page context, the member state and the behaviour. The page
        // code is a fixed string. Null payStatus, failReason or orderNo values are sent as the
        // text "null" because of the string concatenation.
        FunctionReportInfo functionReportInfo = new FunctionReportInfo();
        functionReportInfo.setPageFunction(pageFunction);
        functionReportInfo.setPageScene(pageScene);
        functionReportInfo.setPageStyle(pageStyle);
        functionReportInfo.setUserVip(vipStatus);
        functionReportInfo.setBehavior(behaviour);
        functionReportInfo.setPageCode("EasypayVipMessageActivity");

        // The show event carries no product fields. Every other behaviour adds the selected
        // package, and the try blocks absorb a null selectedVipType.
        if (!behaviour.equals("VipMenusellpupShow")) {
            functionReportInfo.setClickState(clickState);

            try {
                functionReportInfo.setProductId("" + selectedVipType.getId());
                functionReportInfo.setProductName("" + selectedVipType.getProductName());
                functionReportInfo.setDuration("" + selectedVipType.getDuration());
                functionReportInfo.setPayType(payType);
            } catch (Exception e) {

            }
        }
        if (behaviour.equals("VipPaySuccess")) {
            try {
                functionReportInfo.setPayStatus("" + payStatus);
            } catch (Exception e) {

            }
        }

        if (behaviour.equals("VipPayFail")) {
            try {
                functionReportInfo.setPayStatus("" + payStatus);
                functionReportInfo.setFailReason("" + failReason);
                functionReportInfo.setOrderNo("" + orderNo);
            } catch (Exception e) {

            }
        }
        // Common request fields are added last, just before the report is sent.
        HttpCommonDataUtil.getHttpCommentBean(functionReportInfo);
        FunctionReportUtils.getInstance().reportFunctionRequest(functionReportInfo);
    }

    @Override
    public Context getActivity() {
        // The presenter uses this as its context for requests and navigation.
        return this;
    }

    @Override
    public void showLoading() {
        timber.log.Timber.tag(Logger.hbq).d("EasypayVipMessageActivity  showLoading   : ");
        loadingLayout.setVisibility(View.VISIBLE);
        // When the animation ends, the listener starts the same Lottie file again, so the loading
        // animation keeps running until hideLoading.
        loadingAnimation.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                LottieAnimUtils.playAnimation(EasypayVipNormalActivity.this, loadingAnimation, "vip_loading.json");
                super.onAnimationEnd(animation);
            }
        });
        LottieAnimUtils.playAnimation(this, loadingAnimation, "vip_loading.json");
    }

    @Override
    public void hideLoading() {
        timber.log.Timber.tag(Logger.hbq).d("EasypayVipMessageActivity  hideLoading   : ");
        // The layout is hidden first. The animation is stopped only while the view reference is
        // still set, because onDestroy clears it.
        loadingLayout.setVisibility(View.GONE);
        if (loadingAnimation != null) {
            LottieAnimUtils.stopAnimation(this, loadingAnimation, "vip_loading.json");
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // One popup show is counted each time the page is created, before any view is bound.
        UMengAgent.onEvent(CommonApplication.getContext(), "member_popup_show");

        // ARouter inject must run before any use of generalSwitchService or vipInfoService below.
        // Without it, both stay null.
        ARouter.getInstance().inject(this);

        animController = new AnimController();

        recyclerView = findViewById(R.id.easy_vip_recyclerview);

        backView = findViewById(R.id.vip_backView);
        // Only views that react to taps get listeners. The agreement checkbox gets none, and the
        // message row toggles it instead.
        backView.setOnClickListener(this);

        titleImageView = findViewById(R.id.easypay_vip_title_imageView);
        freeForPicLayout = findViewById(R.id.free_for_pic_rlyt);
        introductLayout = findViewById(R.id.easypay_introduct_rlyt);
        freeForPicTitleText = findViewById(R.id.free_for_pic_title_tv);
        funcThreeText = findViewById(R.id.easypay_func_three_tv);
        funcTwoText = findViewById(R.id.easypay_func_two_tv);
        // In the doc-manager package and in restore-function apps, the photo-recovery block is
        // hidden.
        if (AppUtils.isHaveRestoreFuncApp() || AppUtils.getCurrentPackageType() == AppUtils.PACKAGE_FOR_DOCMANAGER) {
            introductLayout.setBackground(null);
            freeForPicLayout.setVisibility(View.GONE);
        }
        // The photo title uses one of two labels from the photo-recovery switch. A null service
        // gives "照片恢复".
        freeForPicTitleText.setText(generalSwitchService != null && generalSwitchService.isShow_PhotoRecovery_Switch() ? "照片查找" : "照片恢复");
        if (AppUtils.isHaveRestoreFuncApp()) {
            funcTwoText.setText(generalSwitchService != null && generalSwitchService.isShow_PhotoRecovery_Switch() ? "保存重要照片" : AppUtils.getString(R.string.vip_str_title_two));
        }
        vipTitleText = findViewById(R.id.easypay_vip_title_tv);

        vipDateText = findViewById(R.id.easypay_vip_date_tv);
        vipInfoText = findViewById(R.id.easypay_vip_info_tv);
        renewTextView = findViewById(R.id.easypay_zdxf_textView);

        wxPayLayout = findViewById(R.id.easypay_wx_pay_linearLayout);
        wxPaySelectIcon = findViewById(R.id.easypay_wx_pay_select_ico);
        alipayLayout = findViewById(R.id.easypay_zfb_pay_linearLayout);
        alipaySelectIcon = findViewById(R.id.easypay_zfb_pay_select_ico);

        huaweiPayLayout = findViewById(R.id.easypay_hw_pay_linearLayout);
        huaweiPaySelectIcon = findViewById(R.id.easypay_hw_pay_select_ico);

        couponLayout = findViewById(R.id.easypay_yhj_rly);
        couponLeftText = findViewById(R.id.easypay_yhj_left_textView);
        couponTimeText = findViewById(R.id.easypay_yhj_middle_textView);
        payButton = findViewById(R.id.easypay_pay_button);
        videoButton = findViewById(R.id.easypay_video_button);
        loadingLayout = findViewById(R.id.vip_scan_relativeLayout_loading);
        loadingAnimation = findViewById(R.id.vip_scan_loading);

        // All three pay rows and both buttons share the onClick of this activity, which branches
        // on the view id.
        wxPayLayout.setOnClickListener(this);
        alipayLayout.setOnClickListener(this);
        huaweiPayLayout.setOnClickListener(this);
        payButton.setOnClickListener(this);
        videoButton.setOnClickListener(this);
        payInfoMessageText = findViewById(R.id.easypay_pay_info_message);
        selectAllCheckBox = findViewById(R.id.easypay_select_all_check);
        payTitleMessageLayout = findViewById(R.id.easypay_pay_title_message_lyt);
        payTitleMessageLayout.setOnClickListener(this);
        statusBarView = findViewById(R.id.v_status_bar);
        // This runs after all findViewById calls because it sets videoButton visibility and text.
        // It also fires the show tracking that sets closeCode and rewardCode.
        initIntentData(getIntent());
        // This runs before updateVipStatus sets agreementState, so the first text uses the
        // starting state "0" and the vip_info_message wording.
        updateVipInfoMessage();

        // 显示合规提示弹框
        showComplianceDialog();

        // The adapter must exist before requestVipData, because showVipTypes calls
        // notifyDataSetChanged on it.
        initRecyclerView();
        // The three requests go out before updateVipStatus. Package cards arrive later through
        // showVipTypes and showVipTypeCards.
        requestVipData();
        updateVipStatus();

        // 会员弹窗展示
        reportFunctionEvent("VipMenusellpupShow", null, null, null, null);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout resource that BaseActivity inflates before initData binds the views.
        return R.layout.easypay_vip_normal_activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are only passed to the superclass.
        super.onActivityResult(requestCode, resultCode, data);
        // Requests with code 36 and result 37 belong to the ad result handler. Code 4002 reports a
        // failed payment for the current package and order.
        if (requestCode == 36 && resultCode == 37) {
            LogUtils.e("MainAd", "  EasypayVipNormalActivity onActivityResult XRouter : ");
            AdManager.getInstance().getResultHandler().onActivityResult(this, requestCode, resultCode, data);
        } else if (requestCode == 4002) {
            PayConfigController payController = PayConfigController.getInstance();
            // This needs a selected package, because its id is passed with the order number from
            // showPopUp.
            payController.notifyPayFailed(this, requestCode, resultCode, data, selectedVipType.getId(), orderNumber, new ResultCallback() {
                @Override
                public void onResult(String result) {
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not call super. handleClose decides whether and when the page finishes.
        handleClose();
    }

    @Override
    public void onClick(View view) {
        // Each pay row tap sets payType and checks only its own icon, unchecking the other two.
        if (view.getId() == R.id.easypay_wx_pay_linearLayout) {
            payType = "1";
            wxPaySelectIcon.setImageResource(R.drawable.vip_garbage_checkbox_checked);
            alipaySelectIcon.setImageResource(R.drawable.vip_checkbox_unchecked);
            huaweiPaySelectIcon.setImageResource(R.drawable.vip_checkbox_unchecked);
        } else if (view.getId() == R.id.easypay_zfb_pay_linearLayout) {
            payType = "2";
            alipaySelectIcon.setImageResource(R.drawable.vip_garbage_checkbox_checked);
            wxPaySelectIcon.setImageResource(R.drawable.vip_checkbox_unchecked);
            huaweiPaySelectIcon.setImageResource(R.drawable.vip_checkbox_unchecked);
        } else if (view.getId() == R.id.easypay_hw_pay_linearLayout) {
            payType = "3";
            alipaySelectIcon.setImageResource(R.drawable.vip_checkbox_unchecked);
            wxPaySelectIcon.setImageResource(R.drawable.vip_checkbox_unchecked);
            huaweiPaySelectIcon.setImageResource(R.drawable.vip_garbage_checkbox_checked);
        } else if (view.getId() == R.id.easypay_pay_button) {
            UMengAgent.onEventCount(CommonApplication.getContext(), "member_popup_click_pay", buildUmengMap());
            // The click event is logged before the two-second debounce, so rapid taps are all
            // counted while only one opens the agreement pop.
            if (AppUtils.isFastTwoSecondClick()) return;

            // viptype 1 means an auto-renew package and 2 a one-off package. The agreement pop
            // then posts "vip_vipagreementpop_ok", which leads to payConfirm.
            int viptype = 2;
            if (!TextUtils.isEmpty(automaticFee) && automaticFee.equals("1")) {
                //自动续费套餐
                viptype = 1;
            }
            ARouter.getInstance().build("/vip/EasypayVipAgreementPopActivity").withInt("viptype", viptype).navigation(getActivity());
        } else if (view.getId() == R.id.vip_backView) {
            // The close icon takes the same path as the back key.
            handleClose();
        } else if (view.getId() == R.id.easypay_video_button) {
            if (AppUtils.isFastClick()) return;
            // Video unlock tracking and the click event are sent before the network check, so they
            // are counted even when offline.
            dealFromPageShowData(comeFromPage, PopTracker.ACTION_VIDEO_UNLOCK, showVideoAds);
            UMengAgent.onEventCount(CommonApplication.getContext(), "pay_page_free_video_unlock_click", buildUmengMap());
            if (NetWorkUtils.hasNetWork()) {
                // The reward video page receives the reward code and the source chosen at show
                // time, and this page closes right after.
                ARouter.getInstance().build("/frame/RewardOrFullVideoAdActivity").withString("key_for_full_code", rewardCode)
                        .withString(AppConstants.KEY_COME_FROM_PAGE, comeFromPage).withString("pageFromFunc", pageFromFunc)
                        .navigation(this);
                finish();
            } else {
                ToastUtils.showLong("打开网络才能用哟!");
            }
        } else if (view.getId() == R.id.easypay_select_all_check || view.getId() == R.id.easypay_pay_title_message_lyt) {
            // Taps on the message row and on the box both flip the checked state.
            if (selectAllCheckBox.isChecked()) {
                selectAllCheckBox.setChecked(false);
            } else {
                selectAllCheckBox.setChecked(true);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the animation and dropping the view lets hideLoading skip it after
        // destruction. Cancelling the timer stops later ticks from writing to the coupon text.
        if (loadingAnimation != null) {
            loadingAnimation.cancelAnimation();
            loadingAnimation = null;
        }
        if (null != countDownTimer) {
            countDownTimer.cancel();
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
        //全面屏 适配 虚拟键 状态栏颜色
        ImmersionBar.with(this)
                .statusBarView(statusBarView)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.public_color_transparent)
                .statusBarDarkFont(true, 0.2f)
                .init();
        super.onResume();
        // needSigning is set by showPopUp. When the user comes back from the pay flow, the page is
        // replaced by the signing page instead of waiting here.
        if (needSigning) {
            ARouter.getInstance().build("/vip/EasypaySigningActivity")
                    .withString("pageFunction", pageFunction)
                    .withString("pageScene", pageScene)
                    .withString("pageStyle", pageStyle)
                    .navigation(getActivity());
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The pay button animation runs only while the page is visible and is stopped in onStop.
        animController.startAnim(payButton);
    }

    @Override
    public void onStop() {
        super.onStop();
        animController.stopAnim();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "vip_vipagreementpop_ok")
    public void onVipSuccessEvent(BackHomeEvent message) {
        // Posted on the main thread with the tag vip_vipagreementpop_ok by the agreement pop the
        // pay button opens.
        LogUtils.d("welogin EasypayVipNormalActivity  onVipSuccessEvent message.type: " + message.type);
        // Only id 1 means the user agreed. Any other id leaves the page as it is.
        if (message.type == 1) {
            selectAllCheckBox.setChecked(true);
            payConfirm("agreement");
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "login_wx_ok")
    public void onWxLoginStatusEvent(WxLoginEvent message) {
        // A successful login with no stored user info only checks the box, and payment does not
        // start.
        LogUtils.d("welogin EasypayVipNormalActivity  onWxLoginStatusEvent : " + (message.loginSuccess));
        if (message.loginSuccess) {
            // The box is checked before paying so the agreement state matches the login-triggered
            // payment.
            selectAllCheckBox.setChecked(true);
            WxUserInfoResponse userInfoResponse = LoginInfoUtil.getUserInfo();
            if (userInfoResponse != null) {
                ToastUtils.showShort("登录成功");
                //微信登录上报
                FunctionReportUtils.getInstance().reportLoginInfo(userInfoResponse.openid);
                payConfirm("onWxLoginStatusEvent");
            }
        }
    }

    @Override
    public void showVipTypes(List<VipTypeList.VipTypeListBean> data) {
        // Receives the regular package list from the presenter. Logging calls size first, so a
        // null list is not expected here.
        timber.log.Timber.tag("wocao").d("EasypayVipNormalActivity  updateData  data : " + data.size());
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                timber.log.Timber.tag("wocao").d("EasypayVipNormalActivity  updateData  getProductName : " + data.get(i).getProductName());

                // If several packages have isSelect "1", the last one wins. If none has it,
                // selectedVipType keeps its earlier value, which starts as null.
                if ("1".equals(data.get(i).getIsSelect())) {
                    selectedVipType = data.get(i);
                }
            }
            // An empty list changes nothing, so the previous cards stay on screen.
            vipTypeList.clear();
            vipTypeList.addAll(data);
            // A single card fills the row, and several cards wrap and scroll.
            updateRecyclerViewWidth(data.size());
            vipTypeAdapter.notifyDataSetChanged();
        }
    }

    private void requestVipData() {
        // One bean filled with the common fields is shared by the package, discount and
        // member-info requests.
        PayCommentBean dataBean = new PayCommentBean();
        HttpCommonDataUtil.getHttpCommentBean(dataBean);
        mPresenter.requestVipPackageInfo(1, null, dataBean);
        mPresenter.requestDiscountPackageInfo(1, null, dataBean);
        //请求页面数据
        mPresenter.requestNormalVipMsg(dataBean, refreshRequestType);
    }

    @Override
    public void updateVipItem(VipInfoList.VipInfoListBean data, int requestType) {
        // Member info is cached under key_normal_vip_info before the request type is checked, even
        // when data is null.
        PrefsUtil.getInstance().putObject("key_normal_vip_info", data);
        String oldChannel = AppUtils.getAttrChannel();
        // The attribution channel is saved only once, when none is stored yet.
        if (data != null && TextUtils.isEmpty(oldChannel) && data.getAttrChannel() != null) {
            AppUtils.saveAttrChannel(data.getAttrChannel());
        }
        // refreshRequestType (1) only redraws the VIP status. Any other type, such as
        // paySuccessRequestType (2), opens the success page when data exists and always finishes.
        if (requestType == refreshRequestType) {
            updateVipStatus();
        } else {
            if (data != null) {
                //跳转成功页面
                Intent intent3 = new Intent(this, EasypayVipNormalSuccessActivity.class);
                // The success page starts in a new task and receives the member end time and the
                // page context fields.
                intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent3.putExtra("vipTime", data.getVipTime());
                intent3.putExtra("pageFunction", pageFunction);
                intent3.putExtra("pageScene", pageScene);
                intent3.putExtra("pageStyle", pageStyle);
                startActivity(intent3);
            }
            finish();
        }

    }

    @Override
    public void onVipBack() {
        // The presenter calls this to let the page check whether a pay-failure coupon should be
        // offered.
        checkCouponFailure();
    }


    @Override
    public void showPopUp(String orderNum, boolean needSign, boolean isSuspend) {
        // The order number and the signing flag are stored before the success check, so
        // onActivityResult and onResume can use them later.
        orderNumber = orderNum;
        needSigning = needSign;
        // Payment counts as successful here only when neither signing nor suspension is reported.
        // Signing is handled later in onResume.
        if (!needSign && !isSuspend) {
            onPaySuccess();
        }
    }

    /**
     * 优惠券倒计时
     */
    private void createCountDownTimer(long millisInFuture) {
        // The timer ticks once per second and shows the remaining time.
        countDownTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick shows the remaining milliseconds in the format DateUtil.formatDateTime
                // gives.
                String dateMessage = DateUtil.formatDateTime(millisUntilFinished);
                couponTimeText.setText(dateMessage);
            }

            @SuppressLint("SimpleDateFormat")
            @Override
            public void onFinish() {
                // When the coupon expires, the button goes back to the price without the coupon,
                // and later payments are sent without the coupon id.
                couponTimeText.setText("00:00:00");
                if (selectedVipType != null && selectedVipType.getDailyPrice() != null) {
                    if (automaticFee != null && automaticFee.equals("1")) {
                        //自动续费价格
                        if (selectedVipType.getBuyButtonTxt() != null) {
                            payButton.setText("" + selectedVipType.getBuyButtonTxt());
                        }
                    } else {
                        //非自动续费价格
                        payButton.setText(payButtonText + "(约" + selectedVipType.getDailyPrice() + "/天)");
                    }
                }
                couponLayout.setVisibility(View.GONE);
                couponAvailable = false;
                // The timer cancels itself after its last update, and couponAvailable now stops
                // the coupon id from being sent.
                cancel();
            }
        };
    }

    /**
     * 处理关闭逻辑（依赖开关）
     */
    private void handleClose() {
        // Close tracking and the close report are sent first, whatever happens next.
        dealFromPageShowData(comeFromPage, PopTracker.ACTION_CLOSE, showVideoAds);

        reportFunctionEvent("VipMenusellpupClick", "close", null, null, null);

        // The switch value picks the close behaviour. "advert" shows an ad, "coupon" offers a
        // coupon, and "advert&coupon" shows an ad if a coupon is already held and otherwise offers
        // one. Any other value goes to showCloseAd(false).
        if (generalSwitchService != null && generalSwitchService.open_VipPay_showAdOrCoupon().equals("advert")) {
            // 弹广告
            showCloseAd(true);

        } else if (generalSwitchService != null && generalSwitchService.open_VipPay_showAdOrCoupon().equals("coupon")) {
            // 直接优惠券
            long getCouponFailureTime = PrefsUtil.getInstance().getLong("vipFailureTime", 0); // 有效时间
            String couponPrice = PrefsUtil.getInstance().getString("CouponPrice", null); // 优惠金额
            // Despite its name, isHave stays true when no unexpired coupon is stored. In that case
            // the coupon flow starts.
            boolean isHave = true;
            // 已有未过期的优惠券时不再弹出优惠券
            if (getCouponFailureTime != 0 && couponPrice != null && getCouponFailureTime - System.currentTimeMillis() > 0) {
                isHave = false;
            }
            if (isHave) {
                VipPayHelper.getInstance().startCouponFlow(false, pageFunction, pageScene, comeFromPage, closeCode);
            }

        } else if (generalSwitchService != null && generalSwitchService.open_VipPay_showAdOrCoupon().equals("advert&coupon")) {
            long getCouponFailureTime = PrefsUtil.getInstance().getLong("vipFailureTime", 0); // 有效时间
            String getPrice = PrefsUtil.getInstance().getString("CouponPrice", null); // 优惠金额
            boolean isOhave = false;
            if (getCouponFailureTime != 0 && getPrice != null && getCouponFailureTime - System.currentTimeMillis() > 0) {
                isOhave = true;
            }

            if (isOhave) {
                // 有
                showCloseAd(true);
            } else {
                // 没有
                VipPayHelper.getInstance().startCouponFlow(true, pageFunction, pageScene, comeFromPage, closeCode);
            }

        } else {
            showCloseAd(false);
        }

        // showCloseAd clears shouldFinishOnClose when a dialog or exit ad will finish the page
        // itself later.
        if (shouldFinishOnClose) {
            finish();
        }
    }

    /**
     * 关闭时的广告及促销弹窗
     */
    private void showCloseAd(boolean trigger) {
        // trigger true means an ad should be shown on close. false only keeps non-VIP doc-manager
        // users on the page for the discount or free-use dialog.
        if (trigger) {
            // For VIP pop sources, the ad is shown without a callback, and the page still finishes
            // in handleClose because the flag stays set.
            if (PopTracker.isVipPopSource(comeFromPage)) {
                AdShowHelper adAgent = new AdShowHelper();
                // The close ad is shown directly with closeCode, and the method returns before the
                // exit-ad path that would clear shouldFinishOnClose.
                adAgent.showAdByCode(CommonApplication.getContext(), 3, closeCode);

                return;
            }

            shouldFinishOnClose = false;
            // The exit ad receives closeCode and the source page, and its callback decides whether
            // the page finishes or a dialog opens.
            AdShowHelper.showExitAd(this, closeCode, comeFromPage, true, true, new SelectCallback() {
                @Override
                public void onSelected(@NonNull SelectInfo result) {
                    // In the doc-manager package with a discount card loaded, the first close
                    // offers the discount and later closes offer free use. Otherwise the page
                    // finishes.
                    if (AppUtils.getCurrentPackageType() == AppUtils.PACKAGE_FOR_DOCMANAGER && discountTypeList.size() > 0) {
                        if (!discountDialogShown) {
                            showDiscountDialog();
                            return;
                        }
                        showFreeUseFuncDialog();
                        return;
                    }
                    finish();
                }
            });
        } else if (!PopTracker.isVipPopSource(comeFromPage)) {
            // Sources that PopTracker counts as VIP pop sources skip this branch, so handleClose
            // finishes their page.
            if (AppUtils.getCurrentPackageType() == AppUtils.PACKAGE_FOR_DOCMANAGER) {
                VipService vipService = vipInfoService;
                // Without a trigger, only non-VIP doc-manager users with a loaded discount card
                // are kept on the page. Everyone else is finished by handleClose.
                if (vipService != null && !vipService.isVip("scan_ocr")) {
                    if (discountTypeList.size() > 0) {
                        shouldFinishOnClose = false;
                        if (!discountDialogShown) {
                            showDiscountDialog();
                            return;
                        }
                        showFreeUseFuncDialog();
                    }
                }
            }
        }
    }


    private void dealFromPageShowData(String comeFromPage, int pagePalace, boolean isShowAd) {
        // PopTracker calls back only the branch that matches the source page. Each callback here
        // acts for ACTION_SHOW.
        timber.log.Timber.tag(Logger.acan).d("EasypayVipNormalActivity  dealFromPageShowData comeFromPage  : " + comeFromPage + " pagePalace " + pagePalace + " isShowAd " + isShowAd
                + " fromPageFunc " + pageFromFunc);

        // closeCode and rewardCode are assigned only for ACTION_SHOW, which initIntentData sends
        // once. The close, pay and video actions only track events.
        PopTracker.trackPopEvent(comeFromPage, pagePalace, isShowAd, new PopTracker.PopActions() {
            @Override
            public void onVipMessageClick() {
                // The message-click and coupon sources share the same close code and set no reward
                // code.
                if (pagePalace == PopTracker.ACTION_SHOW) {
                    closeCode = "close_vip_dialog_show_ad";
                }
            }

            @Override
            public void onHomeClick() {
                if (pagePalace == PopTracker.ACTION_SHOW) {
                    closeCode = "close_vip_dialog_from_home_corner_code";
                }
            }

            @Override
            public void onHomePayClick() {
                if (pagePalace == PopTracker.ACTION_SHOW) {
                    closeCode = "close_vip_dialog_from_home_enter_pay_code";
                }
            }

            @Override
            public void onCouponClick() {
                if (pagePalace == PopTracker.ACTION_SHOW) {
                    closeCode = "close_vip_dialog_show_ad";
                }
            }

            @Override
            public void onWxClick() {
                if (pagePalace == PopTracker.ACTION_SHOW) {
                    // Only the restore and delete source functions set a reward code and button
                    // text. Any other pageFromFunc keeps rewardCode null.
                    if ("vip_pop_comefrom_pagefunc_restore".equals(pageFromFunc)) {
                        rewardCode = "pic_recover_unlock_video_ad";
                        closeCode = "close_vip_dialog_from_picrestore_code";
                        videoButton.setText("看视频免费恢复");
                    } else if ("vip_pop_comefrom_pagefunc_delete".equals(pageFromFunc)) {
                        rewardCode = "pic_finish_for_delete_unlock_video_ad";
                        closeCode = "close_vip_dialog_from_picdelete_code";
                        videoButton.setText("看视频免费删除");
                    }
                }
            }

            @Override
            public void onQqClick() {
                // Uses the same restore and delete choice as the wx branch above, with the same
                // picture codes.
                if (pagePalace == PopTracker.ACTION_SHOW) {
                    if ("vip_pop_comefrom_pagefunc_restore".equals(pageFromFunc)) {
                        rewardCode = "pic_recover_unlock_video_ad";
                        closeCode = "close_vip_dialog_from_picrestore_code";
                        videoButton.setText("看视频免费恢复");
                    } else if ("vip_pop_comefrom_pagefunc_delete".equals(pageFromFunc)) {
                        rewardCode = "pic_finish_for_delete_unlock_video_ad";
                        closeCode = "close_vip_dialog_from_picdelete_code";
                        videoButton.setText("看视频免费删除");
                    }
                }
            }

            @Override
            public void onSafeboxClose() {
                // The safebox and change-icon sources set their codes and button text without
                // checking pageFromFunc.
                if (pagePalace == PopTracker.ACTION_SHOW) {
                    rewardCode = "safe_recover_unlock_video_ad";
                    closeCode = "close_vip_dialog_from_safebox_code";
                    videoButton.setText("看视频免费加密");
                }
            }

            @Override
            public void onChangeIconClose() {
                if (pagePalace == PopTracker.ACTION_SHOW) {
                    rewardCode = "change_icon_unlock_video_ad";
                    closeCode = "close_vip_dialog_from_changeicon_code";
                    videoButton.setText("看视频免费更换");
                }
            }

            @Override
            public void onWxVideoClick() {
                if (pagePalace == PopTracker.ACTION_SHOW) {
                    // The video sources pair restore and delete with video ad codes, which differ
                    // from the picture codes of the other branches.
                    if ("vip_pop_comefrom_pagefunc_restore".equals(pageFromFunc)) {
                        rewardCode = "video_restore_unlock_video_ad";
                        closeCode = "close_vip_dialog_from_video_restore_code";
                        videoButton.setText("看视频免费恢复");
                    } else if ("vip_pop_comefrom_pagefunc_delete".equals(pageFromFunc)) {
                        rewardCode = "video_delete_unlock_video_ad";
                        closeCode = "close_vip_dialog_from_video_delete_code";
                        videoButton.setText("看视频免费删除");
                    }
                }
            }

            @Override
            public void onVideoTextCopy() {
                // Video text copy and watermark removal set codes but keep the layout's button
                // text.
                if (pagePalace == PopTracker.ACTION_SHOW) {
                    closeCode = "close_vip_dialog_from_videotext_copy_code";
                    rewardCode = "video_text_copy_video_ad";
                }
            }

            @Override
            public void onPicClose() {
                if (pagePalace == PopTracker.ACTION_SHOW) {
                    // The picture close and picture delete sources both repeat the restore and
                    // delete choice of the wx branch.
                    if ("vip_pop_comefrom_pagefunc_restore".equals(pageFromFunc)) {
                        rewardCode = "pic_recover_unlock_video_ad";
                        closeCode = "close_vip_dialog_from_picrestore_code";
                        videoButton.setText("看视频免费恢复");
                    } else if ("vip_pop_comefrom_pagefunc_delete".equals(pageFromFunc)) {
                        rewardCode = "pic_finish_for_delete_unlock_video_ad";
                        closeCode = "close_vip_dialog_from_picdelete_code";
                        videoButton.setText("看视频免费删除");
                    }
                }
            }

            @Override
            public void onPicDeleteClose() {
                if (pagePalace == PopTracker.ACTION_SHOW) {
                    if ("vip_pop_comefrom_pagefunc_restore".equals(pageFromFunc)) {
                        rewardCode = "pic_recover_unlock_video_ad";
                        closeCode = "close_vip_dialog_from_picrestore_code";
                        videoButton.setText("看视频免费恢复");
                    } else if ("vip_pop_comefrom_pagefunc_delete".equals(pageFromFunc)) {
                        rewardCode = "pic_finish_for_delete_unlock_video_ad";
                        closeCode = "close_vip_dialog_from_picdelete_code";
                        videoButton.setText("看视频免费删除");
                    }
                }
            }

            @Override
            public void onVideoClick() {
                if (pagePalace == PopTracker.ACTION_SHOW) {
                    // Same choice as onWxVideoClick, using the video restore and video delete
                    // codes.
                    if ("vip_pop_comefrom_pagefunc_restore".equals(pageFromFunc)) {
                        rewardCode = "video_restore_unlock_video_ad";
                        closeCode = "close_vip_dialog_from_video_restore_code";
                        videoButton.setText("看视频免费恢复");
                    } else if ("vip_pop_comefrom_pagefunc_delete".equals(pageFromFunc)) {
                        rewardCode = "video_delete_unlock_video_ad";
                        closeCode = "close_vip_dialog_from_video_delete_code";
                        videoButton.setText("看视频免费删除");
                    }
                }
            }

            @Override
            public void onDewatermarkClick() {
                if (pagePalace == PopTracker.ACTION_SHOW) {
                    closeCode = "close_vip_dialog_from_removewatermark_code";
                    rewardCode = "video_remove_watermark_video_ad";
                }
            }

            @Override
            public void onOcrClick() {
                // The OCR source always sets both codes and the generic free-use button text.
                if (pagePalace == PopTracker.ACTION_SHOW) {
                    closeCode = "scan_ocr_vip_close_code";
                    rewardCode = "scan_ocr_vip_reward_code";
                    videoButton.setText("看视频免费使用");
                }
            }

            @Override
            public void onHdRepairClick() {
                // The HD repair source sets both codes and its own button text.
                if (pagePalace == PopTracker.ACTION_SHOW) {
                    rewardCode = "hd_repair_unlock_video_ad";
                    closeCode = "close_vip_dialog_from_hd_repair_code";
                    videoButton.setText("看视频免费修复");
                }
            }

            @Override
            public void onMyFrameClick() {
                // The mine-page source sets only a close code, so rewardCode stays null.
                if (pagePalace == PopTracker.ACTION_SHOW) {
                    closeCode = "close_vip_dialog_from_mine_code";
                }
            }
        });
    }

    private void initIntentData(Intent intent) {
        // Missing string extras become null and overwrite the field defaults. For example,
        // pageStyle "default" becomes null when no pageStyle extra is given.
        if (intent != null) {
            pageFunction = getIntent().getStringExtra("pageFunction");
            pageScene = getIntent().getStringExtra("pageScene");
            pageStyle = getIntent().getStringExtra("pageStyle");
            vipUpdateTimeNum = getIntent().getStringExtra("vipUpdateTimeNum");
            umengShowType = getIntent().getStringExtra("uMengStr");
            comeFromPage = intent.getStringExtra("toType");
            pageFromFunc = intent.getStringExtra("pageFromFunc");

            // showVideoAds defaults to true when the extra is absent, and it also goes to every
            // PopTracker call.
            showVideoAds = intent.getBooleanExtra("showVideoAds", true);
            // If the scan switch bean exists, the video button also needs the scan allowance. In
            // both cases, showVideoAds false hides it.
            if (generalSwitchService != null && generalSwitchService.isUse_ScanFunc_Either_Or() != null) {
                // 存在扫描开关
                videoButton.setVisibility(isShowScanRewardAd(generalSwitchService.isUse_ScanFunc_Either_Or()) && showVideoAds ? View.VISIBLE : View.GONE);
            } else {
                videoButton.setVisibility((showVideoAds ? View.VISIBLE : View.GONE));
            }
            // This is the only ACTION_SHOW call, so closeCode and rewardCode are fixed from here
            // on.
            dealFromPageShowData(comeFromPage, PopTracker.ACTION_SHOW, showVideoAds);
        }
    }

    private void updateCouponCountdown(VipTypeList.VipTypeListBean vipPackageBean) {
        if (vipPackageBean.getCouponUser() != null && vipPackageBean.getCouponUser().getFailureTime() != null) {
            // The expiry text is parsed as local time in the "yyyy-MM-dd HH:mm:ss" format to
            // milliseconds.
            Long longStr = DateUtil.getStringToDate(vipPackageBean.getCouponUser().getFailureTime(), "yyyy-MM-dd HH:mm:ss");
            Date presentTime = new Date(System.currentTimeMillis());
            // This is the time left in milliseconds, from the coupon expiry ("yyyy-MM-dd
            // HH:mm:ss") minus now. A value of 0 or less hides the coupon bar.
            long failureTime = new Date(longStr).getTime() - presentTime.getTime();

            if (failureTime > 0) {
                couponLayout.setVisibility(View.VISIBLE);
                couponValid = true;
                // 加载优惠券信息
                if (vipPackageBean.getCouponUser() != null && vipPackageBean.getCouponUser().getCouponPrice() != null) {
                    // The bar text shows the coupon amount after "立减¥", for example "立减¥5" for a
                    // coupon price of "5".
                    couponLeftText.setText("立减¥" + vipPackageBean.getCouponUser().getCouponPrice());
                }
                // A new timer is created for every package selection and assigned to the same
                // field.
                createCountDownTimer(failureTime);
                if (countDownTimer != null) {
                    countDownTimer.start();
                }
            } else {
                couponValid = false;
                couponLayout.setVisibility(View.GONE);
            }
        } else {
            couponValid = false;
            couponLayout.setVisibility(View.GONE);
        }
    }

    private void updatePayTypeSelection(String payStr) {
        // payStr is the package's pay code list. For example "1" shows only the wxPayLayout row,
        // "2" only the alipayLayout row, and "1,2" both with the wx row preselected.
        if (!TextUtils.isEmpty(payStr)) {
            // payStr is a list of pay codes. When both 1 and 2 are present, Alipay is preselected
            // only for exactly "2,1" with Alipay installed. Otherwise WeChat is preselected.
            if (payStr.contains("1") && payStr.contains("2")) {
                wxPayLayout.setVisibility(View.VISIBLE);
                alipayLayout.setVisibility(View.VISIBLE);

                huaweiPayLayout.setVisibility(View.GONE);
                if (payStr.equals("2,1") && AppUtils.isAppInstalled(CommonApplication.getContext(), "com.eg.android.AlipayGphone")) {
                    payType = "2";
                    alipaySelectIcon.setImageResource(R.drawable.vip_garbage_checkbox_checked);
                    wxPaySelectIcon.setImageResource(R.drawable.vip_checkbox_unchecked);
                } else {
                    alipaySelectIcon.setImageResource(R.drawable.vip_checkbox_unchecked);
                    wxPaySelectIcon.setImageResource(R.drawable.vip_garbage_checkbox_checked);
                    payType = "1";
                }

            } else if (payStr.contains("1") && !payStr.contains("2")) {
                alipaySelectIcon.setImageResource(R.drawable.vip_checkbox_unchecked);
                wxPaySelectIcon.setImageResource(R.drawable.vip_garbage_checkbox_checked);
                payType = "1";
                wxPayLayout.setVisibility(View.VISIBLE);
                alipayLayout.setVisibility(View.GONE);
                huaweiPayLayout.setVisibility(View.GONE);

            } else if (!payStr.contains("1") && payStr.contains("2")) {
                payType = "2";
                wxPayLayout.setVisibility(View.GONE);
                alipayLayout.setVisibility(View.VISIBLE);
                huaweiPayLayout.setVisibility(View.GONE);
                alipaySelectIcon.setImageResource(R.drawable.vip_garbage_checkbox_checked);
                wxPaySelectIcon.setImageResource(R.drawable.vip_checkbox_unchecked);

            } else if (payStr.contains("3")) {
                // Reached only when the list has neither 1 nor 2, for example "3". This branch
                // checks the huaweiPaySelectIcon and leaves the other icons as they were.
                payType = "3";
                wxPayLayout.setVisibility(View.GONE);
                alipayLayout.setVisibility(View.GONE);
                huaweiPayLayout.setVisibility(View.VISIBLE);
                huaweiPaySelectIcon.setImageResource(R.drawable.vip_garbage_checkbox_checked);
            }

        } else {
            // An empty pay list falls back to WeChat only.
            alipaySelectIcon.setImageResource(R.drawable.vip_checkbox_unchecked);
            wxPaySelectIcon.setImageResource(R.drawable.vip_garbage_checkbox_checked);
            payType = "1";
            wxPayLayout.setVisibility(View.VISIBLE);
            alipayLayout.setVisibility(View.VISIBLE);
            alipayLayout.setVisibility(View.GONE);
        }

    }

    /**
     * 更新价格按钮信息
     */
    private void updatePriceButton(VipTypeList.VipTypeListBean selectedItem) {
        // The coupon step runs first and sets couponValid and the bar, then the button text is
        // chosen below.
        updateCouponCountdown(selectedItem);

        // automaticFee drives the pay-button branch in onClick and the price text in the timer's
        // onFinish.
        automaticFee = selectedItem.getAutomaticFee();
        if (automaticFee != null && automaticFee.equals("1")) {
            // 自动续费时的文案
            if (agreementState.equals("2") || agreementState.equals("1")) {
                selectAllCheckBox.setVisibility(View.VISIBLE);
            } else {
                selectAllCheckBox.setVisibility(View.GONE);
            }

            // 更新协议
            updateRenewAgreementMessage();

            // 自动续费价格
            if (selectedItem.getBuyButtonTxt() != null) {
                // The server's button text is used as is, so auto-renew packages never show the
                // daily price here.
                payButton.setText("" + selectedItem.getBuyButtonTxt());
            }

            if (selectedItem.getRenewTxt() != null) {
                renewTextView.setVisibility(View.VISIBLE);
                renewTextView.setText("" + selectedItem.getRenewTxt());
            }

        } else {
            // 非自动续费时的文案
            if (agreementState.equals("1")) {
                selectAllCheckBox.setVisibility(View.VISIBLE);
            } else {
                selectAllCheckBox.setVisibility(View.GONE);
            }

            // 更新协议
            updateVipInfoMessage();

            // 显示优惠券信息
            if (selectedItem.getCouponUser() != null && selectedItem.getCouponUser().getFailureTime() != null) {
                // The expiry is parsed again here, just as updateCouponCountdown parsed it, to
                // choose between the coupon price and the daily price.
                Long longStr = DateUtil.getStringToDate(selectedItem.getCouponUser().getFailureTime(), "yyyy-MM-dd HH:mm:ss");
                Date presentTime = new Date(System.currentTimeMillis());
                Long failureTime = new Date(longStr).getTime() - presentTime.getTime();
                if (selectedItem.getCouponUser().getCouponPrice() != null
                        && failureTime > 0) {
                    // The price shown is the present price minus the coupon, as floats. For
                    // example, "30" minus "5" gives the text "立即开通25.0元". Both values must parse
                    // as numbers.
                    float price = Float.parseFloat(selectedItem.getPresentPrice()) - Float.parseFloat(selectedItem.getCouponUser().getCouponPrice());
                    payButton.setText("立即开通" + price + "元");
                } else {
                    // 显示每日价格
                    if (selectedItem.getDailyPrice() != null) {
                        // Without a live coupon with a price, the button shows the prefix plus the
                        // daily price.
                        payButton.setText(payButtonText + "(约" + selectedItem.getDailyPrice() + "/天)");
                    }
                }
            } else {
                // 显示每日价格
                if (selectedItem.getDailyPrice() != null) {
                    payButton.setText(payButtonText + "(约" + selectedItem.getDailyPrice() + "/天)");
                }
            }
            renewTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Runs once from initData and again on each refresh answer, so the title, date and button
     * prefix follow the latest member info.
     */
    private void updateVipStatus() {

        // The agreement state comes from the remote switch and is used by both agreement message
        // builders and the checkbox rules.
        agreementState = generalSwitchService.isOpen_Vip_Agreement();

        if (vipInfoService != null && vipInfoService.getVipInfo() != null) {
            // A current normal_func member sees the days left or the title image, the end date,
            // and the renewal wording.
            if (vipInfoService.isVip("normal_func")) {
                vipInfoText.setVisibility(View.VISIBLE);
                String dateStr = vipInfoService.getVipInfo().getCode();
                if (!TextUtils.isEmpty(dateStr)) {
                    Long longStr = DateUtil.getStringToDate(dateStr, "yyyy-MM-dd HH:mm:ss");
                    String title = getApplication().getResources().getString(R.string.vip_title_message);
                    // getDayNum turns the parsed end time into a day count. For example, 3 gives
                    // "会员将在3天到期" if the resource uses that pattern.
                    int day = DateUtil.getDayNum(longStr);
                    String dayText;
                    // Day 0 means expiry today. The title is replaced so "今" fits into
                    // "会员将在%s天到期".
                    if (day == 0) {
                        // 今天到期
                        dayText = "今";
                        title = "会员将在%s天到期";
                    } else {
                        dayText = "" + day;
                    }

                    // Only memberships ending within 7 days show the text countdown. Longer ones
                    // show the title image.
                    if (day <= 7) {
                        title = String.format(Locale.getDefault(), title, dayText + "");
                        vipTitleText.setVisibility(View.VISIBLE);
                        titleImageView.setVisibility(View.GONE);
                        vipTitleText.setText(title);

                    } else {
                        vipTitleText.setVisibility(View.GONE);
                        titleImageView.setVisibility(View.VISIBLE);
                    }

                    try {
                        Long longStr2 = DateUtil.getStringToDate(dateStr, "yyyy-MM-dd HH:mm:ss");

                        // The date view shows only the date part, for example "会员有效期至 2024-01-31"
                        // for any time on that day.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String endDate = sdf.format(new Date(longStr2));
                        vipDateText.setText("会员有效期至 " + endDate);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Renewal wording is kept in payButtonText and used when the button shows the
                // daily price.
                payButtonText = "立即续费";
                vipStatus = "1";
            } else {
                // Non-members and expired members see the title text instead of the image, and the
                // date and info rows are hidden.
                String vipState = vipInfoService.getVipInfo().getType();
                // vipState "2" means expired and sets vipStatus to "2" for reporting. Anything
                // else counts as never a member ("0").
                if (vipState != null && vipState.equals("2")) {
                    vipStatus = "2";
                    vipTitleText.setText("会员已过期\n续费享全部权益");
                    payButtonText = "立即续费";
                } else {
                    vipTitleText.setText("开通VIP会员\n畅享以下功能权益");
                    payButtonText = "立即开通";
                    vipStatus = "0";
                }

                vipTitleText.setVisibility(View.VISIBLE);
                titleImageView.setVisibility(View.GONE);
                vipDateText.setVisibility(View.GONE);
                vipInfoText.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 更新recycleview的布局
     */
    private void updateRecyclerViewWidth(int data) {
        // The new width takes effect only after setLayoutParams, which is why it is called in both
        // branches.
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        // A single card fills the width. Several cards wrap their content and scroll horizontally.
        if (data == 1) {
            timber.log.Timber.tag("wocao").d("EasypayVipNormalActivity  updateRecyclerViewParams RecyclerView宽度为match_parent  : ");
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            recyclerView.setLayoutParams(layoutParams);
        } else {
            timber.log.Timber.tag("wocao").d("EasypayVipNormalActivity  updateRecyclerViewParams 动态设置RecyclerView宽度为wrap_content  : ");
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            recyclerView.setLayoutParams(layoutParams);
        }
    }

    /**
     * 促销套餐弹框
     */
    private void showDiscountDialog() {
        // The dialog reads only the first discount card, so callers check that discountTypeList is
        // not empty.
        DiscountDialog discountDialog = new DiscountDialog(this, discountTypeList.get(0).getPresentPrice(), discountTypeList.get(0).getDuration());
        // The answer comes back through this callback. Accepting replaces the regular cards with
        // the discount card, and refusing only marks the dialog as shown.
        discountDialog.setCallback(new DiscountDialog.DiscountCallback() {
            @Override
            public void onResult(boolean isSelect) {
                timber.log.Timber.tag("wocao").d("EasypayVipNormalActivity  discountSelected isSelect   : " + isSelect + " discountData.size() " + discountTypeList.size());
                // The dialog is marked shown whatever the answer, so the next close goes to the
                // free-use dialog.
                discountDialogShown = true;
                if (isSelect && discountTypeList.size() > 0) {
                    isDiscountPackage = true;
                    // A single discount card is made to fill the row, just as showVipTypes does
                    // for a one-card list.
                    updateRecyclerViewWidth(1);
                    vipTypeList.clear();
                    vipTypeList.addAll(discountTypeList);
                    vipTypeAdapter.notifyDataSetChanged();

                    // On acceptance, the list is replaced by the discount card alone, which is
                    // then selected as if the user had tapped it.
                    selectedVipType = discountTypeList.get(0);
                    updatePayTypeSelection(selectedVipType.getPayType());
                    updatePriceButton(selectedVipType);
                }
            }
        });
        // The page stays open while the dialog is up, because shouldFinishOnClose was cleared
        // before this was reached.
        discountDialog.show();
    }

    /**
     * 看视频免费使用弹框
     */
    private void showFreeUseFuncDialog() {

        // && binds before ||, so the page finishes when the switch is known to be off or when the
        // video button is already visible.
        if (generalSwitchService != null && !generalSwitchService.isOpen_Vip_Pop_Ad_Free_Func() || videoButton.getVisibility() == View.VISIBLE) { // 开关关闭或已显示看视频按钮时直接退出
            finish();
            return;
        }

        // getType decides which show and click events are counted and is moved on after each
        // watched video.
        FreeUseDialog freeUseDialog = new FreeUseDialog(this);
        freeUseDialog.setCallback(new FreeUseDialog.FreeUseCallback() {

            @Override
            public void onResult(boolean isSelect) {
                timber.log.Timber.tag("wocao").d("EasypayVipNormalActivity  showFreeUseFuncDialog   : " + isSelect);
                // Dialog type 1, 2 and 3 map to the popup_3, popup_2 and popup_1 events.
                if (freeUseDialog.getType() == 1) {
                    UMengAgent.onEvent(CommonApplication.getContext(), "video_opportunity_popup_3_show");
                } else if (freeUseDialog.getType() == 2) {
                    UMengAgent.onEvent(CommonApplication.getContext(), "video_opportunity_popup_2_show");
                } else if (freeUseDialog.getType() == 3) {
                    UMengAgent.onEvent(CommonApplication.getContext(), "video_opportunity_popup_1_show");
                }

                if (isSelect) {
                    // The reward flow receives a fixed full code and the free-use source function,
                    // along with the page source.
                    Bundle bundle = new Bundle();
                    bundle.putString("key_for_full_code", "vip_pop_ad_use_free_func_code");

                    bundle.putString(AppConstants.KEY_COME_FROM_PAGE, comeFromPage);

                    bundle.putString("pageFromFunc", "vip_pop_comefrom_pagefunc_free_usefunc");
                    // The switch value and the non-member flag for scan_ocr go to the reward
                    // helper with the ad code, and a null service gives false for both.
                    AdShowHelper.showRewardAd(
                            EasypayVipNormalActivity.this,
                            "pdf_output_document_reward_code",
                            comeFromPage,
                            bundle,
                            generalSwitchService != null ? generalSwitchService.isOpen_Vip_Pop_Ad_Free_Func() : false,
                            vipInfoService != null && !vipInfoService.isVip("scan_ocr"),
                            new SelectCallback() {
                                @Override
                                public void onSelected(@NonNull SelectInfo result) {
                                    // The use count is read when the reward callback fires, after
                                    // the video, not when the dialog opened.
                                    int userNum =
                                            PrefsUtil.getInstance().getInt(AppConstants.KEY_FREE_USE_USER_NUM, 0);
                                    timber.log.Timber.tag("wocao").d("EasypayVipNormalActivity  onResponse userNum  : " + userNum);
                                    timber.log.Timber.tag("wocao").d("EasypayVipNormalActivity  onResponse showNum  : " + freeUseDialog.getType());

                                    if (freeUseDialog.getType() == 1) {
                                        // Click events use the same type mapping as the show
                                        // events above.
                                        UMengAgent.onEvent(CommonApplication.getContext(), "video_opportunity_popup_3_click_video");
                                    } else if (freeUseDialog.getType() == 2) {
                                        UMengAgent.onEvent(CommonApplication.getContext(), "video_opportunity_popup_2_click_video");
                                    } else if (freeUseDialog.getType() == 3) {
                                        UMengAgent.onEvent(CommonApplication.getContext(), "video_opportunity_popup_1_click_video");
                                    }

                                    // Reaching 3 uses resets the use count, adds one to the advert
                                    // count, and closes the page.
                                    if (userNum == 3) {
                                        // 次数清0
                                        PrefsUtil.getInstance().putInt(AppConstants.KEY_FREE_USE_USER_NUM, 0);

                                        // 广告次数累加
                                        int advertNum = PrefsUtil.getInstance().getInt(AppConstants.KEY_FREE_USE_ADVERT_NUM, 0);
                                        PrefsUtil.getInstance().putInt(AppConstants.KEY_FREE_USE_ADVERT_NUM, advertNum + 1);

                                        // 关闭弹窗，退出当前page.
                                        freeUseDialog.dismiss();
                                        finish();
                                        timber.log.Timber.tag("wocao").d("EasypayVipNormalActivity  userNum==3   : ");
                                    } else {
                                        int showNum = freeUseDialog.getType();
                                        // Otherwise the dialog moves to the next type only while
                                        // its type is not ahead of the stored use count.
                                        if (showNum <= userNum) {
                                            timber.log.Timber.tag("wocao").d("EasypayVipNormalActivity  showNum次数   : " + showNum);
                                            freeUseDialog.setType(showNum + 1);
                                            freeUseDialog.updateContent();
                                        }
                                    }

                                }
                            });

                } else {
                    // The dialog result false means the user declined the video.
                    int userNum =
                            PrefsUtil.getInstance().getInt(AppConstants.KEY_FREE_USE_USER_NUM, 0);
                    // Refusing resets a use count below 3 to 0 and closes the page.
                    if (userNum < 3) {
                        PrefsUtil.getInstance().putInt(AppConstants.KEY_FREE_USE_USER_NUM, 0);
                    }
                    // 关闭选中，直接返回
                    finish();

                }
            }
        });

        // Shown over the page, which stays open until one of the branches above calls finish.
        freeUseDialog.show();

    }

    /**
     * 合规弹窗
     */
    private void showComplianceDialog() {
        // The notice shows only when the switch is on and the user is not a normal_func member.
        if (generalSwitchService != null && generalSwitchService.Open_Vip_Compliance_Prompt_Huawei()) {
            if (vipInfoService != null && !vipInfoService.isVip("normal_func")) {
                // The notice text is fixed in code, and PromptDialog shows it with this title.
                String title = "会员开通须知";
                String text =
                        "1、如果您主要是想获取App中的【图片/视频保存】的会员功能，请您在扫描列表中“点击-查看-预览”相应的图片/视频，并评估是否满意效果\\n\n" +
                                "2、如果您满意于扫描列表中图片/视频的整体或部分效果，请再进行会员开通。\\n\n" +
                                "3、如果您不满意扫描列表中图片/视频的任何效果，商家不建议您开通会员。\\n\n" +
                                "4、如果您主要想获取App的其它会员功能，同样请您务必先确认效果是否满意，满意后再开通。\\n\n" +
                                "5、数据的查找出的扫描结果具有概率性，具体找到的结果请以当前扫描结果为准。若您发现了要找到的数据，请尽快保存。\\n\n" +
                                "6、鉴于用户已知悉以上的提醒内容，那么则表示【开通会员】的行为，是由用户个人自由评估和自主决定的结果。\\n                       ";
                // The notice opens each time initData runs while both conditions hold, and the
                // page does not wait for it to close.
                new PromptDialog(EasypayVipNormalActivity.this, title, text).show();
            }
        }
    }
}
