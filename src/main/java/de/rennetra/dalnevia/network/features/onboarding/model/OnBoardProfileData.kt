/*
 * Groups profile values and three tracking opt-in flags; every field is mutable and nullable, so
 * any may be unset.
 */
package de.rennetra.dalnevia.network.features.onboarding.model

data class OnBoardProfileData(
    var birthYear: Int?,
    var birthday: String?,
    var height: Int?,
    var weight: Int?,
    var gender: String?,
    var cookieTrackingOptIn: Boolean?,
    var crashTrackingOptIn: Boolean?,
    var userProfileTrackingOptIn: Boolean?
)
