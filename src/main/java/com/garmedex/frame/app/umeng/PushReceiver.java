/*
 * Turns Umeng push payloads into in-app navigation. onMessage parses an intent's JSON "body" extra
 * into a UMessage and passes "go_activity" messages to handleActivityPush. That method wraps the
 * message in an UmengPushBean. startPushActivity then forwards the push URL and ids to
 * WebActionUtil when the target activity is PushReceiveActivity. Parsing and navigation errors are
 * logged or printed rather than thrown to the caller.
 */
package com.garmedex.frame.app.umeng;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.frame.app.push.activity.PushReceiveActivity;
import com.garmedex.frame.app.push.bean.UmengPushBean;
import com.garmedex.frame.app.webview.WebActionUtil;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

public class PushReceiver {

    public void onMessage(Context context, Intent intent) {
        Logger.i(Logger.TAG, Logger.ZYTAG, "PushReceiveUtil-onMessage-33-- " + System.currentTimeMillis() + "   " + Thread.currentThread().getName());
        try {
            String message = intent.getStringExtra("body");
            Log.i(Logger.ZYTAG, "PushReceiveUtil-onMessage-24-- " + message);
            UMessage msg = new UMessage(new JSONObject(message));
            Logger.i(Logger.TAG, Logger.ZYTAG, "PushReceiveUtil-doUmengManufacturerPushReceive-46-- " + msg.after_open);
            // Only "go_activity" leads anywhere; any other after_open value ends here.
            if ("go_activity".equals(msg.after_open)) {
                handleActivityPush(context, msg);
            } else if ("go_url".equals(msg.after_open)) {
            }
        } catch (Exception e) {
            Logger.iCatch(Logger.TAG, Logger.ZYTAG, "PushReceiveUtil-onMessage-32- ", e);
        }
    }

    /**
     * 友盟普通推送的Activity处理
     */
    public void handleActivityPush(Context context, UMessage uMessage) {
        Logger.exi(Logger.ljl, "PushReceiveUtil-doUmengNormalPushActivityReceive-46-", uMessage);
        if (uMessage == null) {
            return;
        }
        // The check is repeated because the Umeng open-activity callback calls handleActivityPush
        // directly, bypassing onMessage.
        if ("go_activity".equals(uMessage.after_open)) {
            // A message without a target activity has nowhere to go, so it is dropped.
            if (TextUtils.isEmpty(uMessage.activity)) {
                return;
            }
            // Errors while building the bean or navigating are printed and swallowed, so one bad
            // push does not propagate to the caller.
            try {
                UmengPushBean bean = new UmengPushBean(uMessage);
                startPushActivity(context, bean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * bean的activity为PushReceiveActivity时，把推送的url交给网页处理
     */
    private void startPushActivity(Context context, UmengPushBean ubean) {
        if (null == ubean) return;

        // This is a substring match on the simple class name, so a fully qualified activity name
        // also passes.
        if (ubean.activity.contains(PushReceiveActivity.class.getSimpleName())) {
            // 推送程序化跳转
            String webView = ubean.url;
            Logger.exi(Logger.ljl, "PushReceiveUtil-doFuncPushFinish-65-", "the url is", webView);

            // The intent names no component; it only carries the URL and push ids as extras for
            // WebActionUtil to act on.
            Intent intent = new Intent();
            intent.putExtra("webView", webView);
            intent.putExtra("UMENG_PUSH_LABEL_ID", ubean.labelId);
            intent.putExtra("UMENG_PUSH_TEMPLATE_ID", ubean.templateId);
            intent.putExtra("SmarTtype", ubean.SmarTtype);
            // NEW_TASK is set because the context may not be an Activity, as in the push
            // callbacks.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            WebActionUtil.getInstance().handleWebIntent(context, intent);
         }
    }
}
