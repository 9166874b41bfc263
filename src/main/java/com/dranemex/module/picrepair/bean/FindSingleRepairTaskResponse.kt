/*
 * Wraps a single RepairTaskData under data, alongside code, msg and total.
 */
package com.dranemex.module.picrepair.bean

data class FindSingleRepairTaskResponse(
    val code: Int,
    val msg: String,
    val `data`: RepairTaskData,
    val total: Int,
)
