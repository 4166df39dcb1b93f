/*
 * Keeps a button square by measuring its height against the width constraint.
 */
package de.rennetra.dalnevia.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/** A button as high as it is wide (the day buttons of the reminder view). */
class SquareButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs) {
    /**
     * Reusing the width spec as the height spec means an exact 48dp width also gives an exact 48dp
     * height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) = super.onMeasure(widthMeasureSpec, widthMeasureSpec)
}
