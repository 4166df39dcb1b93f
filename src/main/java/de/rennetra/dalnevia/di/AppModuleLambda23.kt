/*
 * Builds the AppConfigInteractor as an AppConfigInteractorImpl around a RetrofitInstanceProvider,
 * the type AppModuleLambda17 produces. The provider is requested by class through the captured
 * ModuleDefinition.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.network.features.appconfig.AppConfigInteractor
import de.rennetra.dalnevia.network.features.appconfig.AppConfigInteractorImpl
import de.rennetra.dalnevia.network.utils.RetrofitInstanceProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.ParameterListKt
import org.koin.dsl.context.ModuleDefinition

internal class AppModuleLambda23(private val definition: ModuleDefinition) : (ParameterList) -> AppConfigInteractor {
  /**
   * The ParameterList is not read. The request names the concrete RetrofitInstanceProvider class,
   * matching the type AppModuleLambda17 returns.
   */
  override fun invoke(it: ParameterList): AppConfigInteractor {
    // dependencies are resolved from Koin's instance registry
    return AppConfigInteractorImpl(definition.c().c().n(InstanceRequest("", RetrofitInstanceProvider::class, null, ParameterListKt.a())) as RetrofitInstanceProvider)
  }
}
