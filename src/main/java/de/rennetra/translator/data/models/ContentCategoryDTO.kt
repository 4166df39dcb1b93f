/*
 * Carries one content category: titles, display type, plain or paginated units, image, empty state
 * and call-to-action link. Every field is nullable, so consumers must handle any of them being
 * absent.
 */
package de.rennetra.translator.data.models

import androidx.annotation.Keep
import androidx.compose.runtime.Stable

@Keep
@Stable
data class ContentCategoryDTO(
    val categoryType: String?,
    val contentType: String?,
    val title: String?,
    val header: String?,
    val ctaButton: String?,
    val unitDisplayType: UnitDisplayTypeDTO?,
    val contentUnits: List<ContentUnitDTO>?,
    val paginatedContentUnits: PaginatedContentUnitsDTO?,
    val imgUrl: String?,
    val emptyState: EmptyStateDTO?,
    val ctaButtonLink: CtaButtonLinkDTO?
)
