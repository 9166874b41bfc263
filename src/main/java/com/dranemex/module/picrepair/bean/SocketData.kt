/*
 * Holds one socket message; every field defaults to null, so a message may omit any of them.
 */
package com.dranemex.module.picrepair.bean

data class SocketData(
        val status: SocketStatus? = null,
        val sid: String? = null,
        val node: String? = null,
        val prompt_id: String? = null,
        val output: OutputNode? = null,
        val value: Int? = null,
        val max: Int? = null
)
