package de.rennetra.dalnevia.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/*  A swipe to refresh layout that stops intercepting a move once it has gone
     sideways further than the touch slop, so horizontal scrolling children keep the gesture.
     */
class CustomSwipeToRefresh : SwipeRefreshLayout {

    private var downX: Float = 0.toFloat()
    private var touchSlop: Int = 0

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Remembers where the gesture started, since later moves measure their horizontal
            // drift from here.
            MotionEvent.ACTION_DOWN -> downX = event.x
            // Returning false stops interception for this move, so a sideways drag past the slop
            // stays with the child.
            MotionEvent.ACTION_MOVE -> if (Math.abs(event.x - downX) > touchSlop) return false
        }

        return super.onInterceptTouchEvent(event)
    }
}
