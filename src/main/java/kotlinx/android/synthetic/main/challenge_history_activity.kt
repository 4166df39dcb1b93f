// Stands in for the kotlin-android-extensions accessors of layout challenge_history_activity: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.challenge_history_activity

import android.app.Activity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.shimmer.ShimmerFrameLayout
import de.rennetra.dalnevia.views.PagingRecyclerView
import de.rennetra.dalnevia.views.noData.NoDataView
import ch.css.active365.R

val Activity.root: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.root)!!

/**
 * historyList, noData and shimmerFrameLayout are looked up in whatever layout the activity set as
 * its content, and the window is searched again on every read.
 */
val Activity.historyList: PagingRecyclerView
    get() = findViewById<PagingRecyclerView>(R.id.historyList)!!

val Activity.noData: NoDataView
    get() = findViewById<NoDataView>(R.id.noData)!!

val Activity.shimmerFrameLayout: ShimmerFrameLayout
    get() = findViewById<ShimmerFrameLayout>(R.id.shimmerFrameLayout)!!

/**
 * action_close is typed only as View, so the cast always passes and a read fails only when the id
 * is absent; challenge_personal_challenge_activity reads the same id.
 */
val Activity.action_close: View
    get() = findViewById<View>(R.id.action_close)!!
