/*
 * Bundles an image string, an int type, a Long time and a sign.
 */
package com.dranemex.module.picrepair.bean

data class ImageSendData(
    val image: String,
    val type: Int,
    val time: Long,
    val sign: String
)
