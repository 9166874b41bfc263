/*
 * Lazily created singleton that serializes a request bean to JSON, logs that JSON through Timber,
 * and wraps it in an OkHttp RequestBody typed as UTF-8 JSON. Models call
 * getInstance().buildRequestBody(bean) and pass the result to FrameApi.
 */
package com.garmedex.frame.app.mvp.model.request;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.JsonUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.PayCommentBean;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.SwitchBean;

import timber.log.Timber;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FrameRequestBody {
    private static volatile FrameRequestBody mInstance;

    private FrameRequestBody() {

    }

    /**
     * Double-checked locking: the volatile field makes the built instance visible to other
     * threads. The second null check stops two threads that both passed the first check from
     * creating two instances.
     */
    public static FrameRequestBody getInstance() {
        if (mInstance == null) {
            synchronized (FrameRequestBody.class) {
                if (mInstance == null) {
                    mInstance = new FrameRequestBody();
                }
            }
        }
        return mInstance;
    }

    public RequestBody buildRequestBody(Object object) {
        MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
        // Only PayCommentBean and SwitchBean are converted; any other object, including null,
        // leaves json null when it reaches RequestBody.create.
        String json = null;
        if (object instanceof PayCommentBean) {
            json = JsonUtils.toJson((PayCommentBean) object);
            Timber.tag(Logger.acan).d("FrameRequestBody  getRequestBody " + "PayCommentBean" + "  " + "json" + " : " + json);
        } else if (object instanceof SwitchBean) {
            json = JsonUtils.toJson((SwitchBean) object);
            Timber.tag(Logger.acan).d("FrameRequestBody  getRequestBody " + "SwitchBean" + "  " + "json" + " : " + json);
        }
        return RequestBody.create(MEDIA_TYPE, json);
    }

}
