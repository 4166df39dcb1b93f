/*
 * Runs the main screen: fragments shown in the rootView container are switched by a bottom
 * navigation bar, and a side drawer holds entries that open other screens. onCreate reads the
 * launch extras and registers observers. Each emission of the primary feature config state
 * rebuilds the bottom bar, the rewards item and the drawer texts, and may open the first tab or a
 * stored link. The connected data source reported by trackerViewModel decides between a Google Fit
 * flow and a direct tracker connection; activity and permission results are routed back to the
 * view models or to the current fragment. Checks of BuildConfig.FLAVOR vary the menu contents,
 * help links and the PIN lock screen.
 */
package de.rennetra.dalnevia.dashboard

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import ch.css.active365.BuildConfig
import ch.css.active365.R

import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

import dagger.hilt.android.AndroidEntryPoint

import de.rennetra.hihealth.lib.presentation.ui.UserConsentActivity
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.bam.view_model.BAMInfoViewModel
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.base.UIBaseActivity
import de.rennetra.dalnevia.challenge.ui.view.ChallengesFragment
import de.rennetra.dalnevia.challenge.ui.view.ConnectTrackerActivity
import de.rennetra.dalnevia.favourites.ui.view.FavouritesActivity
import de.rennetra.dalnevia.home.ui.DiscoverTab
import de.rennetra.dalnevia.home.ui.NewDiscoverFragment
import de.rennetra.dalnevia.model.Link
import de.rennetra.dalnevia.network.features.appconfig.model.FeatureConfigResponse
import de.rennetra.dalnevia.profile.ui.view.AccountSettingsActivity
import de.rennetra.dalnevia.profile.ui.view.HelpActivity
import de.rennetra.dalnevia.profile.ui.view.ProfileActivity
import de.rennetra.dalnevia.progress.ui.view.NewProgressFragment
import de.rennetra.dalnevia.reminder.ui.ReminderActivity
import de.rennetra.dalnevia.rewards.model.LinkDetail
import de.rennetra.dalnevia.rewards.ui.fragment.RewardsFragment
import de.rennetra.dalnevia.utils.CommonUtils
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.SupportKeysInterface
import de.rennetra.dalnevia.utils.WebHelper
import de.rennetra.dalnevia.utils.WebHelperProperties
import de.rennetra.dalnevia.utils.loadImage
import de.rennetra.dalnevia.utils.phrase
import de.rennetra.dalnevia.views.setGone
import de.rennetra.dalnevia.views.setVisible
import de.rennetra.dalnevia.wearable.model.Connector
import de.rennetra.dalnevia.wearable.model.DataSource
import de.rennetra.dalnevia.wearable.ui.view.activity.WearableActivity
import de.rennetra.dalnevia.wearable.viewmodel.TrackerViewModel
import de.rennetra.dalnevia.wearable.viewmodel.WearableConnectorViewModel
import de.rennetra.dalnevia.web.WebActivity
import de.rennetra.pin.lib.presentation.PinMode
import de.rennetra.pin.lib.presentation.PinScreenActivity
import de.rennetra.pin.lib.presentation.PinScreenViewModel
import de.hdodenhof.circleimageview.CircleImageView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Registers itself as the bottom bar's listener, so tab taps reach onNavigationItemSelected only
 * after handleFeatureConfigState has bound the bar.
 */
