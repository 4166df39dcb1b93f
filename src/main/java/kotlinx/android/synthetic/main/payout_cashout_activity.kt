// Stands in for the kotlin-android-extensions accessors of layout payout_cashout_activity: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.payout_cashout_activity

import android.app.Activity
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import ch.css.active365.R
import de.rennetra.dalnevia.views.lineIndicator.LineIndicator

/**
 * Every read walks the window's view tree again. It only works once payout_cashout_activity is the
 * content view; before that, or under another layout, the !! throws NullPointerException.
 */
val Activity.rootView: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.rootView)!!

val Activity.cashoutIndicator: LineIndicator
    get() = findViewById<LineIndicator>(R.id.cashoutIndicator)!!

val Activity.cashoutViewPager: ViewPager
    get() = findViewById<ViewPager>(R.id.cashoutViewPager)!!

/**
 * The name progressBar is shared with other synthetic packages, and only the import selects this
 * one.
 */
val Activity.progressBar: ProgressBar
    get() = findViewById<ProgressBar>(R.id.progressBar)!!
