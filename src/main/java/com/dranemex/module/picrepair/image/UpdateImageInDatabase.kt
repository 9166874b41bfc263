/*
 * Writes an image entry's enhanced path, status name and feature name through the repository. Any
 * Exception is logged and swallowed, so a failed update does not reach the caller.
 */
package com.dranemex.module.picrepair.image

import com.dranemex.module.picrepair.api.RepairState
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils

internal suspend fun ImageProcessingManager.updateImageInDatabase(
    imageEntryId: Long,
    enhancedPath: String,
    status: RepairState,
    featureName: String
) {
    try {
        imageDataRepository.updateImageEntryById(imageEntryId, enhancedPath, status.toStatusName(), featureName)
        LogUtils.d("ImageProcessingManager", "Image status and enhancedPath updated in database successfully for ID: $imageEntryId")
    } catch (e: Exception) {
        LogUtils.e("ImageProcessingManager", "Error updating image in database: ${e.localizedMessage}")
    }
}
