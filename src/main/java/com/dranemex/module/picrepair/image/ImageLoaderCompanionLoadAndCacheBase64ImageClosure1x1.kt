/*
 * Suspendable function object that loads the image file at filePath into imageView through Glide,
 * with the default placeholder, and returns the resulting ViewTarget.
 */
package com.dranemex.module.picrepair.image

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ViewTarget
import com.dranemex.module.picrepair.R
import java.io.File
import kotlinx.coroutines.CoroutineScope

internal class ImageLoaderCompanionLoadAndCacheBase64ImageClosure1x1(
    private val context: Context,
    private val filePath: String,
    private val imageView: ImageView
) : suspend (CoroutineScope) -> ViewTarget<ImageView, Drawable> {

    /**
     * The scope argument is unused. Glide's into(ImageView) must be called on the main thread, so
     * this has to be invoked from a main-thread coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope): ViewTarget<ImageView, Drawable> =
        Glide.with(context)
            .load(File(filePath))
            .placeholder(R.drawable.ic_default_img)
            .into(imageView)
}
