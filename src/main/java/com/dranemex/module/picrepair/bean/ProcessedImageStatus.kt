package com.dranemex.module.picrepair.bean

/**
 * 处理后的图片结果
 */
data class ProcessedImageStatus(
    val outputs: Map<String, OutputNode>
)
