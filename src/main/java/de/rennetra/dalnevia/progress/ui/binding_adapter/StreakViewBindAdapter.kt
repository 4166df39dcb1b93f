/*
 * Binding adapter that animates a CircularProgressBar over 2000 ms toward the streak's actual
 * value and styles its ring; a null StreakDetails leaves the bar untouched.
 */
package de.rennetra.dalnevia.progress.ui.binding_adapter

import androidx.databinding.BindingAdapter
import de.rennetra.dalnevia.progress.model.StreakDetails
import de.rennetra.dalnevia.views.CircularProgressBar

@BindingAdapter(value = ["app:bindStreakDetails"], requireAll = false)
fun CircularProgressBar.bindStreakDetails(streakDetails: StreakDetails?) {
    streakDetails?.let {
        val actual = it.actual?.toFloat() ?: 0f
        setProgressWithAnimation(actual, 2000L)

        // A missing actual or recommended count becomes 0f.
        setProgressMax(it.recommended?.toFloat() ?: 0f)
        setProgressBarColorStart(it.outerCircleStartColor)
        setProgressBarColorEnd(it.outerCircleEndColor)
        setProgressBarWidth(6f)
        setBackgroundProgressBarWidth(3f)
        setRoundBorder(true)

        setStartAngle(0f)
        setProgressDirection(CircularProgressBar.ProgressDirection.TO_RIGHT)
    }
}
