/*
 * Pairs profile data with survey answers, as filled in by convertToOnboarding from profile rows.
 */
package de.rennetra.dalnevia.profile.model

import de.rennetra.dalnevia.network.features.profile.model.ProfileData

data class OnBoardingSurveyAndProfile(
    var profileData: ProfileData?,
    var surveyData: List<QuesMultiAnswer>?
)