@AndroidEntryPoint
class DashboardActivity : Hilt_DashboardActivity(), BottomNavigationView.OnNavigationItemSelectedListener {
    companion object {
        fun createIntent(
            context: Context,
            discoverTab: DiscoverTab? = null,
            clearAllActivities: Boolean = false,
            showLockScreen: Boolean = true,
            programId: String? = null
        ): Intent {
            val intent = Intent(context, DashboardActivity::class.java)
            // Both branches set NEW_TASK together with CLEAR_TASK, so the existing task is cleared
            // either way; clearAllActivities only adds CLEAR_TOP on top of that.
            if (clearAllActivities) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            } else {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }

            // The tab extra is written only when a tab is given; otherwise onCreate reads null and
            // showDiscoverTab falls back to DiscoverTab.COACH.
            discoverTab?.let {
                intent.putExtra("discover_tab_key", it)
            }
            // This is always written, so onCreate reads the caller's value. The default of true
            // there only applies when the activity is launched without this key.
            intent.putExtra("SHOW_LOCK_SCREEN", showLockScreen)
            // A null programId is written as a null extra, so onCreate's getString returns null
            // and programId becomes "0".
            intent.putExtra("PROGRAM_ID", programId)
            return intent
        }
    }

    /**
     * Stays null until findBottomNavigation runs from handleFeatureConfigState or changeTab; until
     * then onPrepareOptionsMenu and updateNavigationMenu change nothing.
     */
    private var bottomNavigation: BottomNavigationView? = null
    /**
     * Kept across recreation through the "auth_state_pending" key in onSaveInstanceState, and set
     * to false when a result with requestCode 3 arrives.
     */
    private var isAuthPending = false
    /**
     * Holds the last non-null source passed to handleDataSource; connectDataSource and the Google
     * Fit result check in onActivityResult both read it.
     */
    private var dataSource: DataSource? = null
    private var discoverTab: DiscoverTab? = null
    private var programId: String? = null
    /**
     * Tag of the fragment shown last; onBackPressed compares it with the NewDiscoverFragment name
     * to decide between leaving and switching back to the discover tab.
     */
    private lateinit var dashboardMainTab: String
    private val supportKeysInterface: SupportKeysInterface by inject<SupportKeysInterface>()
    private val dashboardViewModel: DashboardViewModel by viewModel()
    private val trackerViewModel: TrackerViewModel by viewModel()
    val appConfigViewModel: AppConfigViewModel by viewModel()
    val bamInfoViewModel: BAMInfoViewModel by viewModel()
    private val wearableConnectorViewModel: WearableConnectorViewModel by viewModel()

    /**
     * Unlike the other view models, which come from Koin's viewModel() delegate, this one comes
     * from the androidx viewModels delegate.
     */
    private val pinViewModel: PinScreenViewModel by viewModels()

    private val webHelper: WebHelper by inject<WebHelper>()
    /**
     * Set in onCreate from the launch extra and set to false by a 20001 result in
     * onActivityResult; launchLockScreenCheck and openInitialLink read it.
     */
    var showLockScreen = true

    override fun getLayoutResId() = R.layout.activity_dashboard

    override fun createSnackbarContainer(): ViewGroup = findViewById<RelativeLayout>(R.id.root)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)
        // A missing extras bundle means the lock screen is shown. A present bundle without the key
        // also gives true from getBoolean.
        showLockScreen = intent?.extras?.getBoolean("SHOW_LOCK_SCREEN", true) ?: true
        // Any launch without a program id, or with a null one, gives "0", which showDiscoverTab
        // passes on to NewDiscoverFragment.
        programId = intent?.extras?.getString("PROGRAM_ID") ?: "0"

        // Only a recreated activity restores the flag; a fresh launch keeps false.
        if (savedInstanceState != null) {
            isAuthPending = savedInstanceState.getBoolean("auth_state_pending")
        }

        // Registered before the other observers. Both this secondary config observer and
        // handleFeatureConfigState trigger fetchConnectedDataSource once their state stops
        // loading, and the result comes back through the observer below.
        observeAppConfig()

        trackerViewModel.connectedSourceLiveData.observe(this) {
            handleDataSource(it)
        }

        dashboardViewModel.screenState.observe(this) {
            handleGoogleFitState(it)
        }

        appConfigViewModel.primaryFeatureConfigState.observe(this) {
            handleFeatureConfigState(it)
        }
        // The cast allows null, so a launch without "discover_tab_key" leaves discoverTab null.
        discoverTab = intent.getSerializableExtra("discover_tab_key") as DiscoverTab?
        dashboardViewModel.showUpdatedTermsIfNeeded(this)
        dashboardViewModel.setUpRemoteConfig()
        dashboardViewModel.clearLogoutRequested()
        dashboardViewModel.loadGarlerexPartnerId()
        bamInfoViewModel.setupBAMInfo()
        // A tapped push's link (linkTo) is stored here; openInitialLink opens it from
        // handleFeatureConfigState, once the bottom bar is bound and takes tab clicks.
        processIntent()
        setupSideMenuClicks()
        // The PIN lock check runs only in the "wlp" flavor.
        if (BuildConfig.FLAVOR == "wlp") {
            launchLockScreenCheck()
        }
    }

    private fun findBottomNavigation() {
        bottomNavigation = findViewById(R.id.navigationNew)
    }

    /**
     * A link stored by processIntent takes priority and goes to handleLinkTransition with the lock
     * screen flag. Without a link, something opens only when the selected bottom item is nav_home,
     * through the two-argument call with a null link. Any other selected item opens nothing.
     */
    private fun openInitialLink(showLockScreen: Boolean) {
        val link = dashboardViewModel.getLink()
        if (link != null) {
            this.handleLinkTransition(link, true, showLockScreen)
        } else {
            val id = bottomNavigation?.selectedItemId

            if (id != null) {
                if (id == R.id.nav_home) {
                    this.handleLinkTransition(null, true)
                }
            }
        }
    }

    override fun onDestroy() {
        // View model cleanup runs before the superclass teardown.
        dashboardViewModel.clearDisposables()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        appConfigViewModel.storeLoadingState()
    }

    /**
     * Runs from every onResume, so the user details are read again each time the screen comes
     * back. A null nickname falls back to the generic user text, and a null avatar becomes an
     * empty string. The error drawable depends on the flavor.
     */
    private fun updateProfileHeader() {
        val userDetails = dashboardViewModel.getUserDetails()
        findViewById<TextView>(R.id.userNameText).text = userDetails.nickName ?: phrase(this, R.string.user_generic)
        val defaultProfilePicture = if (BuildConfig.FLAVOR == "css") {
            R.drawable.ic_profile_empty
        } else {
            R.drawable.empty_photo
        }
        findViewById<CircleImageView>(R.id.userAvatar).loadImage(
            this,
            userDetails.avatar.orEmpty(),
            errorRes = defaultProfilePicture
        )
    }

    /**
     * Returns the same drawable for every flavor; the rewards item calls in
     * handleFeatureConfigState, updateRewardsItem and updateNavigationMenu all use it.
     */
    fun getRewardsIconId(): Int {
        return R.drawable.nav_icon_rewards
    }

    /**
     * replace removes whatever fragment rootView held, and the tag is recorded first so
     * onBackPressed sees the new tab even before the commit executes.
     */
    private fun showFragment(tag: String, fragment: Fragment) {
        dashboardMainTab = tag
        supportFragmentManager.beginTransaction().replace(R.id.rootView, fragment, tag).commit()
    }

    /**
     * Does nothing while no data source has been received; the permission denial paths in
     * onRequestPermissionsResult rely on the stored source.
     */
    private fun connectDataSource() {
        dataSource?.let {
            wearableConnectorViewModel.connectDataSource(it)
        }
    }

    /**
     * Runs for every emission, Loading included, so the listener, drawer texts and menu are
     * rebuilt each time; trackers are fetched only for non-loading states. For an Error state,
     * when matchesLoadingString returns true, updateRewardsItem(true) stores the loading title and
     * the three-dot icon. When it returns false, the item is removed instead. Both paths then
     * refresh the menu.
     */
    private fun handleFeatureConfigState(state: ScreenState<FeatureConfigResponse>) {
        val isLoading = state is ScreenState.Loading
        if (!isLoading) {
            trackerViewModel.fetchConnectedDataSource()
        }

        refreshSideMenuTexts()

        // Resets the tracked tab on each emission; this is also the first point where the lateinit
        // field gets a value.
        dashboardMainTab = NewDiscoverFragment::class.java.simpleName
        findBottomNavigation()
        bottomNavigation?.setOnNavigationItemSelectedListener(this)
        appConfigViewModel.setRewardsMenuItem(phrase(this, R.string.activepoints_generic), getRewardsIconId())
        if (appConfigViewModel.matchesLoadingString(phrase(this, R.string.loading_generic))) {
            updateRewardsItem(isLoading || state is ScreenState.Error)
            updateNavigationMenu()
        } else {
            appConfigViewModel.removeItem()
            updateNavigationMenu()
        }

        // The bar becomes visible only after its items have been updated above.
        bottomNavigation?.let {
            it.setVisible()
        }

        // The stored link, or else the app's own first tab, opens only when the fragment manager
        // holds no fragments, or holds only Glide's SupportRequestManagerFragment. Glide adds that
        // headless fragment, so without this check it would look like content was already shown
        // and no tab would open.
        if (!isLoading && (
            supportFragmentManager.fragments.isEmpty() ||
                (
                    supportFragmentManager.fragments.size == 1 &&
                        supportFragmentManager.fragments[0] is SupportRequestManagerFragment
                    )
            )
        ) {
            // The existing condition also requires a non-loading state, so a Loading emission
            // never opens the initial tab or link.
            openInitialLink(showLockScreen)
        }
    }

    /**
     * A null source is ignored and the previous one is kept. A Garlerex source only checks whether
     * Google Fit is active. A DALNEVIA connector follows the flavor rule below, and any other
     * connector is only stored.
     */
    private fun handleDataSource(dataSource: DataSource?) {
        dataSource?.let {
            this.dataSource = it
            if (dashboardViewModel.isGarlerexSource(it)) {
                dashboardViewModel.isGoogleFitActive(this)
            } else {
                // For a DALNEVIA connector, only the "dalnevia" flavor connects the tracker
                // directly. Every other flavor goes through Google Fit, asking for permissions
                // only if it is not yet connected.
                if (dataSource.connector == Connector.DALNEVIA) {
                    if (BuildConfig.FLAVOR == "dalnevia") {
                        connectTracker(it)
                    } else {
                        // Performs the same isGoogleFitActive check as the Garlerex branch, then
                        // runs the block through runWithGoogleFit, using the root layout as its
                        // view.
                        startGoogleFitConnection()
                        dashboardViewModel.runWithGoogleFit(
                            this,
                            findViewById<RelativeLayout>(R.id.root)
                        ) {
                            if (!dashboardViewModel.isGoogleFitConnected(this)) {
                                dashboardViewModel.requestGoogleFitPermission(this)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only a NoData state shows the dialog; its action is an empty lambda, and every other state
     * is ignored.
     */
    private fun handleGoogleFitState(state: ScreenState<Boolean>) {
        if (state is ScreenState.NoData) {
            showAlertDialog(
                R.string.tracker_gf_issue_body,
                R.string.tracker_gf_issue_title,
                R.string.ok_generic,
                {}
            )
        }
    }

    /**
     * The view model keeps what it reads from the intent; getLink in openInitialLink and getLinkId
     * for the challenges tab use it later.
     */
    private fun processIntent() {
        dashboardViewModel.processIntent(intent)
    }

    /**
     * Every entry below uses the same guard. A tap sets isClickable to false and postDelayed sets
     * it back 300 ms later, so any tap in between returns early. For example, taps at 0 ms and 100
     * ms open one screen; a further tap at 350 ms is accepted again.
     */
    private fun setupSideMenuClicks() {
        findViewById<TextView>(R.id.viewProfileText)?.setOnClickListener { view ->
            if (!view.isClickable) {
                return@setOnClickListener
            }
            view.isClickable = false
            closeDrawerIfOpen()
            startActivityWithDirection(Intent(this, ProfileActivity::class.java), Direction.LEFT)
            view.postDelayed({ view.isClickable = true }, 300)
        }
        findViewById<TextView>(R.id.favouritesText)?.setOnClickListener { view ->
            if (!view.isClickable) {
                return@setOnClickListener
            }
            view.isClickable = false
            closeDrawerIfOpen()
            startActivityWithDirection(Intent(this, FavouritesActivity::class.java), Direction.LEFT)
            view.postDelayed({ view.isClickable = true }, 300)
        }
        findViewById<TextView>(R.id.connectedTrackerText)?.setOnClickListener { view ->
            if (!view.isClickable) {
                return@setOnClickListener
            }
            view.isClickable = false
            closeDrawerIfOpen()
            // Logs an analytics event with no parameters before choosing the screen.
            dashboardViewModel.trackEvent(FirebaseEventNameEnum.HumTrackerConnection.eventName, emptyList())
            // With a connected source the wearable screen opens for that source; otherwise the
            // tracker connection screen opens.
            dashboardViewModel.getConnectedDataSource()?.let {
                startActivityWithDirection(WearableActivity.createIntent(this, dataSource = it), Direction.LEFT)
            } ?: run {
                startActivityWithDirection(
                    ConnectTrackerActivity.createIntent(this),
                    Direction.LEFT
                )
            }
            view.postDelayed({ view.isClickable = true }, 300)
        }
        findViewById<TextView>(R.id.accountText)?.setOnClickListener { view ->
            if (!view.isClickable) {
                return@setOnClickListener
            }
            view.isClickable = false
            closeDrawerIfOpen()
            startActivityWithDirection(Intent(this, AccountSettingsActivity::class.java), Direction.LEFT)
            view.postDelayed({ view.isClickable = true }, 300)
        }
        findViewById<TextView>(R.id.reminderText)?.setOnClickListener { view ->
            if (!view.isClickable) {
                return@setOnClickListener
            }
            view.isClickable = false
            closeDrawerIfOpen()
            startActivityWithDirection(Intent(this, ReminderActivity::class.java), Direction.LEFT)
            view.postDelayed({ view.isClickable = true }, 300)
        }
        findViewById<TextView>(R.id.supportText)?.setOnClickListener { view ->
            if (!view.isClickable) {
                return@setOnClickListener
            }
            view.isClickable = false
            // Here the screen is started before the drawer is closed, the reverse of the entries
            // above.
            startActivityWithDirection(HelpActivity.createIntent(this), Direction.LEFT)
            closeDrawerIfOpen()
            view.postDelayed({ view.isClickable = true }, 300)
        }
        // The help center entry is shown here for "dalnevia" and "nbg". refreshSideMenuTexts also
        // shows it for "css".
        val showHelpCenter = listOf("dalnevia", "nbg").contains(BuildConfig.FLAVOR)
        if (showHelpCenter) {
            findViewById<LinearLayout>(R.id.helpCenterLayout)?.setVisible()
        }
        findViewById<ImageView>(R.id.closeMenuButton)?.setOnClickListener { view ->
            if (!view.isClickable) {
                return@setOnClickListener
            }
            view.isClickable = false
            closeDrawerIfOpen()
            view.postDelayed({ view.isClickable = true }, 300)
        }
        findViewById<LinearLayout>(R.id.helpCenterLayout)?.setOnClickListener { v ->
            if (!v.isClickable) {
                return@setOnClickListener
            }
            v.isClickable = false
            // Any flavor other than "css" or "dalnevia" uses the nbg help link.
            val url = if (BuildConfig.FLAVOR == "css") {
                phrase(v, R.string.css_help_center_link)
            } else if (BuildConfig.FLAVOR == "dalnevia") {
                phrase(v, R.string.faq_url)
            } else {
                phrase(v, R.string.nbg_help_center_link)
            }
            startActivityWithDirection(WebActivity.createIntent(this, url, ""), Direction.LEFT)
            closeDrawerIfOpen()
            v.postDelayed({ v.isClickable = true }, 300)
        }
        // Unlike the other entries, this one slides in from the bottom and leaves the drawer open.
        findViewById<TextView>(R.id.rateUsText)?.setOnClickListener { v ->
            if (!v.isClickable) {
                return@setOnClickListener
            }
            v.isClickable = false
            dashboardViewModel.trackRateUsEvent()
            startActivityWithDirection(RateUsActivity.createIntent(this), Direction.BOTTOM)
            v.postDelayed(
                {
                    v.isClickable = true
                },
                300
            )
        }
        // Whether this entry is visible is decided by isHiHealthEnabled in refreshSideMenuTexts.
        findViewById<TextView>(R.id.reimbursementText)?.setOnClickListener { v ->
            if (!v.isClickable) {
                return@setOnClickListener
            }
            v.isClickable = false
            startActivityWithDirection(UserConsentActivity.createIntent(this), Direction.LEFT)
            closeDrawerIfOpen()
            v.postDelayed(
                {
                    v.isClickable = true
                },
                300
            )
        }
    }

    /**
     * From the discover tab, back uses the default behaviour. From any other tab it switches to
     * nav_coach, which shows the discover tab, so leaving from the challenges tab takes two
     * presses.
     */
    override fun onBackPressed() {
        if (dashboardMainTab == NewDiscoverFragment::class.java.simpleName) {
            super.onBackPressed()
        } else {
            changeTab(R.id.nav_coach)
        }
    }

    /**
     * Unlike connectDataSource, this takes the source directly instead of reading the stored
     * field.
     */
    private fun connectTracker(dataSource: DataSource) {
        wearableConnectorViewModel.connectDataSource(dataSource)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the secondary config on every resume; once it stops loading, observeAppConfig
        // fetches the connected data source again.
        appConfigViewModel.loadSecondaryFeatureConfig()
        CommonUtils.hideKeyboard(this)
        updateProfileHeader()
    }

    private fun observeAppConfig() {
        appConfigViewModel.secondaryFeatureConfigState.observe(this) { state ->
            if (state !is ScreenState.Loading) {
                trackerViewModel.fetchConnectedDataSource()
            }
        }
    }

    /**
     * Returning true lets the bar mark the item as selected; unknown ids return false and the
     * selection is not shown. nav_home and nav_coach lead to the same discover fragment, and every
     * call builds a new fragment instance.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        var handled = true
        when (item.itemId) {
            R.id.nav_home -> {
                showDiscoverTab()
            }
            R.id.nav_coach -> {
                showDiscoverTab()
            }
            R.id.nav_challenges -> {
                showFragment(
                    ChallengesFragment::class.java.simpleName,
                    ChallengesFragment.newInstance(dashboardViewModel.getLinkId()?.toIntOrNull())
                )
            }

            R.id.nav_progress -> {
                showFragment(
                    NewProgressFragment::class.java.simpleName,
                    NewProgressFragment.newInstance()
                )
            }
            R.id.nav_rewards -> {
                // Logs the rewards analytics event with no parameters before showing the fragment.
                dashboardViewModel.trackEvent(FirebaseEventNameEnum.HumRewards.eventName, emptyList())
                showFragment(RewardsFragment::class.java.simpleName, RewardsFragment())
            }
            else -> handled = false
        }
        return handled
    }

    /**
     * Uses the tab from the launch intent, or COACH, together with the program id read in
     * onCreate.
     */
    private fun showDiscoverTab() {
        showFragment(
            NewDiscoverFragment::class.java.simpleName,
            NewDiscoverFragment(discoverTab ?: DiscoverTab.COACH, programId)
        )
    }

    /**
     * Public, and also called from the DALNEVIA branch of handleDataSource.
     */
    fun startGoogleFitConnection() {
        dashboardViewModel.isGoogleFitActive(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val currentFragment = supportFragmentManager.findFragmentById(R.id.rootView)
        // Two separate chains check the codes, so one result can match in both. For example,
        // requestCode 701 is logged here and also triggers the permission check below. A 20001 in
        // either the request or the result code suppresses the lock screen and opens the
        // LinkDetail carried under "data", if there is one.
        if (requestCode == 20001 || resultCode == 20001) {
            showLockScreen = false
            data?.let {
                val linkDetail = data.getParcelableExtra<LinkDetail>("data")
                linkDetail?.let { linkDetailValue ->
                    handleLinkTransition(Link(linkDetailValue), true)
                }
            }
        } else if (requestCode == 3) {
            isAuthPending = false
        } else {
            Log.e("GoogleFit", "requestCode NOT request_oauth")
        }

        // These codes reach the view model only with RESULT_OK and a stored Garlerex source.
        if (requestCode == 10195 || requestCode == 10196 || requestCode == 707) {
            if (resultCode == RESULT_OK) {
                if (dashboardViewModel.isGarlerexSource(dataSource)) {
                    dashboardViewModel.onGoogleFitActivityResult(this, requestCode, resultCode, data)
                }
            }
        } else if (requestCode == 701) {
            if (!dashboardViewModel.isGoogleFitConnected(this)) {
                dashboardViewModel.requestGoogleFitPermission(this)
            }
        } else if ((requestCode == 10004 || resultCode == 10234) && currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked. A denial, or an empty result array, falls back
        // to connecting the stored data source.
        if (requestCode == 10195 || requestCode == 10196) {
            if (grantResults.isNotEmpty()) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dashboardViewModel.onGoogleFitPermissionsResult(this, requestCode, permissions, grantResults)
                } else {
                    connectDataSource()
                }
            } else {
                connectDataSource()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Restored in onCreate when the activity is recreated.
        outState.putBoolean("auth_state_pending", isAuthPending)
    }

    /**
     * The coroutine on Dispatchers.Main posts the click instead of running it inline. The bar is
     * looked up again, so the field is set even before any config state has arrived. The click
     * reaches onNavigationItemSelected only once the listener has been registered.
     */
    fun changeTab(resId: Int) {
        lifecycleScope.launch(Dispatchers.Main) {
            findBottomNavigation()
            bottomNavigation?.findViewById<View>(resId)?.performClick()
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Ignores the menu passed in and toggles the fifth bottom bar item with the same flavor
        // rule as updateNavigationMenu; nothing changes while the bar is still null.
        val naviItemMenu = bottomNavigation?.menu?.getItem(4)
        if (BuildConfig.FLAVOR == "helsana") {
            naviItemMenu?.isVisible = false
        } else {
            naviItemMenu?.isVisible = true
        }
        return true
    }

    /**
     * Runs in lifecycleScope, so it is cancelled if the activity is destroyed first, and it reads
     * showLockScreen when it runs.
     */
    private fun launchLockScreenCheck() = lifecycleScope.launch {
        if (showLockScreen) {
            // The PIN screen opens only when a PIN is stored.
            if (pinViewModel.loadStoredPin().isNotEmpty()) {
                this@DashboardActivity.startActivityWithDirection(
                    PinScreenActivity.createIntent(this@DashboardActivity, PinMode.ENTER_PIN),
                    Direction.NONE
                )
            }
        }
    }

    private fun closeDrawerIfOpen() {
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawerLayout)
        // Closes only the drawer on the START edge, and only when it is open.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        }
    }

    /**
     * Called on every feature config emission, so the flavor blocks and texts are applied again
     * each time.
     */
    private fun refreshSideMenuTexts() {
        // The "dalnevia" and "css" blocks below overwrite this default support text.
        findViewById<TextView>(R.id.supportText)?.setText(supportKeysInterface.getSupportMessage())
        if (BuildConfig.FLAVOR == "dalnevia") {
            findViewById<TextView>(R.id.supportText)?.setText(supportKeysInterface.getSupportNumber())
            findViewById<LinearLayout>(R.id.helpCenterLayout)?.setVisible()
            findViewById<TextView>(R.id.helpCenterText)?.let { it.text = phrase(it, R.string.help_center) }
        }
        if (BuildConfig.FLAVOR == "css") {
            findViewById<TextView>(R.id.supportText)?.let { it.text = phrase(it, R.string.contact_generic) }
            findViewById<LinearLayout>(R.id.helpCenterLayout)?.setVisible()
            findViewById<TextView>(R.id.helpCenterText)?.setGone()
            findViewById<TextView>(R.id.cssHelpCenterText)?.setVisible()
            findViewById<TextView>(R.id.cssHelpCenterText)?.let { it.text = phrase(it, R.string.help_center) }
        }
        if (BuildConfig.FLAVOR == "nbg") {
            findViewById<LinearLayout>(R.id.helpCenterLayout)?.setVisible()
            findViewById<TextView>(R.id.helpCenterText)?.let { it.text = phrase(it, R.string.nbg_help_center) }
        }
        // Adds a course search entry with its own 300 ms guard; each refresh replaces the previous
        // click listener. The URL is wrapped in a Link and opened through webHelper.
        if (BuildConfig.FLAVOR == "wlp") {
            findViewById<View>(R.id.extraMenuDivider)?.setVisible()
            findViewById<LinearLayout>(R.id.healthCourseSearchLayout)?.setVisible()
            findViewById<TextView>(R.id.healthCourseSearchText)?.let {
                it.text = phrase(it, R.string.hamburger_tk_health_course_search)
            }
            findViewById<LinearLayout>(R.id.healthCourseSearchLayout)?.setOnClickListener { v ->
                if (!v.isClickable) {
                    return@setOnClickListener
                }
                v.isClickable = false
                closeDrawerIfOpen()
                val url = phrase(this, R.string.hamburger_tk_health_course_search_url)
                val link = Link()
                link.url = url
                webHelper.openWebView(
                    WebHelperProperties(
                        link,
                        this
                    )
                )
                v.postDelayed({ v.isClickable = true }, 300)
            }
        }
        findViewById<TextView>(R.id.viewProfileText)?.let { it.text = phrase(it, R.string.view_profile) }
        findViewById<TextView>(R.id.favouritesText)?.let { it.text = phrase(it, R.string.favourites_generic) }
        findViewById<TextView>(R.id.connectedTrackerText)?.let { it.text = phrase(it, R.string.connected_tracker) }
        findViewById<TextView>(R.id.accountText)?.let { it.text = phrase(it, R.string.account_generic) }
        findViewById<TextView>(R.id.reminderText)?.let { it.text = phrase(it, R.string.reminder_generic) }
        findViewById<TextView>(R.id.rateUsText)?.let { it.text = phrase(it, R.string.rate_us) }
        // The reimbursement entry and its divider appear only when isHiHealthEnabled returns true;
        // otherwise the entry is hidden.
        if (appConfigViewModel.isHiHealthEnabled()) {
            findViewById<View>(R.id.extraMenuDivider)?.setVisible()
            findViewById<TextView>(R.id.reimbursementText)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.reimbursementText)?.let {
                it.text = phrase(it, R.string.hamburger_reimbursement_link)
            }
        } else {
            findViewById<TextView>(R.id.reimbursementText)?.visibility = View.GONE
        }
    }

    /**
     * Does nothing while the bar is unbound.
     */
    private fun updateNavigationMenu() {
        bottomNavigation?.let { navigation ->
            // The fifth bottom navigation entry is the rewards item
            val rewardsItem = navigation.menu.getItem(4)
            if (BuildConfig.FLAVOR == "helsana") {
                rewardsItem?.isVisible = false
            } else {
                rewardsItem?.isVisible = true
            }
            // The title and icon are set only for flavors that show the item; the title comes from
            // the view model's rewardsMenuTitle.
            if (BuildConfig.FLAVOR != "helsana") {
                rewardsItem.title = appConfigViewModel.rewardsMenuTitle
                rewardsItem.icon = ContextCompat.getDrawable(this, getRewardsIconId())
            }
            // These titles are set by id after the index-based update, so for the item with id
            // nav_rewards the flavor-based title below is the one that remains.
            navigation.menu.findItem(R.id.nav_home)?.title = phrase(this, R.string.coach_generic)
            navigation.menu.findItem(R.id.nav_coach)?.title = phrase(this, R.string.coach_generic)
            navigation.menu.findItem(R.id.nav_challenges)?.title = phrase(this, R.string.challenges_generic)
            navigation.menu.findItem(R.id.nav_progress)?.title = phrase(this, R.string.progress_generic)
            if (BuildConfig.FLAVOR == "css") {
                navigation.menu.findItem(R.id.nav_rewards)?.title = phrase(this, R.string.activepoints_generic)
            } else {
                navigation.menu.findItem(R.id.nav_rewards)?.title = phrase(this, R.string.rewards_generic)
            }
        }
    }

    /**
     * With isLoading, the loading text and the three-dot icon are stored. Otherwise "css" stores
     * the active points title. Other flavors store the rewards title only when incentives are
     * enabled, and without incentives the previously stored value stays. The menu is refreshed at
     * the end.
     */
    private fun updateRewardsItem(isLoading: Boolean) {
        if (isLoading) {
            appConfigViewModel.setRewardsMenuItem(
                phrase(this, R.string.loading_generic),
                R.drawable.ic_three_dots
            )
        } else {
            if (BuildConfig.FLAVOR == "css") {
                appConfigViewModel.setRewardsMenuItem(
                    phrase(this, R.string.activepoints_generic),
                    getRewardsIconId()
                )
            } else {
                if (dashboardViewModel.isIncentiveEnabled()) {
                    appConfigViewModel.setRewardsMenuItem(
                        phrase(this, R.string.rewards_generic),
                        getRewardsIconId()
                    )
                }
            }
        }
        updateNavigationMenu()
    }
}
