/*
 * Describes one course unit by its order number, PDF link, title, and done and locked flags.
 */
package de.rennetra.dalnevia.course.model

class CourseUnit(
    val id: Int,
    val orderNo: Int,
    val pdf: String,
    val title: String,
    val done: Boolean,
    val locked: Boolean
)
