/*
 * Turns discover-screen navigation requests, passed as maps keyed by NavigationParam, into screen
 * launches. navigateTo reads the content type, ids and session values from the map and dispatches
 * by content type to program, course, session, recipe, category, teaser or event handlers. The
 * category and teaser handlers then dispatch again on a second type string. navigateWithParams and
 * event cards both go through openLink, which hands a Link to the hosting BaseActivity. navigateUp
 * opens program or course details for a result. Every direct activity launch goes through
 * startWithAnimation, which picks slide animations from a direction and switches to
 * startActivityForResult when a request code is given.
 */
package de.rennetra.dalnevia.presentation.navigation

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import ch.css.active365.BuildConfig
import ch.css.active365.R
import dagger.hilt.android.qualifiers.ActivityContext
import de.rennetra.common.navigation.Navigation
import de.rennetra.common.navigation.NavigationParam
import de.rennetra.common.navigation.Direction as NavigationDirection
import de.rennetra.dalnevia.acute.ui.AcuteBodyActivity
import de.rennetra.dalnevia.acute.ui.AcuteTutorialActivity
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.base.ScreenType
import de.rennetra.dalnevia.course.ui.view.CourseDetailsFrameActivity
import de.rennetra.dalnevia.course.ui.view.CourseIntroActivity
import de.rennetra.dalnevia.course.ui.view.CourseListActivity
import de.rennetra.dalnevia.course.ui.view.UnitOverviewActivity
import de.rennetra.dalnevia.dashboard.DashboardActivity
import de.rennetra.dalnevia.favourites.ui.view.FavouritesActivity
import de.rennetra.dalnevia.favourites.ui.view.Filter
import de.rennetra.dalnevia.home.ui.DiscoverTab
import de.rennetra.dalnevia.model.Link
import de.rennetra.dalnevia.news.ui.view.NewsActivity
import de.rennetra.dalnevia.nutrition.ui.view.NutritionDetailsActivity
import de.rennetra.dalnevia.nutrition.ui.view.NutritionListActivity
import de.rennetra.dalnevia.onboarding.ui.view.OnboardingActivity
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.rewards.model.LinkDetail
import de.rennetra.dalnevia.search.ui.view.ProgrammeDetailsActivity
import de.rennetra.dalnevia.search.ui.view.SearchProgrammeActivity
import de.rennetra.dalnevia.sessionflow.ui.view.SessionOverviewActivity
import de.rennetra.dalnevia.signup.ui.FinalOnBoardingActivity
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.SharedPreferenceManagerImpl
import de.rennetra.dalnevia.videocoaching.VideoCoachingManager
import de.rennetra.dalnevia.web.WebActivity
import java.util.HashMap
import javax.inject.Inject

/**
 * Navigation for the discover (home) screens.
 *
 * [navigateTo] handles content-card taps, [navigateWithParams] opens links and
 * [navigateUp] opens program or course details for a content type.
 */
