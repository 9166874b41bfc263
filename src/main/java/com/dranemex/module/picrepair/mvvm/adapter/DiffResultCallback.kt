/*
 * Lets DiffUtil compare two lists of ImageEntry, the same way DiffProcessCallback handles
 * RepairTaskData: same id means same row, == decides unchanged content. The lists are set later
 * through setLists, so one instance can be reused for several diffs.
 */
package com.dranemex.module.picrepair.mvvm.adapter

import androidx.recyclerview.widget.DiffUtil
import com.dranemex.module.picrepair.database.ImageEntry
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils

class DiffResultCallback: DiffUtil.Callback() {

    /**
     * lateinit: setLists must run before DiffUtil calls any method here, or reading the list
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var oldList: List<ImageEntry>
    private lateinit var newList: List<ImageEntry>

    fun setLists(oldList: List<ImageEntry>, newList: List<ImageEntry>) {
        this.oldList = oldList
        this.newList = newList
    }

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
