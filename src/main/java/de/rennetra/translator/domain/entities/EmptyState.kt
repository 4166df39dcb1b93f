/*
 * Holds the optional title and subtitle shown when a list is empty.
 */
package de.rennetra.translator.domain.entities

import androidx.compose.runtime.Stable

@Stable
data class EmptyState(
    val title: String?,
    val subtitle: String?
)
