/*
 * App bar behavior whose draggable flag can turn off collapsing and expanding driven by scrolls
 * and touches.
 */
package de.rennetra.dalnevia.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout

class AppBarLayoutBehavior(context: Context, attrs: AttributeSet) : AppBarLayout.Behavior(context, attrs) {
    /**
     * Set this to false to keep the bar in its current position.
     */
    var draggable = true

    override fun onStartNestedScroll(
        parent: CoordinatorLayout, child: AppBarLayout,
        directTargetChild: View, target: View,
        nestedScrollAxes: Int, type: Int,
    ): Boolean {
        // Returning false refuses every nested scroll, so scrolling content never moves the bar.
        return draggable
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean {
        // When dragging is on, touch interception is left to AppBarLayout.
        return draggable && super.onInterceptTouchEvent(parent, child, ev)
    }
}
