/*
 * The layout calls one no-argument method per button, so the screen reacts without holding the
 * views.
 */
package de.rennetra.dalnevia.signup.ui

/**
 * Clicks of the introduction screen's two buttons, handed on by its data binding
 * (activity_introduction): sign up (primary) and log in (secondary).
 */
interface IntroductionViewsCallback {
    fun onSignUpClicked()
    fun onLoginClicked()
}
