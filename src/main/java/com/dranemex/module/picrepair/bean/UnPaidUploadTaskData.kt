/*
 * Carries an original photo path, a photo URL and a repair type as a Parcelable, so the three
 * strings can travel through a Parcel.
 */
package com.dranemex.module.picrepair.bean

import android.os.Parcelable

import android.os.Parcel

data class UnPaidUploadTaskData(
    val origPhotoPath: String,
    val photoUrl: String,
    val repairType: String
) : Parcelable {
    // explicit Parcelable (the parcelize compiler plugin does not load in kotlin-maven-plugin)
    constructor(p: Parcel) : this(p.readString()!!, p.readString()!!, p.readString()!!)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the strings in the order the Parcel constructor reads them back; changing either
        // order swaps fields.
        dest.writeString(origPhotoPath); dest.writeString(photoUrl); dest.writeString(repairType)
    }
    override fun describeContents() = 0
    /**
     * Rebuilds instances through the Parcel constructor, which throws if any string read back is
     * null.
     */
    companion object CREATOR : Parcelable.Creator<UnPaidUploadTaskData> {
        override fun createFromParcel(p: Parcel) = UnPaidUploadTaskData(p)
        override fun newArray(size: Int) = arrayOfNulls<UnPaidUploadTaskData>(size)
    }
}
