// Stands in for the kotlin-android-extensions accessors of layout contact_activity: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.contact_activity

import ch.css.active365.R

/**
 * Both getters search the activity's content view; contactButton must be a Button, and root here
 * is a FrameLayout, unlike the ConstraintLayout root of other layouts.
 */
val android.app.Activity.contactButton: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.contactButton)!!

val android.app.Activity.root: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.root)!!
