/*
 * Startup task that initialises KsAdSDK on a background thread with a custom controller that
 * decides which device data the SDK may read and supplies it. The app id comes from preferences,
 * with the built-in default used if none is stored. After init, the personal and programmatic
 * recommendation switches are set from two user preferences, and both default to true. needWait()
 * returns true for this task.
 */
package com.garmedex.frame.app.app.init;

import android.content.pm.PackageManager;
import android.location.Location;

import com.seldeno.adlibrary.utils.AdAppIds;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;
import com.garmedex.armscomponent.commonservice.common.constants.CommonConstants;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.base.task.InitTask;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.GetInstallAppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.HttpCommonDataUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

public class KsInitTask extends InitTask {

    @Override
    public boolean needWait() {
        return true;
    }

    @Override
    public boolean runOnMainThread() {
        // Unlike AdConfigHelper, this task runs off the main thread.
        return false;
    }

    @Override
    public String getTaskName() {
        return "InitKSSDKTask ks初始化 ";
    }

    @Override
    public void run() {
        String kuaishouAppId = PrefsUtil.getInstance().getString("kuaishou_appid_from_net", AdAppIds.kuaishouAppId);
        Logger.exi("InitTime","InitKSSDKTask appId = ",kuaishouAppId);
        // The application context is used here instead of the task's context field, so the SDK
        // keeps no reference to a shorter-lived context.
        KsAdSDK.init(CommonApplication.getAppContext(), new SdkConfig.Builder()
                .customController(new KsCustomController() {
                    @Override
                    public Location getLocation() {
                        return null;
                    }

                    @Override
                    public boolean canUseMacAddress() {
                        return false;
                    }

                    @Override
                    public String getMacAddress() {
                        return null;
                    }

                    @Override
                    public boolean canUseNetworkState() {
                        return false;
                    }

                    // OAID is the only permission flag in this controller that returns true; its
                    // value comes from HttpCommonDataUtil.
                    @Override
                    public boolean canUseOaid() {
                        return true;
                    }

                    @Override
                    public String getOaid() {
                        return HttpCommonDataUtil.getOaId();
                    }

                    @Override
                    public boolean canUsePhoneState() {
                        return false;
                    }

                    @Override
                    public String getImei() {
                        return HttpCommonDataUtil.getImei();
                    }

                    @Override
                    public boolean canReadInstalledPackages() {
                        return false;
                    }

                    @Override
                    public List<String> getInstalledPackages() {
                        // Market channels get an empty list; other channels get cached package
                        // names read with GET_META_DATA. canReadInstalledPackages still returns
                        // false either way.
                        if (HttpCommonDataUtil.isMarketChannel(HttpCommonDataUtil.getChannelId())){
                            return new ArrayList<>();
                        }else {
                            return GetInstallAppUtils.getInstalledPackagesStringByCache(PackageManager.GET_META_DATA);
                        }
                    }

                    @Override
                    public boolean canUseStoragePermission() {
                        return false;
                    }

                    @Override
                    public String[] getImeis() {
                        // This returns null if building the list throws; otherwise it returns a
                        // two-element array in the order imei then imei2, and either element may
                        // be whatever HttpCommonDataUtil returns, including null.
                        String[] imeis = null;
                        try {
                            List<String> imeiList = new ArrayList<>();
                            String imei1 = HttpCommonDataUtil.getImei();
                            String imei2 = HttpCommonDataUtil.getImei2();
                            imeiList.add(imei1);
                            imeiList.add(imei2);
                            imeis = imeiList.toArray(new String[]{});
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return imeis;
                    }

                    @Override
                    public boolean canReadLocation() {
                        return false;
                    }

                    @Override
                    public String getAndroidId() {
                        return HttpCommonDataUtil.getAndroidId();
                    }
                })
                .appId(kuaishouAppId)
                .appName("com.example.photoeditor")
                .showNotification(true)
                .debug(false)
                .build());

        // Both switches default to true when the user has never set them, and they are applied
        // only after init has been called.
        boolean canUseAdRecommend = PrefsUtil.getInstance().getBoolean(CommonConstants.adRecommendKey, true);
        boolean canUseAdProgram = PrefsUtil.getInstance().getBoolean(CommonConstants.adProgramKey, true);

        KsAdSDK.setPersonalRecommend(canUseAdRecommend);
        KsAdSDK.setProgrammaticRecommend(canUseAdProgram);
    }

}
