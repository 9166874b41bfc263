/*
 * Backs the repair-result screen by fetching pages of repair tasks on the IO dispatcher through a
 * separate closure and by relaying locally stored image entries to UI collectors. For each task,
 * transformToImageEntry downloads the original and the result image one after the other through
 * the ComfyUI client and packs both local paths into an ImageEntry. reloadFromFirstPage resets
 * currentPage and repairTasks together before fetching again. Entries reach imageEntries only
 * after fetchImageEntries has started the relay.
 */
package com.dranemex.module.picrepair.mvvm.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranemex.basemvvmlibrary.BaseModel
import com.dranemex.basemvvmlibrary.BaseViewModel
import com.dranemex.module.picrepair.api.MGComfyUIClient
import com.dranemex.module.picrepair.bean.RepairTaskData
import com.dranemex.module.picrepair.database.ImageDataRepository
import com.dranemex.module.picrepair.database.ImageEntry
import com.dranemex.module.picrepair.image.PicReslutNetDataRepository
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class PicResultViewModel(application: Application) : BaseViewModel<BaseModel>(application) {

    internal val netDataRepository = PicReslutNetDataRepository.getInstance()

    internal val imageLocalDataRepository: ImageDataRepository by lazy(PicResultViewModelImageLoaclDataRepositoryClosure2)

    private val comfyUIClient = MGComfyUIClient.create()

    private val repairTasks: MutableList<RepairTaskData> = mutableListOf()

    /**
     * With no replay, a collector that subscribes after an emission misses it, and emit waits
     * until the current subscribers have received the list.
     */
    private val mutableImageEntries = MutableSharedFlow<List<ImageEntry>>()
    val imageEntries = mutableImageEntries.asSharedFlow()
    private var currentPage = 1
    val pageSize = 1000
    var hasMore = true
    val loadStatus = MutableLiveData<LoadStatus>()
    private var statusFilter: Int? = null

    /**
     * 将 RepairTaskData 转换为 ImageEntry，并下载图片
     */
    internal suspend fun transformToImageEntry(taskData: RepairTaskData): ImageEntry {
        val (photoLocalPath, resultLocalPath) = downloadImages(taskData)
        // The timestamp is taken at conversion time in epoch milliseconds as a decimal string, not
        // read from the task.
        val createdAt = System.currentTimeMillis().toString()
        return ImageEntry(
            0,
            taskData.id.toLong(),
            photoLocalPath,
            resultLocalPath,
            taskData.taskStatus,
            taskData.repairType,
            createdAt
        )
    }

    /**
     * Bridges the callback API into a suspend call: it resumes with the local path or rethrows the
     * error in the caller. No cancellation handler is registered, so cancelling the coroutine does
     * not reach the client.
     */
    private suspend fun downloadImageCoroutine(taskUrl:String,storageUrl: String):String = suspendCancellableCoroutine { continuation ->
        comfyUIClient.downloadAndFinalize(taskUrl,storageUrl,onSuccess = { localPath ->

            continuation.resume(localPath)
        }, onError = { e ->
            continuation.resumeWithException(e)
        })
    }

    /**
     * 下载图片
     */
    private suspend fun downloadImages(taskData: RepairTaskData): Pair<String, String> {
        val photoUrl = lastPathSegment(taskData.photoUrl)
        val resultUrl = lastPathSegment(taskData.resultUrl)
        timber.log.Timber.tag(Logger.zhp).d("downloadImages-taskData.photoUrl---start-"+photoUrl)
        timber.log.Timber.tag(Logger.zhp).d("downloadImages-taskData.resultUrl---start-"+resultUrl)

        // The downloads are sequential, so if the first throws, the second is never started and
        // the exception leaves transformToImageEntry.
        val photoLocalPath = downloadImageCoroutine(photoUrl,taskData.photoStorageUrl)
        val resultLocalPath = downloadImageCoroutine(resultUrl,taskData.resultStorageUrl)

        timber.log.Timber.tag(Logger.zhp).d("downloadImages-taskData.photoUrl---end-"+photoLocalPath)
        timber.log.Timber.tag(Logger.zhp).d("downloadImages-taskData.resultUrl---end-"+resultLocalPath)

        return Pair(photoLocalPath, resultLocalPath)
    }

    private fun lastPathSegment(path:String):String {
       // split always yields at least one element, so the fallback is never used: "a/b/c.png"
       // gives "c.png", and a trailing '/' gives "".
       return  path.split('/').lastOrNull() ?: ""
    }

    /**
     * 获取任务列表
     */
    private fun fetchRepairTasksPage(page: Int, status:Int?) {
        timber.log.Timber.tag(Logger.zhp).d("Fetching repair tasks for page: $page with status: $status")
        // The launch returns at once, and the paging work runs inside the closure object.
        viewModelScope.launch(Dispatchers.IO, block = PicResultViewModelFindAllRepairTasksAddDataBaseClosure(page, this, status))
    }

    private fun reloadFromFirstPage() {
        currentPage = 1
        repairTasks.clear()
        fetchRepairTasksPage(currentPage, statusFilter)
    }

    /**
     * Reloads from the first page unless the same non-null status is already set.
     */
    fun updateStatusFilter(status: Int?) {
        val current = statusFilter
        // A null current always reloads, so calling updateStatusFilter(null) twice reloads both
        // times, while setting 2 after 2 is skipped.
        if (current == null || current != status) {
            statusFilter = status
            reloadFromFirstPage()
        }
    }

    /**
     * 获取本地图片列表数据
     */
    fun fetchImageEntries() {
        // Each call launches another collector, so two calls relay every database emission twice.
        // Collection ends when viewModelScope is cancelled.
        viewModelScope.launch {
            imageLocalDataRepository.imageEntries.collect { entries ->
                mutableImageEntries.emit(entries)
            }
        }
    }

    enum class LoadStatus {
        LOADING,
        SUCCESS,
        ERROR,
        NO_MORE_DATA
    }
}
