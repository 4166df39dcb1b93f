/*
 * Holds one page of personal challenges with its reassignable Page metadata.
 */
package de.rennetra.dalnevia.challenge.model

import de.rennetra.dalnevia.model.Page

data class PersonalChallengeList(val data: List<PersonalChallenge>, var page: Page)
