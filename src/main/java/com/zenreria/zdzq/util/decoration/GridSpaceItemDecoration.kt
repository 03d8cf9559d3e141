/*
 * Splits each column gap between the two neighbouring cells so that every cell loses about the
 * same width, and puts rowSpace above every row after the first.
 */
package com.zenreria.zdzq.util.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spaces a grid of span columns: rowSpace between rows, colSpace between columns. */
class GridSpaceItemDecoration(private val span: Int, private val rowSpace: Int, private val colSpace: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % span
        // With span 3 and colSpace 30, the columns get left/right offsets of 0/20, 10/10 and 20/0.
        outRect.left = column * colSpace / span
        outRect.right = colSpace - (column + 1) * colSpace / span
        outRect.top = if (position >= span) rowSpace else 0
    }
}
