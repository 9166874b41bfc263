package com.garmedex.frame.app.app.startup;

import com.garmedex.armscomponent.commonsdk.hiscommon.base.task.InitTask;
import com.garmedex.frame.app.umeng.UmengPushInitializer;

/**
 * Startup task: Umeng's set-up with the app key and channel (after the protocol is agreed).
 */
public class UmengConfig extends InitTask {

    @Override
    public boolean runOnMainThread() {
        return true;
    }

    @Override
    public String getTaskName() {
        return "UmengConfig 友盟初始化";
    }

    @Override
    public void run() {
        UmengPushInitializer.preInit(context);
    }
}
