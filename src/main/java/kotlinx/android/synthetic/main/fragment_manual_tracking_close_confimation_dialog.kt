// Stands in for the kotlin-android-extensions accessors of layout fragment_manual_tracking_close_confimation_dialog: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.fragment_manual_tracking_close_confimation_dialog

import android.widget.TextView
import androidx.fragment.app.Fragment
import ch.css.active365.R

/**
 * Looks up two TextViews in the fragment's view, by ids quit and stay; both need the view to exist
 * and the ids to resolve, or they throw.
 */
val Fragment.ze: TextView
    get() = requireView().findViewById<TextView>(R.id.quit)!!

val Fragment.Lg: TextView
    get() = requireView().findViewById<TextView>(R.id.stay)!!
