/*
 * Groups a category's texts, display type and content units into one Compose-stable value.
 */
package de.rennetra.translator.domain.entities

import androidx.compose.runtime.Stable

@Stable
data class ContentCategory(
    val categoryType: CategoryType?,
    val contentType: ContentType?,
    val title: String?,
    val header: String?,
    val ctaButton: String?,
    val unitDisplayType: UnitDisplayType?,
    val contentUnits: List<ContentUnit>?,
    val paginatedContentUnits: PaginatedContentUnits? = null,
    val imgUrl: String?,
    val emptyState: EmptyState?,
    val ctaButtonLink: CtaButtonLink? = null
)
