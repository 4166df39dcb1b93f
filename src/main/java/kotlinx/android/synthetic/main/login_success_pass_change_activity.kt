// Stands in for the kotlin-android-extensions accessors of layout login_success_pass_change_activity: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.login_success_pass_change_activity

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import ch.css.active365.R

/**
 * Finds the root ViewGroup and three TextViews of an activity's layout; each read searches the
 * content again and throws NullPointerException if the id is absent, as it is before
 * setContentView.
 */
val Activity.root: ViewGroup
    get() = findViewById<ViewGroup>(R.id.root)!!

val Activity.successTV: TextView
    get() = findViewById<TextView>(R.id.successTV)!!

val Activity.infoTV: TextView
    get() = findViewById<TextView>(R.id.infoTV)!!

val Activity.backToLoginTV: TextView
    get() = findViewById<TextView>(R.id.backToLoginTV)!!
