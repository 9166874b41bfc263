/*
 * On construction, reads lottie_json from the AdData's JSON. When it is non-empty, the view loads
 * it, repeats it without end (count -1) and starts playing; otherwise the view stays empty.
 */
package com.component.ad.widget;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;
import com.component.ad.data.AdData;

/**
 * A template's "lottie" node: plays the animation JSON its "lottie_json" holds, looping, if any.
 */
public class LottieView extends LottieAnimationView {
    public LottieView(Context context, AdData data) {
        super(context);
        String anim = data == null ? "" : data.getJson().optString("lottie_json", "");
        if (!anim.isEmpty()) {
            setAnimationFromJson(anim, null);
            setRepeatCount(-1);
            playAnimation();
        }
    }
}
