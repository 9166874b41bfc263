/*
 * Static helpers around Glide for loading, blurring, encoding and displaying images. Suspend
 * functions either switch to Dispatchers.IO or hand a callback target a CompletableDeferred and
 * await it. blurImageFromPath instead launches its own coroutine and reports through a callback on
 * the main thread. Display helpers share one pattern: a default placeholder, usually disk caching
 * of all variants and, for rounded images, a corner radius converted from dp to pixels. Loading
 * helpers report failure as a null result.
 */
package com.dranemex.module.picrepair.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.Base64
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.Target
import com.dranemex.module.picrepair.R
import com.dranemex.module.picrepair.util.ScreenUtil
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageLoader {

    companion object {
        /**
         * Blurs a copy of source with RenderScript's intrinsic blur and returns it, leaving source
         * unchanged. The radius must lie in (0, 25] or setRadius throws, which blurImageFromPath
         * turns into a null result.
         */
        private fun renderBlur(context: Context, source: Bitmap, radius: Float): Bitmap {
            // The output is ARGB_8888 so that it matches the U8_4 element the blur script is
            // created with.
            val blurredBitmap = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
            val rs = RenderScript.create(context)
            val scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            val inputAllocation = Allocation.createFromBitmap(rs, source)
            val outputAllocation = Allocation.createFromBitmap(rs, blurredBitmap)

            scriptIntrinsicBlur.setRadius(radius)
            scriptIntrinsicBlur.setInput(inputAllocation)
            scriptIntrinsicBlur.forEach(outputAllocation)

            outputAllocation.copyTo(blurredBitmap)
            rs.destroy()
            return blurredBitmap
        }
        private fun getRequestManager(context: Context): RequestManager = Glide.with(context)
        /**
         * Compresses bitmap into memory and returns the bytes as Base64 text. Base64.DEFAULT
         * inserts line breaks every 76 characters.
         */
        private fun compressToBase64(bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int): String {
            val byteArrayOutputStream = ByteArrayOutputStream()
            bitmap.compress(format, quality, byteArrayOutputStream)
            val byteArray = byteArrayOutputStream.toByteArray()
            return Base64.encodeToString(byteArray, Base64.DEFAULT)
        }
        fun blurImageFromPath(context: Context, imagePath: String, blurRadius: Float, callback: BitmapCallback) {
            GlobalScope.launch(Dispatchers.Main) {
                // Load and blur off the main thread; any failure yields a null result
                val blurredBitmap = withContext(Dispatchers.IO) {
                    try {
                        // submit().get() blocks this thread until Glide has the full-size bitmap,
                        // which is why the load runs inside withContext(Dispatchers.IO).
                        val originalBitmap = Glide.with(context)
                            .asBitmap()
                            .load(imagePath)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .get()
                        renderBlur(context, originalBitmap, blurRadius)
                    } catch (e: Exception) {
                        null
                    }
                }
                // This runs back on the main thread, and the callback receives null if loading or
                // blurring threw.
                callback.onBitmapReady(blurredBitmap)
            }
        }
        suspend fun convertImageToBase64(imagePath: String): String? {
            return withContext(Dispatchers.IO) {
                try {
                    // decodeFile returns null for a missing or undecodable file. Passing that null
                    // to compressToBase64 throws, and the catch turns it into a null result.
                    val bitmap = BitmapFactory.decodeFile(imagePath)
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    compressToBase64(bitmap, Bitmap.CompressFormat.PNG, 100)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        }
        /**
         * Delegates to the shared ImageDownloader instance, with progress and completion reported
         * through the two listeners.
         */
        fun downloadImage(fileName: String, url: String, progressListener: (Int) -> Unit, completionListener: (Boolean, File?) -> Unit) {
            ImageDownloader.getInstance().download(fileName, url, progressListener, completionListener)
        }
        suspend fun loadScaledBitmap(context: Context, imagePath: String, reqWidth: Int, reqHeight: Int): Bitmap? {
            // Read only the image bounds to reject images larger than requested
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(imagePath, options)

            // Rejects the image when either side is too large. A 4000x3000 file with reqWidth 1920
            // and reqHeight 1080 returns null, while a 1000x800 file loads. An unreadable file
            // leaves both sizes at -1 and passes, and its Glide load then completes with null.
            if (options.outWidth > reqWidth || options.outHeight > reqHeight) {
                return null
            }

            val deferred = CompletableDeferred<Bitmap?>()
            val glide = getRequestManager(context)
            // The target completes the deferred from Glide's callbacks, and await suspends until
            // one of them fires.
            glide.asBitmap().load(imagePath).into(CoroutineBitmapTarget(deferred))
            return deferred.await()
        }
        /**
         * The default limit is 5 * 1024 * 1024 = 5,242,880 bytes of file size, not of decoded
         * pixels.
         */
        suspend fun loadBitmapUnderSize(context: Context, imagePath: String, maxSizeBytes: Long = 5 * 1024 * 1024): Bitmap? {
            val file = File(imagePath)
            // File.length() returns 0 for a missing file, so that case passes and is left to the
            // Glide load, which yields null on failure.
            if (file.length() > maxSizeBytes) {
                return null
            }
            val deferred = CompletableDeferred<Bitmap?>()
            val glide = getRequestManager(context)
            glide.asBitmap().load(imagePath).into(CoroutineBitmapTargetAlt(deferred))
            return deferred.await()
        }
        /**
         * Shows an in-memory bitmap with rounded corners. RoundedCorners takes pixels, so cornerDp
         * is converted with ScreenUtil.dp2px first.
         */
        fun showRoundedBitmap(context: Context, bitmap: Bitmap, view: ImageView, cornerDp: Int) {
            val cornerPx = ScreenUtil.dp2px(context, cornerDp)
            Glide.with(context)
                .load(bitmap)
                .placeholder(R.drawable.ic_default_img)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(RoundedCorners(cornerPx))
                .into(view)
        }
        fun showResourceImage(context: Context, resId: Int, view: ImageView) {
            Glide.with(context)
                .load(resId)
                .placeholder(R.drawable.ic_default_img)
                .into(view)
        }
        /**
         * Uses DrawableViewTarget rather than the view itself, so onLoadComplete can run right
         * after the drawable is set.
         */
        fun showImageWithCallback(context: Context, url: String, view: ImageView, onLoadComplete: (() -> Unit)?) {
            Glide.with(context)
                .load(url)
                .placeholder(R.drawable.ic_default_img)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(DrawableViewTarget(view, onLoadComplete))
        }
        /**
         * Same rounded-corner display as showRoundedBitmap, but the image is loaded from a URL
         * string.
         */
        fun showRoundedImage(context: Context, url: String, view: ImageView, cornerDp: Int) {
            val cornerPx = ScreenUtil.dp2px(context, cornerDp)
            Glide.with(context)
                .load(url)
                .placeholder(R.drawable.ic_default_img)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(RoundedCorners(cornerPx))
                .into(view)
        }
        /**
         * The IO-dispatched work is the closure object itself, built with imagePath and context,
         * and its String? result is returned as is.
         */
        suspend fun saveBase64ImageToCache(context: Context, imagePath: String): String? =
            withContext(Dispatchers.IO, ImageLoaderCompanionSaveBase64ImageToCacheClosure2(imagePath, context))
    }

}
