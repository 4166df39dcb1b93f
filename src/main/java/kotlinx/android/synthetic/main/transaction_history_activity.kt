// Stands in for the kotlin-android-extensions accessors of layout transaction_history_activity: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.transaction_history_activity

import android.app.Activity
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import ch.css.active365.R

/**
 * Each read repeats the search rather than keeping the view, and the !! turns an absent id, as
 * before setContentView, into a NullPointerException.
 */
val Activity.root: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.root)!!

/**
 * toolbarComposeView and transactionHistoryComposeView are ComposeView hosts; nothing here sets
 * what they draw, so their content comes from whoever reads them.
 */
val Activity.toolbarComposeView: ComposeView
    get() = findViewById<ComposeView>(R.id.toolbarComposeView)!!

val Activity.transactionHistoryComposeView: ComposeView
    get() = findViewById<ComposeView>(R.id.transactionHistoryComposeView)!!
