package com.dranemex.module.picrepair.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code, so instances can go into an Intent or Bundle as they
 * stand.
 */
@Parcelize
data class UnPaidUploadTaskData(
    val origPhotoPath: String,
    val photoUrl: String,
    val repairType: String
) : Parcelable
