/*
 * Sets each row's offsets to 16 dp left and right and 8 dp below, plus 8 dp above the first row
 * only. Rows end up 8 dp apart, with 8 dp at both ends of the list.
 */
package com.dranemex.module.picrepair.item_decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dranemex.module.picrepair.util.DensityUtils2

/** Gaps of the one-column repair task list: 16 dp at the sides, 8 dp between rows. */
class LinearItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val side = DensityUtils2.dp2px(parent.context, 16f)
        outRect.left = side
        outRect.right = side
        outRect.top = if (parent.getChildAdapterPosition(view) == 0) DensityUtils2.dp2px(parent.context, 8f) else 0
        outRect.bottom = DensityUtils2.dp2px(parent.context, 8f)
    }
}
