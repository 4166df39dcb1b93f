/*
 * A ConstraintLayout that inflates the snackbar layout into itself and exposes setters for the
 * message, icon and action button. As the ContentViewCallback of HSnackbar it leaves both
 * animation hooks empty, so the content has no animation of its own.
 */
package de.rennetra.dalnevia.views.snackbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.ContentViewCallback
import de.rennetra.dalnevia.databinding.ViewSnackbarBinding

class HSnackbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ContentViewCallback {
    var binding: ViewSnackbarBinding

    init {
        // Inflated without attaching, then added explicitly as the single child.
        binding = ViewSnackbarBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
        addView(binding.root)
        // Lets children draw into this view's padding area.
        clipToPadding = false
    }

    fun setActionButton(@StringRes actionRes: Int, listener: View.OnClickListener) {
        // The button is shown only once an action is set.
        binding.btnAction.setVisibility(VISIBLE)
        binding.btnAction.setText(actionRes)
        binding.btnAction.setOnClickListener(listener)
    }

    fun setIcon(@DrawableRes icon: Int?) {
        // A null icon hides the image view.
        binding.icon.setVisibility(if (icon == null) GONE else VISIBLE)
        icon?.let {
            binding.icon.setVisibility(VISIBLE)
            binding.icon.setImageResource(it)
        }
    }

    fun setMessage(messageText: String) {
        binding.message.setText(messageText)
    }


    override fun animateContentIn(delay: Int, duration: Int) {
        // no animation
    }

    override fun animateContentOut(delay: Int, duration: Int) {
        // no animation
    }
}
