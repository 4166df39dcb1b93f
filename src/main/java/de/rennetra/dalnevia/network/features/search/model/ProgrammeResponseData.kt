/*
 * Carries the details of one programme in a programme page; every field is nullable, including the
 * added flag.
 */
package de.rennetra.dalnevia.network.features.search.model

data class ProgrammeResponseData(
    val id: Int?,
    val title: String?,
    val description: String?,
    val imageUrl: String?,
    val length: Int?,
    val duration: String?,
    val frequency: Int?,
    val focus: String?,
    val experienceLevel: String?,
    val added: Boolean?
)
