/*
 * Builds a SkipViewModel on each invoke with a single collaborator: the SessionInteractorInterface
 * that the chain on the stored ModuleDefinition returns for a request naming that class, with an
 * empty parameter definition.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.network.features.session.SessionInteractorInterface
import de.rennetra.dalnevia.sessionflow.viewmodel.SkipViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class SkipViewModelFactory(private val definition: ModuleDefinition) :
        (ParameterList) -> SkipViewModel {

    override fun invoke(it: ParameterList): SkipViewModel {
        return SkipViewModel(
                definition.c()
                        .c()
                        .n(InstanceRequest(clazz = SessionInteractorInterface::class, parameters = emptyParameterDefinition()))
        ) as SkipViewModel
    }

}
