/*
 * Supplies TrackerManagerInterface as a TrackerManager that wraps a BITrackerFactoryInterface, the
 * type AppModuleLambda13 produces. That factory is requested by class through the captured
 * ModuleDefinition.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.analytics.BITrackerFactoryInterface
import de.rennetra.dalnevia.analytics.TrackerManager
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.ParameterListKt
import org.koin.dsl.context.ModuleDefinition

internal class AppModuleLambda18(private val definition: ModuleDefinition) : (ParameterList) -> TrackerManagerInterface {
  /**
   * The ParameterList is ignored. A result of another type from the request fails the cast with
   * ClassCastException.
   */
  override fun invoke(it: ParameterList): TrackerManagerInterface {
    // dependencies are resolved from Koin's instance registry
    return TrackerManager(definition.c().c().n(InstanceRequest("", BITrackerFactoryInterface::class, null, ParameterListKt.a())) as BITrackerFactoryInterface)
  }
}
