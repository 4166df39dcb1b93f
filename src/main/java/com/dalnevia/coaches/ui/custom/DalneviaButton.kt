/*
 * A MaterialButton that can swap its label and icon for a spinning progress indicator while work
 * runs. Setting loading to true saves the current text and icon, shows the spinner and blocks
 * clicks. Setting it back to false puts the saved text and icon back. Both paths share the saved
 * fields, so they must alternate, and the setter's equality check makes sure they do.
 */
package com.dalnevia.coaches.ui.custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.google.android.material.button.MaterialButton

class DalneviaButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MaterialButton(context, attrs, defStyleAttr) {

    private var originalIcon: Drawable? = null
    private var originalText: String = ""

    var loading: Boolean = false
        set(value) {
            // Returning on an unchanged value stops a second true from saving the spinner and the
            // empty text as the originals.
            if (field == value) return
            if (value) {
                showLoading()
            } else {
                restoreButton()
            }
            field = value
        }

    private fun restoreButton() {
        // With no saved text the icon is placed at the start of the empty text, so it stays beside
        // the label area; with text it moves to the button's start edge.
        iconGravity =
            if (originalText.isEmpty()) MaterialButton.ICON_GRAVITY_TEXT_START else MaterialButton.ICON_GRAVITY_START
        text = originalText
        isClickable = true
        (icon as? CircularProgressDrawable)?.stop()
        icon = originalIcon
    }

    private fun showLoading() {

        val progressDrawable = CircularProgressDrawable(context).apply {
            setStyle(CircularProgressDrawable.LARGE)
            setColorSchemeColors(
                currentTextColor
            )
            start()
        }

        // The spinner animates by invalidating itself, and forwarding that to invalidate() redraws
        // the button on each frame; scheduling requests are ignored.
        val callback = object : Drawable.Callback {
            override fun invalidateDrawable(who: Drawable) {
                invalidate()
            }

            override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
                // Do nothing
            }

            override fun unscheduleDrawable(who: Drawable, what: Runnable) {
                // Do nothing
            }
        }

        originalIcon = icon
        icon = progressDrawable
        icon?.callback = callback
        iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START

        originalText = text.toString()
        text = ""

        isClickable = false
    }

    init {
        // Save the initial text of the button
        originalText = text.toString()
    }
}
