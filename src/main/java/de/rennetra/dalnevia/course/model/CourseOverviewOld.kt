/*
 * Holds a course's id, title and image, with an optional unit count and current unit.
 */
package de.rennetra.dalnevia.course.model

class CourseOverviewOld (
    val id: Int,
    val title: String,
    val image: String,
    val unitCount: Int?,
    val currentUnit: Int?
)
