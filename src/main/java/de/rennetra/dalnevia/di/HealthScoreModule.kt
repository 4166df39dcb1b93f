/*
 * Registers a factory that builds a new HealthScoreViewModel on each request. Its progress
 * interactor and common utilities are resolved by interface from other modules in the same Koin
 * container, so those bindings decide the implementations.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.healthscore.viewmodel.HealthScoreViewModel
import de.rennetra.dalnevia.network.features.progress.ProgressInteractorInterface
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import org.koin.dsl.context.ModuleDefinition

internal object HealthScoreModule : (ModuleDefinition) -> Unit {

    override fun invoke(module: ModuleDefinition) = module.declareBeans()

    private fun ModuleDefinition.declareBeans() {
        factory {
            HealthScoreViewModel(
                get<ProgressInteractorInterface>(),
                get<CommonUtilsInterface>()
            )
        }
    }
}
