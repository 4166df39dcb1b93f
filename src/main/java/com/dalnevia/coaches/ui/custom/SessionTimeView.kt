/*
 * A card section that shows a session's date, start time and duration, with an optional cancel
 * button. The constructor inflates the layout and applies the fonts and the secondary-button
 * style. After that, setting date or durationMinutes rewrites the matching text views.
 * setCancelButton sets the button's label and click action and makes it visible.
 */
package com.dalnevia.coaches.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalnevia.coaches.R
import com.dalnevia.coaches.data.entity.uiOption.Font
import com.dalnevia.coaches.data.entity.uiOption.FontBody
import com.dalnevia.coaches.extensions.getFormattedString
import com.dalnevia.coaches.utils.DateTimeUtils
import com.dalnevia.coaches.utils.UiOptionManager
import java.util.Date

class SessionTimeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.G, this)
        initViews()
    }

    private fun initViews() {
        with(UiOptionManager) {
            applyTextStyles(
                Pair(findViewById<AppCompatTextView>(R.id.u0), Font.regular),
                Pair(findViewById<AppCompatTextView>(R.id.N), FontBody.bold)
            )

            val cancelBtn = findViewById<DalneviaButton>(R.id.p)
            styleSecondaryButton(cancelBtn);
        }
    }

    var durationMinutes: Int = 0
        set(value) {
            // Zero or negative minutes are ignored, so the previous value and text are kept.
            if (value > 0) {
                field = value;
                updateDurationText();
            }
        }

    var date: Date? = null
        set(value) {
            field = value;
            updateDateText();
        }

    private fun updateDateText() {
        // A null date leaves the date and time texts unchanged instead of clearing them.
        val date = this.date ?: return;

        // The same Date feeds two views: the formatted date goes to one view and the time of day
        // to the other.
        val formattedDate = DateTimeUtils.formatDate(
            date
        )
        val formattedTime = DateTimeUtils.formatTime(
            date
        )

        this.findViewById<AppCompatTextView>(R.id.N).text = formattedDate;
        this.findViewById<AppCompatTextView>(R.id.g1).text = formattedTime;
    }

    private fun updateDurationText() {
        this.findViewById<AppCompatTextView>(R.id.u0).text = context.getFormattedString(R.string.a0, this.durationMinutes.toString()
        );
    }

    /**
     * Each call replaces the button's previous click listener, and the label falls back to a
     * default string resource when no id is given.
     */
    fun setCancelButton(
        @StringRes textId: Int = R.string.r, onClick: () -> Unit
    ) {
        val cancelBtn = this.findViewById<DalneviaButton>(R.id.p)
        cancelBtn.setText(textId)
        cancelBtn.setOnClickListener {
            onClick()
        }
        cancelBtn.visibility = VISIBLE;
    }
}
