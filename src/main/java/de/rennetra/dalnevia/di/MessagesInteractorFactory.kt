/*
 * Supplies a MessagesInteractorImpl wherever the MessagesInteractor interface is requested,
 * resolving its one dependency from the held Koin module.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.network.features.messages.MessagesInteractor
import de.rennetra.dalnevia.network.features.messages.MessagesInteractorImpl
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

/**
 * The declared return type is the interface, so callers only see MessagesInteractor.
 */
class MessagesInteractorFactory(private val module: ModuleDefinition) : (ParameterList) -> MessagesInteractor {
    override fun invoke(p1: ParameterList): MessagesInteractor {
        return MessagesInteractorImpl(module.get())
    }
}
