/*
 * Keeps a paged list of repair tasks, filtered by an optional status, and offers actions on single
 * tasks: downloading a task's two images and speeding up its repair. Setting a new status resets
 * the shared page counter and task list, then loads page 1, and loadNextPage asks for later pages
 * while hasMore is true. Every fetch is launched in viewModelScope without waiting. Calls wrapped
 * by executeWithCatch report thrown exceptions through errorLiveData, and accelerateResult carries
 * the outcome of an acceleration request.
 */
package com.dranemex.module.picrepair.mvvm.model

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.dranemex.basemvvmlibrary.BaseModel
import com.dranemex.basemvvmlibrary.BaseViewModel
import com.dranemex.module.picrepair.api.MGComfyUIClient
import com.dranemex.module.picrepair.bean.RepairTaskData
import com.dranemex.module.picrepair.image.PicReslutNetDataRepository
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger
import timber.log.Timber
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class PicProcessViewModel(application: Application) : BaseViewModel<BaseModel>(application) {

    internal val repository = PicReslutNetDataRepository.getInstance()
    private val imageLoaclDataRepository by lazy(PicProcessViewModelImageLoaclDataRepositoryClosure2)
    internal val comfyUIClient = MGComfyUIClient.create()

    /**
     * Starts as null and is passed unchanged as the status filter, so null means no status has
     * been chosen yet.
     */
    private var repairTaskStatus: Int? = null

    val accelerateResult = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<Exception>()

    // repairTasks 为可变的普通 List 类型，类型为 List<RepairTaskData>
    internal val repairTasks: MutableList<RepairTaskData> = mutableListOf()

    // 创建 MutableSharedFlow 用于发送 List<RepairTaskData> 数据
    internal val repairTasksFlow = MutableSharedFlow<List<RepairTaskData>>()
    val repairTasksStateFlow: SharedFlow<List<RepairTaskData>> = repairTasksFlow.asSharedFlow()

    // 将 SharedFlow 转换为 LiveData
    private val repairTasksLiveData: LiveData<List<RepairTaskData>> = repairTasksFlow.asLiveData()

    /**
     * Pages are counted from 1, and loadNextPage only advances this counter while hasMore is true.
     */
    internal var page = 1
    val pageSize = 10
    var hasMore = true

    val loadStatusLiveData = MutableLiveData<LoadStatus>()

    init {
        Timber.tag(Logger.zhp).d("Initial fetch of repair tasks")
    }

    /**
     * The list is cleared before page 1 is requested, so results fetched under the old status are
     * not mixed with results for the new one.
     */
    private fun resetPagination() {
        page = 1
        repairTasks.clear()
        findAllRepairTasks(page, repairTaskStatus) // 重置分页并重新加载第一页数据
    }

    enum class LoadStatus {
        LOADING, SUCCESS, ERROR, NO_MORE_DATA
    }

    /**
     * Turns the callback download into a suspend call: the success callback resumes with the
     * string it receives, and the failure callback makes the exception surface at the caller.
     */
    internal suspend fun downloadImageCoroutine(url: String, localPath: String): String = suspendCancellableCoroutine { continuation ->
        comfyUIClient.downloadAndFinalize(url, localPath, {
            continuation.resume(it)
        }, { exception ->
            continuation.resumeWithException(exception) })
    }

    /**
     * Both downloads run at the same time inside coroutineScope. If either one fails, the scope
     * cancels the other and rethrows the error. On success the pair is ordered as (original photo
     * path, result image path).
     */
    internal suspend fun downloadImages(taskData: RepairTaskData): Pair<String, String> = coroutineScope {
        var localImagePath: String = ""
        var origPhotoPath: String = ""
        // 异步执行第一个下载任务
        val originalImageDeferred = async {
            downloadImageCoroutine(taskData.photoUrl, taskData.photoStorageUrl)
        }
        // 异步执行第二个下载任务
        val enhancedImageDeferred = async {
            downloadImageCoroutine(taskData.resultUrl, taskData.resultStorageUrl)
        }
        // 等待所有下载完成
        // 使用第一个结果
        origPhotoPath= originalImageDeferred.await()
            // 使用第二个结果
        localImagePath= enhancedImageDeferred.await()
        return@coroutineScope Pair(origPhotoPath, localImagePath)
    }

    /**
     * Each call starts its own coroutine, so several wrapped actions can run at once. Any
     * Exception from the block is logged and posted, not rethrown.
     */
    private fun executeWithCatch(executeBlock: suspend () -> Unit) {
        viewModelScope.launch {
            try {
                executeBlock.invoke()
            } catch (e: Exception) {
                Timber.tag(Logger.zhp).e(e, "Exception in executeWithCatch")
                errorLiveData.postValue(e)
            }
        }
    }

    /**
     * The call returns as soon as the coroutine is launched, so page and status are passed as
     * values read at call time.
     */
    private fun findAllRepairTasks(page: Int, repairTaskStatus: Int?) {
        Timber.tag(Logger.zhp).d("Fetching repair tasks for page: $page with status: $repairTaskStatus")
        viewModelScope.launch(block = PicProcessViewModelFindAllRepairTasksClosure(page, this, repairTaskStatus))
    }

    fun setRepairTaskStatus(status: Int?) {
        // While the stored status is null, every call reloads. Calling with null twice refreshes
        // twice. Calling with 2 and then 2 again refreshes only once.
        if (repairTaskStatus == null || repairTaskStatus != status) {
            repairTaskStatus = status
            resetPagination()
        }
    }

    /**
     * An Error result is posted the same way as an exception thrown inside executeWithCatch, so
     * observers see both kinds of failure on errorLiveData.
     */
    fun accelerateRepair(accelerateTime: Int, repairTaskId: Long) {
        Timber.tag(Logger.zhp).d("Accelerate repair called with time: $accelerateTime and task ID: $repairTaskId")
        executeWithCatch {
            val response = comfyUIClient.accelerateImageRepair(accelerateTime, repairTaskId)
            when (response) {
                is MGComfyUIClient.Result2.Success -> {
                    accelerateResult.postValue(response.data.data)
                    Timber.tag(Logger.zhp).d("Resetting pagination and refreshing list")
                    // Only this one task is fetched again. The page counter and the list are not
                    // reset.
                    findSingleRepairTasks(repairTaskId)
                }
                is MGComfyUIClient.Result2.Error -> {
                    Timber.tag(Logger.zhp).e(response.exception, "Error in accelerateImageRepair")
                    errorLiveData.postValue(response.exception)
                }
            }
        }
    }

    fun findSingleRepairTasks(repairTaskId: Long) {
        Timber.tag(Logger.zhp).d("findSingleRepairTasks repair called with time: and task ID: $repairTaskId")
        executeWithCatch(PicProcessViewModelFindSingleRepairTasksClosure(repairTaskId, this))
    }

    // After a paid skip of the queue: the server has moved the task on, so it is fetched again
    fun accelerateByVip(repairTaskId: Long) {
        findSingleRepairTasks(repairTaskId)
    }

    fun loadNextPage() {
        // For example, with page 3 the counter becomes 4 and page 4 is requested.
        if (hasMore) {
            Timber.tag(Logger.zhp).d("Loading next page of repair tasks. Current page: $page and repairTaskStatus: $repairTaskStatus")
            // The page counter advances before the request; a failed request steps it back, so the
            // next load-more asks for the same page again.
            page++  // Increment the page number
            findAllRepairTasks(page, repairTaskStatus) // 加载下一页数据
        } else {
            // Once hasMore is false, no request is made and the page counter stays as it is.
            Timber.tag(Logger.zhp).d("No more data to load. Not loading next page.")
        }
    }
}
