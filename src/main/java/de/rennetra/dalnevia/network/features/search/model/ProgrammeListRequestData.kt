/*
 * Holds the filters for a programme list request; length range and page are required, categories
 * optional.
 */
package de.rennetra.dalnevia.network.features.search.model

import de.rennetra.dalnevia.network.features.model.PageResponseData

data class ProgrammeListRequestData(
        val lengthRange: ArrayList<Int>,
        val mainCategoryShort: String?,
        val subCategoryId: Int?,
        val page: PageResponseData
)
