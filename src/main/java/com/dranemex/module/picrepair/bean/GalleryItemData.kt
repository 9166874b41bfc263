/*
 * Describes a gallery image by path and optional dimensions that default to zero, and passes it
 * between Android components as a Parcel.
 */
package com.dranemex.module.picrepair.bean

import android.os.Parcelable
import android.os.Parcel

data class GalleryItemData(
    val path: String,
    val  width: Int = 0,
    val height: Int = 0
) : Parcelable{
    /**
     * Declared in the body, so equals, hashCode, copy and parcelling all ignore it.
     */
    var isSelected:Boolean = false

    // explicit Parcelable (the parcelize compiler plugin does not load in kotlin-maven-plugin)
    constructor(p: Parcel) : this(p.readString()!!, p.readInt(), p.readInt())
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(path); dest.writeInt(width); dest.writeInt(height)
    }
    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<GalleryItemData> {
        override fun createFromParcel(p: Parcel) = GalleryItemData(p)
        override fun newArray(size: Int) = arrayOfNulls<GalleryItemData>(size)
    }
}
