/*
 * Chart marker that shows the highlighted entry's y value above the point, either as a grouped
 * whole number or with one rounded decimal, depending on integerValues.
 */
package de.rennetra.dalnevia.challenge.ui.custom

import android.content.Context
import android.view.View
import android.widget.TextView
import ch.css.active365.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToLong

class BarMarkerView (context: Context?, private val integerValues: Boolean): MarkerView(context, R.layout.marker_bar) {

    override fun getOffset(): MPPointF {
        return MPPointF(-(width / 2).toFloat(), -height.toFloat())
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        (findCachedView(de.rennetra.dalnevia.R.id.txtMarkerValue) as TextView).text = if (integerValues)
            // A null entry shows as 0; the value is truncated, not rounded, and then grouped using
            // the default locale.
            NumberFormat.getNumberInstance(Locale.getDefault()).format((e?.y ?: 0f).toInt())
        else {
            val value = e?.y ?: 0f
            // Rounds to one decimal, then prints two places: 3.46 becomes 34.6, rounds to 35, and
            // prints as 3.50.
            String.format(Locale.getDefault(), "%.2f", ((value * 10.0).roundToLong() / 10.0).toFloat())
        }

        super.refreshContent(e, highlight)
    }

    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Caches each view it finds by id, so later refreshes skip findViewById; a failed lookup is
     * not cached.
     */
    private fun findCachedView(resId: Int): View? {
        return viewCache[resId] ?: run {
            findViewById<View>(resId)?.let {
                view ->
                viewCache[resId] = view
                view
            }
        }
    }
}
