/*
 * Uploads a local image as a suspend step and reports the result through callbacks. It first loads
 * a size-limited bitmap, then asks the client for OSS upload parameters, then uploads the bitmap
 * with those parameters. Each failing step calls onError and returns at once, so onSuccess runs
 * only after all three steps succeed.
 */
package com.dranemex.module.picrepair.api

import com.dranemex.module.picrepair.bean.UnPaidUploadTaskData
import com.dranemex.module.picrepair.image.ImageLoader
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils
import kotlinx.coroutines.CoroutineScope

internal class MGComfyUIClientUploadEnhanceImageClosure2(
    private val imagePath: String,
    private val onError: (Exception) -> Unit,
    private val client: MGComfyUIClient,
    private val fromFunc: String,
    private val onSuccess: (UnPaidUploadTaskData) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LogUtils.d("Starting uploadEnhanceImage for $imagePath")

        val context = CommonApplication.getAppContext()

        // 1. 加载和调整图像
        val image = ImageLoader.loadBitmapUnderSize(context, imagePath) ?: return onError(Exception("Failed to load or resize the image."))

        // 2. 获取OSS上传参数
        val outImageName = "img_${System.currentTimeMillis()}.jpg"
        // Parameters are requested for a name built from the current time in milliseconds, and
        // their data.photoUrl later becomes the remote address passed to onSuccess.
        val uploadParams = when (val result = client.getOSSUploadParamsSuspend("userFile", outImageName)) {
            is MGComfyUIClient.Result2.Success -> result.data
            is MGComfyUIClient.Result2.Error -> return onError(result.exception)
        }


        // 3. 上传图像到OSS
        when (val result = client.uploadFileToOSSSuspend(uploadParams, image)) {
            is MGComfyUIClient.Result2.Success -> Unit
            is MGComfyUIClient.Result2.Error -> return onError(result.exception)
        }

        // The result pairs the original local path with the remote photo URL and the fromFunc
        // value as given.
        onSuccess(UnPaidUploadTaskData(imagePath, uploadParams.data.photoUrl, fromFunc))
    }
}
