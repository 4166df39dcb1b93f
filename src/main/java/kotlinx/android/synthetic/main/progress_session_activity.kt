// Stands in for the kotlin-android-extensions accessors of layout progress_session_activity: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.progress_session_activity

import android.app.Activity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import de.rennetra.dalnevia.progress.ui.utils.monthGraph.MonthLineChartView
import de.rennetra.dalnevia.views.noData.NoDataView

/**
 * Each read is a new findViewById on the activity window. A missing id throws through !!, and a
 * wrong view type throws ClassCastException.
 */
val Activity.root: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.root)!!

/**
 * noDataLayout is cast to the custom NoDataView, so another view type under that id fails at the
 * read.
 */
val Activity.noDataLayout: NoDataView
    get() = findViewById<NoDataView>(R.id.noDataLayout)!!

/**
 * Both the property and the id are spelled lineChatView. Changing the id in the layout requires
 * changing R.id.lineChatView here, or compilation fails.
 */
val Activity.lineChatView: MonthLineChartView
    get() = findViewById<MonthLineChartView>(R.id.lineChatView)!!

val Activity.progress: ProgressBar
    get() = findViewById<ProgressBar>(R.id.progress)!!

val Activity.mainLayout: LinearLayout
    get() = findViewById<LinearLayout>(R.id.mainLayout)!!

val Activity.categories: RecyclerView
    get() = findViewById<RecyclerView>(R.id.categories)!!

val Activity.categoryTitle: TextView
    get() = findViewById<TextView>(R.id.categoryTitle)!!

/**
 * sessionDoneNumber and sessionDone are two separate TextViews under their own ids.
 */
val Activity.sessionDoneNumber: TextView
    get() = findViewById<TextView>(R.id.sessionDoneNumber)!!

val Activity.sessionDone: TextView
    get() = findViewById<TextView>(R.id.sessionDone)!!
