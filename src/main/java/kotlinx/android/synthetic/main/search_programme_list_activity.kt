// Stands in for the kotlin-android-extensions accessors of layout search_programme_list_activity: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.search_programme_list_activity

import ch.css.active365.R

/**
 * list reads R.id.list as a PagingRecyclerView. As with the others, every access repeats
 * findViewById.
 */
val android.app.Activity.list: de.rennetra.dalnevia.views.PagingRecyclerView
    get() = findViewById<de.rennetra.dalnevia.views.PagingRecyclerView>(R.id.list)!!

val android.app.Activity.noDataView: de.rennetra.dalnevia.views.noData.NoDataView
    get() = findViewById<de.rennetra.dalnevia.views.noData.NoDataView>(R.id.noDataView)!!

val android.app.Activity.progressBar: android.widget.ProgressBar
    get() = findViewById<android.widget.ProgressBar>(R.id.progressBar)!!

/**
 * Here root is a FrameLayout, unlike the ConstraintLayout or ViewGroup root of other synthetic
 * packages. Importing the wrong package makes the same R.id.root lookup throw ClassCastException.
 */
val android.app.Activity.root: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.root)!!
