/*
 * Queues images for repair and runs them one at a time on a background coroutine scope. Each image
 * is first inserted into the database to get an id. Ids sent into the unbounded channel are
 * drained by a single loop started in init, which waits for each image's job before taking the
 * next. Per-id repair state is published as a StateFlow map, and the callback classes write result
 * paths into a concurrent map. Database writes other than the insert are launched without waiting
 * for them.
 */
package com.dranemex.module.picrepair.image

import com.dranemex.module.picrepair.api.RepairState
import com.dranemex.module.picrepair.bean.FeatureType
import com.dranemex.module.picrepair.database.ImageDataRepository
import com.dranemex.module.picrepair.database.ImageDatabase
import com.dranemex.module.picrepair.database.ImageEntry
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import com.dranemex.module.picrepair.image.updateImageInDatabase as updateImageEntryInDatabase

object ImageProcessingManager : CoroutineScope {

    //协程工作Job
    private val scopeJob = SupervisorJob()
    /**
     * Default dispatcher plus a SupervisorJob, so a child that fails, such as one image's job,
     * does not cancel the scope or the consumer loop started in init.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + scopeJob

    //上传的图片ID列表（id，数据在数据库表里存储）
    // The id list and the two maps below are written from enqueue coroutines and from the
    // processing job at once, so each is a thread-safe collection.
    internal val imageIds: MutableList<Long> = Collections.synchronizedList(mutableListOf())

    //图片修复状态
    internal val imageStatusFlow = MutableStateFlow<Map<Long, RepairState>>(emptyMap())

    //等待队列
    internal val pendingIdChannel = Channel<Long>(Channel.UNLIMITED)

    //协程的结构化
    private val innerJobs: MutableMap<Long, Job> = mutableMapOf()

    /**
     * Keyed by entry id and filled by the result callback when an image's output path arrives.
     */
    internal val resultPaths = ConcurrentHashMap<Long, String>() // 存储结果图片路径
    /**
     * Filled at enqueue; the result callback reads it to pass the feature name as the task id of
     * its database update.
     */
    internal val featureTypes = ConcurrentHashMap<Long, FeatureType>() // 存储图片特征

    init {
        // Because processImage joins each job, ids are handled in the order they were sent, one at
        // a time, and the loop suspends while the channel is empty.
        launch {
            for (imageEntryId in pendingIdChannel) {
                processImage(imageEntryId)
            }
        }
    }

    /**
     * Built on first access, for example by the first insertImageEntry call, from the application
     * context.
     */
    internal val imageDataRepository by lazy {
        // 直接获取数据库实例
        val imageDatabase = ImageDatabase.getInstance(CommonApplication.getAppContext())
        // 创建仓库实例
        ImageDataRepository.getOrCreate(imageDatabase)
    }

    internal fun RepairState.toStatusName() : String {
        return when (this) {
            is RepairState.Idle -> "STARTED"
            is RepairState.Loading -> "SUCCESS"
            is RepairState.Success -> "FAILURE"
            is RepairState.Failure -> "PROGRESS"
            is RepairState.PROGRESS_UPDATE -> "PROGRESS_UPDATE"
            else -> "UNKNOWN"
        }
    }

    /**
     * Returns the id the repository assigns, or -1 if adding throws; the enqueue closure checks
     * for -1 and registers the image only on a real id.
     */
    internal suspend fun insertImageEntry(imagePath: String, resultPath: String?, status: RepairState, taskId: String): Long {
        //构造数据库实体
        val imageEntry = ImageEntry(
            0L,
            0L,
            imagePath,
            resultPath,
            status.toStatusName(),
            taskId,
            System.currentTimeMillis().toString()
        )

        // 添加到数据库并获取生成的 ID
        return try {
            val entryId = imageDataRepository.addImageEntry(imageEntry)
            LogUtils.d("ImageProcessingManager", "Image entry added to database with ID: $entryId")
            entryId
        } catch (e: Exception) {
            LogUtils.e("ImageProcessingManager", "Error adding image entry to database: ${e.localizedMessage}")
            -1L // 返回一个无效的ID
        }
    }

    internal fun deleteFailureImageInDatabase(
        imageEntryId: Long
    ) {
        // Launches the delete and returns at once, so callers never wait for it; any exception is
        // logged and dropped.
        launch {
            try {
                var deleleResult = imageDataRepository.deleteImageEntryById(imageEntryId)
                LogUtils.d("ImageProcessingManager", "deleteFailureImageInDatabase image: delete= $deleleResult")
            } catch (e: Exception) {
                LogUtils.e("ImageProcessingManager", "Error updating image in database: ${e.localizedMessage}")
            }
        }
    }



    // 数据处理逻辑
    internal suspend fun processImage(imageEntryId: Long) {
        // Runs one image's work as its own child job and records it under the entry id so it can
        // be looked up while it runs.
        val job = launch { processImageInnerJob(imageEntryId) }
        innerJobs[imageEntryId] = job
        job.join() // 等待当前协程完成后再处理下一张图片
    }

    // 更新数据库中的图片状态
    internal fun updateImageInDatabase(imageEntryId: Long, resultPath: String, status: RepairState, taskId: String) {
        // The import alias makes this call reach the package-level suspend function; an
        // unqualified call would resolve to this same member and recurse. Because the call is
        // launched, this returns before the write finishes.
        launch { updateImageEntryInDatabase(imageEntryId, resultPath, status, taskId) }
    }
}
