/*
 * Holds a nullable chip value and its value type; @Keep stops shrinkers from renaming them.
 */
package de.rennetra.translator.data.models

import androidx.annotation.Keep
import androidx.compose.runtime.Stable

@Keep
@Stable
data class ChipDTO(
    val valueType: String?,
    val value: String?
    )
