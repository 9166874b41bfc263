/*
 * Turns a Glide bitmap load into a suspendable result. The caller awaits the CompletableDeferred,
 * which gets the bitmap on success and null otherwise.
 */
package com.dranemex.module.picrepair.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.CompletableDeferred

class CoroutineBitmapTarget internal constructor(
    private val deferred: CompletableDeferred<Bitmap?>
) : CustomTarget<Bitmap>() {

    /**
     * A clear after success changes nothing, because complete() only takes effect on the first
     * call.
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
