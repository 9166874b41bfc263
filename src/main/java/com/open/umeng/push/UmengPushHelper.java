/*
 * Sets up Umeng analytics and push in two stages. preInit applies the log flag and pre-initializes
 * with key and channel. initUmengReportAndPush later does the full init, turns on automatic page
 * collection, configures the PushAgent singleton, installs message and click handlers through
 * pushSetting, and registers for push. In the main process only, it also registers the
 * device-vendor channels. Registration results and notification clicks are forwarded to an
 * optional IUmengPushCallBack.
 */
package com.open.umeng.push;

import android.app.Notification;
import android.content.Context;
import android.content.res.Resources;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class UmengPushHelper {

    private static String TAG = "umengPush";

    //预初始化方法，在用户同意隐私协议之前调用
    public static void preInit(Context context, UmengPushConfig umengPushConfig){
        // Only the log flag, key and channel are read here, so a PreBuilder config is enough.
        UMConfigure.setLogEnabled(umengPushConfig.isLogEnabled());
        //用户尚未同意隐私政策时只做预初始化
        UMConfigure.preInit(context,umengPushConfig.getmAppKey(),umengPushConfig.getmChannelId());
    }

    /**
     * The callback may be null. Every forward to it is guarded, so clicks then get only the
     * default handling, or none at all in openActivity.
     */
    public static void initUmengReportAndPush(final Context context, UmengPushConfig umengPushConfig, final IUmengPushCallBack iUmengPushCallBack){
        try {
            //用户已经同意隐私政策后，调用如下初始化方法。
            UMConfigure.setLogEnabled(umengPushConfig.isLogEnabled());
            // Full init with key, channel, phone device type and secret from the config; logging
            // is set first so the flag is in effect during init.
            UMConfigure.init(context,umengPushConfig.getmAppKey(), umengPushConfig.getmChannelId(),UMConfigure.DEVICE_TYPE_PHONE,umengPushConfig.getmAppSecret());
            //设置统计页面采集模式
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

            PushAgent mPushAgent = PushAgent.getInstance(context);
            mPushAgent.setResourcePackageName(umengPushConfig.getmResourcePkgName());
            //消息接收与通知点击处理配置
            pushSetting(mPushAgent,iUmengPushCallBack);
            //注册推送服务 每次调用register都会回调该接口
            mPushAgent.register(new UPushRegisterCallback() {
                @Override
                public void onSuccess(String deviceToken) {
                    if (iUmengPushCallBack != null){
                        iUmengPushCallBack.onRegisterSuccess(deviceToken);
                    }
                }

                @Override
                public void onFailure(String errorCode, String errorDesc) {
                    if (iUmengPushCallBack != null){
                        iUmengPushCallBack.onRegisterFailure(errorCode,errorDesc);
                    }
                }
            });

            // registerDevicePush registers four vendor channels. Two of them take an id and key
            // from the config, which only an initBuilder config can hold, and the other two take
            // only the context.
            if (UMUtils.isMainProgress(context)) {
                //厂商推送只在主进程中初始化
                registerDevicePush(context, umengPushConfig);
            }
        }catch (Resources.NotFoundException e){
            // Only a missing-resource error is caught and printed. Any other exception reaches the
            // caller, and a throw skips every step after the failing call.
            e.printStackTrace();
        }
    }

    //友盟消息推送日常配置
    public static void pushSetting(PushAgent mPushAgent, final IUmengPushCallBack iUmengPushCallBack) {
        //设置下拉栏通知显示的数量，0 代表不限制数量
        mPushAgent.setDisplayNotificationNumber(0);
        // 消息的接收回调
        mPushAgent.setMessageHandler(new UmengMessageHandler(){
            //自定义消息不做处理
            @Override
            public void dealWithCustomMessage(Context context, UMessage uMessage) {
            }
            //通知消息交由默认实现处理
            @Override
            public void dealWithNotificationMessage(Context context, UMessage uMessage) {
                super.dealWithNotificationMessage(context, uMessage);
            }
            //通知内容的展示，使用默认样式
            @Override
            public Notification getNotification(Context context, UMessage uMessage) {
                return super.getNotification(context, uMessage);
            }
        });
        //点击推送内容的动作回调
        mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler(){
            //自定义点击动作，交由默认实现处理
            @Override
            public void dealWithCustomAction(Context context, UMessage uMessage) {
                super.dealWithCustomAction(context, uMessage);
            }

            /**
             * 点击通知启动应用，默认处理后通知业务回调
             */
            @Override
            public void launchApp(Context context, UMessage uMessage) {
                // The default launch runs first, and the callback is told afterwards with the same
                // message.
                super.launchApp(context, uMessage);
                if (iUmengPushCallBack != null){
                    iUmengPushCallBack.onNotifyLaunchApp(context,uMessage);
                }
            }


            @Override
            public void openActivity(Context context, UMessage uMessage) {
                // There is no super call here, so the default activity opening does not run. The
                // callback alone handles the click, and with a null callback the click does
                // nothing.
                if (iUmengPushCallBack != null){
                    iUmengPushCallBack.onOpenActivity(context, uMessage);
                }
            }


            /**
             * 点击通知打开URL，交由默认实现处理
             */
            @Override
            public void openUrl(Context context, UMessage uMessage) {
                super.openUrl(context, uMessage);
            }
        });
    }

    /**
     * Calls onAppStart on the PushAgent singleton for the given context; no config is needed.
     */
    public static void UmengAtiveStatic(Context context) {
        PushAgent.getInstance(context).onAppStart();
    }

    //厂商推送的初始化放在主进程中初始化
    private static void registerDevicePush(Context context, UmengPushConfig umengPushConfig){
        // 小米通道
        MiPushRegistar.register(context, umengPushConfig.getmXiaoMiId(), umengPushConfig.getmXiaoMiKey());
        // 华为通道
        HuaWeiRegister.register(context);
        // VIVO通道
        VivoRegister.register(context);
        // OPPO通道
        OppoRegister.register(context, umengPushConfig.getmOppoId(), umengPushConfig.getmOppoKey());
    }
}
