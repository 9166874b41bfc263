/*
 * The body sent by accelerateRepairTask; its property names become the JSON keys.
 */
package com.dranemex.module.picrepair.bean

data class AccelerateRequest(
    val accelerateTime: Int,  /* * AI加速时长 * */
    val repairTaskId: Long,  /* * 修图任务id * */
)
