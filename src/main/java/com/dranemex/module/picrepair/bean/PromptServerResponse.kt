package com.dranemex.module.picrepair.bean

/**
 * 提交任务返回的信息
 */
data class PromptServerResponse(
    val prompt_id: String,
    val number: Int,
    val node_errors: Map<String, Any>
)
