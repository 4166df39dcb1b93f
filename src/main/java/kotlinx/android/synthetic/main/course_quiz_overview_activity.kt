// Stands in for the kotlin-android-extensions accessors of layout course_quiz_overview_activity: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.course_quiz_overview_activity

import ch.css.active365.R

/**
 * yf here and zf in course_intro_activity are distinct ids, both read as CoordinatorLayout.
 */
val android.app.Activity.yf: androidx.coordinatorlayout.widget.CoordinatorLayout
    get() = findViewById<androidx.coordinatorlayout.widget.CoordinatorLayout>(R.id.yf)!!

val android.app.Activity.T: com.google.android.material.appbar.AppBarLayout
    get() = findViewById<com.google.android.material.appbar.AppBarLayout>(R.id.T)!!

/**
 * O3 is cast to the material CollapsingToolbarLayout, so the layout must use that class under this
 * id.
 */
val android.app.Activity.O3: com.google.android.material.appbar.CollapsingToolbarLayout
    get() = findViewById<com.google.android.material.appbar.CollapsingToolbarLayout>(R.id.O3)!!

val android.app.Activity.Ii: androidx.appcompat.widget.Toolbar
    get() = findViewById<androidx.appcompat.widget.Toolbar>(R.id.Ii)!!

val android.app.Activity.x9: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.x9)!!

/**
 * De, Ee, Ie and Je are four distinct TextView ids, and each getter searches the window again on
 * every read.
 */
val android.app.Activity.De: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.De)!!

val android.app.Activity.Ee: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.Ee)!!

val android.app.Activity.Ie: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.Ie)!!

val android.app.Activity.Je: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.Je)!!

/**
 * m5, Pd and ac are declared again here rather than shared; importing both packages into one file
 * makes these names ambiguous unless one import is aliased.
 */
val android.app.Activity.m5: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.m5)!!

val android.app.Activity.Pd: android.widget.ProgressBar
    get() = findViewById<android.widget.ProgressBar>(R.id.Pd)!!

val android.app.Activity.ac: de.rennetra.dalnevia.views.noData.NoDataView
    get() = findViewById<de.rennetra.dalnevia.views.noData.NoDataView>(R.id.ac)!!

/**
 * p2 is read as a Button; a missing id throws NullPointerException and a wrong view type throws
 * ClassCastException.
 */
val android.app.Activity.p2: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.p2)!!
