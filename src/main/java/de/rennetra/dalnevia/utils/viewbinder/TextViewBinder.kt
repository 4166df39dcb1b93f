package de.rennetra.dalnevia.utils.viewbinder

import android.widget.TextView
import androidx.databinding.BindingAdapter
import de.rennetra.dalnevia.utils.applyTextColor
import androidx.core.widget.TextViewCompat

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

/**
 * The milestone value style (a style resource id) applied to the text; null leaves it.
 */
@BindingAdapter("startValue")
fun setStartValue(textView: TextView, style: Int?) = style?.let {
    TextViewCompat.setTextAppearance(textView, it)
}

/**
 * As setStartValue, for the end value; written after the start value, so it wins.
 */
@BindingAdapter("endValue")
fun setEndValue(textView: TextView, style: Int?) = style?.let {
    TextViewCompat.setTextAppearance(textView, it)
}
