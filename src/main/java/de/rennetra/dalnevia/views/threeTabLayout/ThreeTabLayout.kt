/*
 * A TabLayout that uses reflection at construction to set the private scrollableTabMinWidth field
 * to a third of the screen width. Each added tab gets a ThreeTabLayoutTab custom view built from a
 * title and subtitle. On every layout pass the tab strip is padded so the first and last tabs can
 * scroll to the center.
 */
package de.rennetra.dalnevia.views.threeTabLayout

import android.content.Context
import android.graphics.Point
import android.os.Handler
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.ViewCompat
import com.google.android.material.tabs.TabLayout
import java.lang.reflect.Field

class ThreeTabLayout(context: Context, attrs: AttributeSet) : TabLayout(context, attrs) {

    companion object {}

    init {
        try {
            val wm: WindowManager =
                context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wm.defaultDisplay
            val size = Point()
            display.getSize(size)
            // each tab takes at least a third of the screen width
            val minTabWidth = size.x / 3
            val tabMinWidthField: Field =
                TabLayout::class.java.getDeclaredField("scrollableTabMinWidth")
            tabMinWidthField.isAccessible = true
            tabMinWidthField.set(this, minTabWidth)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun addTab(title: String, subtitle: String) {
        addTab(
            newTab().setCustomView(
                ThreeTabLayoutTab(
                    title,
                    subtitle,
                    context
                )
            )
        )
    }

    fun selectTabLater(position: Int) {
        if(position != -1) {
            // A zero delay still defers selection until the current message on this thread's
            // Looper finishes.
            Handler().postDelayed(Runnable {
                val tab = getTabAt(position)
                tab?.select()
            }, 0)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if ((getChildAt(0) as ViewGroup).childCount == 0) return
        val firstTab = (getChildAt(0) as ViewGroup).getChildAt(0)
        val lastTab = (getChildAt(0) as ViewGroup).getChildAt((getChildAt(0) as ViewGroup).childCount - 1)
        // A width of 1080 with a first tab 300 wide gives a start padding of 390, which lets that
        // tab center at 540.
        ViewCompat.setPaddingRelative(
            (getChildAt(0)),
            width / 2 - firstTab.width / 2,
            0,
            width / 2 - lastTab.width / 2,
            0
        )
    }
}
