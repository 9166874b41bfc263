/*
 * Wraps one AdCountDownHelper, so show and cancel act on the same pending count-down. Calling show
 * again replaces the earlier one.
 */
package com.seldeno.adlibrary.utils;

import android.content.Context;

/** The home page's timed insert ad: shown after the given seconds unless cancelled first. */
public class CountDownAd {
    private final AdCountDownHelper countDown = new AdCountDownHelper();

    public void show(Context context, int seconds, String adCode) {
        countDown.startCountDown(context, seconds, adCode);
    }

    public void cancel() {
        countDown.stopCountDown();
    }
}
