/*
 * Builds a RateDrawer around a RateController obtained from the Koin module definition.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.sessionflow.ui.view.RateController
import de.rennetra.dalnevia.sessionflow.ui.view.RateDrawer

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class RateDrawerProvider(private val definition: ModuleDefinition) : Function1<ParameterList, RateDrawer> {

    override fun invoke(parameterList: ParameterList): RateDrawer {
        // The controller is resolved, not constructed here, so the drawer gets whatever instance
        // the module's RateController definition yields.
        val controller: RateController = definition.get()

        return RateDrawer(controller)
    }

}
