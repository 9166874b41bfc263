package com.garmedex.frame.app.app.startup;

import com.garmedex.armscomponent.commonsdk.hiscommon.base.task.InitTask;
import com.garmedex.frame.app.umeng.UmengPushInitializer;

/**
 * Startup task: statistics and push registration with the vendor channels (after UmengConfig).
 */
public class PushConfig extends InitTask {

    @Override
    public boolean runOnMainThread() {
        return true;
    }

    @Override
    public String getTaskName() {
        return "PushConfig 友盟推送初始化";
    }

    @Override
    public void run() {
        UmengPushInitializer.init(context);
    }
}
