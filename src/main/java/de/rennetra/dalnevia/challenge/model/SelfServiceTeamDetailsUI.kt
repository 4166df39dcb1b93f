/*
 * Holds one team's display fields; only scoreTitle can change, and it defaults to null.
 */
package de.rennetra.dalnevia.challenge.model

data class SelfServiceTeamDetailsUI(
        val tamID: Int,
        val title: String,
        val description: String,
        val imageURL: String,
        val score: Double,
        var scoreTitle: String? = null
)
