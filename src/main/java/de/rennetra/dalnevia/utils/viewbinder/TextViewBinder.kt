package de.rennetra.dalnevia.utils.viewbinder

import android.widget.TextView
import androidx.databinding.BindingAdapter
import de.rennetra.dalnevia.utils.applyTextColor

/**
 * A null id leaves the current background.
 */
@BindingAdapter("backgroundResource")
fun bindBackgroundResource(textView: TextView, drawableRes: Int?) = drawableRes?.let {
    textView.setBackgroundResource(it)
}

/**
 * A null color leaves the text color unchanged.
 */
@BindingAdapter(value = ["textColor"])
fun bindTextColor(textView: TextView, textColor: Int?) = textColor?.let {
    applyTextColor(textView, it)
}
