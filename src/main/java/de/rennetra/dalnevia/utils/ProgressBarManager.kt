/*
 * Animates a ProgressBar linearly over a given time and reports the elapsed time and completion to
 * a ProgressBarListener. start replaces any earlier animation. pause records the elapsed time, and
 * resume restarts the animation and jumps back to that time. savedPlayTime links these steps:
 * while it is set, the end callback does not report onFinished.
 */
package de.rennetra.dalnevia.utils

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar

open class ProgressBarManager {
    private var animator: ObjectAnimator? = null
    private var savedPlayTime: Long? = null

    open fun dispose() {
        // Listeners are removed first so that end() and cancel() below never reach the end
        // callback and report onFinished.
        animator?.removeAllListeners()
        animator?.end()
        animator?.cancel()
    }

    open fun getPausedPlayTime(): Long? = savedPlayTime

    open fun pause() {
        savedPlayTime = animator?.currentPlayTime ?: 0L
        animator?.pause()
    }

    open fun resume() {
        // start() begins from zero, then the saved time moves it forward; clearing savedPlayTime
        // lets the next end report onFinished.
        animator?.start()
        animator?.currentPlayTime = savedPlayTime ?: 0L
        savedPlayTime = null
    }

    open fun start(progressBar: ProgressBar, progressDrawable: Drawable?, duration: Long, listener: ProgressBarListener) {
        savedPlayTime = null
        dispose()
        // For example, a duration of 5000 moves progress from 0 to 1000 at 200 units per second.
        animator = ObjectAnimator.ofInt(progressBar, "progress", 0, 1000)
        progressBar.progressDrawable = progressDrawable
        animator?.duration = duration
        animator?.interpolator = LinearInterpolator()
        animator?.addUpdateListener { animation ->
            listener.onProgress(animation.currentPlayTime)
        }
        animator!!.addListener(object :
                                  Animator.AnimatorListener {
                                      override fun onAnimationEnd(animator: Animator?) {
                                          if (savedPlayTime == null) {
                                              listener.onFinished()
                                          }
                                      }

                                      override fun onAnimationCancel(p0: Animator?) {}
                                      override fun onAnimationRepeat(p0: Animator?) {}
                                      override fun onAnimationStart(p0: Animator?) {}
                                  })
        animator?.start()
    }

    interface ProgressBarListener {
        fun onFinished()
        fun onProgress(currentPosition: Long)
    }
}
