/*
 * Runs one image entry through comfyClient.processEnhanceImageForWS. It logs the returned result
 * path before passing it to onSuccess and forwards any exception unchanged to onError.
 */
package com.dranemex.module.picrepair.image

import com.dranemex.module.picrepair.api.ComfyClient
import com.dranemex.module.picrepair.database.ImageEntry
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils

class ImageProcessingTask(private val comfyClient: ComfyClient) {

    suspend fun process(
        imageEntry: ImageEntry,
        onSuccess: (String) -> Unit,
        onError: (Exception) -> Unit
    ) {
        // process returns nothing itself; its results arrive only through these two callbacks.
        comfyClient.processEnhanceImageForWS(imageEntry, { resPath ->
            LogUtils.e("ImageProcessingTask---resPath--$resPath")
            onSuccess(resPath)
        }, { exception ->
            onError(exception)
        })
    }

}
