/*
 * Waits until a view has a nonzero measured size, then runs the callback once.
 */
package de.rennetra.dalnevia.utils

import android.view.View
import android.view.ViewTreeObserver

class WaitForMeasurementListener : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Both properties must be set before registering the listener.
     */
    lateinit var view: View
    lateinit var callback: (View) -> Unit

    override fun onGlobalLayout() {
        if (view.measuredWidth <= 0 || view.measuredHeight <= 0)
            return

        // The listener is removed before the callback runs, so later layouts cannot call it again.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        callback(view)
    }
}
