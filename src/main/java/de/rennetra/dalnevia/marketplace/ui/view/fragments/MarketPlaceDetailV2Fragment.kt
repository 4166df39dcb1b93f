/*
 * Shows the detail screen for one marketplace item held by a shared view model, sets the redeem
 * button's label and enabled state from the user's verification and balance, and routes redeem
 * taps to checkout or the payout page. setupViews binds the item and unit details, calls
 * updatePurchaseButton and then showDetail, and finally asks the view model to refresh the user.
 * showDetail observes unit details for the coin image, loads the item image, fills the description
 * and wires both button handlers. Views are fetched through findCachedView, whose cache is reset
 * whenever the fragment's root view changes.
 */
package de.rennetra.dalnevia.marketplace.ui.view.fragments

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import ch.css.active365.R
import de.rennetra.dalnevia.R as AppR
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.databinding.MarketPlaceItemDetailV2Binding
import de.rennetra.dalnevia.marketplace.model.MarketItemV2
import de.rennetra.dalnevia.marketplace.model.MarketplaceItem
import de.rennetra.dalnevia.marketplace.ui.adapters.VoucherPager
import de.rennetra.dalnevia.marketplace.viewmodel.MarketItemDetailViewModel
import de.rennetra.dalnevia.profile.model.LoginType
import de.rennetra.dalnevia.rewards.model.HUnitDetails
import de.rennetra.dalnevia.utils.loadImage
import de.rennetra.dalnevia.utils.loadImageRes
import de.rennetra.dalnevia.utils.phrase
import de.rennetra.dalnevia.views.setOnReactClickListener
import de.rennetra.dalnevia.utils.databinding.DataBindingBaseFragment
import de.rennetra.dalnevia.utils.transformations.RoundedEdges
import de.rennetra.dalnevia.utils.transformations.RoundedEdgesTransformation
import de.rennetra.dalnevia.web.WebActivity
import org.koin.android.viewmodel.ext.android.sharedViewModel
import java.util.Locale

class MarketPlaceDetailV2Fragment : DataBindingBaseFragment<MarketPlaceItemDetailV2Binding>() {

    /**
     * Koin's sharedViewModel scopes this to the hosting activity, so other fragments in that
     * activity see the same item, user and page state.
     */
    private val viewModel: MarketItemDetailViewModel by sharedViewModel()

    override val layout: Int get() {
        return R.layout.market_place_item_detail_v2
    }

    override fun setupViews() {
        setHasOptionsMenu(true)
        binding.item = viewModel.marketplaceItem
        // This is a snapshot taken at setup; later changes reach only the coin image, through the
        // observer registered in showDetail.
        binding.unitDetails = viewModel.unitDetailsLiveData.value

        updatePurchaseButton(binding.item, viewModel.marketItemV2)

        showDetail(binding.item)

        viewModel.refreshUser()

    }

    /**
     * Cases are checked in order. isUserVerified must be exactly false to disable the button as
     * unverified, so a null v skips that branch. With an item, a missing price or a null v returns
     * and leaves the button untouched. Otherwise, for example, balance 500 and price 300 gives the
     * redeem label, while balance 200 gives the disabled not-enough label.
     */
    private fun updatePurchaseButton(item: MarketplaceItem?, v: MarketItemV2?) {
        if (v?.isUserVerified == false) {
            findCachedView<Button>(AppR.id.redeem_button)?.let { it.text = phrase(it, R.string.not_yet_verified) }
            findCachedView<Button>(AppR.id.redeem_button)?.isEnabled = false
        } else if (item != null) {
            val price = item.price?.toInt() ?: return
            if (v == null) return

            // availableBalance must be non-null here. A zero balance fails even for a zero price
            // and falls through to the disabled not-enough state.
            if (v.availableBalance!! >= price.toString().toInt() && v.availableBalance != 0) {
                // FLAVOR is the constant "css", so the else branches here and below do not run.
                if (FLAVOR == "css") {
                    findCachedView<Button>(AppR.id.redeem_button)?.let { it.text = phrase(it, R.string.css_to_shop) }
                } else {
                    findCachedView<Button>(AppR.id.redeem_button)?.let { it.text = phrase(it, R.string.redeem_button) }
                }
                return
            }

            if (FLAVOR == "css") {
                findCachedView<Button>(AppR.id.redeem_button)?.let {
                    it.text = phrase(it, R.string.not_enough_currency_android, phrase(it, R.string.activepoints_generic))
                }
            } else {
                findCachedView<Button>(AppR.id.redeem_button)?.let {
                    it.text = phrase(it, R.string.not_enough_currency_android, phrase(it, R.string.diamonds_generic))
                }
            }
            findCachedView<Button>(AppR.id.redeem_button)?.isEnabled = false
        }
    }

