/*
 * Plain holder of a title, a description, an image URL and metadata, without generated equality or
 * copy methods.
 */
package de.rennetra.dalnevia.marketplace.model

class InformationBody (
    val title: String,
    val description: String,
    val imageUrl: String,
    val metadata: InformationMetadata
)
