/*
 * Keeps a bottom button's elevation in step with a scroll view: raised while more content lies
 * below, flat at the end.
 */
package com.dalnevia.coaches.utils

import android.view.View
import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView
import com.dalnevia.coaches.R

/** Lifts the bottom button while the scroll view's content runs on below it. */
class GlobalLayoutListener {
    fun attach(button: View, scrollView: View) {
        val elevation = button.resources.getDimension(R.dimen.scroll_elevation)
        val update = ViewTreeObserver.OnGlobalLayoutListener {
            // canScrollVertically(1) asks whether the view can scroll further down; it is false at
            // the bottom or when the content fits.
            button.elevation = if (scrollView.canScrollVertically(1)) elevation else 0f
        }
        // Layout changes such as content loading or resizing re-run the check. For a
        // NestedScrollView, scrolling re-runs it too.
        scrollView.viewTreeObserver.addOnGlobalLayoutListener(update)
        (scrollView as? NestedScrollView)?.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, _, _, _ -> update.onGlobalLayout() })
    }
}
