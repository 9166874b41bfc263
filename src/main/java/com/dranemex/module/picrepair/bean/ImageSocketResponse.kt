/*
 * Pairs a type string with a SocketData payload, compared by value.
 */
package com.dranemex.module.picrepair.bean

data class ImageSocketResponse(
    val type: String,
    val data: SocketData
)
