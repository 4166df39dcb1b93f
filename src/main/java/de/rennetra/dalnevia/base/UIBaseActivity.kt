/*
 * Base activity for the app's screens, run through a fixed lifecycle sequence and a central link
 * router. onCreate calls the setupLayout hook, registers a connectivity receiver, starts observing
 * BAM status and requests the user's tracking opt-in. Each onResume asks the presenter for an
 * update state and may show an update dialog. handleLinkTransition picks an action by LinkType,
 * and dealWithInternalTransitions picks a target by GoTo, either switching a dashboard tab or
 * starting an activity with a slide direction. Links that must be handled by the dashboard are
 * saved to shared preferences first. The boolean result tells handleLinkTransition not to wipe
 * those preferences.
 */
package de.rennetra.dalnevia.base

import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.Gravity

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import ch.css.active365.R

import dagger.hilt.android.AndroidEntryPoint

import de.rennetra.dalnevia.acute.ui.AcuteBodyActivity
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.bam.ui.view.activities.BAMOnboardingActivity
import de.rennetra.dalnevia.bam.view_model.BAMInfoViewModel
import de.rennetra.dalnevia.challenge.model.GroupType
import de.rennetra.dalnevia.challenge.model.PersonalChallengeInfo
import de.rennetra.dalnevia.challenge.model.SelfServiceTeamDetailsUI
import de.rennetra.dalnevia.challenge.ui.view.BaseChallengeDetailActivity
import de.rennetra.dalnevia.challenge.ui.view.ConnectTrackerActivity
import de.rennetra.dalnevia.challenge.ui.view.GroupChallengeInfoActivity
import de.rennetra.dalnevia.challenge.ui.view.SelfServiceFrameActivity
import de.rennetra.dalnevia.challenge.ui.view.TournamentInviteActivity
import de.rennetra.dalnevia.challenge.viewmodel.SelfServiceTeamDetailsViewModel
import de.rennetra.dalnevia.dashboard.DashboardActivity
import de.rennetra.dalnevia.favourites.ui.view.FavouritesActivity
import de.rennetra.dalnevia.home.ui.DiscoverTab
import de.rennetra.dalnevia.marketplace.OpenMarketplaceWhenAllInfoIsPresentUseCase
import de.rennetra.dalnevia.marketplace.ui.view.activities.MarketPlaceActivity
import de.rennetra.dalnevia.marketplace.ui.view.activities.VVGUserVerificationActivity
import de.rennetra.dalnevia.messages.ui.view.MessagesActivity
import de.rennetra.dalnevia.model.GoTo
import de.rennetra.dalnevia.model.Link
import de.rennetra.dalnevia.model.LinkType
import de.rennetra.dalnevia.network.features.appconfig.AppConfig
import de.rennetra.dalnevia.network.utils.HThrowable
import de.rennetra.dalnevia.news.ui.view.NewsActivity
import de.rennetra.dalnevia.login.ui.view.PasswordResetActivity
import de.rennetra.dalnevia.nutrition.ui.view.NutritionDetailsActivity
import de.rennetra.dalnevia.nutrition.ui.view.NutritionListActivity
import de.rennetra.dalnevia.onboarding.ui.view.OnboardingActivity
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.profile.ui.view.AccountSettingsActivity
import de.rennetra.dalnevia.progress.ui.mapper.BAMStateName
import de.rennetra.dalnevia.progress.ui.view.BAMDetailsScreenStateName
import de.rennetra.dalnevia.progress.ui.view.NewBAMDetailsActivity
import de.rennetra.dalnevia.progress.ui.view.SubcategoryDetailsActivity
import de.rennetra.dalnevia.progress.ui.view.WeeklyProgressHistoryActivity
import de.rennetra.dalnevia.progress.veiwmodel.NewProgressViewModel
import de.rennetra.dalnevia.rewards.ui.activity.TransactionHistoryActivity
import de.rennetra.dalnevia.rewards.ui.activity.WeeklyProgressModuleDetailActivity
import de.rennetra.dalnevia.rewards.viewmodel.RewardsViewModel
import de.rennetra.dalnevia.search.ui.view.ProgrammeDetailsActivity
import de.rennetra.dalnevia.search.ui.view.ProgrammeListActivity
import de.rennetra.dalnevia.search.ui.view.SearchProgrammeActivity
import de.rennetra.dalnevia.search.viewmodel.ProgrammeDetailsViewModel
import de.rennetra.dalnevia.sessionflow.ui.view.SessionOverviewActivity
import de.rennetra.dalnevia.signup.ui.FinalOnBoardingActivity
import de.rennetra.dalnevia.signup.viewmodel.SplashViewModel
import de.rennetra.dalnevia.survey.ui.SurveyActivity
import de.rennetra.dalnevia.utils.BasicScreenState
import de.rennetra.dalnevia.utils.DrawingUtils
import de.rennetra.dalnevia.utils.NetworkStateReceiver
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.SharedPreferenceManagerImpl
import de.rennetra.dalnevia.utils.WebHelper
import de.rennetra.dalnevia.utils.WebHelperProperties
import de.rennetra.dalnevia.utils.phrase
import de.rennetra.dalnevia.videocoaching.VideoCoachingManager
import de.rennetra.dalnevia.wearable.ui.view.activity.WearableActivity
import de.rennetra.dalnevia.web.WebActivity
import de.rennetra.pin.lib.presentation.PinScreenViewModel
import de.rennetra.pin.lib.utils.runnable.PinRunnable

