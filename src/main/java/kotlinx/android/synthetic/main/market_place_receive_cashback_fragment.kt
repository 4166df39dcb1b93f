// Stands in for the kotlin-android-extensions accessors of layout market_place_receive_cashback_fragment: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.market_place_receive_cashback_fragment

import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import ch.css.active365.R
import de.rennetra.dalnevia.views.InputEditText
import de.rennetra.dalnevia.views.noData.NoDataView

/**
 * Resolves the bank details form inside a fragment's view: label TextViews paired with
 * InputEditText fields for name, IBAN and postal code, plus a submit view, a caption, a
 * ProgressBar and a NoDataView. Several properties read ids named differently, such as iban
 * reading R.id.ibanInput and postCode reading R.id.zipCodeInput. All lookups go through
 * requireView() and !!, so they fail outside the fragment's view lifetime or on an absent id.
 */
val Fragment.bank_details_title: TextView
    get() = requireView().findViewById<TextView>(R.id.receiveCashBackTitle)!!

val Fragment.fullNameLabel: TextView
    get() = requireView().findViewById<TextView>(R.id.cashBackPurchaseNameLabel)!!

val Fragment.fullName: InputEditText
    get() = requireView().findViewById<InputEditText>(R.id.fullName)!!

val Fragment.ibanLabel: TextView
    get() = requireView().findViewById<TextView>(R.id.cashBackPurchaseIBANLabel)!!

val Fragment.iban: InputEditText
    get() = requireView().findViewById<InputEditText>(R.id.ibanInput)!!

val Fragment.postCodeLabel: TextView
    get() = requireView().findViewById<TextView>(R.id.cashBackPurchaseZipCodeLabel)!!

val Fragment.postCode: InputEditText
    get() = requireView().findViewById<InputEditText>(R.id.zipCodeInput)!!

/**
 * Typed TextView on R.id.btnNext, the same id the detail fragment reads as a Button; any Button
 * satisfies this narrower cast.
 */
val Fragment.btnSubmit: TextView
    get() = requireView().findViewById<TextView>(R.id.btnNext)!!

val Fragment.confirmText: TextView
    get() = requireView().findViewById<TextView>(R.id.bankDetailConfirmationCaption)!!

val Fragment.progress: ProgressBar
    get() = requireView().findViewById<ProgressBar>(R.id.progress)!!

val Fragment.placeholder: NoDataView
    get() = requireView().findViewById<NoDataView>(R.id.placeholder)!!

val Fragment.layoutIban: LinearLayout
    get() = requireView().findViewById<LinearLayout>(R.id.layoutIban)!!
