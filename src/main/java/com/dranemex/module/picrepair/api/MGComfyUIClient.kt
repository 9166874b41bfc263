/*
 * Wraps the image repair backend for this module and turns repository responses into Result2
 * values or callback calls. The suspend functions move their work onto Dispatchers.IO with
 * withContext. createUploadImageRepairTask instead starts its own IO coroutine and reports through
 * Callback2. A direct upload takes two steps: getOSSUploadParamsSuspend fetches a presigned URL
 * and parameters, then uploadFileToOSSSuspend PUTs a JPEG of the bitmap there with headers built
 * from those parameters. Downloads go to ImageLoader, and their progress is only logged.
 */
package com.dranemex.module.picrepair.api

import android.graphics.Bitmap
import com.dranemex.module.picrepair.bean.AccelerateRequest
import com.dranemex.module.picrepair.bean.AccelerateResponse
import com.dranemex.module.picrepair.bean.FindRepairTaskRequest
import com.dranemex.module.picrepair.bean.FindRepairTaskResponse
import com.dranemex.module.picrepair.bean.FindSingleRepairTaskResponse
import com.dranemex.module.picrepair.bean.NewRepairTaskRequest
import com.dranemex.module.picrepair.bean.RepairTaskResponse
import com.dranemex.module.picrepair.bean.UnPaidUploadTaskData
import com.dranemex.module.picrepair.bean.UploadImageAliyunData
import com.dranemex.module.picrepair.image.ImageLoader
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.HttpCommonDataUtil
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * The constructor is private, so instances come only from Factory.create. Each call builds a new,
 * independent client.
 */
class MGComfyUIClient private constructor() {

    companion object Factory {
        fun create(): MGComfyUIClient {
            return MGComfyUIClient()
        }
    }

    /**
     * The first access throws IllegalStateException if no component is found. Because a Kotlin
     * lazy whose initializer throws stays uninitialized, the next access tries again.
     */
    internal val appComponent: com.jess.arms.di.component.AppComponent by lazy {
        val component = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(CommonApplication.getContext())
        if (component == null) {
            timber.log.Timber.tag(Logger.zhp).e("AppComponent is null. This should never happen.")
            throw IllegalStateException("AppComponent should never be null")
        }
        component
    }

    /**
     * Resolved on first use, so this client shares the app-wide OkHttp configuration held by
     * appComponent.
     */
    private val client: OkHttpClient by lazy {
        appComponent.okHttpClient()
    }

    // 构造方法将由工厂方法间接调用

