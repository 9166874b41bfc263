/*
 * Carries three string values named as pre-signed request parameters.
 */
package com.dranemex.module.picrepair.bean

data class PreSignedParam(
    val OSSAccessKeyId: String,
    val Signature: String,
    val Expires: String
)
