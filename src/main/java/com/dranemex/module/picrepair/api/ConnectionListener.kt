/*
 * WebSocket listener that turns socket events into three callbacks. Opening calls onOpened. Each
 * text message is logged, parsed from JSON into an ImageSocketResponse and passed to
 * onMessageReceived. Closing, closed and failure events each become a new Exception for onError,
 * and binary messages use the library's default handling.
 */
package com.dranemex.module.picrepair.api

import com.google.gson.Gson
import com.dranemex.module.picrepair.bean.ImageSocketResponse
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class ConnectionListener(
    private val onOpened: () -> Unit,
    private val onMessageReceived: (bean: ImageSocketResponse) -> Unit,
    private val onError: (Exception) -> Unit
) : WebSocketListener() {

    override fun onOpen(webSocket: WebSocket, response: Response) {
        onOpened()
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        LogUtils.e("WebSocket connection onClosed: $reason")
        // Both onClosing and onClosed report an error, so one close sequence can call onError
        // twice.
        onError(Exception("WebSocket connection closed: $reason"))
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        LogUtils.e("WebSocket connection onClosing: $reason")
        onError(Exception("WebSocket is closing: $reason"))
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        LogUtils.e("WebSocket connection onFailure: ${t.message}")
        // Only the message text is kept, and the original throwable is not attached as the cause.
        onError(Exception("WebSocket connection failed: ${t.message}"))
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        LogUtils.e("WebSocket connection onMessage------$text")
        // Malformed JSON makes Gson throw here, so onMessageReceived is not called for that
        // message.
        val response = Gson().fromJson(text, ImageSocketResponse::class.java)
        onMessageReceived(response)
    }
}
