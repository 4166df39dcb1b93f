/*
 * Wraps a list of personal activities; the list itself may be null.
 */
package de.rennetra.dalnevia.network.features.progress.model

data class PersonalChallengesResponseData(
   val personalActivities: List<PersonalActivity>?
)
