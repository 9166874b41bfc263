/*
 * Holds an uploaded image's name, subfolder and type as strings.
 */
package com.dranemex.module.picrepair.bean

data class ImageUploadResponse(
    val name: String,
    val subfolder: String,
    val type: String
)
