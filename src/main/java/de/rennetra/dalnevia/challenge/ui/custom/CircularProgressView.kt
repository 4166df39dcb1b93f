/*
 * Shows a value as a circular progress bar with a number in its centre and a caption, all inflated
 * from one layout into this ConstraintLayout. Callers set the bar maximum with setMax or
 * setMaxAndDetails and the value with setProgressAndDetails, and each setter finds its child views
 * through a lookup cache filled on first use.
 */
package de.rennetra.dalnevia.challenge.ui.custom

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ch.css.active365.R
import de.rennetra.dalnevia.utils.CommonUtils
import de.rennetra.dalnevia.utils.formatIntegerLocale
import de.rennetra.dalnevia.utils.formatTwoDecimalsFloat
import kotlin.math.round

class CircularProgressView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Holds the last value shown, rounded to one decimal, and is used only to build the centre
     * text.
     */
    private var progress: Float? = null
    private var viewCache: MutableMap<Int, View?> = mutableMapOf()

    init {
        LayoutInflater.from(context).inflate(R.layout.view_circular_progress, this)
    }

    private fun setText(data: String) {
        (findCachedView(de.rennetra.dalnevia.R.id.challenge_data_title) as TextView).text = data
        invalidate()
    }

    fun setProgressColor(@ColorRes color: Int, @ColorRes textColor: Int) {
        val progressBar: ProgressBar = findCachedView(de.rennetra.dalnevia.R.id.circular_progress_bar) as ProgressBar
        progressBar.progressDrawable.setColorFilter(
            ContextCompat.getColor(context, color),
            PorterDuff.Mode.SRC_IN
        )
    }

    fun setProgressAndDetails(data: Float, details: String) {
        // Rounds to one decimal: 42.96 becomes 43.0 and 42.34 becomes 42.3, so the text below
        // shows 43 through the integer formatter and 42.3 through the decimal formatter.
        val roundedData = round(data * 10.0) / 10.0
        progress = roundedData.toFloat()
        val progressBar: ProgressBar = findCachedView(de.rennetra.dalnevia.R.id.circular_progress_bar) as ProgressBar
        // The bar takes the unrounded value truncated to an integer, so 42.96 fills the bar to 42
        // while the text reads 43.
        progressBar.progress = data.toInt()
        val progressText: TextView = findCachedView(de.rennetra.dalnevia.R.id.challenge_progress_data) as TextView
        progressText.text = if (CommonUtils.isWholeNumber(progress ?: 0f)) {
            progress?.toInt()?.let { formatIntegerLocale(it) }
        } else {
            formatTwoDecimalsFloat(progress ?: 0f)
        }
        setText(details)
    }

    fun setMaxAndDetails(max: Int, details: String) {
        val progressBar: ProgressBar = findCachedView(de.rennetra.dalnevia.R.id.circular_progress_bar) as ProgressBar
        progressBar.max = max
        setText(details)
    }

    fun setMax(max: Int) {
        val progressBar: ProgressBar = findCachedView(de.rennetra.dalnevia.R.id.circular_progress_bar) as ProgressBar
        progressBar.max = max
    }

    /**
     * Kotlin's getOrPut also recomputes when the stored value is null, so an id that findViewById
     * cannot find is looked up again on every call instead of being cached.
     */
    private fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) { findViewById(id) }
    }

}
