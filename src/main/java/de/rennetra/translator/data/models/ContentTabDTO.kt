/*
 * Internal pair of a nullable tab identifier and title, protected from renaming by @Keep.
 */
package de.rennetra.translator.data.models

import androidx.annotation.Keep
import androidx.compose.runtime.Stable

@Keep
@Stable
internal data class ContentTabDTO(
    val tabIdentifier: String?,
    val tabTitle: String?,
)
