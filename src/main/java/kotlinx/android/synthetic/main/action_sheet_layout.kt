// Stands in for the kotlin-android-extensions accessors of layout action_sheet_layout: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.action_sheet_layout

import android.widget.TextView
import androidx.fragment.app.Fragment
import ch.css.active365.R

/**
 * Every getter searches the fragment's view tree again, and !! turns a missing id into a
 * NullPointerException.
 */
val Fragment.title_text: TextView
    get() = requireView().findViewById<TextView>(R.id.title_text)!!

val Fragment.description1_text: TextView
    get() = requireView().findViewById<TextView>(R.id.description1_text)!!

val Fragment.description2_text: TextView
    get() = requireView().findViewById<TextView>(R.id.description2_text)!!

/**
 * The three description getters differ only in id, so each id must be present in the current view.
 */
val Fragment.description3_text: TextView
    get() = requireView().findViewById<TextView>(R.id.description3_text)!!
