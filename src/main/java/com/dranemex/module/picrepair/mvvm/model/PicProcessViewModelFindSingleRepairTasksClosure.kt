/*
 * Fetches one repair task by id through the view model's comfyUI client. It emits the task as a
 * one-element list on the same repairTasksFlow that paged loads use. An Error result instead posts
 * its exception to errorLiveData.
 */
package com.dranemex.module.picrepair.mvvm.model

import com.dranemex.module.picrepair.api.MGComfyUIClient
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger
import timber.log.Timber

/**
 * Looks up one repair task by id and emits it to repairTasksFlow as a single-element list.
 */
internal class PicProcessViewModelFindSingleRepairTasksClosure(
    private val repairTaskId: Long,
    private val viewModel: PicProcessViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        Timber.tag(Logger.zhp).d("mgComfyUIClient.findSingleRepairTasksById---$repairTaskId")

        // Neither branch touches loadStatusLiveData or hasMore. Nothing is emitted on error.
        when (val result = viewModel.comfyUIClient.findSingleRepairTasksById(repairTaskId)) {
            is MGComfyUIClient.Result2.Success -> {
                viewModel.repairTasksFlow.emit(listOf(result.data.data))
            }
            is MGComfyUIClient.Result2.Error -> {
                viewModel.errorLiveData.postValue(result.exception)
            }
        }
    }
}
