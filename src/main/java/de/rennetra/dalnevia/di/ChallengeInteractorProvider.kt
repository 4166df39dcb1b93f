/*
 * Supplies the ChallengeInteractorInterface binding, so callers see only the interface. Invoking
 * the provider fetches a RetrofitInstanceProvider and a ChallengeConverter from the module
 * definition and returns a ChallengeInteractor built from them.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.network.features.challenges.ChallengeConverter
import de.rennetra.dalnevia.network.features.challenges.ChallengeInteractor
import de.rennetra.dalnevia.network.features.challenges.ChallengeInteractorInterface
import de.rennetra.dalnevia.network.utils.RetrofitInstanceProvider
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class ChallengeInteractorProvider(val definition: ModuleDefinition) :
    (ParameterList) -> ChallengeInteractorInterface {
    override fun invoke(it: ParameterList): ChallengeInteractorInterface {
        val retrofitFactory = definition.get<RetrofitInstanceProvider>()
        // Resolving the converter requires the converter's own dependencies to be registered as
        // well.
        val converter = definition.get<ChallengeConverter>()
        return ChallengeInteractor(
            retrofitFactory,
            converter
        )
    }

}
