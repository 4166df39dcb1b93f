/*
 * The layout calls this single no-argument method when that button is clicked.
 */
package de.rennetra.dalnevia.signup.ui

/**
 * Clicks of the sign-up screen that NewAccountActivity handles: the Google sign-up button.
 */
interface NewAccountViewsCallback {
    fun onGoogleSignUpClicked()
}
