/*
 * Represents submitting profile and onboarding answers as loading, success or error, with no
 * question id.
 */
package de.rennetra.dalnevia.onboarding.model

sealed class ProfileAndOnboardingAnswerState {
    object Loading : ProfileAndOnboardingAnswerState()

    data class Success(val leaveOnboarding: Boolean) : ProfileAndOnboardingAnswerState()

    data class Error(val tryAgain: Boolean) : ProfileAndOnboardingAnswerState()
}
