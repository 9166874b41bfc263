/*
 * Describes one feature entry by its title, bgImage Int and FeatureType.
 */
package com.dranemex.module.picrepair.bean

data class Feature(
    val title: String,
    val bgImage: Int,
    val type: FeatureType // 功能类型
)
