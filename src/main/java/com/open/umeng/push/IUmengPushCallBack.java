package com.open.umeng.push;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/**
 *此接口，用于业务接收推送注册结果及推送通知被点击后的回调。
 *
 **/
public interface IUmengPushCallBack {
    /**
     *  点击推送通知启动应用后回调，UMessage为该通知的消息体
     * @param context
     * @param message
     */
    void onNotifyLaunchApp(Context context, UMessage message);

    /**
     *  点击推送通知打开页面时回调，UMessage为该通知的消息体
     * @param context
     * @param message
     */
    void onOpenActivity(Context context, UMessage message);

    /**
     * 注册接口失败回调
     * @param errorCode
     * @param errorDesc
     */
    void onRegisterFailure(String errorCode, String errorDesc);

    /**
     * 注册接口成功回调，deviceToken 是友盟接口给的唯一标识
     * @param deviceToken
     */
    void onRegisterSuccess(String deviceToken);
}
