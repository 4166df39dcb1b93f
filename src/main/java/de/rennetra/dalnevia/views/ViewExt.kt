/*
 * Visibility setters that do nothing on a null view; applyVisibility shows the view or hides it as
 * GONE or INVISIBLE.
 */
package de.rennetra.dalnevia.views

import android.view.View

fun View?.setGone() {
    this?.visibility = View.GONE
}

fun View?.setInvisible() {
    this?.visibility = View.INVISIBLE
}

fun View?.setVisible() {
    this?.visibility = View.VISIBLE
}

fun View?.applyVisibility(visible: Boolean, visibility: Int = View.GONE) =
        if (visible) {
            setVisible()
        } else {
            // Any other hide value, such as VISIBLE, throws.
            when (visibility) {
                View.GONE -> setGone()
                View.INVISIBLE -> setInvisible()
                else -> throw IllegalStateException("You can't pass unknown visibility type $visibility")
            }
        }
