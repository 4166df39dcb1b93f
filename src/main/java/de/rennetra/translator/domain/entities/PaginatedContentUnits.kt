/*
 * Pairs one page of content units with the paging link describing it.
 */
package de.rennetra.translator.domain.entities

import androidx.compose.runtime.Stable

@Stable
data class PaginatedContentUnits(
    val contentUnits: List<ContentUnit>?,
    val linkPage: LinkPage?
)
