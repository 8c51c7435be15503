package com.garnolia.restore.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts spacingPx between neighbouring cells of a grid, none on the outer edges. Items spanning
 * several columns (headers) are kept in step through the span size lookup.
 */
class GridSpacingItemDecoration(private val spacingPx: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val layoutManager = parent.layoutManager as? GridLayoutManager
        val spanCount = layoutManager?.spanCount ?: 1
        val lookup = layoutManager?.spanSizeLookup
        val column = lookup?.getSpanIndex(position, spanCount) ?: 0
        val spanSize = lookup?.getSpanSize(position) ?: 1
        val row = lookup?.getSpanGroupIndex(position, spanCount) ?: position
        // Each cell gives up its share of the gaps around it, so all cells keep the same width.
        outRect.left = column * spacingPx / spanCount
        outRect.right = spacingPx - (column + spanSize) * spacingPx / spanCount
        outRect.top = if (row > 0) spacingPx else 0
    }
}
