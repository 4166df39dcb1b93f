// Stands in for the kotlin-android-extensions accessors of layout login_recovery_request_activity: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.login_recovery_request_activity

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import de.rennetra.dalnevia.views.InputEditText
import ch.css.active365.R

/**
 * Reaches the views of an activity's recovery request layout: a root ViewGroup, three TextViews,
 * an InputEditText and a plain View. Lookups are uncached and need setContentView first; an absent
 * id throws at the !!.
 */
val Activity.root: ViewGroup
    get() = findViewById<ViewGroup>(R.id.root)!!

val Activity.titleTv: TextView
    get() = findViewById<TextView>(R.id.titleTv)!!

val Activity.generalTitleTV: TextView
    get() = findViewById<TextView>(R.id.generalTitleTV)!!

val Activity.descriptionTV: TextView
    get() = findViewById<TextView>(R.id.descriptionTV)!!

val Activity.userTV: InputEditText
    get() = findViewById<InputEditText>(R.id.userTV)!!

/**
 * Typed as View, so callers get only View members unless they cast.
 */
val Activity.loginFFRl: View
    get() = findViewById<View>(R.id.loginFFRl)!!
