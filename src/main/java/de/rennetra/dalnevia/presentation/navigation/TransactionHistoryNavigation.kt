/*
 * Opens the transaction history screen with a slide-in animation on every navigateTo call,
 * whatever action the params hold. openTransactionHistory pulls values out of the params map and
 * builds the intent. startWithTransition then turns a Direction into an animation bundle and
 * starts the activity. navigateTo always returns false, as do navigateWithParams and navigateUp.
 */
package de.rennetra.dalnevia.presentation.navigation

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle

import ch.css.active365.R

import dagger.hilt.android.qualifiers.ActivityContext

import de.rennetra.common.navigation.Navigation
import de.rennetra.common.navigation.NavigationParam
import de.rennetra.common.navigation.NavigationParam.ABSOLUT_URL_PARAM
import de.rennetra.common.navigation.NavigationParam.GO_TO_PARAM
import de.rennetra.common.navigation.NavigationParam.ID_PARAM
import de.rennetra.common.navigation.NavigationParam.TYPE_PARAM
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.rewards.ui.activity.TransactionHistoryActivity

import java.util.HashMap

import javax.inject.Inject

class TransactionHistoryNavigation @Inject constructor(
    @ActivityContext val context: Context
) : Navigation {

    override fun navigateTo(params: HashMap<NavigationParam, Any?>): Boolean {
        openTransactionHistory(params)
        return false
    }

    override fun navigateWithParams(params: HashMap<NavigationParam, Any?>): Boolean {
        return false
    }

    override fun navigateUp(params: HashMap<NavigationParam, Any?>): Boolean {
        return false
    }

    private fun openTransactionHistory(
        params: HashMap<NavigationParam, Any?>,
    ) {
        // Each lookup keeps the value only when it has the expected type. A missing or wrongly
        // typed entry becomes null instead of throwing.
        val id = params[ID_PARAM].let {
            if (it is Int) {
                it
            } else null
        }
        val type = params[TYPE_PARAM].let {
            if (it is String) {
                it
            } else null
        }

        // This is null when the entry is missing or not a String, and it is handed to
        // TransactionHistoryActivity.createIntent as is.
        val absoluteUrl = params[ABSOLUT_URL_PARAM] as? String

        val requestCode = params[GO_TO_PARAM].let {
            if (it is Int) {
                it
            } else null
        }

        // No request code is passed, so the default null makes startWithTransition use a plain
        // startActivity.
        startWithTransition(
            context,
            TransactionHistoryActivity.createIntent(context, absoluteUrl),
            Direction.LEFT,
        )
    }

    // Starts the activity with the slide animation for the given direction,
    // for a result when a request code is given.
    private fun startWithTransition(
        context: Context,
        intent: Intent,
        direction: Direction,
        requestCode: Int? = null,
    ) {
        // For example, LEFT brings the new screen in with slide_in_right and moves the old one out
        // with slide_out_right. TOP and BOTTOM keep the old screen in place with anim_no_slide.
        // Because the when is used as a value, any new Direction value needs its own branch here.
        val options: Bundle? = when (direction) {
            Direction.LEFT -> ActivityOptions.makeCustomAnimation(
                context, R.anim.slide_in_right, R.anim.slide_out_right
            ).toBundle()

            Direction.RIGHT -> ActivityOptions.makeCustomAnimation(
                context, R.anim.slide_in_left, R.anim.slide_out_left
            ).toBundle()

            Direction.TOP -> ActivityOptions.makeCustomAnimation(
                context, R.anim.slide_in_up, R.anim.anim_no_slide
            ).toBundle()

            Direction.BOTTOM -> ActivityOptions.makeCustomAnimation(
                context, R.anim.slide_in_down, R.anim.anim_no_slide
            ).toBundle()

            // Null options leave the platform's default activity transition in place.
            Direction.NONE -> null
        }
        if (requestCode == null) {
            context.startActivity(intent, options)
        } else {
            (context as Activity).startActivityForResult(intent, requestCode, options)
        }
    }
}
