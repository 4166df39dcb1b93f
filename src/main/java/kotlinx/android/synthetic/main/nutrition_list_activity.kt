// Stands in for the kotlin-android-extensions accessors of layout nutrition_list_activity: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.nutrition_list_activity

import android.app.Activity
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import ch.css.active365.R
import de.rennetra.dalnevia.views.PagingRecyclerView
import de.rennetra.dalnevia.views.noData.NoDataView

/**
 * Other synthetic packages also declare root, each with its own type. The import decides which one
 * a call site gets, and this one expects a ConstraintLayout under R.id.root.
 */
val Activity.root: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.root)!!

val Activity.recyclerView: PagingRecyclerView
    get() = findViewById<PagingRecyclerView>(R.id.recyclerView)!!

val Activity.noDataView: NoDataView
    get() = findViewById<NoDataView>(R.id.noDataView)!!

/**
 * This is looked up again on every read, so keep it in a local if you use it many times in one
 * pass.
 */
val Activity.progressBar: ProgressBar
    get() = findViewById<ProgressBar>(R.id.progressBar)!!
