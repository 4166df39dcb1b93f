/*
 * Supplies HelpViewModel through a factory, so every injection gets a new instance built from the
 * resource manager and shared-preference manager that other modules register.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.profile.viewModel.HelpViewModel
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import org.koin.dsl.context.ModuleDefinition

internal object HelpModule : (ModuleDefinition) -> Unit {

    override fun invoke(module: ModuleDefinition) = module.declareBeans()

    private fun ModuleDefinition.declareBeans() {
        factory { HelpViewModel(get<ResourceManagerInterface>(),get<SharedPreferenceManager>()) }
    }
}
