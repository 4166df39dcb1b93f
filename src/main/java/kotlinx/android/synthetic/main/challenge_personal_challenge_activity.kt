// Stands in for the kotlin-android-extensions accessors of layout challenge_personal_challenge_activity: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.challenge_personal_challenge_activity

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import de.rennetra.dalnevia.challenge.ui.custom.AverageBar
import de.rennetra.dalnevia.challenge.ui.custom.AveragesLineChart
import de.rennetra.dalnevia.challenge.ui.custom.CircularProgressView
import de.rennetra.dalnevia.challenge.ui.custom.WeeklyBarChart
import de.rennetra.dalnevia.views.noData.NoDataView
import ch.css.active365.R

/**
 * root also exists as an Activity extension in other synthetic packages with other types; only the
 * imported one applies, and here the view is cast to ConstraintLayout.
 */
val Activity.root: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.root)!!

val Activity.average_activity_title: TextView
    get() = findViewById<TextView>(R.id.average_activity_title)!!

/**
 * AverageBar, AveragesLineChart, CircularProgressView and WeeklyBarChart are the app's own views;
 * each getter casts to that class, so the layout must declare that class or a subclass.
 */
val Activity.average_bar: AverageBar
    get() = findViewById<AverageBar>(R.id.average_bar)!!

val Activity.average_label: TextView
    get() = findViewById<TextView>(R.id.average_label)!!

val Activity.averages_line_chart: AveragesLineChart
    get() = findViewById<AveragesLineChart>(R.id.averages_line_chart)!!

/**
 * CardView here is the androidx.cardview class; a MaterialCardView in the layout also passes the
 * cast, because it extends CardView.
 */
val Activity.challenge_card: CardView
    get() = findViewById<CardView>(R.id.challenge_card)!!

val Activity.challenge_center_container: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.challenge_center_container)!!

val Activity.circular_progress: CircularProgressView
    get() = findViewById<CircularProgressView>(R.id.circular_progress)!!

val Activity.comparison_title: TextView
    get() = findViewById<TextView>(R.id.comparison_title)!!

val Activity.daily_goal_icon: ImageView
    get() = findViewById<ImageView>(R.id.daily_goal_icon)!!

val Activity.daily_goal_title: TextView
    get() = findViewById<TextView>(R.id.daily_goal_title)!!

val Activity.daily_goal_value: TextView
    get() = findViewById<TextView>(R.id.daily_goal_value)!!

/**
 * no_data_view and progress_bar are found afresh on each read, so switching between loading and
 * data states repeats the window search every time.
 */
val Activity.no_data_view: NoDataView
    get() = findViewById<NoDataView>(R.id.no_data_view)!!

val Activity.progress_bar: ProgressBar
    get() = findViewById<ProgressBar>(R.id.progress_bar)!!

val Activity.weekly_bar_chart: WeeklyBarChart
    get() = findViewById<WeeklyBarChart>(R.id.weekly_bar_chart)!!

/**
 * This reads the same R.id.action_close as challenge_history_activity; which view it finds depends
 * only on the content view of the activity it is called on.
 */
val Activity.action_close: View
    get() = findViewById<View>(R.id.action_close)!!
