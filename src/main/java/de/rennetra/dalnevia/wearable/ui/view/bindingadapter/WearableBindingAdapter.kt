package de.rennetra.dalnevia.wearable.ui.view.bindingadapter

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.core.text.HtmlCompat

/**
 * Hides the view entirely whenever the label is null; an empty string still leaves it visible.
 */
@BindingAdapter("visible")
fun bindVisibility(view: TextView, setupSizeLabel: String?) {
    view.visibility = if (setupSizeLabel != null) View.VISIBLE else View.GONE
}

/**
 * Shows the text with its HTML markup rendered; null clears the view.
 */
@BindingAdapter("htmlText")
fun setHtmlText(view: TextView, text: String?) {
    view.text = text?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
}
