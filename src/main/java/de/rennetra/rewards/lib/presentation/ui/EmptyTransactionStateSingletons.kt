/*
 * Holds one preset EmptyTransactionState composable lambda with a fixed English title and body,
 * created once and reused by every caller.
 */
package de.rennetra.rewards.lib.presentation.ui

import androidx.compose.runtime.Composable

internal object EmptyTransactionStateSingletons {
  val lambda: @Composable () -> Unit = @Composable { EmptyTransactionState(
      title = "No Program added",
      body = "Add a programme to earn points and work towards goals"
  ) }
}
