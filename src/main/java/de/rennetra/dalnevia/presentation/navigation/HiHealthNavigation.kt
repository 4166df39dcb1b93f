/*
 * Turns a HiHealth navigation action, read from the params map, into starting or finishing an
 * activity on the injected activity context. navigateTo is the only method that acts, while
 * navigateWithParams and navigateUp just return false. Web pages open through WebActivity. Receipt
 * submission opens WebViewActivity and then closes the current screen.
 */
package de.rennetra.dalnevia.presentation.navigation

import android.app.Activity
import android.content.Context

import dagger.hilt.android.qualifiers.ActivityContext

import de.rennetra.common.navigation.Direction
import de.rennetra.common.navigation.Navigation
import de.rennetra.common.navigation.NavigationParam
import de.rennetra.common.navigation.NavigationParam.ACTION_PARAM
import de.rennetra.common.navigation.NavigationParam.ID_PARAM
import de.rennetra.common.navigation.NavigationParam.URL_PARAM
import de.rennetra.hihealth.lib.navigation.Action
import de.rennetra.hihealth.lib.presentation.ui.WebViewActivity
import de.rennetra.dalnevia.web.WebActivity

import java.util.HashMap

import javax.inject.Inject

class HiHealthNavigation @Inject constructor(
    @ActivityContext val context: Context
) : Navigation {

    override fun navigateTo(params: HashMap<NavigationParam, Any?>): Boolean {
        // The value is cast with as. A missing entry gives null and falls through to else, while a
        // value of another type throws ClassCastException.
        val actionParam: Action? = params[ACTION_PARAM] as Action?

        return when (actionParam) {
            // FINISH is the only branch that returns true.
            Action.FINISH -> {
                finishNavigation(context)
                true
            }

            Action.SEE_FULL_LIST -> {
                // A missing or non-String URL becomes an empty string in openWebPage, so
                // WebActivity is still started.
                openWebPage(params[URL_PARAM] as? String)
                false
            }

            Action.LEARN_MORE -> {
                openWebPage(params[URL_PARAM] as? String)
                false
            }

            Action.SUBMIT_RECEIPTS -> {
                val url = "https://web.hi.health?source=dalnevia-app"

                (params[ID_PARAM] as? String)?.let { id ->
                    startActivityWithDirection(
                        context,
                        WebViewActivity.createIntent(context, url, id),
                        Direction.LEFT
                    )

                    (context as Activity).finish()
                }
                false
            }

            else -> {
                false
            }
        }
    }

    override fun navigateWithParams(params: HashMap<NavigationParam, Any?>): Boolean {
        return false
    }

    override fun navigateUp(params: HashMap<NavigationParam, Any?>): Boolean {
        return false
    }

    private fun openWebPage(url: String?) {
        startActivityWithDirection(
            context,
            WebActivity.createIntent(context, url ?: "", ""),
            Direction.LEFT
        )
    }

    private fun finishNavigation(context: Context) {
        finishActivity(context)
    }
}
