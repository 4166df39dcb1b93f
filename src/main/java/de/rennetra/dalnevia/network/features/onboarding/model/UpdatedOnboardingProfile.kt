/*
 * Wraps only the profile statistics, with no answer selections attached.
 */
package de.rennetra.dalnevia.network.features.onboarding.model

data class UpdatedOnboardingProfile(
    val statistics: OnBoardProfileData
)
