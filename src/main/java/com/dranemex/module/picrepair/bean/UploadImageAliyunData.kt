/*
 * Holds a response with a code, presigned upload data and an untyped msg.
 */
package com.dranemex.module.picrepair.bean

data class UploadImageAliyunData(
    val code: Int,
    val `data`: preSignedParamData,
    val msg: Any
)
