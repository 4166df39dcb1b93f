// Stands in for the kotlin-android-extensions accessors of layout native_tracker_status_panel: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.native_tracker_status_panel

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import ch.css.active365.R

/**
 * Gives an activity the buttons and status TextViews of a tracker status panel, each by the id of
 * the same name. The getters query the activity's whole content, so this panel must be part of the
 * layout set by setContentView, and an id it lacks throws NullPointerException at the !!. Each
 * read repeats the search.
 */
val Activity.start_gf_sync: Button
    get() = findViewById<Button>(R.id.start_gf_sync)!!

val Activity.provider_app: Button
    get() = findViewById<Button>(R.id.provider_app)!!

val Activity.contact_support: Button
    get() = findViewById<Button>(R.id.contact_support)!!

val Activity.tracker_gf_request_sync: TextView
    get() = findViewById<TextView>(R.id.tracker_gf_request_sync)!!

val Activity.tracker_gf_check_provider: TextView
    get() = findViewById<TextView>(R.id.tracker_gf_check_provider)!!

val Activity.tracker_gf_connection_status: TextView
    get() = findViewById<TextView>(R.id.tracker_gf_connection_status)!!

val Activity.tracker_gf_open_app: TextView
    get() = findViewById<TextView>(R.id.tracker_gf_open_app)!!

val Activity.tracker_connection_problem: TextView
    get() = findViewById<TextView>(R.id.tracker_connection_problem)!!
