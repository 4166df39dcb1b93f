/*
 * Holds one team member's entry: id, name, string values, rank, a me flag and imageURl.
 */
package de.rennetra.dalnevia.challenge.model

data class TeamMember(
    val id: Int,
    val name: String,
    val totalValue: String,
    val dailyValue: String,
    val rank: Int,
    val me: Boolean,
    val imageURl: String
) {
}
