/*
 * Binds ImageEntry items into rounded enhanced-image rows, forwards row taps to the given
 * listener, and swaps in whole new lists through updateItems.
 */
package com.dranemex.module.picrepair.mvvm.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.dranemex.module.picrepair.R
import com.dranemex.module.picrepair.database.ImageEntry
import com.dranemex.module.picrepair.image.ImageLoader

class PicResultDetailAdapter(private val itemClickListener: ItemClickListener) : BaseQuickAdapter<ImageEntry, BaseViewHolder>(R.layout.pic_completed_item) {

    override fun convert(holder: BaseViewHolder, item: ImageEntry) {
        holder.getView<ShapeableImageView>(R.id.ivAlbumRowItem).let {

            // Entries without an enhancedPath load nothing into the view.
            if (item.enhancedPath!=null)ImageLoader.showRoundedImage(context,item.enhancedPath!!,it,10
            )
        }
        // Set again on every bind, so a recycled row reports its current item.
        holder.itemView.setOnClickListener {
            itemClickListener.onItemClick(item)
        }
    }

    fun updateItems(newItems: List<ImageEntry>) {
        setNewInstance(newItems.toMutableList())
    }
}
