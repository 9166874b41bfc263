/*
 * Drives a single-package payment popup for the repair-speed feature. initView registers on the
 * event bus and returns the layout. initData then injects the switch service, copies the caller's
 * extras into fields and binds the views. When the cached package list has entries, it shows the
 * first one through showPackageAndPayType. The payType field is shared: updatePayTypeSelection
 * sets its starting value, the two method rows change it, and submitPay copies it into the
 * PayCommentBean. startPay then hands that bean, together with the repair task id, to
 * PayConfigController. Exposure and click reports are sent alongside this flow.
 */
package com.dranemex.module.vip.mvp.ui.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.dranemex.mgpay.controller.PayConfigController;
import com.dranemex.mgpay.b.PayCallback;
import com.dranemex.mgpay.b.VipListCallback;
import com.dranemex.module.vip.R;
import com.garmedex.armscomponent.commonsdk.core.RepairVipEvent;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.HttpCommonDataUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.PayCommentBean;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.PayList;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipTypeList;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipTypeList.VipTypeListBean;
import com.gyf.immersionbar.ImmersionBar;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;
import timber.log.Timber;

import java.util.List;

/**
 * Paywall for the repair-speed package. It fills the page from cached config, charges the first
 * package, and on success posts RepairVipEvent and closes.
 */
