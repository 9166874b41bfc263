/*
 * Holds one string and makes it Parcelable by hand, writing and reading it as a single string
 * field.
 */
package com.dranemex.module.picrepair.bean

import android.os.Parcelable
import android.os.Parcel

data class Params(
    val param1: String
) : Parcelable {
    // explicit Parcelable (the parcelize compiler plugin does not load in kotlin-maven-plugin)
    constructor(p: Parcel) : this(p.readString()!!)
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(param1)
    override fun describeContents() = 0
    /**
     * The companion is named CREATOR because Android's unparceling looks it up by that name.
     */
    companion object CREATOR : Parcelable.Creator<Params> {
        override fun createFromParcel(p: Parcel) = Params(p)
        override fun newArray(size: Int) = arrayOfNulls<Params>(size)
    }
}
