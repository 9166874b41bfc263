/*
 * Callback a list uses to report which ImageEntry was tapped.
 */
package com.dranemex.module.picrepair.mvvm.adapter

import com.dranemex.module.picrepair.database.ImageEntry

interface ItemClickListener {
    fun onItemClick(imageEntry: ImageEntry)
}
