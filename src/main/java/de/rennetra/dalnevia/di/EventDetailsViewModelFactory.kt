/*
 * Builds an EventDetailsViewModel by resolving its five constructor dependencies from the Koin
 * module this factory was created with.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.events.viewmodel.EventDetailsViewModel
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class EventDetailsViewModelFactory(private val module: ModuleDefinition) : (ParameterList) -> EventDetailsViewModel {
    override fun invoke(p1: ParameterList): EventDetailsViewModel {
        // Each module.get() takes its type from the constructor parameter at that position.
        return EventDetailsViewModel(module.get(), module.get(), module.get(), module.get(), module.get())
    }
}
