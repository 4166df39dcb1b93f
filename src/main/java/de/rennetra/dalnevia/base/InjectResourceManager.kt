/*
 * Looks up a ResourceManagerInterface implementation from Koin when invoked, using the stored
 * qualifier, scope and optional parameters.
 */
package de.rennetra.dalnevia.base

import android.content.ComponentCallbacks
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private class InjectResourceManager(
  private val callbacks: ComponentCallbacks,
  private val qualifier: String,
  private val scope: Scope,
  private val parameters: (() -> ParametersHolder)?,
) : () -> Any {

  /**
   * Koin is reached through the component callbacks, and resolution starts at its root scope with
   * the stored scope passed inside the request. The Any result needs a cast.
   */
  override fun invoke() = callbacks.getKoin().rootScope.resolveInstance(
    InstanceRequest(
      qualifier,
      ResourceManagerInterface::class,
      scope,
      parameters
    )
  )
}
