/*
 * Deferred action that logs the image entry and then asks the client to request a prompt for the
 * image name. It passes the stored success and error callbacks through unchanged.
 */
package com.dranemex.module.picrepair.api

import android.content.Context
import com.dranemex.module.picrepair.database.ImageEntry
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils

class ComfyClientManageWebSocketConnectionClosure(
    private val imageEntry: ImageEntry,
    private val client: ComfyClient,
    private val context: Context,
    private val imageName: String,
    private val onSuccess: (String) -> Unit,
    private val onError: (Exception) -> Unit
) : () -> Unit {
    override fun invoke() {
        LogUtils.e("sendAndProcessPrompt---$imageEntry")
        // Every invocation makes a separate requestPrompt call with the same arguments.
        client.requestPrompt(context, imageName, imageEntry, onSuccess, onError)
    }
}
