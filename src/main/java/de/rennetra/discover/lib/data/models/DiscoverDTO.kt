/*
 * Pairs two nullable lists, contentTabs of ContentTaDTO and contentCategories of
 * ContentCategoryDTO, and either may be absent.
 */
package de.rennetra.discover.lib.data.models

import androidx.annotation.Keep
import androidx.compose.runtime.Stable

@Keep
@Stable
data class DiscoverDTO(
    val contentTabs: List<ContentTaDTO>?,
    val contentCategories: List<ContentCategoryDTO>?
)
