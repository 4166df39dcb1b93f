/*
 * Read-only value pairing a message and a caption with an Int image ID.
 */
package de.rennetra.dalnevia.bam.model

data class BAMMessageDetails(
    val message: String,
    val caption: String,
    val imageId: Int
)
