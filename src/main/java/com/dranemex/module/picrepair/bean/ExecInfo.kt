/*
 * Carries a single value: how many queue entries remain.
 */
package com.dranemex.module.picrepair.bean

data class ExecInfo(
    val queue_remaining: Int
)
