/*
 * Carries nullable component and size strings; @Keep stops shrinkers removing the class.
 */
package de.rennetra.translator.data.models

import androidx.annotation.Keep
import androidx.compose.runtime.Stable

@Keep
@Stable
data class UnitDisplayTypeDTO(
    val component: String?,
    val size: String?
)
