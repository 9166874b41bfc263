/*
 * Turns a local image path into a newly created repair task by chaining three suspend calls on the
 * given client. Each call returns a Result2 that is either unwrapped or sent to onError. The OSS
 * upload parameters from step 2 are used twice: as the upload target and as the source of photoUrl
 * for the new task request. fromFunc becomes the task's repairType, and the scope argument is
 * never read.
 */
package com.dranemex.module.picrepair.api

import com.dranemex.module.picrepair.bean.NewRepairTaskRequest
import com.dranemex.module.picrepair.bean.RepairTaskResponse
import com.dranemex.module.picrepair.image.ImageLoader
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.HttpCommonDataUtil
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils
import kotlinx.coroutines.CoroutineScope

/**
 * Runs load, OSS upload and task creation in order; each step returns early through onError, so at
 * most one callback fires.
 */
internal class MGComfyUIClientProcessEnhanceImageClosure2(
    private val imagePath: String,
    private val onError: (Exception) -> Unit,
    private val client: MGComfyUIClient,
    private val fromFunc: String,
    private val onSuccess: (RepairTaskResponse) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LogUtils.d("Starting processEnhanceImage for $imagePath")

        val context = CommonApplication.getAppContext()

        // 1. 加载和调整图像
        val image = ImageLoader.loadBitmapUnderSize(context, imagePath) ?: return onError(Exception("Failed to load or resize the image."))

        // 2. 获取OSS上传参数
        val outImageName = "img_${System.currentTimeMillis()}.jpg"
        // The object name comes from the current time in milliseconds, so two calls in the same
        // millisecond ask for the same name; "userFile" is passed unchanged as the first argument.
        val uploadParams = when (val result = client.getOSSUploadParamsSuspend("userFile", outImageName)) {
            is MGComfyUIClient.Result2.Success -> result.data
            is MGComfyUIClient.Result2.Error -> return onError(result.exception)
        }


        // 3. 上传图像到OSS
        when (val result = client.uploadFileToOSSSuspend(uploadParams, image)) {
            is MGComfyUIClient.Result2.Success -> Unit
            is MGComfyUIClient.Result2.Error -> return onError(result.exception)
        }


        // 4. 创建新的修复任务
        val newRepairTaskRequest = NewRepairTaskRequest(
            photoUrl = uploadParams.data.photoUrl,
            repairType = fromFunc
        )

        // Common request fields must be filled before the task is created, since the request is
        // sent right after.
        HttpCommonDataUtil.getHttpCommentBean(newRepairTaskRequest)

        // An Error here returns after the image has already been uploaded, so onError can follow a
        // successful upload.
        val repairTaskResponse = when (val result = client.createImageRepairTaskSuspend(newRepairTaskRequest)) {
            is MGComfyUIClient.Result2.Success ->{
                // This RepairTaskResponse is handed unchanged to onSuccess.
                result.data
            }
            is MGComfyUIClient.Result2.Error -> return onError(result.exception)
        }

        // 5. 返回成功响应
        onSuccess(repairTaskResponse)
    }
}
