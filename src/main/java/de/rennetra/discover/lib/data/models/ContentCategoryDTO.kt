/*
 * Carries one content category's raw fields; every field is nullable, so a missing entry, nested
 * object or unit list arrives as null.
 */
package de.rennetra.discover.lib.data.models

import androidx.annotation.Keep
import androidx.compose.runtime.Stable

@Stable
@Keep
data class ContentCategoryDTO(
    val categoryType: String?,
    val contentType: String?,
    val title: String?,
    val header: String?,
    val ctaButton: String?,
    val unitDisplayType: UnitDisplayTypeDTO?,
    val contentUnits: List<ContentUnitDTO>?,
    val imgUrl: String?,
    val emptyState: EmptyStateDTO?,
    val ctaButtonLink: CtaButtonLinkDTO?,
)
