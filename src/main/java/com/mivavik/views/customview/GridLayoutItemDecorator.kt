package com.mivavik.views.customview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the cells of a grid: every cell gets space above it, and the gaps between columns are
 * space wide. spanCount must match the grid's span count.
 */
class GridLayoutItemDecorator : RecyclerView.ItemDecoration() {
    private var space = 0
    private var spanCount = 1

    fun spacesItemDecoration(space: Int, spanCount: Int) {
        this.space = space
        this.spanCount = spanCount
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        // Each column gives up the same total width, so the cells stay equal.
        outRect.left = column * space / spanCount
        outRect.right = space - (column + 1) * space / spanCount
        outRect.top = space
    }
}
