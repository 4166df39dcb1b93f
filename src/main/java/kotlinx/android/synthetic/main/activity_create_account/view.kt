// Stands in for the kotlin-android-extensions accessors of layout activity_create_account: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.activity_create_account.view

import android.view.View
import ch.css.active365.R
import com.github.ybq.android.spinkit.SpinKitView

/**
 * View.findViewById searches the receiver and its descendants, so call this on the spinner itself
 * or on a view that contains it.
 */
val View.progressView: SpinKitView
    get() = findViewById<SpinKitView>(R.id.progressView)!!
