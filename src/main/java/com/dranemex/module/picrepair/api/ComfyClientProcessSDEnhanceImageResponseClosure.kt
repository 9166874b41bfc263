/*
 * Wraps a single-image enhancement request as a suspend function of a CoroutineScope. Invoking it
 * ignores the scope and returns MainRepository.extraSingleImage's raw Retrofit response unchanged.
 */
package com.dranemex.module.picrepair.api

import com.dranemex.module.picrepair.bean.ExtraSingleImageRequest
import com.dranemex.module.picrepair.bean.ExtraSingleImageResponse

import kotlinx.coroutines.CoroutineScope

import retrofit2.Response

internal class ComfyClientProcessSDEnhanceImageResponseClosure(
    private val request: ExtraSingleImageRequest
) : suspend (CoroutineScope) -> Response<ExtraSingleImageResponse> {

    override suspend fun invoke(scope: CoroutineScope): Response<ExtraSingleImageResponse> {
        return MainRepository.extraSingleImage(request)
    }
}
