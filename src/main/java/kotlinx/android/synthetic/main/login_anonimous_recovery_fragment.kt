// Stands in for the kotlin-android-extensions accessors of layout login_anonimous_recovery_fragment: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.login_anonimous_recovery_fragment

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import de.rennetra.dalnevia.views.InputEditText
import ch.css.active365.R

/**
 * Looks up the recovery questions screen inside a fragment's view: two question TextViews, two
 * InputEditText answers and a progress view. requireView() makes every getter throw
 * IllegalStateException outside the span in which the fragment has a view, and !! throws when an
 * id is absent.
 */
val Fragment.titleText: TextView
    get() = requireView().findViewById<TextView>(R.id.titleText)!!

val Fragment.firstQuestionText: TextView
    get() = requireView().findViewById<TextView>(R.id.firstQuestionText)!!

val Fragment.secondQuestionText: TextView
    get() = requireView().findViewById<TextView>(R.id.secondQuestionText)!!

val Fragment.firstAnswerInput: InputEditText
    get() = requireView().findViewById<InputEditText>(R.id.firstAnswerInput)!!

val Fragment.secondAnswerInput: InputEditText
    get() = requireView().findViewById<InputEditText>(R.id.secondAnswerInput)!!

/**
 * Typed as plain View, so only View members such as visibility are reachable without a cast.
 */
val Fragment.progressView: View
    get() = requireView().findViewById<View>(R.id.progressView)!!
