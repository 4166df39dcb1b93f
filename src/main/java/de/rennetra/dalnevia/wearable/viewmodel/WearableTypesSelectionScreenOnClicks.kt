/*
 * The two clicks that WearableTypesSelectionViewModel.handleClick turns into navigation.
 */
package de.rennetra.dalnevia.wearable.viewmodel

sealed class WearableTypesSelectionScreenOnClicks {
    object ClickConnectByWearable: WearableTypesSelectionScreenOnClicks()
    object ClickConnectByMobile: WearableTypesSelectionScreenOnClicks()
}
