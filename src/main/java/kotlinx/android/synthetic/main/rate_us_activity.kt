// Stands in for the kotlin-android-extensions accessors of layout rate_us_activity: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.rate_us_activity

import android.app.Activity
import android.widget.TextView
import ch.css.active365.R

/**
 * All six accessors here return TextViews found under the ids of the same names. Each read is a
 * new lookup and throws NullPointerException through !! if the id is not in the current content
 * view.
 */
val Activity.zk: TextView
    get() = findViewById<TextView>(R.id.zk)!!

val Activity.kk: TextView
    get() = findViewById<TextView>(R.id.kk)!!

val Activity.s8: TextView
    get() = findViewById<TextView>(R.id.s8)!!

val Activity.yk: TextView
    get() = findViewById<TextView>(R.id.yk)!!

val Activity.jk: TextView
    get() = findViewById<TextView>(R.id.jk)!!

val Activity.r8: TextView
    get() = findViewById<TextView>(R.id.r8)!!
