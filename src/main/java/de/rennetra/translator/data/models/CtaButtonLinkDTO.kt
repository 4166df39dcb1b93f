/*
 * Holds a call-to-action link target; every field is nullable.
 */
package de.rennetra.translator.data.models

import androidx.annotation.Keep
import androidx.compose.runtime.Stable

@Keep
@Stable
data class CtaButtonLinkDTO(val type: String?, val absoluteUrl: String?, val goTo: String?, val id: String?)