    //图片上传完成后创建图片修复任务
    fun createUploadImageRepairTask(fromFunc: String, photoUrl: String, callback: Callback2) {
        // A fresh scope is made on each call and is not tied to any lifecycle. Both callback
        // methods run on an IO thread, so UI work in them must switch threads.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val request = NewRepairTaskRequest(photoUrl = photoUrl, repairType = fromFunc)

                HttpCommonDataUtil.getHttpCommentBean(request)

                // A Success always passes non-null data, even though Callback2 allows null.
                when (val result2 = createImageRepairTaskSuspend(request)) {
                    is Result2.Success -> {
                        callback.onSuccess(result2.data)
                    }
                    is Result2.Error -> {
                        callback.onFailure(result2.exception)
                    }
                }
            } catch (e: Exception) {
                // This catches exceptions from the repository call and also any thrown inside
                // callback.onSuccess. In that case onFailure runs after onSuccess.
                callback.onFailure(e)
            }
        }
    }

    // 上传待增强的图片，结果通过回调返回
    suspend fun uploadEnhanceImage(
        filename: String,
        imageUrl: String,
        onSuccess: (UnPaidUploadTaskData) -> Unit,
        onError: (Exception) -> Unit
    ) {
        // The closure object is the block that runs on IO. The caller suspends until it finishes,
        // and results come only through onSuccess or onError.
        withContext(
            Dispatchers.IO,
            MGComfyUIClientUploadEnhanceImageClosure2(imageUrl, onError, this@MGComfyUIClient, filename, onSuccess)
        )
    }


    fun downloadAndFinalize(
        filename: String,
        imageUrl: String,
        onSuccess: (String) -> Unit,
        onError: (Exception) -> Unit
    ) {
        handleImageStatus(
            filename,
            imageUrl,
            { progress ->
                LogUtils.e("downloadAndFinalize---" + "progress-----$progress---downloadProgress-----" + ((progress * 0.5).toInt() + 50))
            },
            MGComfyUIClientDownloadAndFinalizeClosure2(onSuccess, onError)
        )

    }

    private fun handleImageStatus(
        filename: String,
        imageUrl: String,
        onProgress: (progress: Int) -> Unit,
        onComplete: (isDownloaded: Boolean, filename: File?) -> Unit
    ) {
        LogUtils.d("Image processing status received: " + imageUrl)
        // Both the progress callback and the completion callback are passed through unchanged, so
        // when and on which thread they fire depends on ImageLoader.
        ImageLoader.downloadImage(filename, imageUrl, onProgress, onComplete)
    }

    // 创建图片修复任务，结果通过回调返回
    suspend fun processEnhanceImage(
        filename: String,
        imageUrl: String, onSuccess: (RepairTaskResponse) -> Unit, onError: (Exception) -> Unit
    ) {
        withContext(
            Dispatchers.IO,
            MGComfyUIClientProcessEnhanceImageClosure2(imageUrl, onError, this@MGComfyUIClient, filename, onSuccess)
        )
    }

    //查找有无该任务ID
    suspend fun findRepairTask(request: FindRepairTaskRequest): Result2<FindRepairTaskResponse> {
        return withContext(Dispatchers.IO, MGComfyUIClientFindRepairTaskClosure2(request))
    }

    //查找有无该任务ID
    suspend fun findSingleRepairTasksById(repairTaskId: Long): Result2<FindSingleRepairTaskResponse> {
        return withContext(Dispatchers.IO, MGComfyUIClientFindSingleRepairTasksByIdClosure2(repairTaskId))
    }

    /**
     * Returns one of two failures: a non-2xx status gives a fixed message without the status code,
     * and a 2xx with no body gives "Empty response body". Exceptions from the repository are not
     * caught here and reach the caller.
     */
    internal suspend fun createImageRepairTaskSuspend(request: NewRepairTaskRequest): Result2<RepairTaskResponse> {
        val response = MainRepository.consumeRepairTask(request)
        return if (response.isSuccessful) {
            response.body()?.let { Result2.Success(it) } ?: Result2.Error(Exception("Empty response body"))
        } else {
            Result2.Error(Exception("Failed to create image repair task"))
        }
    }

    //获取OSS预签名
    internal suspend fun getOSSUploadParamsSuspend(fileName: String, contentType: String) =
        MainRepository.getPhotoPreSignedUrl(fileName, contentType).run {
            // The return type is inferred as Result2 of the presigned response body. The success
            // and failure mapping matches createImageRepairTaskSuspend.
            if (isSuccessful) {
                body()?.let { Result2.Success(it) } ?: Result2.Error(Exception("Empty response body"))
            } else {
                Result2.Error(Exception("Failed to get OSS upload parameters"))
            }
        }

    //直接上传OSS
    internal suspend fun uploadFileToOSSSuspend(data: UploadImageAliyunData, bitmap: Bitmap): Result2<Unit> {
        // The whole compressed image is held in memory before sending.
        val requestBody = bitmap.toJpegRequestBody()

        val requestBuilder = Request.Builder()
            .url(data.data.preSignedUrl)
            .put(requestBody)
        val preSignedParam = data.data.preSignedParam

        // These three header values are copied from the presigned parameters that
        // getOSSUploadParamsSuspend returns, so that call must come first.
        requestBuilder.addHeader("OSSAccessKeyId", preSignedParam.OSSAccessKeyId)
        requestBuilder.addHeader("Signature", preSignedParam.Signature)
        requestBuilder.addHeader("Expires", preSignedParam.Expires)

        val request = requestBuilder.build()
        // execute blocks the current thread, so callers must already be off the main thread.
        // Network exceptions are not caught here and reach the caller.
        val response = client.newCall(request).execute()

        return if (response.isSuccessful) {
            Result2.Success(Unit)
        } else {
            Result2.Error(Exception("Failed to upload image to OSS"))
        }
    }

    // 将Bitmap转换为JPEG格式的RequestBody  耗时操作
    private suspend fun Bitmap.toJpegRequestBody(): RequestBody {
        val outputStream = ByteArrayOutputStream()
        // The quality is 90 on the 0–100 JPEG scale.
        compress(Bitmap.CompressFormat.JPEG, 90, outputStream) // 图片质量
        return outputStream.toByteArray().toRequestBody("image/jpeg".toMediaType())
    }

    //加速图片修复任务 参数accelerateTime加速时间  repairTaskId任务ID
    suspend fun accelerateImageRepair(accelerateTime: Int, repairTaskId: Long): Result2<AccelerateResponse> {
        // Unlike createImageRepairTaskSuspend, this catches every exception and returns it as
        // Error, so the caller always gets a Result2.
        return withContext(Dispatchers.IO) {
            try {
                val request = AccelerateRequest(accelerateTime, repairTaskId)
                val response = MainRepository.accelerateRepairTask(request)
                if (response.isSuccessful) {
                    response.body()?.let {
                        Result2.Success(it)
                    } ?: Result2.Error(Exception("Empty response body"))
                } else {
                    Result2.Error(Exception("Failed to accelerate image repair task"))
                }
            } catch (e: Exception) {
                Result2.Error(e)
            }
        }
    }

    /**
     * Because of the out variance, Error extends Result2<Nothing> and can stand in for a Result2
     * of any type.
     */
    sealed class Result2<out T> {
        data class Success<out T>(val data: T) : Result2<T>()
        data class Error(val exception: Exception) : Result2<Nothing>()
    }

    /**
     * Used only by createUploadImageRepairTask, which calls exactly one of these methods in normal
     * flow.
     */
    interface Callback2 {
        fun onSuccess(data: RepairTaskResponse?)
        fun onFailure(exception: Exception?)
    }

}
