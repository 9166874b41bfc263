/*
 * A suspending function object that, when invoked, gets the RepairService implementation from
 * MainRepository and sends the held multipart image through its upload call, returning the raw
 * Retrofit response.
 */
package com.dranemex.module.picrepair.api

import com.dranemex.module.picrepair.bean.ImageUploadResponse
import kotlinx.coroutines.CoroutineScope
import okhttp3.MultipartBody
import retrofit2.Response

internal class MainRepositoryUploadImageClosure2(
    private val image: MultipartBody.Part
) : suspend (CoroutineScope) -> Response<ImageUploadResponse> {
    override suspend fun invoke(scope: CoroutineScope): Response<ImageUploadResponse> {
        val repairService = MainRepository.getApi(RepairService::class.java)
        return repairService.uploadImage(image)
    }
}
