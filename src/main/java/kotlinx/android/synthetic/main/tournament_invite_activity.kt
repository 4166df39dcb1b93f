// Stands in for the kotlin-android-extensions accessors of layout tournament_invite_activity: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.tournament_invite_activity

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import de.rennetra.dalnevia.views.noData.NoDataView
import ch.css.active365.R

/**
 * Each read searches the activity window for the id and casts the result. This rootView is a
 * ConstraintLayout, while payout_cashout_activity's rootView is a RelativeLayout.
 */
val Activity.rootView: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.rootView)!!

/**
 * btChallengeStart and btInviteAccept are two separate Buttons with their own ids.
 */
val Activity.btChallengeStart: Button
    get() = findViewById<Button>(R.id.btChallengeStart)!!

val Activity.btInviteAccept: Button
    get() = findViewById<Button>(R.id.btInviteAccept)!!

val Activity.descContainer: LinearLayout
    get() = findViewById<LinearLayout>(R.id.descContainer)!!

val Activity.ivChallenge: ImageView
    get() = findViewById<ImageView>(R.id.ivChallenge)!!

val Activity.llHostData: LinearLayout
    get() = findViewById<LinearLayout>(R.id.llHostData)!!

/**
 * ncTournamentInvite is cast to NoDataView, so a different view type under that id throws
 * ClassCastException.
 */
val Activity.ncTournamentInvite: NoDataView
    get() = findViewById<NoDataView>(R.id.ncTournamentInvite)!!

/**
 * Two progress bars are exposed, pbJoinChallenge and pbTournamentInvite, each under its own id, so
 * showing one does not affect the other.
 */
val Activity.pbJoinChallenge: ProgressBar
    get() = findViewById<ProgressBar>(R.id.pbJoinChallenge)!!

val Activity.pbTournamentInvite: ProgressBar
    get() = findViewById<ProgressBar>(R.id.pbTournamentInvite)!!

val Activity.textChallengeDescription: TextView
    get() = findViewById<TextView>(R.id.textChallengeDescription)!!

val Activity.tvChallengeHost: TextView
    get() = findViewById<TextView>(R.id.tvChallengeHost)!!

val Activity.tvChallengeRemainingDays: TextView
    get() = findViewById<TextView>(R.id.tvChallengeRemainingDays)!!

/**
 * Each start or stop label has a matching date view: tvChallengeStart with tvChallengeStartDate,
 * and tvChallengeStop with tvChallengeStopDate. Each is a separate lookup.
 */
val Activity.tvChallengeStart: TextView
    get() = findViewById<TextView>(R.id.tvChallengeStart)!!

val Activity.tvChallengeStartDate: TextView
    get() = findViewById<TextView>(R.id.tvChallengeStartDate)!!

val Activity.tvChallengeStop: TextView
    get() = findViewById<TextView>(R.id.tvChallengeStop)!!

val Activity.tvChallengeStopDate: TextView
    get() = findViewById<TextView>(R.id.tvChallengeStopDate)!!

val Activity.tvChallengeTitle: TextView
    get() = findViewById<TextView>(R.id.tvChallengeTitle)!!

/**
 * action_close is typed as plain View, so any widget with that id passes the cast.
 * tracker_info_activity declares the same name and type.
 */
val Activity.action_close: View
    get() = findViewById<View>(R.id.action_close)!!
