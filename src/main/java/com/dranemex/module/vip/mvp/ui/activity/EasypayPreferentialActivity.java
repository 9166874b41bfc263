/*
 * Shows a time-limited VIP coupon purchase page that lets the user pick a plan and a payment
 * channel and then pay with the coupon applied. initData binds the views and then calls
 * parseIntent. parseIntent reads the stored coupon and plan list from PrefsUtil, starts the expiry
 * countdown and applies the preselected plan through refreshPayType. The pay button hands a
 * PayCommentBean to the presenter. Results come back through the VipPopView callbacks: showPop
 * either finishes the payment locally or flags the signing flow, which onResume then opens.
 * Closing the page reports the event and may show a full-screen ad.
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
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldeno.adlibrary.finishpage.ad.FunctionReportUtils;
import com.seldeno.adlibrary.finishpage.ad.bean.FunctionReportInfo;
import com.seldeno.adlibrary.utils.FullScreenAdHelper;
import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.dranemex.mgpay.b.ResultCallback;
import com.dranemex.mgpay.controller.PayConfigController;
import com.dranemex.module.vip.R;
import com.dranemex.module.vip.contract.VipPopView;
import com.dranemex.module.vip.component.EasypayPreferentialComponentImpl;
import com.dranemex.module.vip.mvp.presenter.EasypayPreferentialPresenter;
import com.dranemex.module.vip.popup.PopTracker;
import com.dranemex.module.vip.view.VipClassifyPopup;
import com.garmedex.armscomponent.commonres.anim.LottieAnimUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DateUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.HttpCommonDataUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.NetWorkUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.PayCommentBean;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipInfoList;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipSecuritiesTypeList;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipTypeList;
import com.gyf.immersionbar.ImmersionBar;
import com.garmedex.armscomponent.commonsdk.utils.Utils;
import com.garmedex.armscomponent.commonservice.vipservice.VipService;
import com.open.umeng.push.UMengAgent;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

@Route(path = "/vip/EasypayPreferentialActivity")
public class EasypayPreferentialActivity extends BaseActivity<EasypayPreferentialPresenter> implements View.OnClickListener, VipPopView {
    /**
     * Plan list decoded from the "VipTypeListBeanKey" JSON in parseIntent. It stays null when that
     * key is absent, and the loops over it then do nothing.
     */
    List<VipTypeList.VipTypeListBean> vipTypeList;
    private TextView hourTv, hourColon, minuteTv, secondTv;
    private RelativeLayout closeLayout;
    private TextView payInfoMessage;
    private String payType = "1"; // 支付类型
    private RelativeLayout wxPayLayout, zfbPayLayout, hwPayLayout;
    private ImageView wxSelectIcon, zfbSelectIcon, hwSelectIcon;
    private LinearLayout taocanLayout;
    private VipClassifyPopup classifyPopup;
    /**
     * Plan that the pay request and onActivityResult use. It is set by parseIntent or by a popup
     * pick, and stays null if no stored plan has isSelect "1".
     */
    private VipTypeList.VipTypeListBean selectedBean;
    private Button payButton;
    private TextView zdxfText;
    private TextView numText;
    private TextView topTitleText;
    private LottieAnimationView scanAnim;
    private TextView infoText;
    @Autowired(name = "/vip/service/VipInfoService")
    VipService vipService;
    /**
     * Both values come from the stored coupon bean. couponId is sent with every pay request and
     * becomes the text "null" when no coupon was stored.
     */
    private String couponId, couponPrice;
    private String pageFunction = null;
    private String pageScene = null;
    /**
     * parseIntent overwrites this with "coupon" whenever it gets an intent, so "default" is
     * reported only if the intent is null.
     */
    private String pageStyle = "default";

    /**
     * Kept so onFinish can cancel the timer it belongs to.
     */
    private CountDownTimer countDownTimer;
    /**
     * toType and fullCode are read from the intent and used only when the page closes, to choose
     * and configure the full-screen ad.
     */
    private String toType = null;
    private String fullCode = null;
    private boolean showFlag = true;
    private String openText = "立即开通 ";
    private String isAgreement = "null";  //vip是否开通自动续费
    private String popSource = "";
    boolean needSigning = false; //是否开通自动续费模式 如果开通直接跳转中间页
    private String uMengCode = null;
    private String uMengStr = null;//友盟事件参数
    private boolean isShowAds = false; //全屏视频是否在中间页出现
    /**
     * Passed into each new VipClassifyPopup. It flips to true after the first pick and never goes
     * back.
     */
    private boolean hasSelected = false;

    /**
     * endTime is a remaining duration in milliseconds, not a clock time; parseIntent passes
     * failureTime minus now. The timer ticks once per second until that duration runs out.
     */
    private void startCountDown(long endTime) {


        countDownTimer = new CountDownTimer(endTime, 1000) {
            @SuppressLint("SimpleDateFormat")
            @Override
            public void onTick(long millisUntilFinished) {
                // DateUtil.formatDateTime may drop leading fields, so the number of
                // colon-separated parts decides which boxes are filled.
                String time = DateUtil.formatDateTime(millisUntilFinished); // 格式化倒计时时间

                // Three parts fill hour, minute and second. Two parts hide the hour box and its
                // colon, so the display becomes minute and second. One part leaves only the
                // seconds. Any other count leaves the previous tick's text on screen.
                String[] timeArray = time.split(":");
                if (timeArray.length == 3) {
                    hourTv.setText(timeArray[0]);
                    minuteTv.setText(timeArray[1]);
                    secondTv.setText(timeArray[2]);
                    hourTv.setVisibility(View.VISIBLE);
                    hourColon.setVisibility(View.VISIBLE);
                } else if (timeArray.length == 2) {
                    hourTv.setText("00");
                    hourTv.setVisibility(View.GONE);
                    hourColon.setVisibility(View.GONE);
                    minuteTv.setText(timeArray[0]);
                    secondTv.setText(timeArray[1]);
                } else if (timeArray.length == 1) {
                    hourTv.setText("00");
                    minuteTv.setText("00");
                    hourTv.setVisibility(View.GONE);
                    hourColon.setVisibility(View.GONE);
                    secondTv.setText(timeArray[0]);
                }
            }

            // On expiry the countdown shows zeros, the pay button is disabled and greyed, and the
            // page closes, so an expired coupon cannot be paid.
            @Override
            public void onFinish() {
                hourTv.setVisibility(View.GONE);
                hourColon.setVisibility(View.GONE);
                hourTv.setText("00");
                minuteTv.setText("00");
                secondTv.setText("00");
                payButton.setEnabled(false);
                payButton.setTextColor(getResources().getColor(R.color.public_white));
                payButton.setBackgroundResource(R.drawable.vip_solid_ffdc24_click_big);
                // Cancelling inside onFinish is harmless and only makes sure nothing else fires
                // before finish() tears the page down.
                countDownTimer.cancel();
                finish();
            }
        };
        countDownTimer.start();
    }

    /**
     * Shared by the close button and the back key. Both callers then finish the page themselves,
     * so this method only reports the close and optionally launches the ad.
     */
    private void handleClose() {
        reportFunction("VipMenusellpup_close", "close", null, null, null);
        openFullVideoAd(toType, fullCode, isShowAds);
    }

    /**
     * Must run after initData has bound the views, because it writes coupon text into numText,
     * topTitleText and infoText, and it calls refreshPayType, which changes the pay widgets.
     */
    private void parseIntent(Intent intent) {
        if (intent != null) {
            pageFunction = getIntent().getStringExtra("pageFunction");
            pageScene = getIntent().getStringExtra("pageScene");
            // Fixed for every report from this page, since the page always shows the coupon
            // variant.
            pageStyle = "coupon";
            uMengCode = getIntent().getStringExtra("uMengCode");
            uMengStr = getIntent().getStringExtra("uMengStr");
            isShowAds = getIntent().getBooleanExtra("isShowAds", false);
            toType = intent.getStringExtra("toType");
            fullCode = intent.getStringExtra("key_for_full_code");
            // Coupon saved elsewhere under "vipSecuritiesTypeListBeanKey". When it is missing, the
            // coupon texts and countdown keep their layout defaults and couponId stays null.
            VipSecuritiesTypeList.VipSecuritiesTypeListBean vipSecuritiesTypeListBean = PrefsUtil.getInstance().getObject("vipSecuritiesTypeListBeanKey", VipSecuritiesTypeList.VipSecuritiesTypeListBean.class);
            if (vipSecuritiesTypeListBean != null) {
                try {
                    couponPrice = vipSecuritiesTypeListBean.getCouponPrice();
                    couponId = vipSecuritiesTypeListBean.getId();
                    if (couponPrice != null) {
                        numText.setText(vipSecuritiesTypeListBean.getCouponPrice() + "");
                    }
                    if (vipSecuritiesTypeListBean.getcTitle() != null) {
                        topTitleText.setText(vipSecuritiesTypeListBean.getcTitle() + "");
                    }
                    if (vipSecuritiesTypeListBean.getRangeDesc() != null) {
                        infoText.setText(vipSecuritiesTypeListBean.getRangeDesc() + "");
                    }
                    // If the failure time cannot be parsed to a value, unboxing a null Long
                    // throws. The empty catch then skips the countdown silently, and so does any
                    // other error in this block.
                    Long time = DateUtil.getStringToDate(vipSecuritiesTypeListBean.getFailureTime(), "yyyy-MM-dd HH:mm:ss");

                    Date date = new Date(System.currentTimeMillis());
                    Date date2 = new Date(time);
                    // Example: failure time two hours ahead gives diff = 7,200,000 ms, so the
                    // countdown starts at 2:00:00. A time already past gives diff ≤ 0 and no timer
                    // at all.
                    long diff = date2.getTime() - date.getTime();
                    if (diff > 0) {
                        startCountDown(diff);
                    }
                } catch (Exception e) {

                }
            }
            // A Gson TypeToken is needed because the JSON holds a generic List, and a plain Class
            // cannot carry the element type.
            String VipTypeListBeanJson = PrefsUtil.getInstance().getString("VipTypeListBeanKey", null);
            if (VipTypeListBeanJson != null) {
                vipTypeList = new Gson().fromJson(VipTypeListBeanJson, new TypeToken<List<VipTypeList.VipTypeListBean>>() {
                }.getType());
            } else {
                vipTypeList = null;
            }

            if (vipTypeList != null && vipTypeList.size() > 0) {
                try {
                    // Every plan with isSelect "1" is applied in turn, so the last such plan in
                    // the list wins. Its automaticFee decides between the auto-renew and one-off
                    // UI. A null isSelect or automaticFee throws, and the catch stops the loop at
                    // that plan.
                    for (int i = 0; i < vipTypeList.size(); i++) {
                        if (vipTypeList.get(i).getIsSelect().equals("1") && !vipTypeList.get(i).getAutomaticFee().equals("1")) {
                            selectedBean = vipTypeList.get(i);
                            refreshPayType(selectedBean, false);
                        } else if (vipTypeList.get(i).getIsSelect().equals("1") && vipTypeList.get(i).getAutomaticFee().equals("1")) {
                            selectedBean = vipTypeList.get(i);
                            refreshPayType(selectedBean, true);
                        }
                    }
                } catch (Exception e) {
                }

            }

        }
    }

    /**
     * Adds two clickable links, one to the member agreement and one to the renewal notes. The
     * fixed lengths 6 and 8 match the two bracketed titles that showVipInfo2Message searches for.
     * If either index is -1, setSpan throws, and the catch returns the string with whatever span
     * was already set.
     */
    @NotNull
    private SpannableString buildProtocolSpan(String message, int indexVipAgreement, int indexContractTypeDescription) {
        SpannableString spannableString = null;
        try {
            spannableString = new SpannableString(message);
            // The fast-click guard drops repeated taps, so one tap opens only one web page.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (AppUtils.isFastClick()) {  //判断按钮重复点击
                        return;
                    }
                    String url = getApplication().getString(R.string.mobile_vip_agreement_url);
                    Utils.navigation(CommonApplication.getAppContext(), "《会员协议》", url, "/frame/SimpleWebActivity");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getApplication().getResources().getColor(R.color.public_color_CCCCCC));
                    ds.setUnderlineText(true);
                }
            }, indexVipAgreement, indexVipAgreement + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Second link, over the renewal-notes title. It is opened with the application
            // context, as the first one is.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (AppUtils.isFastClick()) {  //判断按钮重复点击
                        return;
                    }
                    String url = CommonApplication.getAppContext().getString(R.string.mobile_automatic_vip_agreement_url);
                    Utils.navigation(CommonApplication.getAppContext(), "会员续费说明", url, "/frame/SimpleWebActivity");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getApplication().getResources().getColor(R.color.public_color_CCCCCC));
                    ds.setUnderlineText(true);
                }
            }, indexContractTypeDescription, indexContractTypeDescription + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        } catch (Exception e) {
            e.printStackTrace();
        }

        // May be null despite @NotNull if the SpannableString constructor itself threw. For that
        // reason both callers null-check the result.
        return spannableString;
    }

    /**
     * Single-link variant for one-off plans. The span length comes from msg, so it always matches
     * the searched title. There is no catch here, so a title missing from vipMsg gives a -1 start,
     * and setSpan throws to the caller.
     */
    @NotNull
    private SpannableString buildVipMessageSpan(String vipMsg, int indexVipAgreement, String msg) {
        SpannableString spannableString;
        spannableString = new SpannableString(vipMsg);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                timber.log.Timber.tag(Logger.hbq).d("EasypayVipMessageActivity  onClick1111   : ");
                if (AppUtils.isFastClick()) {  //判断按钮重复点击
                    return;
                }
                String url = getApplication().getString(R.string.mobile_vip_agreement_url);
                Utils.navigation(CommonApplication.getAppContext(), "会员协议", url, "/frame/SimpleWebActivity");

            }

            @Override
            public void updateDrawState(@NonNull @NotNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getApplication().getResources().getColor(R.color.public_color_CCCCCC));
                ds.setUnderlineText(true);
            }
        }, indexVipAgreement, indexVipAgreement + msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Fills payInfoMessage with the one-off purchase notice, in which only the member agreement is
     * a link.
     */
    private void showVipMessage() {

        // String.format with no arguments just yields the resource text, apart from processing any
        // % escapes in it.
        String vipMsg = String.format(Locale.getDefault(), getApplication().getResources().getString(R.string.vip_info_message));
        int indexVipAgreement = vipMsg.indexOf("《会员协议》");
        SpannableString spannableString = buildVipMessageSpan(vipMsg, indexVipAgreement, "《会员协议》");
        if (spannableString != null) {
            // LinkMovementMethod is what makes the ClickableSpans respond to taps. The transparent
            // highlight stops the tapped link from flashing a background colour.
            payInfoMessage.setMovementMethod(LinkMovementMethod.getInstance());
            payInfoMessage.setText(spannableString);
            payInfoMessage.setHighlightColor(Color.TRANSPARENT);
        }
    }

    /**
     * Auto-renew version of the notice, with both the agreement link and the renewal-notes link.
     */
    private void showVipInfo2Message() {
        String vipMsg2 = String.format(Locale.getDefault(), getApplication().getResources().getString(R.string.vip_info2_message));
        int indexVipAgreement = vipMsg2.indexOf("《会员协议》");
        int indexContractTypeDescription = vipMsg2.indexOf("《会员续费说明》");
        SpannableString spannableString = buildProtocolSpan(vipMsg2, indexVipAgreement, indexContractTypeDescription);

        if (spannableString != null) {
            payInfoMessage.setMovementMethod(LinkMovementMethod.getInstance());
            payInfoMessage.setText(spannableString);
            payInfoMessage.setHighlightColor(Color.TRANSPARENT);
        }
    }


    /**
     * Runs when showPop reports a completed payment that needs no signing step. It logs a UMeng
     * success event tagged with uMengStr, then clears the stored failure time and coupon price so
     * the spent coupon is not offered again.
     */
    private void onPaySuccess() {
        HashMap<String, String> map = new HashMap<>();
        map.put("showType", uMengStr);
        UMengAgent.onEventCount(CommonApplication.getAppContext(), "vip_pay_success", map);
        PrefsUtil.getInstance().putLong("vipFailureTime", 0);
        PrefsUtil.getInstance().putString("CouponPrice", null);
        ToastUtils.showShort("支付成功");
        // getHttpCommentBean fills the common request fields into ch before payType is added, so
        // the VIP refresh is sent with the channel just used.
        PayCommentBean ch = new PayCommentBean();
        HttpCommonDataUtil.getHttpCommentBean(ch);
        if (payType != null) {
            ch.setPayType(payType);
        }
        mPresenter.requestVipData(ch);
    }

    /**
     * Switches the pay area between the one-off mode and the auto-renew mode. The auto-renew
     * branch reads the renew text from selectedBean rather than bean, so callers set selectedBean
     * first, as both of them do.
     */
    private void refreshPayType(VipTypeList.VipTypeListBean bean, boolean isAutomaticFee) {
        // vipService is injected by ARouter in initData. The isVip result is not used here.
        if (vipService != null) {
            vipService.isVip("normal_func");
        }

        payButton.setText("领券购买");
        // One-off plans show the plain notice, keep the renew text's space with INVISIBLE, and
        // default to channel "1" with isAgreement "0".
        if (!isAutomaticFee) {
            showVipMessage();
            zdxfText.setVisibility(View.INVISIBLE);
            wxPayLayout.setVisibility(View.VISIBLE);
            payType = "1";
            isAgreement = "0";
            wxSelectIcon.setImageResource(R.drawable.vip_yhj_checkbox);
            zfbSelectIcon.setImageResource(R.drawable.vip_yhj_checkbox_unchecked);
        } else {
            showVipInfo2Message();
            zdxfText.setText(selectedBean.getRenewTxt());
            zdxfText.setVisibility(View.VISIBLE);
            // Auto-renew hides the channel-"1" row and forces payType "2" with isAgreement "1", so
            // the user cannot select a channel that this mode does not offer.
            wxPayLayout.setVisibility(View.GONE);
            isAgreement = "1";
            payType = "2";
            zfbSelectIcon.setImageResource(R.drawable.vip_yhj_checkbox);
            wxSelectIcon.setImageResource(R.drawable.vip_yhj_checkbox_unchecked);
        }


    }

    /**
     * Sends one analytics event for this page. The empty catch means a null behavior, or any
     * failure in the report utilities, just drops the event.
     */
    private void reportFunction(String behavior, String clickState, String payStatus, String failReason, String orderNo) {
        try {
            FunctionReportInfo functionReportInfo = new FunctionReportInfo();
            functionReportInfo.setPageFunction(pageFunction);
            functionReportInfo.setPageScene(pageScene);
            functionReportInfo.setPageStyle(pageStyle);
            functionReportInfo.setBehavior(behavior);
            functionReportInfo.setPageCode("EasypayVipMessageActivity");

            // The show event carries no click state. Every other behavior records clickState, even
            // when it is null.
            if (!behavior.equals("VipMenusellpupShow")) {
                functionReportInfo.setClickState(clickState);
            }

            if (behavior.equals("VipPaySuccess")) {
                functionReportInfo.setPayStatus(payStatus + "");
            }

            if (behavior.equals("VipPayFail")) {
                // The + "" concatenation turns null arguments into the text "null" rather than
                // leaving the fields unset.
                functionReportInfo.setPayStatus(payStatus + "");
                functionReportInfo.setFailReason(failReason + "");
                functionReportInfo.setOrderNo(orderNo + "");
            }


            // Common request fields are added last, after all the page-specific fields.
            HttpCommonDataUtil.getHttpCommentBean(functionReportInfo);
            FunctionReportUtils.getInstance().reportFunctionRequest(functionReportInfo);
        } catch (Exception e) {

        }

    }

    /**
     * Marks exactly one plan as click-selected. An index outside the list clears the flag on every
     * plan.
     */
    private void markSelected(int index) {

        if (vipTypeList != null && vipTypeList.size() > 0) {
            for (int i = 0; i < vipTypeList.size(); i++) {
                if (i == index) {
                    vipTypeList.get(i).setClickSelected(true);
                } else {
                    vipTypeList.get(i).setClickSelected(false);
                }
            }
        }
    }

    /**
     * VipPopView callback from the pay flow. popSource is later passed to PayConfigController in
     * onActivityResult. needSigning is checked in onResume, which routes to the signing page
     * instead of finishing the payment here.
     */
    @Override
    public void showPop(String toType, boolean needSigning, boolean isShowTxt) {
        this.popSource = toType;
        //开通支付回调  自动续费开通的交互不同
        this.needSigning = needSigning;
        // Only when neither signing nor text display is requested is the payment treated as done,
        // and onPaySuccess runs.
        if (!needSigning && !isShowTxt) {
            onPaySuccess();
        }

    }

    /**
     * The order of steps matters here. Injection must come first so that vipService exists when
     * parseIntent reaches refreshPayType, and the views must be bound before parseIntent writes to
     * them.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        hourTv = (TextView) findViewById(R.id.easypay_preferential_time_tv1);
        hourColon = (TextView) findViewById(R.id.easypay_preferential_time_tv2);
        minuteTv = (TextView) findViewById(R.id.easypay_preferential_time_tv3);
        secondTv = (TextView) findViewById(R.id.easypay_preferential_time_tv5);
        closeLayout = (RelativeLayout) findViewById(R.id.easypay_preferential_top_close_relativeLayout);
        closeLayout.setOnClickListener(this);
        payInfoMessage = (TextView) findViewById(R.id.easypay_preferential_pay_info_message);
        wxPayLayout = (RelativeLayout) findViewById(R.id.easypay_preferential_wx_pay_linearLayout);
        zfbPayLayout = (RelativeLayout) findViewById(R.id.easypay_preferential_zfb_pay_linearLayout);
        hwPayLayout = (RelativeLayout) findViewById(R.id.easypay_preferential_hw_pay_linearLayout);
        wxPayLayout.setOnClickListener(this);
        zfbPayLayout.setOnClickListener(this);
        hwPayLayout.setOnClickListener(this);
        wxSelectIcon = (ImageView) findViewById(R.id.easypay_preferential_wx_pay_select_ico);
        zfbSelectIcon = (ImageView) findViewById(R.id.easypay_preferential_zfb_pay_select_ico);
        hwSelectIcon = (ImageView) findViewById(R.id.easypay_preferential_hw_pay_select_ico);
        taocanLayout = (LinearLayout) findViewById(R.id.easypay_preferential_taocan_linearLayout);
        payButton = (Button) findViewById(R.id.easypay_preferential_pay_button);
        taocanLayout.setOnClickListener(this);
        payButton.setOnClickListener(this);
        zdxfText = (TextView) findViewById(R.id.easypay_preferential_zdxf_textView);
        numText = (TextView) findViewById(R.id.easypay_preferential_num_textView);
        topTitleText = (TextView) findViewById(R.id.easypay_preferential_top_title_textView);
        scanAnim = (LottieAnimationView) findViewById(R.id.easypay_preferential_scan_anim);
        infoText = (TextView) findViewById(R.id.easypay_preferential_info_textView);

        // Reads the coupon and plans, starts the countdown and applies the preselected plan.
        parseIntent(getIntent());
        // Reports the page as shown once per creation of the page.
        reportFunction("VipMenusellpupShow", null, null, null, null);
        // Each time the scan animation ends, it is replayed from its JSON asset, so it loops. The
        // stored close time is also reset to 0 while the page is up, and onDestroy stamps it
        // again.
        scanAnim.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                LottieAnimUtils.playAnimation(EasypayPreferentialActivity.this, scanAnim, "easypay_preferential_scan_anim.json");
                super.onAnimationEnd(animation);
                PrefsUtil.getInstance().putLong("vip_closeEasypayPreferentialActivityTime", 0L);
            }
        });
    }

    /**
     * @return 当前Activity绑定布局，返回视图layout的id
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.easypay_preferential_activity;
    }

    /**
     * Builds a new popup on every call, over the given list, seeded with hasSelected. The listener
     * writes the pick back into the page state.
     */
    public void showClassifyPopup(List<VipTypeList.VipTypeListBean> vipTypeList) {

        classifyPopup = new VipClassifyPopup(this,
                vipTypeList, "123", hasSelected);

        classifyPopup.setListener(new VipClassifyPopup.ClassifyListener() {
            @Override
            public void onItemSelected(int position) {
                // The picked plan becomes selectedBean before refreshPayType runs, because
                // refreshPayType reads the renew text from selectedBean.
                selectedBean = vipTypeList.get(position);
                hasSelected = true;
                // markSelected already sets the flag for position, so the next line repeats it.
                // Either one alone leaves the same state.
                markSelected(position);
                vipTypeList.get(position).setClickSelected(true);

                try {
                    if (selectedBean != null) {
                        // The same choice as in parseIntent, with one difference: a plan whose
                        // isSelect is not "1" is still applied, in the one-off mode.
                        if (selectedBean.getIsSelect().equals("1") && !selectedBean.getAutomaticFee().equals("1")) {
                            refreshPayType(selectedBean, false);
                        } else if (selectedBean.getIsSelect().equals("1") && selectedBean.getAutomaticFee().equals("1")) {
                            refreshPayType(selectedBean, true);
                        } else {
                            refreshPayType(selectedBean, false);
                        }
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void onDismissed() {
            }
        });

    }

    /**
     * Forwards the pay activity's result to PayConfigController together with the chosen product
     * id and popSource. The callback ignores the message it receives.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PayConfigController.getInstance().notifyPayFailed(EasypayPreferentialActivity.this,
                requestCode, resultCode, data, selectedBean.getId(), popSource, new ResultCallback() {
            @Override
            public void onResult(String msg) {
            }
        });
    }

    /**
     * Reports and optionally shows the close ad before the default back handling closes the page.
     */
    @Override
    public void onBackPressed() {
        handleClose();
        super.onBackPressed();
    }

    /**
     * One handler serves every clickable view, keyed by view id. The map created here is never
     * filled.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        HashMap<String, String> map = new HashMap<>();
        if (id == R.id.easypay_preferential_top_close_relativeLayout) {
            handleClose();
            finish();
        } else if (id == R.id.easypay_preferential_wx_pay_linearLayout) {
            // The three channel rows set payType to "1", "2" or "3" and tick only their own
            // checkbox. refreshPayType can later overwrite this choice.
            payType = "1";
            wxSelectIcon.setImageResource(R.drawable.vip_yhj_checkbox);
            zfbSelectIcon.setImageResource(R.drawable.vip_yhj_checkbox_unchecked);
            hwSelectIcon.setImageResource(R.drawable.vip_yhj_checkbox_unchecked);
        } else if (id == R.id.easypay_preferential_zfb_pay_linearLayout) {
            payType = "2";
            zfbSelectIcon.setImageResource(R.drawable.vip_yhj_checkbox);
            wxSelectIcon.setImageResource(R.drawable.vip_yhj_checkbox_unchecked);
            hwSelectIcon.setImageResource(R.drawable.vip_yhj_checkbox_unchecked);
        } else if (id == R.id.easypay_preferential_hw_pay_linearLayout) {
            payType = "3";
            zfbSelectIcon.setImageResource(R.drawable.vip_yhj_checkbox_unchecked);
            wxSelectIcon.setImageResource(R.drawable.vip_yhj_checkbox_unchecked);
            hwSelectIcon.setImageResource(R.drawable.vip_yhj_checkbox);
        } else if (id == R.id.easypay_preferential_taocan_linearLayout) {
            // The fast-click guard keeps a double tap from building two popups.
            if (AppUtils.isFastClick()) {  //判断按钮重复点击
                return;
            }
            showClassifyPopup(vipTypeList);
            // The popup is anchored below the plan row, and a popup that is already showing is
            // dismissed instead.
            if (!classifyPopup.isShowing()) {
                classifyPopup.showAsDropDown(taocanLayout);
            } else {
                classifyPopup.dismiss();
            }
        } else if (id == R.id.easypay_preferential_pay_button) {
            if (AppUtils.isFastClick()) {  //判断按钮重复点击
                return;
            }

            // With no network, the request is never built and a toast asks the user to connect.
            boolean hasNetWork = NetWorkUtils.hasNetWork();
            if (hasNetWork) {
                try {
                    // A plan without an id triggers a toast asking the user to choose one. If
                    // selectedBean is null, the call throws inside the try, and the catch ignores
                    // it.
                    if (!TextUtils.isEmpty(selectedBean.getId())) {
                        reportFunction("VipMenusellpupClick", "pay", null, null, null);
                        PayCommentBean ch = new PayCommentBean();
                        HttpCommonDataUtil.getHttpCommentBean(ch);
                        ch.setProductId(selectedBean.getId() + "");
                        ch.setPayType(payType);
                        ch.setProductType(selectedBean.getProductType());
                        // couponId is concatenated, so a missing coupon is sent as "null".
                        // isAgreement is "0" or "1" once refreshPayType has run.
                        ch.setCouponId(couponId + "");
                        ch.setIsAgreement(isAgreement);
                        // The presenter gets the page context, the report fields and the chosen
                        // channel. The pay result comes back through showPop and onActivityResult.
                        mPresenter.requestPayData(EasypayPreferentialActivity.this, pageFunction, pageScene, payType, ch, uMengStr);
                    } else {
                        ToastUtils.showShort("请选择套餐类型!");
                    }
                } catch (Exception e) {
                }

            } else {
                ToastUtils.showShort("网络连接失败,请连接网络!");
            }
        }
    }

    /**
     * Stores the moment the page closed under "vip_closeEasypayPreferentialActivityTime". It then
     * stops the Lottie loop and drops the reference, so its end listener does not replay it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        PrefsUtil.getInstance().putLong("vip_closeEasypayPreferentialActivityTime", System.currentTimeMillis());
        if (scanAnim != null) {
            scanAnim.cancelAnimation();
            scanAnim = null;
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

    /**
     * The status bar is set up before super.onResume, on every resume, so it is reapplied after
     * returning from the pay or web pages.
     */
    @Override
    public void onResume() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.public_transparent_80)
                .statusBarDarkFont(true, 0.2f)
                .init();
        super.onResume();

        // After showPop flags signing, the next resume opens the signing page with the same report
        // fields and closes this one.
        if (needSigning) {
            ARouter.getInstance()
                    .build("/vip/EasypaySigningActivity")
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
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * 注入依赖
     *
     * @param appComponent
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the module component with this page as the contract, then injects the presenter
        // that mPresenter holds.
        EasypayPreferentialComponentImpl
                .builder()
                .setAppComponent(appComponent)
                .setContract(this)
                .build()
                .inject(this);
    }

    /**
     * Runs only when the intent asked for ads. PopTracker decides by toType whether to show the ad
     * in place through FullScreenAdHelper or to route to the ad activity with fullCode. The page
     * keeps finishing either way.
     */
    public void openFullVideoAd(String toType, String fullCode, Boolean isShowAds) {
        if (isShowAds) {
            if (PopTracker.isVipPopSource(toType)) {
                new FullScreenAdHelper().showAd(CommonApplication.getAppContext(), 3, fullCode);
            } else {
                ARouter.getInstance().build("/frame/RewardOrFullVideoAdActivity").withString("key_for_full_code", fullCode).navigation(CommonApplication.getAppContext());
            }
        }
    }

    /**
     * Receives the refreshed VIP info after a successful payment. It saves the info under
     * "key_normal_vip_info", even when the info is null.
     */
    @Override
    public void updateVipData(VipInfoList.VipInfoListBean bean) {
        PrefsUtil.getInstance().putObject("key_normal_vip_info", bean);
        String attrChannel = AppUtils.getAttrChannel();
        if (bean != null) {
            // The attribution channel from the server is saved only when none is stored locally,
            // so an existing value is never overwritten.
            if (TextUtils.isEmpty(attrChannel)) {
                if (bean.getAttrChannel() != null) {
                    AppUtils.saveAttrChannel(bean.getAttrChannel());
                }
            }
        }
        if (bean != null) {
            // Opens the success page with the VIP time and report fields. FLAG_ACTIVITY_NEW_TASK
            // lets it start as this page finishes.
            Intent intent = new Intent(EasypayPreferentialActivity.this, EasypayVipNormalSuccessActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("vipTime", bean.getVipTime());
            intent.putExtra("pageFunction", pageFunction);
            intent.putExtra("pageScene", pageScene);
            intent.putExtra("pageStyle", pageStyle);
            startActivity(intent);
        }


        // Closes the page whether or not bean was null, so a null result leaves without showing
        // the success page.
        finish();
    }

    @Override
    public void onPopDismiss() {

    }

    /**
     * Lets the presenter and the onResume navigation use this activity as their context.
     */
    @Override
    public Context getActivity() {
        return this;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }
}
