/*
 * Lets the user pick an integer range with two seek bars whose progress is an offset from min.
 * setRange stores min, sizes both bars to max - min and places them. Every user drag keeps the
 * bars from crossing, redraws the label and reports min plus each bar's progress to the listener.
 */
package de.rennetra.dalnevia.views.filter

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

/**
 * A range filter: two sliders pick the lower and upper bound between min and max, and the chosen
 * range is shown above them and reported to the listener.
 */
class FilterSlider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface FilterSliderListener {
        fun onRangeSelected(selectedMin: Int, selectedMax: Int)
    }

    private var listener: FilterSliderListener? = null
    private var min = 0
    private val label = TextView(context)
    private val lower = SeekBar(context)
    private val upper = SeekBar(context)

    init {
        orientation = VERTICAL
        addView(label)
        addView(lower)
        addView(upper)
        val change = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Changes made in code arrive with fromUser false and stop here, so the listener
                // only hears user drags. These come from setRange or from the push-along below.
                if (!fromUser) return
                // The bounds never cross: moving one past the other pushes the other along.
                if (seekBar === lower && lower.progress > upper.progress) upper.progress = lower.progress
                if (seekBar === upper && upper.progress < lower.progress) lower.progress = upper.progress
                showRange()
                listener?.onRangeSelected(min + lower.progress, min + upper.progress)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        }
        lower.setOnSeekBarChangeListener(change)
        upper.setOnSeekBarChangeListener(change)
    }

    /**
     * For setRange(10, 50, 20, 40), both bars span 0..40 and sit at 10 and 30, so the label reads
     * 20 - 40. SeekBar clamps any progress that falls outside 0..max.
     */
    fun setRange(min: Int, max: Int, selectedMin: Int, selectedMax: Int) {
        this.min = min
        lower.max = max - min
        upper.max = max - min
        lower.progress = selectedMin - min
        upper.progress = selectedMax - min
        showRange()
    }

    fun setListener(listener: FilterSliderListener) {
        this.listener = listener
    }

    private fun showRange() {
        label.text = "${min + lower.progress} - ${min + upper.progress}"
    }
}
