/*
 * Header block for information screens; every field, including nested metadata, may be null.
 */
package de.rennetra.dalnevia.network.features.marketplace.model

data class InformationHeader(val title: String?, val description: String?, val imageUrl: String?, val metadata: InformationMetadata?)
