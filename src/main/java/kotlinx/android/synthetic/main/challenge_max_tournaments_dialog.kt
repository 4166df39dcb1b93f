// Stands in for the kotlin-android-extensions accessors of layout challenge_max_tournaments_dialog: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.challenge_max_tournaments_dialog

import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import ch.css.active365.R

/**
 * requireView() needs the view returned from onCreateView; before that, or after onDestroyView, it
 * throws IllegalStateException.
 */
val Fragment.infoTxt: TextView
    get() = requireView().findViewById<TextView>(R.id.infoTxt)!!

val Fragment.tvTitle: TextView
    get() = requireView().findViewById<TextView>(R.id.tvTitle)!!

/**
 * Read without parentheses, this is the Button; a dismiss() call resolves to a function, because
 * Button defines no invoke operator.
 */
val Fragment.dismiss: Button
    get() = requireView().findViewById<Button>(R.id.dismiss)!!
