/*
 * Returns the activity's default view model factory, read on each call rather than at
 * construction.
 */
package de.rennetra.dalnevia.base

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class ActivityViewModelFactory2(
  private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
  override fun invoke() = activity.defaultViewModelProviderFactory
}
