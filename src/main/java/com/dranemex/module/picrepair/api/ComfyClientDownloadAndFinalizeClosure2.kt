/*
 * Adapts a download result callback. A successful download with a file reports the file's absolute
 * path, then sets the client's progress to 100 and publishes a 100 progress update. Any other
 * result reports one generic error.
 */
package com.dranemex.module.picrepair.api

import java.io.File

class ComfyClientDownloadAndFinalizeClosure2(
    private val onSuccess: (String) -> Unit,
    private val client: ComfyClient,
    private val onError: (Exception) -> Unit
) : (Boolean, File?) -> Unit {
    override fun invoke(success: Boolean, imagePath: File?) {
        if (success && imagePath != null) {
            val imagePathStr = imagePath.absolutePath
            // The success callback runs before progress reaches 100.
            onSuccess(imagePathStr)
            client.progress = 100
            client.mutableState.value = RepairState.PROGRESS_UPDATE(100)
        } else {
            onError(Exception("Error: Failed to download or decode the processed image."))
        }
    }
}
