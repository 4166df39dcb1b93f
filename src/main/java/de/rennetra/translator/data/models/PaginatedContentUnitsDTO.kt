/*
 * Holds a page of content units and its link page; both may be null.
 */
package de.rennetra.translator.data.models

import androidx.annotation.Keep
import androidx.compose.runtime.Stable

@Keep
@Stable
data class PaginatedContentUnitsDTO(
    val contentUnits: List<ContentUnitDTO>?,
    val linkPage: LinkPageDTO?
)
