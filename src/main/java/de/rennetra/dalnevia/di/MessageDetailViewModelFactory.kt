/*
 * Builds a MessageDetailViewModel from two dependencies looked up in the Koin module passed at
 * construction, returning a new instance on each call.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.messages.viewmodel.MessageDetailViewModel
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class MessageDetailViewModelFactory(private val module: ModuleDefinition) : (ParameterList) -> MessageDetailViewModel {
    override fun invoke(p1: ParameterList): MessageDetailViewModel {
        return MessageDetailViewModel(module.get(), module.get())
    }
}
