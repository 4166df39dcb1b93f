/*
 * Pairs a nullable component name with a nullable size for display.
 */
package de.rennetra.discover.lib.data.models

import androidx.annotation.Keep
import androidx.compose.runtime.Stable

@Keep
@Stable
data class UnitDisplayTypeDTO(
    val component: String?,
    val size: String?,
)
