// Stands in for the kotlin-android-extensions accessors of layout challenge_leaderboard_item: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.challenge_leaderboard_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ch.css.active365.R

/**
 * View.findViewById also checks the receiver itself, so calling this on the row's root returns the
 * root when the root carries R.id.cl_leaderboard_item.
 */
val View.cl_leaderboard_item: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.cl_leaderboard_item)!!

/**
 * Each read repeats the search below the receiver; when binding many rows, a holder can keep the
 * results.
 */
val View.iv_avatar: ImageView
    get() = findViewById<ImageView>(R.id.iv_avatar)!!

val View.tv_daily_value: TextView
    get() = findViewById<TextView>(R.id.tv_daily_value)!!

val View.tv_name: TextView
    get() = findViewById<TextView>(R.id.tv_name)!!

val View.tv_rank: TextView
    get() = findViewById<TextView>(R.id.tv_rank)!!

val View.tv_total_value: TextView
    get() = findViewById<TextView>(R.id.tv_total_value)!!

/**
 * The property is typed as plain View, so any widget under R.id.v_me_indicator passes the cast;
 * only a missing id fails, through !!.
 */
val View.v_me_indicator: View
    get() = findViewById<View>(R.id.v_me_indicator)!!
