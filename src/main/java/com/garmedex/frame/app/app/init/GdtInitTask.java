/*
 * Startup task that sets up GDTAdSdk's privacy and collection switches, initialises it with an app
 * id, and then sets its personalisation state. needWait() returns true for this task.
 */
package com.garmedex.frame.app.app.init;

import com.seldeno.adlibrary.utils.AdAppIds;
import com.garmedex.armscomponent.commonservice.common.constants.CommonConstants;
import com.garmedex.armscomponent.commonsdk.hiscommon.base.task.InitTask;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.HttpCommonDataUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.HashMap;
import java.util.Map;

public class GdtInitTask extends InitTask {

    @Override
    public boolean needWait() {
        return true;
    }

    @Override
    public String getTaskName() {
        return "InitGdtAdTask gdt sdk ";
    }

    @Override
    public void run() {
        LogUtils.i("MainAd","InitGDTAdTask run InitGDTAdTask 广点通广告sdk ");
        //默认同意
        Map<String, Boolean> map = new HashMap();
        map.put("mac_address",true);
        map.put("android_id",true);
        // The privacy agreement map is set before GDTAdSdk.init so that it is in place when the
        // SDK starts.
        GlobalSetting.setAgreeReadPrivacyInfo(map);

        AppUtils.getCurrentPackageType();
        // Install-status collection is turned off for four listed channel ids and turned on for
        // every other channel id.
        if ("10001".equals(HttpCommonDataUtil.getChannelId()) ||"10002".equals(HttpCommonDataUtil.getChannelId()) ||"10003".equals(HttpCommonDataUtil.getChannelId()) ||"10004".equals(HttpCommonDataUtil.getChannelId())){
            //false  停止采集用户安装包信息
            GlobalSetting.setEnableCollectAppInstallStatus(false);
        }else {
            //true  开启采集用户安装包信息
            GlobalSetting.setEnableCollectAppInstallStatus(true);
        }
        // An app id stored from the network under gdt_appid_from_net takes priority over the
        // built-in AdAppIds default.
        String gdtAppId = PrefsUtil.getInstance().getString("gdt_appid_from_net", AdAppIds.gdtAppId);
        GDTAdSdk.init(context, gdtAppId);
        // The mapping is the reverse of AdConfigHelper's: a true ad-recommend preference (the
        // default) passes 0, and false passes 1.
        GlobalSetting.setPersonalizedState(PrefsUtil.getInstance().getBoolean(CommonConstants.adRecommendKey, true) ? 0 : 1);
    }
}
