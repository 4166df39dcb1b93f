// Stands in for the kotlin-android-extensions accessors of layout market_place_detail_fragment: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.market_place_detail_fragment

import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import ch.css.active365.R

/**
 * Finds a Button under R.id.btnNext and a TextView under R.id.itemDescription in the fragment's
 * view; the receive cashback layout reuses btnNext, but each search is scoped to its own fragment.
 */
val Fragment.action_button: Button
    get() = requireView().findViewById<Button>(R.id.btnNext)!!

val Fragment.description_textview: TextView
    get() = requireView().findViewById<TextView>(R.id.itemDescription)!!
