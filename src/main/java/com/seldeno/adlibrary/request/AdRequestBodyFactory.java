/*
 * Lazily creates one shared factory that turns either an ad code string or an AdReportInfo into a
 * JSON request body. Both paths stamp the VIP_UNSIGN preference onto the bean and pass it through
 * HttpCommonDataUtil.getHttpCommentBean before JsonUtils serializes it.
 */
package com.seldeno.adlibrary.request;

import com.seldeno.adlibrary.finishpage.ad.bean.AdReportInfo;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.HttpCommonDataUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.JsonUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.AdCommonBean;
import com.garmedex.armscomponent.commonservice.common.constants.CommonConstants;

import timber.log.Timber;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 广告Api Body构造器
 */
public class AdRequestBodyFactory {
    private static volatile AdRequestBodyFactory instance;

    private AdRequestBodyFactory() {
    }

    public static AdRequestBodyFactory getInstance() {
        // Double-checked locking: the volatile field makes a fully built instance visible to other
        // threads, and the second null check inside the lock stops two threads that both saw null
        // from creating two instances.
        if (instance == null) {
            synchronized (AdRequestBodyFactory.class) {
                if (instance == null) {
                    instance = new AdRequestBodyFactory();
                }
            }
        }
        return instance;
    }

    public RequestBody createRequestBody(Object o) {
        MediaType json = MediaType.parse("application/json; charset=utf-8");
        //创建requestBody对象
        String jsonStr = null;
        if (o instanceof String) {
            //广告控制信息
            String adCode = (String) o;
            AdCommonBean adCommonBean = new AdCommonBean();
            adCommonBean.setAdCode(adCode);
            // Codes marked with _backup get source type 2 and all others get 1, so home_backup
            // gives 2 and home gives 1; AdCacheManager uses the same marker to move backup IDs to
            // the front.
            if (adCode.contains("_backup")) {
                adCommonBean.setSourceType(2);
            } else {
                adCommonBean.setSourceType(1);
            }
            adCommonBean.setVipUnsign(PrefsUtil.getInstance().getInt(CommonConstants.VIP_UNSIGN));
            HttpCommonDataUtil.getHttpCommentBean(adCommonBean);
            jsonStr = JsonUtils.toJson(adCommonBean);
        } else if (o instanceof AdReportInfo) {
            //广告上报
            AdReportInfo commonBean = (AdReportInfo) o;
            commonBean.setVipUnsign(PrefsUtil.getInstance().getInt(CommonConstants.VIP_UNSIGN));
            HttpCommonDataUtil.getHttpCommentBean(commonBean);
            jsonStr = JsonUtils.toJson(commonBean);
        }
        RequestBody requestBody = RequestBody.create(json, jsonStr);
        // Reads the preference again for the log, so the logged value can differ from the one
        // serialized if it changed in between.
        Timber.tag("VipAd").d("FrameRequestBody  广告上报 签约类型 : " + PrefsUtil.getInstance().getInt(CommonConstants.VIP_UNSIGN));

        return requestBody;
    }
}
