/*
 * Holds the load and display state of one ad slot, identified by its ad code, along with the SDK
 * ad object and the server config for it. The state code 3 marks the ad as on screen.
 */
package com.garmedex.frame.app.ad;

import com.seldeno.adlibrary.bean.AdControllerInfo;

public class AdLoadState {



    public boolean isPreloadSplashAd = false; //开屏广告是否已预加载成功

    public int adState = 0; // 3 表示广告展示中

    public String adCode;

    public Object sdkAdInfo;

    public AdControllerInfo adConfigInfo;

    /**
     * isAdShowing() reads only adState, not this field, and toString() reports isAdShowing() under
     * the isShowing label.
     */
    public boolean isShowing = false;
    public AdLoadState(String adCode) {
        this.adCode = adCode;
    }
   public boolean isAdShowing(){
       return adState == 3;
   }


    @Override
    public String toString() {
        return "{" +
                "adCode='" + adCode + '\'' +
                ", sdkAdInfo=" + sdkAdInfo +
                ", adConfigInfo=" + adConfigInfo +
                ", isPreloadSplashAD=" + isPreloadSplashAd +
                ", adState=" + adState +
                ", isShowing=" + isAdShowing() +
                '}';
    }
}
