/*
 * Builds a paged request from the given page, the view model's pageSize and an optional status,
 * and collects the repository flow into one list. It emits that list on repairTasksFlow and then
 * sets hasMore and the load status. On failure it steps the view model's page counter back and
 * posts the error. The closure reads and writes the view model's fields directly.
 */
package com.dranemex.module.picrepair.mvvm.model

import com.dranemex.module.picrepair.bean.FindRepairTaskRequest
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.toList

/**
 * Fetches one page of repair tasks, optionally filtered by status, and publishes the result plus a
 * load status on the view model.
 */
internal class PicProcessViewModelFindAllRepairTasksClosure(
    private val page: Int,
    private val viewModel: PicProcessViewModel,
    private val repairTaskStatus: Int?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val repairTaskRequest = FindRepairTaskRequest(
                pageNum = page,
                pageSize = viewModel.pageSize,
                repairTaskStatus = repairTaskStatus
            )
            // Collect every emitted page of tasks and join them into one list
            val allRepairTaskData = viewModel.repository.findAllRepairTasks(repairTaskRequest).toList().flatten()
            Timber.tag(Logger.zhp).d("findAllRepairTasks for size ${allRepairTaskData.size} for page: $page with status: $repairTaskStatus allRepairTaskData--${viewModel.repairTasks.size}")
            viewModel.repairTasksFlow.emit(allRepairTaskData)
            // 处理加载状态
            viewModel.hasMore = !(allRepairTaskData.isEmpty())
            // Only emptiness decides the status. A page with 0 tasks gives NO_MORE_DATA, and any
            // non-empty page gives SUCCESS, even one shorter than pageSize.
            viewModel.loadStatusLiveData.postValue(
                if (viewModel.hasMore) PicProcessViewModel.LoadStatus.SUCCESS else PicProcessViewModel.LoadStatus.NO_MORE_DATA
            )
        } catch (e: Exception) {
            Timber.tag(Logger.zhp).e(e, "Error fetching repair tasks")
            // This resets the counter to the page before the one that failed. For page 3 it
            // becomes 2.
            viewModel.page = page - 1
            viewModel.errorLiveData.postValue(e)
            viewModel.loadStatusLiveData.postValue(PicProcessViewModel.LoadStatus.ERROR)
        }
    }
}
