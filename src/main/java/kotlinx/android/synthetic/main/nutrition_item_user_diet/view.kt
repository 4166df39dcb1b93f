// Stands in for the kotlin-android-extensions accessors of layout nutrition_item_user_diet: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.nutrition_item_user_diet.view

import android.view.View
import android.widget.Button
import ch.css.active365.R

/**
 * This searches only the receiver view and its descendants, so call it on an inflated
 * nutrition_item_user_diet view. If dietButton is missing there, the !! throws
 * NullPointerException.
 */
val View.dietButton: Button
    get() = findViewById<Button>(R.id.dietButton)!!
