// Stands in for the kotlin-android-extensions accessors of layout tracker_info_activity: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.tracker_info_activity

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ch.css.active365.R

/**
 * All accessors search the current content view. They throw NullPointerException through !! when
 * tracker_info_activity is not the layout that was set.
 */
val Activity.root: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.root)!!

val Activity.btnChangeTracker: Button
    get() = findViewById<Button>(R.id.btnChangeTracker)!!

/**
 * imgWearableTypeLogo is an ImageView. Its image is set through the returned widget, because
 * nothing is cached here.
 */
val Activity.imgWearableTypeLogo: ImageView
    get() = findViewById<ImageView>(R.id.imgWearableTypeLogo)!!

val Activity.lastSynced: TextView
    get() = findViewById<TextView>(R.id.lastSynced)!!

val Activity.txtMoreInformation: TextView
    get() = findViewById<TextView>(R.id.txtMoreInformation)!!

val Activity.txtSyncGarlerexText: TextView
    get() = findViewById<TextView>(R.id.txtSyncGarlerexText)!!

val Activity.txtSyncGarlerexTitle: TextView
    get() = findViewById<TextView>(R.id.txtSyncGarlerexTitle)!!

/**
 * action_close is a plain View under R.id.action_close and is also declared in
 * tournament_invite_activity. The import decides which package's property a caller uses.
 */
val Activity.action_close: View
    get() = findViewById<View>(R.id.action_close)!!
