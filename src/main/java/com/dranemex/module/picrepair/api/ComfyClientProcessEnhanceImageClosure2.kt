/*
 * Suspending job that starts an enhancement. It resets the client's progress, then loads the
 * original image with 2048 by 2048 passed as the size limits. If that succeeds, it marks the
 * client as Processing and hands the bitmap and callbacks to uploadAndProcessImage.
 */
package com.dranemex.module.picrepair.api

import android.content.Context
import com.dranemex.module.picrepair.database.ImageEntry
import com.dranemex.module.picrepair.image.ImageLoader
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils
import kotlinx.coroutines.CoroutineScope

class ComfyClientProcessEnhanceImageClosure2(
    private val client: ComfyClient,
    private val imageEntry: ImageEntry,
    private val context: Context,
    private val onError: (Exception) -> Unit,
    private val onSuccess: (imagePath: String) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The reset happens first, so progress from an earlier run is cleared even when loading
        // fails.
        client.progress = 0
        LogUtils.d("Starting processEnhanceImage..." + imageEntry.enhancedPath)
        val mBitmap = ImageLoader.loadScaledBitmap(context, imageEntry.origPath, 2048, 2048)
        // A null bitmap ends the job here, so Processing is never published and nothing is
        // uploaded.
        if (mBitmap == null) {
            onError(Exception("Failed to load or resize the image."))
            return
        }
        LogUtils.d("Starting processEnhanceImage function...")
        client.mutableState.value = RepairState.Processing
        client.uploadAndProcessImage(
            context, mBitmap, imageEntry, onSuccess, onError
        )
    }
}
