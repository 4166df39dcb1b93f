/*
 * Groups a required header with a list of body entries; neither may be null.
 */
package de.rennetra.dalnevia.network.features.marketplace.model

data class UnitInformationResponse(
    val header: InformationHeader,
    val body: List<InformationBody>
)
