// Stands in for the kotlin-android-extensions accessors of layout connected_tracker_info_activity: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.connected_tracker_info_activity

import android.app.Activity
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ch.css.active365.R

val Activity.root: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.root)!!

val Activity.tracker_info_image: ImageView
    get() = findViewById<ImageView>(R.id.tracker_info_image)!!

/**
 * The view is cast to LinearLayout; the layout must declare that class or a subclass under
 * R.id.switch_tracker_button_layout.
 */
val Activity.switch_tracker_button_layout: LinearLayout
    get() = findViewById<LinearLayout>(R.id.switch_tracker_button_layout)!!

/**
 * A ViewStub removes itself from its parent when inflated, so after inflate() this lookup no
 * longer returns the stub; keep the view that inflate() returns instead of reading this again.
 */
val Activity.typeOfTrackerPanel: ViewStub
    get() = findViewById<ViewStub>(R.id.typeOfTrackerPanel)!!

val Activity.connected_with_tracker_label: TextView
    get() = findViewById<TextView>(R.id.connected_with_tracker_label)!!

val Activity.tracker_info_label: TextView
    get() = findViewById<TextView>(R.id.tracker_info_label)!!

/**
 * tracking_data_wrong and last_sync_not_updated are TextView lookups repeated on every read, and
 * both throw NullPointerException before setContentView.
 */
val Activity.tracking_data_wrong: TextView
    get() = findViewById<TextView>(R.id.tracking_data_wrong)!!

val Activity.last_sync_not_updated: TextView
    get() = findViewById<TextView>(R.id.last_sync_not_updated)!!
