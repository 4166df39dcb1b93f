/*
 * Pairs a PersonalChallengeInfo with its ActivitiesNameToBeStarted value, and neither may be null.
 */
package de.rennetra.dalnevia.progress.model

import de.rennetra.dalnevia.challenge.model.PersonalChallengeInfo

data class SelectedPersonChallenge(
    val activitiesNameToBeStarted: ActivitiesNameToBeStarted,
    val personalActivityInfo: PersonalChallengeInfo

)
