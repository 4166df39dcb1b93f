/*
 * Shows recommended sessions as a horizontal carousel, from which the user opens one session or
 * goes on to the dashboard. onCreate sets up the pager, adapter and buttons, then observes the
 * view model. On success, resultHandler fills the adapter and posts selectInitialTab to move to
 * page 1. Each page change updates the tab, selectedId and the card styling, and appends more
 * items near the end. A session overview opened with request code 10098 can return result code 3
 * with DATA_DONE, which forwards to the dashboard.
 */
package de.rennetra.dalnevia.onboarding.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import de.rennetra.dalnevia.BuildConfig
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.dashboard.DashboardActivity
import de.rennetra.dalnevia.network.features.session.model.ContentList
import de.rennetra.dalnevia.network.utils.HThrowable
import de.rennetra.dalnevia.onboarding.ui.adapters.SessionViewPagerAdapter
import de.rennetra.dalnevia.onboarding.viewmodel.SessionRecommendationViewModel
import de.rennetra.dalnevia.sessionflow.ui.view.SessionOverviewActivity
import de.rennetra.dalnevia.utils.Device
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.views.InputEditText
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModel

class SessionRecommendationsActivity : BaseActivity() {

    /**
     * Null until onCreate creates it, so every use goes through a null-safe call.
     */
    var adapter: SessionViewPagerAdapter? = null
        private set
    /**
     * Id of the item on the selected page; stays null until onPageSelected first fires, and the
     * start button does nothing while it is null.
     */
    var selectedId: Int? = null
    private var currentPage: Int = 0

    val viewModel: SessionRecommendationViewModel by viewModel()

    override fun getLayoutResId() = ch.css.active365.R.layout.session_recommendations_activity

    private fun observeViewModel() {
        with(viewModel) {
            // Bound to the activity's lifecycle, so states arrive only while it is active and
            // every emitted state goes to resultHandler.
            recommendationsState.observe(this@SessionRecommendationsActivity, ::resultHandler)
        }
    }

