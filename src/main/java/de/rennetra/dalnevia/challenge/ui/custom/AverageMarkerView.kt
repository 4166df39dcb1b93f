/*
 * Chart marker whose value text is the whole-number share of baseline not covered by current,
 * shown under a localized title; refreshContent fills both on every highlight, and findCachedView
 * keeps views it has already found.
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
import de.rennetra.dalnevia.utils.getPhrase
import de.rennetra.dalnevia.utils.getPhraseForView

class AverageMarkerView(
        context: Context?,
        private val current:Int,
        private val baseline: Int): MarkerView(context, R.layout.marker_average) {

    private fun getMarkerText(): String {
        // Truncated to an integer: with baseline 10, current 3 gives 70 and current 8 gives 20.
        val percentage =  ((baseline - current).toFloat() / baseline * 100).toInt()
        // Values under 50 are wrapped in a localized comparison phrase; 50 and above are shown
        // bare, e.g. "70%".
        return if (percentage < 50) {
            getPhrase(
                    context,
                    R.string.comparison_challenge_android,
                    String.format("%s%%", percentage))
        } else {
            String.format("%s%%", percentage)
        }
    }

    fun updateTitle() {
        (findCachedView(de.rennetra.dalnevia.R.id.txtMarkerLabel) as TextView?)?.apply {
            val text = getPhraseForView(this, R.string.me_generic)
            this.text = text
        }
    }

    override fun getOffset(): MPPointF {
        // Centres the marker horizontally on the point and sets its bottom edge on it.
        return MPPointF(-(width / 2).toFloat(), -height.toFloat())
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        updateTitle()
        (findCachedView(de.rennetra.dalnevia.R.id.txtMarkerValue) as TextView).text = getMarkerText()
        super.refreshContent(e, highlight)
    }

    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Only views that are found get cached; a missing id is looked up again on the next call.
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
