// Stands in for the kotlin-android-extensions accessors of layout payout_cashout_success_activity: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.payout_cashout_success_activity

import android.app.Activity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ch.css.active365.R

/**
 * This expects the view under R.id.root to be a ConstraintLayout. A different type there makes the
 * cast throw ClassCastException.
 */
val Activity.root: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.root)!!

/**
 * payout_cashout_second_fragment also declares base_title_TextView, but that one extends Fragment
 * and goes through requireView(). This one searches the activity window.
 */
val Activity.base_title_TextView: TextView
    get() = findViewById<TextView>(R.id.base_title_TextView)!!

val Activity.base_description_TextView: TextView
    get() = findViewById<TextView>(R.id.base_description_TextView)!!

val Activity.base_subtitle_TextView: TextView
    get() = findViewById<TextView>(R.id.base_subtitle_TextView)!!

val Activity.base_info_TextView: TextView
    get() = findViewById<TextView>(R.id.base_info_TextView)!!

val Activity.base_close_TextView: TextView
    get() = findViewById<TextView>(R.id.base_close_TextView)!!
