/*
 * A countdown wheel: a linear ObjectAnimator drives the progress bar up to 1000 over `time`
 * milliseconds while a label shows the remaining time, and the callback runs when the animation
 * finishes. Set `time` before calling startAnimation, because it becomes the duration. Pause and
 * resume share `pausedTime`, which both restores the position and tells the end listener whether
 * the end came from a pause.
 */
package de.rennetra.dalnevia.views.circularanimatedprogressbar

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import ch.css.active365.R
import de.rennetra.dalnevia.utils.CommonUtils
import kotlinx.android.synthetic.main.view_wheel_countdown.view.*

class CircularAnimatedProgressBar(context: Context?, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    // Null until startAnimation, so every control method is a no-op before then.
    private var animator: ObjectAnimator? = null
    // Non-zero only between pause and resume, and it is read by the end listener.
    private var pausedTime = 0L

    init {
        LayoutInflater.from(context).inflate(R.layout.view_wheel_countdown, this)
    }

    // Also read on every frame by the update listener, so changing it mid-run shifts the displayed
    // remaining time but not the duration.
    var time: Long = 0
        get() = field
        set(value) {
            field = value
        }

    fun pause() {
        // Saves the elapsed play time; canceling also fires onAnimationEnd, which is why that
        // listener checks this value.
        pausedTime = animator?.currentPlayTime ?: 0
        animator?.cancel()
    }

    fun resume() {
        // start() restarts from the beginning, so the saved position is applied afterwards to seek
        // back.
        animator?.start()
        animator?.currentPlayTime = pausedTime
        // Reset so that a later natural end runs the callback again.
        pausedTime = 0
    }

    fun getCurrentTime(): Long {
        // Elapsed time, not remaining; 0 when nothing was started.
        return animator?.currentPlayTime ?: 0
    }

    fun startAnimation(animationEndCallback: () -> Unit) {
        animator = ObjectAnimator.ofInt(progressBar, "progress", progressBar.progress, 1000)

        animator?.apply {
            duration = time
            interpolator = LinearInterpolator()

            addUpdateListener {
                // Show the remaining time, never below zero
                if (time - it.currentPlayTime >= 0) {
                    // With time 5000 and 1200 ms played, the label shows the formatted 3800.
                    tvCountdown.text = CommonUtils.formatDuration(time - it.currentPlayTime)
                } else {
                    tvCountdown.text = CommonUtils.formatDuration(0L)
                }
            }
            addListener(object : Animator.AnimatorListener {

                override fun onAnimationStart(animation: Animator?) {}
                override fun onAnimationEnd(animation: Animator?) {
                    // Skips the callback when the end was caused by pause().
                    if (pausedTime == 0L)
                        animationEndCallback()
                }

                override fun onAnimationCancel(animation: Animator?) {}
                override fun onAnimationRepeat(animation: Animator?) {}
            })
            start()
        }
    }

    fun stopAnimation() {
        // Listeners are removed first, so end(), which jumps to the final progress, does not
        // trigger the end callback.
        animator?.removeAllListeners()
        animator?.end()
        animator?.cancel()
    }
}
