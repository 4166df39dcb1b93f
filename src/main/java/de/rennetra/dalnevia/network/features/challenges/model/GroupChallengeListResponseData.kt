/*
 * One page of group challenge responses together with its paging information; both may be null.
 */
package de.rennetra.dalnevia.network.features.challenges.model

import de.rennetra.dalnevia.network.features.model.PageResponseData

data class GroupChallengeListResponseData(
    val contentList: List<GroupChallengeResponseData>?,
    val page: PageResponseData?
)
