/*
 * Runs the membership purchase flow. requestMgPayConfig posts the order request and stores the
 * page and user context in fields. On a "200" reply it hands the returned order to pay, which
 * routes it by payType to the WeChat or Alipay SDK through EasyPay, or rejects it. The nested
 * callback classes turn each SDK outcome into a PayCallback call, a toast and a reportPayEvent
 * call. reportPayEvent reads the stored fields, so they hold nulls and zero unless
 * requestMgPayConfig ran first on the same instance. The other request methods fetch package
 * lists, membership state and code exchanges, and cache replies in PrefsUtil.
 */
package com.dranemex.mgpay.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.seldeno.adlibrary.finishpage.ad.FunctionReportUtils;
import com.seldeno.adlibrary.finishpage.ad.bean.BaseResponseInfo;
import com.seldeno.adlibrary.finishpage.ad.bean.FunctionReportInfo;
import com.blankj.utilcode.util.ToastUtils;
import com.dranemex.alipay.core.AlipayHelper;
import com.dranemex.alipay.core.AlipayRequest;
import com.dranemex.easypay.EasyPay;
import com.dranemex.easypay.callback.EasyPayCallback;
import com.dranemex.mgpay.b.PayCallback;
import com.dranemex.mgpay.b.VipInfoCallback;
import com.dranemex.mgpay.b.VipListCallback;
import com.dranemex.mgpay.b.ResultCallback;
import com.dranemex.wechatpay.core.WXPayManager;
import com.dranemex.wechatpay.core.WXPayRequest;
import com.dranemex.wechatpay.util.WeChatApi;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.HttpCommonDataUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.JsonUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.ExchangeCodeBean;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.PayCommentBean;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.PayList;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipInfoList;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipTypeList;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Holds the page context of the last purchase request. The nested callbacks share it through their
 * controller reference when they report results.
 */
public class PayConfigController {
    private String pageFunction;//"功能名称"
    private String functionName;//"功能名称"
    private String pageScene;//"功能场景"
    private String userVip;
    private String pageCode;//"功能ID"
    private int productType;//1:普通升级类型

    /**
     * Lazily created by getInstance. The implicit public constructor still lets other code create
     * separate instances, and those do not share this one's stored page context.
     */
    private static PayConfigController instance;

    /**
     * Checks for null before and again inside the class lock, so that two threads racing on the
     * first call do not each assign a new instance.
     */
    public static PayConfigController getInstance() {
        if (instance == null) {
            synchronized (PayConfigController.class) {
                if (instance == null) {
                    instance = new PayConfigController();
                }
            }
        }
        return instance;
    }

