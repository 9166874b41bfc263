/*
 * Fetches one repair task by its id as a suspend function, logs the body when one arrives, and
 * returns a Result2 instead of throwing.
 */
package com.dranemex.module.picrepair.api

import com.dranemex.module.picrepair.bean.FindSingleRepairTaskResponse
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger
import kotlinx.coroutines.CoroutineScope

internal class MGComfyUIClientFindSingleRepairTasksByIdClosure2(
    private val taskId: Long
) : suspend (CoroutineScope) -> MGComfyUIClient.Result2<FindSingleRepairTaskResponse> {
    override suspend fun invoke(scope: CoroutineScope): MGComfyUIClient.Result2<FindSingleRepairTaskResponse> {
        return try {

            val response = MainRepository.findRepairTaskById(taskId)

            if (response.isSuccessful) {
                // Only a non-null body is logged and wrapped in Success; a null body becomes an
                // Error even when the status is successful.
                response.body()?.let {
                    timber.log.Timber.tag(Logger.zhp).d("MainRepository.findSingleRepairTasksById---" + it)
                    MGComfyUIClient.Result2.Success(it)
                } ?: MGComfyUIClient.Result2.Error(Exception("Empty response body"))
            } else {
                MGComfyUIClient.Result2.Error(Exception("Failed to find repair tasks"))
            }

        } catch (e: Exception) {
            // Exceptions from the repository call are caught here, so the caller never has to
            // handle them directly.
            MGComfyUIClient.Result2.Error(e)
        }
    }
}
