/*
 * Deletes a batch of image entries: first each entry's enhanced image file, then all matching rows
 * in one deleteAll call, logging the result. Original files are not touched.
 */
package com.dranemex.module.picrepair.database

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils
import kotlinx.coroutines.CoroutineScope

internal class ImageDataRepositoryDeleteImageEntriesClosure2(
    private val imageEntries: List<ImageEntry>,
    private val repository: ImageDataRepository,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Files are removed before the rows, so if deleteAll throws, the files are already gone.
        // Entries with a null enhancedPath are skipped by deleteFile.
        for (entry in imageEntries) {
            repository.deleteFile(entry.enhancedPath)
        }
        val deletedRows = repository.database.imageEntryDao().deleteAll(imageEntries)
        // Zero deleted rows, which includes an empty input list, is logged as a failure.
        if (deletedRows > 0) {
            LogUtils.d("ImageDataRepository", "Image entries deleted successfully")
        } else {
            LogUtils.e("ImageDataRepository", "Failed to delete image entries")
        }
    }
}
