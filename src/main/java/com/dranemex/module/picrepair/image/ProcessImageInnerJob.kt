/*
 * Processes one stored image. It loads the entry by id and stops early if there is none. Otherwise
 * it runs an ImageProcessingTask with the success and error closures, then removes the id from
 * imageIds.
 */
package com.dranemex.module.picrepair.image

import com.dranemex.module.picrepair.api.ComfyClient
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils

internal suspend fun ImageProcessingManager.processImageInnerJob(imageEntryId: Long) {
    // toString() turns a null path into the text "null", which is then used in the logs.
    val originalPath = imageDataRepository.getOriginalPathById(imageEntryId).toString()
    val imageEntry = imageDataRepository.getImageEntryById(imageEntryId)
    if (imageEntry == null) return

    LogUtils.d("ImageProcessingManager", "Starting processing for image: $originalPath")
    val processingTask = ImageProcessingTask(ComfyClient.createComfyClient())
    processingTask.process(
        imageEntry,
        onSuccess = ImageProcessingManagerProcessImageInnerJobClosure1x1(imageEntryId, originalPath),
        onError = ImageProcessingManagerProcessImageInnerJobClosure1x2(originalPath, imageEntryId)
    )
    // Reached after process returns, whichever callback fired; a missing entry returns early and
    // leaves the id in imageIds.
    imageIds.remove(imageEntryId)
    LogUtils.d("ImageProcessingManager", "Finished processing for image: $originalPath")
}
