// Stands in for the kotlin-android-extensions accessors of layout fragment_exercise_manual_tracking_info: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.fragment_exercise_manual_tracking_info

import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import ch.css.active365.R

/**
 * Gives a fragment typed access to the views of its inflated layout. Every getter calls
 * requireView(), so reading one before the fragment's view exists or after it is destroyed throws
 * IllegalStateException, and an id absent from that view throws at the !!. Nothing is cached, so
 * each read searches the tree again.
 */
val Fragment.high: RadioButton
    get() = requireView().findViewById<RadioButton>(R.id.high)!!

val Fragment.moderate: RadioButton
    get() = requireView().findViewById<RadioButton>(R.id.moderate)!!

val Fragment.parentLayout: ConstraintLayout
    get() = requireView().findViewById<ConstraintLayout>(R.id.parentLayout)!!

/**
 * Reads the EditText under R.id.title, not an id named after the property.
 */
val Fragment.exerciseMinutes: EditText
    get() = requireView().findViewById<EditText>(R.id.title)!!

val Fragment.save: TextView
    get() = requireView().findViewById<TextView>(R.id.saveExercise)!!

val Fragment.statusMessage: TextView
    get() = requireView().findViewById<TextView>(R.id.minutesLimitHint)!!

val Fragment.progressBar: ProgressBar
    get() = requireView().findViewById<ProgressBar>(R.id.progress)!!
