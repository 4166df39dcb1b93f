/*
 * Resolves an OpenMarketplaceWhenAllInfoIsPresentUseCase from Koin only when invoked, using the
 * stored qualifier, scope and optional parameter producer.
 */
package de.rennetra.dalnevia.base

import android.content.ComponentCallbacks
import de.rennetra.dalnevia.marketplace.OpenMarketplaceWhenAllInfoIsPresentUseCase
import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private class InjectOpenMarketplaceUseCase(
  private val callbacks: ComponentCallbacks,
  private val qualifier: String,
  private val scope: Scope,
  private val parameters: (() -> ParametersHolder)?,
) : () -> Any {
  /**
   * The lookup runs on the Koin root scope reached through the component callbacks, with the
   * stored scope carried in the request. The result is typed Any, so callers must cast it.
   */
  override fun invoke() =
    callbacks.getKoin().rootScope.resolveInstance(
      InstanceRequest(
        qualifier,
        OpenMarketplaceWhenAllInfoIsPresentUseCase::class,
        scope,
        parameters
      )
    )
}
