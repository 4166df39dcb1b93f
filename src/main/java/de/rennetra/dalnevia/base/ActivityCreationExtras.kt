/*
 * Produces the CreationExtras for building an activity's view models each time it is invoked.
 */
package de.rennetra.dalnevia.base

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityCreationExtras(
  private val extrasProducer: (() -> CreationExtras)?,
  private val activity: ComponentActivity,
) : () -> CreationExtras {
  /**
   * Without a producer, the activity's default extras are used instead.
   */
  override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
