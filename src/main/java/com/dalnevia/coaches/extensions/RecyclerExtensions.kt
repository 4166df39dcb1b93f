/*
 * Raises a view's elevation once a RecyclerView has scrolled its first item out of first place,
 * and lowers it back to zero at the top.
 */
package com.dalnevia.coaches.extensions

import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.dalnevia.coaches.R

fun RecyclerView.attachScrollElevation(
        view: View,
        @DimenRes elevationRes: Int = R.dimen.scroll_elevation,
) {
    // Elevation is recomputed on every scroll callback, so the listener keeps no state of its own.
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // GridLayoutManager extends LinearLayoutManager, so the first cast already covers
            // grids. FlexboxLayoutManager is checked separately, and any other manager falls back
            // to 0, which leaves the view flat.
            val firstPos = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
                ?: (recyclerView.layoutManager as? GridLayoutManager)?.findFirstVisibleItemPosition()
                ?: (recyclerView.layoutManager as? FlexboxLayoutManager)?.findFirstVisibleItemPosition()
                ?: 0
            // Elevation is 0 only while position 0 is first visible. Any other position, say 3,
            // sets the pixel size of elevationRes.
            view.setElevation(
                if (firstPos == 0) 0f
                else this@attachScrollElevation.context.getDimenPixelSize(elevationRes).toFloat()
            )
        }
    })
}
