/*
 * RecyclerView that calls pagingListener.onReachedEnd when a user drag comes to rest at either end
 * of the list. hasStarted is set on DRAGGING and cleared on the next IDLE, so scrolls that never
 * pass through a drag do not trigger it.
 */
package de.rennetra.dalnevia.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class PagingRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    companion object {
        const val PAGE_SIZE_INCREMENT = 10
    }

    var pagingListener: PagingListener? = null
    private var pageSize = 0
    var hasStarted = false

    interface PagingListener {
        fun onReachedEnd()
    }

    init {
        pageSize = PAGE_SIZE_INCREMENT
    }

    fun increasePageSize() {
        pageSize += PAGE_SIZE_INCREMENT
    }

    fun resetPageSize() {
        pageSize = PAGE_SIZE_INCREMENT
    }

    /**
     * Needs a LinearLayoutManager. Returns true only when the last completely visible position is
     * the final item, e.g. position 24 of 25 items. Returns false for an empty adapter or when no
     * item is fully visible.
     */
    fun isAtEnd() : Boolean {
        if (adapter?.itemCount ?: 0 == 0) return false
        val lm = layoutManager as LinearLayoutManager?
        val last = lm?.findLastCompletelyVisibleItemPosition()
        if (last != null && last==-1) return false
        return (last != null && (last == (adapter?.itemCount ?: 0) - 1))
    }

    override fun onScrollStateChanged(newState: Int) {
        super.onScrollStateChanged(newState)
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                hasStarted = true
            }
            RecyclerView.SCROLL_STATE_IDLE -> {
                if (hasStarted) {
                    hasStarted = false
                    val lm = layoutManager as LinearLayoutManager?
                    val scrolledToBottom = lm?.findFirstVisibleItemPosition()==0
                    if (scrolledToBottom) pagingListener?.onReachedEnd()
                    else if (isAtEnd()) {
                        pagingListener?.onReachedEnd()
                    }
                }
            }
        }
    }
}