import javax.inject.Inject

// Called with type arguments: the untyped form would resolve to the Hilt_UIBaseActivity member inject().
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Abstract base for screens that need Hilt field injection, Koin-resolved collaborators and the
 * shared link routing. Subclasses supply their views through setupLayout, and DashboardActivity
 * gets tab switching instead of new activity launches.
 */
@AndroidEntryPoint
abstract class UIBaseActivity : Hilt_UIBaseActivity() {

    /**
     * Resolved lazily by Koin on first access. Used here for the update check in onResume and the
     * company leaderboard lookup for CHALLENGES links.
     */
    internal val presenter : BasePresenter by inject<BasePresenter>()
    /**
     * Read after splashViewModel refreshes user details to decide tracking opt-in, and handed to
     * VideoCoachingManager.
     */
    val userDataManager : UserDataManagerInterface by inject<UserDataManagerInterface>()
    private val resourceManager : ResourceManagerInterface by inject<ResourceManagerInterface>()
    private val trackerManager : TrackerManagerInterface by inject<TrackerManagerInterface>()

    /**
     * Activity-scoped Koin view model. Its addedState decides where a PROGRAMS link with an id
     * ends up.
     */
    private val programmeDetailsViewModel : ProgrammeDetailsViewModel by viewModel()
    /**
     * Only gates BAM links: getBAMDetails is requested only when this reports biologic age as
     * enabled.
     */
    private val bamInfoViewModel : BAMInfoViewModel by viewModel()

    /**
     * Receives the url of CODEBASE links and the survey answers carried by REWARDS links.
     */
    private val rewardsViewModel: RewardsViewModel by viewModel()
    /**
     * Calls back only once hUnit details and the user balance are both available, and only then is
     * the marketplace opened.
     */
    private val openMarketplaceUseCase: OpenMarketplaceWhenAllInfoIsPresentUseCase by inject<OpenMarketplaceWhenAllInfoIsPresentUseCase>()

    /**
     * Opens BROWSER links, given the link and this activity.
     */
    private val webHelper : WebHelper by inject<WebHelper>()

    /**
     * One receiver per activity instance. It is registered in onCreate and unregistered in
     * onDestroy, so the pair must stay balanced.
     */
    private val networkStateReceiver = NetworkStateReceiver()

    /**
     * challengeId and teamId must be set before getTeamDetails is called. challengeId is read
     * again when the success state builds the next intent.
     */
    val selfServiceTeamDetailsViewModel: SelfServiceTeamDetailsViewModel by viewModel()
    /**
     * fetchUserDetails runs its callback after the user data is refreshed, so userDataManager is
     * read inside the callback and not right after the call.
     */
    private val splashViewModel: SplashViewModel by viewModel()

    /**
     * Set by the PROGRAMS branch and read later by the addedState observer. The programme id used
     * is that of the most recent PROGRAMS link, not necessarily the one that started the check.
     */
    var currentLink: Link? = null
    protected var firstLaunch = true
    /**
     * Guards observeTeamDetailsState so the team details LiveData gets a single observer per
     * activity instance.
     */
    private var teamDetailsObserved = false

    /**
     * Only ever set to true here, from the fetched profile. It stays false until that asynchronous
     * fetch finishes.
     */
    var userTrackingOptIn = false
    /**
     * Passed as cameFrom when the onboarding screen is opened from a USER_PROFILE link.
     */
    val ctaLinkKey = "ctaLink"

    companion object

    /**
     * Obtained through the androidx viewModels delegate, unlike the Koin-resolved view models
     * above.
     */
    private val pinScreenViewModel: PinScreenViewModel by viewModels()
    /**
     * getBAMDetails posts its result to bamStatusEvent, which observeBamStatus turns into
     * navigation.
     */
    private val newProgressViewModel: NewProgressViewModel by viewModels()

    /**
     * Hilt injects this field during super.onCreate, so it can't be touched before that call.
     */
    @Inject
    lateinit var userInteractionsRunner: PinRunnable

    /**
     * The flag is set inside the fetch callback, so it is still false when this method returns.
     */
    fun checkUserTrackingOptIn(){
        if("contoso" != "wlp") return
        splashViewModel.fetchUserDetails{
            if (userDataManager.get()?.profile?.userProfileTrackingOptIn == true) {
                userTrackingOptIn = true
            }
        }
    }


    /** Whether the signed-in user's data is stored, as it is once sign-up is done. */
    fun isSignUpCompleted(): Boolean = userDataManager.get() != null

