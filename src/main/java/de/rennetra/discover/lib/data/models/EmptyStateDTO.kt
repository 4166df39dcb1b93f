/*
 * Holds a nullable title and subtitle as an immutable value with generated equality and copy.
 */
package de.rennetra.discover.lib.data.models

import androidx.annotation.Keep
import androidx.compose.runtime.Stable

@Keep
@Stable
data class EmptyStateDTO(
    val title: String?,
    val subtitle: String?
)
