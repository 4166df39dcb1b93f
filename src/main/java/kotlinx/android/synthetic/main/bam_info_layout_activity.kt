// Stands in for the kotlin-android-extensions accessors of layout bam_info_layout_activity: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.bam_info_layout_activity

import android.app.Activity
import androidx.core.widget.NestedScrollView
import ch.css.active365.R

/**
 * Reads R.id.root from the activity's window on every access, with no caching; the !! throws
 * NullPointerException until setContentView has put that id in the window.
 */
val Activity.root: NestedScrollView
    get() = findViewById<NestedScrollView>(R.id.root)!!
