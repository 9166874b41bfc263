/*
 * Screen-side contract for the reward ad flow, implemented by RewardOrFullVideoAdActivity; each
 * method marks one ad lifecycle event, and getActivity exposes the hosting Activity.
 */
package com.garmedex.frame.app.ad.reward;

import android.app.Activity;

import com.jess.arms.mvp.IView;

public interface AdRewardView extends IView {

    void onJumpOtherAd();

    void onVideoErrorExit();

    void onVideoSkip();

    Activity getActivity();

    void onVideoShown();

    void onAdTimeoutCancelled();

    void onVideoComplete();

    void onVideoError();

    void onVideoStart();

    void onShowVideoAd();

    void onVideoAdClose();

}
