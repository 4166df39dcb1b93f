/*
 * Draws a list of values as a gradient-filled area and places two marked points on it, one for the
 * user's value and one for the all-users average. updateData is the entry point: buildPoints tags
 * the values, and buildEntries sorts them and gives each an x position, setting userEntry,
 * averageEntry and userIndex along the way. The results become three data sets, limit lines and a
 * marker. Touch stays on while dragging, scaling and tap highlighting are off, so the only
 * highlight shown is the one updateData sets.
 */
package de.rennetra.dalnevia.challenge.ui.custom

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import ch.css.active365.R
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import de.rennetra.dalnevia.utils.CommonUtils
import kotlin.math.pow

class AveragesLineChart(context: Context?, attrs: AttributeSet?): LineChart(context, attrs) {

    /**
     * Set by assignEntry during buildEntries; updateData dereferences both with !!, which holds
     * because buildPoints always adds one point of each kind.
     */
    var userEntry: Entry? = null
    var averageEntry: Entry? = null
    /**
     * One-based rank of the user's point in ascending order of value; the marker uses it as its
     * current value.
     */
    var userIndex = 0
    var entries = ArrayList<Entry>()

    @ColorRes var gradientStartColor = R.color.color_main
    @ColorRes var gradientEndColor = R.color.color_main

    init {
        setDrawGridBackground(false)
        description.isEnabled = false
        setHighlightPerTapEnabled(false)
        setPinchZoom(false)

        legend.isEnabled = false

        setTouchEnabled(true)
        isDragEnabled = false
        setScaleEnabled(false)

        // Axis
        with (xAxis) {
            setDrawAxisLine(false)
            setDrawGridLines(false)
            setDrawLabels(false)
            isEnabled = true
        }

        axisRight.isEnabled = false

        with (axisLeft) {
            isEnabled = true
            setDrawAxisLine(false)
            setDrawGridLines(false)
            setDrawLabels(false)
            setDrawLimitLinesBehindData(true)
        }

        setDrawMarkers(true)
    }

    private fun getGradient(): GradientDrawable =
        GradientDrawable().apply {
            colors = intArrayOf(
                    ContextCompat.getColor(context, gradientStartColor),
                    ContextCompat.getColor(context, gradientEndColor))
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
        }


    private fun addLimitLine(limit: Int) {
        val line = LimitLine(limit.toFloat(), CommonUtils.formatNumber(limit))
        line.labelPosition = LimitLine.LimitLabelPosition.LEFT_TOP
        line.lineColor = Color.GRAY
        line.textColor = Color.GRAY

        axisLeft.addLimitLine(line)
    }

    private fun addLimitLines(value: Int)  {
        // Rounds down to the leading digit: 3742 has 3 trailing digits, so powers is 1000, max
        // 3000 and mid 1500; a one-digit value stays its own max.
        val digits =  value.toString().length - 1
        val powers = 10.0.pow(digits.toDouble())
        val max = ((value / powers).toInt() * powers).toInt()
        val mid =  max / 2

        addLimitLine(max)
        addLimitLine(mid)
    }

    private fun showMarker(normal: Int) {
        val marker = AverageMarkerView(
                context,
                userIndex,
                normal)
        marker.chartView = this

        setMarker(marker)
    }

    /**
     * Places a marked point past the previous entry's x by how far its value lies between that
     * entry's y and the next plain value; when no plain value follows, it sits one step right.
     */
    private fun interpolate(x: Float, y: Float, nextY: Float?, prev: Float): Float =
        x + if (nextY != null) ((y - prev) / (nextY - prev)) else 1f

    private fun assignEntry(x: Float, point: Point, userV: Float, usersV: Float, index: Int) {
        // highlight must be non-null here: true marks the user point, false the average.
        if (point.highlight!!) {
            userEntry = Entry(
                    x,
                    userV,
                    ContextCompat.getDrawable(context, R.drawable.chart_user))
            userIndex = index + 1
        } else {
            averageEntry = Entry(
                    x,
                    usersV,
                    ContextCompat.getDrawable(context, R.drawable.chart_all_users))
        }
    }

    /**
     * Returns the value, not an x position, of the first untagged point at or after index, or null
     * if there is none.
     */
    private fun findNextUnknownX(points: ArrayList<Point>, index: Int): Float? {
        for (point in index until points.size)
            if (points[point].highlight == null)
                return points[point].value

        return null
    }

