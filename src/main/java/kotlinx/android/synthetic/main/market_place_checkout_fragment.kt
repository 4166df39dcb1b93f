// Stands in for the kotlin-android-extensions accessors of layout market_place_checkout_fragment: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.market_place_checkout_fragment

import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import ch.css.active365.R
import de.rennetra.dalnevia.views.noData.NoDataView

/**
 * Binds the checkout screen's views inside a fragment, where many property names differ from the
 * ids they read, so the id in each getter decides which view comes back. Every getter goes through
 * requireView(), limiting use to the span between view creation and destruction. The search covers
 * only the fragment's own tree, which keeps ids shared with other layouts, such as btnConfirm,
 * from matching another fragment's view. An absent id throws NullPointerException at the !!.
 */
val Fragment.userNameTxt: TextView
    get() = requireView().findViewById<TextView>(R.id.checkoutPurchaseName)!!

val Fragment.userIbanTxt: TextView
    get() = requireView().findViewById<TextView>(R.id.checkoutPurchaseIBAN)!!

val Fragment.zipCodeTxt: TextView
    get() = requireView().findViewById<TextView>(R.id.checkoutPurchaseZipCode)!!

val Fragment.fullNameTitle: TextView
    get() = requireView().findViewById<TextView>(R.id.checkoutPurchaseNameLabel)!!

val Fragment.ibanTitle: TextView
    get() = requireView().findViewById<TextView>(R.id.checkoutPurchaseIBANLabel)!!

val Fragment.zipCodeTitle: TextView
    get() = requireView().findViewById<TextView>(R.id.checkoutPurchaseZipCodeLabel)!!

val Fragment.payoutTitle: TextView
    get() = requireView().findViewById<TextView>(R.id.checkoutConfirmationTitle)!!

val Fragment.bankDataLayout: ConstraintLayout
    get() = requireView().findViewById<ConstraintLayout>(R.id.payoutLayout)!!

/**
 * Typed as TextView while reading R.id.btnConfirm; a Button there still passes the cast, since
 * Button extends TextView.
 */
val Fragment.continueButton: TextView
    get() = requireView().findViewById<TextView>(R.id.btnConfirm)!!

/**
 * Unlike continueButton, this one requires a Button, so a plain TextView under R.id.btnUpdateEmail
 * would fail the cast.
 */
val Fragment.updateEmailBtn: Button
    get() = requireView().findViewById<Button>(R.id.btnUpdateEmail)!!

val Fragment.updateEmailInsteadTxt: TextView
    get() = requireView().findViewById<TextView>(R.id.updateEmailText)!!

val Fragment.noteApple: TextView
    get() = requireView().findViewById<TextView>(R.id.voucherNoteApple)!!

val Fragment.userEmailAddressTxt: TextView
    get() = requireView().findViewById<TextView>(R.id.checkoutPurchaseEmail)!!

val Fragment.verifiedEmailTitle: TextView
    get() = requireView().findViewById<TextView>(R.id.checkoutPurchaseEmailText)!!

val Fragment.verifyEmailAddressTxt: TextView
    get() = requireView().findViewById<TextView>(R.id.checkoutPurchaseAddValidEmail)!!

val Fragment.emailConfirmationMessageTxt: TextView
    get() = requireView().findViewById<TextView>(R.id.checkoutPurchaseEmailAlert)!!

val Fragment.load: ProgressBar
    get() = requireView().findViewById<ProgressBar>(R.id.load)!!

val Fragment.noDataView: NoDataView
    get() = requireView().findViewById<NoDataView>(R.id.noDataView)!!

/**
 * Also declared as Activity.root in several packages; the Fragment receiver keeps these apart at
 * the call site.
 */
val Fragment.root: ConstraintLayout
    get() = requireView().findViewById<ConstraintLayout>(R.id.root)!!
