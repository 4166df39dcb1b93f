/*
 * Runs the optional callback when invoked; a null callback makes invoking do nothing.
 */
package de.rennetra.dalnevia.base

private class ExplanationCardCallback(
  private val callback: (() -> Unit)?
) : () -> Unit {

  override fun invoke() {
    callback?.invoke()
  }
}
