/*
 * Raw biologic age details from the network; every field is nullable, and BAMConverter supplies
 * defaults.
 */
package de.rennetra.dalnevia.network.features.bam.model

data class BAMDetailsResponseData(
    val biologicAgeYear: Int?,
    val biologicAgeMonth: Int?,
    val differentAgeYear: Int?,
    val differentAgeMonth: Int?,
    val lastCalculation: String?,
    val biologicAgeComparisonResult: BamComparisonDetailsResponseData?,
    val outdated: Boolean?
)
