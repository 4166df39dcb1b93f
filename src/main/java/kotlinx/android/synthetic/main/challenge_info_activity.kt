// Stands in for the kotlin-android-extensions accessors of layout challenge_info_activity: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.challenge_info_activity

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import com.google.android.material.appbar.CollapsingToolbarLayout
import ch.css.active365.R

/**
 * Every getter here searches the activity's window and casts to its declared type, throwing
 * NullPointerException when the id is absent and ClassCastException when the type differs.
 */
val Activity.rootLayout: NestedScrollView
    get() = findViewById<NestedScrollView>(R.id.rootLayout)!!

val Activity.collapsingToolbar: CollapsingToolbarLayout
    get() = findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar)!!

/**
 * This is the androidx.appcompat Toolbar, so the layout must hold that class or a subclass under
 * R.id.toolbar, not the framework android.widget.Toolbar.
 */
val Activity.toolbar: Toolbar
    get() = findViewById<Toolbar>(R.id.toolbar)!!

val Activity.pbLoading: ProgressBar
    get() = findViewById<ProgressBar>(R.id.pbLoading)!!

val Activity.iv_challenge: ImageView
    get() = findViewById<ImageView>(R.id.iv_challenge)!!

val Activity.tv_countdown_timer: TextView
    get() = findViewById<TextView>(R.id.tv_countdown_timer)!!

val Activity.btn_challenge_join: Button
    get() = findViewById<Button>(R.id.btn_challenge_join)!!

val Activity.tv_description: TextView
    get() = findViewById<TextView>(R.id.tv_description)!!

/**
 * tv_endDate and tv_end_date are two separate ids, and each is read only by its own getter; the
 * same holds for tv_start_date and tv_startdate below.
 */
val Activity.tv_endDate: TextView
    get() = findViewById<TextView>(R.id.tv_endDate)!!

val Activity.tv_end_date: TextView
    get() = findViewById<TextView>(R.id.tv_end_date)!!

val Activity.tv_start_date: TextView
    get() = findViewById<TextView>(R.id.tv_start_date)!!

val Activity.tv_startdate: TextView
    get() = findViewById<TextView>(R.id.tv_startdate)!!

val Activity.tv_title: TextView
    get() = findViewById<TextView>(R.id.tv_title)!!
