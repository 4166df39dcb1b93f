/*
 * Holds a link's type and possible targets; every field is nullable.
 */
package de.rennetra.dalnevia.network.features.model

data class LinkResponseData(
    val type: String?,
    val absoluteUrl: String?,
    val goTo: String?,
    val id: String?
)
