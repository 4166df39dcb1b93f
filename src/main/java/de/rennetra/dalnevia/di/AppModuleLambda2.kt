/*
 * Supplies AudioFocusManager, a concrete type rather than an interface, by building a new one from
 * ContextExtKt.b(definition) on each invoke. The ParameterList is ignored.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.utils.AudioFocusManager
import org.koin.android.ext.koin.ContextExtKt
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class AppModuleLambda2(private val definition: ModuleDefinition) : (ParameterList) -> AudioFocusManager {
  override fun invoke(it: ParameterList): AudioFocusManager {
    return AudioFocusManager(ContextExtKt.b(definition))
  }
}
