// Stands in for the kotlin-android-extensions accessors of layout vouchers_list_activity: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.vouchers_list_activity

import android.app.Activity
import android.widget.Button
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import de.rennetra.dalnevia.views.noData.NoDataView

/**
 * The other activity accessors named root look up the same id with the same type, so whichever
 * package a file imports finds the same view.
 */
val Activity.root: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.root)!!

val Activity.rvVouchers: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rvVouchers)!!

val Activity.noData: NoDataView
    get() = findViewById<NoDataView>(R.id.noData)!!

/**
 * Every read repeats the search, and the !! throws NullPointerException when the id is absent, as
 * before setContentView.
 */
val Activity.pbLoading: ProgressBar
    get() = findViewById<ProgressBar>(R.id.pbLoading)!!

val Activity.btnShop: Button
    get() = findViewById<Button>(R.id.btnShop)!!
