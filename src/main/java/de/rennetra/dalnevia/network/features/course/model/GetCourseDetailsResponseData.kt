/*
 * Course details: the summary fields plus description, quote, units, author, an added flag and a
 * PDF URL, all nullable.
 */
package de.rennetra.dalnevia.network.features.course.model

data class GetCourseDetailsResponseData(
    val id: Int?,
    val title: String?,
    val subTitle: String?,
    val hunit: String?,
    val logoUrl: String?,
    val certifiedCourseLogoUrl: String?,
    val description: String?,
    val quote: String?,
    val units: ArrayList<UnitResponseData>?,
    val author: AuthorResponseData?,
    val added: Boolean?,
    val pdfUrl: String?
)
