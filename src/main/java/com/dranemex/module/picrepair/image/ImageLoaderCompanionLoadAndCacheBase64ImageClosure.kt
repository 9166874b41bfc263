/*
 * Runs as a suspend block that turns a Base64 string into a cached image file, passes the path and
 * ImageView to a step run on the main dispatcher, then reports the path to onSuccess or any
 * failure to onError.
 */
package com.dranemex.module.picrepair.image

import android.content.Context
import android.widget.ImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ImageLoaderCompanionLoadAndCacheBase64ImageClosure(
    private val context: Context,
    private val base64: String,
    private val onSuccess: (String) -> Unit,
    private val onError: (Exception) -> Unit,
    private val imageView: ImageView
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // 将Base64字符串转换为文件
            val imagePath = ImageLoader.saveBase64ImageToCache(context, base64) ?: run {
                // Because run is inline, the return below leaves invoke itself, so a null path
                // reaches onError and never onSuccess.
                onError(Exception("Failed to save image to cache."))
                return
            }
            // 在主线程展示图片
            withContext(
                Dispatchers.Main,
                ImageLoaderCompanionLoadAndCacheBase64ImageClosure1x1(context, imagePath, imageView)
            )
            // 回调imagePath给用户
            onSuccess(imagePath)
        } catch (e: Exception) {
            // Exceptions from saving, from the main-thread step and from onSuccess all end up
            // here.
            onError(e)
        }
    }
}
