/*
 * Pairs a Data payload with a type string; equality checks both.
 */
package com.dranemex.module.picrepair.bean

data class ImageProcessResult(
    val data: Data,
    val type: String
)
