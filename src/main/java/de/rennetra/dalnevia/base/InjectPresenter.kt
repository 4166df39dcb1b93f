/*
 * Defers resolving a BasePresenter from Koin until invoked, keyed by the stored qualifier, scope
 * and optional parameter producer.
 */
package de.rennetra.dalnevia.base

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private class InjectPresenter(
  private val callbacks: ComponentCallbacks,
  private val qualifier: String,
  private val scope: Scope,
  private val parameters: (() -> ParametersHolder)?,
) : () -> Any {

  /**
   * Each call builds a fresh request against the root scope. The return type is Any, so callers
   * cast it to BasePresenter.
   */
  override fun invoke() = callbacks.getKoin().rootScope.resolveInstance(
    InstanceRequest(
      qualifier,
      BasePresenter::class,
      scope,
      parameters
    )
  )
}
