/*
 * Holds one page of repair tasks in rows, plus code, msg and total.
 */
package com.dranemex.module.picrepair.bean

data class FindRepairTaskResponse(
    val code: Int,
    val msg: String,
    val rows: List<RepairTaskData>,
    val total: Int,
)
