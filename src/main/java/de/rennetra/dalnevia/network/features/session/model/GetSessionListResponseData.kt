/*
 * Combines level info, a session list and page data, each nullable on its own, so any one can be
 * null while others are set.
 */
package de.rennetra.dalnevia.network.features.session.model

import de.rennetra.dalnevia.network.features.model.PageResponseData

data class GetSessionListResponseData(
        val levelInfo :ExperienceLevelInfo? ,
        val contentList: ArrayList<GetSessionResponseData>?,
        val page: PageResponseData?
)
