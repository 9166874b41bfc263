package com.dranemex.module.picrepair.bean

// 进度返回
data class ProgressResponse(
    val current_image: Any,
    val eta_relative: Double,
    val progress: Double,
    val state: State,
    val textinfo: Any
)
