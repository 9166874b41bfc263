/*
 * Wraps transformToImageEntry for one task as a suspend lambda, so a caller can run it in a
 * coroutine scope and treat a failure of either download as a missing entry.
 */
package com.dranemex.module.picrepair.mvvm.model

import com.dranemex.module.picrepair.bean.RepairTaskData
import com.dranemex.module.picrepair.database.ImageEntry
import kotlinx.coroutines.CoroutineScope

/**
 * Downloads the images of one task and builds its entry; yields null when that fails.
 */
internal class PicResultViewModelFindAllRepairTasksAddDataBaseClosure1x1x1(
    private val viewModel: PicResultViewModel,
    private val taskData: RepairTaskData
) : suspend (CoroutineScope) -> ImageEntry? {

    override suspend fun invoke(scope: CoroutineScope): ImageEntry? {
        return try {
            val imageEntry = viewModel.transformToImageEntry(taskData)
            imageEntry
        } catch (exception: Exception) {
            timber.log.Timber.e(exception, "Error downloading image for taskData: ${taskData.id}")
            null
        }
    }
}
