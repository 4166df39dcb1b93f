/*
 * Shows the confirmation screen after a marketplace checkout, filling its texts, thumbnail and
 * continue button from the activity-scoped MarketItemDetailViewModel. setupViews binds either the
 * editable item or the product and writes default texts in bindTexts. showDetail then overrides
 * those texts for the diamond, payout or ordinary-item case and sets a first click handler on
 * tv_16. When userDataLiveData emits, successBtn replaces that handler with one whose tracking
 * follows the same cases. Both handlers debounce taps, send the rewards end event on the "css"
 * flavor and leave through the activity's back press.
 */
package de.rennetra.dalnevia.marketplace.ui.view.fragments

import android.view.View
import androidx.lifecycle.Observer
import de.rennetra.dalnevia.BuildConfig
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.databinding.MarketPlaceCheckoutSuccessFragmentBinding
import de.rennetra.dalnevia.marketplace.model.MarketProducts
import de.rennetra.dalnevia.marketplace.model.MarketplaceItem
import de.rennetra.dalnevia.marketplace.model.UserData
import de.rennetra.dalnevia.marketplace.viewmodel.MarketItemDetailViewModel
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.loadImageRes
import de.rennetra.dalnevia.utils.loadImage
import de.rennetra.dalnevia.utils.getPhrase
import de.rennetra.dalnevia.utils.databinding.DataBindingBaseFragment
import de.rennetra.dalnevia.utils.transformations.RoundedEdges
import de.rennetra.dalnevia.utils.transformations.RoundedEdgesTransformation
import java.util.Locale
import kotlinx.android.synthetic.main.market_place_checkout_success_fragment.*
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel

