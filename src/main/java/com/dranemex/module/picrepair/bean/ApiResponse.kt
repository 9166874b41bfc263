/*
 * A generic envelope pairing a typed payload with a code and two separate message fields.
 */
package com.dranemex.module.picrepair.bean

data class ApiResponse<T>(
    val data: T,
    val code: Int,
    val message: String,
    val msg: String
)
