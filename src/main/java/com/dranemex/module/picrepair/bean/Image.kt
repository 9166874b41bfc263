/*
 * Holds an image's filename, subfolder and type as plain strings.
 */
package com.dranemex.module.picrepair.bean

data class Image(
    val filename: String,
    val subfolder: String,
    val type: String
)
