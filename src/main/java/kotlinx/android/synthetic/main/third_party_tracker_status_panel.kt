// Stands in for the kotlin-android-extensions accessors of layout third_party_tracker_status_panel: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.third_party_tracker_status_panel

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import ch.css.active365.R

/**
 * open_app and tracker_status are Buttons, and the tracker texts below are TextViews. Each is a
 * fresh findViewById on the activity window and throws through !! if the panel layout is not part
 * of that window.
 */
val Activity.open_app: Button
    get() = findViewById<Button>(R.id.open_app)!!

val Activity.tracker_status: Button
    get() = findViewById<Button>(R.id.tracker_status)!!

val Activity.third_party_contact_support: Button
    get() = findViewById<Button>(R.id.third_party_contact_support)!!

val Activity.tracker_provider_check: TextView
    get() = findViewById<TextView>(R.id.tracker_provider_check)!!

val Activity.tracker_provider_updates: TextView
    get() = findViewById<TextView>(R.id.tracker_provider_updates)!!

val Activity.tracker_update_necessary: TextView
    get() = findViewById<TextView>(R.id.tracker_update_necessary)!!

val Activity.tracker_open_app: TextView
    get() = findViewById<TextView>(R.id.tracker_open_app)!!

val Activity.tracker_sends_data: TextView
    get() = findViewById<TextView>(R.id.tracker_sends_data)!!

/**
 * tracker_connection_issues and tracker_connection_problems are two distinct ids and views, so
 * writing to one leaves the other untouched.
 */
val Activity.tracker_connection_issues: TextView
    get() = findViewById<TextView>(R.id.tracker_connection_issues)!!

val Activity.tracker_connection_problems: TextView
    get() = findViewById<TextView>(R.id.tracker_connection_problems)!!

/**
 * tracker_connection_problems_trackername is a TextView separate from tracker_connection_problems
 * above, under its own id.
 */
val Activity.tracker_connection_problems_trackername: TextView
    get() = findViewById<TextView>(R.id.tracker_connection_problems_trackername)!!
