/*
 * Lets DiffUtil compare two fixed lists of RepairTaskData. Items are the same row when their id
 * values are equal, and their contents match when the objects are equal by ==. Every id comparison
 * is logged.
 */
package com.dranemex.module.picrepair.mvvm.adapter

import androidx.recyclerview.widget.DiffUtil
import com.dranemex.module.picrepair.bean.RepairTaskData
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils

class DiffProcessCallback(private val oldList: List<RepairTaskData>, private val newList: List<RepairTaskData>): DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldId = oldList[oldItemPosition].id
        val newId = newList[newItemPosition].id
        LogUtils.i("Comparing IDs: oldId: $oldId, newId: $newId")
        return oldId == newId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
