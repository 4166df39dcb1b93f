/*
 * Resolves a TrackerManagerInterface implementation from Koin on invocation, using the stored
 * qualifier, scope and optional parameter producer.
 */
package de.rennetra.dalnevia.base

import android.content.ComponentCallbacks
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private class InjectTrackerManager(
  private val callbacks: ComponentCallbacks,
  private val qualifier: String,
  private val scope: Scope,
  private val parameters: (() -> ParametersHolder)?,
) : () -> Any {

  /**
   * A new InstanceRequest is built on every call and handed to the root scope of the callbacks'
   * Koin instance. The result comes back as Any and must be cast by the caller.
   */
  override fun invoke() =
    callbacks.getKoin().rootScope.resolveInstance(
      InstanceRequest(
        qualifier,
        TrackerManagerInterface::class,
        scope,
        parameters
      )
    )
}
