// Stands in for the kotlin-android-extensions accessors of layout adapter_weekly_progress_history: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.adapter_weekly_progress_history.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ch.css.active365.R

/**
 * Each getter searches the receiver view's subtree on every access; if called on every bind, the
 * search repeats each time, since nothing is cached.
 */
val View.tvWeekDate: TextView
    get() = findViewById<TextView>(R.id.tvWeekDate)!!

val View.ivMindfulnessStarFull: ImageView
    get() = findViewById<ImageView>(R.id.ivMindfulnessStarFull)!!

/**
 * Names follow the ids as spelled, including ivStartPhysicalFull, so renaming an id breaks the
 * getter at compile time.
 */
val View.ivStarEducationFull: ImageView
    get() = findViewById<ImageView>(R.id.ivStarEducationFull)!!

val View.ivStartPhysicalFull: ImageView
    get() = findViewById<ImageView>(R.id.ivStartPhysicalFull)!!
