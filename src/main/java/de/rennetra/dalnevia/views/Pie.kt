/*
 * Pie chart styled once in init as a ring with a large transparent hole, a two-part center text,
 * and no legend, description, rotation, tap highlight or labels. Callers show real slices through
 * showChart, a single grey slice through showEmptyChart, or five equal colored slices through
 * showPlaceholder. Each path ends in applyChartData, which replaces the data and replays the
 * animation.
 */
package de.rennetra.dalnevia.views

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import ch.css.active365.R
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import de.rennetra.dalnevia.utils.getPhraseString

class Pie(context: Context?, attrs: AttributeSet?) :
    PieChart(context, attrs) {

    init {
        this.setCenterTextTypeface(ResourcesCompat.getFont(this.context, R.font.muli_light))
        this.setCenterTextColor(ContextCompat.getColor(this.context,R.color.color_main))

        this.setDrawHoleEnabled(true)
        // The hole radius is a percentage of the chart radius, which leaves a thin ring.
        this.setHoleRadius(70F)
        this.description.isEnabled = false
        this.isRotationEnabled = false
        this.isHighlightPerTapEnabled = false


        this.legend.isEnabled = false

        this.setHoleColor(Color.TRANSPARENT)
        this.setTransparentCircleAlpha(0)

        this.setUsePercentValues(true)


        this.setDrawCenterText(true)
        this.setDrawEntryLabels(false)


    }

    /**
     * Five equal values of 1 split the ring into 20 percent slices. Names stay empty because entry
     * labels are not drawn.
     */
    private fun getDummyData() : List<PieItem> {
        val items:MutableList<PieItem> = mutableListOf()
        items.add(PieItem(ContextCompat.getColor(this.context, R.color.legend_fitness), 1f, ""))
        items.add(PieItem(ContextCompat.getColor(this.context, R.color.legend_mindfulness), 1f, ""))
        items.add(PieItem(ContextCompat.getColor(this.context, R.color.color_main), 1f, ""))
        items.add(PieItem(ContextCompat.getColor(this.context, R.color.legend_nutrition), 1f, ""))
        items.add(PieItem(ContextCompat.getColor(this.context, R.color.legend_challenges), 1f, ""))
        return items
    }

    fun showEmptyChart() {
        // A single slice of value 1 fills the whole ring.
        showChart("0", listOf(PieItem(ContextCompat.getColor(this.context, R.color.light_grey), 1f, "")))
    }

    fun showPlaceholder(centerText:String){
        applyCenterText(centerText)
        applyChartData(getDummyData())
    }

    /**
     * Shows the given text at 2.5 times the base size, with the points phrase on a second line at
     * normal size.
     */
    fun applyCenterText(text: String) {
        val pointsLine = "\n"+getPhraseString(context, R.string.points_generic)
        val spannedText: SpannableStringBuilder = SpannableStringBuilder()
        val firstPart: SpannableString = SpannableString(text)
        firstPart.setSpan(RelativeSizeSpan(2.5f), 0, text.length, 0) // set size
        spannedText.append(firstPart)
        spannedText.append(pointsLine)
        this.setCenterText(SpannableString.valueOf(spannedText))
    }

    fun applyChartData(pieData: List<PieItem>) {
        // Entries and colors are built in the same order, so the color at index i paints slice i.
        val entries: MutableList<PieEntry> = ArrayList()
        val colors: MutableList<Int> = mutableListOf()
        for (entry in pieData) {
            entries.add(PieEntry(entry.value, entry.name))
            colors.add(entry.color)
        }
        val dataSet = PieDataSet(entries, "")
        dataSet.colors = colors
        dataSet.setDrawValues(false)
        this.setData(PieData(dataSet))
        // Slices animate in over 1000 ms on every data change.
        this.animateY(1000, Easing.EasingOption.EaseInOutQuad)

        this.invalidate()
    }

    fun showChart(centerText: String, pieData: List<PieItem>) {
        applyCenterText(centerText)
        applyChartData(pieData)
    }


}
