/*
 * Shows the rewards marketplace screen. Each build flavor uses one of two view-model sources: a
 * component-based V2 list or a flat item list. The activity observes the matching ScreenState and
 * switches shared progress and empty views between loading, content, empty and error. On success
 * it fills the RecyclerView with the matching adapter, the balance, the verification banner and
 * the expiry notice. Adapter clicks open MarketPlaceItemDetailActivity with request code 2. When
 * launched from an in-app message, the first successful load finds the item with the passed id and
 * opens its detail with request code 3.
 */
package de.rennetra.dalnevia.marketplace.ui.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.marketplace.model.MarketItem
import de.rennetra.dalnevia.marketplace.model.MarketItemV2
import de.rennetra.dalnevia.marketplace.model.MarketProducts
import de.rennetra.dalnevia.marketplace.model.MarketplaceItem
import de.rennetra.dalnevia.marketplace.ui.adapters.MarketPlaceActivityAdapter
import de.rennetra.dalnevia.marketplace.ui.adapters.MarketPlaceV2Adapter
import de.rennetra.dalnevia.marketplace.viewmodel.MarketPlaceViewModel
import de.rennetra.dalnevia.rewards.model.HUnitDetails
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.contextPhrase
import de.rennetra.dalnevia.utils.loadImageRes
import de.rennetra.dalnevia.utils.loadImage
import de.rennetra.dalnevia.utils.runOnFlavorsOrElse
import de.rennetra.dalnevia.utils.viewPhrase
import de.rennetra.dalnevia.views.noData.NoDataView
import org.koin.android.viewmodel.ext.android.viewModel
import java.util.Locale

/**
 * Acts as the retry listener for NoDataView and as the click listener for both adapters, so every
 * navigation out of the list starts here.
 */