@Route(path = "/vip/EasypayVipForRepairSpeedActivity")
public class EasypayVipForRepairSpeedActivity extends BaseActivity
        implements View.OnClickListener{
    /**
     * Both close views call finish and the pay button starts submitPay. All three are bound in
     * initData, which sets this activity as their click listener.
     */
    private LinearLayout closeLayout;
    private ImageView closeImage;
    private Button payButton;
    private RelativeLayout packageLayout;
    /**
     * Filled from the first package by showPackageInfo; when nothing is cached, they keep the
     * layout's texts.
     */
    private TextView packageTitle,originalPriceText,presentPriceText,freeTipText;
    /**
     * updatePayTypeSelection shows or hides these rows based on the package's pay types, and the
     * check icons mirror payType.
     */
    private RelativeLayout wxPayLayout,zfbPayLayout;
    private ImageView wxPayCheckIcon,zfbPayCheckIcon;
    /**
     * Only "1" or "2" are ever assigned; the value goes into PayCommentBean.setPayType unchanged.
     */
    private String payType = "1";//1微信，2支付宝

    private TextView tipText;
    /**
     * Loaded once in initData from PrefsUtil; submitPay pays from its first entry when it has one.
     */
    private VipTypeList vipTypeList;//付费配置
    private String pageFunction = null;
    private String pageScene = null;
    /**
     * Replaced by the intent extra in readIntentParams, which is null when the extra is absent.
     */
    private String pageStyle = "default";
    /**
     * Passed as the payment expandInfo string; 0 when the extra is missing.
     */
    private int repairTaskId ;//修复任务id

    @Autowired(name = "/vip/service/GeneralSwitchService")
    GeneralSwitchService generalSwitchService;

    /**
     * 刷新会员套餐配置
     */
    private void requestPayInfo() {
        // Fills the bean with shared request data, then asks PayConfigController for packages with
        // the same arguments as submitPay's fetch. The callback is null, so nothing on this page
        // is updated from the reply.
        PayCommentBean payCommentBean = new PayCommentBean();
        HttpCommonDataUtil.getHttpCommentBean(payCommentBean);
        PayConfigController.getInstance().requestVipPackages(this, 3, null, payCommentBean, null);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Injection and intent reading happen before the views are bound, since nothing below
        // depends on views for them.
        ARouter.getInstance().inject(this);
        readIntentParams();
        closeLayout = (LinearLayout) findViewById(R.id.easypay_vip_success_top_close_linearLayout);
        payButton = (Button) findViewById(R.id.easypay_pay_button);
        closeImage = (ImageView) findViewById(R.id.easypay_vip_success_top_close_imageView);
        closeImage.setOnClickListener(this);
        closeLayout.setOnClickListener(this);
        payButton.setOnClickListener(this);

        packageLayout = (RelativeLayout) findViewById(R.id.easypay_vip_package_relativeLayout);
        packageTitle = (TextView) findViewById(R.id.easypay_vip_package_title);
        originalPriceText = (TextView) findViewById(R.id.easypay_vip_package_yj_title);
        presentPriceText = (TextView) findViewById(R.id.easypay_vip_package_num);
        freeTipText = (TextView) findViewById(R.id.easypay_vip_package_free_txt);
        originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        wxPayLayout = (RelativeLayout) findViewById(R.id.easypay_wx_pay_linearLayout);
        wxPayCheckIcon = (ImageView) findViewById(R.id.easypay_wx_pay_select_ico);
        wxPayLayout.setOnClickListener(this);
        zfbPayLayout = (RelativeLayout) findViewById(R.id.easypay_zfb_pay_linearLayout);
        zfbPayCheckIcon = (ImageView) findViewById(R.id.easypay_zfb_pay_select_ico);
        zfbPayLayout.setOnClickListener(this);

        tipText = (TextView) findViewById(R.id.easypay_tip_textView);
        //支付配置列表
        vipTypeList = PrefsUtil.getInstance().getObject("pic_repair_speed_min_vipTypeList", VipTypeList.class);
        // Only the first cached package is shown and charged. With no cache the page keeps the
        // layout's defaults and payType stays "1".
        if (vipTypeList != null && vipTypeList.getData() != null && vipTypeList.getData().size() > 0) {
            showPackageAndPayType(vipTypeList.getData().get(0));
        }
        //曝光上报
        reportPayExposure();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Runs before initData; onDestroy removes this registration.
        EventBusManager.getInstance().register(this);
        return R.layout.easypay_vip_for_repair_speed_activity;
    }

    /**
     * 读取调用方传入的参数
     */
    private void readIntentParams() {
        // With a null intent the defaults remain: pageStyle "default", repairTaskId 0, and null
        // function and scene.
        if(getIntent() != null) {
            pageFunction = getIntent().getStringExtra("pageFunction");
            pageScene = getIntent().getStringExtra("pageScene");
            pageStyle = getIntent().getStringExtra("pageStyle");
            repairTaskId = getIntent().getIntExtra("get_repairTaskId",0);
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
      // Closing posts no RepairVipEvent and sends no report, so listeners see the event only after
      // a successful payment.
      if (id == R.id.easypay_vip_success_top_close_linearLayout || id == R.id.easypay_vip_success_top_close_imageView) {
            finish();
        } else if (id == R.id.easypay_pay_button) {
          if (AppUtils.isFastTwoSecondClick()) {
             return;
          }
          // The task id is converted to a string, e.g. 42 becomes "42". Two-second debounce so a
          // double tap does not start two payments.
          submitPay(repairTaskId + "");
        } else if (id == R.id.easypay_wx_pay_linearLayout) {
            // Only payType and the icons change. The next submitPay reads payType, and a pending
            // fetch in submitPay reads it when its callback runs.
            payType = "1";
            wxPayCheckIcon.setImageResource(R.drawable.vip_garbage_checkbox_checked);
            zfbPayCheckIcon.setImageResource(R.drawable.vip_checkbox_unchecked);
        } else if (id == R.id.easypay_zfb_pay_linearLayout) {
            payType = "2";
            zfbPayCheckIcon.setImageResource(R.drawable.vip_garbage_checkbox_checked);
            wxPayCheckIcon.setImageResource(R.drawable.vip_checkbox_unchecked);
        }
    }
    /**
     * 提交支付
     */
    private void submitPay(String expandInfo){
        // With no cached packages, the list is fetched first and the first entry is paid from the
        // callback. A fetch failure or an empty list is only logged, with no payment.
        if(vipTypeList == null || vipTypeList.getData() == null || vipTypeList.getData().isEmpty()) {
            // Unlike requestPayInfo, this fetch passes a callback. The returned list is not stored
            // in vipTypeList, so a later tap with no cache fetches again.
            PayCommentBean payCommentBean = new PayCommentBean();
            HttpCommonDataUtil.getHttpCommentBean(payCommentBean);
            PayConfigController.getInstance().requestVipPackages(this, 3, null, payCommentBean, new VipListCallback() {
                @Override
                public void updateFail() {
                    Timber.tag("mgtag").d("SubmitStatusActivity requestVipPackageInfo updateFail   : ");
                }

                @Override
                public void updateSuccess(List<VipTypeListBean> list) {
                    Timber.tag("mgtag").d("SubmitStatusActivity requestVipPackageInfo updateSuccess   : ");

                    if(list != null && list.size() > 0) {
                        VipTypeListBean vipTypeListBean = list.get(0);
                        PayCommentBean payComment = new PayCommentBean();
                        HttpCommonDataUtil.getHttpCommentBean(payComment);
                        payComment.setProductType(vipTypeListBean.getProductType());
                        payComment.setProductId(vipTypeListBean.getId() + "");
                        // payType is read when this callback runs, so if the method was switched
                        // while the fetch was in flight, the new method is charged.
                        payComment.setPayType(payType);
                        payComment.setExpandInfo(expandInfo);
                        startPay(payComment);
                    }
                }
            });
        }else {
            // This is the same first entry that initData displayed, so the charged package matches
            // the one on screen.
            VipTypeListBean vipTypeListBean = vipTypeList.getData().get(0);
            Timber.tag("mgtag").d("SubmitStatusActivity requestVipPackageInfo updateSuccess  info : " + vipTypeList.toString());
            PayCommentBean payComment = new PayCommentBean();
            HttpCommonDataUtil.getHttpCommentBean(payComment);
            payComment.setProductType(vipTypeListBean.getProductType());
            payComment.setProductId(vipTypeListBean.getId() + "");
            payComment.setPayType(payType);
            payComment.setExpandInfo(expandInfo);
            startPay(payComment);
            // After paying from the cache, the package config is refreshed; requestVipPackages is
            // passed a null callback here.
            requestPayInfo();
        }

        // The click report is sent on both branches, before any asynchronous package fetch
        // finishes.
        PayConfigController.getInstance().reportFunctionEvent("VipMenusellpupClick", "FUNCTION_HD_ACCLERATE_SPEED_MIN","REPAIR_PIC_ACCELERATE_SPEED_MIN_FUNC",
                                                    "submitActivity","0");//支付点击上报
    }

    /**
     * 曝光上报
     */
    private void reportPayExposure() {
        // Uses the same event name and codes as the click report in submitPay, but is sent through
        // reportFunctionEventWithStyle.
        PayConfigController.getInstance().reportFunctionEventWithStyle("VipMenusellpupClick", "FUNCTION_HD_ACCLERATE_SPEED_MIN","REPAIR_PIC_ACCELERATE_SPEED_MIN_FUNC",
                                                         "submitActivity","0");
    }
    /**
     * 发起支付请求
     */
    private void startPay(PayCommentBean payComment) {
        // The function codes, "0", 3 and "submitActivity" match those used in the package requests
        // and the reports.
        PayConfigController.getInstance().requestMgPayConfig(this, "FUNCTION_HD_ACCLERATE_SPEED_MIN","REPAIR_PIC_ACCELERATE_SPEED_MIN_FUNC",
                                              "0",3, "submitActivity", payComment, new PayCallback() {
            @Override
            public void cancel() {
                // Cancel and failure only log under the "mgpay" tag. payType and the page stay as
                // they were, so the user can tap pay again.
                Timber.tag("mgpay").d("SubmitStatusActivity  cancel   : ");
            }

            @Override
            public void failed(int errorCode, @Nullable String errorMsg) {
                Timber.tag("mgpay").d("SubmitStatusActivity  failed   : ");
            }

            @Override
            public void success(PayList.PayListBean payListBean) {
                Timber.tag("mgpay").d("SubmitStatusActivity  success   : ");

              // Success posts the event with tag "repair_vip_success_message" and then closes;
              // cancel and failure keep the page open.
              EventBusManager.getInstance().post(new RepairVipEvent(RepairVipEvent.SUCCESS),"repair_vip_success_message");
              finish();
            }
        });
    }


    /**
     * 显示付费信息
     *
     * @param vipTypeListBean
     */
    private void showPackageInfo(VipTypeListBean vipTypeListBean) {
        // An empty or null copy text leaves the layout's tip unchanged.
        if (!TextUtils.isEmpty(vipTypeListBean.getCopyWriting())) {
            tipText.setText(vipTypeListBean.getCopyWriting());
        }
        // Concatenating with "" turns a null name or price into the text "null" instead of
        // throwing.
        packageTitle.setText(vipTypeListBean.getProductName() + "");

        presentPriceText.setText(vipTypeListBean.getPresentPrice() + "");
        // Example: an original price of 30 gives "原价￥30", drawn struck through by the paint flag
        // set in initData.
        originalPriceText.setText("原价￥" + vipTypeListBean.getOriginalPrice());

    }

    /**
     * 显示支付方式
     *
     * @param payTypeString
     */
    private void updatePayTypeSelection(String payTypeString) {
        // Empty config shows both methods with WeChat pre-selected.
        if (TextUtils.isEmpty(payTypeString)){//未返回支付方式时，默认选中微信支付
            zfbPayCheckIcon.setImageResource(R.drawable.vip_checkbox_unchecked);
            wxPayCheckIcon.setImageResource(R.drawable.vip_garbage_checkbox_checked);
            wxPayLayout.setVisibility(View.VISIBLE);
            zfbPayLayout.setVisibility(View.VISIBLE);
            payType = "1";
        }else {//当返回数据不为空时
            // The value is matched by substring, so "1,2" and "2,1" both show both methods. Alipay
            // is chosen first only for exactly "2,1" with the Alipay app installed.
            if(payTypeString.contains("1") && payTypeString.contains("2")) {//默认微信
                wxPayLayout.setVisibility(View.VISIBLE);
                zfbPayLayout.setVisibility(View.VISIBLE);
                if(payTypeString.equals("2,1") && AppUtils.isAppInstalled(CommonApplication.getInstance(),"com.eg.android.AlipayGphone")) {//支付宝优先
                    payType = "2";
                    zfbPayCheckIcon.setImageResource(R.drawable.vip_garbage_checkbox_checked);
                    wxPayCheckIcon.setImageResource(R.drawable.vip_checkbox_unchecked);
                }else {//微信优先
                    zfbPayCheckIcon.setImageResource(R.drawable.vip_checkbox_unchecked);
                    wxPayCheckIcon.setImageResource(R.drawable.vip_garbage_checkbox_checked);
                    payType = "1";
                }
            }else if(payTypeString.contains("1") && !payTypeString.contains("2")) {//仅微信
                zfbPayCheckIcon.setImageResource(R.drawable.vip_checkbox_unchecked);
                wxPayCheckIcon.setImageResource(R.drawable.vip_garbage_checkbox_checked);
                wxPayLayout.setVisibility(View.VISIBLE);
                zfbPayLayout.setVisibility(View.GONE);
                payType = "1";
            }else if(!payTypeString.contains("1") && payTypeString.contains("2")) {//仅支付宝
                payType = "2";
                wxPayLayout.setVisibility(View.GONE);
                zfbPayLayout.setVisibility(View.VISIBLE);
                zfbPayCheckIcon.setImageResource(R.drawable.vip_garbage_checkbox_checked);
                wxPayCheckIcon.setImageResource(R.drawable.vip_checkbox_unchecked);
            }
        }
    }


    /**
     * 显示付费配置
     *
     * @param vipTypeListBean
     */
    private void showPackageAndPayType(VipTypeListBean vipTypeListBean) {
        // A null button text keeps the layout's label, while an empty string replaces it.
        if(vipTypeListBean.getBuyButtonTxt() != null) {
            payButton.setText(vipTypeListBean.getBuyButtonTxt() + "");
        }
        // The package texts are set before the pay rows; both come from the same first package.
        showPackageInfo(vipTypeListBean);
        updatePayTypeSelection(vipTypeListBean.getPayType());
    }
    /**
     * Empty: this page takes nothing from the AppComponent, only the service injected by ARouter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView.
        EventBusManager.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        // The bar is set up before super.onResume() on every resume.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.public_transparent_80)
                .statusBarDarkFont(true, 0.2f)
                .init();
        super.onResume();
        // Only for this package type is the close icon tinted black.
        if(AppUtils.getCurrentPackageType() == AppUtils.PACKAGE_FOR_MYMV) {
            closeImage.setColorFilter(getResources().getColor(R.color.public_black));
        }
    }

}
