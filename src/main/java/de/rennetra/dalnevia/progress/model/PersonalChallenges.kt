/*
 * Wraps a nullable list of PersonalChallengeInfo, so null differs from empty.
 */
package de.rennetra.dalnevia.progress.model

import de.rennetra.dalnevia.challenge.model.PersonalChallengeInfo

data class PersonalChallenges(

    val personalActivities: java.util.ArrayList<PersonalChallengeInfo>?

)
