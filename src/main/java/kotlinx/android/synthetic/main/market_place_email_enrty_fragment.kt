// Stands in for the kotlin-android-extensions accessors of layout market_place_email_enrty_fragment: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.market_place_email_enrty_fragment

import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import ch.css.active365.R
import de.rennetra.dalnevia.views.InputEditText
import de.rennetra.dalnevia.views.noData.NoDataView

/**
 * Looks up the email entry form of a fragment: title and description TextViews, the InputEditText,
 * a submit Button, a NoDataView and a ProgressBar. Every getter calls requireView(), so it throws
 * IllegalStateException before the fragment's view is created or after it is destroyed, and !!
 * throws NullPointerException for an id the layout lacks.
 */
val Fragment.email_title: TextView
    get() = requireView().findViewById<TextView>(R.id.enterEmailTitle)!!

val Fragment.email_description: TextView
    get() = requireView().findViewById<TextView>(R.id.enterEmailDescr)!!

val Fragment.email_input: InputEditText
    get() = requireView().findViewById<InputEditText>(R.id.emailInput)!!

val Fragment.submit_button: Button
    get() = requireView().findViewById<Button>(R.id.submitButton)!!

val Fragment.no_data_view: NoDataView
    get() = requireView().findViewById<NoDataView>(R.id.no_data_view)!!

val Fragment.progress_bar: ProgressBar
    get() = requireView().findViewById<ProgressBar>(R.id.progress_bar)!!
