/*
 * One question, holding its id, short code and text together with its answers.
 */
package de.rennetra.dalnevia.network.features.profile.model

data class ContentList(
    val id      :Int,
    val shortCode  :String,
    val text      :String,
    val answers  :List<Answers>

)
