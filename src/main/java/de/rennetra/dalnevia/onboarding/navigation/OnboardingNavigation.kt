/*
 * Routes onboarding navigation requests by the action stored under ACTION_PARAM. The coach action
 * opens the dashboard on its coach tab, sliding in from the left. The dismiss action finishes the
 * hosting activity. Every other request is reported as unhandled. The injected activity context is
 * both the launch context and the activity that gets finished, so it must be an Activity.
 */
package de.rennetra.dalnevia.onboarding.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import dagger.hilt.android.qualifiers.ActivityContext
import de.rennetra.common.navigation.Direction
import de.rennetra.common.navigation.Navigation
import de.rennetra.common.navigation.NavigationParam
import de.rennetra.dalnevia.dashboard.DashboardActivity
import de.rennetra.dalnevia.home.ui.DiscoverTab
import java.util.HashMap
import javax.inject.Inject

class OnboardingNavigation @Inject constructor(@ActivityContext private val activityContext: Context) : Navigation {

    override fun startActivityWithDirection(context: Context, intent: Intent, direction: Direction, requestCode: Int?) {
        super.startActivityWithDirection(context, intent, direction, requestCode)
    }

    override fun navigateTo(params: HashMap<NavigationParam, Any?>): Boolean {
        // A missing entry gives null, which matches neither branch. A non-Action value would throw
        // ClassCastException here.
        val action = params[NavigationParam.ACTION_PARAM] as Action?

        if (action == Action.GO_TO_COACH) {
            startActivityWithDirection(
                    activityContext,
                    DashboardActivity.createIntent(activityContext, DiscoverTab.COACH, true, false),
                    Direction.LEFT
            )
            return true
        } else if (action == Action.DISMISS) {
            (activityContext as Activity).finish()
            return true
        }

        // Returning false tells the caller this navigation did not handle the request.
        return false
    }

    override fun navigateUp(params: HashMap<NavigationParam, Any?>): Boolean {
        return false
    }

    override fun navigateWithParams(params: HashMap<NavigationParam, Any?>): Boolean {
        return false
    }
}
