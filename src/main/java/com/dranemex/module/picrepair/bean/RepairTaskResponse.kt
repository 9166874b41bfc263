/*
 * Holds a repair task reply: a numeric code, the task's data and a message.
 */
package com.dranemex.module.picrepair.bean

data class RepairTaskResponse(
    val code: Int,
    val data: RepairTaskData,
    val msg: String
)
