// Stands in for the kotlin-android-extensions accessors of layout course_intro_activity: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.course_intro_activity

import ch.css.active365.R

/**
 * Each getter named with one or two letters reads the id of the same name, so renaming one means
 * changing both the property and its R.id reference.
 */
val android.app.Activity.zf: androidx.coordinatorlayout.widget.CoordinatorLayout
    get() = findViewById<androidx.coordinatorlayout.widget.CoordinatorLayout>(R.id.zf)!!

/**
 * T, Ii, m5, Pd and ac also exist in course_quiz_overview_activity with the same ids and types;
 * both versions search the calling activity's window, so for the same content they return the same
 * view.
 */
val android.app.Activity.T: com.google.android.material.appbar.AppBarLayout
    get() = findViewById<com.google.android.material.appbar.AppBarLayout>(R.id.T)!!

val android.app.Activity.Ii: androidx.appcompat.widget.Toolbar
    get() = findViewById<androidx.appcompat.widget.Toolbar>(R.id.Ii)!!

/**
 * J4 and re are both ImageView lookups, and each read repeats the search.
 */
val android.app.Activity.J4: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.J4)!!

val android.app.Activity.re: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.re)!!

/**
 * Six TextView getters follow, each cast at the call site; a different view type under the id
 * throws ClassCastException.
 */
val android.app.Activity.S4: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.S4)!!

val android.app.Activity.N4: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.N4)!!

val android.app.Activity.G4: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.G4)!!

val android.app.Activity.E4: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.E4)!!

val android.app.Activity.H4: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.H4)!!

val android.app.Activity.se: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.se)!!

val android.app.Activity.te: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.te)!!

val android.app.Activity.m5: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.m5)!!

val android.app.Activity.Pd: android.widget.ProgressBar
    get() = findViewById<android.widget.ProgressBar>(R.id.Pd)!!

val android.app.Activity.ac: de.rennetra.dalnevia.views.noData.NoDataView
    get() = findViewById<de.rennetra.dalnevia.views.noData.NoDataView>(R.id.ac)!!

/**
 * The Button cast also accepts subclasses such as MaterialButton.
 */
val android.app.Activity.b1: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.b1)!!
