/*
 * Wraps a single nullable onboarding text in a data class.
 */
package de.rennetra.dalnevia.progress.data.model

data class OnBoardingState(
    val onboardingText: String?
)
