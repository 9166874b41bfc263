/*
 * Extends SwipeRefreshLayout with load-more support for a RecyclerView child. After inflation, the
 * first direct RecyclerView child gets a scroll listener. That listener calls onLoadMore when the
 * user scrolls down and the list cannot scroll any further. The loadingMore flag then blocks
 * further calls until the caller clears it with setLoadingMore(false).
 */
package com.dranemex.module.picrepair.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class SwipeRefreshLoadMoreLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    interface OnLoadMoreListener {
        fun onLoadMore()
    }

    private var onLoadMoreListener: OnLoadMoreListener? = null
    private var recyclerView: RecyclerView? = null
    /**
     * True from the moment onLoadMore fires until the caller resets it; it suppresses repeated
     * triggers from further scroll events at the bottom.
     */
    private var loadingMore = false

    init {
        setOnChildScrollUpCallback { _, child ->
            // Pull-to-refresh only starts once the child cannot scroll up any further
            child?.canScrollVertically(-1) == true
        }
    }

    private fun canRecyclerScrollDown(): Boolean {
        // Direction 1 checks downward scrolling; with no RecyclerView found this is false.
        return recyclerView?.canScrollVertically(1) == true
    }

    private fun attachScrollListener() {
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (loadingMore) return
                // Only downward scrolls count. For example, dy = 30 while already at the bottom
                // triggers one load.
                if (dy > 0 && !canRecyclerScrollDown()) {
                    // Set before the callback so a scroll event raised during onLoadMore cannot
                    // trigger a second load.
                    loadingMore = true
                    onLoadMoreListener?.onLoadMore()
                }
            }
        })
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Only direct children are checked and the first RecyclerView wins; with none, load-more
        // never fires.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is RecyclerView) {
                recyclerView = child
                attachScrollListener()
                break
            }
        }
    }

    fun setOnLoadMoreListener(listener: OnLoadMoreListener) {
        this.onLoadMoreListener = listener
    }

    fun setLoadingMore(loadingMore: Boolean) {
        // Must be called with false once loading finishes, otherwise no later load-more is
        // triggered.
        this.loadingMore = loadingMore
    }
}
