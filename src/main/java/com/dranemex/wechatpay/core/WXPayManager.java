/*
 * Sends a WeChat Pay order through the shared IWXAPI and reports the outcome to a single
 * EasyPayCallback. pay keeps the callback and switches WeChatApi to the order's app id. It then
 * either fails at once (WeChat missing or the send refused) or leaves the callback waiting for
 * onResp. The single instance holds only one pending callback, so a second pay before onResp
 * replaces the first.
 */
package com.dranemex.wechatpay.core;

import android.app.Activity;

import com.dranemex.easypay.base.IPayStrategy;
import com.dranemex.easypay.callback.EasyPayCallback;
import com.dranemex.wechatpay.util.WeChatApi;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * WeChat Pay channel over the WeChat Open SDK. The answer comes back through onResp (called by
 * the app's WXPayEntryActivity); without WeChat installed the payment fails at once.
 */
public class WXPayManager implements IPayStrategy<WXPayRequest> {
    /**
     * Local failure codes passed to failed(); onResp passes WeChat's own errCode through the same
     * argument instead.
     */
    public static final int WECHAT_NOT_INSTALLED = -3;
    public static final int WECHAT_SEND_FAILED = -4;

    private static final WXPayManager INSTANCE = new WXPayManager();
    private EasyPayCallback callback;

    public static WXPayManager getInstance() {
        return INSTANCE;
    }

    @Override
    public void pay(Activity activity, WXPayRequest payInfo, EasyPayCallback callback) {
        this.callback = callback;
        // setAppId must run before getWXApi, so that an order with a different app id gets a
        // freshly registered api.
        WeChatApi.getInstance().setAppId(payInfo.getAppId());
        IWXAPI api = WeChatApi.getInstance().getWXApi();
        if (!api.isWXAppInstalled()) {
            // The field is cleared before failed is called, so a later onResp cannot report this
            // payment a second time.
            this.callback = null;
            callback.failed(WECHAT_NOT_INSTALLED, "未安装微信或微信版本过低");
            return;
        }
        PayReq req = new PayReq();
        req.appId = payInfo.getAppId();
        req.partnerId = payInfo.getPartnerId();
        req.prepayId = payInfo.getPrepayId();
        req.packageValue = payInfo.getPackageValue();
        req.nonceStr = payInfo.getNonceStr();
        req.timeStamp = payInfo.getTimeStamp();
        req.sign = payInfo.getSign();
        if (!api.sendReq(req)) {
            this.callback = null;
            callback.failed(WECHAT_SEND_FAILED, "微信支付请求发送失败");
        }
    }

    /**
     * WeChat's answer: errCode 0 paid, -2 cancelled, anything else failed.
     */
    public void onResp(BaseResp resp) {
        // The callback is taken and cleared first, so each one is answered once at most. A
        // response with no pay pending, or a repeated response, is dropped.
        EasyPayCallback cb = callback;
        callback = null;
        if (cb == null) {
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            cb.success();
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            cb.cancel();
        } else {
            cb.failed(resp.errCode, resp.errStr == null ? "支付失败" : resp.errStr);
        }
    }
}
