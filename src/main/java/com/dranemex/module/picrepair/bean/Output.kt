/*
 * Wraps a list of Image values in a read-only property.
 */
package com.dranemex.module.picrepair.bean

data class Output(
    val images: List<Image>
)
