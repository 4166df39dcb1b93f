/*
 * Describes a course with optional texts and links, its units, an author, an added flag and a PDF
 * link, and its units default to null.
 */
package de.rennetra.dalnevia.course.model

class Course(
    val id: Int?,
    val title: String?,
    val subTitle: String?,
    val hunit: String?,
    val logoUrl: String?,
    val certifiedCourseLogoUrl: String?,
    val description: String?,
    val quote: String?,
    val units: List<CourseUnit>? = null,
    val author: Author,
    val added: Boolean,
    val pdfUrl: String?
)
