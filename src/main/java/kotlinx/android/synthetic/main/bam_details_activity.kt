// Stands in for the kotlin-android-extensions accessors of layout bam_details_activity: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.bam_details_activity

import android.app.Activity
import android.widget.FrameLayout
import ch.css.active365.R

/**
 * Returns the FrameLayout with the id root; this layout must be set on the activity, or !! throws
 * NullPointerException.
 */
val Activity.root: FrameLayout
    get() = findViewById<FrameLayout>(R.id.root)!!
