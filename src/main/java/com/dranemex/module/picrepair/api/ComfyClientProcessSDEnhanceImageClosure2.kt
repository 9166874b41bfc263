/*
 * Suspending call that ignores its coroutine scope and returns the raw Retrofit progress response
 * from MainRepository.getProgress, called with false.
 */
package com.dranemex.module.picrepair.api

import com.dranemex.module.picrepair.bean.ProgressResponse
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

class ComfyClientProcessSDEnhanceImageClosure2 : suspend (CoroutineScope) -> Response<ProgressResponse> {
    override suspend fun invoke(scope: CoroutineScope): Response<ProgressResponse> {
        return MainRepository.getProgress(false)
    }
}
