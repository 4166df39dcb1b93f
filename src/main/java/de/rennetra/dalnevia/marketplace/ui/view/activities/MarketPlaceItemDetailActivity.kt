/*
 * Shows a marketplace item, payout or course unit as a sequence of pages in a non-swipeable pager,
 * with a line indicator showing progress. Callers build the launch intent with one of three
 * companion factories, which differ in the extras they set and in the new-marketplace flag.
 * onCreate reads those extras, picks a pager adapter, hands the data to the view model and then
 * observes its voucher-page live data. Page changes then flow from the view model into
 * navigateToVoucherPager, which moves the pager and indicator or shows the success screen. Back
 * presses go to the view model first, and the back path here closes the activity only when the
 * observed page is null.
 */
package de.rennetra.dalnevia.marketplace.ui.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.marketplace.model.MarketItem
import de.rennetra.dalnevia.marketplace.model.MarketItemV2
import de.rennetra.dalnevia.marketplace.model.MarketProducts
import de.rennetra.dalnevia.marketplace.model.MarketplaceItem
import de.rennetra.dalnevia.marketplace.ui.adapters.MarketPlacePagerAdapter
import de.rennetra.dalnevia.marketplace.ui.adapters.MarketPlacePagerAdapterV2
import de.rennetra.dalnevia.marketplace.ui.adapters.MarketPlacePayoutPagerAdapter
import de.rennetra.dalnevia.marketplace.ui.adapters.MarketPlacePayoutPagerAdapterV2
import de.rennetra.dalnevia.marketplace.ui.adapters.MarketPlaceUnitPagerAdapter
import de.rennetra.dalnevia.marketplace.ui.adapters.VoucherPager
import de.rennetra.dalnevia.marketplace.ui.view.fragments.MarketPlaceCheckoutSuccessScreenFragment
import de.rennetra.dalnevia.marketplace.viewmodel.MarketItemDetailViewModel
import de.rennetra.dalnevia.profile.model.LoginType
import de.rennetra.dalnevia.rewards.model.HUnitDetails
import de.rennetra.dalnevia.views.NoSwipeViewPager
import de.rennetra.dalnevia.views.lineIndicator.LineIndicator
import org.koin.android.viewmodel.ext.android.viewModel
import java.util.Locale

class MarketPlaceItemDetailActivity : BaseActivity() {
    /**
     * Resolved through Koin on first access; the same view model receives the intent data, drives
     * page changes and supplies the user's login type.
     */
    val viewModel by viewModel<MarketItemDetailViewModel>()

    companion object {
        // Builds the intent for the first-generation marketplace: item and product travel as
        // parcelables and the new-marketplace flag is false, so onCreate chooses among the
        // first-generation adapters.
        fun createMarketItemIntent(
            context: Context,
            marketProducts: MarketProducts?,
            marketItem: MarketItem?,
            cameFrom: String,
            unitDetails: HUnitDetails?
        ): Intent {
            return Intent(context, MarketPlaceItemDetailActivity::class.java).apply {
                putExtra("MARKET_ITEM", marketItem)
                putExtra("MARKET_PRODUCT", marketProducts)
                putExtra("CAME_FROM", cameFrom)
                putExtra("UNIT_DETAILS", unitDetails)
                putExtra("IS_IT_NEW_MARKET_PLACE", false)
            }
        }

        // Course launches carry only the origin and a unit id; with no product type set, onCreate
        // picks the unit adapter if cameFrom is "diamond" and the regular adapter otherwise.
        fun createCourseIntent(
            context: Context,
            cameFrom: String,
            unitId: String?
        ): Intent {
            return Intent(context, MarketPlaceItemDetailActivity::class.java).apply {
                putExtra("CAME_FROM", cameFrom)
                putExtra("COURSE_ID", unitId)
                putExtra("IS_IT_NEW_MARKET_PLACE", false)
            }
        }

        // Only this factory sets the flag to true, which makes onCreate hide the line indicator
        // and install a V2 adapter over any earlier choice.
        fun createMarketItemV2Intent(
            context: Context,
            marketplaceItem: MarketplaceItem?,
            marketItemV2: MarketItemV2?,
            cameFrom: String,
            unitDetails: HUnitDetails?
        ): Intent {
            return Intent(context, MarketPlaceItemDetailActivity::class.java).apply {
                putExtra("MARKET_PLACE_ITEM", marketplaceItem)
                putExtra("MARKET_ITEM_V2", marketItemV2)
                putExtra("CAME_FROM", cameFrom)
                putExtra("UNIT_DETAILS", unitDetails)
                putExtra("IS_IT_NEW_MARKET_PLACE", true)
            }
        }
    }

