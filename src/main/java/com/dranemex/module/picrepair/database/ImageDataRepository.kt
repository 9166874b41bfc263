/*
 * Stores and looks up picture-repair image entries through the DAO of an ImageDatabase. Each
 * suspend method moves to Dispatchers.IO, makes one or two DAO calls and logs the outcome, so
 * callers may call them from the main thread. imageEntries streams the full entry list straight
 * from the DAO. The database and deleteFile are internal so the closure classes in this package
 * can use them, and one shared instance is handed out by getOrCreate.
 */
package com.dranemex.module.picrepair.database

import androidx.lifecycle.MutableLiveData
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class ImageDataRepository private constructor(internal val database: ImageDatabase) {
    /**
     * The flow is cold: each collector starts its own getAllEntries collection and re-emits every
     * list the DAO produces.
     */
    val imageEntries: Flow<List<ImageEntry>> = flow {
        database.imageEntryDao().getAllEntries().collect { emit(it) }
    }

    private val loadingState = MutableLiveData(false)


    /**
     * A null path does nothing; a missing file and a failed delete both reach the error log,
     * because exists() short-circuits before delete().
     */
    internal fun deleteFile(path: String?) {
        if (path != null) {
            val file = File(path)
            if (file.exists() && file.delete()) {
                LogUtils.d(TAG, "Cached image at $path deleted successfully")
            } else {
                LogUtils.e(TAG, "Failed to delete cached image at $path")
            }
        }
    }

    /**
     * The DAO's row id is returned unchanged; -1 is logged as a failure but still handed back, so
     * callers must check for it.
     */
    suspend fun addImageEntry(entry: ImageEntry): Long {
        return withContext(Dispatchers.IO) {
            val rowId: Long
            rowId = database.imageEntryDao().insert(entry)
            if (rowId != -1L) {
                LogUtils.d(TAG, "Image entry added successfully with ID: $rowId")
            } else {
                LogUtils.e(TAG, "Failed to add image entry")
            }
            rowId
        }
    }

    /**
     * deleteById reports the number of rows removed; zero means no row had this id and is only
     * logged, never thrown.
     */
    suspend fun deleteImageEntryById(imageEntryId: Long) {
        withContext(Dispatchers.IO) {
            val deletedRows = database.imageEntryDao().deleteById(imageEntryId)
            if (deletedRows > 0) {
                LogUtils.d(
                    TAG,
                    "Image entry with ID: $imageEntryId deleted from database successfully"
                )
            } else {
                LogUtils.e(TAG, "Failed to delete image entry with ID: $imageEntryId")
            }
        }
    }


    /**
     * Read, mutate, write: the stored row is fetched, three fields are overwritten (enhancedPath
     * may become null) and the whole object is passed to update. An unknown id only logs; no row
     * is created.
     */
    suspend fun updateImageEntryById(
        imageEntryId: Long,
        enhancedPath: String?,
        status: String,
        featureName: String,
    ) {
        withContext(Dispatchers.IO) {
            val imageEntry = database.imageEntryDao().getById(imageEntryId)
            if (imageEntry != null) {
                imageEntry.enhancedPath = enhancedPath
                imageEntry.status = status
                imageEntry.feature = featureName
                database.imageEntryDao().update(imageEntry)
                LogUtils.d(
                    TAG,
                    "Image status and enhancedPath updated in database successfully for ID: $imageEntryId"
                )
            } else {
                LogUtils.e(TAG, "No existing ImageEntry found for ID: $imageEntryId")
            }
        }
    }

    suspend fun getOriginalPathById(imageEntryId: Long): String? {
        return withContext(Dispatchers.IO) {
            // Yields null both when no entry exists and when its origPath is null.
            database.imageEntryDao().getById(imageEntryId)?.origPath
        }
    }

    suspend fun getImageEntryById(imageEntryId: Long): ImageEntry? {
        return withContext(Dispatchers.IO) {
            // Unlike the other lookups, this one catches any exception and returns null, so a
            // query error looks the same as a missing row.
            try {
                database.imageEntryDao().getById(imageEntryId)
            } catch (e: Exception) {
                LogUtils.e(
                    TAG,
                    "Error fetching image entry from database for ID: $imageEntryId. Error: ${e.localizedMessage}"
                )
                null
            }
        }
    }

    suspend fun hasData(): Boolean {
        return withContext(Dispatchers.IO) {
            // True as soon as the DAO returns any first row; no full list is loaded.
            database.imageEntryDao().getFirstEntry() != null
        }
    }

    // Checks whether an entry exists for the given repair task id
    suspend fun exists(repairTaskId: Long): Boolean {
        return withContext(Dispatchers.IO) {
            timber.log.Timber.tag(Logger.zhp).d("Fetching repair tasks  with repairTaskId: $repairTaskId")
            database.imageEntryDao().getByRepairTaskId(repairTaskId) != null
        }
    }


    companion object {
        private const val TAG = "ImageDataRepository"

        @Volatile
        private var instance: ImageDataRepository? = null

        /**
         * Double-checked locking: the volatile read skips the lock once set, and the second check
         * inside synchronized makes concurrent first callers share one instance. After that, the
         * imageDatabase argument is ignored.
         */
        fun getOrCreate(imageDatabase: ImageDatabase): ImageDataRepository {
            return instance ?: synchronized(this) {
                instance ?: ImageDataRepository(imageDatabase).also { instance = it }
            }
        }
    }
}
