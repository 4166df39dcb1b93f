/*
 * Snaps a RecyclerView so the chosen item's leading edge lines up with the list's padded start
 * edge. findSnapView picks that item. For a LinearLayoutManager it uses findCenterView, which
 * keeps the first visible item while at least half of it still shows and otherwise takes the next
 * one; other managers fall back to LinearSnapHelper. calculateDistanceToFinalSnap then returns,
 * per axis, the pixel offset from the padded start to that item's start, and the base SnapHelper
 * scrolls by it. One OrientationHelper per axis is created lazily and then reused.
 */
package de.rennetra.dalnevia.utils

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

class CenterSnapHelper
    : LinearSnapHelper() {
    // Each helper is bound to the first manager passed to its getter and is returned unchanged on
    // later calls.
    private var horizontalHelper: OrientationHelper? = null
    private var verticalHelper: OrientationHelper? = null

    private fun getHorizontalHelper(manager: RecyclerView.LayoutManager): OrientationHelper? {
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(manager)
        }
        return horizontalHelper
    }

    private fun getVerticalHelper(manager: RecyclerView.LayoutManager): OrientationHelper? {
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper.createVerticalHelper(manager)
        }
        return verticalHelper
    }

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        super.attachToRecyclerView(recyclerView)
    }

    // The base SnapHelper scrolls by out[0] on x and out[1] on y; an axis the manager can't scroll
    // stays 0.
    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            getHorizontalHelper(layoutManager)?.let {
                out[0] = distanceToCenter(
                    targetView,
                    it
                )
            }
        } else {
            out[0] = 0
        }

        if (layoutManager.canScrollVertically()) {
            getVerticalHelper(layoutManager)?.let {
                out[1] = distanceToCenter(
                    targetView,
                    it
                )
            }
        } else {
            out[1] = 0
        }
        return out
    }

    // Measures to the view's decorated start, not its middle. With 16 px start padding, an item
    // starting at 40 gives 24 (scroll forward); one starting at -30 gives -46 (scroll back).
    fun distanceToCenter(
        targetView: View,
        helper: OrientationHelper
    ): Int {
        val childCenter = helper.getDecoratedStart(targetView)
        val containerCenter = helper.startAfterPadding
        return childCenter - containerCenter
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        var snapView: View? = null
        when(layoutManager) {
            is LinearLayoutManager -> {
                // Only horizontal scrolling is tested; any other LinearLayoutManager is treated as
                // vertical.
                snapView = when {
                    layoutManager.canScrollHorizontally() -> {
                        val helper = getHorizontalHelper(layoutManager)
                        if (helper != null) findCenterView(layoutManager, helper) else super.findSnapView(layoutManager)
                    }
                    else -> {
                        val helper = getVerticalHelper(layoutManager)
                        if (helper != null) findCenterView(layoutManager, helper) else super.findSnapView(layoutManager)
                    }
                }
            }
            else -> {
                // Grid and custom managers keep LinearSnapHelper's own center-based choice.
                snapView = super.findSnapView(layoutManager)
            }
        }
        return snapView
    }

    fun findCenterView(
        manager: RecyclerView.LayoutManager,
        helper: OrientationHelper
    ): View? {
        var retval: View? = null
        when(manager) {
            is LinearLayoutManager -> {
                val firstChild = manager.findFirstVisibleItemPosition()
                val isLastItemVisible =
                        manager.findLastCompletelyVisibleItemPosition() == manager.itemCount - 1
                // Null tells SnapHelper not to snap, so once the last item is fully visible the
                // list rests at its end instead of pulling back to align the first item.
                if (firstChild == RecyclerView.NO_POSITION
                    || isLastItemVisible) return retval

                val child = manager.findViewByPosition(firstChild)
                // True when at least half of the first item is still on screen. For a 300 px item,
                // an end at 180 keeps it (180 >= 150); an end at 100 moves on to the next item.
                val isChildDidnotExit = helper.getDecoratedEnd(child) >= helper.getDecoratedMeasurement(child) / 2
                if (isChildDidnotExit && helper.getDecoratedEnd(child) > 0) {
                    retval = child
                } else {
                    if (manager.findLastCompletelyVisibleItemPosition() == manager.itemCount - 1) {
                        return null
                    } else {
                        // The next position's view is returned as laid out; findViewByPosition
                        // gives null if it isn't attached.
                        retval = manager.findViewByPosition(firstChild + 1)
                    }
                }
            }
            else -> {
                // Same fallback as findSnapView for managers without visible-position queries.
                retval = super.findSnapView(manager)
            }
        }
        return retval
    }
}
