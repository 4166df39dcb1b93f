/*
 * A ConstraintLayout compound view that shows a StreakDetails through data binding and can run an
 * optional action when tapped. The binding is inflated when the view is constructed. setData then
 * sets the binding variable and installs a click listener. Each later setData call replaces both
 * the data and the listener.
 */
package de.rennetra.dalnevia.progress.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import de.rennetra.dalnevia.databinding.ViewProgressStreakBinding
import de.rennetra.dalnevia.progress.model.StreakDetails
import kotlinx.android.synthetic.main.view_progress_streak.view.*

class StreakView @JvmOverloads constructor(context: Context,
                                           attrs: AttributeSet?,
                                           defStyle: Int = 0) :
        ConstraintLayout(context, attrs, defStyle) {

    // attachToRoot is true, so the layout's views become children of this view as soon as it is
    // built.
    private val binding: ViewProgressStreakBinding = ViewProgressStreakBinding.inflate(
                                LayoutInflater.from(context), this, true)

    fun setData(data: StreakDetails, function: (() -> Unit)? = null) {
        binding.streakDetails = data
        // Ignores further clicks until 300 ms after a handled click
        streakViewContainer?.setOnClickListener {
            if (!it.isClickable) return@setOnClickListener
            it.isClickable = false
            function?.invoke()
            // The view becomes clickable again from its own message queue, even when function is
            // null.
            it.postDelayed({ it.isClickable = true }, 300)
        }
    }
}
