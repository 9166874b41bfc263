/*
 * Single-method callback that receives a Bitmap, which may be null.
 */
package com.dranemex.module.picrepair.image

import android.graphics.Bitmap

interface BitmapCallback {
    fun onBitmapReady(bitmap: Bitmap?)
}
