// Stands in for the kotlin-android-extensions accessors of layout market_place_checkout_success_fragment: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.market_place_checkout_success_fragment

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import ch.css.active365.R

/**
 * Reads the checkout success views from a fragment's view by ids that differ from the property
 * names: thumbnail reads itemSuccessImage, tv_14 reads confirmationPurchaseText, tv_16 reads
 * btnConfirm and amountTxt reads subtractText. Lookups need the fragment's view and throw on an
 * absent id.
 */
val Fragment.thumbnail: ImageView
    get() = requireView().findViewById<ImageView>(R.id.itemSuccessImage)!!

val Fragment.successMsgTop: TextView
    get() = requireView().findViewById<TextView>(R.id.confirmationTitle)!!

val Fragment.successMsgBottom: TextView
    get() = requireView().findViewById<TextView>(R.id.confirmationSubTitle)!!

val Fragment.tv_14: TextView
    get() = requireView().findViewById<TextView>(R.id.confirmationPurchaseText)!!

/**
 * R.id.btnConfirm is also read by the checkout fragment; this search stays within this fragment's
 * view.
 */
val Fragment.tv_16: TextView
    get() = requireView().findViewById<TextView>(R.id.btnConfirm)!!

val Fragment.amountTxt: TextView
    get() = requireView().findViewById<TextView>(R.id.subtractText)!!
