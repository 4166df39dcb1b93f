// Stands in for the kotlin-android-extensions accessors of layout vvg_user_verification_fragment: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.vvg_user_verification_fragment

import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import ch.css.active365.R

/**
 * Every accessor here goes through requireView(), so it can be read only while the fragment has a
 * view, between onCreateView returning one and onDestroyView; outside that, requireView throws
 * IllegalStateException before any search.
 */
val Fragment.titleText: TextView
    get() = requireView().findViewById<TextView>(R.id.titleText)!!

val Fragment.descriptionText: TextView
    get() = requireView().findViewById<TextView>(R.id.descriptionText)!!

val Fragment.dateOfBirthLabel: TextView
    get() = requireView().findViewById<TextView>(R.id.dateOfBirthLabel)!!

/**
 * dateOfBirthInput and insuranceNumberInput are plain EditTexts, and each read hands back the live
 * view, so their text is what the user has typed so far.
 */
val Fragment.dateOfBirthInput: EditText
    get() = requireView().findViewById<EditText>(R.id.dateOfBirthInput)!!

val Fragment.insuranceNumberLabel: TextView
    get() = requireView().findViewById<TextView>(R.id.insuranceNumberLabel)!!

val Fragment.insuranceNumberInput: EditText
    get() = requireView().findViewById<EditText>(R.id.insuranceNumberInput)!!

/**
 * clientNumberInfo is an ImageView, the one image among these views.
 */
val Fragment.clientNumberInfo: ImageView
    get() = requireView().findViewById<ImageView>(R.id.clientNumberInfo)!!

val Fragment.confirmCheckBox: CheckBox
    get() = requireView().findViewById<CheckBox>(R.id.confirmCheckBox)!!

val Fragment.confirmText: TextView
    get() = requireView().findViewById<TextView>(R.id.confirmText)!!

/**
 * verifyButton and contactSupportButton are looked up again on every read; an id absent from the
 * fragment's view makes the !! throw NullPointerException.
 */
val Fragment.verifyButton: Button
    get() = requireView().findViewById<Button>(R.id.verifyButton)!!

val Fragment.additionalInfoText: TextView
    get() = requireView().findViewById<TextView>(R.id.additionalInfoText)!!

val Fragment.questionText: TextView
    get() = requireView().findViewById<TextView>(R.id.questionText)!!

val Fragment.learnMoreText: TextView
    get() = requireView().findViewById<TextView>(R.id.learnMoreText)!!

val Fragment.contactSupportButton: Button
    get() = requireView().findViewById<Button>(R.id.contactSupportButton)!!
