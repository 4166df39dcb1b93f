/*
 * A card-styled view that shows a session's title and its length in minutes. The constructor
 * inflates its layout, reads both values from XML attributes, then applies fonts and card styling.
 * Later assignments to durationMinutes or title rewrite the matching text view at once.
 */
package com.dalnevia.coaches.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalnevia.coaches.R
import com.dalnevia.coaches.data.entity.uiOption.Font
import com.dalnevia.coaches.data.entity.uiOption.FontBody
import com.dalnevia.coaches.extensions.getFormattedString
import com.dalnevia.coaches.extensions.getLocalizedString
import com.dalnevia.coaches.utils.UiOptionManager

class SessionDurationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val TAG = SessionDurationView::class.java.name

    var durationMinutes: Int = 0
        set(value) {
            // Zero or negative values are ignored and both the stored value and the shown text
            // stay as they were. So the XML default of 0 leaves the duration text as the layout
            // defines it.
            if (value > 0) {
                field = value;
                updateDurationText();
            }
        }

    var title: String = ""
        set(value) {
            field = value;
            updateTitleText();
        }

    init {
        // Inflating comes first because the attribute reads below trigger setters that look up
        // these text views.
        inflate(context, R.layout.F, this)
        val a = context.theme.obtainStyledAttributes(
            attrs, R.styleable.a, 0, 0
        )

        try {
            durationMinutes = a.getInteger(R.styleable.a_sessionDurationMinutes, 0)
            // Without a sessionTitle attribute, the title falls back to a default string resource
            // and is looked up through getLocalizedString.
            setTitle(a.getResourceId(R.styleable.a_sessionTitle, R.string.C0))
        } catch (e: RuntimeException) {
            Log.e(TAG, e.message ?: "Can`t obtain attrs")
        } finally {
            a.recycle()
        }

        initViews()
    }

    private fun initViews() {
        with(UiOptionManager) {
            applyTextStyles(
                Pair(findViewById<TextView>(R.id.u0), Font.regular),
                Pair(findViewById<TextView>(R.id.h1), FontBody.bold)
            )

            styleCardView(findViewById<ConstraintLayout>(R.id.G));
        }
    }

    private fun updateDurationText() {
        // The minute count is turned into a string and passed into a format resource, so the
        // wording comes from the resource.
        this.findViewById<AppCompatTextView>(R.id.u0).text = context.getFormattedString(R.string.a0, this.durationMinutes.toString()
        );
    }

    fun setTitle(@StringRes titleId: Int) {
        this.title = context.getLocalizedString(titleId);
    }

    private fun updateTitleText() {
        this.findViewById<AppCompatTextView>(R.id.h1).text = this.title;
    }


}
