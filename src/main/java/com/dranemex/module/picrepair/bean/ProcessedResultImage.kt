/*
 * Describes one result image by file name, with nullable subfolder and type.
 */
package com.dranemex.module.picrepair.bean

data class ProcessedResultImage(
    val filename: String,
    val subfolder: String?,
    val type: String?
)
