/*
 * Draws several session-progress lines in one chart above a strip of month tabs. setLinesData
 * turns each session into points whose x is the item's index. refreshChart then builds the tabs
 * from the last line's dates and draws every line in grey. It colours the first line and selects a
 * tab. Selecting a tab looks up the selected line's point for that tab's month, tells the
 * listener, centres the chart on that point and moves a circle marker onto it. The members share
 * lines, selectedLineId and lastPoints, so setLinesData must run before refreshChart, and
 * selectLine needs the chart data to be set.
 */
package de.rennetra.dalnevia.progress.ui.utils.monthGraph

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import ch.css.active365.R
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import de.rennetra.dalnevia.progress.model.SessionProgress
import de.rennetra.dalnevia.utils.phrase
import kotlinx.android.synthetic.main.view_month_line_chart.view.*
import java.util.Calendar
import java.util.Date

class MonthLineChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet,
) : FrameLayout(context, attrs),
    RecyclerTabLayout.OnTabSelectedListener {

    interface MonthChartListener {
        fun onMonthChanged(date: Date, lineId: Int)
    }

    /**
     * Every line added by setLinesData, in insertion order; nothing here clears it, so a second
     * call appends to the earlier lines.
     */
    private val lines = mutableListOf<LineChartItem>()
    /**
     * Id of the line drawn in its own colour; it stays null until highlightSelectedLine or
     * selectLine sets it, and the listener gets 0 while it is null.
     */
    private var selectedLineId: Int? = null
    /**
     * Circle icon, tinted with the selected line's colour and attached to the entry that marks the
     * current month.
     */
    private var indicatorDrawable: Drawable? = null
    var monthChartListener: MonthChartListener? = null
    /**
     * Points of the last line passed to setLinesData; the tabs are built from their dates, so that
     * line decides which months appear.
     */
    private var lastPoints: List<PointChartItem>? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_month_line_chart, this)
        chart.setNoDataText(phrase(context, R.string.progress_no_sessions_yet))
        indicatorDrawable = ContextCompat.getDrawable(context, R.drawable.circle)
    }

    override fun onTabSelected(position: Int) {
        // Returns without action when the tab has no date or the selected line has no point in
        // that month; otherwise it notifies the listener and centres the view on the point over
        // 500 ms.
        val point = getPointForTab(position) ?: return
        monthChartListener?.onMonthChanged(point.date, selectedLineId ?: 0)
        // The data set is found by its label, which createDataSet sets to the line id as text.
        chart.centerViewToAnimated(point.entry.x, point.entry.y,
            (chart.data as LineData).getDataSetByLabel(selectedLineId.toString(), true).axisDependency, 500)
        updateIcons(point)
    }

    /**
     * Each item becomes x = its index and y = its value, so a session with three items gives x 0,
     * 1 and 2; lines therefore line up by position, not by date.
     */
    fun setLinesData(linesData: List<SessionProgress>) {
        linesData.forEach { sessionProgress ->
            val points = mutableListOf<PointChartItem>()
            sessionProgress.data.forEachIndexed { index, item ->
                points.add(PointChartItem(item.date, Entry(index.toFloat(), item.value.toFloat(), "")))
            }
            lines.add(LineChartItem(sessionProgress.id, sessionProgress.color, points))
            // Overwritten for each session, so after the loop it holds the last session's points.
            lastPoints = points
        }
    }

    /**
     * Compares month and year through Calendar in the default time zone; the same month in
     * different years gives false, and the day and time are ignored.
     */
    private fun isSameMonth(date1: Date, date2: Date): Boolean {
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = date1
        val date1Month = calendar.get(Calendar.MONTH)
        val date1Year = calendar.get(Calendar.YEAR)
        calendar.time = date2
        return date1Month == calendar.get(Calendar.MONTH) && date1Year == calendar.get(Calendar.YEAR)
    }

    /**
     * Builds a grey, smoothed line without circles, values or highlighting. The label is the line
     * id as text, which every later lookup by id relies on. Icons are enabled so the indicator can
     * show on an entry.
     */
    private fun createDataSet(lineItem: LineChartItem): LineDataSet {
        val entries: ArrayList<Entry> = ArrayList()
        lineItem.line.forEach {
            entries.add(it.entry)
        }

        val dataSet = LineDataSet(entries, lineItem.id.toString()) // add entries to dataset
        dataSet.setDrawIcons(true)
        dataSet.setDrawValues(false)
        dataSet.setColor(Color.LTGRAY)
        dataSet.setDrawCircles(false)
        dataSet.lineWidth = 3f
        dataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        dataSet.isHighlightEnabled = false
        return dataSet
    }

    /**
     * Tabs come from lastPoints, and the chart data must exist before highlightSelectedLine casts
     * it to LineData.
     */
    fun refreshChart() {
        setUpTabs()

        setChartData()
        highlightSelectedLine()

        lastPoints?.let {
            tabLayout.selectTab(it.size + 1, true)
        }
    }

    private fun setUpTabs() {
        lastPoints?.let {
            // One tab per point of the last line, carrying that point's date; tab clicks come back
            // to this view through onTabSelected.
            tabLayout.setUpWIthList(it.map { TabAdapter.TabItem(it.date) })
            tabLayout.setAutoSelectionMode(true)
            tabLayout.setOnTabClickListener(this)
        }
    }

    private fun getPointForTab(tabPosition: Int?): PointChartItem? {
        // A null position means the current tab. The result is the first point of the selected
        // line whose date falls in that tab's month, or null if the tab, the line or such a point
        // is missing.
        val date = (if (tabPosition == null) tabLayout.currentItem else tabLayout.getTabAt(tabPosition))?.date ?: return null
        return lines.find { it.id == selectedLineId }?.line?.find { isSameMonth(date, it.date) }
    }

    private fun highlightSelectedLine() {
        if (lines.size <= 0) return
        // The first line always becomes the selected one, replacing any earlier choice.
        selectedLineId = lines.first().id
        lines.find { it.id == selectedLineId }?.apply {
            indicatorDrawable?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            // Greys every data set and records the index of the one whose label is this line's id.
            var selectedId: Int? = null
            (chart.data as LineData).dataSets.forEachIndexed { index, iLineDataSet ->
                (iLineDataSet as LineDataSet).setColor(Color.LTGRAY)
                if (iLineDataSet.label == id.toString()) selectedId = index
            }
            // re-add the selected data set at the end so it is drawn last
            selectedId?.let {
                val selectedDataSet = (chart.data as LineData).dataSets[it]
                (chart.data as LineData).dataSets.remove(selectedDataSet)
                (selectedDataSet as LineDataSet).setColor(color)
                (chart.data as LineData).dataSets.add(selectedDataSet)
            }

            // Redraws with the new colours and order.
            chart.invalidate()
        }
    }

    fun selectLine(lineId: Int) {
        selectedLineId = lineId
        // Uses the new selectedLineId and the current tab; a line without a point in that month is
        // still recoloured, but gets no listener call or marker.
        val point = getPointForTab(null)
        lines.find { it.id == selectedLineId }?.apply {
            // Reports the month only when a tab and a point in the current month exist once a
            // matching line is found.
            point?.let { monthChartListener?.onMonthChanged(it.date, selectedLineId ?: 0) }
            indicatorDrawable?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            var selectedId: Int? = null
            (chart.data as LineData).dataSets.forEachIndexed { index, iLineDataSet ->
                (iLineDataSet as LineDataSet).setColor(Color.LTGRAY)
                point?.let {
                    // Clears the icon at the point's x in every data set, so the marker does not
                    // stay on the previously selected line.
                    iLineDataSet.getEntryForXValue(it.entry.x, it.entry.y).icon = null
                }
                if (iLineDataSet.label == id.toString()) selectedId = index
            }
            // re-add the selected data set at the end so it is drawn last
            selectedId?.let {
                val selectedDataSet = (chart.data as LineData).dataSets[it]
                (chart.data as LineData).dataSets.remove(selectedDataSet)
                (selectedDataSet as LineDataSet).setColor(color)
                point?.let {
                    // The marker moves to the same position on the newly selected line.
                    selectedDataSet.getEntryForXValue(it.entry.x, it.entry.y).icon = indicatorDrawable
                }
                (chart.data as LineData).dataSets.add(selectedDataSet)
            }

            chart.invalidate()
        }
    }

    private fun setChartData() {
        // One data set per line, in the order of lines; the selection methods later move the
        // selected one to the end.
        val dataSets: ArrayList<ILineDataSet> = ArrayList()
        lines.forEach { item ->
            dataSets.add( createDataSet(item))
        }

        val data = LineData(dataSets)

        chart.data = data

        // Removes padding, legend, description, grid and axes so only the lines are drawn.
        chart.minOffset = 0f
        chart.legend.isEnabled = false
        chart.description.isEnabled = false
        chart.xAxis.setDrawGridLines(false)
        chart.axisLeft.isEnabled = false
        chart.axisRight.isEnabled = false
        chart.xAxis.setLabelCount(1, false)
        chart.xAxis.isEnabled = false

        // the drag offset depends on the chart width, so wait until it has been measured
        val view = chart
        view.getViewTreeObserver().addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0) {
                        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // A drag offset of half the width lets the first and last points be
                        // centred too.
                        view.chart.setDragOffsetX((view.chart.width / 2).toFloat())
                    }
                }
            })

        // At most five x steps are visible at once; with touch and scaling off, only tab selection
        // moves the view.
        val maxVisibleElements = 5
        chart.setVisibleXRangeMaximum(maxVisibleElements.toFloat())

        chart.setScaleEnabled(false)
        chart.setTouchEnabled(false)
    }

    /**
     * Clears every icon of the selected line's data sets, then puts the marker on the entry
     * nearest the point's x and y, so that line shows a single marker.
     */
    private fun updateIcons(point: PointChartItem) {
        val dataSets : List<ILineDataSet> =
            (chart.data as LineData).dataSets.filter { it.label == selectedLineId.toString() }

        dataSets.forEach {
            for (k in 0 until it.entryCount) {
                with(it.getEntryForIndex(k)) {
                    this.icon = null
                }
            }

            (it.getEntryForXValue(point.entry.x, point.entry.y)).icon = indicatorDrawable
        }
    }
}
