/*
 * Pairs an InformationHeader with its list of InformationBody entries.
 */
package de.rennetra.dalnevia.marketplace.model

data class UnitInformation(val header: InformationHeader, val body:List<InformationBody>)