    /**
     * Serializes the exchange bean with JsonUtils into a JSON body with a UTF-8 media type, for
     * the postUserExchange request.
     */
    private RequestBody buildExchangeBody(ExchangeCodeBean exchangeCodeBean) {
        // 创建json格式的RequestBody
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, JsonUtils.toJson(exchangeCodeBean));
        return body;
    }

    /**
     * Serializes the same way as buildExchangeBody, for the buyVip, fetchVipList, findPhoneInfo
     * and findConsumeVip requests.
     */
    private RequestBody buildCommentBody(PayCommentBean exchangeCodeBean) {
        // 创建json格式的RequestBody
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, JsonUtils.toJson(exchangeCodeBean));
        return body;
    }

    /**
     * Chooses between a one-off Alipay payment and an agreement signing, based on the request
     * bean's isAgreement and the order's renewType.
     */
    private void payByAlipay(Activity activity, PayCommentBean exchangeCodeBean, PayList.PayListBean data, PayCallback payCallback) {
        AlipayHelper alipayHelper = new AlipayHelper();
        AlipayRequest alipayRequest = new AlipayRequest();
        alipayRequest.setOrderInfo(data.getAliPay());

        // A null, empty or non-"1" isAgreement means a normal payment. For example, isAgreement
        // "1" with renewType "2" still pays normally, while "1" with a null or "1" renewType goes
        // to signing.
        if (TextUtils.isEmpty(exchangeCodeBean.getIsAgreement()) || !exchangeCodeBean.getIsAgreement().equals("1")) {
            //普通支付
            startAlipay(activity, data, alipayHelper, alipayRequest, payCallback);
        } else {
            //自动续费
            if (data.getRenewType() != null && data.getRenewType().equals("2")) {
                startAlipay(activity, data, alipayHelper, alipayRequest, payCallback);
            } else {
                //签署协议
                //吊取支付宝签署协议
                new AlipayHelper().sign(activity, alipayRequest);
                // Signing returns no EasyPay result here. The order is flagged as a signed
                // membership and the caller gets success right after sign is launched, not after
                // the user finishes signing.
                data.setSignVip(true);
                if (payCallback != null) {
                    payCallback.success(data);
                }
            }
        }
    }

    /**
     * Adapts EasyPay outcomes for a WeChat order into PayCallback calls, toasts and VipPayFail or
     * VipPaySuccess reports. It keeps the order bean so failure reports can carry its order
     * number.
     */
    private static class WechatPayCallback implements EasyPayCallback {
        private final PayCallback payCallback;
        private final PayList.PayListBean payBean;
        private final PayConfigController controller;

        WechatPayCallback(PayConfigController controller, PayCallback payCallback, PayList.PayListBean payBean) {
            this.controller = controller;
            this.payCallback = payCallback;
            this.payBean = payBean;
        }

        /**
         * The no-argument Handler posts to the looper of the thread that calls success, so
         * SuccessTask runs on that same thread after the delay.
         */
        @Override
        public void success() {
            // 延迟500毫秒再通知成功
            new Handler().postDelayed(new SuccessTask(this), 500);
        }

        @Override
        public void cancel() {
            if (payCallback != null) {
                payCallback.cancel();
            }
            ToastUtils.showShort("支付取消");
            // Status "2" marks a cancel and "0" marks a failure in the reports. Concatenating with
            // "" turns a null order number into the text "null".
            controller.reportPayEvent("VipPayFail", "2", "取消支付", payBean.getOrderNo() + "");


        }

        @Override
        public void failed(int code, String error) {
            if (payCallback != null) {
                payCallback.failed(code, error);
            }
            ToastUtils.showShort("支付失败");
            controller.reportPayEvent("VipPayFail", "0", error.toString(), payBean.getOrderNo() + "");


        }

        /**
         * Runs the deferred success steps in order: PayCallback success with the order bean, then
         * the report, then the toast.
         */
        private static class SuccessTask implements Runnable {
            private WechatPayCallback owner;

            SuccessTask(WechatPayCallback owner) {
                this.owner = owner;
            }

            @Override
            public void run() {
                if (owner.payCallback != null) {
                    owner.payCallback.success(owner.payBean);
                }
                // Success reports pass null reason and order number, and reportPayEvent only sets
                // the status for VipPaySuccess, so just "1" is added.
                owner.controller.reportPayEvent("VipPaySuccess", "1", null, null);
                ToastUtils.showShort("支付成功");
            }
        }

    }

    /**
     * Same shape as WechatPayCallback, but the cancel report is sent before the toast.
     */
    private static class AlipayPayCallback implements EasyPayCallback {
        private final PayCallback payCallback;
        private final PayList.PayListBean payBean;
        private final PayConfigController controller;

        AlipayPayCallback(PayConfigController controller, PayCallback payCallback, PayList.PayListBean payBean) {
            this.controller = controller;
            this.payCallback = payCallback;
            this.payBean = payBean;
        }

        @Override
        public void success() {
            // 延迟500毫秒再通知成功
            new Handler().postDelayed(new SuccessTask(this), 500);
        }

        @Override
        public void cancel() {
            if (payCallback != null) {
                payCallback.cancel();
            }
            controller.reportPayEvent("VipPayFail", "2", "取消支付", payBean.getOrderNo() + "");
            ToastUtils.showShort("取消支付");
        }

        @Override
        public void failed(int code, String error) {
            if (payCallback != null) {
                // A failed Alipay payment reaches the caller through cancel(), not failed(), so a
                // PayCallback cannot tell these two cases apart here. The report still records
                // status "0" with the SDK error text.
                payCallback.cancel();
            }
            controller.reportPayEvent("VipPayFail", "0", error.toString(), payBean.getOrderNo() + "");
            ToastUtils.showShort("支付失败");
        }

        private static class SuccessTask implements Runnable {
            private AlipayPayCallback owner;

            SuccessTask(AlipayPayCallback owner) {
                this.owner = owner;
            }

            @Override
            public void run() {
                if (owner.payCallback != null) {
                    owner.payCallback.success(owner.payBean);
                }
                owner.controller.reportPayEvent("VipPaySuccess", "1", null, null);
                ToastUtils.showShort("支付成功");
            }
        }
    }

    /**
     * Clears the signed flag before paying, so the bean tells the caller a normal payment was made
     * even if it was reused after a signing.
     */
    private void startAlipay(Activity activity, PayList.PayListBean data, AlipayHelper alipayHelper, AlipayRequest alipayRequest, PayCallback payCallback) {
        data.setSignVip(false);//普通支付
        AlipayPayCallback alipayPayCallback = new AlipayPayCallback(this, payCallback, data);
        EasyPay.pay(alipayHelper, activity, alipayRequest, alipayPayCallback);
    }

    /**
     * Copies the server-issued prepay fields from the order into a WXPayRequest and launches it
     * through EasyPay with WXPayManager.
     */
    private void payByWechat(Activity activity, PayList.PayListBean data, PayCallback payCallback) {
        WXPayManager wxpay = WXPayManager.getInstance();
        WXPayRequest request = new WXPayRequest();
        if (data != null) {
            request.setSign(data.getSign());
            request.setPartnerId(data.getPartnerid());
            request.setPrepayId(data.getPrepayid());
            request.setNonceStr(data.getNoncestr());
            request.setTimeStamp(data.getTimestamp());
            request.setAppId(data.getAppid());
            // The WeChat app-pay request requires this fixed package value.
            request.setPackageValue("Sign=WXPay");
        }
        // Marks the order as a normal payment, as startAlipay does, before the callback captures
        // the bean.
        data.setSignVip(false);//普通支付
        WechatPayCallback wechatPayCallback = new WechatPayCallback(this, payCallback, data);
        EasyPay.pay(wxpay, activity, request, wechatPayCallback);
    }

    // 华为支付不支持，直接取消并上报
    private void blockHuaweiPay(Activity activity, PayCommentBean exchangeCodeBean, PayList.PayListBean data, PayCallback payCallback) {

        // Payment type "3" never reaches an SDK. The caller gets cancel(), and a VipPayFail report
        // with status "0" records the order number.
        if (payCallback != null) {
            payCallback.cancel();
        }
        reportPayEvent("VipPayFail", "0", "不支持华为支付，已屏蔽", data.getOrderNo() + "");

    }


    /**
     * Ignores the activity, codes, intent and message arguments and only sends a fixed failure
     * text to the given callback, if there is one.
     */
    public void notifyPayFailed(Activity context, int requestCode, int resultCode, Intent data, String error, String otherMsg, ResultCallback exchangeCodeCallback) {
        if (exchangeCodeCallback != null) {
            exchangeCodeCallback.onResult("支付失败");
        }

    }



    // 按支付类型分发：1 微信，2 支付宝，3 华为
    public void pay(Activity activity, PayCommentBean exchangeCodeBean, PayList.PayListBean data, PayCallback payCallback) {
        // A null order, or a payType other than "1", "2" or "3", ends here with no callback at
        // all, so a caller waiting on PayCallback gets no answer.
        if (data != null) {
            if ("1".equals(data.getPayType())) {
                payByWechat(activity, data, payCallback);
            } else if ("2".equals(data.getPayType())) {
                payByAlipay(activity, exchangeCodeBean, data, payCallback);
            } else if ("3".equals(data.getPayType())) {
                blockHuaweiPay(activity, exchangeCodeBean, data, payCallback);
            }
        }
    }

    /**
     * Sends a WeChat login authorization request through the shared API instance. The
     * snsapi_userinfo scope asks for user profile access, and the state string comes back in the
     * auth response so the result can be matched to this request.
     */
    public void sendWechatAuth() {
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_mg";
        WeChatApi.getInstance().getWXApi().sendReq(req);
    }

    //上传功能点击数据
    public void reportFunctionEvent(String behavior, String pageFunction, String pageScene, String pageCode, String userVip) {
        // Builds a click report from the arguments alone, with no page style and without touching
        // the controller's stored fields. It passes the report through HttpCommonDataUtil and then
        // FunctionReportUtils.
        FunctionReportInfo functionInfo = new FunctionReportInfo();
        functionInfo.setPageFunction(pageFunction);//功能名称
        functionInfo.setPageScene(pageScene);//功能场景
        functionInfo.setUserVip(userVip);
        functionInfo.setBehavior(behavior);
        functionInfo.setPageCode(pageCode);//功能ID
        HttpCommonDataUtil.getHttpCommentBean(functionInfo);
        FunctionReportUtils.getInstance().reportFunctionRequest(functionInfo);
    }

    //上传功能点击数据
    public void reportFunctionEventWithStyle(String behavior, String pageFunction, String pageScene, String pageCode, String userVip) {
        // Identical to reportFunctionEvent except that pageStyle is fixed to "default".
        FunctionReportInfo functionInfo = new FunctionReportInfo();
        functionInfo.setPageFunction(pageFunction);//功能名称
        functionInfo.setPageScene(pageScene);//功能场景
        functionInfo.setPageStyle("default");
        functionInfo.setUserVip(userVip);
        functionInfo.setBehavior(behavior);
        functionInfo.setPageCode(pageCode);//功能ID
        HttpCommonDataUtil.getHttpCommentBean(functionInfo);
        FunctionReportUtils.getInstance().reportFunctionRequest(functionInfo);
    }

    /**
     * Takes the page function, scene, user state, product type and page code from fields last set
     * by requestMgPayConfig. Only the status and failure details come from the arguments.
     */
    public void reportPayEvent(String behavior, String payStatus, String failReason, String orderNo) {
        FunctionReportInfo functionInfo = new FunctionReportInfo();
        functionInfo.setPageFunction(pageFunction);//功能名称
        functionInfo.setPageScene(pageScene);//功能场景
        functionInfo.setPageStyle("default");
        functionInfo.setUserVip(userVip);
        functionInfo.setBehavior(behavior);
        functionInfo.setProductType(productType);
        functionInfo.setPageCode(pageCode);
        // Success reports carry only the status. The reason and order number are left unset even
        // if given.
        if (behavior.equals("VipPaySuccess")) {
            try {
                functionInfo.setPayStatus("" + payStatus);
            } catch (Exception e) {

            }
        }
        // For a failure, each value is concatenated with "", so a null reason or order number is
        // sent as the text "null". For example, a cancel with order 1001 sends status "2", the
        // cancel text and "1001".
        if (behavior.equals("VipPayFail")) {
            try {
                functionInfo.setPayStatus("" + payStatus);
                functionInfo.setFailReason("" + failReason);
                functionInfo.setOrderNo("" + orderNo);
            } catch (Exception e) {

            }
        }
        // Behaviors other than the two handled above are still sent, with no status, reason or
        // order number.
        HttpCommonDataUtil.getHttpCommentBean(functionInfo);
        FunctionReportUtils.getInstance().reportFunctionRequest(functionInfo);
    }


    /**
     * Stores the page context for later payment reports, posts the purchase request once with one
     * retry, and pays with the returned order on a "200" code. Any network or handler error
     * reaches PayCallback as failed(404, message).
     */
    @SuppressLint("CheckResult")
    public void requestMgPayConfig(Activity activity, String functionName, String pageScene, String userVip, int productType, String pageCode, PayCommentBean payCommentBean, PayCallback payCallback) {

        this.pageFunction = functionName;
        this.pageScene = pageScene;
        this.userVip = userVip;
        this.productType = productType;
        this.pageCode = pageCode;
        // Reads the function name from the request bean, not from the functionName argument. That
        // argument is stored as pageFunction instead.
        this.functionName = payCommentBean.getFunctionName();
        com.jess.arms.di.component.AppComponent appComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(activity);
        // The first subscribeOn places the buyVip call on the IO scheduler, and results are
        // observed on the main thread so the SDK calls and toasts run there. RetryWithDelay(1, 1)
        // resubscribes once after a one-second delay before the error reaches the listener.
        appComponent.repositoryManager().obtainRetrofitService(com.dranemex.mgpay.c.ApiService.class)
                .buyVip(buildCommentBody(payCommentBean))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<PayList>(RxErrorHandler.builder().with(activity).responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {
                        if (payCallback != null) {
                            payCallback.failed(404, t.getMessage());
                        }
                    }
                }).build()) {
                    @Override
                    public void onNext(PayList payList) {
                        // A null reply or null code reports "返回对象为空". A non-"200" code or missing
                        // order data reports the whole reply's toString. Both use code 404.
                        if (payList != null && payList.getCode() != null) {
                            if ("200".equals(payList.getCode()) && payList.getData() != null) {
                                timber.log.Timber.tag("mgpay").d("requestMgPayConfig success gotoPay   : ");
                                pay(activity, payCommentBean, payList.getData(), payCallback);
                            } else {
                                if (payCallback != null) {
                                    payCallback.failed(404, payList.toString());
                                }
                            }
                        } else {
                            if (payCallback != null) {
                                payCallback.failed(404, "返回对象为空");
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the purchasable packages for a product type and caches each non-empty reply under a
     * per-type key. If the request errors or returns no data, it answers from that cache, and
     * calls updateFail only when the cache is empty too.
     */
    @SuppressLint("CheckResult")
    public void requestVipPackages(Context context, int productType, String functionName, PayCommentBean payCommentBean, VipListCallback vipListCallback) {
        // Sends the stored payment-environment flag with the request, defaulting to 0 when it was
        // never saved.
        payCommentBean.setIsHwPayReady(PrefsUtil.getInstance().getInt("is_hw_pay_env_ready", 0));

        com.jess.arms.di.component.AppComponent appComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(context);
        // Writing productType as text here keeps getProductType non-null in both handlers below.
        // For example, 3 becomes "3" and selects the "pic_repair_speed_min_vipTypeList" cache key.
        payCommentBean.setProductType(productType + "");
        if (!TextUtils.isEmpty(functionName)) {
            payCommentBean.setFunctionName(functionName);
        }
        timber.log.Timber.tag("mgpay").d("PayConfigControler  requestVipPackageInfo appComponent  : " + appComponent + " context " + context);
        // With no AppComponent for the context, the method returns without calling the callback,
        // after the bean has already been changed.
        if (appComponent == null) {
            return;
        }
        // Retries once after one second before the error path below falls back to the cache.
        appComponent.repositoryManager().obtainRetrofitService(com.dranemex.mgpay.c.ApiService.class)
                .fetchVipList(buildCommentBody(payCommentBean))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<VipTypeList>(RxErrorHandler.builder().with(context).responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {
                        // Types "2", "3" and "4" have their own cache keys, and every other type,
                        // such as "1", shares "normal_vipTypeList". This mapping must match the
                        // one used when saving in onNext.
                        VipTypeList vipTypeList = null;
                        if (payCommentBean.getProductType().equals("2")) {
                            vipTypeList = PrefsUtil.getInstance().getObject("pic_repair_vipTypeList", VipTypeList.class);
                        } else if (payCommentBean.getProductType().equals("3")) {
                            vipTypeList = PrefsUtil.getInstance().getObject("pic_repair_speed_min_vipTypeList", VipTypeList.class);
                        } else if (payCommentBean.getProductType().equals("4")) {
                            vipTypeList = PrefsUtil.getInstance().getObject("consumeVip_vipTypeList", VipTypeList.class);
                        } else {
                            vipTypeList = PrefsUtil.getInstance().getObject("normal_vipTypeList", VipTypeList.class);
                        }

                        if (vipTypeList != null && vipTypeList.getData() != null) {
                            if (vipListCallback != null) {
                                vipListCallback.updateSuccess(vipTypeList.getData());
                            }
                            timber.log.Timber.tag("mgpay").e("EasypayVipPresenter  handleResponseError===   : " + vipTypeList.getData());
                        } else {
                            if (vipListCallback != null) {
                                vipListCallback.updateFail();
                            }
                        }
                        timber.log.Timber.tag("mgpay").e("requestVipInfo  handleResponseError   : " + t.toString());
                    }
                }).build()) {
                    @Override
                    public void onNext(VipTypeList vipTypeList) {
                        if (vipTypeList != null && vipTypeList.getData() != null) {
                            timber.log.Timber.tag("mgpay").d("EasypayVipPresenter requestVipPackageInfo success getData()  : " + vipTypeList.getData().size());

                            // Overwrites the cached list for this type with the fresh reply before
                            // notifying, so later failures fall back to the newest server data.
                            if (payCommentBean.getProductType().equals("2")) {
                                PrefsUtil.getInstance().putObject("pic_repair_vipTypeList", vipTypeList);
                            } else if (payCommentBean.getProductType().equals("3")) {
                                PrefsUtil.getInstance().putObject("pic_repair_speed_min_vipTypeList", vipTypeList);
                            } else if (payCommentBean.getProductType().equals("4")) {
                                PrefsUtil.getInstance().putObject("consumeVip_vipTypeList", vipTypeList);
                            } else {
                                PrefsUtil.getInstance().putObject("normal_vipTypeList", vipTypeList);
                            }

                            // Saves the reply's expand value as the attribution channel only when
                            // none is stored yet, so the first non-null value is kept.
                            if (TextUtils.isEmpty(AppUtils.getAttrChannel()) && vipTypeList.getExpand() != null) {
                                AppUtils.saveAttrChannel(vipTypeList.getExpand());
                            }
                            if (vipListCallback != null) {
                                vipListCallback.updateSuccess(vipTypeList.getData());
                            }
                        } else {
                            timber.log.Timber.tag("mgpay").e("PayConfigControler  requestVipPackageInfo success getData() null   : ");
                            // A reply with null data is treated like a network error: it reads the
                            // same per-type cache instead of reporting an empty list.
                            VipTypeList vipTypeList2 = null;
                            if (payCommentBean.getProductType().equals("2")) {
                                vipTypeList2 = PrefsUtil.getInstance().getObject("pic_repair_vipTypeList", VipTypeList.class);
                            } else if (payCommentBean.getProductType().equals("3")) {
                                vipTypeList2 = PrefsUtil.getInstance().getObject("pic_repair_speed_min_vipTypeList", VipTypeList.class);
                            } else if (payCommentBean.getProductType().equals("4")) {
                                vipTypeList2 = PrefsUtil.getInstance().getObject("consumeVip_vipTypeList", VipTypeList.class);
                            } else {
                                vipTypeList2 = PrefsUtil.getInstance().getObject("normal_vipTypeList", VipTypeList.class);
                            }
                            if (vipTypeList2 != null && vipTypeList2.getData() != null) {
                                if (vipListCallback != null) {
                                    vipListCallback.updateSuccess(vipTypeList2.getData());
                                }
                            } else {
                                if (vipListCallback != null) {
                                    vipListCallback.updateFail();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the normal membership state, retrying up to three times with a two-second delay.
     * Only code "200" caches the data under "key_normal_vip_info" and calls updateSuccess. Other
     * codes and a null reply call neither callback method.
     */
    public void requestVipMessage(Context context, PayCommentBean payCommentBean, VipInfoCallback vipInfoCallback) {
        payCommentBean.setIsHwPayReady(PrefsUtil.getInstance().getInt("is_hw_pay_env_ready", 0));
        // Forces product type "1" on the caller's bean, replacing any type set earlier, for
        // example by requestVipPackages.
        payCommentBean.setProductType("1");
        com.jess.arms.di.component.AppComponent appComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(context);
        appComponent.repositoryManager().obtainRetrofitService(com.dranemex.mgpay.c.ApiService.class)
                .findPhoneInfo(buildCommentBody(payCommentBean))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<VipInfoList>(RxErrorHandler.builder().with(context).responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {
                        timber.log.Timber.tag("mgpay").e("=PayConfigControler==requestVipMessage==err==");
                        if (vipInfoCallback != null) {
                            vipInfoCallback.updateFail();
                        }
                    }
                }).build()) {
                    @Override
                    public void onNext(VipInfoList vipInfoList) {
                        if (vipInfoList != null) {
                            timber.log.Timber.tag("mgpay").i("=PayConfigControler=requestNormalVipMessage==success=getCode=" + vipInfoList.getData());
                            if (vipInfoList.getCode().equals("200")) {
                                PrefsUtil.getInstance().putObject("key_normal_vip_info", vipInfoList.getData());
                                if (vipInfoCallback != null) {
                                    vipInfoCallback.updateSuccess(vipInfoList);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Like requestVipMessage, but for consumable membership. The cache key is
     * "key_consume_vip_info" followed by functionName, so a null name produces a key ending in
     * "null". The bean's product type is left as the caller set it.
     */
    public void requestConsumeVip(Context context, String functionName, PayCommentBean payCommentBean, VipInfoCallback vipInfoCallback) {
        if (!TextUtils.isEmpty(functionName)) {
            payCommentBean.setFunctionName(functionName);
        }
        timber.log.Timber.tag("wocao").d("PayConfigControler  requestConsumeVipMessage 获取消耗型会员信息  functionName : " + functionName);
        payCommentBean.setIsHwPayReady(PrefsUtil.getInstance().getInt("is_hw_pay_env_ready", 0));
        com.jess.arms.di.component.AppComponent appComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(context);
        appComponent.repositoryManager().obtainRetrofitService(com.dranemex.mgpay.c.ApiService.class)
                .findConsumeVip(buildCommentBody(payCommentBean))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<VipInfoList>(RxErrorHandler.builder().with(context).responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {
                        timber.log.Timber.tag("mgpay").e("=PayConfigControler==requestConsumeVipMessage==err==");
                        if (vipInfoCallback != null) {
                            vipInfoCallback.updateFail();
                        }
                    }
                }).build()) {
                    @Override
                    public void onNext(VipInfoList vipInfoList) {
                        if (vipInfoList != null) {
                            timber.log.Timber.tag("mgpay").i("=PayConfigControler=requestConsumeVipMessage==success=getCode=" + vipInfoList.getData());
                            if (vipInfoList.getCode().equals("200")) {
                                // Uses the method argument, not the bean's function name, so an
                                // empty argument caches under the bare prefix even when the bean
                                // already holds a name.
                                PrefsUtil.getInstance().putObject("key_consume_vip_info" + functionName, vipInfoList.getData());
                                if (vipInfoCallback != null) {
                                    vipInfoCallback.updateSuccess(vipInfoList);
                                }
                            }
                        }
                    }
                });
    }


    /**
     * Posts an exchange code with up to three retries two seconds apart. A numeric code of 200
     * calls updateSuccess(null), so callers receive no membership data here. Any other code, and
     * any error, calls updateFail.
     */
    public void requestExchangeCode(Context context, ExchangeCodeBean exchangeCodeBean, VipInfoCallback vipInfoCallback) {
        com.jess.arms.di.component.AppComponent appComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(context);
        appComponent.repositoryManager().obtainRetrofitService(com.dranemex.mgpay.c.ApiService.class)
                .postUserExchange(buildExchangeBody(exchangeCodeBean))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponseInfo>(RxErrorHandler.builder().with(context).responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {
                        timber.log.Timber.tag("mgpay").e("=PayConfigControler==requestExChangeCode==err==");
                        if (vipInfoCallback != null) {
                            vipInfoCallback.updateFail();
                        }
                    }
                }).build()) {
                    @Override
                    public void onNext(BaseResponseInfo baseResponseInfo) {
                        if (baseResponseInfo != null) {
                            timber.log.Timber.tag("mgpay").i("=PayConfigControler=requestExChangeCode==success=getCode=" + baseResponseInfo.getCode());
                            // BaseResponseInfo exposes the code as a number, so this compares
                            // against 200 directly, unlike the "200" string checks used for the
                            // other reply types.
                            if (baseResponseInfo.getCode() == 200) {
                                if (vipInfoCallback != null) {
                                    vipInfoCallback.updateSuccess(null);
                                }
                            } else {
                                if (vipInfoCallback != null) {
                                    vipInfoCallback.updateFail();
                                }
                            }
                        }
                    }
                });
    }
}
