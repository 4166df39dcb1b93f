/*
 * Supplies AnalyticsHelper by creating a new AnalyticsHelperImpl on each invoke. It needs no
 * dependencies, so it is an object that captures no ModuleDefinition.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.utils.AnalyticsHelper
import de.rennetra.dalnevia.utils.AnalyticsHelperImpl
import org.koin.core.parameter.ParameterList

internal object AppModuleLambda22 : (ParameterList) -> AnalyticsHelper {
  override fun invoke(it: ParameterList): AnalyticsHelper {
    return AnalyticsHelperImpl()
  }
}
