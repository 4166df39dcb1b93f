/*
 * Binds CommonUtilsInterface to the CommonUtilsKotlin object itself, so every invoke returns the
 * same instance. AppModuleLambda20 requests this type.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.CommonUtilsKotlin
import org.koin.core.parameter.ParameterList

internal object AppModuleLambda19 : (ParameterList) -> CommonUtilsInterface {
  override fun invoke(it: ParameterList): CommonUtilsInterface {
    return CommonUtilsKotlin
  }
}
