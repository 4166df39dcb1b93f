// Stands in for the kotlin-android-extensions accessors of layout payout_cashout_second_fragment: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.payout_cashout_second_fragment

import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import ch.css.active365.R

/**
 * Fragment accessors go through requireView(), which throws IllegalStateException when the
 * fragment has no view. Use them only between onCreateView returning this layout and
 * onDestroyView.
 */
val Fragment.base_title_TextView: TextView
    get() = requireView().findViewById<TextView>(R.id.base_title_TextView)!!

val Fragment.base_message_TextView: TextView
    get() = requireView().findViewById<TextView>(R.id.base_message_TextView)!!

/**
 * etName and etMail return the live EditText widgets, not their text. Read the text at the moment
 * you need it, because nothing here keeps a copy.
 */
val Fragment.etName: EditText
    get() = requireView().findViewById<EditText>(R.id.etName)!!

val Fragment.etMail: EditText
    get() = requireView().findViewById<EditText>(R.id.etMail)!!

val Fragment.base_additional_TextView: TextView
    get() = requireView().findViewById<TextView>(R.id.base_additional_TextView)!!

val Fragment.base_send_TextView: TextView
    get() = requireView().findViewById<TextView>(R.id.base_send_TextView)!!
