/*
 * When invoked, calls setIntroductionShown on the presenter of the given activity.
 */
package de.rennetra.dalnevia.base

private class OnResumeResumedCallback(private val activity: UIBaseActivity) :
  () -> Unit {

  override fun invoke() {
    activity.presenter.setIntroductionShown()
  }
}
