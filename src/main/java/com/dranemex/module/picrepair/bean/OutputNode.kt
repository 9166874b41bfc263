/*
 * Wraps a list of ImageDetail values in a read-only property.
 */
package com.dranemex.module.picrepair.bean

data class OutputNode(
    val images: List<ImageDetail>
)