    /**
     * Order matters: super.onCreate performs injection before userInteractionsRunner is used. The
     * BAM observer is registered here, so a BAM link handled later already has a listener for its
     * result.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if("contoso" == "wlp"){
            userInteractionsRunner.setPin(pinScreenViewModel.loadStoredPin())
        }

        // Remove the action bar elevation for all pages.
        supportActionBar?.elevation = 0f

        // Runs inside super.onCreate of any subclass, so it runs before any subclass code placed
        // after that super call.
        setupLayout()

        registerNetworkReceiver()

        observeBamStatus()

        checkUserTrackingOptIn()
    }


    /**
     * unregisterReceiver throws IllegalArgumentException when the receiver isn't registered. That
     * exception is caught and printed so destruction carries on.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            unregisterReceiver(networkStateReceiver)
            if("contoso" == "wlp"){
                pinScreenViewModel.removeUserInteractionCallback(userInteractionsRunner)
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * Runs on every resume, so an update dialog can appear again each time the screen comes back
     * while the presenter still reports an update.
     */
    override fun onResume() {
        super.onResume()

        presenter.checkForUpdate { updateState ->
            when (updateState) {
                UpdateState.OPTIONAL -> {
                    DrawingUtils.showConfirmDialog(
                        this,
                        phrase(this, R.string.new_version_available_android, "contosofit"),
                        phrase(this, R.string.update_available, "contosofit"),
                        phrase(this, R.string.update_now),
                        phrase(this, R.string.not_now),
                        successCallback = {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                        },
                        failCallback = { }
                    )
                }
                UpdateState.MANDATORY -> {
                    // Mandatory update: the message dialog has a single button, and that button
                    // opens the store page.
                    DrawingUtils.showMessageDialog(
                        this,
                        phrase(this, R.string.new_version_required_android),
                        phrase(this, R.string.please_update_app_android, "contosofit"),
                        phrase(this, R.string.update_now, "contosofit"),
                        callback = {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                        }
                    )
                }
                else -> {
                    //No update needed
                }
            }
        }

        if("contoso" == "wlp"){
            pinScreenViewModel.resetUserInteractionTimer(userInteractionsRunner)
        }
    }

    /**
     * The inactivity timer is restarted in onResume and onUserInteraction and its callback is
     * removed here and in onDestroy, so a stopped screen doesn't fire it.
     */
    override fun onStop() {
        super.onStop()
        if("contoso" == "wlp"){
            pinScreenViewModel.removeUserInteractionCallback(userInteractionsRunner)
        }
    }

    /**
     * Android calls this for every touch, key or trackball event, so each interaction restarts the
     * inactivity timer.
     */
    override fun onUserInteraction() {
        super.onUserInteraction()
        if("contoso" == "wlp"){
            pinScreenViewModel.resetUserInteractionTimer(userInteractionsRunner)
        }
    }

    /**
     * super handles the back action first, then the exit animation is chosen from the launching
     * intent's ARG_DIRECTION extra.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        // A missing extra or null intent falls back to NONE, which plays no custom animation. With
        // "LEFT" the slide_in_left/slide_out_left pair is used. A string that isn't a Direction
        // name makes valueOf throw IllegalArgumentException.
        when (Direction.valueOf(intent?.extras?.getString("ARG_DIRECTION", Direction.NONE.name) ?: Direction.NONE.name)) {
            Direction.RIGHT -> overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
            Direction.LEFT -> overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
            Direction.TOP -> overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
            Direction.BOTTOM -> overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down)
            else -> { }
        }
    }


    /**
     * Returns the fragment with this tag only if it is an instance of clazz. It returns null when
     * no fragment has the tag or when the fragment has another type.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : BaseFragment> findTypedFragment(tag: String, clazz: Class<T>): T? {
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        return if (clazz.isInstance(fragment)) clazz.cast(fragment) else null
    }

    /**
     * On the dashboard only the tab changes. Any other screen opens a new dashboard with no saved
     * link and no lock screen.
     */
    fun openDefaultTab() {
        if (this is DashboardActivity)
            // The home tab is chosen only when the whiteLabelCoachScreen feature is off and the
            // second string comparison holds. Otherwise the coach tab is chosen.
            if(!AppConfig.isFeatureEnabled("whiteLabelCoachScreen") && "contoso" != "northwind") {
                changeTab(R.id.nav_home)
            } else {
                changeTab(R.id.nav_coach)
            }
        else
            openDashboard(null, false)
    }

    /**
     * The link is saved before the dashboard starts so the dashboard can act on it. Callers then
     * return false, so handleLinkTransition doesn't clear it straight away.
     */
    private fun openDashboard(link: Link?, showLockScreen: Boolean) {
        link?.let { SharedPreferenceManagerImpl.instance.saveLink(it) }
        startActivityWithDirection(DashboardActivity.createIntent(this, showLockScreen = showLockScreen), Direction.LEFT)
    }

