/*
 * Glide target that puts the loaded drawable into the given ImageView and then runs the optional
 * callback. The callback is invoked only from onResourceReady, so a failed load does not trigger
 * it here.
 */
package com.dranemex.module.picrepair.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class DrawableViewTarget internal constructor(private val view: ImageView, private val callback: (() -> Unit)?) : CustomTarget<Drawable>() {
    override fun onLoadCleared(placeholder: Drawable?) {

    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        view.setImageDrawable(resource)
        callback?.invoke()
    }
}
