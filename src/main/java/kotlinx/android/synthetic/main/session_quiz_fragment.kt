// Stands in for the kotlin-android-extensions accessors of layout session_quiz_fragment: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.session_quiz_fragment

import ch.css.active365.R

/**
 * These are declared on Fragment, so every accessor here calls requireView() first. Reading one
 * before the view exists, or after onDestroyView, throws IllegalStateException.
 */
val androidx.fragment.app.Fragment.answer: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.answer)!!

val androidx.fragment.app.Fragment.image: android.widget.ImageView
    get() = requireView().findViewById<android.widget.ImageView>(R.id.image)!!

val androidx.fragment.app.Fragment.nextButton: android.widget.Button
    get() = requireView().findViewById<android.widget.Button>(R.id.nextButton)!!

/**
 * noButton and yesButton are ImageButtons, not Buttons, so setText is not available on them. The
 * cast fails if the layout uses another type.
 */
val androidx.fragment.app.Fragment.noButton: android.widget.ImageButton
    get() = requireView().findViewById<android.widget.ImageButton>(R.id.noButton)!!

val androidx.fragment.app.Fragment.question: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.question)!!

/**
 * vfController is a ViewFlipper. You switch its displayed child through the returned widget,
 * because the property itself holds no state.
 */
val androidx.fragment.app.Fragment.vfController: android.widget.ViewFlipper
    get() = requireView().findViewById<android.widget.ViewFlipper>(R.id.vfController)!!

val androidx.fragment.app.Fragment.wrong: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.wrong)!!

val androidx.fragment.app.Fragment.yesButton: android.widget.ImageButton
    get() = requireView().findViewById<android.widget.ImageButton>(R.id.yesButton)!!
