/*
 * Details one unit with its order, title and description, plus a list of routines that can be
 * replaced.
 */
package de.rennetra.dalnevia.course.model

class UnitDetails(
    val id: Int,
    val orderNo: Int,
    val title: String,
    val description: String,
    var routines: List<UnitRoutine>
)
