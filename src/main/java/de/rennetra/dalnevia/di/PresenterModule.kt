/*
 * Registers the dashboard and app config view models in a ModuleDefinition. The object is a
 * function taking the module, so it can be passed wherever a module-configuring function is
 * expected. invoke hands the module to definePresenters, which adds the factory definitions inside
 * an apply block.
 */
package de.rennetra.dalnevia.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.dashboard.AppConfigViewModel
import de.rennetra.dalnevia.dashboard.DashboardViewModel
import de.rennetra.dalnevia.network.features.appconfig.AppConfig
import de.rennetra.dalnevia.network.features.appconfig.AppConfigInteractor
import de.rennetra.dalnevia.network.features.bam.BAMInteractor
import de.rennetra.dalnevia.network.features.wearable.WearableInteractor
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import de.rennetra.dalnevia.wearable.utils.ConnectedWearableDataSource
import de.rennetra.dalnevia.worker.GoogleFitHelper
import org.koin.dsl.context.ModuleDefinition

internal object PresenterModule : Function1<ModuleDefinition, Unit>{
	/**
	 * Calling this again on the same module adds the same two definitions again.
	 */
	override fun invoke(module: ModuleDefinition) {
		definePresenters(module)
	}

	// Registers both view models as factory definitions, each built from the module's other definitions
	private fun definePresenters(module: ModuleDefinition) = module.apply {
		// A factory gives a fresh instance per request.
		factory { DashboardViewModel(get<WearableInteractor>(), get<SharedPreferenceManager>(), get<GoogleFitHelper>(), get<ConnectedWearableDataSource>(), get<UserDataManagerInterface>(), get<TrackerManagerInterface>(), get<FirebaseRemoteConfig>(), get<CommonUtilsInterface>()) }
		// The arguments follow the AppConfigViewModel constructor order: interactor, preferences,
		// AppConfig, then BAMInteractor.
		factory { AppConfigViewModel(get<AppConfigInteractor>(), get<SharedPreferenceManager>(), get<AppConfig>(), get<BAMInteractor>()) }
	}
}
