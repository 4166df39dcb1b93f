// Stands in for the kotlin-android-extensions accessors of layout filter_buttons_item: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.filter_buttons_item.view

import ch.css.active365.R

/**
 * This searches the row view given as the receiver, so it finds the FilterButtons inside that row,
 * or the row itself if the row carries the id.
 */
val android.view.View.filterButtons: de.rennetra.dalnevia.views.filter.FilterButtons
    get() = findViewById<de.rennetra.dalnevia.views.filter.FilterButtons>(R.id.filterButtons)!!
