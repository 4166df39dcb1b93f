/*
 * Shows the detail screen for one marketplace product, reading the product and the item from a
 * view model shared with the host activity and binding both to the layout. setupViews sets the
 * binding fields first; updateActionButton and bindProduct then read those fields back. The action
 * button's label and enabled state depend on whether the item's user is verified, on comparing the
 * balance with the price, and on the build flavor. A click goes to the payout page or to checkout
 * depending on the product type, logs analytics events, and ignores further taps for 300 ms.
 */
package de.rennetra.dalnevia.marketplace.ui.view.fragments

import android.view.View
import androidx.lifecycle.Observer
import ch.css.active365.R
import de.rennetra.dalnevia.BuildConfig
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.databinding.MarketPlaceDetailFragmentBinding
import de.rennetra.dalnevia.marketplace.model.MarketItem
import de.rennetra.dalnevia.marketplace.model.MarketProducts
import de.rennetra.dalnevia.marketplace.ui.adapters.VoucherPager
import de.rennetra.dalnevia.marketplace.viewmodel.MarketItemDetailViewModel
import de.rennetra.dalnevia.utils.loadImageRes
import de.rennetra.dalnevia.utils.loadImage
import de.rennetra.dalnevia.utils.phrase
import de.rennetra.dalnevia.utils.databinding.DataBindingBaseFragment
import de.rennetra.dalnevia.utils.transformations.RoundedEdges
import de.rennetra.dalnevia.utils.transformations.RoundedEdgesTransformation
import java.util.Locale
import kotlinx.android.synthetic.main.market_place_detail_fragment.*
import org.koin.android.viewmodel.ext.android.sharedViewModel

class MarketPlaceDetailFragment : DataBindingBaseFragment<MarketPlaceDetailFragmentBinding>() {

    /**
     * Scoped to the activity, so other screens that share this view model see the same
     * marketProducts and marketItem.
     */
    private val viewModel: MarketItemDetailViewModel by sharedViewModel()



    override val layout: Int get() = R.layout.market_place_detail_fragment


    // INITIAL CONFIG........................................................................
    override fun setupViews() {

        // Both assignments between the loading toggles run synchronously, so the loading flag is
        // cleared straight away.
        showLoading(true)
        binding.marketProducts = viewModel.marketProducts
        binding.marketItem = viewModel.marketItem
        showLoading(false)
        // Must run after the binding assignments, because it reads the values back from the
        // binding.
        updateActionButton(binding.marketProducts, binding.marketItem)
        bindProduct(binding.marketProducts)
    }

    private fun showLoading(show: Boolean) {
        binding.isLoading = show
    }

    fun updateActionButton(products: MarketProducts?, item: MarketItem?) {

        // When products is null the loading flag stays set and the balance check below is skipped,
        // so the button keeps its layout text.
        if (products == null) {
            binding.isLoading = true
        }

        // Only an explicit false takes this branch; a null item or a null flag falls through to
        // the balance check.
        if (item?.isUserVerified == false) {
            action_button?.text = phrase(action_button!!, R.string.not_yet_verified)!!
            action_button?.isEnabled = false
        } else {
            products?.apply {
                item?.apply {
                    // The price's string form must parse as an Int. For example, a balance of 500
                    // and a price of 300 is enough. A balance of 0 never counts as enough, even
                    // for a price of 0.
                    if (availableBalance >= price.toString().toInt() && availableBalance != 0) {
                        // The flavor only changes the wording; the enabled state is decided by the
                        // balance check.
                        if (BuildConfig.FLAVOR == "css") {
                            action_button?.text = phrase(
                                action_button!!,
                                R.string.css_to_shop
                            )!!
                        } else {
                            action_button?.text = phrase(
                                action_button!!,
                                R.string.continue_generic
                            )!!
                        }
                    } else {
                        // The insufficient-funds text takes the currency name as a formatting
                        // argument.
                        if (BuildConfig.FLAVOR == "css") {
                            action_button?.text = phrase(
                                action_button!!,
                                R.string.not_enough_currency_android,
                                phrase(
                                    action_button!!,
                                    R.string.activepoints_generic
                                )!!
                            )!!

                        } else {
                            action_button?.text = phrase(
                                action_button!!,
                                R.string.not_enough_currency_android,
                                phrase(
                                    action_button!!,
                                    R.string.diamonds_generic
                                )!!
                            )!!
                        }
                        // Only this branch changes isEnabled; the sufficient-balance branch leaves
                        // the button's current enabled state as it is.
                        action_button?.isEnabled = false
                    }
                }
            }
        }
    }

    fun bindProduct(products: MarketProducts?) {
        // The fragment is the lifecycle owner, and each call adds another observer.
        viewModel.unitDetailsLiveData.observe(
            this,
            Observer {
                if (it?.bigImageUrl != null) {
                    binding.hUnitIcon.loadImage(
                        binding.root.context,
                        it.bigImageUrl!!,
                        RoundedEdgesTransformation(RoundedEdges(true, binding.hUnitIcon.context.resources.getDimension(R.dimen.card_radius_normal).toFloat()))
                    )
                } else {
                    // Used when no big image URL is present, so the icon slot always shows
                    // something.
                    binding.hUnitIcon.loadImageRes(
                        binding.root.context,
                        R.drawable.broken_hunit,
                        RoundedEdgesTransformation(RoundedEdges(true, binding.hUnitIcon.context.resources.getDimension(R.dimen.card_radius_normal).toFloat()))
                    )
                }
            }
        )
        // Inside apply, this is the image value, which is passed straight to the loader.
        products?.image?.apply {
            binding.voucherImage.loadImage(
                binding.root.context,
                this,
                RoundedEdgesTransformation(RoundedEdges(true, binding.voucherImage.context.resources.getDimension(R.dimen.card_radius_normal).toFloat()))
            )
        }

        // Appends to the text already in the view, so calling this again repeats the lines.
        products?.description?.forEach {description_textview.append(it + "\n")}

        action_button?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // ignore repeated clicks until the button is re-enabled below
                if (!v.isClickable) {
                    return
                }
                v.setClickable(false)

                // Both sides are lowercased with the same locale, so the type match ignores case.
                // A null type skips navigation, but the button is still re-enabled.
                viewModel.marketProducts?.type?.lowercase(Locale.getDefault())?.let { type ->
                    when (type) {
                        "PAYOUT".lowercase(Locale.getDefault()) -> {
                            viewModel.trackEvent(FirebaseEventNameEnum.MarketplacePayoutToPurchase.eventName, listOf())
                            viewModel.showPage(VoucherPager.PAYOUT)
                        }
                        else -> {
                            viewModel.trackEvent(FirebaseEventNameEnum.MarketplaceItemToPurchase.eventName,
                                listOf(Pair("item_id", products?.id.toString())))
                            viewModel.goToCheckout()
                        }
                    }
                }

                 // Logged on every click for this flavor, whatever the product type.
                 if(BuildConfig.FLAVOR == "css") {
                    viewModel.trackEvent(FirebaseEventNameEnum.HumRewardsMarketRedeem.eventName,
                        mutableListOf(
                            Pair("item_id", viewModel.marketProducts?.id.toString()),
                            Pair("object_type", viewModel.marketProducts?.type.toString())))
                }
                // Restores clicks after 300 ms, so taps made during that delay are dropped by the
                // check above.
                v.postDelayed(Runnable { v.setClickable(true) }, 300)
            }
        })

    }

    companion object

}
