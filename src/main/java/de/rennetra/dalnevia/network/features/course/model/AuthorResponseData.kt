/*
 * Carries a course author's name, job title and image URL, all nullable.
 */
package de.rennetra.dalnevia.network.features.course.model

data class AuthorResponseData(
    val name: String?,
    val jobTitle: String?,
    val imageUrl: String?
)
