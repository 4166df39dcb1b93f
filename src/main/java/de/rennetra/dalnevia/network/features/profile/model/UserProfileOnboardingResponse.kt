package de.rennetra.dalnevia.network.features.profile.model

/** GET ehealth/v1/user-profile: the answered onboarding questions and the profile statistics. */
data class UserProfileOnboardingResponse(
    val contentList: List<ContentList>?,
    val answeredUserProfileQuestions: Boolean?,
    val profile: ProfileData?
)
