/*
 * Builds an AcuteViewModel from a shared preferences manager and a tracker, both resolved from the
 * Koin module definition. Implementing Function1 lets an instance stand in for a definition lambda
 * that takes a ParameterList.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.acute.viewmodel.AcuteViewModel
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.utils.SharedPreferenceManager

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class AcuteViewModelProvider(private val definition: ModuleDefinition) : Function1<ParameterList, AcuteViewModel> {

    override fun invoke(parameterList: ParameterList): AcuteViewModel {
        // The declared type is what tells get() which definition to resolve. Without it, the call
        // could not infer its type.
        val sharedPreferences:SharedPreferenceManager = definition.get()
        val tracker:TrackerManagerInterface = definition.get()

        return AcuteViewModel(sharedPreferences, tracker)
    }

}
