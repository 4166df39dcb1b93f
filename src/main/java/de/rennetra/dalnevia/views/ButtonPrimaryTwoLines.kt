/*
 * Builds a two-line button from a layout and fills its title and subtitle from XML attributes read
 * at construction.
 */
package de.rennetra.dalnevia.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ch.css.active365.R

class ButtonPrimaryTwoLines : ConstraintLayout {

    var title: String? = null
    var subtitle: String? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // Attributes must be read first, because inflateContent copies title and subtitle into the
        // views. Setting them later does not change the shown text.
        readAttributes(attrs)
        inflateContent()
    }

    fun inflateContent() {
        // Inflated without attaching and then added, so the layout's root becomes a single child
        // of this view.
        val root = LayoutInflater.from(context).inflate(R.layout.button_primary_two_lines, this, false)
        title?.let {
            root.findViewById<TextView>(de.rennetra.dalnevia.R.id.title).text = it
        }
        subtitle?.let {
            root.findViewById<TextView>(de.rennetra.dalnevia.R.id.subtitle).text = it
        }
        addView(root)
    }

    fun readAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, de.rennetra.dalnevia.R.styleable.ButtonPrimaryTwoLines)
        // Title comes from styleable index 1 and subtitle from index 0. A missing attribute gives
        // null, which leaves the layout's own text in place.
        title = typedArray.getString(1)
        subtitle = typedArray.getString(0)
        typedArray.recycle()
    }
}
