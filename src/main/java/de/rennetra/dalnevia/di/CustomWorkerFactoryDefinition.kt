/*
 * Creates a CustomWorkerFactory from a wearable interactor, a shared preference manager, a Google
 * Fit helper, common utilities and a connected wearable data source. Each is obtained by class
 * with an InstanceRequest, cast to that class, and passed to the constructor in the same order it
 * was fetched.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.network.features.wearable.WearableInteractor
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import de.rennetra.dalnevia.wearable.utils.ConnectedWearableDataSource
import de.rennetra.dalnevia.worker.CustomWorkerFactory
import de.rennetra.dalnevia.worker.GoogleFitHelper
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.ParameterListKt
import org.koin.dsl.context.ModuleDefinition

internal class CustomWorkerFactoryDefinition(private val definition: ModuleDefinition) : Function1<ParameterList, CustomWorkerFactory> {
  public override fun invoke(params: ParameterList): CustomWorkerFactory {
    val wearableInteractor = definition.c().c().n(InstanceRequest("", WearableInteractor::class, null, ParameterListKt.a())) as WearableInteractor
    val preferenceManager = definition.c().c().n(InstanceRequest("", SharedPreferenceManager::class, null, ParameterListKt.a())) as SharedPreferenceManager
    val googleFitHelper = definition.c().c().n(InstanceRequest("", GoogleFitHelper::class, null, ParameterListKt.a())) as GoogleFitHelper
    val commonUtils = definition.c().c().n(InstanceRequest("", CommonUtilsInterface::class, null, ParameterListKt.a())) as CommonUtilsInterface
    // As with the other lookups, this request names the same class it casts to. If the object
    // returned were of some other type, the cast would throw ClassCastException when invoke runs,
    // not at startup.
    val wearableDataSource = definition.c().c().n(InstanceRequest("", ConnectedWearableDataSource::class, null, ParameterListKt.a())) as ConnectedWearableDataSource
    return CustomWorkerFactory(wearableInteractor, preferenceManager, googleFitHelper, commonUtils, wearableDataSource)
  }
}
