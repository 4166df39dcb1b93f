// Stands in for the kotlin-android-extensions accessors of layout body_activity: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.body_activity

import ch.css.active365.R

/**
 * The types are written out in full instead of imported; the lookup still throws
 * NullPointerException through !! if the content view holds no R.id.root.
 */
val android.app.Activity.root: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.root)!!
