/*
 * Builds the BITrackerFactoryInterface binding. invoke requests a FirebaseAnalytics and a
 * UserDataManagerInterface by class through the captured ModuleDefinition, and passes both to a
 * new BITrackerFactory. AppModuleLambda18 asks for this type.
 */
package de.rennetra.dalnevia.di

import com.google.firebase.analytics.FirebaseAnalytics
import de.rennetra.dalnevia.analytics.BITrackerFactory
import de.rennetra.dalnevia.analytics.BITrackerFactoryInterface
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.ParameterListKt
import org.koin.dsl.context.ModuleDefinition

internal class AppModuleLambda13(private val definition: ModuleDefinition) : (ParameterList) -> BITrackerFactoryInterface {
  /**
   * The ParameterList is never read. Each as cast throws ClassCastException if a request yields an
   * object of another type.
   */
  override fun invoke(it: ParameterList): BITrackerFactoryInterface {
    // dependencies are resolved from Koin's instance registry
    return BITrackerFactory(definition.c().c().n(InstanceRequest("", FirebaseAnalytics::class, null, ParameterListKt.a())) as FirebaseAnalytics, definition.c().c().n(InstanceRequest("", UserDataManagerInterface::class, null, ParameterListKt.a())) as UserDataManagerInterface)
  }
}