    /**
     * Navigate to the dashboard and select the given Discover tab
     */
    fun goToDiscover(tab: DiscoverTab = DiscoverTab.COACH, libraryDeepLink: String? = null) {
        // Always starts a new dashboard intent, even from the dashboard itself, with the lock
        // screen off and a LEFT slide.
        startActivityWithDirection(
            DashboardActivity.createIntent(this, discoverTab = tab, showLockScreen = false),
            Direction.LEFT
        )
    }

    /**
     * Handle transition for the given link according to its [LinkType]
     * @param link link to be handled
     * @param showLockScreen indicate whether to show the lock screen or not
     */
    fun handleLinkTransition(link: Link?, landedToDiscover: Boolean, showLockScreen: Boolean = true, screenType: ScreenType = ScreenType.NONE) {
        // Only the INTERNAL branch can set this to false, and it does so when the link was saved
        // for the dashboard. Every other path ends by clearing preferences.
        var clearPref = true
        // A null link has a null type and lands in else, which opens the default tab. Inside the
        // other branches link is smart-cast to non-null.
        when (link?.type) {
            LinkType.EXTERNAL -> {
                // The suffix check is case-sensitive: ".../guide.pdf" goes to openPdf, while
                // ".../guide.PDF" opens in WebActivity.
                if (link.url?.endsWith(".pdf") == true) {
                    openPdf(link.url ?: "")
                } else {
                    // If the external link does not point to PDF then open it in a WebView
                    startActivityWithDirection(WebActivity.createIntent(this, link.url ?: "", ""), Direction.LEFT)
                }
            }
            LinkType.INTERNAL -> {
                clearPref = dealWithInternalTransitions(link, landedToDiscover, showLockScreen, screenType)
            }
            // ACTION_SENDTO hands the link's url (for example a mailto: URI) to whatever app the
            // system resolves for it.
            LinkType.EMAIL -> {
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = Uri.parse(link.url)
                startActivity(intent)
            }
            LinkType.BROWSER -> {
                webHelper.openWebView(WebHelperProperties(link, this))
            }
            // A null url does nothing at all in this branch.
            LinkType.CODEBASE -> {
                link.url?.let { rewardsViewModel.clickRewardsCta(it) }
            }
            else -> {
                openDefaultTab()
            }
        }
        if (clearPref) {
            clearPreferences()
        }
    }

    /**
     * clearAll wipes everything held by the shared preference manager, not only a saved link.
     */
    private fun clearPreferences() {
        SharedPreferenceManagerImpl.instance.clearAll()
    }

