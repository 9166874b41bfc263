/*
 * Serves repair-task, progress, image and pre-signed URL calls by handing each one to a Retrofit
 * implementation of RepairService that the app's dependency-injection component supplies. Each
 * override switches to Dispatchers.IO, so callers may call from the main thread. Most of them look
 * up the service through getApi on every call and pass their arguments through unchanged. The
 * object holds no state of its own between calls.
 */
package com.dranemex.module.picrepair.api

import com.dranemex.module.picrepair.bean.AccelerateRequest
import com.dranemex.module.picrepair.bean.AccelerateResponse
import com.dranemex.module.picrepair.bean.ExtraSingleImageRequest
import com.dranemex.module.picrepair.bean.ExtraSingleImageResponse
import com.dranemex.module.picrepair.bean.FindRepairTaskRequest
import com.dranemex.module.picrepair.bean.FindRepairTaskResponse
import com.dranemex.module.picrepair.bean.FindSingleRepairTaskResponse
import com.dranemex.module.picrepair.bean.ImageUploadResponse
import com.dranemex.module.picrepair.bean.NewRepairTaskRequest
import com.dranemex.module.picrepair.bean.ProgressResponse
import com.dranemex.module.picrepair.bean.RepairTaskResponse
import com.dranemex.module.picrepair.bean.UploadImageAliyunData
import com.dranemex.module.picrepair.http.BaseRepository
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

/**
 * A single shared instance that implements RepairService itself, so callers can depend on the
 * interface while every call is delegated to the Retrofit-built implementation of that same
 * interface.
 */
object MainRepository : BaseRepository(), RepairService {

    /**
     * Takes the AppComponent from the application context and asks its repository manager for a
     * service of the given class. If the component is null, error() throws IllegalStateException,
     * which reaches the caller of whichever repository method was running.
     */
    internal suspend fun <T> getApi(clazz: Class<T>): T =
        (com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(CommonApplication.getApplication())
            ?: error("AppComponent should never be null")).repositoryManager().obtainRetrofitService(clazz)

    override suspend fun getProgress(skipCurrentImage: Boolean): Response<ProgressResponse> =
        withContext(Dispatchers.IO) { getApi(RepairService::class.java).getProgress(skipCurrentImage) }

    override suspend fun consumeRepairTask(request: NewRepairTaskRequest): Response<RepairTaskResponse> =
        withContext(Dispatchers.IO) {
            getApi(RepairService::class.java).consumeRepairTask(
                request
            )
        }

    override suspend fun extraSingleImage(request: ExtraSingleImageRequest): Response<ExtraSingleImageResponse> =
        withContext(Dispatchers.IO) {
            getApi(RepairService::class.java).extraSingleImage(
                request
            )
        }

    override suspend fun findRepairTaskPage(request: FindRepairTaskRequest): Response<FindRepairTaskResponse> =
        withContext(Dispatchers.IO) {
            getApi(RepairService::class.java).findRepairTaskPage(
                request
            )
        }

    /**
     * Unlike the other overrides, the work is passed to withContext as a prebuilt block object
     * made from the file part rather than as an inline lambda. It still runs on Dispatchers.IO.
     */
    override suspend fun uploadImage(file: MultipartBody.Part): Response<ImageUploadResponse> =
        withContext(Dispatchers.IO, MainRepositoryUploadImageClosure2(file))

    /**
     * Only creates the Retrofit Call on the IO dispatcher. No request is sent until the caller
     * executes or enqueues the returned Call.
     */
    override suspend fun downloadImage(fileUrl: String): Call<ResponseBody> =
        withContext(Dispatchers.IO) { getApi(RepairService::class.java).downloadImage(fileUrl) }

    override suspend fun getPhotoPreSignedUrl(
        basePath: String,
        fileName: String
    ): Response<UploadImageAliyunData> =
        withContext(Dispatchers.IO) {
            getApi(RepairService::class.java).getPhotoPreSignedUrl(
                basePath, fileName
            )
        }

    override suspend fun accelerateRepairTask(request: AccelerateRequest): Response<AccelerateResponse> =
        withContext(Dispatchers.IO) {
            getApi(RepairService::class.java).accelerateRepairTask(
                request
            )
        }

    override suspend fun findRepairTaskById(taskId: Long): Response<FindSingleRepairTaskResponse> =
        withContext(Dispatchers.IO) { getApi(RepairService::class.java).findRepairTaskById(taskId) }

}
