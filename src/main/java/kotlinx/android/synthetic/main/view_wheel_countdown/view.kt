// Stands in for the kotlin-android-extensions accessors of layout view_wheel_countdown: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.view_wheel_countdown.view

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import ch.css.active365.R

// Looked up below the receiver: the countdown view itself carries the id progressBar where the break screen places it.
val View.progressBar: ProgressBar
    get() = (this as android.view.ViewGroup).getChildAt(0).findViewById<ProgressBar>(R.id.progressBar)!!

/**
 * Unlike progressBar, which casts the receiver to ViewGroup and searches below its first child,
 * this searches from the receiver itself and needs no cast; an absent id throws
 * NullPointerException.
 */
val View.tvCountdown: TextView
    get() = findViewById<TextView>(R.id.tvCountdown)!!