    private fun buildEntries(userValues: List<Float>, userValue: Float, usersValue: Float): ArrayList<Entry> {
        val list = buildPoints(userValues, userValue, usersValue)

        // insertion sort by value
        for (i in 1 until list.size) {
            var j = i
            while (j > 0) {
                // The strict greater-than leaves equal values in their original order, so a tied
                // plain value stays ahead of the user point, and the user point ahead of the
                // average.
                if (list[j - 1].value > list[j].value) {
                    val p = list[j - 1]
                    list[j - 1] = list[j]
                    list[j] = p
                } else break
                j--
            }
        }

        val entries = ArrayList<Entry>()
        for ((i, point) in list.withIndex()) {
            // Worked example with values 100, 200, 300, user 150 and average 250: the sorted order
            // 100, 150u, 200, 250a, 300 gets x positions 0, 0.5, 1.5, 2.0, 3.0, and userIndex
            // becomes 2.
            val xValue = if (i == 0) {
                if (point.highlight != null) {
                    assignEntry(0f, point, userValue, usersValue, i)
                }
                0f
            } else {
                val last = entries[i - 1]
                val nextValue = findNextUnknownX(list, i + 1)
                if (point.highlight == null) {
                    // Entries appended in this loop are created without an icon, so a plain point
                    // normally lands one step right of the entry just before it.
                    val xValue = if (last.icon == null) {
                        last.x
                    } else {
                        try {
                            val secondLast = entries[i - 2]
                            if (secondLast.icon == null) {
                                secondLast.x
                            } else {
                                try {
                                    entries[i - 3].x
                                } catch (e: IndexOutOfBoundsException) {
                                    secondLast.x
                                }
                            }
                        } catch (e: IndexOutOfBoundsException) {
                            last.x
                        }
                    }

                    xValue + 1
                } else {
                    val xValue =  if (last.icon == null) {
                        interpolate(last.x, point.value, nextValue, last.y )
                    } else {
                        try {
                            val secondLast = entries[i - 2]
                            interpolate(secondLast.x, point.value, nextValue, secondLast.y)
                        } catch (e: IndexOutOfBoundsException) {
                            interpolate(last.x, point.value, nextValue, last.y )
                        }
                    }

                    assignEntry(xValue, point, userValue, usersValue, i)
                    xValue
                }
            }
            // Marked points are added to the curve as well, so the filled shape passes through
            // them.
            entries.add(Entry(xValue, point.value))
        }

        return entries
    }

    private fun buildPoints(userValues: List<Float>, userValue: Float, usersValue: Float): ArrayList<Point> {
        val list = ArrayList<Point>()
        userValues.forEach { v -> list += Point(v, null) }
        list += Point(userValue, true)
        list += Point(usersValue, false)
        return list
    }

    fun updateData(
            averagesData: MutableList<Float>,
            userValue: Float,
            usersValue: Float,
            @ColorRes startColor: Int,
            @ColorRes endColor: Int) {

        this.gradientStartColor = startColor
        this.gradientEndColor = endColor

        entries = buildEntries(averagesData, userValue, usersValue)
        // After sorting, the first entry holds the smallest value, so the limit lines are scaled
        // from it.
        addLimitLines(entries.first().y.toInt())

        val set = LineDataSet(entries,"").apply {
            // A smoothed curve with zero line width and a gradient fill draws the values as a
            // filled area rather than a line.
            mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            isHighlightEnabled = false
            setDrawIcons(false)
            setDrawValues(false)
            setDrawCircles(false)
            setDrawFilled(true)
            lineWidth = 0f
            fillDrawable = getGradient()
        }

        val userSet = LineDataSet(ArrayList<Entry>().apply {
            add(userEntry!!) }, "")
        userSet.setDrawHorizontalHighlightIndicator(false)
        userSet.setDrawValues(false)
        userSet.setDrawCircles(false)
        userSet.setDrawVerticalHighlightIndicator(false)

        val averageSet = LineDataSet(ArrayList<Entry>().apply {
            add(averageEntry!!) }, "")
        averageSet.isHighlightEnabled = false
        averageSet.setDrawValues(false)
        averageSet.setDrawCircles(false)
        averageSet.setDrawHorizontalHighlightIndicator(false)
        averageSet.setDrawVerticalHighlightIndicator(false)

        // The order matters: the highlight below targets data set index 2, which is userSet, the
        // only set that still has highlighting enabled.
        val list = ArrayList<ILineDataSet>().apply {
            add(set)
            add(averageSet)
            add(userSet)
        }

        data = LineData(list)
        // Passes the entry count as baseline, so the marker shows the share of entries ranked
        // after the user: 5 entries with userIndex 2 give 60%.
        showMarker(entries.size)
        highlightValue(Highlight(
                userEntry!!.x,
                userEntry!!.y,
                2))

        invalidate()
    }
}
