// Stands in for the kotlin-android-extensions accessors of layout health_score_item_legend: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.health_score_item_legend.view

import android.view.View
import android.widget.TextView
import ch.css.active365.R

/**
 * Finds the score and name TextViews within one legend item view, searching only the receiver and
 * its descendants so each list row resolves its own children.
 */
val View.score: TextView
    get() = findViewById<TextView>(R.id.score)!!

val View.name: TextView
    get() = findViewById<TextView>(R.id.name)!!
