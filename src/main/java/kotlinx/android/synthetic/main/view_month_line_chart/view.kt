// Stands in for the kotlin-android-extensions accessors of layout view_month_line_chart: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.view_month_line_chart.view

import android.view.View
import ch.css.active365.R
import com.github.mikephil.charting.charts.LineChart
import de.rennetra.dalnevia.progress.ui.utils.monthGraph.RecyclerTabLayout

/**
 * tabLayout is the app's own RecyclerTabLayout and chart an MPAndroidChart LineChart; each read
 * searches the receiver's subtree again, and the !! throws NullPointerException when the id is
 * absent.
 */
val View.tabLayout: RecyclerTabLayout
    get() = findViewById<RecyclerTabLayout>(R.id.tabLayout)!!

val View.chart: LineChart
    get() = findViewById<LineChart>(R.id.chart)!!
