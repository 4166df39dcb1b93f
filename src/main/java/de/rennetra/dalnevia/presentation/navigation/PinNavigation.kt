/*
 * Maps PIN-screen actions, read from the params map, to the next step: the coach tab of the
 * dashboard, one of two onboarding screens, finishing the current activity, or a logout broadcast.
 * The onboarding screen is chosen from the user data held by the injected user data manager. The
 * boolean result is true only for GO_TO_COACH and GO_TO_ONBOARDING, the two actions that start a
 * new screen. navigateWithParams and navigateUp only return false.
 */
package de.rennetra.dalnevia.presentation.navigation

import android.content.Context
import android.content.Intent

import dagger.hilt.android.qualifiers.ActivityContext

import de.rennetra.common.navigation.Direction
import de.rennetra.common.navigation.Navigation
import de.rennetra.common.navigation.NavigationParam
import de.rennetra.common.navigation.NavigationParam.ACTION_PARAM
import de.rennetra.dalnevia.dashboard.DashboardActivity
import de.rennetra.dalnevia.home.ui.DiscoverTab
import de.rennetra.dalnevia.onboarding.ui.view.CameFrom
import de.rennetra.dalnevia.onboarding.ui.view.OnboardingActivity
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.signup.ui.FinalOnBoardingActivity
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import de.rennetra.pin.lib.navigation.Action

import java.util.HashMap

import javax.inject.Inject

class PinNavigation @Inject constructor(
    @ActivityContext val context: Context,
    private val sharedPreferenceManager: SharedPreferenceManager,
    private val userDataManager: UserDataManagerInterface
) : Navigation {

    override fun navigateTo(params: HashMap<NavigationParam, Any?>): Boolean {
        // A missing entry gives null and falls through to else. A value of another type makes the
        // cast throw ClassCastException.
        val actionParam = params[ACTION_PARAM] as Action?

        when (actionParam) {
            Action.GO_TO_COACH -> {
                startActivityWithDirection(
                    context,
                    DashboardActivity.createIntent(
                        context,
                        DiscoverTab.COACH,
                        true,
                        false
                    ),
                    Direction.LEFT
                )
                return true
            }

            Action.GO_TO_ONBOARDING -> {
                // Only an explicit true counts as opted in. A null user, null profile or null flag
                // all lead to FinalOnBoardingActivity.
                if (userDataManager.get()?.profile?.userProfileTrackingOptIn == true) {
                    startActivityWithDirection(
                        context,
                        OnboardingActivity.createIntent(
                            context, null, CameFrom.ONBOARDING.name
                        ),
                        Direction.LEFT
                    )
                } else {
                    startActivityWithDirection(
                        context,
                        FinalOnBoardingActivity.createIntent(context),
                        Direction.LEFT
                    )
                }
                return true
            }

            // FINISH and GO_BACK run the same finish call, and both return false.
            Action.FINISH -> {
                finishNavigation(context)
                return false
            }

            Action.GO_BACK -> {
                finishNavigation(context)
                return false
            }

            Action.RESET_PIN -> {
                // The intent carries only the action string and no target component, so any
                // receiver registered for that action gets it. This branch neither starts nor
                // finishes an activity.
                context.sendBroadcast(Intent().apply {
                    action = "de.rennetra.dalnevia.logout"
                })
                return false
            }
            else -> return false
        }
    }

    override fun navigateWithParams(params: HashMap<NavigationParam, Any?>): Boolean {
        return false
    }

    override fun navigateUp(params: HashMap<NavigationParam, Any?>): Boolean {
        return false
    }

    fun finishNavigation(context: Context) {
        finishActivity(context)
    }
}
