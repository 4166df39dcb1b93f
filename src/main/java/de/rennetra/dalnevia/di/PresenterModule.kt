package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.dashboard.AppConfigViewModel
import de.rennetra.dalnevia.dashboard.DashboardViewModel

import org.koin.dsl.context.ModuleDefinition
import org.koin.dsl.definition.BeanDefinition
import org.koin.dsl.definition.Kind

/**
 * Koin module body that registers the presenter-layer view models when the module definition is
 * evaluated.
 */
internal object PresenterModule : Function1<ModuleDefinition, Unit>{
	override fun invoke(module: ModuleDefinition) {
		definePresenters(module)
	}

	// Registers both view models as factory definitions; types, path and attributes keep their defaults
	private fun definePresenters(module: ModuleDefinition) {
		// Kind.Factory gives a fresh instance per request; allowOverride false means a second
		// registration of this type is rejected rather than replacing it.
		module.definitions.add(BeanDefinition(name = "", primaryType = DashboardViewModel::class, kind = Kind.Factory, isEager = false, allowOverride = false, definition = DashboardViewModelFactory(module)))
		module.definitions.add(BeanDefinition(name = "", primaryType = AppConfigViewModel::class, kind = Kind.Factory, isEager = false, allowOverride = false, definition = AppConfigViewModelFactory(module)))
	}
}
