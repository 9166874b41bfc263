package com.dranemex.module.clean.common.utils;

/** Progress of the home page's scan of the special-clean categories (WeChat, video, QQ). */
public interface HomeScanCallback {
    void onStart();

    void onProgress(String message);

    void onFinished(HomeScanType scanType);
}
