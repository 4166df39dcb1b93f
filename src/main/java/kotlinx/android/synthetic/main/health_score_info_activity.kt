// Stands in for the kotlin-android-extensions accessors of layout health_score_info_activity: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.health_score_info_activity

import android.app.Activity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ch.css.active365.R
import de.rennetra.dalnevia.views.Pie

/**
 * Activity-level lookups for the health_score_info_activity layout, mostly TextViews arranged as
 * title and text pairs per category. Each access performs a fresh findViewById against the
 * window's content, so it is valid only after setContentView and throws NullPointerException
 * through !! when the id is not in the inflated layout. Activity.root and Activity.pie are also
 * declared in other packages here, so a file importing two of them gets an ambiguity error and
 * must pick one.
 */
val Activity.root: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.root)!!

/**
 * Casts the view under R.id.pie to Pie, so the layout must place that custom view there.
 */
val Activity.pie: Pie
    get() = findViewById<Pie>(R.id.pie)!!

val Activity.infoTitle: TextView
    get() = findViewById<TextView>(R.id.infoTitle)!!

val Activity.averageWeek: TextView
    get() = findViewById<TextView>(R.id.averageWeek)!!

val Activity.whatCountsTitle: TextView
    get() = findViewById<TextView>(R.id.whatCountsTitle)!!

val Activity.movementTitle: TextView
    get() = findViewById<TextView>(R.id.movementTitle)!!

val Activity.movementText: TextView
    get() = findViewById<TextView>(R.id.movementText)!!

val Activity.mindfulnessTitle: TextView
    get() = findViewById<TextView>(R.id.mindfulnessTitle)!!

val Activity.mindfulnessText: TextView
    get() = findViewById<TextView>(R.id.mindfulnessText)!!

val Activity.activityTitle: TextView
    get() = findViewById<TextView>(R.id.activityTitle)!!

val Activity.activityText: TextView
    get() = findViewById<TextView>(R.id.activityText)!!

val Activity.nutritionTitle: TextView
    get() = findViewById<TextView>(R.id.nutritionTitle)!!

val Activity.nutritionText: TextView
    get() = findViewById<TextView>(R.id.nutritionText)!!

val Activity.challengesTitle: TextView
    get() = findViewById<TextView>(R.id.challengesTitle)!!

val Activity.challengesText: TextView
    get() = findViewById<TextView>(R.id.challengesText)!!
