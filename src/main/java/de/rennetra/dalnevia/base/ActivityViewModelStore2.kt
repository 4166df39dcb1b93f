/*
 * Returns the activity's view model store, read when invoked rather than at construction.
 */
package de.rennetra.dalnevia.base

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ActivityViewModelStore2(private val activity: ComponentActivity) : () -> ViewModelStore {
  override fun invoke() = activity.viewModelStore
}