class DiscoverNavigation @Inject constructor(
    @ActivityContext val context: Context,
    val trackerManager: TrackerManagerInterface,
    val userDataManager: UserDataManagerInterface,
    val resourceManager: ResourceManagerInterface,
) : Navigation {

    companion object {}


    /**
     * Dispatches through navigateToContent and returns false whatever the content type, including
     * when nothing matched and nothing was launched.
     */
    override fun navigateTo(params: HashMap<NavigationParam, Any?>): Boolean {
        navigateToContent(params)
        return false
    }

    /**
     * Forwards the whole map to openLink and returns false; nothing opens unless the context is a
     * BaseActivity.
     */
    override fun navigateWithParams(params: HashMap<NavigationParam, Any?>): Boolean {
        openLink(params)
        return false
    }

    /**
     * Opens the details screen for a program or course. Returns true whenever CONTENT_TYPE_PARAM
     * holds a String, even if that string maps to neither type and nothing starts. Returns false
     * only when the value is missing or not a String.
     */
    override fun navigateUp(params: HashMap<NavigationParam, Any?>): Boolean {
        val contentType = params[NavigationParam.CONTENT_TYPE_PARAM] as? String
        val id = params[NavigationParam.ID_PARAM] as? Int
        // A missing or non-Boolean value defaults to false; only the program details intent
        // receives it.
        val showFinishProgramEarly =
            params[NavigationParam.SHOW_FINISH_PROGRAM_EARLY_PARAM] as? Boolean ?: false
        if (contentType != null) {
            when (contentType.toContentTypeName()) {
                // Both branches pass request code 10004, so they go through startActivityForResult
                // and need the context to be an Activity; a missing id becomes -1.
                ContentTypeName.PROGRAM -> startWithAnimation(
                    context,
                    ProgrammeDetailsActivity.createIntent(
                        context,
                        id ?: -1,
                        true,
                        contentType,
                        showFinishProgramEarly
                    ),
                    de.rennetra.dalnevia.base.Direction.LEFT,
                    10004
                )
                ContentTypeName.COURSE -> startWithAnimation(
                    context,
                    CourseDetailsFrameActivity.createIntent(context, id ?: -1),
                    de.rennetra.dalnevia.base.Direction.LEFT,
                    10004
                )

                else -> {}
            }
            return true
        }
        return false
    }

    /**
     * Only delegates to the Navigation default. This class's own launches use startWithAnimation
     * instead, which takes the base Direction rather than the navigation Direction.
     */
    override fun startActivityWithDirection(
        context: Context,
        intent: Intent,
        direction: NavigationDirection,
        requestCode: Int?
    ) {
        super.startActivityWithDirection(context, intent, direction, requestCode)
    }

    /**
     * Routes content-card taps to the matching destination by content type.
     */
    private fun navigateToContent(params: HashMap<NavigationParam, Any?>) {
        // The content type is uppercased before mapping, so lowercase or mixed-case values reach
        // toContentTypeName in upper case; navigateUp maps the string as given.
        val contentType = (params[NavigationParam.CONTENT_TYPE_PARAM] as? String)?.uppercase()
        // Each value is read with a safe cast, so an entry of the wrong type behaves like a
        // missing one and falls to the defaults below.
        val id = params[NavigationParam.ID_PARAM] as? Int
        val type = params[NavigationParam.TYPE_PARAM] as? String
        val url = params[NavigationParam.URL_PARAM] as? String
        val currentSession = params[NavigationParam.CURRENT_SESSION_PARAM] as? Int
        val sessionId = params[NavigationParam.SESSION_ID_PARAM] as? Int
        printLog("Card id: $id and contentType: $contentType", "EA")
        if (contentType != null) {
            when (contentType.toContentTypeName()) {
                ContentTypeName.PROGRAM -> {
                    // With an id, the program session overview opens. A missing currentSession
                    // becomes 1 in the first argument but 0 in the last, and a missing sessionId
                    // becomes 0. Without an id, the program search opens instead.
                    id?.let {
                        startWithAnimation(
                            context,
                            SessionOverviewActivity.createProgramIntent(
                                currentSession ?: 1, context,
                                it,
                                sessionId ?: 0, currentSession ?: 0
                            ),
                            de.rennetra.dalnevia.base.Direction.LEFT,
                            2
                        )
                    } ?: run {
                        openSearch(context)
                    }
                }
                ContentTypeName.COURSE -> {
                    // A missing sessionId becomes 0 and a missing id -1. For example, a map
                    // holding only ID_PARAM = 7 yields createIntent(context, 0, 7, 1, true, true).
                    // Request code 2 routes this launch, like the program one, through
                    // startActivityForResult.
                    startWithAnimation(
                        context,
                        UnitOverviewActivity.createIntent(
                            context, sessionId ?: 0, id
                                ?: -1, 1,
                            closeAfterAllDone = true, true
                        ),
                        de.rennetra.dalnevia.base.Direction.LEFT,
                        2
                    )
                }
                ContentTypeName.SESSION -> {
                    // With no request code, the session overview, like the recipe details below,
                    // starts through plain startActivity; a missing id becomes -1.
                    startWithAnimation(
                        context,
                        SessionOverviewActivity.createSearchIntent(context, id ?: -1, null),
                        de.rennetra.dalnevia.base.Direction.LEFT
                    )
                }
                ContentTypeName.RECIPE -> {
                    startWithAnimation(
                        context,
                        NutritionDetailsActivity.createIntent(context, id ?: -1, null),
                        de.rennetra.dalnevia.base.Direction.LEFT
                    )
                }
                ContentTypeName.CATEGORY -> {
                    // The second TYPE_PARAM string is uppercased before openUnit maps it, unlike
                    // the teaser branch, which passes it unchanged.
                    openUnit(context, id ?: -1, url, type?.uppercase())
                }
                ContentTypeName.TEASER, ContentTypeName.COMPANY_TEASER -> {
                    openTeaser(context, id ?: -1, url, type)
                }
                ContentTypeName.EVENT -> {
                    // Event cards reuse the link path with the same map. openLink reads ID_PARAM
                    // with a String cast, so an Int id becomes null in the link.
                    openLink(params)
                }
                else -> {}
            }
        }
    }

    /**
     * Opens a category destination chosen by its type. A null type returns without launching. Any
     * type not among the listed cases, including one enumValueOrNull yields no value for, opens
     * programme search with the given id.
     */
    fun openUnit(context: Context, id: Int, url: String?, type: String?) {
        if (type == null) return
        when (type.enumValueOrNull<UnitType>()) {
            UnitType.FAVSESSION -> {
                startWithAnimation(
                    context,
                    FavouritesActivity.createIntent(context, Filter.SESSION),
                    de.rennetra.dalnevia.base.Direction.LEFT
                )
            }
            UnitType.FAVRECIPE -> {
                startWithAnimation(
                    context,
                    FavouritesActivity.createIntent(context, Filter.RECIPE),
                    de.rennetra.dalnevia.base.Direction.LEFT
                )
            }
            UnitType.ARTICLES -> {
                startWithAnimation(
                    context,
                    NewsActivity.createIntent(context),
                    de.rennetra.dalnevia.base.Direction.LEFT
                )
            }
            UnitType.RECIPES -> {
                startWithAnimation(
                    context,
                    NutritionListActivity.newIntent(context, null),
                    de.rennetra.dalnevia.base.Direction.LEFT
                )
            }
            UnitType.PAIN -> {
                openAcuteScreen(context)
            }
            // A null url is passed on as an empty string, so the web screen still starts.
            UnitType.LIVECLASS -> {
                startWithAnimation(
                    context,
                    WebActivity.createIntent(context, url ?: "", ""),
                    de.rennetra.dalnevia.base.Direction.LEFT
                )
            }
            else -> {
                startWithAnimation(
                    context,
                    SearchProgrammeActivity.createIntent(context, id),
                    de.rennetra.dalnevia.base.Direction.LEFT
                )
            }
        }
    }

    /**
     * Builds a Link from the map's id, type, absolute URL and go-to target and hands it to the
     * hosting activity. Each must be a String; an entry of another type becomes null. When the
     * context is not a BaseActivity, nothing happens.
     */
    fun openLink(map: HashMap<NavigationParam, Any?>) {
        val id = map[NavigationParam.ID_PARAM] as? String
        val type = map[NavigationParam.TYPE_PARAM] as? String
        val absolutUrl = map[NavigationParam.ABSOLUT_URL_PARAM] as? String
        val goTo = map[NavigationParam.GO_TO_PARAM] as? String
        // True selects ScreenType.TEASER. A missing or non-Boolean value counts as false and gives
        // ScreenType.NONE.
        val isFromTeaser = map[NavigationParam.IS_FROM_TEASER] as? Boolean ?: false
        if (context is BaseActivity) {
            (context as BaseActivity).handleLinkTransition(
                Link(LinkDetail(type, absolutUrl, goTo, id, null)),
                true,
                screenType = if (isFromTeaser) ScreenType.TEASER else ScreenType.NONE
            )
        }
    }

    /**
     * Opens a teaser destination by its type string, mapped as given rather than uppercased. A
     * null or unmapped type reaches the empty else branch and nothing happens.
     */
    fun openTeaser(context: Context, id: Int, url: String?, type: String?) {
        when (type?.enumValueOrNull<TeaserType>()) {
            TeaserType.COURSE -> {
                startWithAnimation(
                    context,
                    CourseIntroActivity.createIntent(context, id),
                    de.rennetra.dalnevia.base.Direction.LEFT
                )
            }
            // The program teaser ignores id and opens search with null, the same launch openSearch
            // makes.
            TeaserType.PROGRAM -> {
                startWithAnimation(
                    context,
                    SearchProgrammeActivity.createIntent(context, null),
                    de.rennetra.dalnevia.base.Direction.LEFT
                )
            }
            TeaserType.RECOMMENDATION -> {
                // Only the "wlp" flavour checks the user's tracking consent first
                if (BuildConfig.FLAVOR == "wlp") {
                    // A missing user or profile counts as no consent, which opens
                    // FinalOnBoardingActivity. With consent, OnboardingActivity opens, the same
                    // screen other flavours open directly.
                    val consent = userDataManager.get()?.profile?.userProfileTrackingOptIn ?: false
                    if (consent) {
                        startWithAnimation(
                            context,
                            OnboardingActivity.createIntent(context),
                            de.rennetra.dalnevia.base.Direction.LEFT
                        )
                    } else {
                        startWithAnimation(
                            context,
                            FinalOnBoardingActivity.createIntent(context),
                            de.rennetra.dalnevia.base.Direction.LEFT
                        )
                    }
                } else {
                    startWithAnimation(
                        context,
                        OnboardingActivity.createIntent(context),
                        de.rennetra.dalnevia.base.Direction.LEFT
                    )
                }
            }
            TeaserType.ACUTE_RELIEF -> {
                openAcuteScreen(context)
            }
            TeaserType.QUALITRAIN -> {
                startWithAnimation(
                    context,
                    WebActivity.createIntent(context, url ?: "", ""),
                    de.rennetra.dalnevia.base.Direction.LEFT
                )
            }
            // Switches the dashboard to its rewards tab instead of starting an activity. When the
            // context is not a DashboardActivity, the tap does nothing.
            TeaserType.REWARD -> {
                (context as? DashboardActivity)?.changeTab(R.id.nav_rewards)
            }
            // Request code 100010 sends this launch through startActivityForResult, so the context
            // must be an Activity.
            TeaserType.CERTIFIED_COURSE -> {
                startWithAnimation(
                    context,
                    CourseListActivity.createIntent(context, certified = true, screenName = "discoverScreen"),
                    de.rennetra.dalnevia.base.Direction.LEFT,
                    100010
                )
            }
            // VideoCoachingManager opens video coaching with the injected managers, outside
            // startWithAnimation.
            TeaserType.VIDEO_COACH -> {
                VideoCoachingManager.open(
                    context,
                    userDataManager,
                    resourceManager,
                    trackerManager,
                )
            }
            else -> {}
        }
    }

    /**
     * Opens programme search with no id. It is also the fallback for program cards that lack an
     * id.
     */
    fun openSearch(context: Context) {
        startWithAnimation(
            context,
            SearchProgrammeActivity.createIntent(context, null),
            de.rennetra.dalnevia.base.Direction.LEFT
        )
    }

    /**
     * Chooses the acute screen by a stored flag. While
     * SharedPreferenceManagerImpl.isOnboardingAcute() is true, the tutorial opens; otherwise the
     * body screen opens. Both receive the tab, which is COACH unless the caller passes another.
     */
    fun openAcuteScreen(context: Context, tab: DiscoverTab = DiscoverTab.COACH) {
        if (SharedPreferenceManagerImpl.isOnboardingAcute()
        ) {
            startWithAnimation(
                context,
                AcuteTutorialActivity.createIntent(context, tab),
                de.rennetra.dalnevia.base.Direction.LEFT
            )
        } else {
            startWithAnimation(
                context,
                AcuteBodyActivity.createIntent(context, tabFocus = tab),
                de.rennetra.dalnevia.base.Direction.LEFT
            )
        }
    }

    /**
     * Launches the intent with a transition picked from the direction. LEFT uses slide_in_right
     * with slide_out_right, and RIGHT uses the left pair. TOP and BOTTOM pair a slide-in with
     * anim_no_slide, and NONE passes no options. Without a request code it calls startActivity.
     * With one, it casts the context to Activity and calls startActivityForResult, so callers
     * passing a code must hold an Activity context.
     */
    private fun startWithAnimation(
        context: Context,
        intent: Intent,
        direction: de.rennetra.dalnevia.base.Direction,
        requestCode: Int? = null
    ) {
        val options: Bundle? = when (direction) {
            de.rennetra.dalnevia.base.Direction.LEFT ->
                ActivityOptions.makeCustomAnimation(
                    context,
                    R.anim.slide_in_right,
                    R.anim.slide_out_right
                ).toBundle()

            de.rennetra.dalnevia.base.Direction.RIGHT ->
                ActivityOptions.makeCustomAnimation(
                    context,
                    R.anim.slide_in_left,
                    R.anim.slide_out_left
                ).toBundle()

            de.rennetra.dalnevia.base.Direction.TOP ->
                ActivityOptions.makeCustomAnimation(
                    context,
                    R.anim.slide_in_up,
                    R.anim.anim_no_slide
                ).toBundle()

            de.rennetra.dalnevia.base.Direction.BOTTOM ->
                ActivityOptions.makeCustomAnimation(
                    context,
                    R.anim.slide_in_down,
                    R.anim.anim_no_slide
                ).toBundle()

            de.rennetra.dalnevia.base.Direction.NONE -> null
        }

        if (requestCode == null) {
            context.startActivity(intent, options)
        } else {
            (context as Activity).startActivityForResult(intent, requestCode, options)
        }
    }
}
