// Stands in for the kotlin-android-extensions accessors of layout activity_progress_infos: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.activity_progress_infos

import android.app.Activity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import ch.css.active365.R
import com.google.android.material.tabs.TabLayout

/**
 * All five getters need this layout set on the activity; a missing id throws at !!.
 */
val Activity.root: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.root)!!

val Activity.viewpager: ViewPager
    get() = findViewById<ViewPager>(R.id.viewpager)!!

val Activity.tabs: TabLayout
    get() = findViewById<TabLayout>(R.id.tabs)!!

/**
 * manualTrackingViewPager and manualTrackingTabLayout have ids of their own, separate from
 * viewpager and tabs.
 */
val Activity.manualTrackingViewPager: ViewPager
    get() = findViewById<ViewPager>(R.id.manualTrackingViewPager)!!

val Activity.manualTrackingTabLayout: TabLayout
    get() = findViewById<TabLayout>(R.id.manualTrackingTabLayout)!!
