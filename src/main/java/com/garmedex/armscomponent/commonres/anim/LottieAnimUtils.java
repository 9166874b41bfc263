/*
 * Plays Lottie assets on a view. Each view remembers the name of the asset it last loaded in a tag
 * keyed by its own id, so the same asset is not loaded twice.
 */
package com.garmedex.armscomponent.commonres.anim;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

/** Plays and stops a Lottie animation from the app's assets (the json's file name). */
public class LottieAnimUtils {

    /** Loads the asset into the view (when it isn't loaded yet) and plays it from the start. */
    public static void playAnimation(Context context, LottieAnimationView view, String assetName) {
        if (view == null || assetName == null) {
            return;
        }
        // The asset is reloaded only when the remembered name differs, for example the first time
        // or after a different asset was played.
        if (!assetName.equals(view.getTag(view.getId()))) {
            view.setAnimation(assetName);
            view.setTag(view.getId(), assetName);
        }
        // Rewinding to 0 makes every call play from the start instead of resuming.
        view.setProgress(0f);
        view.playAnimation();
    }

    public static void stopAnimation(Context context, LottieAnimationView view, String assetName) {
        if (view != null) {
            // cancelAnimation stops the animation on its current frame; context and assetName play
            // no part.
            view.cancelAnimation();
        }
    }
}
