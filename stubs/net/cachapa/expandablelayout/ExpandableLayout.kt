// Stand-in for net.cachapa.expandablelayout (not served): a layout that shows or hides its children on toggle.
package net.cachapa.expandablelayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class ExpandableLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var expanded = false

    init { visibility = View.GONE }

    fun isExpanded(): Boolean = expanded

    /**
     * Switches at once; the library's toggle() animates by default.
     */
    fun toggle() {
        expanded = !expanded
        visibility = if (expanded) View.VISIBLE else View.GONE
    }
}
