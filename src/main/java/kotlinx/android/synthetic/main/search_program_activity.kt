// Stands in for the kotlin-android-extensions accessors of layout search_program_activity: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.search_program_activity

import ch.css.active365.R

/**
 * Fully qualified types take the place of imports here. yf and g5 are both FrameLayouts under
 * their own ids, and t8 is a ViewPager under R.id.t8.
 */
val android.app.Activity.yf: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.yf)!!

val android.app.Activity.u8: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.u8)!!

val android.app.Activity.t8: androidx.viewpager.widget.ViewPager
    get() = findViewById<androidx.viewpager.widget.ViewPager>(R.id.t8)!!

val android.app.Activity.hh: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.hh)!!

val android.app.Activity.g5: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.g5)!!

/**
 * Pd is the extension property over R.id.Pd, cast to ProgressBar. It and cc throw
 * NullPointerException through !! if their ids are not in the current content view.
 */
val android.app.Activity.Pd: android.widget.ProgressBar
    get() = findViewById<android.widget.ProgressBar>(R.id.Pd)!!

val android.app.Activity.cc: de.rennetra.dalnevia.views.noData.NoDataView
    get() = findViewById<de.rennetra.dalnevia.views.noData.NoDataView>(R.id.cc)!!
