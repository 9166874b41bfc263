/*
 * Sets spacing for a two-column album grid. Even adapter positions are the left column and odd
 * ones the right, so each item gets a 16dp outer edge and a 4dp inner edge. Every item gets an 8dp
 * top gap.
 */
package com.dranemex.module.picrepair.item_decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dranemex.module.picrepair.util.DensityUtils2
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication

class AlbumItemDecoration: RecyclerView.ItemDecoration() {

    /**
     * The dp values are turned into pixels once, when the decoration is created.
     */
    private var smallGap = DensityUtils2.dp2px(CommonApplication.getInstance(), 4f)
    private var largeGap = DensityUtils2.dp2px(CommonApplication.getInstance(), 16f)
    private var topGap = DensityUtils2.dp2px(CommonApplication.getInstance(), 8f)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapterPosition = parent.getChildAdapterPosition(view)
        // getChildAdapterPosition returns -1 for a view with no position, and -1 % 2 is -1, so
        // such a view takes the right-column gaps.
        if(adapterPosition % 2 == 0){//左列
            outRect.left = largeGap
            outRect.right = smallGap
        }else{//右列
            outRect.left = smallGap
            outRect.right = largeGap
        }
        // top
        if(adapterPosition < 2){ // 第一二行，需要top间距
            outRect.top = topGap
        }else{ // 其他行，需要top间距
            outRect.top = topGap
        }
    }
}
