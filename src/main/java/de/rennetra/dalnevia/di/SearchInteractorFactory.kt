/*
 * Creates a SearchInteractor, exposed as its interface, from the RetrofitInstanceProvider bound in
 * the Koin container; the provider is looked up through the captured module definition on each
 * invocation.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.network.features.search.SearchInteractor
import de.rennetra.dalnevia.network.features.search.SearchInteractorInterface
import de.rennetra.dalnevia.network.utils.RetrofitInstanceProvider
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class SearchInteractorFactory(private val moduleDefinition: ModuleDefinition) :
    (ParameterList) -> SearchInteractorInterface {

    override fun invoke(parameters: ParameterList): SearchInteractorInterface {
        return SearchInteractor(moduleDefinition.get<RetrofitInstanceProvider>())
    }
}
