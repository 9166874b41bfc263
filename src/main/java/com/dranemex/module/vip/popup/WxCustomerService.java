/*
 * Opens a WeChat enterprise customer-service chat through the WeChat open SDK, picking one of two
 * chat URLs by type, or shows a short toast asking for an update when the installed WeChat reports
 * too low an API level.
 */
package com.dranemex.module.vip.popup;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxCustomerService {
    /**
     * type 为 1 时打开第一个客服会话, 否则打开第二个
     */
    public static void openCustomerService(Context ctx, int type) {
        IWXAPI api = WXAPIFactory.createWXAPI(ctx, "YOUR_WX_APP_ID");

        // 微信版本需支持打开企业微信客服
        if (api.getWXAppSupportAPI() >= 671090490) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "YOUR_CORP_ID";
            // Any type other than 1, including 0 or negative values, selects the second chat.
            if (type == 1) {
                req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID_1";
            } else {
                req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID_2";
            }

            api.sendReq(req);
        } else {
            ToastUtils.showShort("微信版本过低,不支持客服功能,请更新微信版本");
        }
    }

}
