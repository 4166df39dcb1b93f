// Stands in for the kotlin-android-extensions accessors of layout favourites_activity: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.favourites_activity

import ch.css.active365.R

/**
 * This filterButtons is an Activity extension, while filter_buttons_item declares a View extension
 * with the same name and id; the receiver type decides which one a call uses.
 */
val android.app.Activity.filterButtons: de.rennetra.dalnevia.views.filter.FilterButtons
    get() = findViewById<de.rennetra.dalnevia.views.filter.FilterButtons>(R.id.filterButtons)!!

val android.app.Activity.noDataLayout: de.rennetra.dalnevia.views.noData.NoDataView
    get() = findViewById<de.rennetra.dalnevia.views.noData.NoDataView>(R.id.noDataLayout)!!

val android.app.Activity.progressBar: android.widget.ProgressBar
    get() = findViewById<android.widget.ProgressBar>(R.id.progressBar)!!

/**
 * The view is cast to PagingRecyclerView, so a plain RecyclerView under R.id.recyclerView fails
 * with ClassCastException.
 */
val android.app.Activity.recyclerView: de.rennetra.dalnevia.views.PagingRecyclerView
    get() = findViewById<de.rennetra.dalnevia.views.PagingRecyclerView>(R.id.recyclerView)!!

val android.app.Activity.root: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.root)!!
