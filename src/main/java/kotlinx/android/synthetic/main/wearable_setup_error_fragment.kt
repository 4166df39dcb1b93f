// Stands in for the kotlin-android-extensions accessors of layout wearable_setup_error_fragment: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.wearable_setup_error_fragment

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import ch.css.active365.R

/**
 * These accessors reach the fragment's view through requireView(), which throws
 * IllegalStateException while the fragment has none, as before onCreateView or after
 * onDestroyView; with a view present, an absent id throws NullPointerException.
 */
val Fragment.btn_finish: Button
    get() = requireView().findViewById<Button>(R.id.btn_finish)!!

/**
 * The names keep the ids' snake_case; iv_tracker is the one image, btn_finish the one button, and
 * the other five are text views.
 */
val Fragment.iv_tracker: ImageView
    get() = requireView().findViewById<ImageView>(R.id.iv_tracker)!!

val Fragment.tv_something_wrong: TextView
    get() = requireView().findViewById<TextView>(R.id.tv_something_wrong)!!

val Fragment.tv_talk_to_us: TextView
    get() = requireView().findViewById<TextView>(R.id.tv_talk_to_us)!!

val Fragment.tv_tracker_sync: TextView
    get() = requireView().findViewById<TextView>(R.id.tv_tracker_sync)!!

val Fragment.tv_tracker_gf: TextView
    get() = requireView().findViewById<TextView>(R.id.tv_tracker_gf)!!

val Fragment.tv_issue_title: TextView
    get() = requireView().findViewById<TextView>(R.id.tv_issue_title)!!