class MarketPlaceActivity : BaseActivity(), NoDataView.NoDataListener,
    MarketPlaceActivityAdapter.OnClickListener, MarketPlaceV2Adapter.OnClickListener {

    private val viewModel by viewModel<MarketPlaceViewModel>()

    /**
     * Assigned only on a non-empty flat-list success; onProductClick and the flat branch of
     * showItemDetails read it, and reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var marketItemData: MarketItem
    /**
     * Assigned only on a non-empty V2 success, after the adapter has been created.
     */
    private lateinit var marketItemV2Data: MarketItemV2

    /**
     * Read from the intent in onCreate and passed unchanged to both adapters and every detail
     * intent; when null, loadBigImage shows the fallback drawable.
     */
    private var unitDetails: HUnitDetails? = null


    override fun getLayoutResId(): Int
        = ch.css.active365.R.layout.market_place_activity

    companion object {
        /**
         * Companion fields are shared by every instance and outlive the activity; each onCreate
         * overwrites them from its own intent.
         */
        var comesFromInAppMessages = false
        var marketPlaceItemInAppId = ""
        /**
         * The extra keys written here must match the keys onCreate reads; a null flag reads back
         * as false and a null item id as an empty string.
         */
        fun createIntent(
            context: Context,
            unitDetails: HUnitDetails?,
            expiryBalance: Int,
            expiryDate: String,
            fromInAppMessages: Boolean? = null,
            marketPlaceItemInApp: String? = null
        ): Intent {
            val intent = Intent(context, MarketPlaceActivity::class.java)
            intent.putExtra("UNIT_DETAILS", unitDetails)
            intent.putExtra("EXPIRY_BALANCE", expiryBalance)
            intent.putExtra("expiryDate", expiryDate)
            intent.putExtra("COMES_FROM_IN_APP_MESSAGES", fromInAppMessages)
            intent.putExtra("MARKET_PLACE_ITEM_IN_APP_ID", marketPlaceItemInApp)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(false)
        unitDetails = intent?.extras?.getParcelable("UNIT_DETAILS")
        intent?.extras?.getInt("EXPIRY_BALANCE",0)
        intent?.extras?.getString("expiryDate", "")
        // Comparing with true maps missing extras or a missing intent to false.
        comesFromInAppMessages = intent?.extras?.getBoolean("COMES_FROM_IN_APP_MESSAGES", false) == true
        marketPlaceItemInAppId = intent?.extras?.getString("MARKET_PLACE_ITEM_IN_APP_ID", "") ?: ""

        loadBigImage(unitDetails?.bigImageUrl)
        // Both observers are registered before either load starts, so the first emission of
        // whichever load runs gets rendered.
        viewModel.marketItemState.observe(this) { renderMarketItemState(it, unitDetails) }
        viewModel.marketItemV2State.observe(this) { renderMarketItemV2State(it, unitDetails) }
        // The listed flavors use the V2 component source and all others use the flat list; onTry
        // repeats this same choice.
        runOnFlavorsOrElse(listOf("dalnevia", "nbg", "css", "wlp", "bayfit"), {
            viewModel.loadMarketItemsV2()
        }) {
            viewModel.loadMarketItems()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from a detail screen opened for an in-app message: don't open it again
        if (requestCode == 3) {
            // Clears the flag on this activity's own intent, because onRestart relaunches with
            // that intent and onCreate would otherwise read true again and reopen the same item.
            intent.putExtra("COMES_FROM_IN_APP_MESSAGES", false)
            val marketPlaceItemId = intent?.extras?.getString("MARKET_PLACE_ITEM_IN_APP_ID", "")
        }
    }

    // Restart the screen so that the marketplace is loaded again
    override fun onRestart() {
        super.onRestart()
        // The new instance is started with the current intent, so any extra changed during this
        // instance's lifetime carries over.
        finish()
        startActivity(intent)
    }

    override fun onTry() {
        // Retry reloads the same data source that onCreate chose for this flavor.
        runOnFlavorsOrElse(listOf("dalnevia", "nbg", "css", "wlp", "bayfit"), {
            viewModel.loadMarketItemsV2()
        }) {
            viewModel.loadMarketItems()
        }
    }

    /**
     * Snackbars are attached to the root frame of this layout.
     */
    override fun createSnackbarContainer(): ViewGroup = findViewById<FrameLayout>(R.id.root)


    /**
     * Renders the flat-list state; states other than Loading, Success and Error are ignored.
     */
    private fun renderMarketItemState(state: ScreenState<MarketItem>, unitDetails: HUnitDetails?) {
        when (state) {
            ScreenState.Loading -> showLoading()

            is ScreenState.Success -> {
                // A success with an empty item list shows the empty-marketplace view, not the
                // list.
                if (state.data.marketplaceItems.isNotEmpty()) {
                    // Must be set before showItemDetails, whose flat-list branch passes
                    // marketItemData to the detail intent.
                    marketItemData = state.data
                    showItemDetails(marketItem = state.data)
                    hideProgressAndNoData()
                    val recycler = findViewById<RecyclerView>(R.id.recyclerView)
                    recycler.adapter = MarketPlaceActivityAdapter(
                        this,
                        state.data.marketplaceItems,
                        unitDetails
                    )
                    marketItemData = state.data
                    updateVerificationView(marketItemData.isUserVerified)
                    findViewById<TextView>(R.id.balanceText)?.text =
                        marketItemData.availableBalance.toString()
                    // Both expiry fields must be non-null on a non-empty success; the !! operator
                    // throws NullPointerException otherwise.
                    showExpiryInfo(
                        expiryBalance = marketItemData.expiryBalance!!,
                        expiryDate = marketItemData.expiryDate!!
                    )
                } else {
                    showNoData()
                    findViewById<NoDataView>(R.id.noDataLayout).setNoDataView(
                        null,
                        contextPhrase(ch.css.active365.R.string.empty_marketplace),
                        ch.css.active365.R.drawable.ic_empty_marketplace,
                        null,
                        null
                    )
                }
            }
            is ScreenState.Error -> {
                // Network availability only picks the message: connected means a server error,
                // offline means no connection; both offer retry.
                showNoData()
                if (isNetworkAvailable()) findViewById<NoDataView>(R.id.noDataLayout)?.setServerErrorView()
                else findViewById<NoDataView>(R.id.noDataLayout)?.setNoConnectionView()

                // A retry calls onTry, which reloads from the source chosen for this flavor.
                findViewById<NoDataView>(R.id.noDataLayout)?.tryListener = this
            }
            else -> {}
        }
    }

    /**
     * Mirrors renderMarketItemState for the V2 source, where emptiness is judged by the component
     * list rather than by items.
     */
    private fun renderMarketItemV2State(state: ScreenState<MarketItemV2>, unitDetails: HUnitDetails?) {
        when (state) {
            ScreenState.Loading -> showLoading()

            is ScreenState.Success -> {
                if (state.data.marketplaceComponents.isNotEmpty()) {
                    // Runs before the adapter is set, so an in-app launch can open the matching
                    // detail from this same result.
                    showItemDetails(marketItem = null, marketItemV2 = state.data)
                    hideProgressAndNoData()
                    val recycler = findViewById<RecyclerView>(R.id.recyclerView)
                    recycler?.adapter = MarketPlaceV2Adapter(
                        this,
                        state.data,
                        unitDetails
                    )
                    marketItemV2Data = state.data
                    findViewById<TextView>(R.id.balanceText)?.text =
                        marketItemV2Data.availableBalance.toString()
                    updateVerificationView(marketItemV2Data.isUserVerified)
                    // Same non-null rule as the flat list: a success without expiry data throws
                    // here.
                    showExpiryInfo(
                        expiryBalance = marketItemV2Data.expiryBalance!!,
                        expiryDate = marketItemV2Data.expiryDate!!
                    )
                } else {
                    showNoData()
                    findViewById<NoDataView>(R.id.noDataLayout).setNoDataView(
                        null,
                        contextPhrase(ch.css.active365.R.string.empty_marketplace),
                        ch.css.active365.R.drawable.ic_empty_marketplace,
                        null,
                        null
                    )
                }
            }
            is ScreenState.Error -> {
                showNoData()
                if (isNetworkAvailable()) findViewById<NoDataView>(R.id.noDataLayout)?.setServerErrorView()
                else findViewById<NoDataView>(R.id.noDataLayout)?.setNoConnectionView()

                findViewById<NoDataView>(R.id.noDataLayout)?.tryListener = this
            }
            else -> {}
        }
    }

    /**
     * A null verification flag, or a missing verify button, leaves viewsUpdated false. The screen
     * then falls back to the no-connection view with retry, even after the list was filled.
     */
    private fun updateVerificationView(isUserVerified: Boolean?) {
        var viewsUpdated = false
        isUserVerified?.let {
            findViewById<ConstraintLayout>(R.id.verificationLayout)?.run {
                // A verified user has the banner hidden; an unverified one sees it with the verify
                // button.
                visibility = if (it) View.GONE else View.VISIBLE
            }
            findViewById<TextView>(R.id.verifyButton)?.apply {
                setOnClickListener {
                    // Debounces taps by disabling the button for 300 ms after a launch, so a
                    // double tap starts the verification screen only once.
                    if (isClickable) {
                        isClickable = false
                        viewModel.trackEvent(FirebaseEventNameEnum.REWARDS_VERIFICATION.eventName, listOf())
                        startActivityWithDirection(
                            VVGUserVerificationActivity.createIntent(this@MarketPlaceActivity),
                            direction = Direction.LEFT
                        )
                        postDelayed({
                            isClickable = true
                        }, 300)
                    }
                }

                viewsUpdated = true
            }
        }
        if (!viewsUpdated) {
            showNoData()
            findViewById<NoDataView>(R.id.noDataLayout)?.run {
                setNoConnectionView()
                tryListener = this@MarketPlaceActivity
            }
        }
    }

    /**
     * The expiry notice appears only when expiryBalance is above zero; zero or negative leaves the
     * view as it was. The css flavor uses its own string.
     */
    private fun showExpiryInfo(expiryBalance: Int, expiryDate: String) {

        runOnFlavorsOrElse(listOf("css"), {
            // For example, a balance of 40 fills the phrase with 40 and the expiryDate string.
            if (expiryBalance > 0) {
                findViewById<TextView>(R.id.expiryText)?.run {
                    visibility = View.VISIBLE
                }
                findViewById<TextView>(R.id.expiryText)?.run {
                    text = viewPhrase(
                        ch.css.active365.R.string.css_activepoints_expire_android, expiryBalance, expiryDate
                    )
                }

            }
        }) {
            if (expiryBalance > 0) {
                findViewById<TextView>(R.id.expiryText)?.run {
                    visibility = View.VISIBLE
                }
                findViewById<TextView>(R.id.expiryText)?.run {
                    text = viewPhrase(
                        ch.css.active365.R.string.diamonds_expire_android, expiryBalance, expiryDate
                    )
                }

            }
        }

        // The verification texts are set on every call, whether or not the expiry notice is shown.
        findViewById<TextView>(R.id.verificationText)?.run {
            text = viewPhrase(ch.css.active365.R.string.css_marketplace_verification)
        }
        findViewById<TextView>(R.id.verifyButton)?.run {
            text = viewPhrase(ch.css.active365.R.string.verify_generic)
        }


    }

    /**
     * Only null selects the fallback drawable; any other string, including an empty one, goes to
     * loadImage.
     */
    private fun loadBigImage(bigImageUrl: String?) {
        when (bigImageUrl) {
            null -> findViewById<ImageView>(R.id.bigImage).loadImageRes(
                this@MarketPlaceActivity,
                ch.css.active365.R.drawable.broken_hunit
            )
            else -> findViewById<ImageView>(R.id.bigImage).loadImage(this@MarketPlaceActivity, bigImageUrl)
        }
    }

    /**
     * The three helpers below switch between content, loading and empty/error by toggling just the
     * progress bar and the NoDataView.
     */
    private fun hideProgressAndNoData() {
        findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
        findViewById<NoDataView>(R.id.noDataLayout)?.visibility = View.GONE
    }

    private fun showLoading() {
        findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.VISIBLE
        findViewById<NoDataView>(R.id.noDataLayout)?.visibility = View.GONE
    }

    private fun showNoData() {
        findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
        findViewById<NoDataView>(R.id.noDataLayout)?.visibility = View.VISIBLE
    }

    /**
     * Called from the V2 adapter; request code 2 leaves the in-app branch of onActivityResult
     * untouched.
     */
    override fun onItemClick(item: String?, unitDetails: HUnitDetails?, marketplaceItem: MarketplaceItem?, marketItem: MarketItemV2?) {
        startActivityWithDirection(
            MarketPlaceItemDetailActivity.createMarketItemV2Intent(
                this,
                marketplaceItem = marketplaceItem,
                marketItemV2 = marketItem,
                cameFrom = "MARKETPLACE".lowercase(),
                unitDetails = unitDetails
            ), Direction.LEFT, 2
        )
    }

    /**
     * Called from the flat-list adapter; it relies on marketItemData already being set by a
     * flat-list success.
     */
    override fun onProductClick(
        products: MarketProducts,
        itemId: String?,
        objectType: String?,
        unitDetails: HUnitDetails?,
    ) {
        // Case-insensitive match: "Payout" or "PAYOUT" counts as a payout, while null or empty
        // never does.
        val isPayout = !objectType.isNullOrEmpty() && objectType.lowercase(Locale.getDefault())
            .contentEquals("PAYOUT".lowercase(Locale.getDefault()))
        // Exactly one detail event is tracked, and a null itemId is sent as the text "null"
        // through string interpolation.
        if (isPayout) viewModel.trackEvent(FirebaseEventNameEnum.MarketplacePayoutDetail.eventName, listOf())
        else viewModel.trackEvent(FirebaseEventNameEnum.MarketplaceItemDetail.eventName, listOf(Pair("item_id", "$itemId")))
        // This event is tracked on every product click, payout or not.
        viewModel.trackEvent(FirebaseEventNameEnum.HumRewardsMarketItem.eventName,
            listOf(Pair("item_id", "$itemId"), Pair("object_type", "$objectType")))

        startActivityWithDirection(
            MarketPlaceItemDetailActivity.createMarketItemIntent(
                this,
                marketProducts = products,
                marketItem = marketItemData,
                cameFrom = "MARKETPLACE".lowercase(),
                unitDetails = unitDetails
            ), Direction.LEFT, 2
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow behaves like the back button, and the event counts as handled.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Does nothing unless the screen was opened from an in-app message. The flavor check must
     * match onCreate, since only the argument for the loaded source is non-null.
     */
    private fun showItemDetails(marketItem: MarketItem? = null, marketItemV2: MarketItemV2? = null) {
        if (comesFromInAppMessages) {
            var isMarketItemV2 = true
            runOnFlavorsOrElse(listOf("dalnevia", "nbg", "css", "wlp", "bayfit"), {
                // Every component is searched, so if the id appears in several components, each
                // match starts its own detail launch.
                marketItemV2?.marketplaceComponents?.forEach { components ->
                    components.marketplaceItems.find {
                        it.id == marketPlaceItemInAppId
                    }?.run {
                        isMarketItemV2 = false
                        // Clears the intent flag so a relaunch from onRestart does not open the
                        // item again; request code 3 routes the result to the in-app branch of
                        // onActivityResult.
                        intent.putExtra("COMES_FROM_IN_APP_MESSAGES", false)
                        startActivityWithDirection(
                            MarketPlaceItemDetailActivity.createMarketItemV2Intent(
                                this@MarketPlaceActivity,
                                marketplaceItem = this,
                                marketItemV2 = marketItemV2,
                                cameFrom = "MARKETPLACE".lowercase(),
                                unitDetails = unitDetails
                            ), Direction.LEFT, 3
                        )

                    }
                }
            }) {
                // In the flat list the first item with a matching id is opened; no match leaves
                // the list on screen.
                marketItem?.marketplaceItems?.find {
                    it.id == marketPlaceItemInAppId
                }?.run {
                    isMarketItemV2 = false
                    intent.putExtra("COMES_FROM_IN_APP_MESSAGES", false)
                    startActivityWithDirection(
                        MarketPlaceItemDetailActivity.createMarketItemIntent(
                            this@MarketPlaceActivity,
                            marketProducts = this,
                            marketItem = marketItemData,
                            cameFrom = "MARKETPLACE".lowercase(),
                            unitDetails = unitDetails
                        ), Direction.LEFT, 3
                    )
                }
            }
        }
    }
}
