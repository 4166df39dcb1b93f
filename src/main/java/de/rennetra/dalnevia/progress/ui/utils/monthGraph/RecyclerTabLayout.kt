/*
 * Shows a horizontal strip of month tabs and keeps the selected tab scrolled toward the middle of
 * the strip. A tab is selected in one of three ways: a click arriving through TabAdapter's
 * TabListener, a call to selectTab, or, with auto selection on, the nested scroll listener when a
 * drag or fling goes idle. Each of these ends in updateScrollPosition, which scrolls the
 * LinearLayoutManager and may change the adapter's selectedPosition. setUpWIthList must run before
 * selectTab, because selectTabInstantly dereferences the adapter with a non-null assertion.
 */
package de.rennetra.dalnevia.progress.ui.utils.monthGraph

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.MainThread
import androidx.annotation.Px
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.rennetra.dalnevia.R
import java.util.ArrayList

class RecyclerTabLayout : RecyclerView, TabAdapter.TabListener {
    /**
     * Position from the last updateScrollPosition call, kept apart from the adapter's
     * selectedPosition. animateToTab uses it to pick a direction, and selectTab uses it to skip
     * animating to the current tab.
     */
    private var selectedPosition: Int = 0
    /**
     * Offset from the previous updateScrollPosition call. The new offset minus this value gives
     * the per-frame change whose sign updateSelectionFromScroll tests.
     */
    private var positionOffset: Float = 0f

    /**
     * Handed to TabAdapter as its visibleTabCount, so MODE_RECYCLE (1) gives each tab the strip's
     * full measured width and MODE_SCROLLABLE (0) uses the pixel bounds.
     */
    var tabMode: Int = MODE_RECYCLE
    private var adapter: TabAdapter? = null
    private lateinit var layoutManager: LinearLayoutManager
    var onTabSelectedListener: OnTabSelectedListener? = null
    /**
     * Together with lastScrollOffset, this lets updateScrollPosition skip
     * scrollToPositionWithOffset when an animation frame produces the same target again.
     */
    private var lastScrollPosition: Int = 0
    private var lastScrollOffset: Int = 0

    /**
     * Read on every canScrollHorizontally call, so when false the user cannot drag the strip. The
     * attribute default is true.
     */
    private var scrollEnabled: Boolean = false
    /**
     * Used in both directions: forward at this value, backward at 1 minus it.
     */
    private var selectionThreshold: Float = 0.6f

    /**
     * Set only in MODE_SCROLLABLE and 0 otherwise. maxTabWidth at 0 disables the fallback offset
     * in updateScrollPosition.
     */
    @Px
    private var minTabWidth: Int = 0

    @Px
    private var maxTabWidth: Int = 0

    /**
     * Held so it can be removed on detach or when auto selection changes.
     */
    private var scrollListener: RecyclerOnScrollListener? = null

