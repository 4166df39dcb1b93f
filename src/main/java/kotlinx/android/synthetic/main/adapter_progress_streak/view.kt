// Stands in for the kotlin-android-extensions accessors of layout adapter_progress_streak: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.adapter_progress_streak.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ch.css.active365.R

/**
 * These extend View, so they work on a single item view: each call searches that view and its
 * children for the id.
 */
val View.iconStreak: ImageView
    get() = findViewById<ImageView>(R.id.iconStreak)!!

val View.nameStreak: TextView
    get() = findViewById<TextView>(R.id.nameStreak)!!
