/*
 * Constructs a MessagesViewModel by resolving its three constructor arguments from the stored Koin
 * module, in constructor-parameter order.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.messages.viewmodel.MessagesViewModel
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class MessagesViewModelFactory(private val module: ModuleDefinition) : (ParameterList) -> MessagesViewModel {
    override fun invoke(p1: ParameterList): MessagesViewModel {
        return MessagesViewModel(module.get(), module.get(), module.get())
    }
}
