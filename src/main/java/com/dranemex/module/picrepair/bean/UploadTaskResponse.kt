/*
 * Holds a response with a code, repair task data and a message string.
 */
package com.dranemex.module.picrepair.bean

data class UploadTaskResponse(
        val code: Int,
        val data:  RepairTaskData,
        val msg: String
)
