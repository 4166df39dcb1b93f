/*
 * Holds two optional texts: an empty-state message and a next-update note.
 */
package de.rennetra.dalnevia.progress.data.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class EmptyState(
    val emptyStateText: String?,
    val nextUpdateText: String?
)
