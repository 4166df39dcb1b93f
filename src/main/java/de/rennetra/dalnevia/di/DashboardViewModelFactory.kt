/*
 * Assembles a DashboardViewModel from eight dependencies. These include the wearable interactor
 * and data source, preferences, the fit helper, user data, tracking, FirebaseRemoteConfig and
 * common utilities. Each is fetched through the held module on every invocation. The same eight
 * types, in the same order, appear in the DashboardViewModel factory lambda in PresenterModule.
 */
package de.rennetra.dalnevia.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.dashboard.DashboardViewModel
import de.rennetra.dalnevia.network.features.wearable.WearableInteractor
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import de.rennetra.dalnevia.wearable.utils.ConnectedWearableDataSource
import de.rennetra.dalnevia.worker.GoogleFitHelper

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.a
import org.koin.dsl.context.ModuleDefinition

internal class DashboardViewModelFactory(private val module: ModuleDefinition) : Function1<ParameterList, DashboardViewModel>{
	override fun invoke(it: ParameterList): DashboardViewModel {
		// All eight requests run left to right before the constructor is called. If any one cannot
		// be resolved, no view model is built. FirebaseRemoteConfig is looked up like the app's
		// own types, so the module must be able to resolve it by class.
		return DashboardViewModel(module.c().c().n<WearableInteractor>(InstanceRequest("", WearableInteractor::class, null, a())), module.c().c().n<SharedPreferenceManager>(InstanceRequest("", SharedPreferenceManager::class, null, a())), module.c().c().n<GoogleFitHelper>(InstanceRequest("", GoogleFitHelper::class, null, a())), module.c().c().n<ConnectedWearableDataSource>(InstanceRequest("", ConnectedWearableDataSource::class, null, a())), module.c().c().n<UserDataManagerInterface>(InstanceRequest("", UserDataManagerInterface::class, null, a())), module.c().c().n<TrackerManagerInterface>(InstanceRequest("", TrackerManagerInterface::class, null, a())), module.c().c().n<FirebaseRemoteConfig>(InstanceRequest("", FirebaseRemoteConfig::class, null, a())), module.c().c().n<CommonUtilsInterface>(InstanceRequest("", CommonUtilsInterface::class, null, a())))
	}
}
