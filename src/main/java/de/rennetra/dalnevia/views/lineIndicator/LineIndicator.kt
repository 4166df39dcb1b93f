package de.rennetra.dalnevia.views.lineIndicator

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * A row of segments, one per story (step); the segments up to the current step are filled.
 */
class LineIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface LineIndicatorListener {
        /** Called when next() moves past the last segment. */
        fun onIndicatorFinished() {}
    }

    var listener: LineIndicatorListener? = null
    private var count = 0
    private var current = -1

    init {
        orientation = HORIZONTAL
    }

    fun setStoriesCount(count: Int) {
        this.count = count
        current = -1
        removeAllViews()
        repeat(count) {
            addView(View(context), LayoutParams(0, LayoutParams.MATCH_PARENT, 1f).apply { marginEnd = 4 })
        }
        update()
    }

    fun next() {
        if (current + 1 >= count) listener?.onIndicatorFinished() else current++
        update()
    }

    fun showNext() = next()

    fun previous() {
        if (current >= 0) current--
        update()
    }

    fun restart() {
        current = -1
        update()
    }

    private fun update() {
        for (i in 0 until childCount) getChildAt(i).setBackgroundColor(if (i <= current) Color.DKGRAY else Color.LTGRAY)
    }
}
