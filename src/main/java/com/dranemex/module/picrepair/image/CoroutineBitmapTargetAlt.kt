/*
 * Bridges a Glide bitmap load to a coroutine for loadBitmapUnderSize. The awaited
 * CompletableDeferred receives the bitmap when it is ready, or null when the load fails or is
 * cleared.
 */
package com.dranemex.module.picrepair.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.CompletableDeferred

class CoroutineBitmapTargetAlt internal constructor(
    private val deferred: CompletableDeferred<Bitmap?>
) : CustomTarget<Bitmap>() {

    /**
     * Only the first completion counts, so whichever of these three callbacks fires first decides
     * the awaited value.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        deferred.complete(null)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        deferred.complete(null)
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        deferred.complete(resource)
    }
}
