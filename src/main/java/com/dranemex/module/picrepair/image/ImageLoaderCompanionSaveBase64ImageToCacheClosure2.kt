/*
 * Decodes a Base64 string into bytes and writes them as a timestamp-named .jpg in CacheFileUtil's
 * image cache directory, returning the absolute path, or null if decoding or writing throws.
 */
package com.dranemex.module.picrepair.image

import android.content.Context
import android.util.Base64
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils
import com.dranemex.module.picrepair.util.CacheFileUtil
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope

internal class ImageLoaderCompanionSaveBase64ImageToCacheClosure2(
    private val base64EncodedImage: String,
    private val context: Context
) : suspend (CoroutineScope) -> String? {

    // 返回写入缓存后的完整路径，失败时返回 null
    override suspend fun invoke(scope: CoroutineScope): String? {
        return try {
            // With Base64.DEFAULT, malformed input throws IllegalArgumentException, which the
            // catch turns into null.
            val imageData = Base64.decode(base64EncodedImage, Base64.DEFAULT)
            val mainFile = File(CacheFileUtil.getImageCacheDir(context), "img_${System.currentTimeMillis()}.jpg")
            // use closes the stream even when write throws.
            FileOutputStream(mainFile).use { fos ->
                fos.write(imageData)
            }
            LogUtils.e("saveBase64ImageToCache--end-")
            return mainFile.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
