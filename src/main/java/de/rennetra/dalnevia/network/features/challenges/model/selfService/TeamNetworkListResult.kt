/*
 * Groups a non-null list of TeamNetworkResult entries with page data that may be absent.
 */
package de.rennetra.dalnevia.network.features.challenges.model.selfService

import de.rennetra.dalnevia.network.features.model.PageResponseData

data class TeamNetworkListResult(
    val teamDetails: List<TeamNetworkResult>,
    val page: PageResponseData?,
)
