/*
 * Fetches one page of repair tasks and stores locally the ones not already present in the local
 * image repository. It first builds a request from the page, the optional status and the view
 * model's page size. For each task whose id is missing locally, it starts an async job that
 * produces an entry, then awaits the jobs and adds the non-null entries. Finally it updates
 * hasMore and posts a load status, and it posts ERROR if any step throws.
 */
package com.dranemex.module.picrepair.mvvm.model

import com.dranemex.module.picrepair.bean.FindRepairTaskRequest
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.toList

/**
 * 拉取修复任务，并把本地尚不存在的任务写入本地数据库
 */
internal class PicResultViewModelFindAllRepairTasksAddDataBaseClosure(
    private val page: Int,
    private val picResultViewModel: PicResultViewModel,
    private val repairTaskStatus: Int?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {


            val params = FindRepairTaskRequest(
                repairTaskStatus = repairTaskStatus,
                pageNum = page,
                pageSize = picResultViewModel.pageSize,
            )

            val repairTasks = picResultViewModel.netDataRepository.findAllRepairTasks(params).toList()
            // The flow may emit several lists; toList collects every emission and flatten merges
            // them into one list of tasks.
            val dataList = repairTasks.flatten()
            Timber.tag(Logger.zhp).d("Fetching repair tasks for page: $page with size: ${dataList.size}")

            val imageEntriesToAdd = dataList.mapNotNull { data ->
                if (!picResultViewModel.imageLocalDataRepository.exists(data.id.toLong())) {
                    // Jobs start right away in the given scope, so they can run concurrently.
                    scope.async(
                        block = PicResultViewModelFindAllRepairTasksAddDataBaseClosure1x1x1(picResultViewModel, data)
                    )
                } else {
                    null
                }
            }
            // Awaiting follows dataList order, so entries are added in task order even if the jobs
            // finish in another order.
            imageEntriesToAdd.forEach { deferred ->
                val entry = deferred.await()
                if (entry != null) {
                    picResultViewModel.imageLocalDataRepository.addImageEntry(entry)
                }
            }

            // hasMore depends only on the page being non-empty, so a page whose tasks all exist
            // locally still reports SUCCESS; an empty page reports NO_MORE_DATA.
            picResultViewModel.hasMore = dataList.isNotEmpty()
            picResultViewModel.loadStatus.postValue(
                if (picResultViewModel.hasMore) PicResultViewModel.LoadStatus.SUCCESS
                else PicResultViewModel.LoadStatus.NO_MORE_DATA
            )
        } catch (e: Exception) {
            Timber.tag(Logger.zhp).e(e, "Error fetching repair tasks")
            picResultViewModel.loadStatus.postValue(PicResultViewModel.LoadStatus.ERROR)
        }
    }
}
