/*
 * Holds a page link with its number, size and element and page totals.
 */
package de.rennetra.translator.domain.entities

import androidx.compose.runtime.Stable

@Stable
data class LinkPage(
    val url: String?,
    val number: Int?,
    val size: Int?,
    val totalElements: Int?,
    val totalPages: Int?
)
