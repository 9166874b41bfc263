/*
 * Holds job counters, sampling step counters, a timestamp string, and interrupted and skipped
 * flags.
 */
package com.dranemex.module.picrepair.bean

data class State(
    val interrupted: Boolean,
    val job: String,
    val job_count: Int,
    val job_no: Int,
    val job_timestamp: String,
    val sampling_step: Int,
    val sampling_steps: Int,
    val skipped: Boolean
)
