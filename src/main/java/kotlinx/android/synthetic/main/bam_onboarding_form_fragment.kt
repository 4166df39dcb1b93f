// Stands in for the kotlin-android-extensions accessors of layout bam_onboarding_form_fragment: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.bam_onboarding_form_fragment

import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import ch.css.active365.R
import com.google.android.material.card.MaterialCardView

/**
 * requireView() throws IllegalStateException when the fragment has no view, so read these
 * accessors only after onCreateView has returned and before onDestroyView.
 */
val Fragment.v7: MaterialCardView
    get() = requireView().findViewById<MaterialCardView>(R.id.v7)!!

val Fragment.ab: MaterialCardView
    get() = requireView().findViewById<MaterialCardView>(R.id.ab)!!

/**
 * Te and Ue are both RadioButton lookups; if the layout puts another view type under either id,
 * the read throws ClassCastException.
 */
val Fragment.Te: RadioButton
    get() = requireView().findViewById<RadioButton>(R.id.Te)!!

val Fragment.Ue: RadioButton
    get() = requireView().findViewById<RadioButton>(R.id.Ue)!!

/**
 * The three EditText getters search the fragment's view again on every read; keep the result in a
 * local when reading it repeatedly, for instance inside a text watcher.
 */
val Fragment.u5: EditText
    get() = requireView().findViewById<EditText>(R.id.u5)!!

val Fragment.nm: EditText
    get() = requireView().findViewById<EditText>(R.id.nm)!!

val Fragment.V8: EditText
    get() = requireView().findViewById<EditText>(R.id.V8)!!

val Fragment.Ub: Button
    get() = requireView().findViewById<Button>(R.id.Ub)!!

val Fragment.p0: TextView
    get() = requireView().findViewById<TextView>(R.id.p0)!!

val Fragment.o0: TextView
    get() = requireView().findViewById<TextView>(R.id.o0)!!

val Fragment.e8: TextView
    get() = requireView().findViewById<TextView>(R.id.e8)!!

val Fragment.t5: TextView
    get() = requireView().findViewById<TextView>(R.id.t5)!!

val Fragment.xm: TextView
    get() = requireView().findViewById<TextView>(R.id.xm)!!

val Fragment.U8: TextView
    get() = requireView().findViewById<TextView>(R.id.U8)!!
