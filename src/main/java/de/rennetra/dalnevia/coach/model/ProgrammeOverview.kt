/*
 * Plain holder for a programme's id, image URL and title, with no behaviour.
 */
package de.rennetra.dalnevia.coach.model

class ProgrammeOverview (
        val id: Int,
        val imageUrl: String,
        val title: String)
