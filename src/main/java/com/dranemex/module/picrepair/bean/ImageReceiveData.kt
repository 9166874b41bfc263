/*
 * Carries an image string together with a msg text field.
 */
package com.dranemex.module.picrepair.bean

data class ImageReceiveData(
    val image: String,
    val msg: String
)
