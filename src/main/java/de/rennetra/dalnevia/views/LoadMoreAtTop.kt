/*
 * Reuses the parent's drag tracking but replaces its idle handling without calling super. After a
 * user drag settles, only onReachedTop fires, and only when the last adapter item is completely
 * visible. pagingListener is never called from here.
 */
package de.rennetra.dalnevia.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class LoadMoreAtTop(context: Context, attrs: AttributeSet?) : PagingRecyclerView(context, attrs) {


    var listener: TopPagingListener? = null

    interface TopPagingListener {
        fun onReachedTop()
    }

    override fun onScrollStateChanged(newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                hasStarted = true
            }
            RecyclerView.SCROLL_STATE_IDLE -> {
                if (hasStarted) {
                    hasStarted = false
                    if (isAtEnd()) {
                        listener?.onReachedTop()
                    }
                }
            }
        }
    }
}
