/*
 * Pairs optional button text with a non-null LinkResponseData target.
 */
package de.rennetra.dalnevia.network.features.model

data class CTAButtonDetails(
    val text: String?,
    val linkTo: LinkResponseData
)
