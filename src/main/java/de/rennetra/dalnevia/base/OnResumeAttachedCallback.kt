/*
 * When invoked, asks the activity's presenter to restart the app, passing the activity itself.
 */
package de.rennetra.dalnevia.base

private class OnResumeAttachedCallback(
  private val activity: UIBaseActivity
) : () -> Unit {

  override fun invoke() {
    activity.presenter.restartApp(activity)
  }
}