    private fun MarketPlaceDetailV2Fragment.showDetail(
        item: MarketplaceItem?
    ) {
        viewModel.unitDetailsLiveData.observe(
            this
        ) { onDetailsChanged(it) }

        // The item image gets square corners (isRounded = false), unlike the coin image, which is
        // rounded.
        item?.image?.let {
            binding.itemImage.loadImage(binding.root.context,
                it, transformation = RoundedEdgesTransformation(RoundedEdges(isRounded = false,
                roundCornerValue = binding.itemImage.context.resources.getDimension(
                    R.dimen.card_radius_normal))))
        }

        // append adds to whatever text is already in the view, one line per description entry. The
        // description view must exist, because it is dereferenced with !!.
        item?.description?.let { desc ->
            desc.forEach { line -> this.findCachedView<TextView>(AppR.id.description_text)!!.append(line + "\n") }
        }

        findCachedView<Button>(AppR.id.product_link_button)?.setOnReactClickListener {
            // The URL is read from the binding when the tap happens, not when the handler is set.
            binding.item?.productUrl?.let {
                startActivityWithDirection(WebActivity.createIntent(binding.root.context, it, ""), Direction.LEFT)
            }
        }

        // The type is matched against "PAYOUT" case-insensitively. A payout item tracks an event
        // and opens the payout page for any login type. An anonymous user with any other type goes
        // to checkout with no tracking. Everyone else tracks the item id and goes to checkout. A
        // null item or type does nothing here.
        findCachedView<Button>(AppR.id.redeem_button)?.setOnReactClickListener {
            var type: String? = null
            viewModel.marketplaceItem?.let {
                it.type?.let {
                    type = it
                    val userLoginType = viewModel.userLiveData.value?.account?.loginType
                    if (userLoginType == LoginType.ANONYMOUS && type?.lowercase(Locale.getDefault())?.contentEquals(
                            "PAYOUT".lowercase(Locale.getDefault())
                        ) != true
                    ) {
                        viewModel.goToCheckout()
                    } else {
                        if (type?.lowercase(Locale.getDefault())?.contentEquals(
                                "PAYOUT".lowercase(Locale.getDefault())
                            ) == true
                        ) {
                            viewModel.trackEvent(
                                FirebaseEventNameEnum.MarketplacePayoutToPurchase.eventName, emptyList()
                            )
                            viewModel.showPage(VoucherPager.PAYOUT)
                        } else {
                            viewModel.trackEvent(
                                FirebaseEventNameEnum.MarketplaceItemToPurchase.eventName,
                                listOf("item_id" to item?.id.toString())
                            )
                            viewModel.goToCheckout()
                        }
                    }
                }
            }

            // This fires on every tap, even when the item or its type is null; null ids or types
            // are sent as the string "null".
            if (FLAVOR == "css") {
                viewModel.trackEvent(
                    FirebaseEventNameEnum.HumRewardsMarketRedeem.eventName,
                    listOf("item_id" to viewModel.marketProducts?.id.toString(),
                        "object_type" to viewModel.marketProducts?.type.toString())
                )
            }
        }
    }

    // Looks a view up by id once and keeps it for later calls on the same fragment view.
    private val viewCache = mutableMapOf<Int, View?>()
    private var viewCacheRoot: View? = null
    /**
     * Returns null while the fragment has no view. Views are compared by identity, so a recreated
     * view clears the stale cache. Kotlin's getOrPut treats a stored null as absent, so ids not
     * found are looked up again on the next call. The cast to V is unchecked.
     */
    private fun <V : View> Fragment.findCachedView(@IdRes id: Int): V? {
        val root = view ?: return null
        if (viewCacheRoot !== root) {
            viewCache.clear()
            viewCacheRoot = root
        }
        return viewCache.getOrPut(id) {
            root.findViewById<V>(id)
        } as V?
    }

    /**
     * A null details object or a null bigImageUrl falls through the elvis to the broken_hunit
     * placeholder, drawn with the same rounded corners as a loaded image.
     */
    private fun MarketPlaceDetailV2Fragment.onDetailsChanged(it: HUnitDetails?) {
        it?.bigImageUrl?.let {
            binding.coinImage.loadImage(
                binding.root.context, url = it, transformation = RoundedEdgesTransformation(
                    RoundedEdges(
                        isRounded = true, roundCornerValue = binding.coinImage.context.resources.getDimension(R.dimen.card_radius_normal)
                    )
                )
            )
        } ?: binding.coinImage.loadImageRes(
            binding.root.context, R.drawable.broken_hunit, transformation = RoundedEdgesTransformation(
                RoundedEdges(
                    isRounded = true, roundCornerValue = binding.coinImage.context.resources.getDimension(R.dimen.card_radius_normal)
                )
            )
        )
    }

    companion object {
        /**
         * Fixed at "css", which decides every label and tracking branch that compares against it.
         */
        private const val FLAVOR = "css"
    }
}
