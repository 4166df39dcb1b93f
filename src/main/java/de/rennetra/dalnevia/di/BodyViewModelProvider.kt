/*
 * Builds a BodyViewModel around the tracker resolved from the Koin module definition, creating a
 * new view model on each invocation.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.body.viewmodel.BodyViewModel

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class BodyViewModelProvider(private val definition: ModuleDefinition) : Function1<ParameterList, BodyViewModel> {

    override fun invoke(parameterList: ParameterList): BodyViewModel {
        // Resolution fails if the module holds no TrackerManagerInterface definition.
        val trackerManagerInterface: TrackerManagerInterface = definition.get()

        return BodyViewModel(trackerManagerInterface)
    }

}
