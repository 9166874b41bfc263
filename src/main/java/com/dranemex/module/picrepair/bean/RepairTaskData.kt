/*
 * Holds one repair task record and copies it across Android Parcel boundaries by hand.
 * writeToParcel writes the fields in declaration order, with the nested Params written in place by
 * its own writeToParcel. The Parcel constructor reads them back in that same order. CREATOR is the
 * entry point Android uses to rebuild instances, so the write order and the read order must change
 * together.
 */
package com.dranemex.module.picrepair.bean

import android.os.Parcelable
import android.os.Parcel

/**
 * Only createBy and examineMsg may be null; every other field is required by the constructor, and
 * the whole object, including params, is written into a Parcel.
 */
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
) : Parcelable {
    // explicit Parcelable (the parcelize compiler plugin does not load in kotlin-maven-plugin)
    constructor(p: Parcel) : this(p.readInt(), p.readInt(), p.readInt(), p.readString()!!, p.readString()!!,
        p.readString()!!, p.readString(), p.readString(), p.readString()!!, p.readString()!!, p.readInt(),
        p.readInt(), p.readInt(), p.readString()!!, p.readString()!!, Params(p), p.readString()!!,
        p.readString()!!, p.readString()!!, p.readString()!!, p.readString()!!, p.readLong(),
        p.readString()!!, p.readString()!!, p.readInt(), p.readLong())
    /**
     * Each write must line up with the read at the same position in the constructor. Swapping two
     * fields of the same type silently swaps their values, and a type mismatch shifts every later
     * read.
     */
    override fun writeToParcel(d: Parcel, flags: Int) {
        d.writeInt(accelerateSum); d.writeInt(accelerateTime); d.writeInt(coId); d.writeString(createTime)
        d.writeString(photoStorageUrl); d.writeString(resultStorageUrl); d.writeString(createBy)
        d.writeString(examineMsg); d.writeString(estimateResultTime); d.writeString(nowTime)
        d.writeInt(examineStatus); d.writeInt(id); d.writeInt(isUrgent); d.writeString(ncoId)
        // Params has no length marker, so Params(p) must read exactly what params.writeToParcel
        // writes, because photoUrl is read from wherever it stops.
        d.writeString(nickName); params.writeToParcel(d, flags); d.writeString(photoUrl); d.writeString(remark)
        d.writeString(repairType); d.writeString(resultUrl); d.writeString(taskStatus); d.writeLong(uniqueId)
        d.writeString(updateBy); d.writeString(updateTime); d.writeInt(urgentPrice); d.writeLong(repairTaskId)
    }
    /**
     * Zero declares that no file descriptors are among the written contents.
     */
    override fun describeContents() = 0
    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
     * unparcel this class.
     */
    companion object CREATOR : Parcelable.Creator<RepairTaskData> {
        override fun createFromParcel(p: Parcel) = RepairTaskData(p)
        /**
         * Returns an array of nulls sized by the caller, which the framework fills.
         */
        override fun newArray(size: Int) = arrayOfNulls<RepairTaskData>(size)
    }
}
