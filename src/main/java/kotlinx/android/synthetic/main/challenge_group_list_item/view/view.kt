// Stands in for the kotlin-android-extensions accessors of layout challenge_group_list_item: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.challenge_group_list_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ch.css.active365.R

/**
 * Called on a row's item view, each getter searches only that row, so rows never see each other's
 * views; a view holder can keep the results.
 */
val View.iv_images: ImageView
    get() = findViewById<ImageView>(R.id.iv_images)!!

val View.iv_position_change: ImageView
    get() = findViewById<ImageView>(R.id.iv_position_change)!!

val View.iv_state_icon: ImageView
    get() = findViewById<ImageView>(R.id.iv_state_icon)!!

/**
 * This tv_title is a View extension and is separate from the Activity tv_title in
 * challenge_info_activity; the import and the receiver decide which one applies.
 */
val View.tv_countdown: TextView
    get() = findViewById<TextView>(R.id.tv_countdown)!!

val View.tv_status_description: TextView
    get() = findViewById<TextView>(R.id.tv_status_description)!!

val View.tv_title: TextView
    get() = findViewById<TextView>(R.id.tv_title)!!