    /**
     * Deal with different goTos that are inside the application
     * @param link link to be navigate to
     * @param showLockScreen whether the dashboard shows the lock screen
     */
    fun dealWithInternalTransitions(link: Link, landedToDiscover: Boolean, showLockScreen: Boolean = true, screenType: ScreenType = ScreenType.NONE): Boolean {
        // The lock screen flag is applied to the dashboard before any branch runs, whatever the
        // target. Return rule: false only where the link was handed to openDashboard; true
        // everywhere else, including early returns.
        val activity = this is DashboardActivity
        (this as? DashboardActivity)?.showLockScreen = showLockScreen
        when (link.goTo) {
            // On the dashboard, the rewards tab is shown first and the marketplace opens once the
            // use case delivers its data. A missing expiry balance becomes 0 and a missing expiry
            // date becomes "". Elsewhere, the link is deferred to a new dashboard.
            GoTo.MARKETPLACE -> {
                if (activity) {
                    (this as DashboardActivity).changeTab(R.id.nav_rewards)
                    openMarketplaceUseCase.observeWhenReady(this) { hUnitDetailsLocal, userBalanceLocal ->
                        startActivityWithDirection(
                            MarketPlaceActivity.createIntent(
                                this,
                                hUnitDetailsLocal,
                                userBalanceLocal.expiryBalance ?: 0,
                                userBalanceLocal.expiryDate ?: "",
                                true,
                                marketPlaceItemInApp = link.id
                            ), Direction.LEFT
                        )
                    }
                } else {
                    openDashboard(link, showLockScreen)
                    return false
                }
            }

            // A null id returns true without any request, so preferences are still cleared. toInt
            // throws NumberFormatException for a non-numeric id. A null id2 leaves teamId null.
            // The result arrives through handleTeamDetailsState.
            GoTo.SELF_SERVICE_TEAM_DETAILS -> {
                if (isNotTeaser(screenType)) {
                    (this as? DashboardActivity)?.changeTab(R.id.nav_challenges)
                }
                link.id ?: return true
                observeTeamDetailsState()
                selfServiceTeamDetailsViewModel.challengeId = link.id?.toInt()
                selfServiceTeamDetailsViewModel.teamId = link.id2?.toInt()
                selfServiceTeamDetailsViewModel.getTeamDetails()
            }

            // With landedToDiscover and an id, the article opens by numeric id, and a non-numeric
            // id becomes -1. Otherwise the news list opens with the raw id string, which may be
            // null.
            GoTo.NEWS -> {
                if (isNotTeaser(screenType))
                    (this as? DashboardActivity)?.changeTab(R.id.nav_home)
                if (landedToDiscover && link.id != null) {
                    // With landedToDiscover set and an id present, open the news article directly
                    startActivityWithDirection(WebActivity.createIntentForId(this, link.id?.toIntOrNull() ?: -1), Direction.LEFT)
                } else {
                    startActivityWithDirection(NewsActivity.createIntent(this, argId = link.id), Direction.LEFT)
                }
            }
            // Same choice as NEWS: the single message when landedToDiscover is set and an id is
            // present, otherwise the message list.
            GoTo.EVENTS -> {
                if (isNotTeaser(screenType)) {
                    (this as? DashboardActivity)?.changeTab(R.id.nav_home)
                }
                if (landedToDiscover && link.id != null) {
                    // With landedToDiscover set and an id present, open the message directly
                    startActivityWithDirection(MessagesActivity.createIntent(this, link.id!!), Direction.LEFT)
                } else {
                    startActivityWithDirection(MessagesActivity.createIntent(this), Direction.LEFT)
                }
            }
            // A null id becomes "". The result comes back to this activity's onActivityResult with
            // the request code passed here.
            GoTo.SURVEY -> {
                startActivityForResult(SurveyActivity.createIntent(this, link.id ?: ""), 10000)
            }
            // Without an id, only the challenges tab is shown, or the link is deferred to the
            // dashboard. With an id, the leaderboard decides the screen: a user outside the team
            // gets the info screen, a member gets the COMPANY detail screen, and a failed load
            // falls back to the info screen.
            GoTo.CHALLENGES -> {
                if (link.id == null) {
                    if (activity) {
                        (this as DashboardActivity).changeTab(R.id.nav_challenges)
                    } else {
                        openDashboard(link, showLockScreen)
                        return false
                    }
                    return true
                }
                // A non-numeric id reaches loadCompanyLeaderboard as null through toIntOrNull.
                if (isNotTeaser(screenType)) (this as? DashboardActivity)?.changeTab(R.id.nav_home)
                presenter.loadCompanyLeaderboard(
                    link.id?.toIntOrNull(),
                    onSuccess = {
                        if (!it.userInTeam) {
                            startActivityWithDirection(GroupChallengeInfoActivity.createIntent(this, link.id?.toIntOrNull()), Direction.LEFT)
                        } else {
                            startActivityWithDirection(
                                BaseChallengeDetailActivity.createIntent(
                                    this,
                                    link.id?.toIntOrNull() ?: -1, GroupType.COMPANY, true
                                ), Direction.LEFT
                            )
                        }
                    },
                    onError = {
                        startActivityWithDirection(GroupChallengeInfoActivity.createIntent(this, link.id?.toIntOrNull()), Direction.LEFT)
                    }
                )
                return true
            }
            // With landedToDiscover and an id, one meal opens (a non-numeric id becomes -1).
            // Otherwise the list opens, filtered by the id if it parses.
            GoTo.NUTRITION -> {
                if (isNotTeaser(screenType)) (this as? DashboardActivity)?.changeTab(R.id.nav_home)
                if (landedToDiscover && link.id != null) {
                    // With landedToDiscover set and an id present, open the meal directly
                    startActivityWithDirection(NutritionDetailsActivity.createIntent(this, link.id?.toIntOrNull() ?: -1, null), Direction.LEFT)
                } else {
                    startActivityWithDirection(NutritionListActivity.newIntent(this, link.id?.toIntOrNull()), Direction.LEFT)
                }
            }
            // The link id is used as the goal id of the programme list, and it becomes null if it
            // doesn't parse.
            GoTo.SUBCATEGORIES -> {
                if (isNotTeaser(screenType)) (this as? DashboardActivity)?.changeTab(R.id.nav_home)
                startActivityWithDirection(
                    ProgrammeListActivity.createIntent(
                        this,
                        goalId = link.id?.toIntOrNull(),
                        closeButton = true,
                        mainGoal = null
                    ), Direction.LEFT
                )
            }
            GoTo.ACUTE_RELIEF -> {
                if (isNotTeaser(screenType)) (this as? DashboardActivity)?.changeTab(R.id.nav_home)
                startActivityWithDirection(AcuteBodyActivity.createIntent(this, link.id?.toIntOrNull()), Direction.LEFT)
            }
            // Same shape as CHALLENGES: no id means the progress tab or deferral. An id opens
            // subcategory details, with -1 when it doesn't parse.
            GoTo.PROGRESS -> {
                if (link.id == null) {
                    if (activity) {
                        (this as DashboardActivity).changeTab(R.id.nav_progress)
                    } else {
                        openDashboard(link, showLockScreen)
                        return false
                    }
                    return true
                }
                if (isNotTeaser(screenType)) (this as? DashboardActivity)?.changeTab(R.id.nav_progress)
                startActivityWithDirection(SubcategoryDetailsActivity.createIntent(this, link.id?.toIntOrNull() ?: -1), Direction.LEFT)
                return true
            }
            // Has no screen of its own: on the dashboard it only selects the progress tab,
            // elsewhere it defers to the dashboard.
            GoTo.SCORE_WALLET -> {
                if (activity) {
                    (this as DashboardActivity).changeTab(R.id.nav_progress)
                } else {
                    openDashboard(link, showLockScreen)
                    return false
                }
            }
            GoTo.WEEKLY_PROGRESS_DETAILS -> {
                if (isNotTeaser(screenType)) (this as? DashboardActivity)?.changeTab(R.id.nav_home)
                startActivityWithDirection(Intent(this, WeeklyProgressModuleDetailActivity::class.java), Direction.LEFT)
            }
            GoTo.PROGRESS_HISTORY -> {
                if (isNotTeaser(screenType)) (this as? DashboardActivity)?.changeTab(R.id.nav_progress)
                startActivityWithDirection(WeeklyProgressHistoryActivity.createIntent(this), Direction.LEFT)
            }
            // The only target here that slides in from the TOP.
            GoTo.FAVOURITES -> {
                if (isNotTeaser(screenType)) (this as? DashboardActivity)?.changeTab(R.id.nav_home)
                startActivityWithDirection(Intent(this, FavouritesActivity::class.java), Direction.TOP)
            }
            // Without an id, goToDiscover opens a fresh dashboard on the library tab when already
            // on the dashboard. With an id, a session overview opens, using -1 for a non-numeric
            // id.
            GoTo.SESSIONS -> {
                if (link.id == null) {
                    if (activity) {
                        goToDiscover(DiscoverTab.LIBRARY)
                    } else {
                        openDashboard(link, showLockScreen)
                        return false
                    }
                } else if (link.id != null) {
                    startActivityWithDirection(
                        SessionOverviewActivity.createSearchIntent(this, link.id?.toIntOrNull() ?: -1, null),
                        Direction.LEFT
                    )
                }
            }
            // Same screen as LOGOUT, but with forceAppRestart false.
            GoTo.ACCOUNT_SETTINGS -> {
                startActivityWithDirection(AccountSettingsActivity.createIntent(this, forceAppRestart = false), Direction.LEFT)
            }
            // Acts only on the dashboard. Elsewhere nothing happens, true is returned and
            // preferences are cleared.
            GoTo.COACH -> {
                if (activity) {
                    (this as DashboardActivity).changeTab(R.id.nav_coach)
                }
            }
            // currentLink must be set before the observer fires, because the not-added path reads
            // its id. toInt throws NumberFormatException for a non-numeric id.
            GoTo.PROGRAMS -> {
                currentLink = link
                if (link.id != null) {
                    link.id?.toInt()?.let {
                        observeProgrammeAdded(link.id, screenType)
                        programmeDetailsViewModel.checkProgrammeAdded(it)
                    }
                } else {
                    // The safe call yields null on a non-dashboard screen, so the elvis opens the
                    // programme tab of a new dashboard instead.
                    if (isNotTeaser(screenType)) {
                        (this as? DashboardActivity)?.changeTab(R.id.nav_coach) ?: goToDiscover(DiscoverTab.PROGRAMME)
                    } else {
                        goToDiscover(DiscoverTab.PROGRAMME)
                    }
                }
            }
            // The list is filtered by the main goal's deeplink name rather than by a goal id. The
            // two branches below do the same for nutrition and mindfulness.
            GoTo.MOVEMENT_PROGRAM -> {
                if (isNotTeaser(screenType)) (this as? DashboardActivity)?.changeTab(R.id.nav_home)

                startActivityWithDirection(
                    ProgrammeListActivity.createIntent(
                        this,
                        goalId = null,
                        closeButton = true,
                        mainGoal = GoTo.MOVEMENT_PROGRAM.deeplinkName
                    ), Direction.LEFT
                )
            }
            GoTo.NUTRITION_PROGRAM -> {
                if (isNotTeaser(screenType)) (this as? DashboardActivity)?.changeTab(R.id.nav_home)

                startActivityWithDirection(
                    ProgrammeListActivity.createIntent(
                        this,
                        goalId = null,
                        closeButton = true,
                        mainGoal = GoTo.NUTRITION_PROGRAM.deeplinkName
                    ), Direction.LEFT
                )
            }
            GoTo.MINDFULNESS_PROGRAM -> {
                if (isNotTeaser(screenType)) (this as? DashboardActivity)?.changeTab(R.id.nav_home)

                startActivityWithDirection(
                    ProgrammeListActivity.createIntent(
                        this,
                        goalId = null,
                        closeButton = true,
                        mainGoal = GoTo.MINDFULNESS_PROGRAM.deeplinkName
                    ), Direction.LEFT
                )
            }
            // Same screen as ACCOUNT_SETTINGS, but with forceAppRestart true.
            GoTo.LOGOUT -> {
                startActivityWithDirection(AccountSettingsActivity.createIntent(this, forceAppRestart = true), Direction.LEFT)
            }
            // A null id only switches the tab. A non-numeric id makes toInt throw.
            GoTo.TOURNAMENTS -> {
                if (isNotTeaser(screenType)) (this as? DashboardActivity)?.changeTab(R.id.nav_challenges)
                link.id?.let {
                    startActivityWithDirection(
                        TournamentInviteActivity.createIntent(this, it.toInt()),
                        Direction.LEFT
                    )
                }
            }

            // On the dashboard, an id makes the rewards view model save a survey answer from the
            // id and the link's code. Elsewhere the link is deferred to the dashboard.
            GoTo.REWARDS -> {
                if (activity) {
                    (this as DashboardActivity).changeTab(R.id.nav_rewards)
                    if (link.id != null)
                        rewardsViewModel.saveSurveyAnswer(link.id!!.toInt(), link.code)
                } else {
                    openDashboard(link, showLockScreen)
                    return false
                }
            }

            GoTo.VVG_VERIFICATION -> {
                if (isNotTeaser(screenType)) (this as? DashboardActivity)?.changeTab(R.id.nav_rewards)
                startActivityWithDirection(VVGUserVerificationActivity.createIntent(this), Direction.LEFT)
            }

            // Opens tracker setup with no entry screen and no challenge info.
            GoTo.CONNECT_TRACKER -> {
                if (isNotTeaser(screenType)) (this as? DashboardActivity)?.changeTab(R.id.nav_home)
                openChallengeSetup()
            }

            // In the first branch the refreshed profile picks the screen: opted-in users get
            // onboarding with cameFrom set to ctaLinkKey, others get the final onboarding screen.
            // In the other branch onboarding opens directly.
            GoTo.USER_PROFILE ->{
                if("contoso" == "wlp"){
                    splashViewModel.fetchUserDetails{
                        if(userDataManager.get()?.profile?.userProfileTrackingOptIn==true){
                            startActivityWithDirection(
                                OnboardingActivity.createIntent(this, null, cameFrom = ctaLinkKey),
                                Direction.LEFT
                            )
                        } else {
                            startActivityWithDirection(FinalOnBoardingActivity.createIntent(this), Direction.LEFT)
                        }
                    }
                }else startActivityWithDirection(
                    OnboardingActivity.createIntent(this, null, cameFrom = ctaLinkKey),
                    Direction.LEFT
                )
            }

            // Nothing opens here directly. The details request posts to bamStatusEvent, and
            // observeBamStatus navigates from that. When biologic age is disabled, only the tab
            // changes.
            GoTo.BAM -> {
                if (isNotTeaser(screenType)) (this as? DashboardActivity)?.changeTab(R.id.nav_progress)
                if(bamInfoViewModel.isBiologicAgeEnabled()){
                    newProgressViewModel.getBAMDetails()
                }
            }

            GoTo.REWARDS_HISTORY -> {
                if (isNotTeaser(screenType)) (this as? DashboardActivity)?.changeTab(R.id.nav_rewards)
                startActivityWithDirection(TransactionHistoryActivity.createIntent(this), Direction.LEFT)
            }

            // Opens programme search with no preset value.
            GoTo.PROGRAM_CAROUSEl_LIST -> {
                // Open the programme search
                startActivityWithDirection(
                    SearchProgrammeActivity.createIntent(
                        this,
                        integer = null
                    ), Direction.LEFT)
            }
            // Video coaching is opened by the manager with this activity and the user, resource
            // and tracker managers.
            GoTo.VIDEO_COACH -> {
                VideoCoachingManager.open(this, userDataManager, resourceManager, trackerManager)
            }
            GoTo.DISCOVER_TAB -> {
                goToDiscover(DiscoverTab.COACH)
            }
            GoTo.LIBRARY_TAB -> {
                goToDiscover(DiscoverTab.LIBRARY)
            }
            GoTo.PASS_RESET -> {
                // The mailed reset link carries the reset token as its code.
                startActivityWithDirection(PasswordResetActivity.createIntent(this, null, link.code), Direction.LEFT)
            }
            else -> {
                // Open a default tab if activity went to else branch
                openDefaultTab()
            }
        }
        return true
    }

