// Stand-in for Koin 1.0 org.koin.android.ext.android: startKoin, inject, get, getKoin on Android components.
package org.koin.android.ext.android

import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import org.koin.core.KoinContext
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.core.scope.Scope
import org.koin.dsl.definition.BeanDefinition
import org.koin.dsl.definition.Kind
import org.koin.dsl.module.Module
import org.koin.standalone.StandAloneContext

/** Starts Koin with [modules]; the Android context (and the Application) are bound for androidContext(). */
fun ComponentCallbacks.startKoin(androidContext: Context, modules: List<Module>): KoinContext =
    StandAloneContext.startKoin(modules) {
        instanceRegistry.saveDefinition(BeanDefinition("", Context::class, Kind.Single) { androidContext })
        (androidContext.applicationContext as? Application ?: androidContext as? Application)?.let { app ->
            instanceRegistry.saveDefinition(BeanDefinition("", Application::class, Kind.Single) { app })
        }
    }

fun ComponentCallbacks.getKoin(): KoinContext = StandAloneContext.koinContext

/**
 * The scope argument goes into the request, but resolve never reads it, so nothing is scoped; Koin
 * 1.0 looks scoped definitions up in the given scope.
 */
inline fun <reified T : Any> ComponentCallbacks.get(
    name: String = "", scope: Scope? = null, noinline parameters: ParameterDefinition = emptyParameterDefinition(),
): T = getKoin().instanceRegistry.resolve(InstanceRequest(name, T::class, scope, parameters))

inline fun <reified T : Any> ComponentCallbacks.inject(
    name: String = "", scope: Scope? = null, noinline parameters: ParameterDefinition = emptyParameterDefinition(),
): Lazy<T> = lazy { get<T>(name, scope, parameters) }
