/*
 * Comparison result from the network, with the status kept as free text.
 */
package de.rennetra.dalnevia.network.features.bam.model

data class BamComparisonDetailsResponseData(
    val comparisonStatus: String?,
    val comparisonText: String?
)