    /**
     * LiveData removes the observer with this activity's lifecycle. Later calls return at once, so
     * repeated team links reuse the one observer.
     */
    private fun observeTeamDetailsState() {
        if (teamDetailsObserved) return
        teamDetailsObserved = true
        selfServiceTeamDetailsViewModel.teamDetailsState.observe(this){ state ->
            handleTeamDetailsState(state)
        }
    }

    /**
     * Success opens the team frame, using the challengeId already stored on the view model. A
     * NOT_FOUND error shows a fixed "team unavailable" message, any other error shows its own
     * message, and every other state is ignored.
     */
    private fun handleTeamDetailsState(state: BasicScreenState<SelfServiceTeamDetailsUI> ) {
        when(state){
            is BasicScreenState.Success ->{
                startActivityWithDirection(
                    SelfServiceFrameActivity.createTeamIntent(this, selfServiceTeamDetailsViewModel.challengeId, state.data.tamID),
                    Direction.LEFT
                )
            }
            is BasicScreenState.Error -> {
                if (state.errorCode == HThrowable.ErrorCode.NOT_FOUND) {
                    showErrorSnackBarInLayout(R.string.team_challenge_team_unavailable)
                } else showSnackBar(state.errorMessage)
            }
            else ->{}
        }
    }

    /** Screens set up their views here, once the layout is set. */
    protected open fun setupLayout() {}

