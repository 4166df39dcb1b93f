// Stands in for the kotlin-android-extensions accessors of layout login_password_reset_activity: each
// property is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.login_password_reset_activity

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ch.css.active365.R
import de.rennetra.dalnevia.views.InputEditText

/**
 * Activity lookups of a ViewGroup, a plain View, an InputEditText and three TextViews by ids
 * matching the property names. Each getter depends on setContentView having run and throws
 * NullPointerException for an id the inflated layout lacks.
 */
val Activity.yf: ViewGroup
    get() = findViewById<ViewGroup>(R.id.yf)!!

val Activity.Pd: View
    get() = findViewById<View>(R.id.Pd)!!

val Activity.Cc: InputEditText
    get() = findViewById<InputEditText>(R.id.Cc)!!

val Activity.pf: TextView
    get() = findViewById<TextView>(R.id.pf)!!

val Activity.Bc: TextView
    get() = findViewById<TextView>(R.id.Bc)!!

val Activity.Ec: TextView
    get() = findViewById<TextView>(R.id.Ec)!!
