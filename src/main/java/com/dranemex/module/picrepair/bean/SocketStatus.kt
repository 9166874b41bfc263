/*
 * Holds a socket message's status, whose exec_info is never null in Kotlin.
 */
package com.dranemex.module.picrepair.bean

data class SocketStatus(
        val exec_info: ExecInfo
)
