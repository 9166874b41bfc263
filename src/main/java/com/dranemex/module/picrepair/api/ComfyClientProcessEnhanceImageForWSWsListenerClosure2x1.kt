/*
 * WebSocket listener for one image-processing exchange. On open it sends a JSON request carrying
 * the image name, the count, a timestamp in seconds and its signature, followed by an empty binary
 * frame. Each text message is parsed, and only a SUCCESS status leads to work. The returned base64
 * image is cached on an IO coroutine, and then onSuccess or onError runs on the main thread while
 * the client state becomes Success or Failure. Transport failures also report onError and set
 * Failure on the main thread.
 */
package com.dranemex.module.picrepair.api

import com.google.gson.Gson
import com.dranemex.module.picrepair.bean.ImageReceiveData
import com.dranemex.module.picrepair.bean.ImageSendData
import com.dranemex.module.picrepair.image.ImageLoader
import com.dranemex.module.picrepair.util.TimestampSigner
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

class ComfyClientProcessEnhanceImageForWSWsListenerClosure2x1(
    private val imageName: String,
    private val imageCount: Int,
    private val onSuccess: (String) -> Unit,
    private val client: ComfyClient,
    private val onError: (Exception) -> Unit
) : WebSocketListener() {

    override fun onOpen(webSocket: WebSocket, response: Response) {
        // 构建并发送数据包信息
        val timestamp = System.currentTimeMillis() / 1000
        val sign = TimestampSigner.sign(timestamp)
        val sendData = ImageSendData(imageName, imageCount, timestamp, sign)
        val json: String = Gson().toJson(sendData)
        webSocket.send(json)
        webSocket.send(ByteString.EMPTY)
        LogUtils.e("ws_image--onOpen--send")
    }

    /**
     * Closing events are only logged here and never reach onError, unlike onFailure.
     */
    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        LogUtils.e("WebSocket connection onClosed: $reason")
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        LogUtils.e("WebSocket connection onClosing: $reason")
    }

    /**
     * A failure is logged, reported through onError on the main thread, and the status is set to
     * Failure.
     */
    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        LogUtils.e("WebSocket connection onFailure: ${t.message}")
        GlobalScope.launch(Dispatchers.Main) {
            onError(Exception(t.message, t))
            client.mutableState.value = RepairState.Failure
        }
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        val data = Gson().fromJson(text, ImageReceiveData::class.java)
        val status = data.msg
        LogUtils.e("ws_image--onMessage--$status")
        // Any other status is only logged and fires no callback, so the caller hears nothing until
        // SUCCESS arrives or a failure occurs.
        if (status == "SUCCESS") {
            val returnedBase64Image = data.image
            // Decoding and writing the cached file run off the main thread. Only the callbacks and
            // the state changes switch back to Main.
            GlobalScope.launch(Dispatchers.IO) {
                val filePath: String? = ImageLoader.saveBase64ImageToCache(
                    CommonApplication.getAppContext(),
                    returnedBase64Image
                )
                // 确保在主线程执行回调
                withContext(Dispatchers.Main) {
                    if (filePath != null) {
                        onSuccess(filePath)
                        // The Success state is set after onSuccess has already run with the cached
                        // path.
                        client.mutableState.value = RepairState.Success
                        // Close code 1001 is sent only after the result has been delivered, so the
                        // later onClosing and onClosed calls just log.
                        webSocket.close(1001, "Image received successfully")
                        LogUtils.e("ws_image--ImageProcessStatus.SUCCESS--$filePath")
                    } else {
                        onError(Exception("Failed to cache the returned image."))
                        client.mutableState.value = RepairState.Failure
                    }
                }
            }
        }
    }
}
