/*
 * Builds a new WearableSetupViewModel with no dependencies on each call, ignoring any parameters
 * passed in.
 */
package de.rennetra.dalnevia.di

import org.koin.core.parameter.ParameterList

object WearableSetupViewModelBean : (ParameterList) -> de.rennetra.dalnevia.wearable.viewmodel.WearableSetupViewModel {
    override fun invoke(parameters: ParameterList) = de.rennetra.dalnevia.wearable.viewmodel.WearableSetupViewModel()
}
