/*
 * Pairs one personal challenge with a UserHealthData value in one object.
 */
package de.rennetra.dalnevia.challenge.model

data class PersonalChallengeDetails(val challenge: PersonalChallenge, val healthData: UserHealthData)
