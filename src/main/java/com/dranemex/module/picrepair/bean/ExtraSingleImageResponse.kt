/*
 * Carries the reply to an extras request: its html_info text and image string.
 */
package com.dranemex.module.picrepair.bean

data class ExtraSingleImageResponse(
    val html_info: String,
    val image: String,
)
