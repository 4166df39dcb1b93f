// Stands in for the kotlin-android-extensions accessors of layout filter_slider_item: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.filter_slider_item.view

import ch.css.active365.R

/**
 * Exposes the FilterSlider inside a filter_slider_item view: each read searches the receiver's
 * subtree for R.id.filterSlider and throws NullPointerException if it is absent.
 */
val android.view.View.filterSlider: de.rennetra.dalnevia.views.filter.FilterSlider
    get() = findViewById<de.rennetra.dalnevia.views.filter.FilterSlider>(R.id.filterSlider)!!
