// Stands in for the kotlin-android-extensions accessors of layout weekly_progress_module_detail_activity: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.weekly_progress_module_detail_activity

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ch.css.active365.R

/**
 * The three badges read the ids inc1, inc2 and inc3 in that order, so first, second and third here
 * follow the id numbers; each must be a LinearLayout.
 */
val Activity.first_points_badge: LinearLayout
    get() = findViewById<LinearLayout>(R.id.inc1)!!

val Activity.second_points_badge: LinearLayout
    get() = findViewById<LinearLayout>(R.id.inc2)!!

val Activity.third_points_badge: LinearLayout
    get() = findViewById<LinearLayout>(R.id.inc3)!!

val Activity.view_all: TextView
    get() = findViewById<TextView>(R.id.view_all)!!

/**
 * Same id and type as the other activity accessors called root, so whichever package is imported
 * finds the same view.
 */
val Activity.root: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.root)!!
