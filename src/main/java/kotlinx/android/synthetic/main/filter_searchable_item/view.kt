// Stands in for the kotlin-android-extensions accessors of layout filter_searchable_item: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.filter_searchable_item.view

import ch.css.active365.R

val android.view.View.FilterSearchableTitle: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.FilterSearchableTitle)!!

/**
 * The view is cast to the app's FilterSearchableView; this view and the title are each found
 * separately under the row on every read, and !! throws if the row lacks the id.
 */
val android.view.View.filterSearchableView: de.rennetra.dalnevia.views.filter.FilterSearchableView
    get() = findViewById<de.rennetra.dalnevia.views.filter.FilterSearchableView>(R.id.filterSearchableView)!!
