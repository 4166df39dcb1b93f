package de.rennetra.dalnevia.wearable.ui.view.bindingadapter

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter

/**
 * Hides the view entirely whenever the label is null; an empty string still leaves it visible.
 */
@BindingAdapter("visible")
fun bindVisibility(view: TextView, setupSizeLabel: String?) {
    view.visibility = if (setupSizeLabel != null) View.VISIBLE else View.GONE
}
