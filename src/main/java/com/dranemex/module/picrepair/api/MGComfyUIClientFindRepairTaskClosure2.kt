/*
 * Runs one repair-task page lookup as a suspend function and returns a Result2 instead of
 * throwing.
 */
package com.dranemex.module.picrepair.api

import com.dranemex.module.picrepair.bean.FindRepairTaskRequest
import com.dranemex.module.picrepair.bean.FindRepairTaskResponse
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.HttpCommonDataUtil
import kotlinx.coroutines.CoroutineScope

internal class MGComfyUIClientFindRepairTaskClosure2(
    private val request: FindRepairTaskRequest
) : suspend (CoroutineScope) -> MGComfyUIClient.Result2<FindRepairTaskResponse> {
    override suspend fun invoke(scope: CoroutineScope): MGComfyUIClient.Result2<FindRepairTaskResponse> {
        return try {
            // 1. 构造请求体
            HttpCommonDataUtil.getHttpCommentBean(request)

            val response = MainRepository.findRepairTaskPage(request)

            if (response.isSuccessful) {
                // A successful status with a null body is still reported as an Error.
                response.body()?.let {
                    MGComfyUIClient.Result2.Success(it)
                } ?: MGComfyUIClient.Result2.Error(Exception("Empty response body"))
            } else {
                // The status code and error body are not kept; only a fixed message is returned.
                MGComfyUIClient.Result2.Error(Exception("Failed to find repair tasks"))
            }

        } catch (e: Exception) {
            // Any Exception raised while preparing or sending the request becomes an Error that
            // carries that exception, so callers only branch on Result2.
            MGComfyUIClient.Result2.Error(e)
        }
    }
}
