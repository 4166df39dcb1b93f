/*
 * Final onboarding screen: on creation it hides the action bar's title and up arrow, fills two
 * text views with phrases, and runs a three-second linear progress animation that opens the
 * dashboard when it ends. Back presses are ignored, so the screen is left only through that
 * animation.
 */
package de.rennetra.dalnevia.onboarding.ui.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.dashboard.DashboardActivity
import de.rennetra.dalnevia.utils.getPhrase

class OnBoardingFinishActivity : BaseActivity() {
  private val viewCache = mutableMapOf<Int, View?>()

  /**
   * Each view is looked up once and cached by id when found; a missing view is not cached, so
   * later calls try findViewById again.
   */
  override fun findViewByIdCached(id: Int): View? {
    var cachedView: View? = viewCache[id]
    if (cachedView == null) {
      cachedView = findViewById(id)
      if (cachedView == null) {
        null
      } else {
        viewCache[id] = cachedView
        cachedView
      }
    } else {
      cachedView
    }
    return cachedView
  }

  override fun createSnackbarContainer(): ViewGroup {
    // The cast throws unless the root view is a ConstraintLayout.
    return findViewByIdCached(R.id.root) as ConstraintLayout
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    supportActionBar?.setDisplayHomeAsUpEnabled(false)
    supportActionBar?.setDisplayShowTitleEnabled(false)
    setTexts()
    startProgressAnimation()
  }

  private fun setTexts() {
    findViewByIdCached(R.id.questionsFinishedText)?.let {
      (it as TextView).text = it.getPhrase(ch.css.active365.R.string.onboarding_questions_finished)
    }

    findViewByIdCached(R.id.questionsText)?.let {
      (it as TextView).text = it.getPhrase(ch.css.active365.R.string.onboarding_questions)
    }
  }

  override fun getLayoutResId(): Int {
    return ch.css.active365.R.layout.onboarding_finish_activity
  }

  private fun startProgressAnimation() {
    // ObjectAnimator drives the bar's progress property from 0 to 1000 over 3000 ms at constant
    // speed.
    val progressBar = findViewByIdCached(R.id.progressBar) as ProgressBar?
    val animation: ObjectAnimator = ObjectAnimator.ofInt(progressBar, "progress", 0, 1000)

    animation.setDuration(3000L)
    animation.interpolator = LinearInterpolator()

    animation.addListener(object : Animator.AnimatorListener {
      override fun onAnimationStart(animation: Animator?) {}
      // Reaching the end opens the dashboard with a left transition; the cancel callback does
      // nothing, so a cancelled animation never leaves this screen.
      override fun onAnimationEnd(animation: Animator?) {
        startActivityWithDirection(
          DashboardActivity.createIntent(this@OnBoardingFinishActivity, null, false, false),
          Direction.LEFT
        )
      }

      override fun onAnimationCancel(animation: Animator?) {}
      override fun onAnimationRepeat(animation: Animator?) {}
    })

    animation.start()
  }

  override fun onBackPressed() {
    // preventing back press
  }

  companion object
}
