package de.rennetra.dalnevia.views

import android.view.View

// Ignores further clicks until the delay has passed after the action ran.
class ReactClickListener : View.OnClickListener {
    lateinit var view : View
    lateinit var action : (View) -> Unit
    var delayMillis: Long = 0

    override fun onClick(v: View?) {
        // The view must be set before use; clicks while it is unclickable are dropped, and
        // clickability returns delayMillis after the action ran.
        if (!view.isClickable) return
        view.isClickable = false
        action.invoke(view)
        val clickedView = view
        clickedView.postDelayed({ clickedView.isClickable = true }, delayMillis )
    }
}

/** Sets a [ReactClickListener] running [action], so that clicks within [delayMillis] of it are dropped. */
fun View.setOnReactClickListener(delayMillis: Long = 0, action: (View) -> Unit) =
    setOnClickListener(ReactClickListener().also { it.view = this; it.action = action; it.delayMillis = delayMillis })