    override fun createSnackbarContainer(): ViewGroup {
        return findViewById<ConstraintLayout>(R.id.root)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // A null intent makes the comparison false, so only result code 3 with DATA_DONE set to
        // true leaves this screen; other results keep the carousel open.
        if (resultCode == 3 && intent?.getBooleanExtra("DATA_DONE", false) == true) {
            startActivityWithDirection(
                DashboardActivity.createIntent(this),
                Direction.NONE
            )
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pager = findViewById<ViewPager>(R.id.viewPager)
        adapter = SessionViewPagerAdapter().apply {
            setItemClickCallback { item -> item?.let { handleContentClick(it.id) } }
        }
        pager.adapter = adapter

        var screenWidth: Int = Device.getScreenWidth(windowManager)
        print(screenWidth)
        var screenHeight: Int = Device.getScreenHeight(windowManager)
        print(screenHeight)
        //Set padding to view pager to see the left and right elements.
        val paddingValue = (screenWidth * 0.2037037037037037).toInt()

        pager.setPadding(paddingValue, 10, paddingValue, 10)

        // Keeps up to three pages on each side of the current one attached; selectInitialTab later
        // raises this to 1000.
        pager.offscreenPageLimit = 3

        // Without this the pager would clip the neighbouring cards drawn inside the side padding.
        pager.clipToPadding = false

        //Set pager layout params
        var pagerParams: ViewGroup.LayoutParams = pager.layoutParams
        // Fixes the pager height to a dimension resource instead of the layout's own value.
        pagerParams.height = resources.getDimension(ch.css.active365.R.dimen._270sdp).toInt()
        pager.layoutParams = pagerParams

        observeViewModel()

        // We need a page change callback to update items status
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Tabs wrap every four pages, e.g. page 5 selects tab 1.
                findViewById<TabLayout>(R.id.tabLayout).getTabAt(position % 4)?.select()
                currentPage = position
                selectedId = adapter?.contentItems?.get(position)?.id

                // ViewGroup.getChildAt returns null for an index out of range, so the first and
                // last pages skip the missing neighbour.
                val next: View? = pager.getChildAt(position + 1)
                if (next != null) {
                    val unselectedItem: ContentList? = adapter?.contentItems?.get(position + 1)
                    adapter?.unSelecteditem(next, unselectedItem)

                }

                val previous: View? = pager.getChildAt(position - 1)
                if (previous != null) {
                    val unSelectedItem: ContentList? = adapter?.contentItems?.get(position - 1)
                    adapter?.unSelecteditem(previous, unSelectedItem)
                }

                val newCurrent: View? = pager.getChildAt(position)
                if (newCurrent != null) {
                    val selectedItem: ContentList? = adapter?.contentItems?.get(position)
                    // Together with the two calls above, this gives only the selected card the
                    // selected style.
                    adapter?.selecteditem(newCurrent, selectedItem)
                }

                lifecycleScope.launch {
                    // Fires only when the selected page is the second to last one, e.g. position 8
                    // of 10, then appends the view model's contentList after 500 ms.
                    if (position + 2 == adapter?.count) {
                        delay(500)
                        adapter?.addItems(viewModel.contentList)

                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        pager.setPageTransformer(false, CarouselEffectTransformer(this))

        val flavorName = BuildConfig.FLAVOR_client
        // Hide tab layout
        val tabLayout: LinearLayout? = findViewById(R.id.tabsContainer)
        if (tabLayout != null) {
            tabLayout.visibility = View.GONE
        }

        // The tab strip is hidden for every flavor and shown again only for the "css" client
        // flavor.
        if (flavorName == "css") {
            // Show tab layout
            val tabLayout: LinearLayout? = findViewById(R.id.tabsContainer)
            if (tabLayout != null) {
                tabLayout.visibility = View.VISIBLE
            }
        }

        val startLater = findViewById<TextView>(R.id.startLater)
        startLater?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Clickability works as a guard against repeated taps for 300 ms after a tap.
                if (!startLater.isClickable) return
                startLater.isClickable = false
                // The tap is tracked before the dashboard starts and this activity finishes.
                viewModel.trackStartSessionLater()
                startActivityWithDirection(
                    DashboardActivity.createIntent(
                        this@SessionRecommendationsActivity
                    ),
                    Direction.NONE
                )
                finish()
                startLater.postDelayed(
                    {
                        startLater.isClickable = true
                    },
                    300
                )
            }
        })

        val startSession = findViewById<TextView>(R.id.startSession)
        startSession?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (!startSession.isClickable) return
                startSession.isClickable = false
                // With no selected page yet, nothing is tracked or opened, but the button is still
                // re-enabled.
                selectedId?.let { sessionId ->
                    viewModel.trackStartSessionLaterWithId(sessionId)
                    handleContentClick(sessionId)
                }

                startSession.postDelayed(
                    {
                        startSession.isClickable = true
                    },
                    300
                )
            }
        })


    }

    /**
     * Starts on page 1, not 0, so a card sits on each side of the current one and tab 1 matches
     * it.
     */
    private fun selectInitialTab() {
        // Get pager
        val pager = findViewById<ViewPager>(R.id.viewPager)
        // Set default selected page
        pager.currentItem = (1)

        val layout = findViewById<TabLayout>(R.id.tabLayout)
        layout.addTab(layout.newTab())
        layout.addTab(layout.newTab())
        layout.addTab(layout.newTab())
        layout.addTab(layout.newTab())

        // Keeps practically all pages attached, so the getChildAt lookups in onPageSelected can
        // find them.
        findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit = 1000

        val tab = layout.getTabAt(1)
        tab?.select()
    }

    private fun handleContentClick(id: Int) {
        openSessionOverview(id)
    }

    /**
     * The result of this launch comes back through onActivityResult, which checks only the result
     * code and extra, not 10098.
     */
    private fun openSessionOverview(contentId: Int) {
        startActivityWithDirection(
            SessionOverviewActivity.createBodyIntent(this, contentId, null),
            Direction.LEFT,
            requestCode = 10098
        )
    }

    /**
     * Loading shows the progress bar. Success hides it, resets the search field and loads the
     * items. Error hides it and shows a snackbar only for NETWORK, SERVER and ACT_003; all other
     * codes stay silent.
     */
    private fun resultHandler(screenState: ScreenState<List<ContentList>>) {
        when (screenState) {
            ScreenState.Loading ->
                findViewById<View>(R.id.progressBar)?.visibility = View.VISIBLE

            is ScreenState.Success<List<ContentList>> -> {
                findViewById<View>(R.id.progressBar)?.visibility = View.GONE

                // Re-enables the search field's action and clears it each time new results arrive.
                findViewById<InputEditText>(R.id.searchView)?.enableAction = true
                findViewById<InputEditText>(R.id.searchView)?.clear()

                adapter?.setContentItems(screenState.data)
                // Posting defers the page and tab selection until the pager has processed the new
                // items.
                findViewById<ViewPager>(R.id.viewPager)?.post(Runnable {
                    //the view hierarchy has not been created yet
                    selectInitialTab()
                })
            }

            is ScreenState.Error -> {
                findViewById<View>(R.id.progressBar)?.visibility = View.GONE

                when (screenState.errorCode) {
                    HThrowable.ErrorCode.NETWORK, HThrowable.ErrorCode.SERVER ->
                        showErrorSnackBarInLayout(screenState.errorCode.resource)
                    // Shows the error with a help action whose click handler is empty.
                    HThrowable.ErrorCode.ACT_003 -> showErrorSnackBarWithAction(
                        screenState.errorCode.resource,
                        ch.css.active365.R.string.help_generic
                    ) {
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }

    companion object {

        /**
         * Carries no extras; the activity gets all of its data through the view model.
         */
        fun createIntent(context: Context): Intent =
            Intent(context, SessionRecommendationsActivity::class.java)

    }
}
