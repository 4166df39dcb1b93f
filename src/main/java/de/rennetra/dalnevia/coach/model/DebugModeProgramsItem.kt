/*
 * Plain holder for a program's id, short code, order number and title, with no behaviour.
 */
package de.rennetra.dalnevia.coach.model

class DebugModeProgramsItem(
        val id: Int,
        val shortCode: String,
        val orderNumber: Int,
        val title: String
)
