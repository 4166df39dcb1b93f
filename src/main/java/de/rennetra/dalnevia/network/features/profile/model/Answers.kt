/*
 * One answer option, holding its numeric id, short code and display text.
 */
package de.rennetra.dalnevia.network.features.profile.model

data class Answers(
    val id: Int,
    val shortCode:String,
    val text:String
)
