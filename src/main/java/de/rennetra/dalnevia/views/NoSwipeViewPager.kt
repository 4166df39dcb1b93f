/*
 * ViewPager whose swipes can be limited to one direction or blocked, set from XML attributes or in
 * code. Both touch entry points ask shouldAllowTouch first. That method remembers the ACTION_DOWN
 * x position and refuses ACTION_MOVE events heading the forbidden way. Under wrap-content height,
 * the pager sizes itself to its tallest child.
 */
package de.rennetra.dalnevia.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import de.rennetra.dalnevia.R

open class NoSwipeViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {


    enum class SwipeDirection {
        ALL, LEFT, RIGHT, NONE
    }

    private var touchStartX: Float = 0.toFloat()
    /**
     * Null when no valid attribute was given; every touch is then allowed, as with ALL.
     */
    private var allowedDirection: SwipeDirection? = null

    init {
        readAttributes(attrs)
    }

    fun setAllowedSwipeDirection(direction: SwipeDirection) {
        this.allowedDirection = direction
    }

    /**
     * Reads the styleable by position: index 1 is the direction ordinal and index 0 the offscreen
     * limit. An out-of-range ordinal leaves the direction unchanged. Without attributes, the limit
     * passed on is 0.
     */
    fun readAttributes(attrs: AttributeSet?) {
        var offScreenPageLimit = 0

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.NoSwipeViewPager, 0, 0
            )
            val swipeDirectionIndex = typedArray.getInt(1, 0)
            if (swipeDirectionIndex < SwipeDirection.values().size)
                allowedDirection = SwipeDirection.values().get(swipeDirectionIndex)
            offScreenPageLimit =
                typedArray.getInt(0, 0)
            typedArray.recycle()
        }
        offscreenPageLimit = offScreenPageLimit
    }


    /**
     * For RIGHT, a press at x 100 followed by a move to 140 gives a move of 40 and is refused;
     * LEFT refuses negative moves. Events other than down and move always pass.
     */
    fun shouldAllowTouch(event: MotionEvent):
            Boolean {
        return when (allowedDirection) {
            SwipeDirection.ALL -> true
            SwipeDirection.NONE -> false
            null, SwipeDirection.LEFT, SwipeDirection.RIGHT -> {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    touchStartX = event.x
                    return true
                } else if (event.action == MotionEvent.ACTION_MOVE) {
                    try {
                        var move: Float = event.x - touchStartX
                        if (move > 0 && allowedDirection == SwipeDirection.RIGHT)
                            return false
                        else if (move < 0 && allowedDirection == SwipeDirection.LEFT)
                            return false
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                }
                return true
            }
        }
    }


    /**
     * Children are measured with unbounded height, and the tallest one fixes an exact height. For
     * example, children of 200 and 350 px make the pager 350 px tall. Other modes keep the given
     * spec.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        // Unspecified means that the ViewPager is in a ScrollView WRAP_CONTENT.
        // At Most means that the ViewPager is not in a ScrollView WRAP_CONTENT.
        if (mode == MeasureSpec.UNSPECIFIED || mode == MeasureSpec.AT_MOST) {
            // super has to be called in the beginning so the child views can be initialized.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            var height = 0
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                val h = child.measuredHeight
                if (h > height) height = h
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        }


        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }


    /**
     * A refused event is neither intercepted nor handled by the pager, so the swipe does not
     * start.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (this.shouldAllowTouch(event))
            super.onInterceptTouchEvent(event)
        else false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (this.shouldAllowTouch(event))
            super.onTouchEvent(event)
        else false
    }

    // Horizontal scrolling is reported as possible only for negative directions.
    override fun canScrollHorizontally(direction: Int): Boolean {
        return direction < 0
    }

    /**
     * Vertical scrolling is never reported as possible.
     */
    override fun canScrollVertically(direction: Int): Boolean {
        return false
    }
}