    override fun getLayoutResId(): Int
        = ch.css.active365.R.layout.market_place_item_detail

    /**
     * The root view must be a ConstraintLayout; the cast throws otherwise.
     */
    override fun createSnackbarContainer(): ViewGroup {
        return findViewByIdCached(R.id.root) as ConstraintLayout
    }

    /**
     * super is not called, so back does not close the activity directly; the view model decides
     * the next page, and navigateToVoucherPager calls the base implementation when that page is
     * null.
     */
    override fun onBackPressed() {
        viewModel.navigateBack()
        // The launching intent is returned as the result data with code 3, so the caller gets back
        // the same extras it sent.
        setResult(3, intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        viewModel.refreshUser()

        // Keys that the building factory did not set come back null here.
        val marketItem = intent?.extras?.getParcelable<MarketItem>("MARKET_ITEM")
        val marketProducts = intent?.extras?.getParcelable<MarketProducts>("MARKET_PRODUCT")
        // toString turns a missing value into the text "null", so cameFrom and unitId are never
        // null but may hold that text.
        val cameFrom = intent?.extras?.get("CAME_FROM").toString()
        val unitId = intent?.extras?.get("COURSE_ID").toString()
        val unitDetails = intent?.extras?.getParcelable<HUnitDetails>("UNIT_DETAILS")
        val marketplaceItem = intent?.extras?.getParcelable<MarketplaceItem>("MARKET_PLACE_ITEM")
        val marketItemV2 = intent?.extras?.getParcelable<MarketItemV2>("MARKET_ITEM_V2")
        val isNewMarketPlace = intent?.extras?.get("IS_IT_NEW_MARKET_PLACE")

        // The comparison is case-sensitive against the lowercased constant, so only a cameFrom of
        // exactly "diamond" selects the unit pager; otherwise a payout type on either the old
        // product or the new item selects the payout pager, and a null type compares as not equal.
        if (cameFrom.contentEquals("DIAMOND".lowercase(Locale.getDefault()))) {
            viewModel.userInput = unitId

            (findViewByIdCached(R.id.viewPager) as NoSwipeViewPager).adapter = MarketPlaceUnitPagerAdapter(supportFragmentManager)
        } else if (marketProducts?.type?.lowercase(Locale.getDefault())
                .contentEquals("PAYOUT".lowercase(Locale.getDefault()))
            || marketplaceItem?.type?.lowercase(Locale.getDefault())
                .contentEquals("PAYOUT".lowercase(Locale.getDefault()))
        ) {
            (findViewByIdCached(R.id.viewPager) as NoSwipeViewPager).adapter = MarketPlacePayoutPagerAdapter(supportFragmentManager)
        } else {
            (findViewByIdCached(R.id.viewPager) as NoSwipeViewPager).adapter = MarketPlacePagerAdapter(supportFragmentManager)
        }

        // get returns Any?, so comparing with true also covers a missing flag, and the cast inside
        // cannot fail. The adapter set last in this block replaces whatever the first selection
        // chose, including the unit pager.
        if (isNewMarketPlace == true) {
            (findViewByIdCached(R.id.lineIndicator) as LineIndicator).visibility = View.GONE

            viewModel.isEditable = isNewMarketPlace as Boolean
            viewModel.initFromMarketplaceItem(marketplaceItem, marketItemV2, cameFrom, unitDetails)

            (findViewByIdCached(R.id.viewPager) as NoSwipeViewPager).adapter = MarketPlacePagerAdapterV2(supportFragmentManager)

            if (marketplaceItem?.type?.lowercase(Locale.getDefault())
                    .contentEquals("PAYOUT".lowercase(Locale.getDefault()))
            ) {
                (findViewByIdCached(R.id.viewPager) as NoSwipeViewPager).adapter = MarketPlacePayoutPagerAdapterV2(supportFragmentManager)
            } else {
                (findViewByIdCached(R.id.viewPager) as NoSwipeViewPager).adapter = MarketPlacePagerAdapterV2(supportFragmentManager)
            }
        }

        // Runs for both flows; after a V2 launch the item and product passed here are null.
        viewModel.initFromMarketItem(marketItem, marketProducts, cameFrom, unitDetails)

        // Every page the view model posts is routed here; marketplaceItem is captured from the
        // extras so the checkout step can test for payouts.
        viewModel.voucherPagerLiveData.observe(this) { voucherPager ->
            navigateToVoucherPager(voucherPager, marketplaceItem)
        }

        // Only the old product type feeds the count; on the V2 path the indicator is already
        // hidden.
        updateStoriesIndicator(marketProducts?.type)
        selectInitialVoucherPager(cameFrom)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    fun updateStoriesIndicator(type: String?) {
        // Read right after refreshUser; if the user value is not yet set, loginType is null and
        // the anonymous case cannot match.
        val loginType = viewModel.userLiveData.value?.account?.loginType

        // The first matching case wins: an anonymous user gets 4 stories, otherwise a type of
        // "Payout" lowercases to "payout" and gives 3, and a null, empty or other type gives 2.
        val count = when {
            loginType == LoginType.ANONYMOUS -> 4
            type.isNullOrEmpty() -> 2
            type.lowercase(Locale.getDefault()).contentEquals("PAYOUT".lowercase(Locale.getDefault())) -> 3
            else -> 2
        }

        (findViewByIdCached(R.id.lineIndicator) as LineIndicator).apply {
            setStoriesCount(count)
            initStories()
        }
    }

    fun navigateToVoucherPager(pager: VoucherPager?, marketplaceItem: MarketplaceItem?) {
        // A null page closes the screen through the base back handling; the overridden
        // onBackPressed would only ask the view model again.
        if (pager == null) {
            super.onBackPressed()
            return
        }

        when (pager) {
            VoucherPager.FINISH -> {
                // The success fragment replaces the pager container, and the indicator and up
                // arrow are removed so the toolbar no longer offers a way back.
                replaceFragment(ch.css.active365.R.id.container, MarketPlaceCheckoutSuccessScreenFragment.newInstance())
                findViewByIdCached(R.id.lineIndicator)?.visibility = View.GONE
                supportActionBar?.setDisplayHomeAsUpEnabled(false)
            }

            VoucherPager.CHECKOUT -> {
                val account = viewModel.userLiveData.value?.account

                // For these four login types, non-payout items step back one page and one
                // indicator segment; any other login type, or no account, uses the pager values
                // unchanged. For example, a checkout at position 3 for an email user buying a
                // non-payout item lands on page 2.
                if (account?.loginType == LoginType.ANONYMOUS
                    || account?.loginType == LoginType.EMAIL
                    || account?.loginType == LoginType.GOOGLE
                    || account?.loginType == LoginType.APPLE
                ) {
                    // The product type is read from the intent again here, since only the V2 item
                    // is passed in.
                    if (marketplaceItem?.type?.lowercase(Locale.getDefault())
                            .contentEquals("PAYOUT".lowercase(Locale.getDefault()))
                        || intent?.extras?.getParcelable<MarketProducts>("MARKET_PRODUCT")?.type
                            ?.lowercase(Locale.getDefault())
                            .contentEquals("PAYOUT".lowercase(Locale.getDefault()))
                    ) {
                        (findViewByIdCached(R.id.lineIndicator) as LineIndicator?)?.set(pager.indicator)
                        (findViewByIdCached(R.id.viewPager) as NoSwipeViewPager?)?.currentItem = pager.position
                    } else {
                        // Items other than payouts have one page less before the checkout
                        (findViewByIdCached(R.id.lineIndicator) as LineIndicator?)?.set(pager.indicator - 1)
                        (findViewByIdCached(R.id.viewPager) as NoSwipeViewPager?)?.currentItem = pager.position - 1
                    }
                } else {
                    (findViewByIdCached(R.id.lineIndicator) as LineIndicator?)?.set(pager.indicator)
                    (findViewByIdCached(R.id.viewPager) as NoSwipeViewPager?)?.currentItem = pager.position
                }
            }

            else -> {
                (findViewByIdCached(R.id.lineIndicator) as LineIndicator?)?.set(pager.indicator)
                (findViewByIdCached(R.id.viewPager) as NoSwipeViewPager?)?.currentItem = pager.position
            }
        }
    }

    fun selectInitialVoucherPager(cameFrom: String) {
        // Uses the same exact "diamond" match as onCreate, so the first requested page fits the
        // unit adapter chosen there.
        if (cameFrom.contentEquals("DIAMOND".lowercase(Locale.getDefault()))) {
            viewModel.showPage(VoucherPager.UNIT_NAME)
        } else {
            viewModel.showPage(VoucherPager.DETAIL)
        }
    }

    /**
     * Maps view ids to views already found in this activity's hierarchy.
     */
    private var viewCache = mutableMapOf<Int, View>()

    override fun findViewByIdCached(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            // Ids that are not found are not stored, so a missing view is searched for again on
            // every call and can still be cached once it exists.
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
