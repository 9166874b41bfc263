/*
 * Pairs a title and feature type with repair task data that stays null until assigned.
 */
package com.dranemex.module.picrepair.bean

data class PicResult(
    val title: String,
    val type: FeatureType,
    var datas: List<RepairTaskData>? = null
)
