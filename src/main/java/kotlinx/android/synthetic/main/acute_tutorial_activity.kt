// Stands in for the kotlin-android-extensions accessors of layout acute_tutorial_activity: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.acute_tutorial_activity

import ch.css.active365.R

/**
 * Types are written fully qualified instead of imported; the lookups behave like the ones in the
 * other files.
 */
val android.app.Activity.bt: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.bt)!!

val android.app.Activity.cb_dont_show_again: android.widget.CheckBox
    get() = findViewById<android.widget.CheckBox>(R.id.cb_dont_show_again)!!

/**
 * Here root is a FrameLayout, whereas other synthetic packages declare root as a ConstraintLayout
 * for the same R.id.root; reading the other package's root on this layout fails the cast with
 * ClassCastException.
 */
val android.app.Activity.root: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.root)!!

val android.app.Activity.tv_description: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_description)!!

val android.app.Activity.tv_header: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_header)!!
