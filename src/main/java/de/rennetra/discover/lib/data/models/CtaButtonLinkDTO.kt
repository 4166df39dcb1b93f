/*
 * Holds a link's type, absoluteUrl, goTo and id, all nullable strings that must each be passed.
 */
package de.rennetra.discover.lib.data.models

import androidx.annotation.Keep
import androidx.compose.runtime.Stable

@Keep
@Stable
data class CtaButtonLinkDTO(

    val type: String?,

    val absoluteUrl: String?,

    val goTo: String?,

    val id: String?


)
