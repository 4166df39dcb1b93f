/*
 * Describes one routine in a unit, typed by CommonUtils.CourseSessionType. Its lock and done flags
 * can change after creation, and done defaults to false but may be null.
 */
package de.rennetra.dalnevia.course.model

import de.rennetra.dalnevia.utils.CommonUtils

class UnitRoutine(
    val id: Int,
    val type: CommonUtils.CourseSessionType,
    val title: String,
    val imageUrl: String,
    val duration: String,
    var lock: Boolean,
    var done: Boolean? = false
)