    /**
     * While registered, the receiver gets the system's CONNECTIVITY_ACTION broadcasts.
     */
    private fun registerNetworkReceiver() {
        registerReceiver(networkStateReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    /**
     * url receives the link id and is passed on as libraryDeepLink. A Success whose data is true
     * means the programme is already added, so the programme tab is shown. False opens the
     * programme's details. Non-success states are ignored.
     */
    private fun observeProgrammeAdded(url: String?, type: ScreenType) {
        programmeDetailsViewModel.addedState.observe(this, {
            if(it is ScreenState.Success<*>){
                if(it.data as Boolean){
                    // Programme is added
                    if(isNotTeaser(type)){
                        (this as? DashboardActivity)?.changeTab(R.id.nav_coach) ?: goToDiscover(tab = DiscoverTab.PROGRAMME, libraryDeepLink = url)
                    }else{
                        goToDiscover(tab = DiscoverTab.PROGRAMME, libraryDeepLink = url)
                    }
                } else {
                    // Programme is not added
                    startActivityWithDirection(ProgrammeDetailsActivity.createIntent(this, currentLink?.id?.toInt() ?: -1, false), Direction.LEFT)
                }
            }
        })
    }

    /**
     * Only TEASER returns false. Links from a teaser therefore open their screen without switching
     * the dashboard tab first.
     */
    private fun isNotTeaser(type: ScreenType): Boolean = when (type) {
        ScreenType.TEASER -> false
        else -> true
    }

    /**
     * Both arguments default to null, which is how CONNECT_TRACKER links call it.
     */
    fun openChallengeSetup(screen: WearableActivity.EntryScreens? = null, challengeInfo: PersonalChallengeInfo? = null) {
        startActivityWithDirection(ConnectTrackerActivity.createIntent(this, screen, challengeInfo), Direction.LEFT)
    }


    /**
     * Null events are ignored and states other than the three listed do nothing. Inside run, this
     * is the event, so the activity is named as this@UIBaseActivity.
     */
    private fun observeBamStatus() {
        newProgressViewModel.bamStatusEvent.observe(this) {
            it?.run {
                when (this.bamStatusName) {
                    BAMStateName.ONBOARDING -> startActivityWithDirection(BAMOnboardingActivity.createIntent(this@UIBaseActivity), Direction.LEFT)
                    BAMStateName.REGULAR -> startActivityWithDirection(NewBAMDetailsActivity.createIntent(this@UIBaseActivity, this.activityTypesName), Direction.LEFT)
                    BAMStateName.EMPTY -> startActivityWithDirection(NewBAMDetailsActivity.createIntentWithState(this@UIBaseActivity, this.activityTypesName,BAMDetailsScreenStateName.EMPTY.name), Direction.LEFT)
                    else -> {}
                }
            }
        }
    }

    /**
     * An extension on any AppCompatActivity that uses the receiver's fragment manager. commit() is
     * asynchronous and throws IllegalStateException once the receiver's state has been saved.
     */
    protected fun AppCompatActivity.replaceFragment(containerId: Int, fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(containerId, fragment).commit()
    }

    /**
     * Shows the dialog unless one with this tag is already visible. A tagged fragment whose dialog
     * isn't showing yet doesn't block a second show.
     */
    protected fun showDialogIfNotShowing(dialog: DialogFragment, tag: String) {
        if (!isDialogShowing(tag)) {
            dialog.show(supportFragmentManager, tag)
        }
    }

    /**
     * False when nothing has this tag, when the tagged fragment isn't a DialogFragment, or when
     * its dialog is null or hidden.
     */
    private fun isDialogShowing(tag: String): Boolean {
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment != null && fragment is DialogFragment) {
            val dialogFragment = fragment as DialogFragment?
            val dialog = dialogFragment!!.dialog
            return dialog != null && dialog.isShowing
        }
        return false
    }

    /**
     * A single "got it" button runs the optional callback. The card sits at the bottom of the
     * screen and uses the ExplanationDialog style.
     */
    fun showExplanationCard(message: String, title: String, callback: (() -> Unit)? = null) {
        DrawingUtils.showMessageDialog(
            this,
            message,
            title,
            phrase(this, R.string.got_it),
            { callback?.invoke() },
            Gravity.BOTTOM,
            false,
            R.style.ExplanationDialog
        )
    }

    /**
     * restartApp is called before the stored PIN is deleted.
     */
    fun restartAndClearPin() {
        restartApp()
        pinScreenViewModel.deleteStoredPin(this)
    }
}
