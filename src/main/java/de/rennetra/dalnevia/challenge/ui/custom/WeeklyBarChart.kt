/*
 * Sets up a bar chart for a week of values. The view is fixed, with no zoom or drag, and its bars
 * are drawn by the WeeklyBar renderer. Labels appear only on the bottom axis, and a tap highlights
 * a bar and shows a marker. setWeeklyData loads the values and sets the vertical range, and
 * addDashedLimitLine and raiseAxisMaximum adjust the chart afterwards.
 */
package de.rennetra.dalnevia.challenge.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import ch.css.active365.R
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import java.util.ArrayList

class WeeklyBarChart : BarChart {

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setTouchEnabled(true)
        setScaleEnabled(false)
        setDoubleTapToZoomEnabled(false)

        description.isEnabled = false
        setPinchZoom(false)
        isDragEnabled = false

        // Replaces the default renderer so that bars get rounded tops.
        setRenderer(WeeklyBar(this, this.animator, this.viewPortHandler))

        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.axisLineWidth = 1.0f
        xAxis.granularity = 1.0f
        xAxis.axisLineColor = ContextCompat.getColor(this.context, R.color.black)
        xAxis.textColor = ContextCompat.getColor(this.context, R.color.black)

        axisLeft.isEnabled = true
        axisLeft.setDrawAxisLine(false)
        axisLeft.setDrawGridLines(false)
        axisLeft.setDrawLabels(false)
        // The left axis stays enabled but invisible, because its minimum, maximum and limit lines
        // still set the bar scale.
        axisLeft.axisMinimum = 0.0f

        axisRight.isEnabled = false

        legend.isEnabled = false
        isHighlightPerTapEnabled = true
        setDrawMarkers(true)
    }

    fun setWeeklyData(
        dataItems: List<Float>,
        dataLabelItems: List<String>,
        maxSteps: Float,
        mondayMarker: Boolean,
        @ColorRes colorFilledBar: Int
    ) {
        val dataSet: BarDataSet
        val values: ArrayList<BarEntry> = arrayListOf()
        // Starts from maxSteps and grows to the largest value, so the scale fits both the target
        // and the data.
        var max: Float = maxSteps

        val markerView: BarMarkerView = BarMarkerView(this.context, mondayMarker)
        markerView.setChartView(this)
        marker = markerView

        dataItems.mapIndexed { index, i ->
            values.add(
                BarEntry(
                    index.toFloat(),
                    i
                )
            )
            if (i > max) max = i
        }

        // An existing data set is reused and only its values are replaced, so colorFilledBar and
        // the bar width apply only when the chart first creates its data.
        if (data != null && data.dataSetCount > 0) {
            dataSet = data.getDataSetByIndex(0) as BarDataSet
            dataSet.values = values
            data.notifyDataChanged()
            this.notifyDataSetChanged()
        } else {
            dataSet = BarDataSet(values, null)
            dataSet.color = ContextCompat.getColor(this.context, colorFilledBar)
            dataSet.highLightColor = ContextCompat.getColor(this.context, colorFilledBar)
            val newData: BarData = BarData(dataSet)
            newData.setDrawValues(false)
            newData.barWidth = 0.3f
            data = newData
        }

        // Adds 25 percent headroom above the tallest value: a max of 8000 gives an axis top of
        // 10000.
        axisLeft.axisMaximum = max + (max / 4)

        // Each x index maps to the label at the same position, so dataLabelItems must hold an
        // entry for every index the axis asks for.
        xAxis.valueFormatter =
            IAxisValueFormatter { value, _ -> dataLabelItems[value.toInt()] }

        // Highlights x 6, the seventh bar of data set 0, so its marker is drawn without a tap.
        highlightValue(6.0f, 0)
        this.invalidate()

    }

    fun addDashedLimitLine(lineValue: Float) {
        // Clearing first keeps at most one limit line on the axis.
        axisLeft.removeAllLimitLines()
        val limitLine: LimitLine = LimitLine(lineValue)
        limitLine.lineWidth = 1.0f
        limitLine.enableDashedLine(30f, 30f, 0f)
        limitLine.lineColor = ContextCompat.getColor(this.context, R.color.light_grey)
        axisLeft.addLimitLine(limitLine)
    }

    /**
     * Only ever raises the maximum. setWeeklyData overwrites it, so call this after that method.
     */
    fun raiseAxisMaximum(max: Float) {
        if (axisLeft.axisMaximum < max) axisLeft.axisMaximum = max
        this.invalidate()
    }

}
