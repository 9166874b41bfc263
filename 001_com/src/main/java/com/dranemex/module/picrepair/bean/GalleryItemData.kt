package com.dranemex.module.picrepair.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Width and height default to 0 when the size is unknown, so a zero value means unset rather than
 * an empty image.
 */
@Parcelize
data class GalleryItemData(
    val path: String,
    val  width: Int = 0,
    val height: Int = 0
) : Parcelable{
    /**
     * Declared in the class body, so the Parcelize-generated code and the data-class equals,
     * hashCode and copy all ignore it.
     */
    var isSelected:Boolean = false
}
