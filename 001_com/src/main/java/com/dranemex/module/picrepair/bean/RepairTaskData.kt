package com.dranemex.module.picrepair.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Only createBy and examineMsg may be null; every other field is required by the constructor, and
 * the whole object, including params, is written into a Parcel.
 */
@Parcelize
data class RepairTaskData (
    val accelerateSum: Int,
    val accelerateTime: Int,
    val coId: Int,
    val createTime: String,
    val photoStorageUrl: String,
    val resultStorageUrl: String,
    val createBy: String? = null,
    val examineMsg: String? = null,
    val estimateResultTime: String,
    val nowTime: String,
    val examineStatus: Int,
    val id: Int,
    val isUrgent: Int,
    val ncoId: String,
    val nickName: String,
    val params: Params,
    val photoUrl: String,
    val remark: String,
    val repairType: String,
    val resultUrl: String,
    val taskStatus: String,
    val uniqueId: Long,
    val updateBy: String,
    val updateTime: String,
    val urgentPrice: Int,
    val repairTaskId: Long
) : Parcelable
