// Stands in for the kotlin-android-extensions accessors of layout view_wheel_countdown (PLAN.md 6): each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.view_wheel_countdown.view

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import ch.css.active365.R

val View.progressBar: ProgressBar
    get() = findViewById<ProgressBar>(R.id.progressBar)!!

val View.tvCountdown: TextView
    get() = findViewById<TextView>(R.id.tvCountdown)!!
