/*
 * Creates an EventsViewModel on each invocation, resolving its single dependency from the Koin
 * module held by the factory.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.events.viewmodel.EventsViewModel
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class EventsViewModelFactory(private val module: ModuleDefinition) : (ParameterList) -> EventsViewModel {
    override fun invoke(p1: ParameterList): EventsViewModel {
        return EventsViewModel(module.get())
    }
}
