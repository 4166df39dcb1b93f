/*
 * Holds one content item's display data as an immutable data class, with every property nullable
 * and linkDto nesting a CtaButtonLinkDTO.
 */
package de.rennetra.discover.lib.data.models

import androidx.annotation.Keep
import androidx.compose.runtime.Stable

/**
 * Keep stops code shrinking from removing the class. The first eight properties have no defaults
 * and must be passed. Blocked defaults to false and the rest default to null.
 */
@Keep
@Stable
data class ContentUnitDTO(
    val id: Int?,
    val title: String?,
    val body: String?,
    val tag: String?,
    val icons: List<String>?,
    val chips: List<ChipDTO>?,
    val imgUrl: String?,
    val externalUrl: String?,
    val teaserImgUrl: String? = null,
    val subtitle: String? = null,
    val type: String? = null,
    val header: String? = null,
    val currentSession: Float? = null,
    val totalSession: Float? = null,
    val blocked: Boolean? = false,
    val stateText: String? = null,

    val sessionId: Int? = null,
    val hunits:String?=null,

    val linkDto: CtaButtonLinkDTO? = null,
)
