/*
 * Offsets are set per item from its adapter position. Items without a position and the last item
 * get no spacing, so no gap trails the list.
 */
package de.rennetra.dalnevia.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager

/** Leaves [spacing] pixels after every item but the last, along the list's orientation (beside and below in wrapped rows). */
class SpacingItemDecoration(private val spacing: Int = 0) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // state.itemCount is the count for the current layout pass, so the last item is judged
        // against it.
        if (position == RecyclerView.NO_POSITION || position == state.itemCount - 1) return
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        // FlexboxLayoutManager is not a LinearLayoutManager, so horizontal is false for it and it
        // gets both right and bottom spacing.
        if (horizontal || parent.layoutManager is FlexboxLayoutManager) outRect.right = spacing
        if (!horizontal) outRect.bottom = spacing
    }
}
