/*
 * Builds the RetrofitInstanceProvider at the end of the network chain. InterceptorHelper
 * (AppModuleLambda14) feeds the interceptor and authenticator (AppModuleLambda15,
 * AppModuleLambda16); invoke requests those two by class and passes them with
 * ContextExtKt.b(definition) to the constructor. AppModuleLambda23 in turn requests this provider.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.network.utils.RefreshTokenAuthenticator
import de.rennetra.dalnevia.network.utils.RefreshTokenInterceptor
import de.rennetra.dalnevia.network.utils.RetrofitInstanceProvider
import org.koin.android.ext.koin.ContextExtKt
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.ParameterListKt
import org.koin.dsl.context.ModuleDefinition

internal class AppModuleLambda17(private val definition: ModuleDefinition) : (ParameterList) -> RetrofitInstanceProvider {
  /**
   * The argument order is the ContextExtKt.b result, then the interceptor, then the authenticator.
   * The ParameterList is not read.
   */
  override fun invoke(it: ParameterList): RetrofitInstanceProvider {
    // dependencies are resolved from Koin's instance registry
    return RetrofitInstanceProvider(ContextExtKt.b(definition), definition.c().c().n(InstanceRequest("", RefreshTokenInterceptor::class, null, ParameterListKt.a())) as RefreshTokenInterceptor, definition.c().c().n(InstanceRequest("", RefreshTokenAuthenticator::class, null, ParameterListKt.a())) as RefreshTokenAuthenticator)
  }
}
