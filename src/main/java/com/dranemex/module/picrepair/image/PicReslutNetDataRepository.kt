/*
 * Exposes the remote repair-task query as cold Flows backed by one lazily created, process-wide
 * instance. Each collection calls findRepairTask once and emits the rows on success. On error it
 * rethrows the client's exception, so collectors handle failure with the usual flow operators.
 */
package com.dranemex.module.picrepair.image

import com.dranemex.module.picrepair.api.MGComfyUIClient
import com.dranemex.module.picrepair.bean.FindRepairTaskRequest
import com.dranemex.module.picrepair.bean.RepairTaskData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PicReslutNetDataRepository private constructor() {

    private val comfyClient: MGComfyUIClient = MGComfyUIClient.create()

    fun findAllRepairTasks(request: FindRepairTaskRequest): Flow<List<RepairTaskData>> = flow {
        val result = comfyClient.findRepairTask(request)
        when (result) {
            is MGComfyUIClient.Result2.Success -> emit(result.data.rows)
            is MGComfyUIClient.Result2.Error -> throw result.exception
        }
    }

    internal fun findPaginatedRepairTasks(
        pageNum: Int,
        pageSize: Int,
        taskId: Long?
    ): Flow<List<RepairTaskData>> = flow {
        val request = FindRepairTaskRequest(pageNum = pageNum, pageSize = pageSize, taskId = taskId)
        when (val result = comfyClient.findRepairTask(request)) {
            is MGComfyUIClient.Result2.Success -> {
                val rows = result.data.rows
                // An empty page emits nothing, so the flow completes without any list, whereas
                // findAllRepairTasks emits an empty list in the same case.
                if (rows.isNotEmpty()) {
                    emit(rows)
                }
            }

            is MGComfyUIClient.Result2.Error -> throw result.exception
        }
    }


    companion object {
        @Volatile
        private var INSTANCE: PicReslutNetDataRepository? = null

        fun getInstance(): PicReslutNetDataRepository {
            // Volatile plus the second null check inside synchronized means only one instance is
            // built even when threads race here.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: PicReslutNetDataRepository().also { INSTANCE = it }
            }
        }
    }
}
