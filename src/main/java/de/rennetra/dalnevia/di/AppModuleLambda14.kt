/*
 * Supplies the InterceptorHelperInterface binding as a new InterceptorHelper built from
 * ContextExtKt.b(definition); the ParameterList is ignored, and the helper feeds both
 * AppModuleLambda15 and AppModuleLambda16.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.network.utils.InterceptorHelper
import de.rennetra.dalnevia.network.utils.InterceptorHelperInterface
import org.koin.android.ext.koin.ContextExtKt
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class AppModuleLambda14(private val definition: ModuleDefinition) : (ParameterList) -> InterceptorHelperInterface {
  override fun invoke(it: ParameterList): InterceptorHelperInterface {
    return InterceptorHelper(ContextExtKt.b(definition))
  }
}
