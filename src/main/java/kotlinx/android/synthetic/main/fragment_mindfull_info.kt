// Stands in for the kotlin-android-extensions accessors of layout fragment_mindfull_info: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.fragment_mindfull_info

import android.widget.TextView
import androidx.fragment.app.Fragment
import ch.css.active365.R

/**
 * Typed TextView lookups in a fragment's view, each going through requireView() and failing with
 * an exception when the view is gone or an id is absent; points_text reads R.id.points.
 */
val Fragment.points_text: TextView
    get() = requireView().findViewById<TextView>(R.id.points)!!

val Fragment.weekly_progress_info: TextView
    get() = requireView().findViewById<TextView>(R.id.weekly_progress_info)!!

val Fragment.weekly_progress_info_detail: TextView
    get() = requireView().findViewById<TextView>(R.id.weekly_progress_info_detail)!!
