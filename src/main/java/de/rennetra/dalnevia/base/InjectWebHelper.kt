/*
 * Fetches a WebHelper from Koin when invoked, passing along the stored qualifier, scope and
 * optional parameter producer.
 */
package de.rennetra.dalnevia.base

import android.content.ComponentCallbacks
import de.rennetra.dalnevia.utils.WebHelper
import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private class InjectWebHelper(
  private val callbacks: ComponentCallbacks,
  private val qualifier: String,
  private val scope: Scope,
  private val parameters: (() -> ParametersHolder)?,
) : () -> Any {

  /**
   * The request goes to the root scope of the Koin instance reached through the component
   * callbacks. The result is typed Any, so callers must cast it to WebHelper.
   */
  override fun invoke() = callbacks.getKoin().rootScope.resolveInstance(
    InstanceRequest(
      qualifier,
      WebHelper::class,
      scope,
      parameters
    )
  )
}
