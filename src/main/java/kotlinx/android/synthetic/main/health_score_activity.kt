// Stands in for the kotlin-android-extensions accessors of layout health_score_activity: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.health_score_activity

import android.app.Activity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import de.rennetra.dalnevia.views.Pie
import de.rennetra.dalnevia.views.noData.NoDataView
import de.rennetra.dalnevia.views.threeTabLayout.ThreeTabLayout

/**
 * Resolves views in an activity's content for the health score layout. Each getter runs
 * Activity.findViewById, which finds views only once setContentView has attached the layout, and
 * the !! turns an absent id into a NullPointerException at the call site. Lookups are not cached,
 * so code that reads a view repeatedly, as in a loop, can keep it in a local.
 */
val Activity.noDataView: NoDataView
    get() = findViewById<NoDataView>(R.id.noDataView)!!

val Activity.legendList: RecyclerView
    get() = findViewById<RecyclerView>(R.id.legendList)!!

val Activity.monthTabs: ThreeTabLayout
    get() = findViewById<ThreeTabLayout>(R.id.monthTabs)!!

val Activity.pie: Pie
    get() = findViewById<Pie>(R.id.pie)!!

val Activity.rootView: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.rootView)!!

val Activity.contentLayout: LinearLayout
    get() = findViewById<LinearLayout>(R.id.contentLayout)!!

/**
 * Shares its name with Fragment.progressBar in another package; the receiver type and the import
 * decide which one a call site resolves to.
 */
val Activity.progressBar: ProgressBar
    get() = findViewById<ProgressBar>(R.id.progressBar)!!

val Activity.scoreTitle: TextView
    get() = findViewById<TextView>(R.id.scoreTitle)!!

val Activity.scoreAward: TextView
    get() = findViewById<TextView>(R.id.scoreAward)!!

val Activity.scoreExplanation: TextView
    get() = findViewById<TextView>(R.id.scoreExplanation)!!
