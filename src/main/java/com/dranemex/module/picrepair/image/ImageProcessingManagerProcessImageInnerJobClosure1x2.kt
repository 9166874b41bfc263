/*
 * Error callback for one image's repair. It logs the path and exception message, publishes
 * RepairState.Success for the entry id, and launches deletion of that entry's database row without
 * waiting for it.
 */
package com.dranemex.module.picrepair.image

import com.dranemex.module.picrepair.api.RepairState
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils
import kotlinx.coroutines.flow.update

internal class ImageProcessingManagerProcessImageInnerJobClosure1x2 (
    private val originalPath: String, private val imageEntryId: Long) :
    Function1<Exception, Unit> {
    override fun invoke(exception: Exception) {
        LogUtils.d("ImageProcessingManager", "Processing onError \uff0d\uff0dexception: $originalPath due to ${exception.message}")
        ImageProcessingManager.imageStatusFlow.update { it + (imageEntryId to RepairState.Success) }
        ImageProcessingManager.deleteFailureImageInDatabase(imageEntryId)
    }
}
