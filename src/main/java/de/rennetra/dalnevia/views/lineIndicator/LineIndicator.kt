/*
 * Draws one equal-width segment per step and colours the leading ones. setStoriesCount rebuilds
 * the segments, and next, previous and set change the filled count and repaint.
 */
package de.rennetra.dalnevia.views.lineIndicator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import ch.css.active365.R

/**
 * A row of line segments, one a story (step), of which the first [filled] are coloured:
 * how far the user has come through the steps.
 */
class LineIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface LineIndicatorListener

    var listener: LineIndicatorListener? = null
    private var storiesCount = 0
    private var filled = 0

    fun setStoriesCount(count: Int) {
        storiesCount = count
        initStories()
    }

    /** Builds the segments, none of them filled. */
    fun initStories() {
        removeAllViews()
        // The gap is the screen density, truncated to an integer, times two pixels, so a density
        // of 2.75 gives 4 px.
        val gap = resources.displayMetrics.density.toInt() * 2
        repeat(storiesCount) {
            // A width of zero with weight 1 splits the row equally among the segments.
            addView(View(context), LayoutParams(0, LayoutParams.MATCH_PARENT, 1f).apply { marginEnd = gap })
        }
        set(0)
    }

    fun next() = set(filled + 1)

    fun previous() = set(filled - 1)

    /** Fills the first [index] segments. */
    fun set(index: Int) {
        // With 5 segments, next() from 5 stays at 5 and previous() from 0 stays at 0.
        filled = index.coerceIn(0, storiesCount)
        restart()
    }

    /** Draws the segments again from the current step. */
    fun restart() {
        for (i in 0 until childCount) {
            getChildAt(i).setBackgroundColor(ContextCompat.getColor(context, if (i < filled) R.color.color_main else R.color.loading))
        }
    }
}
