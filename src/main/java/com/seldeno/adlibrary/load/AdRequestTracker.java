/*
 * Keeps two maps for ad requests: loaders keyed by slot URL and slot info keyed by slot code.
 * removeParam ties them together, dropping both the code entry and the loader registered under
 * that slot's URL. Adding an entry under an existing key replaces the previous value. HashMap is
 * used without locking.
 */
package com.seldeno.adlibrary.load;

import androidx.annotation.NonNull;

import com.seldeno.adlibrary.bean.AdSlotInfo;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils;

import java.util.HashMap;

/**
 * Keeps track of ad requests and their parameters.
 */

public class AdRequestTracker {

    /**
     * Key is the loader's adParam URL, so two loaders for one URL cannot both be held.
     */
    private final HashMap<String, AdLoader> requestsById = new HashMap<>();
    /**
     * Key is the slot code; a second slot with the same code replaces the first.
     */
    private final HashMap<String, AdSlotInfo> paramsByCode = new HashMap<>();


    public void addParam(AdSlotInfo params) {
        paramsByCode.put(params.getCode(), params);
    }

    public void addRequest(@NonNull AdLoader request) {
        requestsById.put(request.adParam.getUrl(), request);
    }

    public AdSlotInfo getParam(String code) {
        return paramsByCode.get(code);
    }

    public AdLoader getRequest(String url) {
        return requestsById.get(url);
    }

    /**
     * Does nothing if no slot info is stored under this code; otherwise it also removes the loader
     * keyed by this slot's URL.
     */
    public void removeParam(AdSlotInfo adParams) {
        if(paramsByCode.get(adParams.getCode()) != null) {
            paramsByCode.remove(adParams.getCode());

            removeRequest(adParams.getUrl());

            LogUtils.i("MainAd", "AdRequestTracker removeParam 删掉过后！！！！的参数 adParams.get(param.getAdsCode()) " + paramsByCode.get(adParams.getCode()));
        }
    }

    public void removeRequest(@NonNull String key) {
        requestsById.remove(key);

    }

}
