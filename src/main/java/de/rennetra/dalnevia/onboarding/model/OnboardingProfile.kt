/*
 * Holds mutable, optional profile answers collected during onboarding.
 */
package de.rennetra.dalnevia.onboarding.model

import de.rennetra.dalnevia.profile.model.Gender

data class OnboardingProfile(
    var birthYear: Int? = null,
    var height: Int? = null,
    var weight: Int? = null,
    var gender: Gender? = null,
    var cookieTrackingOptIn: Boolean? = false,
    var crashTrackingOptIn: Boolean? = false,
    var userProfileTrackingOptIn: Boolean? = false,
)
