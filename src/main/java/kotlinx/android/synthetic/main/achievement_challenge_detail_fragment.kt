// Stands in for the kotlin-android-extensions accessors of layout achievement_challenge_detail_fragment: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.achievement_challenge_detail_fragment

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R

/**
 * requireView() throws IllegalStateException when the fragment has no view, before onCreateView or
 * after onDestroyView, so read these only while the view exists.
 */
val Fragment.achieved_text: TextView
    get() = requireView().findViewById<TextView>(R.id.achieved_text)!!

/**
 * The lookup runs on every access and nothing is cached; store the result in a local variable when
 * it is used repeatedly.
 */
val Fragment.average_achieved: TextView
    get() = requireView().findViewById<TextView>(R.id.average_achieved)!!

val Fragment.challenge_text: TextView
    get() = requireView().findViewById<TextView>(R.id.challenge_text)!!

val Fragment.finished_review: TextView
    get() = requireView().findViewById<TextView>(R.id.finished_review)!!

val Fragment.finished_text: TextView
    get() = requireView().findViewById<TextView>(R.id.finished_text)!!

val Fragment.recycler_view_achievement: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.recycler_view_achievement)!!

/**
 * text_achieved and achieved_text are separate ids, so each reads a different view.
 */
val Fragment.text_achieved: TextView
    get() = requireView().findViewById<TextView>(R.id.text_achieved)!!
