/*
 * Exposes image repair work to the UI through LiveData. Each public action launches a coroutine on
 * the shared client. Results land in repairTasks, the accelerate flag or unPaidUploadData. Every
 * failure, whether returned by the client or thrown, goes to errorLiveData. Each task result
 * replaces the list with a single entry, which currentTask reads back. After an acceleration
 * succeeds, that task is fetched again so the list shows its updated state.
 */
package com.dranemex.module.picrepair.mvvm.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranemex.basemvvmlibrary.BaseViewModel
import com.dranemex.basemvvmlibrary.BaseModel
import com.dranemex.module.picrepair.api.MGComfyUIClient
import com.dranemex.module.picrepair.bean.RepairTaskData
import com.dranemex.module.picrepair.bean.UnPaidUploadTaskData
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil
import kotlinx.coroutines.launch

class PicEnhanceViewModel(application: Application) : BaseViewModel<BaseModel>(application) {
    private val client = MGComfyUIClient.create()

    private val repairTasks = MutableLiveData<List<RepairTaskData?>?>()

    private val loadingState = MutableLiveData<Boolean>()

    val errorLiveData = MutableLiveData<Exception>()

    private val unPaidUploadData = MutableLiveData<UnPaidUploadTaskData?>()

    fun getUnPaidUploadLiveData(): MutableLiveData<UnPaidUploadTaskData?> {
        return unPaidUploadData
    }

    /**
     * Another name for loadingState, so posting through it updates that same LiveData.
     */
    val accelerateResult: MutableLiveData<Boolean>
        get() = loadingState

    fun getRepairTasksLiveData(): MutableLiveData<List<RepairTaskData?>?> {
        return repairTasks
    }

    /**
     * First element of the posted list, or null when nothing was posted or the list is empty; the
     * element itself may also be null.
     */
    val currentTask: RepairTaskData?
        get() {
            val taskList = repairTasks.value
            if (!taskList.isNullOrEmpty()) {
                val task = taskList[0]
                return task
            }
            return null
        }

    fun accelerateRepair(accelerateTime: Int, repairTaskId: Long) {
        executeWithCatch {
            val res = client.accelerateImageRepair(accelerateTime, repairTaskId)
            when (res) {
                is MGComfyUIClient.Result2.Success -> {
                    // Posted before the refetch below is launched; the refetch then runs in its
                    // own coroutine.
                    accelerateResult.postValue(res.data.data)
                    findSingleRepairTasks(repairTaskId)
                }

                is MGComfyUIClient.Result2.Error -> {
                    errorLiveData.postValue(res.exception)
                }
            }
        }
    }

    private fun findSingleRepairTasks(taskId: Long) {
        executeWithCatch {
            val res = client.findSingleRepairTasksById(taskId)
            when (res) {
                is MGComfyUIClient.Result2.Success -> {
                    // Replaces the whole list with just this one task.
                    repairTasks.postValue(listOf(res.data.data))
                }

                is MGComfyUIClient.Result2.Error -> {
                    errorLiveData.postValue(res.exception)
                }
            }
        }
    }

    // Runs the block in viewModelScope and posts any exception to errorLiveData.
    private fun executeWithCatch(executeBlock: suspend () -> Unit) {
        // Exceptions from the block do not escape the coroutine; they are posted to errorLiveData
        // instead.
        viewModelScope.launch {
            try {
                executeBlock()
            } catch (e: Exception) {
                errorLiveData.postValue(e)
            }
        }
    }

    fun processImage(imagePath: String,fromFunc: String) {
        executeWithCatch {
           // Failures the client reports come through the second callback, and thrown ones through
           // executeWithCatch, so both end up in errorLiveData.
           client.processEnhanceImage(fromFunc,imagePath, {
               repairTasks.postValue(listOf(it.data))
           }, {
               errorLiveData.postValue(it)
           })
        }
    }

    fun unPaidUploadTask(imagePath: String, fromFunc: String) {
        executeWithCatch {
            client.uploadEnhanceImage(fromFunc, imagePath, {
                timber.log.Timber.tag(Logger.zhp).d("unPaidUploadTask-----success$it")

                // The whole result and two of its fields are written to preferences before
                // observers are notified.
                PrefsUtil.getInstance().putObject("KEY_HAS_PICPAIR_UPLOAD_DATA",it)

                PrefsUtil.getInstance().putString("KEY_REPAIRTYPE_PICPAIR_UPLOAD_DATA",it.repairType)
                PrefsUtil.getInstance().putString("KEY_PHOTOURL_PICPAIR_UPLOAD_DATA",it.photoUrl)

                unPaidUploadData.postValue(it)
            }, {
                errorLiveData.postValue(it)
            })
        }
    }
}
