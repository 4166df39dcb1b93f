/*
 * Holds title and subtitle text for an empty state, both nullable.
 */
package de.rennetra.translator.data.models

import androidx.annotation.Keep
import androidx.compose.runtime.Stable

@Keep
@Stable
data class EmptyStateDTO(val title: String?, val subtitle: String?)
