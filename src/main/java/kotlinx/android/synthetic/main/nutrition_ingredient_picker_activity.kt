// Stands in for the kotlin-android-extensions accessors of layout nutrition_ingredient_picker_activity: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.nutrition_ingredient_picker_activity

import android.app.Activity
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import ch.css.active365.R
import de.rennetra.dalnevia.views.filter.FilterSearchableView

/**
 * Each read runs a new findViewById on the activity window, with nothing cached. The !! throws
 * NullPointerException if the id is absent, so read these only after setContentView has inflated
 * this layout.
 */
val Activity.root: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.root)!!

val Activity.descriptionText: TextView
    get() = findViewById<TextView>(R.id.descriptionText)!!

/**
 * The generic argument is a cast, so a view under R.id.itemPicker that is not a
 * FilterSearchableView makes the read throw ClassCastException.
 */
val Activity.itemPicker: FilterSearchableView
    get() = findViewById<FilterSearchableView>(R.id.itemPicker)!!

val Activity.loadingSpinner: ProgressBar
    get() = findViewById<ProgressBar>(R.id.loadingSpinner)!!

val Activity.applyButton: Button
    get() = findViewById<Button>(R.id.applyButton)!!
