// Stands in for the kotlin-android-extensions accessors of layout challenge_leaderboard_activity: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.challenge_leaderboard_activity

import android.app.Activity
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import de.rennetra.dalnevia.views.LoadMoreAtTop
import ch.css.active365.R

val Activity.root: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.root)!!

/**
 * leaderboardMoreProgress and leaderboardProgress are distinct ids; each getter searches the
 * window again on every read, so toggling visibility repeatedly repeats the lookup.
 */
val Activity.leaderboardMoreProgress: ProgressBar
    get() = findViewById<ProgressBar>(R.id.leaderboardMoreProgress)!!

val Activity.leaderboardProgress: ProgressBar
    get() = findViewById<ProgressBar>(R.id.leaderboardProgress)!!

/**
 * The property is typed as LoadMoreAtTop, so a read throws ClassCastException unless the view
 * under R.id.leaderboardRecyclerView is that class or a subclass.
 */
val Activity.leaderboardRecyclerView: LoadMoreAtTop
    get() = findViewById<LoadMoreAtTop>(R.id.leaderboardRecyclerView)!!

/**
 * SwipeRefreshLayout comes from androidx.swiperefreshlayout; the lookup finds it only after
 * setContentView has inflated a layout that contains R.id.leaderboardRefresh.
 */
val Activity.leaderboardRefresh: SwipeRefreshLayout
    get() = findViewById<SwipeRefreshLayout>(R.id.leaderboardRefresh)!!

val Activity.todayTxt: TextView
    get() = findViewById<TextView>(R.id.todayTxt)!!

val Activity.totalTxt: TextView
    get() = findViewById<TextView>(R.id.totalTxt)!!

val Activity.typeTxt: TextView
    get() = findViewById<TextView>(R.id.typeTxt)!!
