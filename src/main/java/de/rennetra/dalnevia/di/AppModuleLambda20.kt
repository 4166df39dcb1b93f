/*
 * Builds the AppRatingInterface binding as an AppRating from a SharedPreferenceManager and a
 * CommonUtilsInterface. Both are requested by class through the captured ModuleDefinition, and the
 * CommonUtilsInterface is the type AppModuleLambda19 returns.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.utils.AppRating
import de.rennetra.dalnevia.utils.AppRatingInterface
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.ParameterListKt
import org.koin.dsl.context.ModuleDefinition

internal class AppModuleLambda20(private val definition: ModuleDefinition) : (ParameterList) -> AppRatingInterface {
  /**
   * Arguments pass in constructor order, preferences first and utilities second. Either cast
   * throws ClassCastException on a mismatched result, and the ParameterList is unused.
   */
  override fun invoke(it: ParameterList): AppRatingInterface {
    // dependencies are resolved from Koin's instance registry
    return AppRating(definition.c().c().n(InstanceRequest("", SharedPreferenceManager::class, null, ParameterListKt.a())) as SharedPreferenceManager, definition.c().c().n(InstanceRequest("", CommonUtilsInterface::class, null, ParameterListKt.a())) as CommonUtilsInterface)
  }
}
