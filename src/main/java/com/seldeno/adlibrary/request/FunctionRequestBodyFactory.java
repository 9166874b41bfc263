/*
 * Lazily creates one shared factory that serializes one of five report beans, FunctionReportInfo,
 * SwitchBean, UserEventInfo, InfusionInfo or LoginInfo, into a JSON request body and logs the JSON
 * under the Logger.hbq tag. Unlike AdRequestBodyFactory, it adds no fields to the bean before
 * serializing.
 */
package com.seldeno.adlibrary.request;

import com.seldeno.adlibrary.finishpage.ad.bean.FunctionReportInfo;
import com.seldeno.adlibrary.finishpage.ad.bean.InfusionInfo;
import com.seldeno.adlibrary.finishpage.ad.bean.LoginInfo;
import com.seldeno.adlibrary.finishpage.ad.bean.UserEventInfo;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.JsonUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.SwitchBean;

import timber.log.Timber;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FunctionRequestBodyFactory {
    private static volatile FunctionRequestBodyFactory instance;

    private FunctionRequestBodyFactory() {
    }

    public static FunctionRequestBodyFactory getInstance() {
        if (instance == null) {
            // Double-checked locking on a volatile field; the monitor is the AdRequestBodyFactory
            // class object, the same one that factory's getInstance locks, so concurrent first
            // calls to the two getters take turns.
            synchronized (AdRequestBodyFactory.class) {
                if (instance == null) {
                    instance = new FunctionRequestBodyFactory();
                }
            }
        }
        return instance;
    }

    public RequestBody createRequestBody(Object o) {
        MediaType json = MediaType.parse("application/json; charset=utf-8");
        //创建requestBody对象
        String jsonStr = null;
        // The branches differ only in the cast and the log text, and the first instanceof match
        // wins; the media type is application/json with UTF-8 for all of them.
        if (o instanceof FunctionReportInfo) {
            FunctionReportInfo reportInfo = (FunctionReportInfo) o;
            jsonStr = JsonUtils.toJson(reportInfo);
            Timber.tag(Logger.hbq).d("FrameRequestBody  getRequestFunctionBody FunctionReportInfo  json : " + jsonStr);
        } else if (o instanceof SwitchBean) {
            SwitchBean switchBean = (SwitchBean) o;
            jsonStr = JsonUtils.toJson(switchBean);
            Timber.tag(Logger.hbq).d("FrameRequestBody  getRequestFunctionBody SwitchBean  json : " + jsonStr);
        } else if (o instanceof UserEventInfo) {
            UserEventInfo userEventInfo = (UserEventInfo) o;
            jsonStr = JsonUtils.toJson(userEventInfo);
            Timber.tag(Logger.hbq).d("FrameRequestBody  getRequestFunctionBody UserEventInfo  json : " + jsonStr);
        } else if (o instanceof InfusionInfo) {
            InfusionInfo supplement = (InfusionInfo) o;
            jsonStr = JsonUtils.toJson(supplement);
            Timber.tag(Logger.hbq).d("FrameRequestBody  getRequestFunctionBody InfusionInfo  json : " + jsonStr);
        } else if (o instanceof LoginInfo) {
            LoginInfo loginInfo = (LoginInfo) o;
            jsonStr = JsonUtils.toJson(loginInfo);
            Timber.tag(Logger.hbq).d("FrameRequestBody  getRequestFunctionBody LoginInfo  json : " + jsonStr);
        }
        RequestBody requestBody = RequestBody.create(json, jsonStr);
        return requestBody;
    }
}
