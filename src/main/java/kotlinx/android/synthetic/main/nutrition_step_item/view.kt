// Stands in for the kotlin-android-extensions accessors of layout nutrition_step_item: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.nutrition_step_item.view

import android.view.View
import android.widget.TextView
import ch.css.active365.R

/**
 * Both lookups search the given item view's subtree and not the activity. Two inflated step items
 * therefore each return their own stepNumberText and stepDescriptionText, and an absent id throws
 * through !!.
 */
val View.stepNumberText: TextView
    get() = findViewById<TextView>(R.id.stepNumberText)!!

val View.stepDescriptionText: TextView
    get() = findViewById<TextView>(R.id.stepDescriptionText)!!
