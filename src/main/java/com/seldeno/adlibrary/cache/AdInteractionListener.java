/*
 * Callback pair notified when an ad is shown and when it is clicked.
 */
package com.seldeno.adlibrary.cache;

public interface AdInteractionListener {

    void onAdShow();

    void onAdClick();
}
