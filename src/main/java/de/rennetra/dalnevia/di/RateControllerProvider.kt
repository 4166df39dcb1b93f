/*
 * Builds a RateController from the session interactor and tracker resolved out of the Koin module
 * definition, returning a new controller per invocation.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.network.features.session.SessionInteractorInterface
import de.rennetra.dalnevia.sessionflow.ui.view.RateController

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class RateControllerProvider(private val definition: ModuleDefinition) : Function1<ParameterList, RateController> {
    override fun invoke(parameterList: ParameterList): RateController {
        // Resolved by its interface type, so the controller depends only on
        // SessionInteractorInterface and not on a concrete session class.
        val sessionInteractor: SessionInteractorInterface = definition.get()
        val trackerManagerInterface: TrackerManagerInterface = definition.get()

        return RateController(sessionInteractor, trackerManagerInterface)
    }

}
