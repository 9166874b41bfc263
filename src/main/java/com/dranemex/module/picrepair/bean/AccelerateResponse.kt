/*
 * The reply to accelerateRepairTask: a status code, a boolean result and a message.
 */
package com.dranemex.module.picrepair.bean

data class AccelerateResponse(
    val code: Int,
    val data: Boolean,
    val msg: String
)
