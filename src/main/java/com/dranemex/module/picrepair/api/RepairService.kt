/*
 * Declares the Retrofit calls for picture repair. Progress polling and single-image extras go to
 * the configured server, and image upload goes to a path under the base URL. Task paging,
 * creation, lookup, acceleration and presigned-URL requests go to a fixed host. Each call hands
 * back the Retrofit Response, so callers must check the status and body themselves.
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
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface RepairService {
    /**
     * The leading slash makes Retrofit resolve this path from the host root of the base URL, so
     * any path segment in the base URL is dropped; the boolean is sent as a query value.
     */
    @GET("/sdapi/v1/progress")
    suspend fun getProgress(@Query("skip_current_image") skipCurrentImage: Boolean): Response<ProgressResponse>

    @POST("/sdapi/v1/extra-single-image")
    suspend fun extraSingleImage(@Body request: ExtraSingleImageRequest): Response<ExtraSingleImageResponse>

    /**
     * There is no leading slash, so this path is appended to the base URL's own path. The single
     * part already carries the file content and its form field name.
     */
    @Multipart
    @POST("upload/image")
    suspend fun uploadImage(
        @Part image: MultipartBody.Part,
    ): Response<ImageUploadResponse>

    /**
     * A full URL here overrides the base URL, so this and the other task calls reach the fixed
     * host however the client's base URL is set.
     */
    @POST("https://service.example/api/repair-app/repairTaskRecord/app/findRepairTaskPage")
    suspend fun findRepairTaskPage(@Body request: FindRepairTaskRequest): Response<FindRepairTaskResponse>

    //下载图片
    @GET
    @Streaming
    suspend fun downloadImage(@Url url: String): Call<ResponseBody>

    @POST("https://service.example/api/repair-app/repairTaskRecord/app/consumeRepairTask")
    suspend fun consumeRepairTask(@Body request: NewRepairTaskRequest): Response<RepairTaskResponse>

    /**
     * Both values are sent as query parameters, which Retrofit URL-encodes; the reply describes
     * the presigned upload target.
     */
    @GET("https://service.example/api/repair-app/repairTaskRecord/photoPreSignedUrl")
    suspend fun getPhotoPreSignedUrl(
        @Query("basePath") basePath: String,
        @Query("fileName") fileName: String
    ): Response<UploadImageAliyunData>

    @POST("https://service.example/api/repair-app/repairTaskRecord/app/repairTaskAccelerate")
    suspend fun accelerateRepairTask(@Body request: AccelerateRequest): Response<AccelerateResponse>

    /**
     * The task id goes in the query string rather than in the body.
     */
    @GET("https://service.example/api/repair-app/repairTaskRecord/app/findRepairTaskById")
    suspend fun findRepairTaskById(@Query("taskId") taskId: Long): Response<FindSingleRepairTaskResponse>
}
