/*
 * Adds spacing below every grid item and half the spacing between neighbouring columns. spanCount
 * must be set to a nonzero value before layout, because the modulo in getOffsetForPosition throws
 * on zero.
 */
package de.rennetra.dalnevia.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridItemDecoration : RecyclerView.ItemDecoration() {

    var spacing: Int = 0
    var spanCount: Int = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        val position = (view.layoutParams as RecyclerView.LayoutParams).absoluteAdapterPosition

        outRect.top = 0
        outRect.bottom = this.spacing
        outRect.left = this.getOffsetForPosition(position)
        outRect.right = this.getOffsetForPosition(position + 1)
    }

    private fun getOffsetForPosition(position: Int): Int {
        // With spanCount 3 and spacing 10, position 0 gets left 0 and right 5, position 1 gets 5
        // and 5, and position 2 gets 5 and 0.
        return if (position % this.spanCount == 0) 0 else this.spacing / 2
    }
}
