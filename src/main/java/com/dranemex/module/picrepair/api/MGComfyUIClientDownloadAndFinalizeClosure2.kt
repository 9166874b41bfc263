/*
 * Turns a download outcome, given as a success flag and a file, into exactly one call to either
 * the success or the error callback.
 */
package com.dranemex.module.picrepair.api

import java.io.File

internal class MGComfyUIClientDownloadAndFinalizeClosure2(
    private val onSuccess: (String) -> Unit,
    private val onError: (Exception) -> Unit
) : (Boolean, File?) -> Unit {
    override fun invoke(success: Boolean, file: File?) {
        // A true flag with a null file still counts as a failure.
        if (success && file != null) {
            onSuccess(file.absolutePath)
        } else {
            onError(Exception("Error: Failed to download or decode the processed image."))
        }
    }
}
