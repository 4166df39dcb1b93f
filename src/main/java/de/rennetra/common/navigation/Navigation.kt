/*
 * Defines a navigation contract with three parameter-driven navigation calls, plus shared helpers
 * for finishing an activity and starting one with a directional transition.
 * `startActivityWithDirection` turns a `Direction` into animation options, then starts the intent
 * either plainly or for a result.
 */
package de.rennetra.common.navigation

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import de.rennetra.common.R
import java.util.HashMap

interface Navigation {

    fun navigateWithParams(params: HashMap<NavigationParam, Any?>): Boolean

    fun navigateTo(params: HashMap<NavigationParam, Any?>): Boolean

    fun navigateUp(params: HashMap<NavigationParam, Any?>): Boolean

    /**
     * The cast throws ClassCastException when the context is not an Activity.
     */
    fun finishActivity(context: Context) {
        (context as Activity).finish()
    }

    fun startActivityWithDirection(
        context: Context,
        intent: Intent,
        direction: Direction,
        requestCode: Int? = null
    ) {

        // `NONE` yields null options, so the platform's default transition is used.
        val options: Bundle? = when(direction) {
            Direction.LEFT -> ActivityOptions
                .makeCustomAnimation(context, R.anim.left_enter, R.anim.left_exit)
                .toBundle()
            Direction.RIGHT -> ActivityOptions
                .makeCustomAnimation(context, R.anim.right_enter, R.anim.right_exit)
                .toBundle()
            // Both vertical directions share the `vertical_exit` animation and differ only in
            // their enter animation.
            Direction.TOP -> ActivityOptions
                .makeCustomAnimation(context, R.anim.top_enter, R.anim.vertical_exit)
                .toBundle()
            Direction.BOTTOM -> ActivityOptions
                .makeCustomAnimation(context, R.anim.bottom_enter, R.anim.vertical_exit)
                .toBundle()
            Direction.NONE -> null
        }

        // A request code requires an Activity context, because `startActivityForResult` exists
        // only on Activity.
        if (requestCode == null) {
            context.startActivity(intent, options)
        } else {
            (context as Activity).startActivityForResult(intent,requestCode, options)
        }

    }

}
