/*
 * A plain CircleCrop. The Context argument is ignored, so every instance crops the same way.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils;

import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/** Round crop for Glide. */
public class GlideCircleTransfromUtil extends CircleCrop {

    public GlideCircleTransfromUtil(Context context) {
        super();
    }
}
