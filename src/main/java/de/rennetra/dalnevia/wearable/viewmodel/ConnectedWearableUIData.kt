/*
 * Bundles the four screen sections that updateDataSource rebuilds together and publishes as one
 * value.
 */
package de.rennetra.dalnevia.wearable.viewmodel

import de.rennetra.hdl.ui.theme.components.cards.properties.InfoCardProperties

data class ConnectedWearableUIData(
    val infoCard: InfoCardProperties,
    val flowData: TrackerConnectionFlowUIData,
    val noUpdateData: DataNotUpToDate,
    val otherUIData: ConnectedTrackersOthersUIData
)
