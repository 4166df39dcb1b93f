/*
 * Same fields as InformationBody, but as a data class with value equality and copy.
 */
package de.rennetra.dalnevia.marketplace.model

data class InformationHeader(
    val title: String,
    val description: String,
    val imageUrl: String,
    val metadata: InformationMetadata
)
