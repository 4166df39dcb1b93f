/*
 * Registers two Koin factory definitions, so each lookup of DiscoverViewModel or RateUsViewModel
 * builds a new instance with its dependencies resolved from the container.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.dashboard.viewmodel.RateUsViewModel
import de.rennetra.dalnevia.home.viewmodel.DiscoverViewModel
import org.koin.dsl.context.ModuleDefinition

object DiscoverModule : Function1<ModuleDefinition, Unit> {
    override fun invoke(module: ModuleDefinition) {
        module.declareBeans()
    }

    private fun ModuleDefinition.declareBeans() {
        factory {
            // Each get() takes its type from the constructor parameter at that position.
            DiscoverViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get())
        }
        factory {
            RateUsViewModel(get())
        }
    }
}