    /**
     * Null until setUpWIthList has created an adapter.
     */
    val currentItem: TabAdapter.TabItem?
        get() = adapter?.selectedItem

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setWillNotDraw(false)
        // Created before readAttributes sets scrollEnabled, which works because the override reads
        // the field at call time.
        layoutManager = object : LinearLayoutManager(getContext()) {
            override fun canScrollHorizontally(): Boolean {
                return scrollEnabled
            }
        }
        layoutManager.orientation = RecyclerView.HORIZONTAL
        setLayoutManager(layoutManager)
        itemAnimator = null
        selectionThreshold = 0.6f
        readAttributes(context, attrs, 0)
    }

    /**
     * defStyle is passed as both defStyleAttr and defStyleRes, and the constructor passes 0.
     */
    private fun readAttributes(context: Context, attrs: AttributeSet, defStyle: Int) {
        val obtainStyledAttributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.m,
            defStyle,
            defStyle
        )
        tabMode = obtainStyledAttributes.getInteger(R.styleable.m_rtl_d_tab_mode, MODE_RECYCLE)
        if (tabMode==MODE_SCROLLABLE){
            minTabWidth = obtainStyledAttributes.getDimensionPixelSize(R.styleable.m_rtl_c_tab_min_width, 0)
            maxTabWidth = obtainStyledAttributes.getDimensionPixelSize(R.styleable.m_rtl_b_tab_max_width, 0)
        }
        scrollEnabled = obtainStyledAttributes.getBoolean(R.styleable.m_rtl_a_scroll_enabled, true)
        // Returns the TypedArray to its pool, so all reads must come before this line.
        obtainStyledAttributes.recycle()
    }

    /**
     * Once detached, auto selection stays off after reattach until setAutoSelectionMode(true) is
     * called again.
     */
    override fun onDetachedFromWindow() {
        if (scrollListener != null) {
            removeOnScrollListener(scrollListener!!)
            scrollListener = null
        }
        super.onDetachedFromWindow()
    }

    /**
     * Removes any existing listener first, so repeated calls with true never stack two listeners.
     */
    fun setAutoSelectionMode(enabled: Boolean) {
        if (scrollListener != null) {
            removeOnScrollListener(scrollListener!!)
            scrollListener = null
        }
        if (enabled) {
            scrollListener =
                RecyclerOnScrollListener(this, layoutManager)
            addOnScrollListener(scrollListener!!)
        }
    }

    fun getTabAt(position: Int): TabAdapter.TabItem? {
        return if (adapter != null) adapter!!.getItem(position) else null
    }

    /**
     * Positions count the padding items added by setUpWIthList. The animation starts before the
     * listener is told.
     */
    override fun onTabClick(position: Int) {
        animateToTab(position)
        if (onTabSelectedListener != null) {
            onTabSelectedListener!!.onTabSelected(position)
        }
    }

    /**
     * The listener is notified even when position already equals selectedPosition. In that case,
     * or with animate false, the move is instant.
     */
    fun selectTab(position: Int, animate: Boolean) {
        if (onTabSelectedListener != null) {
            onTabSelectedListener!!.onTabSelected(position)
        }
        if (animate && position != selectedPosition) {
            animateToTab(position)
        } else {
            selectTabInstantly(position)
        }
    }

    /**
     * Sets the adapter selection directly with a scroll offset of 0, bypassing the threshold
     * logic.
     */
    private fun selectTabInstantly(position: Int) {
        updateScrollPosition(position, 0f)
        adapter!!.selectedPosition = position
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Animates the offset from a signed ratio down to 0 at the target position. The ratio is the
     * target's distance from the center measured in tab widths: a 100 px tab centered 150 px off
     * the middle gives 1.5. If the target is not laid out, the ratio defaults to 1.
     */
    private fun animateToTab(position: Int) {
        var targetView: View? = layoutManager.findViewByPosition(position)
        var scrollRatio = 1f

        if (targetView != null) {
            val viewCenterX = targetView.x + targetView.measuredWidth / 2f
            val screenCenterX = measuredWidth / 2f
            val distFromCenter = Math.abs(screenCenterX - viewCenterX)
            scrollRatio = distFromCenter / targetView.measuredWidth
        }

        val valueAnimator: ValueAnimator
        if (position < selectedPosition) {
            valueAnimator = ValueAnimator.ofFloat(scrollRatio, 0f)
        } else {
            valueAnimator = ValueAnimator.ofFloat(-scrollRatio, 0f)
        }
        valueAnimator.duration = 200
        valueAnimator.addUpdateListener { valueAnimator ->
            onAnimationUpdate(
                position,
                valueAnimator
            )
        }
        valueAnimator.start()
    }

    private fun onAnimationUpdate(position: Int, value: ValueAnimator) {
        updateScrollPosition(position, value.animatedValue as Float)
    }

    /**
     * Computes the scrollToPositionWithOffset value that centers the tab at position, shifted by
     * offset times the distance to the next tab's centered spot. Example: strip 400, both tabs
     * 100, so scrollPos and nextScrollPos are 150; offset -0.5 gives 150 - 100 * -0.5 = 200.
     * Position 0 is pinned at offset 0.
     */
    private fun updateScrollPosition(position: Int, offset: Float) {
        var scrollOffset = 0
        val view = layoutManager.findViewByPosition(position)
        val nextView = layoutManager.findViewByPosition(position + 1)
        if (view != null) {
            val scrollPos = if (position == 0) 0f else measuredWidth / 2f - view.measuredWidth / 2f
            scrollOffset = if (nextView != null) {
                val nextScrollPos = measuredWidth / 2f - nextView.measuredWidth / 2f
                (scrollPos - (scrollPos + view.measuredWidth - nextScrollPos) * offset).toInt()
            } else {
                scrollPos.toInt()
            }
        } else if (measuredWidth > 0 && maxTabWidth > 0) {
            if (minTabWidth == maxTabWidth) {
                scrollOffset =
                    (-minTabWidth * offset).toInt() + ((measuredWidth - minTabWidth) / 2f).toInt()
            }
        }

        // Runs before positionOffset is overwritten, since it needs the previous offset to find
        // the direction.
        updateSelectionFromScroll(position, offset - positionOffset, offset)
        selectedPosition = position
        // Halts any fling so it does not compete with the explicit scroll.
        stopScroll()
        if (position != lastScrollPosition || scrollOffset != lastScrollOffset) {
            layoutManager.scrollToPositionWithOffset(position, scrollOffset)
        }
        lastScrollPosition = position
        lastScrollOffset = scrollOffset
        positionOffset = offset
    }

    @MainThread
    private fun updateSelectionFromScroll(
        currentPosition: Int,
        offset: Float,
        progress: Float
    ) {
        var position = -1
        val tabAdapter = adapter ?: return
        // Moving forward selects the next tab once progress reaches 0.6. Moving back selects
        // currentPosition at 0.4 or below. The 0.001 absorbs float error.
        if (offset > 0f && progress >= selectionThreshold - 0.001f) {
            position = currentPosition + 1
        } else if (offset < 0f && progress <= 1 - selectionThreshold + 0.001f) {
            position = currentPosition
        }
        // Skipping an unchanged selection avoids a full rebind on every animation frame.
        if (position >= 0 && position != tabAdapter.selectedPosition) {
            tabAdapter.selectedPosition = position
            tabAdapter.notifyDataSetChanged()
        }
    }

    fun setOnTabClickListener(onTabClickListener: OnTabSelectedListener) {
        this.onTabSelectedListener = onTabClickListener
    }

    /**
     * Pads the list with two dateless items at each end, so item i of the given list sits at
     * position i + 2. Each call builds a fresh adapter whose selection starts at 0, a padding
     * item.
     */
    fun setUpWIthList(list: List<TabAdapter.TabItem>) {
        val newList = ArrayList<TabAdapter.TabItem>()
        newList.add(TabAdapter.TabItem(null))
        newList.add(TabAdapter.TabItem(null))
        newList.addAll(list)
        newList.add(TabAdapter.TabItem(null))
        newList.add(TabAdapter.TabItem(null))
        adapter =
            TabAdapter(newList, tabMode, maxTabWidth, minTabWidth, this)
        setAdapter(adapter)
    }

    /**
     * Sums horizontal movement and, when scrolling goes idle, instantly selects the tab under the
     * strip's horizontal center.
     */
    open class RecyclerOnScrollListener(
        private var tabLayout: RecyclerTabLayout,
        private var layoutManager: LinearLayoutManager
    ) : RecyclerView.OnScrollListener() {
        private var totalDx: Int = 0
        override fun onScrollStateChanged(recyclerView: RecyclerView, scrollState: Int) {
            // A positive total scans left to right for the first tab whose right edge reaches the
            // center. Zero or negative scans right to left for the first tab whose left edge is at
            // or before the center.
            if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                if (totalDx > 0) {
                    selectTabFromStart()
                } else {
                    selectTabFromEnd()
                }
                // Reset so the next gesture's direction is measured from zero.
                totalDx = 0
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            totalDx += dx
        }

        private fun selectTabFromEnd() {
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
            val minLeft = tabLayout.width / 2

            for (position in lastVisiblePosition downTo firstVisiblePosition) {
                val child = layoutManager.findViewByPosition(position)
                if (child!!.left <= minLeft) {
                    tabLayout.selectTab(position, false)
                    break
                }
            }
        }

        private fun selectTabFromStart() {
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
            val maxRight = tabLayout.width / 2

            // Go through each of the children from left to right
            for (position in firstVisiblePosition..lastVisiblePosition) {
                val child = layoutManager.findViewByPosition(position)
                if (child!!.left + child.width >= maxRight) {
                    tabLayout.selectTab(position, false)
                    break
                }
            }
        }
    }

    interface OnTabSelectedListener {
        fun onTabSelected(position: Int)
    }

    companion object {
        const val MODE_RECYCLE = 1
        const val MODE_SCROLLABLE = 0
    }
}
