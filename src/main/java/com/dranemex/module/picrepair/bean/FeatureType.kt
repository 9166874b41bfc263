package com.dranemex.module.picrepair.bean

// 定义功能类型
enum class FeatureType {
    ALL,    // 所有
    REMBG, //背景清除
    COLORIZE, //图片上色
    FACE_REPAIR, //人脸修复
    ENHANCE, // 图片增强
    /**
     * PROCESSING, COMPLETED and EXCEPTION are task states rather than features, sharing this enum.
     */
    PROCESSING,
    COMPLETED,

    EXCEPTION
}
