/*
 * Inflates the layout from getLayoutResId(), binds it with data binding and sets it as the content
 * view. attachViewGroup points the inherited snackbarContainer at a given view group.
 */
package de.rennetra.dalnevia.base

import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BindingActivity<B : ViewDataBinding> : ParalaxActivity() {

    lateinit var binding: B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(getLayoutResId(), null, false)
        // If bind returns null, binding stays uninitialized, and reading it throws
        // UninitializedPropertyAccessException.
        DataBindingUtil.bind<B>(view)?.let { binding = it }
        setContentView(view)
    }

    fun attachViewGroup(viewGroup: ViewGroup) {
        snackbarContainer = viewGroup
    }
}
