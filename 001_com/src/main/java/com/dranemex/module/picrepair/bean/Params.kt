package com.dranemex.module.picrepair.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Params(
    val param1: String
) : Parcelable
