/*
 * Holds the image, name and profession shown for the author of a course.
 */
package de.rennetra.dalnevia.course.model

class Author(
    val image: String,
    val name: String,
    val profession: String
)
