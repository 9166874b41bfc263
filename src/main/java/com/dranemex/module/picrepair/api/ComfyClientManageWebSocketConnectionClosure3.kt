/*
 * Error callback wrapper that logs a WebSocket error's message, then forwards the same exception
 * to onError.
 */
package com.dranemex.module.picrepair.api

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils

class ComfyClientManageWebSocketConnectionClosure3(
    private val onError: (Exception) -> Unit
) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        LogUtils.e("WebSocket Error: ${exception.message}")
        onError(exception)
    }
}