class MarketPlaceCheckoutSuccessScreenFragment :
    DataBindingBaseFragment<MarketPlaceCheckoutSuccessFragmentBinding>() {

    override val layout: Int
        get() = R.layout.market_place_checkout_success_fragment

    private val commonUtils: CommonUtilsInterface by inject()

    /**
     * Shared with the host activity, so the product, item and cameFrom read here are whatever
     * earlier screens put into it; this fragment never sets them.
     */
    private val viewModel: MarketItemDetailViewModel by sharedViewModel()

    override fun setupViews() {
        setHasOptionsMenu(false)
        // Only one of the two binding fields is assigned here; the helpers below take the product
        // first and fall back to the item for price, image, type and title.
        if (viewModel.isEditable) {
            binding.marketplaceItem = viewModel.marketplaceItem
        } else {
            binding.marketProducts = viewModel.marketProducts
        }

        // Runs before showDetail, so these are defaults that showDetail may overwrite or hide.
        bindTexts(binding.marketProducts, binding.marketplaceItem)
        // Tied to the fragment's lifecycle; each emission sets a fresh listener on tv_16,
        // replacing the one showDetail set.
        viewModel.userDataLiveData.observe(this, Observer {
            successBtn(it)
        })
        showDetail(binding.marketProducts, binding.marketplaceItem)
        if (viewModel.canRequestAppRating()) {
            showAppReviewOptionSlider()
        }
    }

    private fun bindTexts(marketProducts: MarketProducts?, item: MarketplaceItem?){
        successMsgTop?.text =
            getPhrase(
                successMsgTop,
                R.string.successfully_redeemed
            )
        successMsgBottom?.text =
            getPhrase(
                successMsgBottom,
                R.string.confirmation_sent_email
            )
        tv_14?.text =
            getPhrase(
                tv_14,
                R.string.success_donation
            )
        tv_16?.text =
            getPhrase(
                tv_16,
                R.string.continue_generic
            )
        // Price comes from the product, else from the item, and is formatted into the currency
        // string.
        amountTxt?.text =
            getPhrase(
                amountTxt,
                R.string.currency_subtract_android,
                (marketProducts?.price ?: item?.price).toString()
            )
    }

    /**
     * Both lambdas given to the dialog are empty, so whatever the user picks, this fragment takes
     * no further action.
     */
    private fun showAppReviewOptionSlider() {
        activity?.let { fragmentActivity ->
            commonUtils.showConfirmDialog(
                fragmentActivity.supportFragmentManager,
                {},
                {},
                true
            )
        }
    }

    private fun showDetail(
        marketProducts: MarketProducts?,
        item: MarketplaceItem?
    ){
        // The thumbnail is loaded only when the fragment has a context and the view exists; the
        // product's image wins over the item's, and corners are rounded by card_radius_normal.
        context?.let { context ->
            thumbnail?.let {
                thumbnail.loadImage(
                    context,
                    marketProducts?.image ?: item?.image ?: "",
                    transformation = RoundedEdgesTransformation(
                        RoundedEdges(
                            isRounded = true,
                            roundCornerValue = thumbnail.context.resources.getDimension(R.dimen.card_radius_normal)
                        )
                    )
                )
            }
        }

        // contentEquals is case-sensitive, so cameFrom must be exactly "diamond"; a value of
        // "Diamond" takes the else branch.
        if (viewModel.cameFrom.contentEquals("DIAMOND".lowercase(Locale.ROOT))) {
            context?.let { context ->
                thumbnail?.let {
                    // This is requested after the remote image above, so the voucher drawable is
                    // the image the diamond screen is meant to end with.
                    it.loadImageRes(
                        context,
                        R.drawable.ic_voucher_success
                    )
                }
            }
            successMsgTop?.text =
                getPhrase(
                    successMsgTop,
                    R.string.confirmed_generic
                )
            successMsgBottom?.visibility = View.VISIBLE
            successMsgBottom?.text = getPhrase(
                successMsgBottom,
                R.string.confirm_email_diamonds
            )
            tv_16?.text =
                getPhrase(
                    tv_16,
                    R.string.finish_generic
                )
            amountTxt?.visibility = View.GONE

            tv_14?.visibility = View.GONE
        } else {
            // The product's type, else the item's, as the image and title lines read them. No type
            // makes the chain null, and "== true" turns that into false, so this falls through to
            // the non-payout texts. Only the type is lowercased, so any casing of "payout" matches.
            val isPayout = (marketProducts?.type ?: item?.type)?.lowercase(Locale.getDefault())
                ?.contentEquals("PAYOUT".lowercase(Locale.ROOT)) == true

            if (isPayout){
                thumbnail?.let {
                    // Resource id 0 removes the thumbnail's background.
                    it.setBackgroundResource(0)
                }
                successMsgTop?.text =
                    getPhrase(
                        successMsgTop,
                        R.string.successfully_redeemed
                    )
                tv_14?.visibility = View.GONE
                successMsgBottom?.visibility = View.VISIBLE
                successMsgBottom?.text = getPhrase(
                    successMsgBottom,
                    R.string.cashout_redeemed
                )
            }else{
                // The title again comes from the product, else from the item.
                successMsgTop?.text =
                    getPhrase(
                        successMsgTop,
                        R.string.confirmation_sent_item_android,
                        marketProducts?.title ?: item?.title
                    )

                tv_14?.visibility = View.VISIBLE
                tv_14?.text = getPhrase(
                    tv_14,
                    R.string.success_donation
                )
            }

        }
        // Set now so the button works before user data arrives; successBtn later swaps in its own
        // listener.
        tv_16?.let {
            it.setOnClickListener {
                // The flag blocks repeat taps until the delayed reset, so one tap fires the
                // tracking and the back press only once.
                if (!it.isClickable) return@setOnClickListener
                it.isClickable = false

                viewModel.trackEvent(FirebaseEventNameEnum.MarketplaceItemReturn.eventName, listOf())
                sendRewardsEndEvent()
                activity?.onBackPressed()

                // re-enable the button after a short debounce delay
                it.postDelayed({
                    it.isClickable = true
                }, 300L)
            }
        }
    }

    /**
     * Diamond checkouts log the bonus-program finish with the user's courseId, or "0" when user
     * data or its id is null. Other checkouts log a payout return only when the product's type is
     * payout, and log no event here otherwise.
     */
    private fun successBtn(userData: UserData?) {
        tv_16?.let {
            it.setOnClickListener {
                if (!it.isClickable) return@setOnClickListener
                it.isClickable = false

                if (viewModel.cameFrom.contentEquals("DIAMOND".lowercase(Locale.ROOT))){
                    viewModel.trackEvent(FirebaseEventNameEnum.BonusProgramFinishConfirmed.eventName,  listOf(Pair("course_id",  userData?.courseId ?: "0")))
                } else {
                    // Unlike showDetail, this checks only viewModel.marketProducts' type, not the
                    // item's, so a payout present only as marketplaceItem logs no payout event.
                    val isPayout = viewModel.marketProducts?.type?.lowercase(Locale.getDefault())
                        ?.contentEquals("PAYOUT".lowercase(Locale.ROOT)) == true
                    if (isPayout) viewModel.trackEvent(FirebaseEventNameEnum.MarketplacePayoutReturn.eventName, listOf())
                }

                sendRewardsEndEvent()
                activity?.onBackPressed()

                // re-enable the button after a short debounce delay
                it.postDelayed({
                    it.isClickable = true
                }, 300L)
            }
        }
    }

    private fun sendRewardsEndEvent() {
        // Only the "css" build flavor sends this event; other flavors skip it.
        if(BuildConfig.FLAVOR == "css") {
            val marketProducts = viewModel.marketProducts

            viewModel.trackEvent(FirebaseEventNameEnum.HumRewardsMarketEnd.eventName,  listOf(
                Pair("item_id", viewModel.marketProducts?.id.toString()),
                Pair("object_type", marketProducts?.type.toString())
            ))
        }
    }

    // MARK: Public Methods

    companion object {
        /**
         * Takes no arguments because all state comes from the shared view model, which must be
         * filled before this fragment is shown.
         */
        fun newInstance(): MarketPlaceCheckoutSuccessScreenFragment {
            return MarketPlaceCheckoutSuccessScreenFragment()
        }
    }

}
