/*
 * Groups one page of programme entries with paging data and experience-level information.
 */
package de.rennetra.dalnevia.network.features.search.model

import de.rennetra.dalnevia.network.features.model.PageResponseData
import de.rennetra.dalnevia.network.features.session.model.ExperienceLevelInfo

/**
 * All three fields may be null.
 */
data class ProgrammeListResponseData(
    val levelInfo: ExperienceLevelInfo?,
    val page: PageResponseData?,
    val contentList: ArrayList<ProgrammeResponseData>?
)
