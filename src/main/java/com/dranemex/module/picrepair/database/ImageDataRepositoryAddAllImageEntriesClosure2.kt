/*
 * Inserts a batch of image entries through the repository's internal database and returns the new
 * row ids. It is a suspend function object taking a CoroutineScope, so it can run as a coroutine
 * block. It does not switch dispatcher itself.
 */
package com.dranemex.module.picrepair.database

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils
import kotlinx.coroutines.CoroutineScope

internal class ImageDataRepositoryAddAllImageEntriesClosure2(
    private val repository: ImageDataRepository,
    private val imageEntries: List<ImageEntry>,
) : suspend (CoroutineScope) -> List<Long> {

    override suspend fun invoke(scope: CoroutineScope): List<Long> {
        // Any exception becomes an empty list, so callers cannot tell a failed insert from an
        // empty input.
        return try {
            val rowIds = repository.database.imageEntryDao().insertAll(imageEntries)
            LogUtils.d("ImageDataRepository", "List of image entries added successfully")
            rowIds
        } catch (e: Exception) {
            LogUtils.e("ImageDataRepository", "Error adding list of image entries to database: ${e.localizedMessage}")
            emptyList()
        }
    }
}
