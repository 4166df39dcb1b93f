/*
 * Reports confirmed single taps on a ViewPager as item clicks carrying the current page index. A
 * touch listener passes each event to a gesture detector, whose inner listener performs the view
 * click and then calls the optional listener.
 */
package de.rennetra.dalnevia.views

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.view.GestureDetectorCompat
import androidx.viewpager.widget.ViewPager

class ClickableViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    var itemClickListener: OnItemClickListener? = null

    init {
        setupTapListener()
    }

    fun setupTapListener() {
        val tapGestureDetector = GestureDetectorCompat(
            context, TapGestureListener()
        )

        setOnTouchListener { view, motionEvent ->
            tapGestureDetector.onTouchEvent(motionEvent)
            // Returning false leaves the event to the pager's own touch handling, so swiping still
            // pages.
            false
        }
    }

    fun dispatchItemClick() {
        // Does nothing while no listener is set.
        itemClickListener?.onItemClick(currentItem)
    }

    inner class TapGestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
            // The pager's click (and its accessibility event) is the tap itself, once per tap.
            performClick()
            dispatchItemClick()
            return true
        }
    }

}
