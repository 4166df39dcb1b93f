/*
 * Wraps one page of personal challenges, with the entries in contentList and the paging details in
 * page.
 */
package de.rennetra.dalnevia.network.features.challenges.model

import de.rennetra.dalnevia.network.features.model.PageResponseData

data class PersonalChallengeListResponseData(
    val contentList: List<PersonalChallengeResponseData>?,
    val page: PageResponseData?
)
