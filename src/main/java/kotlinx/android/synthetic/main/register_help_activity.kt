// Stands in for the kotlin-android-extensions accessors of layout register_help_activity: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.register_help_activity

import android.app.Activity
import android.view.ViewGroup
import ch.css.active365.R

/**
 * This is the only accessor for this layout. It is typed as ViewGroup, fetched again on each read,
 * and throws through !! when absent.
 */
val Activity.root: ViewGroup
    get() = findViewById<ViewGroup>(R.id.root)!!
