/*
 * Groups content categories and content tabs into one result. Either list may be null, so callers
 * must tell a missing list apart from an empty one.
 */
package de.rennetra.discover.lib.domain.entities

import androidx.compose.runtime.Stable
import de.rennetra.translator.domain.entities.ContentCategory
import de.rennetra.translator.domain.entities.ContentTab

@Stable
data class Discover(
    val contentCategories: List<ContentCategory>?,
    val contentTabs: List<ContentTab>?,
)
