package com.dalnevia.coaches.extensions

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Registers an enabled back-press callback bound to [owner]'s lifecycle
 * that runs [action] when back is pressed.
 */
inline fun <R> FragmentActivity.addOnBackPressedAction(
    owner: Fragment,
    crossinline action: () -> R,
) {
    // Created enabled; removal follows owner's lifecycle, so the action stops firing once the
    // fragment is destroyed.
    val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            action()
        }
    }
    onBackPressedDispatcher.addCallback(owner, callback)
}
