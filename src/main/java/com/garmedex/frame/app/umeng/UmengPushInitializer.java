/*
 * Sets up Umeng push in two stages. Both stages read the same app key, secret and channel from
 * resources and use the same fixed package name, so changing one of these means editing both
 * builders. preInit passes only those shared settings. init also supplies vendor push credentials
 * and registers a callback. That callback logs registration results, routes notification taps to
 * PushReceiver, and opens FrameHomeActivity when a notification launches the app and that screen
 * is not already running.
 */
package com.garmedex.frame.app.umeng;

import android.content.Context;
import android.content.Intent;

import com.jess.arms.integration.AppManager;
import com.garmedex.frame.app.R;
import com.garmedex.frame.app.mvp.ui.activity.FrameHomeActivity;
import com.open.umeng.push.IUmengPushCallBack;
import com.open.umeng.push.UmengPushConfig;
import com.open.umeng.push.UmengPushHelper;
import com.umeng.message.entity.UMessage;

/**
 * 友盟推送初始化
 */
public class UmengPushInitializer {

    public static void preInit(Context context) {
        // Logging is off in both stages, and the resource package name is a fixed string rather
        // than the context's package name.
        UmengPushHelper.preInit(context, new UmengPushConfig.PreBuilder()
                .setmAppKey(context.getResources().getString(R.string.umeng_appkey))
                .setmAppSecret(context.getResources().getString(R.string.umeng_message_secret))
                .setmResourcePkgName("com.dorlavia.pictomato")
                .setLogEnabled(false)
                .setmChannelId(context.getResources().getString(R.string.channel_id))
                .build());
        timber.log.Timber.tag("UmengPush").d(" 友盟预初始化 ");
    }

    public static void init(Context context) {
        UmengPushHelper.initUmengReportAndPush(context, new UmengPushConfig.initBuilder()
                .setmAppKey(context.getResources().getString(R.string.umeng_appkey))
                .setmAppSecret(context.getResources().getString(R.string.umeng_message_secret))
                .setmResourcePkgName("com.dorlavia.pictomato")
                .setLogEnabled(false)
                .setmChannelId(context.getResources().getString(R.string.channel_id))
                .setmOppoId(context.getString(R.string.oppo_appkey))
                .setmOppoKey(context.getString(R.string.oppo_appsecret))
                .setmVivoId(context.getString(R.string.vivo_appid))
                .setmVivoKey(context.getString(R.string.vivo_appkey))
                .setmHuaweiId(context.getString(R.string.huawei_appid))
                .setmXiaoMiId(context.getString(R.string.xiaomiid))
                .setmXiaoMiKey(context.getString(R.string.xiaomikey))
                .build(), new IUmengPushCallBack() {

            @Override
            public void onRegisterSuccess(String deviceToken) {
                // The device token is only logged here; it is not stored or sent anywhere.
                timber.log.Timber.tag("umengPush").d("onRegisterSuccess  : " + deviceToken);
            }

            @Override
            public void onRegisterFailure(String errorCode, String errorMessage) {
                timber.log.Timber.tag("umengPush").d("onRegisterFailure  : " + errorMessage);
            }

            @Override
            public void onOpenActivity(Context context, UMessage uMessage) {
                timber.log.Timber.tag("umengPush").d("onOpenActivity  : " + uMessage);
                // A new PushReceiver is created for each tap; it keeps no fields, so nothing
                // carries over between calls.
                PushReceiver pushReceiver = new PushReceiver();
                pushReceiver.handleActivityPush(context, uMessage);
            }

            @Override
            public void onNotifyLaunchApp(Context context, UMessage uMessage) {
                timber.log.Timber.tag("UmengPush").d("onNotifyLaunchApp  : " + uMessage);
                // AppManager tracks live activities, and a null lookup means the home screen is
                // not open.
                boolean isMainExist = AppManager.getAppManager().findActivity(FrameHomeActivity.class) == null ? false : true;
                if (!isMainExist) {
                    // NEW_TASK is needed because the callback's context may not be an Activity;
                    // when the home screen already exists, nothing is started.
                    Intent startIntent = new Intent(context, FrameHomeActivity.class);
                    startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(startIntent);
                }
            }
        });
    }

}
