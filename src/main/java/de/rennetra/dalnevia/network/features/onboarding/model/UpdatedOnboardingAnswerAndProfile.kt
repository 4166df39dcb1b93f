/*
 * Combines required profile statistics with answer selections that may be null.
 */
package de.rennetra.dalnevia.network.features.onboarding.model

import java.util.ArrayList

data class UpdatedOnboardingAnswerAndProfile(
    val statistics: OnBoardProfileData,
    val onboardingAnswers: ArrayList<QuestionRequestData>?
)
