/*
 * Bundles the survey list with the user's personal info for onboarding.
 */
package de.rennetra.dalnevia.onboarding.model

import de.rennetra.dalnevia.model.Survey
import de.rennetra.dalnevia.profile.model.PersonalInfo

class OnBoardingSurvey(
    val survey: List<Survey>,
    val profile: PersonalInfo
)
