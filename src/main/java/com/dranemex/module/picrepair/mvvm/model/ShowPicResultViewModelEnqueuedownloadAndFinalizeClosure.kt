/*
 * Runs a coroutine body that asks the view model's comfyUIClient to download and finalize one
 * image, then reports the outcome through a ResultCallback.
 */
package com.dranemex.module.picrepair.mvvm.model

import kotlinx.coroutines.CoroutineScope

/**
 * 入队下载并最终处理结果
 */
internal class ShowPicResultViewModelEnqueuedownloadAndFinalizeClosure(
    private val showPicResultViewModel: ShowPicResultViewModel,
    private val filename: String,
    private val imagePath: String,
    private val callback: ResultCallback
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // imagePath is passed as the image URL, and both lambdas only relay to the callback, so
        // the thread the callback runs on depends on downloadAndFinalize.
        showPicResultViewModel.comfyUIClient.downloadAndFinalize(
            filename = filename,
            imageUrl = imagePath,
            onSuccess = { resultPath -> callback.onSuccess(resultPath) },
            onError = { error -> callback.onError(error) }
        )
    }
}
