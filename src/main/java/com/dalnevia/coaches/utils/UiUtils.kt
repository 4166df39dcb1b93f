/*
 * Extension helpers on a data binding that show plain snackbars, error-styled snackbars and
 * toasts. Each string-resource overload resolves its text through getBindingString and passes it
 * to its String overload, so the styling is defined in one place.
 */
package com.dalnevia.coaches.utils

import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.google.android.material.snackbar.Snackbar
import com.dalnevia.coaches.R
import com.dalnevia.coaches.extensions.getBindingString

fun ViewDataBinding.showErrorSnack(@StringRes stringRes: Int, anchorView: View = root) {
    showErrorSnack(getBindingString(stringRes), anchorView)
}

/**
 * The snackbar is anchored to the binding root unless another view is given. Its colours are read
 * from the root's context on each call, and it slides in instead of using the default animation.
 */
fun ViewDataBinding.showErrorSnack(message: String, anchorView: View = root) {
    Snackbar.make(anchorView, message, Snackbar.LENGTH_SHORT).apply {
        animationMode = Snackbar.ANIMATION_MODE_SLIDE
        setBackgroundTint(ContextCompat.getColor(root.context, R.color.error_snack_background))
        setActionTextColor(ContextCompat.getColor(root.context, R.color.error_snack_text))
        show()
    }
}

fun ViewDataBinding.showSnack(@StringRes stringRes: Int, anchorView: View = root) {
    showSnack(getBindingString(stringRes), anchorView)
}

fun ViewDataBinding.showSnack(message: String, anchorView: View = root) {
    Snackbar.make(anchorView, message, Snackbar.LENGTH_SHORT).apply {
        animationMode = Snackbar.ANIMATION_MODE_SLIDE
        show()
    }
}

fun ViewDataBinding.showToast(@StringRes stringRes: Int, duration: Int = Toast.LENGTH_SHORT) {
    showToast(getBindingString(stringRes), duration)
}

/**
 * Uses the root view's context, so the binding must already have a root view; the duration
 * defaults to the short toast length.
 */
fun ViewDataBinding.showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(root.context, message, duration).show()
}
