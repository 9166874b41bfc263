/*
 * Pairs a photo URL with a presigned URL and its PreSignedParam.
 */
package com.dranemex.module.picrepair.bean

data class preSignedParamData(
    val photoUrl: String,
    val preSignedParam: PreSignedParam,
    val preSignedUrl: String
)
