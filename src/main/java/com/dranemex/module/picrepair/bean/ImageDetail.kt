/*
 * Holds an image's filename, subfolder and type, compared by value.
 */
package com.dranemex.module.picrepair.bean

data class ImageDetail(
    val filename: String,
    val subfolder: String,
    val type: String
)
