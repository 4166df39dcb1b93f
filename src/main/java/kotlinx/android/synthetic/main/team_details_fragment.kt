// Stands in for the kotlin-android-extensions accessors of layout team_details_fragment: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.team_details_fragment

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import ch.css.active365.R
import de.rennetra.dalnevia.views.PagingRecyclerView

/**
 * Every accessor here goes through requireView(), which throws IllegalStateException outside the
 * fragment's view lifecycle.
 */
val Fragment.progressBar: ProgressBar
    get() = requireView().findViewById<ProgressBar>(R.id.progressBar)!!

/**
 * Property names here do not match their ids: join_button reads R.id.joinTeam, team_image reads
 * R.id.teamImage, team_title reads R.id.teamName and team_description reads R.id.teamDescription.
 */
val Fragment.join_button: TextView
    get() = requireView().findViewById<TextView>(R.id.joinTeam)!!

val Fragment.team_image: ImageView
    get() = requireView().findViewById<ImageView>(R.id.teamImage)!!

val Fragment.team_title: TextView
    get() = requireView().findViewById<TextView>(R.id.teamName)!!

val Fragment.team_description: TextView
    get() = requireView().findViewById<TextView>(R.id.teamDescription)!!

/**
 * score_recycler_view is the PagingRecyclerView under R.id.teamMembers.
 */
val Fragment.score_recycler_view: PagingRecyclerView
    get() = requireView().findViewById<PagingRecyclerView>(R.id.teamMembers)!!

/**
 * show_score_title reads R.id.avgTitle.
 */
val Fragment.show_score_title: TextView
    get() = requireView().findViewById<TextView>(R.id.avgTitle)!!

/**
 * list_header_title reads R.id.headerDailyValue, total_participant reads R.id.headerTitle and
 * total_participant_value reads R.id.headerTotal. The layout ids, not these names, say which
 * header view is touched.
 */
val Fragment.list_header_title: TextView
    get() = requireView().findViewById<TextView>(R.id.headerDailyValue)!!

val Fragment.total_participant: TextView
    get() = requireView().findViewById<TextView>(R.id.headerTitle)!!

val Fragment.total_participant_value: TextView
    get() = requireView().findViewById<TextView>(R.id.headerTotal)!!

val Fragment.root: ConstraintLayout
    get() = requireView().findViewById<ConstraintLayout>(R.id.root)!!
