/*
 * A horizontal RecyclerView that snaps one item at a time, pads both sides so neighbouring items
 * show at the edges, and can have touch turned off. Construction reads the attributes before
 * setupLayout, because the padding there uses sidePadding. Snapper calls scrollListener with the
 * position of the view found to snap to. It does this on every findSnapView call, not once per
 * scroll. When touch is disabled, the touch listener consumes this view's events and
 * onInterceptTouchEvent stops intercepting.
 */
package de.rennetra.dalnevia.views.carousel

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.utils.CommonUtils
import jp.wasabeef.recyclerview.animators.SlideInDownAnimator

class CarouselRecyclerView(context: Context, attrs: AttributeSet?) :
        RecyclerView(
                context,
                attrs
        ) {

    var touchEnabled : Boolean = true
    var sidePadding: Int = -1
    var scrollListener: ScrollEndListener? = null

    interface ScrollEndListener {
        fun onScrollEnd(position: Int)
    }

    inner class Snapper : PagerSnapHelper() {


        override fun findSnapView(layoutManager: LayoutManager): View? {
            return super.findSnapView(layoutManager)?.also { view ->
                scrollListener?.onScrollEnd(layoutManager.getPosition(view))
            }
        }
    }

    init {
        readAttributes(attrs)
        setupLayout()
    }

    private fun setupLayout() {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        Snapper().attachToRecyclerView(this)

        // The cast needs the view to be created with an Activity context, otherwise it throws.
        val size = CommonUtils.getScreenSize(context as Activity)
        // -1 means no attribute was given; the default is 10% of screen width, e.g. 108px per side
        // on a 1080px screen.
        val horizontalMargin = if (sidePadding != -1) sidePadding else (0.1f * size.width).toInt()
        setPadding(horizontalMargin, 0, horizontalMargin, 0)

        // Returning true consumes the event, which blocks scrolling while touchEnabled is false.
        setOnTouchListener { v, e -> !touchEnabled }

        itemAnimator = SlideInDownAnimator()
    }

    private fun readAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val styledAttributes =
                    context.obtainStyledAttributes(attrs, R.styleable.CarouselRecyclerView, 0, 0)
            touchEnabled = styledAttributes.getBoolean(1, true)
            // Index 0 is the side padding in pixels, kept at -1 when absent so setupLayout uses
            // its default.
            sidePadding = styledAttributes.getDimension(0, -1f).toInt()
            styledAttributes.recycle()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // When disabled, this view never takes events away from its children.
        return if (touchEnabled) super.onInterceptTouchEvent(ev)
        else false
    }
}
