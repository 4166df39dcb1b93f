/*
 * A stateless object that returns a new WearableSetupTutorialViewModel on every invoke, drawing no
 * dependencies from the registry.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.wearable.viewmodel.WearableSetupTutorialViewModel
import org.koin.core.parameter.ParameterList

internal object WearableSetupTutorialViewModelCreator : (ParameterList) -> WearableSetupTutorialViewModel {

	override fun invoke(it: ParameterList): WearableSetupTutorialViewModel = WearableSetupTutorialViewModel()
}
